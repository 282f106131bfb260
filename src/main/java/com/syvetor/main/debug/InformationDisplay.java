/*
 * Builds the debug menu's information section from the package manager and the Build constants, as
 * a DebugModel with four text rows made by the text helper; createModel is a second entry point to
 * the same build.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemTextFac;

/** Debug menu section: the app's and the device's basic facts. */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        // Defaults kept if the package lookup fails, so the version row then reads " (0)".
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;
            // getLongVersionCode exists from API 28 on.
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(text("Package", activity.getPackageName()))
                .appendItem(text("Version", versionName + " (" + versionCode + ")"))
                .appendItem(text("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"))
                .appendItem(text("Device", Build.MANUFACTURER + " " + Build.MODEL));
    }

    public static DebugModel createModel(Activity activity) {
        return getDebugModel(activity);
    }

    /**
     * Each row captures title and value when the menu is built, so it shows what was true then and
     * does not update later.
     */
    static com.yao.guang.debugtools.model.subitem.DebugModelItem text(final String title, final String value) {
        return new DebugModelItemTextFac().createTextItem(new DebugModelItemTextFac.DebugModelItemText.ISettingText() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String showValue() {
                return value;
            }
        });
    }
}
