/*
 * Gates logging on a debug flag read once when the class loads; info, debug and warn go through
 * DownloadManager2, while error goes straight to the Android log under TAG.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at class load, so later changes to DebugConfig do not switch logging on or off.
     */
    public static final boolean enabled = DebugConfig.isEnabled();

    public static void logInfo(String msg) {
        if (enabled) {
            DownloadManager2.info(msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            DownloadManager2.debug(msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logWarn(String msg) {
        if (enabled) {
            DownloadManager2.warn(msg);
        }
    }
}
