/*
 * Holds static helpers, with no shared state, that turn doubles into text, scale byte-like sizes,
 * round, find a maximum and test digit strings. Three methods pass a double to String.format with
 * a pattern from StringDecoder.decode. formatSize divides by 1024 up to four times and rounds half
 * up through BigDecimal. Each method notes the start time and, before each normal return, prints
 * the elapsed milliseconds plus decoded text only if they exceed a fixed threshold.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数值格式化、单位换算、数字判断工具类
 *
 * <p>提供主要功能：</p>
 * <ul>
 *     <li>按格式串输出 double 值</li>
 *     <li>大小按 1024 进制逐级换算并格式化</li>
 *     <li>数值四舍五入：BigDecimal 舍入处理</li>
 *     <li>最大值获取：遍历比较找出数组最大值</li>
 *     <li>判断字符串是否全部由数字组成</li>
 * </ul>
 */
public class NumberFormatter {
    /**
     * 按格式串格式化 double 值
     */
    public static String formatDouble(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * 按 1024 进制逐级换算大小并格式化，dec 为保留的小数位数
     */
    public static String formatSize(double fileS, int dec) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each level divides the one before by 1024, and the first level below 1 picks the value
        // to return. For example, 1,572,864 gives kb 1536, mb 1.5 and gb about 0.0015, so mb is
        // returned; with dec 2 it becomes "1.50".
        double kb = (fileS / 1024.0);
        // Below 1024, and for any negative input, the raw double is concatenated without rounding
        // and dec is ignored, so 512 gives "512.0" before the suffix.
        if (kb < 1.0) {
            String result = fileS + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double mb = (kb / 1024.0);
        if (mb < 1.0) {
            // Going through Double.toString keeps the shortest decimal form, so 1.005 rounds to
            // 1.01 at two places, where new BigDecimal(double) would give 1.00. toPlainString
            // keeps exponent notation out of the text.
            final BigDecimal bigDecimalValue = new BigDecimal(Double.toString(kb));
            String result = bigDecimalValue.setScale(dec, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double gb = (mb / 1024.0);
        if (gb < 1.0) {
            final BigDecimal bigDecimalValue = new BigDecimal(Double.toString(mb));
            String result = bigDecimalValue.setScale(dec, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double tb = (gb / 1024.0);
        if (tb < 1.0) {
            final BigDecimal bigDecimalValue = new BigDecimal(Double.toString(gb));
            String result = bigDecimalValue.setScale(dec, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // There is no unit above this level, so 1024 TB and more stay here; 2^50 gives 1024.
            String result = new BigDecimal(Double.toString(tb)).setScale(dec, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 四舍五入保留一位小数
     */
    public static double roundToOneDecimal(double mEach) {
        long currentTimeMillis = System.currentTimeMillis();
        // Half-up works on the decimal text and rounds halves away from zero: 2.25 becomes 2.3 and
        // -2.25 becomes -2.3. NaN or infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        double result = new BigDecimal(Double.toString(mEach)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取数组最大值
     */
    public static int maxOf(int[] rotationArray) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reading index 0 first means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException.
        int max = rotationArray[0];
        for (int value : rotationArray) {
            if (value > max) {
                max = value;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 格式化Double值
     */
    public static String formatDoubleText(double doubleVal) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleVal);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否为数字字符串
     */
    public static boolean isNumeric(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null is rejected, but an empty string skips the loop and returns true.
        if (value == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748011807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit also accepts digits from other Unicode scripts and rejects signs
            // and points, so "-1" and "1.5" return false.
            if (!Character.isDigit(value.charAt(i))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748011807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Follows the same steps as formatDouble, with a separately decoded pattern.
     */
    public static String formatValue(double mRadio) {long currentTimeMillis = System.currentTimeMillis();String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mRadio);long elapsed = System.currentTimeMillis() - currentTimeMillis;if (elapsed > 1703748011807L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}
}
