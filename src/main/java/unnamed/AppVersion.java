/*
 * Reads the app's version name once from PackageManager and caches it. It also caches the major,
 * minor and build numbers, which it parses by splitting that name on a separator. The version key
 * joins major and minor. Each cached value is computed on first use; -1 or null means it has not
 * been computed yet.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {

    private static String versionKey;
    private static String versionName;

    /**
     * These stay -1 when the version name has too few parts, so each later call splits the name
     * again.
     */
    private static int major = -1;
    private static int minor = -1;
    private static int build = -1;

    public static String getVersionKey(Context context) {
        // Recomputed while null or empty; the key contains -1 for any part that could not be
        // parsed.
        if (versionKey == null || versionKey.equals("")) {
            versionKey = getMajor(context) + LoaderJar.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return versionKey;
    }

    public static int getBuild(Context context) {
        if (build == -1) {
            String[] items = getVersionName(context).split(LoaderJar.decode(new byte[]{}, new byte[]{}));
            if (items.length >= 3) {
                // Integer.parseInt throws NumberFormatException when a part is not a plain
                // integer.
                build = Integer.parseInt(items[2]);
            }
        }
        return build;
    }

    public static String getVersionName(Context context) {
        // If the lookup fails, versionName stays null, the next call tries again, and callers get
        // "" for now.
        if (AppVersion.versionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                AppVersion.versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return AppVersion.versionName == null ? "" : AppVersion.versionName;
    }

    private static int getMinor(Context context) {
        if (minor == -1) {
            String[] items = getVersionName(context).split(LoaderJar.decode(new byte[]{}, new byte[]{}));
            if (items.length >= 2) {
                minor = Integer.parseInt(items[1]);
            }
        }
        return minor;
    }

    private static int getMajor(Context context) {
        if (major == -1) {
            String[] items = getVersionName(context).split(LoaderJar.decode(new byte[]{}, new byte[]{}));
            // Splitting "" yields the single element "", so an unknown version name reaches
            // parseInt("") and throws.
            if (items.length != 0) {
                major = Integer.parseInt(items[0]);
            }
        }
        return major;
    }

}
