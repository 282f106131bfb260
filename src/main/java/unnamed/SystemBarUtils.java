/*
 * Exposes static system-bar helpers, each of which forwards its arguments unchanged to one
 * StatusBarUtils method and returns that method's result when it has one. The wrapper names do not
 * always match their targets: setStatusBarLightMode calls setTransparentStatusBar, hideSystemBars
 * calls setLightStatusBarIcons, and setTransparentStatusBar calls makeStatusBarTransparent. Check
 * the target before relying on a name. The class keeps no fields of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Static wrappers around {@link StatusBarUtils}. Each call is timed, and a message is printed
 * only if the elapsed time exceeds a very large threshold.
 */
public class SystemBarUtils {
    /**
     * The height comes from the compat variant of the StatusBarUtils lookup and is returned
     * unchanged after the timing check.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();

        int statusBarHeight = StatusBarUtils.getStatusBarHeightCompat(resources);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return statusBarHeight;
    }

    /**
     * Returns StatusBarUtils.getNavigationBarHeight for the same Resources; the timing check never
     * alters the value.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();

        int i = StatusBarUtils.getNavigationBarHeight(resources);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return i;
    }

    /**
     * isLightMode is passed through as the second argument of
     * StatusBarUtils.setTransparentStatusBar, not to a method named for light mode.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.setTransparentStatusBar(activity, isLightMode);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Takes no flag and forwards only the activity to setLightStatusBarIcons; nothing here hides a
     * bar directly.
     */
    public static void hideSystemBars(Activity activity) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.setLightStatusBarIcons(activity);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * All four arguments reach applyStatusBarColor in the same order, and maskAlpha and
     * statusBarColor are passed raw with no range check in this class.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isLightMode, int maskAlpha, int statusBarColor) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.applyStatusBarColor(activity, isLightMode, maskAlpha, statusBarColor);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Only the activity is forwarded, to makeStatusBarTransparent, with no light-mode flag, unlike
     * setStatusBarLightMode.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.makeStatusBarTransparent(activity);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Acts on a Window rather than an Activity, so it can be used where only the window is at
     * hand, and it delegates to setTranslucentWindowFlags.
     */
    public static void setNavigationBarTransparent(Window window) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.setTranslucentWindowFlags(window);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * The view and its context go to adjustViewForStatusBar; any padding change happens there, not
     * in this class.
     */
    public static void adjustViewPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();

        StatusBarUtils.adjustViewForStatusBar(context, view);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011810L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }
}
