package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;

/**
 * The device's integrity as the SDK's reports and config tag it: a trusted environment is a release build
 * on a device that is neither an emulator nor rooted; the build family is the device's system build
 * (its maker and the Android level).
 */
public final class DeviceIntegrity {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};

    private DeviceIntegrity() {
    }

    public static boolean isTrustedEnvironment(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0
                && !isEmulator() && !isRooted();
    }

    /** The maker of the device's system build. */
    public static String getBuildFamilyOf(Context context) {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /** The Android level of the device's system build. */
    public static int getBuildFamily() {
        return Build.VERSION.SDK_INT;
    }

    private static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    private static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
