/*
 * Sizes and colours the system status bar for activities and views. getStatusBarHeight resolves
 * the bar height in pixels and stores it in a static cache shared by every caller. To find it, it
 * tries a reflective dimension lookup first, then a framework resource identifier, then a 36 dp
 * default, and the first positive value sticks for the life of the process. applyStatusBarColor
 * branches on the API level: Lollipop and newer lay content under a coloured bar, Marshmallow and
 * newer can also switch to dark icons, and KitKat falls back to a translucent bar tinted by
 * SystemBarTintManager. The remaining helpers either pass fixed colours to applyStatusBarColor or
 * repeat its window flag steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private static final int statusBarHeightDp = 36;

    // 缓存的状态栏高度
    private static int cachedStatusBarHeight = 0;

    /**
     * 获取状态栏高度（像素）
     * @param res 资源（可以用于获取dimen资源）
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        
        try {
            // 资源为空时使用默认值
            if (res == null) {
                // This default is returned without being stored in the cache, so a later call with
                // real resources still resolves the true height.
                return getDefaultStatusBarHeight();
            }

            // 首先尝试使用缓存值
            if (cachedStatusBarHeight > 0) {
                return cachedStatusBarHeight;
            }

            // 方法1：通过反射读取dimen资源id
            try {
                // The class name and field name come from StringDecoder. The class is instantiated
                // and its public field is read as a dimension resource id, parsed from its string
                // form.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // 方法2：通过resources获取（备选方式）
            if (cachedStatusBarHeight <= 0) {
                cachedStatusBarHeight = getStatusBarHeightFromResources(res);
            }

            // 方法3：使用DP默认值作为最后选择
            if (cachedStatusBarHeight <= 0) {
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }

            return cachedStatusBarHeight;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取默认状态栏高度
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        
        // 默认状态栏高度，基于36dp
        int defaultHeight = DensityUtils.dpToPx(36.0F);
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return defaultHeight;
    }
    
    /**
     * 设置指定Activity窗口的状态栏颜色
     * @param activity 当前Activity实例
     * @param enhanceLightIcons 是否使用深色状态栏图标（API 23 及以上）
     * @param statusBarColor 状态栏背景颜色（API 23 及以上）
     * @param alternateStatusBarColor API 23 以下使用的状态栏颜色
     */
    public static void applyStatusBarColor(@NonNull Activity activity, boolean enhanceLightIcons, 
                                     int statusBarColor, int alternateStatusBarColor) {
        long startTime = System.currentTimeMillis();
        
        Window window = activity.getWindow();

        // Lollipop and newer: drop translucency, let the layout extend under the bar, and turn on
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without which setStatusBarColor has no visible
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 系统状态栏透明，布局内容占满整个屏幕
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 添加状态栏背景色flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Dark icons exist only from Marshmallow on. On Lollipop and Lollipop MR1,
            // alternateStatusBarColor is used, so a darker colour can be chosen that keeps the
            // white icons readable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);

                // 需要时使用深色状态栏图标
                if (enhanceLightIcons) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(alternateStatusBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 对于KitKat版本，使用半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 设置状态栏背景色
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(alternateStatusBarColor);
            } catch (Exception ignored) {
            }
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将状态栏设为浅色模式（深色图标）
     */
    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // ORs the flag into the current visibility flags so the fullscreen and stable layout flags
        // already on the decor view are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度，KitKat 以下返回 0
     * @param res 资源
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeightCompat(Resources res) {
        long startTime = System.currentTimeMillis();
        
        int height = 0;
        // Below KitKat the content is never drawn under the status bar, so 0 is returned and no
        // height is resolved or cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = getStatusBarHeight(res);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return height;
    }
    
    /**
     * 将View的高度设置为状态栏高度
     */
    public static void adjustViewForStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height is resolved (and cached) even when the view has no layout params. It is
            // applied only when params exist, and setLayoutParams is what triggers the relayout.
            int statusBarHeight = getStatusBarHeight(context .getResources());
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity, boolean isLightStatusBar) {
        long startTime = System.currentTimeMillis();
        
        if (activity == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag is inverted when passed on. With isLightStatusBar false, on API 23+ the bar is
        // transparent with dark icons, and on API 21–22 it gets 0x33000000, black at 0x33/0xFF ≈
        // 20% alpha. With isLightStatusBar true, the bar is fully transparent with the icons
        // unchanged.
        applyStatusBarColor(activity, !isLightStatusBar,
                Color.TRANSPARENT,
                !isLightStatusBar ? 0x33000000 : Color.TRANSPARENT);
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使状态栏区域变为透明
     * @param activity 需要设置的activity
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        if (activity == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The same steps as the Lollipop branch of applyStatusBarColor, always with a transparent
        // colour and without touching the icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 修改状态栏的颜色和透明度
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 针对KitKat版本处理
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置窗口flag：KitKat 以下全屏，否则半透明状态栏
     */
    public static void setTranslucentWindowFlags(Window window) {
        long startTime = System.currentTimeMillis();
        
        // setFlags(flag, mask) changes only the bits in the mask. Below KitKat there is no
        // translucent status flag, so the window goes fullscreen and hides the bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Height of the navigation bar from the framework's dimension; 0 when it has none.
     */
    public static int getNavigationBarHeight(Resources res) {
        // getIdentifier returns 0 when the framework has no such dimension, and that maps to a
        // height of 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 从资源中获取状态栏高度
     */
    private static int getStatusBarHeightFromResources(Resources res) {
        long startTime = System.currentTimeMillis();
        
        // Stays -1 when the identifier lookup fails, which getStatusBarHeight reads as "not
        // found".
        int statusBarHeight = -1;
        // The resource name, type and package are all supplied by StringDecoder.
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748012120L) { // 如果执行时间超过阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return statusBarHeight;
    }
}
