/*
 * Opens a one-button dialog on the given activity that shows the ad SDK's version code and debug
 * flag, read from AdConfig on each call.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.AdConfig;

/** Shows the ad SDK's facts in a dialog. */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("SDK")
                .setMessage("Version: " + AdConfig.VERSION_CODE + "\nDebug: " + AdConfig.DEBUG_ENABLED)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
