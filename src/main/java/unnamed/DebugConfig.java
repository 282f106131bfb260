package unnamed;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The app's debug switch: on when the app is built debuggable. The debug, test and logging checks
 * of the code all read it. No debug token is configured in this build.
 */
public final class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isTestMode() {
        return isDebug();
    }

    public static String getToken() {
        return null;
    }
}
