/*
 * Works around an orientation issue on Android 8.0 (API 26) only. fixOrientation reads a boolean
 * style flag of the activity and, when it is set, clears the activity's fixed orientation. Both
 * steps use reflection, and any failure is printed and treated as false, so the activity is left
 * as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {
    // Reads a boolean window style flag of the activity via reflection
    private static boolean queryWindowStyleFlag(Activity activity) {
        boolean result = false;
        try {
            // get(null) means the field is static; its int array becomes the attribute set
            // resolved from the activity's theme.
            int[] attrs = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray ta = activity.obtainStyledAttributes(attrs);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            // The null receiver means the method is static; its boolean result is what
            // fixOrientation checks.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void fixOrientation(Activity activity) {
        // The && short-circuits, so the reflective query runs only on API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && queryWindowStyleFlag(activity)) {
            resetOrientation(activity);
        }
    }

    // Sets the activity's requested screen orientation to unspecified via reflection
    private static boolean resetOrientation(Activity activity) {
        boolean isReset = false;
        try {
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, set on the activity's own
            // ActivityInfo instance.
            activityInfo.screenOrientation = -1;
            activityInfoField.setAccessible(false);
            isReset = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReset;
    }
}
