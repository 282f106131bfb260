package unnamed;

import android.util.Log;

/** The app's downloads: AppInitializer starts them with their callback; their log goes to logcat. */
public class DownloadManager2 {
    private static final String TAG = "DownloadManager";
    private static DownloadCallback2 callback;

    public static void start(DownloadCallback2 downloadCallback) {
        callback = downloadCallback;
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
