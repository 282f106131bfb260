/*
 * Static helpers that answer device and screen questions for UI code: pixel sizes of the screen,
 * status bar, navigation bar and action bar, dp/sp/px conversions, fullscreen window flags,
 * locale, installed packages, storage and network state. getScreenSize and the available-size
 * methods start from getRawScreenSize, which reads the default display's metrics and then
 * overrides them with reflective and real-size lookups when those succeed. getDisplayWidth and
 * getHeightWithoutNavBar then subtract status-bar or cutout sizes depending on orientation,
 * RomDetector brand checks, NotchHelper results and SDK level. Several decisions read
 * Settings.Secure or Settings.Global integers whose keys are decoded by StringDecoder in the
 * static initializer. The only mutable shared state is cachedFeatureFlag, filled on the first call
 * to hasNavigationKeyFeature.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils {

	private static final String unusedKeyA;
	private static final String secureSettingKey;
	private static final String secureSettingKeyDisabled;
	private static final String globalSettingKeyDisabled;
	private static final String globalSettingKeyEnabled;

	static {
		unusedKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
		secureSettingKey = StringDecoder.decode(new byte[]{},
				new byte[]{});
		secureSettingKeyDisabled = StringDecoder.decode(new byte[]{},
				new byte[]{});
		globalSettingKeyDisabled = StringDecoder.decode(new byte[]{},
				new byte[]{});
		globalSettingKeyEnabled = StringDecoder.decode(new byte[]{},
				new byte[]{});
	}

	/**
	 * Density of the system resources, read once at class load, so dpToPx and pxToDpWithDensity
	 * need no Context.
	 */
	public static final float density = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * Null until hasNavigationKeyFeature first runs; afterwards it holds that result for the life
	 * of the process.
	 */
	private static Boolean cachedFeatureFlag = null;



	/**
	 * Checks if a package is installed in the device.
	 */
	public static boolean isPackageInstalled(Context paramContext, String paramString) {
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which the catch
			// maps to false; flags 0 asks for no extra package details.
			if (paramContext.getPackageManager().getPackageInfo(paramString, 0) != null) {
				return true;
			}
			return false;
		} catch (PackageManager.NameNotFoundException debugErr) {
			return false;
		}
	}

	/**
	 * Get real screen size in pixel.
	 * 
	 * @param context
	 *            activity instance.
	 * @return a array containing screen size, <code>int[0]</code> is screen
	 *         width and <code>int[1]</code> is screen height.
	 */
	public static int[] getScreenSize(Context context) {
		return getRawScreenSize(context);
	}


	/**
	 * Get screen height of the device, if navigation bar exists, it would be
	 * included.
	 * 
	 * @param context
	 *            activity instance.
	 * @return screen height of the device in pixel.
	 */
	public static int getRealScreenHeight(Context context) {
		// Starts from the context's resource display height and adds getNavigationBarHeight only
		// when RomDetector matches the manufacturer and isGlobalSettingOn is true.
		int i = getDisplayMetrics2(context).heightPixels;
		if (RomDetector.matchesManufacturer() && isGlobalSettingOn(context))
			i += getNavigationBarHeight(context);
		return i;
	}

	public static int pxToDp(Context context, int px) {
		// Adding 0.5 before the int cast rounds to nearest: at density 2.0, 25 px gives 12.5 + 0.5
		// = 13 dp.
		return (int) (0.5D + px / getDensity(context));
	}


	/**
	 * Get real screen size in pixel without considering system bar.
	 * 
	 * @param context
	 *            activity instance.
	 * @return a array containing screen size, <code>int[0]</code> is screen
	 *         width and <code>int[1]</code> is screen height.
	 */
	private static int[] getRawScreenSize(Context context) {
		// Index 0 holds width and index 1 height.
		int[] arr = new int[2];
		Display defaultDisplay = ((WindowManager) context
				.getSystemService(StringDecoder.decode(new byte[]{},
						new byte[]{}))).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics);
		int widthPixels = displayMetrics.widthPixels;
		int heightPixels = displayMetrics.heightPixels;
		// Two reflective getters looked up by decoded name may override the metrics values; each
		// assignment takes effect only if its call returns, and any exception is swallowed so
		// earlier values remain.
		try {
			widthPixels = (Integer) Display.class.getMethod(
					StringDecoder.decode(new byte[]{}, new byte[]{}))
					.invoke(defaultDisplay);
			heightPixels = (Integer) Display.class.getMethod(
					StringDecoder.decode(new byte[]{}, new byte[]{}))
					.invoke(defaultDisplay);
		} catch (Exception localException) {
		}
		// On API 17 and above, getRealSize fills the Point and a reflective method taking a Point
		// is invoked on it too; width and height are replaced only after both calls succeed.
		if (Build.VERSION.SDK_INT >= 17)
			try {
				Point localPoint = new Point();
				defaultDisplay.getRealSize(localPoint);
				Display.class
						.getMethod(
								StringDecoder.decode(new byte[]{},
										new byte[]{}), new Class[] { Point.class })
						.invoke(defaultDisplay, localPoint);
				widthPixels = localPoint.x;
				heightPixels = localPoint.y;
			} catch (Exception localException) {
			}
		arr[0] = widthPixels;
		arr[1] = heightPixels;
		return arr;
	}

	private static int getNavigationBarHeight(Context context) {
		// Looks up a dimension resource by decoded name, type and package; getIdentifier returns 0
		// when nothing matches.
		int i = context.getResources().getIdentifier(
				StringDecoder.decode(new byte[]{},
						new byte[]{}),
				StringDecoder.decode(new byte[]{},
						new byte[]{}),
				StringDecoder.decode(new byte[]{},
						new byte[]{}));
		// -1 marks a missing resource, distinct from a real 0 px height; getBottomBarHeight tests
		// i >= 0 to decide whether to fall back to a computed difference.
		if (i > 0)
			return context.getResources().getDimensionPixelSize(i);
		return -1;
	}

	public static boolean isLollipopOrAbove() {
		return Build.VERSION.SDK_INT >= 21;
	}



	/**
	 * Get available screen width from activity.
	 *
	 * @param activity
	 *                     activity instance.
	 * @return available screen width of the screen in pixel.
	 */
	public static int getAvailableWidth(Activity activity) {
		// hasNotchForActivity decides whether getDisplayWidth subtracts a cutout size or a
		// status-bar allowance.
		return getDisplayWidth(activity,
				NotchHelper.hasNotchForActivity(activity));
	}

	public static boolean hasMenuKey(Context context) {
		int i = Build.VERSION.SDK_INT;
		// Below API 11 a menu key is assumed; API 11 to 13 fall through both branches and return
		// false; from 14 ViewConfiguration reports the key.
		boolean flag = false;
		if (i < 11)
			flag = true;
		else if (i >= 14)
			flag = ViewConfiguration.get(context).hasPermanentMenuKey();
		return flag;
	}

	/**
	 * Loads a class by decoded name, calls its declared static no-arg method to get an instance,
	 * then calls a declared no-arg boolean method on it; setAccessible allows non-public members.
	 * Any exception is printed and leaves the result false.
	 */
	private static boolean isReflectionFlagEnabled() {
		boolean z = false;
		Method method;
		Object dpmt;
		try {
			Class<?> dpmc = Class.forName(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			method = dpmc.getDeclaredMethod(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			method.setAccessible(true);
			dpmt = method.invoke(null);
			method = dpmt.getClass()
					.getDeclaredMethod(StringDecoder.decode(new byte[]{},
							new byte[]{}));
			method.setAccessible(true);
			z = (boolean) method.invoke(dpmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return z;
	}

	public static boolean isSecureSettingOff(Context context) {
		// A missing setting reads as the default 0, so absent counts as off and returns true.
		return Settings.Secure.getInt(context.getContentResolver(),
				secureSettingKeyDisabled, 0) == 0;
	}

	public static int getScreenWidth(Context ctx) {
		DisplayMetrics dsm = getDisplayMetrics2(ctx);
		return dsm.widthPixels;
	}

	public static String getLocaleString(Context activity) {
		Configuration cfg = activity.getResources().getConfiguration();
		Locale locale;
		// On API 24 and above the first entry of the locale list is used; earlier releases expose
		// a single configuration locale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = cfg.getLocales().get(0);
		} else {
			locale = cfg.locale;
		}
		// Joins language and country with a decoded separator; country may be empty for a
		// language-only locale.
		return locale.getLanguage() + StringDecoder.decode(
				new byte[]{},
				new byte[]{}) + locale.getCountry();
	}


	/**
	 * Get available screen width from context. Unlike
	 * {@code getScreenWidth}, this method would return width without
	 * statusbar and navigation bar. Therefore, the result might be
	 * horizontal pixels or vertical pixels.
	 *
	 * @param activity
	 *                     activity instance.
	 * @return available screen width of the screen in pixel.
	 */

	public static int getDisplayWidth(Context context,
			boolean paramBoolean) {
		// Starts from the raw screen width; portrait always returns it unchanged.
		int[] screenSize = getScreenSize(context);
		int i = screenSize[0];
		boolean horizontal = context.getResources()
				.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// Without a notch, landscape on an isBrandMatchPair2 brand below API 26 subtracts twice
		// the status-bar height: raw 2340 with a status bar of 80 gives 2180. With a notch,
		// landscape on an isBrandMatchPair brand whose secure setting is not off subtracts element
		// 1 of getCutoutSize.
		if (!paramBoolean) {
			if ((horizontal) && (RomDetector.isBrandMatchPair2()) && (Build.VERSION.SDK_INT < 26))
				i -= 2 * StatusBarUtil.getStatusBarHeight(context);
		} else if ((horizontal) && (RomDetector.isBrandMatchPair())
				&& (!isSecureSettingOff(context)))
			i -= NotchHelper.getCutoutSize(context)[1];
		return i;
	}

	public static boolean isGlobalSettingOn(Context context) {
		// Any nonzero value means on; an absent setting reads as 0 and means off.
		return Settings.Global.getInt(context.getContentResolver(),
				globalSettingKeyEnabled, 0) != 0;
	}

	public static int getBottomBarHeight(Context context) {
		// Returns 0 when a permanent menu key or a back key exists; otherwise uses the
		// navigation-bar dimension, and only when that lookup yields -1 falls back to raw height
		// minus getRealScreenHeight, e.g. 2340 - 2200 = 140.
		if (!hasNoHardwareNavKeys(context))
			return 0;
		
		int i = getNavigationBarHeight(context);
		if (i >= 0)
			return i;
		
		int[] arrayOfInt = getScreenSize(context);
		
		return arrayOfInt[1] - getRealScreenHeight(context);
	}

	public static boolean hasNoHardwareNavKeys(Context ctx) {
		// True only when both keys are absent; deviceHasKey is a static check not tied to this
		// context.
		boolean menuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey();
		boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		return !menuKey && !backKey;
	}


	public static boolean isExternalStorageMounted() {
		// Compares a decoded constant with the current external storage state.
		return StringDecoder.decode(new byte[]{},
				new byte[]{}).equals(Environment.getExternalStorageState());
	}


	/**
	 * Check if current window is non fullscreen
	 */
	public static boolean isWindowNotFullscreen(Context context) {
		// A non-Activity context is treated as not fullscreen, since only an Activity exposes a
		// window here.
		return !(context instanceof Activity)
				|| (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
				!= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * Disable full screen mode.
	 * 
	 * @param activity activity instance.
	 */
	public static void exitFullScreen(Activity activity) {
		Window window = activity.getWindow();
		// Clears the same two flags enterFullScreen adds, so the two methods undo each other.
		window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	public static int dpToPx(int dp) {
		// Uses the class-load density; 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (0.5F + dp * density);
	}

	public static int getActionBarSize(Context context) {
		TypedValue typedValue = new TypedValue();
		// resolve=true follows references to the final value; a theme without the attribute yields
		// 0.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				typedValue, true))
			return TypedValue.complexToDimensionPixelSize(typedValue.data,
					context.getResources().getDisplayMetrics());
		return 0;
	}


	/**
	 * Get available screen width in pixel from view.
	 *
	 * @param view
	 *                      view instance.
	 * @return available screen width of the screen in pixel.
	 */
	public static int getViewAvailableWidth(View view) {
		// Same as getAvailableWidth, but the context and the notch decision come from the view.
		return getDisplayWidth(view.getContext(), NotchHelper.hasNotch(view));
	}

	public static DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics displayMetrics = context
				.getResources()
				.getDisplayMetrics();

		return displayMetrics;
	}

	@SuppressLint("MissingPermission")
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(StringDecoder.decode(new byte[]{},
						new byte[]{}));
		// Any non-null active network counts as connected; its connection state is not checked
		// further.
		return cm.getActiveNetworkInfo() != null;
	}

	/**
	 * Get available screen height.
	 * 
	 * @param activity activity instance.
	 * @return available screen height of the screen in pixel.
	 */
	public static int getAvailableHeight(Activity activity) {
		// hasNotchForActivity decides whether getHeightWithoutNavBar subtracts the status-bar
		// allowance.
		return getHeightWithoutNavBar(activity,
				NotchHelper.hasNotchForActivity(activity));
	}

	public static final boolean hasNavigationKeyFeature(Context paramContext) {
		// The first call checks two system features by decoded name and caches whether either
		// exists; later calls ignore the context argument.
		if (cachedFeatureFlag == null) {
			PackageManager pm = paramContext.getPackageManager();
			boolean cetFeat = pm
					.hasSystemFeature(StringDecoder.decode(
							new byte[]{}, new byte[]{}));
			boolean tvFeat = pm.hasSystemFeature(StringDecoder.decode(
					new byte[]{},
					new byte[]{}));
			cachedFeatureFlag = cetFeat || tvFeat;
		}
		return cachedFeatureFlag;
	}

	public static int getStatusBarHeight(Context context) {
		int dimRes;
		// On matched manufacturers the height comes from a dimension resource found by decoded
		// name, or 0. Otherwise a class is loaded by decoded name and instantiated, and one of its
		// fields is parsed as a dimension resource id; any failure prints and returns 0.
		if (RomDetector.matchesManufacturer()) {
			dimRes = context.getResources().getIdentifier(
					StringDecoder.decode(new byte[]{},
							new byte[]{}),
					StringDecoder.decode(new byte[]{},
							new byte[]{}),
					StringDecoder.decode(new byte[]{},
							new byte[]{}));
			if (dimRes > 0) {
				return context.getResources()
						.getDimensionPixelSize(dimRes);
			} else {
				return 0;
			}
		}
		try {
			Class<?> srcClass = Class
					.forName(StringDecoder.decode(new byte[]{},
							new byte[]{}));
			Object srcInstance = srcClass.newInstance();
			int srcCode = Integer.parseInt(srcClass
					.getField(StringDecoder.decode(
							new byte[]{},
							new byte[]{}))
					.get(srcInstance)
					.toString());
			if (srcCode > 0) {
				return context.getResources().getDimensionPixelSize(
						srcCode);
			}
			return 0;
		} catch (Exception srcErr) {
			srcErr.printStackTrace();
			return 0;
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static boolean isGlobalSettingDisabled(Context context) {
		// Settings.Global needs API 17; a value of 0 or a missing setting returns true.
		return Settings.Global.getInt(context.getContentResolver(),
				globalSettingKeyDisabled, 0) == 0;
	}

	public static boolean isSecureSettingOn(Context context) {
		// True only when the secure setting holds a nonzero value.
		return Settings.Secure.getInt(context.getContentResolver(),
				secureSettingKey, 0) != 0;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static boolean isSpecificCountry(Context context) {
		Configuration cfg = context.getResources()
				.getConfiguration();
		Locale locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = cfg.getLocales().get(0);
		} else {
			locale = cfg.locale;
		}
		// Case-insensitive match of the configuration's country against a decoded code.
		return locale.getCountry()
				.equalsIgnoreCase(StringDecoder.decode(
						new byte[]{},
						new byte[]{}));
	}


	/**
	 * Get available screen height in pixel from view.
	 *
	 * @param view
	 *                      view instance.
	 * @return available screen height of the screen in pixel.
	 */
	public static int getViewAvailableHeight(View view) {
		return getHeightWithoutNavBar(view.getContext(),
				NotchHelper.hasNotch(view));
	}

	public static boolean isVirtualKeyEnabled(Context context) {
		// The reflective flag must be true first; on isBrandMatchPair brands the secure setting
		// then decides, and on other brands the result is true.
		if (!isReflectionFlagEnabled())
			return false;
		if (RomDetector.isBrandMatchPair())
			return isSecureSettingOn(context);
		return true;
	}

	public static int pxToSp(Context context, int px) {
		// scaledDensity includes the user font scale: at 3.0, 40 px gives 13.33 + 0.5, cast to 13
		// sp.
		return (int) (0.5D + px / getScaledDensity(context));
	}

	public static int spToPx(Context context, int sp) {
		float f = getScaledDensity(context);
		// 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, cast to 42 px.
		return (int) (0.5D + f * sp);
	}

	/**
	 * Check if activity is on full screen mode.
	 * 
	 * @param activity activity instance.
	 * @return true if activity is on full screen mode.
	 */
	public static boolean isFullscreen(Activity activity) {
		// Masks the window flags so other set bits do not affect the test.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * Enable full screen mode.
	 * 
	 * @param activity activity instance.
	 */
	public static void enterFullScreen(Activity activity) {
		Window window = activity.getWindow();
		// Adds both flags that exitFullScreen clears; isFullscreen checks only FLAG_FULLSCREEN.
		window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static int pxToDpWithDensity(float px) {
		// Takes float pixels and divides by the class-load density, rounding half up.
		return (int) (0.5F + px / density);
	}

	private static int getHeightWithoutNavBar(Context context,
			boolean paramBoolean) {
		int i = getScreenSize(context)[1];
		int j = context.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT ? 1 : 0;

		// Unlike getDisplayWidth, the correction applies in portrait: with no notch, on an
		// isBrandMatchPair2 brand below API 26, twice the status-bar height is subtracted; with a
		// notch nothing changes.
		if (!paramBoolean)
			if ((j != 0) && (RomDetector.isBrandMatchPair2())
					&& (Build.VERSION.SDK_INT < 26))
				i -= 2 * StatusBarUtil.getStatusBarHeight(context);

		return i;
	}

	public static float getScaledDensity(Context context) {
		// Unlike density, scaledDensity follows the user's font-size setting.
		return context.getResources().getDisplayMetrics().scaledDensity;
	}

	public static int dpToPxWithContext(Context context, int dp) {
		float f = getDensity(context);
		// Uses the context's density and rounds half up, unlike dpToPx, which uses the class-load
		// value.
		return (int) (0.5D + f * dp);
	}
}
