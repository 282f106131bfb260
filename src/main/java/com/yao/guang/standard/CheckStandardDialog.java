/*
 * Each call to showContent builds an AlertDialog on the given activity, with the text as the
 * message under a fixed title and one OK button that only closes it.
 */
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** The debug integration checklist: shows the unchecked items' description. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        new AlertDialog.Builder(activity)
                .setTitle("Integration checklist")
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
