/*
 * Builds a GradientDrawable with equal rounded corners that is either filled with one colour or
 * drawn as a transparent outline in that colour.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory
{
    public static GradientDrawable createRoundedBackground(final int radius, final int n, final boolean b, final int n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Eight values: an x and a y radius for each of the four corners, all set to radius.
        final float[] array = new float[8];
        array[0] = radius;
        array[1] = radius;
        array[2] = radius;
        array[3] = radius;
        array[4] = radius;
        array[5] = radius;
        array[6] = radius;
        array[7] = radius;
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(array);
        // With b true, colour n fills the shape and the stroke width is 0; with b false, the fill
        // is transparent (0) and a stroke of width n2 in colour n draws the outline.
        gradientDrawable.setColor(b ? n : 0);
        gradientDrawable.setStroke(b ? 0 : n2, n);
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1703748012710L) {
            System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gradientDrawable;
    }
}
