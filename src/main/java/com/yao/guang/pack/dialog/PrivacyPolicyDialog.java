/*
 * The dialog shows the privacy layout and keeps two callbacks that show() installs. Each button
 * press dismisses the dialog and then runs the agree or the disagree callback, chosen by the id of
 * the pressed button.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.yao.guang.R;

/** The privacy policy at first start (PrivacyManager): agree or disagree; it cannot be dismissed otherwise. */
public class PrivacyPolicyDialog extends Dialog {

    private Runnable onAgree;
    private Runnable onDisagree;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_dialog_privacy);
        findViewById(R.id.yg_sdk_privacy_positive).setOnClickListener(this::onButton);
        findViewById(R.id.yg_sdk_privacy_negative).setOnClickListener(this::onButton);
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback can show another dialog or
     * finish the activity. A null callback just closes the dialog.
     */
    private void onButton(View view) {
        dismiss();
        Runnable action = view.getId() == R.id.yg_sdk_privacy_positive ? onAgree : onDisagree;
        if (action != null) {
            action.run();
        }
    }

    /**
     * The callbacks are stored before show(), so the buttons wired in onCreate find them on first
     * display. A later call replaces them.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
        show();
    }
}
