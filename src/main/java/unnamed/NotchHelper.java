/*
 * Detects a display notch and reports its insets in pixels for a View or an Activity. On Android P
 * and later it reads the DisplayCutout from the root window insets. Before P it picks a vendor
 * probe through RomDetector, using reflection, a package feature or a resource lookup, and builds
 * insets from fixed dp heights, the status bar height or a reflected cutout size. Results live in
 * static fields: the notch flag, one inset Rect per display rotation and the reflected size, so
 * later calls reuse them. Each inset getter returns 0 when no notch is found.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchHelper {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key passed to the reflected method in isNotchBySystemProperty; a result of 1 means a notch.
     */
    private static final String PROPERTY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The only int argument passed to the method found in isNotchByClassMethod.
     */
    private static final int NOTCH_FLAG_ARG = 0X20;

    /**
     * Tri-state cache: null means not yet decided, so hasNotch and hasNotchForActivity probe
     * again. Once set, it is shared by both and returned for the rest of the process.
     */
    private static Boolean hasNotchCached = null;
    /**
     * Pre-P inset caches keyed by Display rotation: cachedInsets serves 0 and any other value, and
     * the other three serve 1, 2 and 3.
     */
    private static Rect cachedInsets = null;
    private static Rect cachedRotation1Insets = null;
    private static Rect cachedRotation2Insets = null;
    private static Rect cachedRotation3Insets = null;
    /**
     * Reflected cutout size, whose index 1 is used as the inset thickness. It holds {0, 0} after a
     * failed lookup, and that result is cached too.
     */
    private static int[] cachedCutoutSize = null;
    /**
     * Last seen isSecureSettingOff value on the isBrandMatchPair2 path; a change clears the
     * rotation 1 and 3 caches, whose width depends on it.
     */
    private static Boolean hasCutoutFlag = null;

    /**
     * On P and later, if the root insets are not available yet it returns false without caching,
     * so a later call can still detect the notch. Otherwise checkRootCutout or the vendor probe
     * sets the flag, which is then returned.
     */
    public static boolean hasNotch(View view) {
        if (hasNotchCached == null) {
            if (isPieOrLater()) {
                if (!checkRootCutout(view)) {
                    return false;
                }
            } else {
                hasNotchCached = hasNotchByVendor(view.getContext());
            }
        }
        return hasNotchCached;
    }

    public static boolean hasNotchForView(View view) {
        // The RomDetector checks short-circuit, so on other devices hasNotch is not called and
        // this method never fills the cache.
        return (RomDetector.matchesManufacturer() || RomDetector.isBrandMatchPair()) && hasNotch(view);
    }

    /**
     * Same caching as hasNotch, but it starts from the Activity's decor view; a missing window or
     * decor view returns false without caching.
     */
    public static boolean hasNotchForActivity(Activity activity) {
        if (hasNotchCached == null) {
            if (isPieOrLater()) {
                Window window = activity.getWindow();
                if (window == null) {
                    return false;
                }
                View view = window.getDecorView();
                if (view == null) {
                    return false;
                }
                if (!checkRootCutout(view)) {
                    return false;
                }
            } else {
                hasNotchCached = hasNotchByVendor(activity);
            }
        }
        return hasNotchCached;
    }

    /**
     * On P and later a fresh Rect is filled on each call and stays all zero when there are no root
     * insets or no cutout. Before P the rotation cache is used.
     */
    private static Rect getViewInsets(View view) {
        if (isPieOrLater()) {
            Rect insets = new Rect();
            fillCutoutInsets(view, insets);
            return insets;
        } else {
            return getCachedInsets(view.getContext());
        }
    }

    private static Rect getActivityInsets(Activity activity) {
        if (isPieOrLater()) {
            Rect insets = new Rect();
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            fillCutoutInsets(decorView, insets);
            return insets;
        } else {
            return getCachedInsets(activity);
        }
    }

    /**
     * Returns 0 when there is no notch, which also covers P devices whose view is not attached
     * yet.
     */
    public static int getViewTopInset(View view) {
        if (!hasNotch(view)) {
            return 0;
        }
        Rect insets = getViewInsets(view);
        return insets.top;
    }

    public static int getViewBottomInset(View view) {
        if (!hasNotch(view)) {
            return 0;
        }
        Rect insets = getViewInsets(view);
        return insets.bottom;
    }

    public static int getViewLeftInset(View view) {
        if (!hasNotch(view)) {
            return 0;
        }
        Rect insets = getViewInsets(view);
        return insets.left;
    }

    public static int getViewRightInset(View view) {
        if (!hasNotch(view)) {
            return 0;
        }
        Rect insets = getViewInsets(view);
        return insets.right;
    }

    /**
     * These Activity getters mirror the View getters but go through hasNotchForActivity, so both
     * sets share one cached flag.
     */
    public static int getTopInset(Activity activity) {
        if (!hasNotchForActivity(activity)) {
            return 0;
        }
        Rect insets = getActivityInsets(activity);
        return insets.top;
    }

    public static int getBottomInset(Activity activity) {
        if (!hasNotchForActivity(activity)) {
            return 0;
        }
        Rect insets = getActivityInsets(activity);
        return insets.bottom;
    }

    public static int getLeftInset(Activity activity) {
        if (!hasNotchForActivity(activity)) {
            return 0;
        }
        Rect insets = getActivityInsets(activity);
        return insets.left;
    }

    public static int getRightInset(Activity activity) {
        if (!hasNotchForActivity(activity)) {
            return 0;
        }
        Rect insets = getActivityInsets(activity);
        return insets.right;
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @TargetApi(28)
    private static boolean checkRootCutout(View view) {
        // Returns whether a decision could be made, not whether there is a notch; hasNotchCached
        // is written only when insets exist.
        WindowInsets insets = view.getRootWindowInsets();
        if (insets != null) {
            hasNotchCached = insets.getDisplayCutout() != null;
            return true;
        } else {
            return false;
        }
    }

    @TargetApi(28)
    private static void fillCutoutInsets(View view, Rect insets) {
        // Leaves insets untouched on a null view, missing root insets or no cutout, so the caller
        // gets its empty Rect back.
        if (view == null) return;

        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) return;

        DisplayCutout cutout = windowInsets.getDisplayCutout();
        if (cutout != null) {
            insets.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
    }

    /**
     * Checks run in this order and the first brand test that matches wins, even if a later one
     * would also match; no match means no notch.
     */
    public static boolean hasNotchByVendor(Context context) {
        if (RomDetector.isBrandMatchPair2()) {
            return hasNotchByReflectMethod(context);
        } else if (RomDetector.isBrandMatchPair()) {
            return isNotchByClassMethod(context);
        } else if (RomDetector.isBrandMatchSingle()) {
            return hasSystemFeatureNotch(context);
        } else if (RomDetector.matchesManufacturer()) {
            return isNotchBySystemProperty(context);
        }
        return false;
    }

    private static int getDisplayRotation(Context context) {
        // A null manager or display gives rotation 0, which getCachedInsets maps to the top-inset
        // Rect.
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (manager == null) {
            return 0;
        }
        Display display = manager.getDefaultDisplay();
        if (display == null) {
            return 0;
        }
        return display.getRotation();
    }

    private static Rect getCachedInsets(Context context) {
        int rotation;

        // The flag is refreshed on every call before any Rect is built, so createLeftInsets and
        // createRightInsets can unbox hasCutoutFlag without it being null.
        if (RomDetector.isBrandMatchPair2()) {
            boolean cutoutFlag = DeviceUtils.isSecureSettingOff(context);
            // Only the rotation 1 and 3 caches are cleared, since only the left and right builders
            // read hasCutoutFlag; the top and bottom Rects keep their values.
            if (hasCutoutFlag != null && hasCutoutFlag != cutoutFlag) {
                clearRotationCache();
            }
            hasCutoutFlag = cutoutFlag;
        }

        // Rotation 1 builds a left inset, 2 a bottom inset, 3 a right inset and anything else a
        // top inset; each Rect is built once, then reused.
        rotation = getDisplayRotation(context);
        if (rotation == 1) {
            if (cachedRotation1Insets == null) {
                cachedRotation1Insets = createLeftInsets(context);
            }
            return cachedRotation1Insets;
        } else if (rotation == 2) {
            if (cachedRotation2Insets == null) {
                cachedRotation2Insets = createBottomInsets(context);
            }
            return cachedRotation2Insets;
        } else if (rotation == 3) {
            if (cachedRotation3Insets == null) {
                cachedRotation3Insets = createRightInsets(context);
            }
            return cachedRotation3Insets;
        } else {
            if (cachedInsets == null) {
                cachedInsets = createTopInsets(context);
            }
            return cachedInsets;
        }
    }

    /**
     * Resets every rotation Rect so the next getCachedInsets call rebuilds it; hasNotchCached and
     * cachedCutoutSize are kept.
     */
    private static void clearAllCaches() {
        cachedInsets = null;
        cachedRotation1Insets = null;
        cachedRotation2Insets = null;
        cachedRotation3Insets = null;
    }

    private static void clearCachedInsets() {
        cachedInsets = null;
        cachedRotation2Insets = null;
    }

    private static void clearRotationCache() {
        cachedRotation1Insets = null;
        cachedRotation3Insets = null;
    }

    /**
     * Brand order here is isBrandMatchPair, isBrandMatchSingle, isBrandMatchPair2, then
     * matchesManufacturer, which differs from hasNotchByVendor. A device matching isBrandMatchPair
     * gets its top from getNotchHeightType27, and a device matching none gets an all-zero Rect.
     */
    private static Rect createTopInsets(Context context) {
        Rect insets = new Rect();
        if (RomDetector.isBrandMatchPair()) {
            insets.top = getNotchHeightType27(context);
            insets.bottom = 0;
        } else if (RomDetector.isBrandMatchSingle()) {
            insets.top = StatusBarUtil.getStatusBarHeight(context);
            insets.bottom = 0;
        } else if (RomDetector.isBrandMatchPair2()) {
            // Index 1 of the reflected size is the thickness; it is 0 when the reflected lookup
            // failed.
            int height = getCutoutSize(context)[1];
            insets.top = height;
            insets.bottom = 0;
        } else if (RomDetector.matchesManufacturer()) {
            insets.top = getStatusBarHeight(context);
            insets.bottom = 0;
        }
        return insets;
    }

    /**
     * Rotation 2 is a 180-degree turn, so the same thickness as in createTopInsets goes into
     * bottom instead of top.
     */
    private static Rect createBottomInsets(Context context) {
        Rect insets = new Rect();
        if (RomDetector.isBrandMatchPair()) {
            insets.top = 0;
            insets.bottom = getNotchHeightType27(context);
        } else if (RomDetector.isBrandMatchSingle()) {
            insets.top = 0;
            insets.bottom = StatusBarUtil.getStatusBarHeight(context);
        } else if (RomDetector.isBrandMatchPair2()) {
            int[] cutoutSize = getCutoutSize(context);
            insets.top = 0;
            insets.bottom = cutoutSize[1];
        } else if (RomDetector.matchesManufacturer()) {
            insets.top = 0;
            insets.bottom = getStatusBarHeight(context);
        }
        return insets;
    }

    private static Rect createLeftInsets(Context context) {
        Rect insets = new Rect();
        if (RomDetector.isBrandMatchPair()) {
            insets.left = getNotchHeightType27(context);
            insets.right = 0;
        } else if (RomDetector.isBrandMatchSingle()) {
            insets.left = StatusBarUtil.getStatusBarHeight(context);
            insets.right = 0;
        } else if (RomDetector.isBrandMatchPair2()) {
            int width = 0;
            // hasCutoutFlag is unboxed here after getCachedInsets has set it; when it is false the
            // left inset is 0.
            if (hasCutoutFlag) {
                width = getCutoutSize(context)[1];
            }
            insets.left = width;
            insets.right = 0;
        } else if (RomDetector.matchesManufacturer()) {
            insets.left = getStatusBarHeight(context);
            insets.right = 0;
        }
        return insets;
    }

    private static Rect createRightInsets(Context context) {
        Rect insets = new Rect();
        if (RomDetector.isBrandMatchPair()) {
            insets.right = getNotchHeightType27(context);
            insets.left = 0;
        } else if (RomDetector.isBrandMatchSingle()) {
            insets.right = StatusBarUtil.getStatusBarHeight(context);
            insets.left = 0;
        } else if (RomDetector.isBrandMatchPair2()) {
            int width = 0;
            if (hasCutoutFlag) {
                width = getCutoutSize(context)[1];
            }
            insets.right = width;
            insets.left = 0;
        } else if (RomDetector.matchesManufacturer()) {
            insets.right = getStatusBarHeight(context);
            insets.left = 0;
        }
        return insets;
    }


    /**
     * Fixed 27 dp notch height converted to pixels through DeviceUtils.
     */
    public static int getNotchHeightType27(Context context) {
        return DeviceUtils.dpToPxWithContext(context, 27);
    }

    /**
     * True when the package manager reports the decoded feature name.
     */
    public static boolean hasSystemFeatureNotch(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getNotchHeightType100(Context context) {
        return DeviceUtils.dpToPxWithContext(context, 100);
    }

    /**
     * Looks up a static method taking a String and an int and calls it with PROPERTY_KEY and a
     * default of 0. It reports a notch only for a result of exactly 1. Any failure, including a
     * null result hitting unboxing, prints the stack trace and returns false.
     */
    @SuppressLint("PrivateApi")
    public static boolean isNotchBySystemProperty(Context context) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, int.class);

            method.setAccessible(true);
            return (Integer) method.invoke(null, PROPERTY_KEY, 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scans the declared methods for the first whose name matches the decoded name, ignoring case,
     * and calls it with NOTCH_FLAG_ARG. The class is passed as the receiver, which a static method
     * ignores. A missing class is logged at info level, other failures at error level, and both
     * return false.
     */
    public static boolean isNotchByClassMethod(Context context) {
        boolean notch = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> cls = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method[] methods = cls.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    String methodName = method.getName();
                    if (methodName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{57, 51, 54, 48, 56, 56, 52, 50, 53}))) {
                        notch = (boolean) method.invoke(cls, NOTCH_FLAG_ARG);
                        return notch;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return notch;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when the resource does not exist, so a positive id is a real
        // dimension; otherwise DeviceUtils supplies the height.
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return DeviceUtils.getStatusBarHeight(context);
    }

    public static int getNotchResourceHeight(Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // Returning -1 rather than 0 lets callers tell a missing resource from a zero height.
        return -1;
    }

    /**
     * The lookup runs once. Whatever it yields, including the {0, 0} default after any exception,
     * is stored and returned from then on.
     */
    public static int[] getCutoutSize(Context context) {
        if (cachedCutoutSize == null) {
            int[] ret = new int[]{0, 0};
            try {
                ClassLoader loader = context.getClassLoader();
                Class<?> cls = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ret = (int[]) method.invoke(cls);
            } catch (ClassNotFoundException e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            cachedCutoutSize = ret;
        }
        return cachedCutoutSize;
    }

    /**
     * Calls a no-argument method on the reflected class and uses its boolean result. Unlike
     * getCutoutSize nothing is cached here, though hasNotch and hasNotchForActivity cache the flag
     * they get from it.
     */
    public static boolean hasNotchByReflectMethod(Context context) {
        boolean notch = false;
        try {
            ClassLoader loader = context.getClassLoader();
            Class<?> cls = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notch = (boolean) method.invoke(cls);
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchMethodException e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return notch;
    }
}
