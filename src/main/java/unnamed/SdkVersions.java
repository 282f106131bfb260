package unnamed;

import android.os.Build;

/**
 * Android release checks.
 */
public final class SdkVersions {
    private SdkVersions() {
    }

    /** Display cutouts have a system API from Android 9 (P) on. */
    public static boolean isCutoutSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
