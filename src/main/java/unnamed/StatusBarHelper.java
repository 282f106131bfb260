/*
 * Sets status-bar appearance on an Activity or Window through members that the static initializer
 * finds by reflection. setStatusBarColor first tries the reflected Activity method that takes an
 * int. Otherwise it rates the color with getBrightness and either calls the reflected boolean
 * method or falls back to the window flags. Members not found stay null or zero.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {
	private static Method statusBarColorMethod = null;
	private static Method lightStatusBarMethod = null;
	private static Field layoutFlagsField = null;
	private static int lightStatusBarFlag = 0;

	private static void setLayoutFlags(Window paramWindow, int paramInt) {
		WindowManager.LayoutParams localLayoutParams = paramWindow.getAttributes();
		// Skipped when the field was not found; the value is written and setAttributes called only
		// when it differs.
		if (layoutFlagsField != null)
			try {
				if (layoutFlagsField.getInt(localLayoutParams) != paramInt) {
					layoutFlagsField.set(localLayoutParams, paramInt);
					paramWindow.setAttributes(localLayoutParams);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
	}

	public static boolean isColorDark(int color, int threshold) {
		return getBrightness(color) < threshold;
	}

	private static void setDecorLightFlag(View decorView, boolean enable) {
		int oldSystemUiVisibility = decorView.getSystemUiVisibility();
		int newSystemUiVisibility;
		if (enable) {
			newSystemUiVisibility = oldSystemUiVisibility | lightStatusBarFlag;
		} else {
			newSystemUiVisibility = oldSystemUiVisibility & (~lightStatusBarFlag);
		}
		// With lightStatusBarFlag at 0 neither branch changes the value, so nothing is set.
		if (newSystemUiVisibility != oldSystemUiVisibility) {
			decorView.setSystemUiVisibility(newSystemUiVisibility);
		}
	}

	// Reads a flag value from a declared field of the layout params and sets or clears it in another declared flags field.
	private static boolean setHiddenFlag(WindowManager.LayoutParams layoutParams, String fieldName, boolean enable) {
		try {
			Class<?> layoutParamsClass = layoutParams.getClass();
			Field field = layoutParamsClass.getDeclaredField(fieldName);
			field.setAccessible(true);
			int flagValue = field.getInt(layoutParams);

			// This local shadows the static field of the same name. getDeclaredField only finds it
			// if it is declared on the runtime class itself.
			Field layoutFlagsField = layoutParamsClass.getDeclaredField(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			layoutFlagsField.setAccessible(true);
			int layoutFlags = layoutFlagsField.getInt(layoutParams);

			int newLayoutFlags;
			if (enable) {
				newLayoutFlags = layoutFlags | flagValue;
			} else {
				newLayoutFlags = layoutFlags & (~flagValue);
			}
			// True only when bits changed; an unchanged value or any caught throwable gives false.
			if (layoutFlags != newLayoutFlags) {
				layoutFlagsField.setInt(layoutParams, newLayoutFlags);
				return true;
			} 
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void setLightStatusBar(Activity activity, boolean isLight) {
		setLightStatusBarInternal(activity, isLight, true);
	}

	private static void setLightStatusBarInternal(Activity activity, boolean isLight, boolean hasSetStatusBarColor) {
		// The window fallback runs only when hasSetStatusBarColor is true.
		if (lightStatusBarMethod != null) {
			try {
				lightStatusBarMethod.invoke(activity, isLight);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (hasSetStatusBarColor) {
			Window window = activity.getWindow();
			setWindowLightMode(window, isLight);
		}
	}

	public static void setWindowLightMode(Window window, boolean isLight) {
		// Below API 23 the flag goes through setHiddenFlag on the params object. From API 23 on,
		// the decor view flag is toggled and the reflected field is written with 0.
		if (Build.VERSION.SDK_INT < 23) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			setHiddenFlag(layoutParams, StringDecoder.decode(new byte[] {  }, new byte[] {  }), isLight);
		} else {
			View decorView = window.getDecorView();
			if (decorView != null) {
				setDecorLightFlag(decorView, isLight);
				setLayoutFlags(window, 0x00000000);
			}
		}
	}

	public static void setWindowStatusBarColor(Window window, int color) {
		try {
			setLayoutFlags(window, color);
			// From API 23 the decor light flag is always enabled here, whatever the color.
			if (Build.VERSION.SDK_INT > 22) {
				setDecorLightFlag(window.getDecorView(), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setStatusBarColor(Activity activity, int color) {
		if (statusBarColorMethod != null) {
			try {
				statusBarColorMethod.invoke(activity, color);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} 

		else {
			// Pure blue 0x0000FF scores 29 and counts as dark; pure red 0xFF0000 scores 75 and
			// does not.
			boolean isColorDark = isColorDark(color, 50);
			if (layoutFlagsField != null) {
				// Passing isColorDark twice means the window fallback is applied only for dark
				// colors.
				setLightStatusBarInternal(activity, isColorDark, isColorDark);
				Window window = activity.getWindow();
				setWindowStatusBarColor(window, color);
			} else {
				setLightStatusBar(activity, isColorDark);
			}
		}
	}

	// Weighted sum of the red, green and blue channels, divided by 128.
	public static int getBrightness(int color) {
		// The weights sum to 128, and + binds tighter than >>, so white gives 255*128 >> 7 = 255
		// and 0x808080 gives 128. The masks drop the alpha byte.
		return ((color & 0xff0000) >> 16) * 38 + ((color & 0xff00) >> 8) * 75 + (color & 0xff) * 15 >> 7;
	}

	// Looks up the platform methods, field and flag by reflection; missing ones stay unset.
	static {
		try {
			statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }), new Class[] { Integer.TYPE });
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }), new Class[] { Boolean.TYPE });
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			layoutFlagsField = WindowManager.LayoutParams.class
					.getField(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		try {
			// getInt(null) reads a static field; on failure the flag stays 0.
			lightStatusBarFlag = View.class
					.getField(StringDecoder.decode(new byte[] {  }, new byte[] {  })).getInt(null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
