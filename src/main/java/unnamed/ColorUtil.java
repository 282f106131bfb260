/*
 * Static helpers for packed ARGB color ints: setting or scaling the alpha byte, interpolating two
 * colors channel by channel, and formatting a color through a format string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtil {

    /**
     * Ignores the color's existing alpha; e.g. alpha 0.5 gives 0xff * 0.5 = 127.5, truncated to
     * 127.
     */
    public static int withAlpha(@ColorInt int baseColor, float alpha) {
        return applyAlpha(baseColor, alpha, true);
    }


    public static int applyAlpha(@ColorInt int baseColor, float alpha, boolean useAbsolute) {
        // With useAbsolute the new alpha is a fraction of full opacity; without it, the color's
        // own alpha is scaled, so 0x80 at 0.5 becomes 0x40.
        int originalAlpha = useAbsolute ? 0xff : (baseColor >> 24 & 0xff);
        int newAlpha = (int) (originalAlpha * alpha);
        return newAlpha << 24 | (baseColor & 0x00ffffff);
    }


    /**
     * Ratio is clamped to 0..1, so 0 returns color1 and 1 returns color2; each channel truncates,
     * e.g. red 0 to 255 at 0.5 gives 127.
     */
    public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
        float finalRatio = MathUtils.clamp(ratio, 0.0f, 1.0f);
        int newA = (int) ((Color.alpha(color2) - Color.alpha(color1)) * finalRatio) + Color.alpha(color1);
        int newR = (int) ((Color.red(color2) - Color.red(color1)) * finalRatio) + Color.red(color1);
        int newG = (int) ((Color.green(color2) - Color.green(color1)) * finalRatio) + Color.green(color1);
        int newB = (int) ((Color.blue(color2) - Color.blue(color1)) * finalRatio) + Color.blue(color1);

        return Color.argb(newA, newR, newG, newB);
    }

    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{},new byte[]{}), color);
    }

}
