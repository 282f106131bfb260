/*
 * Thin wrapper around Android's Log.d that sends messages under one fixed tag.
 */
package unnamed;

import android.util.Log;

public class AdLogger {
    private static final String TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Logs only when the flag is true.
     */
    public static void debugIf(String message, boolean b) {
        if (b) debug(message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

}
