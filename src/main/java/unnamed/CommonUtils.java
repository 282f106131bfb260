/*
 * Small, independent static helpers for null-aware text and equality checks, closing a resource
 * quietly, counting decimal digits, formatting numbers and clamping values to a range.
 * repeatDigits is the only one that calls another helper here: it uses countDigits to decide
 * whether a number fits a digit limit.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    /**
     * A null reference and a zero-length sequence both count as empty.
     */
    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * A null argument is ignored. An IOException from close is printed and swallowed, but
     * unchecked exceptions still reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses floor(log10(n)) + 1. For example, 345 gives log10 of about 2.54, and the cast truncates
     * 3.54 to 3. Zero and every negative input return 0, so -5 yields 0 rather than 1.
     */
    public static int countDigits(int n) {
        if (n <= 0) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    /**
     * Same log10 approach as countDigits, applied to a long. Zero and negatives also return 0.
     */
    public static int countLongDigits(long n) {
        if (n <= 0) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    /**
     * The format pattern comes from StringDecoder.decode. The fixed Locale.CHINESE keeps the
     * output independent of the device's default locale.
     */
    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    /**
     * Returns true for the same reference, including when both are null. A null source with a
     * non-null target returns false without calling equals.
     */
    public static boolean equalsSafe(Object source, Object target) {
        return source == target || (source != null && source.equals(target));
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    /**
     * If n has more digits than allowed, returns digits copies of one decoded piece followed by a
     * second decoded piece; otherwise returns n as text. For example, n = 1234 with digits = 3
     * gives 4 > 3, so the capped form is used. Negative n counts as 0 digits and is printed as is.
     */
    public static String repeatDigits(int n, int digits) {
        // Numbers wider than the allowed digit count are replaced by a capped placeholder
        if (countDigits(n) > digits) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= digits; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        }
        return String.valueOf(n);
    }

    /**
     * With min <= max the result lies in [min, max]. Values below min are checked first, so min
     * wins if the bounds are reversed.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Every comparison with NaN is false, so a NaN value is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
