/*
 * Keeps one wrapper per preference file name in a static cache, each bound to the application
 * context and to one Editor made when the wrapper is built. Every caller that opens the same file
 * under the same application context gets that wrapper. Puts from separate callers therefore pile
 * up on one Editor, and the next apply() or commit2() writes them together. Reads look the key up
 * in the whole stored map and check its type before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's three preference files (default, secondary, tertiary). Puts are staged and written by
 * apply() (in the background) or commit2() (at once). A key that holds a value of another type reads
 * as the default.
 */
public class AppPrefs {
    /**
     * Keyed by file name and touched only inside the synchronized open and clearAllWithAppContext,
     * so the class lock guards it.
     */
    private static final Map<String, AppPrefs> OPENED = new HashMap<>();

    private final Context appContext;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private AppPrefs(Context appContext, SharedPreferences prefs) {
        this.appContext = appContext;
        this.prefs = prefs;
        // Made once and reused for every put, so staged values carry across calls until written;
        // puts staged on a wrapper that is later replaced in the cache stay on that old Editor.
        this.editor = prefs.edit();
    }

    public static AppPrefs openDefault(Context context) {
        return open(context, context.getPackageName() + "_preferences");
    }

    public static AppPrefs openSecondary(Context context) {
        return open(context, "app_prefs_secondary");
    }

    public static AppPrefs openTertiary(Context context) {
        return open(context, "app_prefs_tertiary");
    }

    private static synchronized AppPrefs open(Context context, String name) {
        Context appContext = context.getApplicationContext();
        AppPrefs appPrefs = OPENED.get(name);
        // A cached wrapper is kept only if it was built for the very same application context
        // object; otherwise a fresh one is made and overwrites the entry.
        if (appPrefs == null || appPrefs.appContext != appContext) {
            appPrefs = new AppPrefs(appContext, appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
            OPENED.put(name, appPrefs);
        }
        return appPrefs;
    }

    /** Drops the opened files (they hold the app context); the next open reads them again. */
    public static synchronized void clearAllWithAppContext() {
        OPENED.clear();
    }

    public String getString(String key, String defValue) {
        return read(key, String.class, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    public int getInt(String key, int defValue) {
        return read(key, Integer.class, defValue);
    }

    public long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return read(key, Set.class, defValues);
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String key, Class<? super T> type, T defValue) {
        // An absent key or a stored null also gives defValue, since isInstance(null) is false; the
        // raw Set.class check used by getStringSet accepts any stored Set.
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? (T) value : defValue;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
    }

    public void apply() {
        editor.apply();
    }

    public boolean commit2() {
        return editor.commit();
    }
}
