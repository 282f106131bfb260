/*
 * The dialog shows a given description in the privacy layout with only the positive button,
 * relabelled as OK, which just dismisses it.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yao.guang.R;

/** Tells that the privacy policy changed, with the server's description (PrivacyManager.fetchConfig). */
public class PrivacyPolicyVChangeDialog extends Dialog {

    private final String description;

    private PrivacyPolicyVChangeDialog(Activity activity, String description) {
        super(activity);
        this.description = description;
    }

    /**
     * A null or finishing activity makes this return without showing anything, because a dialog on
     * a finishing activity's window can fail with a window token error.
     */
    public static void show(Activity activity, String description) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PrivacyPolicyVChangeDialog(activity, description).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_dialog_privacy);
        TextView content = findViewById(R.id.yg_sdk_privacy_content);
        content.setText(description);
        // The negative button is hidden, so OK is the only way out of the dialog.
        findViewById(R.id.yg_sdk_privacy_negative).setVisibility(View.GONE);
        Button ok = findViewById(R.id.yg_sdk_privacy_positive);
        ok.setText(R.string.yg_sdk_privacy_ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
