/*
 * Converts between pixels and density-independent pixels using the system display density, read
 * once when the class loads and left at 1.0 if no system Resources is returned. Both methods round
 * by adding 0.5 before truncating to int. Each times itself and prints the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    private static float density = 1.0f;

    static {
        Resources system = Resources.getSystem();
        if (null != system) {
            density = system.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: at density 2.75, 100 px gives 36.36 + 0.5 = 36.86, truncated to 36. Truncation
        // rounds half up only for non-negative values.
        int result = (int) ((pxValue / density) + 0.5f);
        long elapsestTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsestTime > 1703748012119L) {
            System.out.println(elapsestTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int dpToPx(float dpValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, truncated to 44.
        int result = (int) ((dpValue * density) + 0.5f);
        long elapsestTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsestTime > 1703748012119L) {
            System.out.println(elapsestTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
