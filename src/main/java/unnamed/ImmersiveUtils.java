/*
 * Prepares an Android window for full-screen layout. From API 28 it lets content extend into
 * short-edge display cutouts. On API 26 and 27 only, for one brand whose reflectively read system
 * value matches, it calls a Window method by reflection with a flag value. applyFullScreenSettings
 * runs the cutout step and then the brand step on an Activity's window. The status bar height
 * comes from NotchHelper once and is kept in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ImmersiveUtils {
    public static final int NO_LIMITS_FLAG = 0x00000100;
    public static final int STABLE_LAYOUT_FLAG = 0x00000200;
    public static final int FULLSCREEN_FLAG = 0x00000400;

    /**
     * -1 means not yet computed; once it is filled from the first non-null Activity, the value is
     * reused for later Activities.
     */
    private static int statusBarHeight = -1;
    
    /**
     * Enable cutout/notch display cutout mode
     */
    public static void enableCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = 
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }
    
    /**
     * Enable cutout mode for Activity
     */
    public static void enableCutoutForActivity(Activity activity) {
        enableCutoutMode(activity.getWindow());
    }

    /**
     * 通过反射调用静态方法查询字符串值，失败时返回默认值
     */
    private static String reflectiveLookup(String key, String defaultValue) {
        // Loads a class and its public two-String method by decoded names and calls it with key
        // and defaultValue; any failure is printed and defaultValue is returned.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class, String.class);
            return (String) getMethod.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
    
    /**
     * Apply cutout mode and the brand-specific window tweak for Activity
     */
    public static void applyFullScreenSettings(Activity activity) {
        // Initialize cutout mode
        enableCutoutForActivity(activity);

        applyWindowTweakToActivity(activity);
    }
    
 

    /**
     * 对窗口应用品牌相关的设置
     * @param window 窗口对象
     */
    public static void applyWindowTweak(Window window) {
        applyWindowTweakCompat(window);
    }
    
    
    /**
     * 仅在 Android 8.0/8.1 的特定品牌及系统版本上，通过反射为窗口设置标志
     * @param window 窗口对象
     */
    public static void applyWindowTweakCompat(Window window) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
            // The brand match is case-sensitive, and && skips the reflective lookup for any other
            // brand.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && reflectiveLookup(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Method extra = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Class[]{Integer.TYPE});
                    // 0x300 is NO_LIMITS_FLAG | STABLE_LAYOUT_FLAG; if the method is missing or
                    // throws, the window is left unchanged.
                    extra.invoke(window, new Object[]{Integer.valueOf(0x000300)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null Activity yields 0 without touching the cache.
        if (activity == null) {
            return 0;
        }
        if (statusBarHeight == -1) {
            statusBarHeight = NotchHelper.getTopInset(activity);
        }
        return statusBarHeight;
    }

    public static boolean hasNotch(Activity activity) {
        return NotchHelper.hasNotchForActivity(activity);
    }

    /**
     * 对 Activity 的窗口应用品牌相关的设置
     * @param activity Activity对象
     */
    public static void applyWindowTweakToActivity(Activity activity) {
        applyWindowTweakCompat(activity.getWindow());
    }
    
 
}
