package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * String settings kept for the app (channel, debug switches, permission texts): one preference file
 * of the application, written at once.
 */
public class MediaStorePrefs {
    private static volatile MediaStorePrefs instance;

    private final SharedPreferences prefs;

    private MediaStorePrefs(Context context) {
        prefs = context.getSharedPreferences("media_store_prefs", Context.MODE_PRIVATE);
    }

    public static MediaStorePrefs getInstance() {
        if (instance == null) {
            synchronized (MediaStorePrefs.class) {
                if (instance == null) {
                    instance = new MediaStorePrefs(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
