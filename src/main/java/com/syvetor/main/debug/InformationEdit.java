/*
 * Stores one debug string in a private preferences file and offers it to the debug menu as a
 * button. Pressing the button opens a dialog with a text field filled with the current value, and
 * OK writes the text back. getDebugValue reads through the application object, so it works without
 * an activity, while the write uses the activity's context for the same file.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AppUtils4;

/**
 * Debug menu: edit the debug value (kept in the app's preferences) that the reports of a debug
 * build carry (ReportManager reads it through getDebugValue).
 */
public class InformationEdit {
    private static final String PREFS = "debug_tools";
    private static final String KEY_VALUE = "debug_value";

    public static String getDebugValue() {
        // Gives an empty string when nothing has been saved yet.
        return prefs(AppUtils4.getApplication()).getString(KEY_VALUE, "");
    }

    static void setDebugValue(Context context, String value) {
        // apply() updates the in-memory value at once and writes the file in the background, so a
        // getDebugValue right after already sees the new text.
        prefs(context).edit().putString(KEY_VALUE, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createDebugItem(activity));
    }

    public static DebugModelItem createDebugItem(final Activity activity) {
        return new DebugModelItemButtonFac().createButtonItem(new DebugModelItemButtonFac.DebugModelItemButton.ISettingButton() {
            @Override
            public String showTitle() {
                return "Debug value";
            }

            @Override
            public void onClick(Context context) {
                final EditText input = new EditText(activity);
                input.setText(getDebugValue());
                // OK saves the field's text as typed, including an empty one; Cancel or dismissing
                // the dialog leaves the stored value as it was.
                new AlertDialog.Builder(activity)
                        .setTitle("Debug value")
                        .setView(input)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> setDebugValue(activity, input.getText().toString()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }
}
