/*
 * The dialog reuses the privacy layout with its two buttons relabelled: negative becomes cancel
 * and positive becomes revoke. Each button dismisses the dialog and then runs its own callback.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.yao.guang.R;

/** Asks whether to revoke the privacy consent (PrivacyManager.showRevokeDialog): cancel, or revoke. */
public class RevokePrivacyPolicyDialog extends Dialog {

    private final Runnable onCancel;
    private final Runnable onRevoke;

    private RevokePrivacyPolicyDialog(Activity activity, Runnable onCancel, Runnable onRevoke) {
        super(activity);
        this.onCancel = onCancel;
        this.onRevoke = onRevoke;
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RevokePrivacyPolicyDialog(activity, onCancel, onRevoke).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_dialog_privacy);
        Button cancel = findViewById(R.id.yg_sdk_privacy_negative);
        cancel.setText(R.string.yg_sdk_privacy_cancel);
        // The dialog closes before the callback runs. Neither callback is null-checked here, so
        // callers must pass both.
        cancel.setOnClickListener(v -> {
            dismiss();
            onCancel.run();
        });
        Button revoke = findViewById(R.id.yg_sdk_privacy_positive);
        revoke.setText(R.string.yg_sdk_privacy_revoke);
        revoke.setOnClickListener(v -> {
            dismiss();
            onRevoke.run();
        });
    }
}
