package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the Umeng share SDK's device info: the Android id; no MAC address is readable. */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    public static String getDeviceId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return null;
    }
}
