/*
 * Static helpers for decimal arithmetic, rounding, formatting and random integers. Double-based
 * methods turn each operand into a BigDecimal through Double.toString, so the short decimal form
 * is used rather than the exact binary value; they do the exact operation and convert back to
 * double. String-based methods parse the text directly and return either a BigDecimal or its
 * toString after HALF_UP scaling, so precision is kept until the caller reads it. Formatting
 * methods build a DecimalFormat from a decoded pattern on every call, and negative scales are
 * rejected before any parsing.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {

    /**
     * Scale used by divideStringsDefault; divideDefaultScale passes the same value 10 as a
     * literal.
     */
    private static final int DEFAULT_SCALE = 10;



    public static int randomIntInRange(int min, int max) {
        // Equal bounds return at once, without drawing a random number.
        if (max == min)
            return max;
        // Math.random() is in [0,1), so the product lies in [0, max-min+1) and the int cast
        // truncates; for min=2, max=5 the value falls in [2,6) and yields 2 through 5 inclusive.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static int randomIntUpTo(int max) {
        return randomIntInRange(0, max);
    }

    public static String formatDecimal(double value) {

        return formatDouble(value);
    }


    public static double addDouble(double a, double b) {

        // Going through Double.toString makes 0.1 the exact decimal 0.1, so addDouble(0.1, 0.2)
        // gives 0.3 instead of the 0.30000000000000004 of plain double addition; NaN or infinite
        // input makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));

        return bigA.add(bigB).doubleValue();
    }


    public static double subtractDouble(double a, double b) {

        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));

        return bigA.subtract(bigB).doubleValue();
    }


    public static double multiplyDouble(double a, double b) {

        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));

        return bigA.multiply(bigB).doubleValue();
    }


    public static double multiplyAndRound(double a, double b, int decimalPlaces) {

        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));

        // The exact product is narrowed to double first and roundDouble re-parses it, so
        // multiplyAndRound(1.005, 2, 2) returns 2.01.
        return roundDouble(bigA.multiply(bigB).doubleValue(), decimalPlaces);
    }


    public static double divideDefaultScale(double a, double b) {
        return divideDouble(a, b, 10);
    }


    public static double divideDouble(double a, double b, int scale) {

        if (scale < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));

        // HALF_UP at a fixed scale keeps non-terminating quotients such as 1/3 from throwing; a
        // zero divisor still throws ArithmeticException.
        return bigA.divide(bigB, scale, RoundingMode.HALF_UP).doubleValue();
    }


    public static double roundDouble(double value, int decimalPlaces) {

        if (decimalPlaces < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // HALF_UP rounds ties away from zero: 2.345 at 2 places is 2.35 and -2.345 is -2.35.
        BigDecimal rounded = new BigDecimal(Double.toString(value))
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return rounded.doubleValue();
    }


    public static boolean isGreaterThan(String a, String b) {

        BigDecimal decimalA = new BigDecimal(a);
        BigDecimal decimalB = new BigDecimal(b);

        // compareTo ignores scale, so "2.0" against "2.00" is not greater and returns false;
        // unparsable text throws NumberFormatException.
        return decimalA.compareTo(decimalB) > 0;
    }


    public static String formatNumber(String input) {

        try {
            DecimalFormat formatter =
                    new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only NumberFormatException is caught, so non-numeric text comes back unchanged while
            // a null input still throws from Double.parseDouble.
            double number = Double.parseDouble(input);

            return formatter.format(number);

        } catch (NumberFormatException e) {
            return input;
        }
    }


    public static BigDecimal addDecimalStrings(String a, String b) {

        BigDecimal decA = new BigDecimal(a);
        BigDecimal decB = new BigDecimal(b);

        return decA.add(decB);
    }


    public static BigDecimal subtractToBigDecimal(String a, String b) {

        BigDecimal decA = new BigDecimal(a);
        BigDecimal decB = new BigDecimal(b);

        return decA.subtract(decB);
    }


    public static BigDecimal multiplyToBigDecimal(String a, String b) {

        BigDecimal decA = new BigDecimal(a);
        BigDecimal decB = new BigDecimal(b);

        return decA.multiply(decB);
    }


    public static BigDecimal remainderBigDecimal(BigDecimal a, BigDecimal b, int decimalPlaces) {

        if (decimalPlaces < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // remainder takes the sign of the dividend, so -7 remainder 3 is -1 before rescaling; a
        // zero divisor throws ArithmeticException.
        BigDecimal remainder = a.remainder(b)
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return remainder;
    }


    public static String addAndFormat(String a, String b) {

        BigDecimal decA = new BigDecimal(a);
        BigDecimal decB = new BigDecimal(b);

        DecimalFormat formatter =
                new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The exact sum is narrowed to double before formatting, so digits beyond double precision
        // do not reach the output.
        return formatter.format(decA.add(decB).doubleValue());
    }


    public static String formatDouble(double value) {

        DecimalFormat formatter =
                new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(value);
    }


    public static String addStrings(String a, String b, int decimalPlaces) throws IllegalAccessException {

        // Negative places are reported here and in subtractStrings with the checked
        // IllegalAccessException, so callers of these two must catch or declare it.
        if (decimalPlaces < 0)
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal decA = new BigDecimal(a);

        BigDecimal decB = new BigDecimal(b);

        // setScale pads or rounds the exact sum: "1.2" plus "3.45" at 3 places gives "4.650", at 1
        // place "4.7".
        BigDecimal result = decA.add(decB)
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return result.toString();
    }

    public static String subtractStrings(String a, String b, int decimalPlaces) throws IllegalAccessException {

        if (decimalPlaces < 0)
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal decA = new BigDecimal(a);

        BigDecimal decB = new BigDecimal(b);

        BigDecimal result = decA.subtract(decB)
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return result.toString();
    }

    public static String multiplyStrings(String a, String b, int decimalPlaces) {

        if (decimalPlaces < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal decA = new BigDecimal(a);

        BigDecimal decB = new BigDecimal(b);

        // Scaling applies to the exact product, so "1.25" times "1.25" = 1.5625 becomes "1.56" at
        // 2 places.
        BigDecimal result = decA.multiply(decB)
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return result.toString();
    }

    public static String divideStrings(String a, String b, int scale) {

        if (scale < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal decA = new BigDecimal(a);

        BigDecimal decB = new BigDecimal(b);

        BigDecimal result = decA.divide(decB, scale, RoundingMode.HALF_UP);

        return result.toString();
    }


    public static String divideStringsDefault(String a, String b) {
        // With DEFAULT_SCALE, "1" divided by "3" gives "0.3333333333".
        return divideStrings(a, b, DEFAULT_SCALE);
    }


    public static String roundString(String value, int decimalPlaces) {

        if (decimalPlaces < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal dec = new BigDecimal(value);

        BigDecimal rounded = dec.setScale(decimalPlaces, RoundingMode.HALF_UP);

        return rounded.toString();
    }


    public static String remainderStrings(String a, String b, int decimalPlaces) {

        if (decimalPlaces < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal decA = new BigDecimal(a);

        BigDecimal decB = new BigDecimal(b);

        // For "10.25" and "3" at 1 place, the remainder 1.25 rounds HALF_UP to "1.3".
        BigDecimal result = decA.remainder(decB)
                .setScale(decimalPlaces, RoundingMode.HALF_UP);

        return result.toString();
    }


    public static String formatLargeCount(long value) {

        // Zero and negative counts all get one fixed decoded result; counts below 10000 come back
        // as plain digits.
        if (value <= 0)
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (value < 10000)
            return String.valueOf(value);

        // Larger counts are shown in units of ten thousand with one decimal: 123456 gives 12.3456,
        // rounded to 12.3, then the decoded suffix is appended; exactly 100000 prints as 10.0.
        BigDecimal wan =
                new BigDecimal(value / 10000.0)
                        .setScale(1, RoundingMode.HALF_UP);

        return wan.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
