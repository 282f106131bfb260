package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV, whose native store cannot be loaded on the JVM. Only the members the app calls.
 * Each instance keeps its values for real in one of the app's SharedPreferences files
 * ("mmkv." + id), written at once, so what the code stores it reads back (also after a restart).
 * As in MMKV, numbers read back under any of the number types, a value under an empty key is refused
 * (encode answers false and nothing is stored), and initialize(Context) must come first.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;
    private static String rootDir;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns this directory but stores nothing there: values live in SharedPreferences files,
     * whereas MMKV keeps its files under this root.
     */
    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCES.clear();
        rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        // The prefix differs from MMKV, where the id alone names the store: here
        // mmkvWithID("default") opens the same store as defaultMMKV(), both being "mmkv.default".
        return open("mmkv." + mmapID);
    }

    private static synchronized MMKV open(String name) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = INSTANCES.get(name);
        if (mmkv == null) {
            mmkv = new MMKV(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
            INSTANCES.put(name, mmkv);
        }
        return mmkv;
    }

    public boolean encode(String key, boolean value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).commit();
        return this;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
