package cn.zenbedex.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the device-fingerprint SDK (native code, not served for the JVM): the "black box" is a digest of
 * the device's Android id and build fields, made once initWithOptions has run; before that it is null.
 */
public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox;

    private TDRisk() {
    }

    public static final class Builder {
        String partnerCode;
        String appKey;
        String country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String code) {
            this.partnerCode = code;
            return this;
        }

        public Builder appKey(String key) {
            this.appKey = key;
            return this;
        }

        public Builder country(String countryCode) {
            this.country = countryCode;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String raw = androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        blackBox = Integer.toHexString(raw.hashCode());
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(blackBox);
        }
    }
}
