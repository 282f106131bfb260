/*
 * Small resource helpers: one conditionally appends a fixed suffix to a file name, the other loads
 * a drawable with its bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {
    /**
     * Appends the suffix only when the name contains the first marker and neither of the next two.
     * Otherwise the name is returned as is. A null name throws NullPointerException.
     */
    public static String ensureSuffix(String filename) {
        return !filename.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || (filename.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) || (filename.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? filename : filename + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Drawable getBoundedDrawable(Context context, int drawableResId) {
        Drawable drawable = context.getResources().getDrawable(drawableResId);
        // Setting the bounds to the intrinsic width and height means callers can draw it without
        // sizing it first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return drawable;
    }
}
