/*
 * Configures an Activity window's status bar: its color or translucency, layout behind it and into
 * a display cutout, icon tint through one of three dark-mode routes, and its pixel height.
 * setDarkModeAuto probes the routes and keeps the first that works in the static currentMode,
 * which later calls reuse. Vendor behaviour is reached by reflection on names from StringDecoder,
 * with RomDetector and SdkVersions choosing branches. Height and a system flag value are looked up
 * once and cached statically, so the state is process-wide rather than per activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    private static final int MODE_NONE = 0;
    private static final int MODE_FLYME = 1;
    private static final int MODE_MIUI = 2;
    private static final int MODE_ANDROID_M = 3;
    private static final int DEFAULT_HEIGHT_DP = 25;
    /**
     * Only setDarkModeAuto assigns this, so once a route succeeds it applies to every later
     * activity.
     */
    private  static int currentMode = MODE_NONE;
    /**
     * -1 marks not yet computed; any other value, including 0, is returned without recomputing.
     */
    private static int statusBarHeight = -1;
    /**
     * While this is null, getSystemFlagValue repeats its lookup on every call.
     */
    private static Integer systemFlagValue = null;
    /**
     * -1 means unset; otherwise initStatusBarHeight multiplies it by DEFAULT_HEIGHT_DP as a
     * fallback height.
     */
    public static float defaultAlpha = -1;
    public static float statusBarAlpha = -1;



    public static void setDefaultAlpha(float defaultAlpha) {
        StatusBarUtil.defaultAlpha = defaultAlpha;
    }

    public static void setStatusBarAlpha(float alpha){
        statusBarAlpha = alpha;
    }

    public static void setStatusBarTranslucent(final Activity activity){
        setTransparentStatusBar(activity.getWindow());
    }

    public static void setTransparentStatusBar(Window window){
        // As an ARGB int this is black with alpha 0x40, but the translucent and transparent
        // branches of setStatusBarColor ignore it.
        setStatusBarColor(window, 0x40000000);
    }
    /**
     * 设置或者修改StatusBar颜色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        // Three outcomes: the translucent flag alone on low-version ROMs or property-marked ROMs
        // below M, since && binds before ||; otherwise, from Lollipop, layout under the bar with a
        // transparent bar when on M or later isNotchSupported holds, else the given color. KitKat
        // outside the first branch gets only the cutout step.
        if (!isStatusBarSupported()) { return; }
        if (SdkVersions.isCutoutSupported()) {
            setCutoutModeOnAttach(window);
        }
        if (RomDetector.isLowVersionRom() || RomDetector.hasRomProperty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isNotchSupported()){
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * 是否支持 StatusBar
     *
     * @return true 支持
     */
    private static boolean isStatusBarSupported() {
        // True from KitKat on, except that devices with the brand marker need Oreo or later.
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= Build.VERSION_CODES.KITKAT && (!RomDetector.hasBrandMarker() || sdkVersion >= Build.VERSION_CODES.O);
    }

    /**
     * 判断 刘海屏
     *
     * @return true 支持
     */
    public static boolean isNotchSupported() {
        return !RomDetector.isModelMatch() && !RomDetector.isModelMarked();
    }


    public static void setActivityStatusBarColor(final Activity activity,@ColorInt final int color) {
        setStatusBarColor(activity.getWindow(), color);
    }

    public static boolean applyDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Reuses the route cached by setDarkModeAuto with dark=false; with no route chosen it
        // changes nothing and reports true.
        switch (currentMode){
            case MODE_NONE:
                return true;
            case MODE_FLYME:
                return setFlymeDarkMode(activity.getWindow(), false);
            case MODE_MIUI:
                return setMiuiDarkMode(activity.getWindow(), false);
            case MODE_ANDROID_M:
                return setNativeDarkMode(activity.getWindow(), false);

        }
        return true;
    }

    public static boolean setDarkModeAuto(final Activity activity) {
        if (activity == null) return false;

        // Marked models are refused even when a route was cached earlier.
        if (RomDetector.isModelMarked()) {
            return false;
        }

        if (currentMode != MODE_NONE) {
            return applyDarkModeByType(activity, currentMode);
        }

        // Routes are tried in order: setFlymeDarkMode only when isDarkModeSupported, then
        // setMiuiDarkMode, then the native flags on M or later, whose result is not checked. If
        // all fail, nothing is cached, false is returned and the probe repeats next call.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (isDarkModeSupported() && setFlymeDarkMode(activity.getWindow(), true)) {
                currentMode = MODE_FLYME;
                return true;
            }
            if (setMiuiDarkMode(activity.getWindow(), true)) {
                currentMode = MODE_MIUI;
                return true;
            }
            if (sdkVersion >= Build.VERSION_CODES.M) {
                setNativeDarkMode(activity.getWindow(), true);
                currentMode = MODE_ANDROID_M;
                return true;
            }
        }
        return false;
    }

    private static boolean applyDarkModeByType(final Activity activity, final int mode) {
        if (mode == MODE_FLYME) {
            return setFlymeDarkMode(activity.getWindow(), true);
        }
        if (mode == MODE_MIUI) {
            return setMiuiDarkMode(activity.getWindow(), true);
        }
        if (mode == MODE_ANDROID_M) {
            return setNativeDarkMode(activity.getWindow(), true);
        }
        return false;
    }

    private static boolean isDarkModeSupported() {
        if (RomDetector.isMarkedRomVersion() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return RomDetector.matchesRomPropertyE() || RomDetector.matchesRomPropertyA() || RomDetector.matchesRomPropertyC() || RomDetector.matchesRomPropertyB();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setNativeDarkMode(Window window, boolean dark) {
        // setSystemUiVisibility replaces the whole value, so buildDarkFlags copies back the
        // fullscreen, navigation and immersive flags already on the decor view; without that,
        // changing the tint would clear them. On the marked ROM version setFlymeDarkMode also
        // runs.
        View decorView = window.getDecorView();
        int visibility = buildDarkFlags(window, dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decorView.setSystemUiVisibility(visibility);
        if (RomDetector.isMarkedRomVersion()) {
            setFlymeDarkMode(window, dark);
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static int buildDarkFlags(final Window window, final int base) {
        int visibility = base;
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_FULLSCREEN);
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        visibility = addVisibilityFlag(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return visibility;
    }

    /**
     * The flag is added only when all its bits are already set on the decor view. Example: with
     * SYSTEM_UI_FLAG_FULLSCREEN set and base SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the result holds
     * both; an unset flag leaves visibility as it was.
     */
    public static int addVisibilityFlag(final Window window, final int visibility, final int flag) {
        final View decorView = window.getDecorView();
        if ((decorView.getSystemUiVisibility() & flag) == flag) {
            return visibility | flag;
        }
        return visibility;
    }

    public static boolean setFlymeDarkMode(final Window window, final boolean dark) {
        if (window == null) return false;
        // A class and its static int field are loaded by decoded names, then a two-int method is
        // looked up by decoded name on the window's runtime class. Dark passes the value twice,
        // light passes 0 then the value. Any missing class, field or method gives false.
        final Class<?> clazz = window.getClass();
        try {
            final Class<?> lp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int value = lp.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(lp);
            final Method p = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
            if (dark) {
                p.invoke(window, value, value);
            } else {
                p.invoke(window, 0, value);
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean setMiuiDarkMode(final Window window, final boolean dark) {
        if (window == null) return false;
        // The native flags are set first and stay set even when the reflection below fails.
        setNativeDarkMode(window, dark);
        try {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Class<?> layoutParams = WindowManager.LayoutParams.class;
            final Field field = layoutParams.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Field field2 = layoutParams.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            field2.setAccessible(true);
            // A static int field of LayoutParams is the mask, and an instance field holds the
            // window's bits. Dark ORs the mask in and light clears it: current 0b0100 with mask
            // 0b0001 gives 0b0101 dark, 0b0100 light. setAttributes makes the window apply the
            // change.
            final int flags = field.getInt(null);
            final int currentFlags = field2.getInt(attributes);
            int newFlags;
            if (dark) {
                newFlags = currentFlags | flags;
            } else {
                newFlags = currentFlags & ~flags;
            }
            field2.setInt(attributes, newFlags);
            window.setAttributes(attributes);
            return true;
        } catch (final Exception ignored) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void setCutoutModeOnAttach(final Window window) {
        final View decorView = window.getDecorView();
        if (decorView == null) return;
        // Root insets are read only after the decor view is attached, so an unattached view defers
        // to a listener that removes itself on first attach and runs once.
        if (ViewCompat.isAttachedToWindow(decorView)) {
            setLayoutInCutout(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    applyCutoutMode(window, v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    public static void applyCutoutMode(final Window window, final View decorView) {
        setLayoutInCutout(window, decorView);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void setLayoutInCutout(final Window window, final View decorView) {
        final WindowInsets root = decorView.getRootWindowInsets();
        // Without insets or a cutout the layout mode stays unchanged; otherwise content may extend
        // into the cutout on the short edges.
        if (root == null || root.getDisplayCutout() == null) return;
        final WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(params);
    }

    public static Integer getSystemFlagValue(final Context context) {
        if (systemFlagValue != null) {
            return systemFlagValue;
        }
        // The loop never stops early, so when several libraries match, the last match picks the
        // field name.
        final String[] libraries = context.getPackageManager().getSystemSharedLibraryNames();
        String fieldName = null;
        for (final String lib : libraries) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lib)) {
                fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (lib.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        if (fieldName != null) {
            try {
                final java.lang.reflect.Field field = View.class.getField(fieldName);
                // Only an int-typed static field of View is cached; a missing or differently typed
                // field leaves the result null.
                if (field != null && field.getType() == Integer.TYPE) {
                    systemFlagValue = field.getInt(null);
                }
            } catch (Exception ignored) {}
        }
        return systemFlagValue;
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的int值
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * 初始化状态栏高度
     *
     * @param context context
     */
    private static void initStatusBarHeight(Context context) {
        Class<?> c;
        Object obj = null;
        Field field = null;
        int x;
        try {
            // One field name is tried first when RomDetector.isRomDetected is true; the other is
            // used otherwise or when that lookup fails.
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            if (RomDetector.isRomDetected()) {
                try {
                    field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            if (field != null && obj != null) {
                // The field's value is parsed through its string form as a resource id and
                // resolved to pixels; any failure leaves the height at -1.
                x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // A failed lookup leaves -1, which fails the cap test and reaches the fallback. Example:
        // with defaultAlpha 3.0 the fallback is (int)(3.0*25+0.5) = 75; with defaultAlpha unset it
        // is 25dp converted by DeviceUtils. The 0 set for large screens is cached too.
        if (RomDetector.isLargeScreenCached(context) && statusBarHeight > DeviceUtils.dpToPxWithContext(context, DEFAULT_HEIGHT_DP)){
            //大屏设备上高度超出默认值时直接设置为0
            statusBarHeight = 0;
        }else if (statusBarHeight <= 0){
            if (defaultAlpha == -1){
                statusBarHeight = DeviceUtils.dpToPxWithContext(context, DEFAULT_HEIGHT_DP);
            }else {
                statusBarHeight = (int) (defaultAlpha * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }


    /**
     * 判断是否为全屏
     */
    public static boolean isFullScreen(Activity activity) {
        boolean isFullScreen = false;
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();

            // Only the window's FLAG_FULLSCREEN bit is checked; an exception, such as from a null
            // activity, is printed and gives false.
            if ((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                isFullScreen = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFullScreen;

    }
}
