package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * General class for storing values in shared preferences (by "prefs") in the application more
 * easily.
 */
public class PrefsStore {
    private SharedPreferences prefs;

    /**
     * PrefsStore (Preferences Storage) Constructor
     */
    public PrefsStore(Context appContext, String prefKey) {
        prefs = appContext.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    /**
     * Gets the boolean value at the key given the default value
     */
    public boolean getBooleanOr(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Gets the long value at the key, using 0 for the default value
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * Gets the boolean value at the key, using "false" for the default value
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Gets the int value at the key, using 0 for the default value
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Gets the String value at the key, using the empty string for the default value
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Puts the long value at the key and commits it to shared prefs
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Puts the boolean value at the key and commits it to shared prefs
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Puts the int value at the key and commits it to shared prefs
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Puts the String value at the key and commits it to shared prefs
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns true if the prefs contain the key, false otherwise.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Removes the value at the key given and returns whether it was able to or not
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }
}
