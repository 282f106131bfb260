package com.umeng.umcrash;

/** Stand-in for the Umeng crash SDK: keeps the app version and the callback; it uploads no crash. */
public final class UMCrash {
    private static UMCrashCallback callback;
    private static String appVersion;

    private UMCrash() {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
    }
}
