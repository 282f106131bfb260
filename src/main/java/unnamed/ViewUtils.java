/*
 * View helpers: detaching a view from its parent and converting dp to whole pixels with the screen
 * density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    /**
     * Null views and views without a ViewGroup parent are left alone.
     */
    public static void removeFromParent(View view) {
        long beginTime = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        if (System.currentTimeMillis() - beginTime > 1703748012295L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dp) {
        long beginTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: dp
        // 10 at density 2.75 gives 27.5 + 0.5 = 28.
        int i = (int) (dp * density + 0.5f);
        if (System.currentTimeMillis() - beginTime > 1703748012295L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
