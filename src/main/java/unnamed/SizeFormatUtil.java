/*
 * Static helpers that turn numbers into display strings. Byte sizes are scaled by powers of 1024
 * and rounded half-up, and other values get fixed-pattern formatting or rounding to one decimal.
 * The class also finds an array maximum and checks whether a string is all digits.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 文件大小格式化工具类，用于将字节数转换为可读的文件大小格式
 */
public class SizeFormatUtil {
    /**
     * 按固定格式格式化数值
     *
     * @param ratio 数值
     * @return 格式化后的字符串
     */
    public static String formatFixed(double ratio) {
        // The format pattern comes from lIIl.iIiil1; String.format uses the default locale, so the
        // decimal separator can differ between devices.
        return String.format(lIIl.iIiil1(new byte[]{}, new byte[]{}), ratio);
    }

    /**
     * 格式化字节大小为可读字符串
     *
     * @param size          字节大小
     * @param decimalPlaces 小数位数
     * @return 格式化后的字节大小字符串
     */
    public static String formatSize(double size, int decimalPlaces) {
        // 转换为KB
        double kb = size / 1024;
        if (kb < 1) {
            // Below 1024 the raw double is appended without rounding, so 512 gives "512.0" before
            // the unit text; negative sizes also end up here.
            return size + lIIl.iIiil1(new byte[]{}, new byte[]{});
        }

        // 转换为MB
        double mb = kb / 1024;
        if (mb < 1) {
            // Rounding Double.toString's decimal form keeps HALF_UP on the printed digits: 1536
            // bytes gives kb 1.5, and with two places "1.50".
            return new BigDecimal(Double.toString(kb)).setScale(
                    decimalPlaces,
                    BigDecimal.ROUND_HALF_UP
            ).toPlainString() + lIIl.iIiil1(new byte[]{}, new byte[]{});
        }

        // 转换为GB
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(
                    decimalPlaces,
                    BigDecimal.ROUND_HALF_UP
            ).toPlainString() + lIIl.iIiil1(new byte[]{}, new byte[]{});
        }

        // 转换为TB
        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(
                    decimalPlaces,
                    BigDecimal.ROUND_HALF_UP
            ).toPlainString() + lIIl.iIiil1(new byte[]{}, new byte[]{});
        }

        // Values of 1024 or more of this last unit stay in it; for example, 2^50 bytes gives tb
        // 1024 and, with two places, "1024.00".
        return new BigDecimal(Double.toString(tb)).setScale(
                decimalPlaces,
                BigDecimal.ROUND_HALF_UP
        ).toPlainString() + lIIl.iIiil1(new byte[]{}, new byte[]{});
    }

    /**
     * 四舍五入保留一位小数
     */
    public static double roundToOneDecimal(double value) {
        // Ties round away from zero on the decimal string, so 2.25 becomes 2.3 and -2.25 becomes
        // -2.3.
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 返回数组中的最大值
     */
    public static int maxOf(int[] values) {
        // An empty array throws ArrayIndexOutOfBoundsException and a null array throws
        // NullPointerException; for {3, 9, 4} the loop returns 9.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 按固定格式格式化数值
     */
    public static String formatGrouped(double value) {
        // Pattern comes from lIIl.iIiil1, formatted with the default locale as in formatFixed.
        return String.format(lIIl.iIiil1(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 判断字符串是否为纯数字
     *
     * @param str 需要检查的字符串
     * @return true如果是纯数字，false否则
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // An empty string skips the loop and returns true; Character.isDigit also accepts
        // non-ASCII digits, while signs and decimal points return false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 按固定格式格式化数值
     *
     * @param value 需要格式化的原始数值
     * @return 格式化后的字符串
     */
    public static String formatCompact(double value) {
        // Pattern comes from lIIl.iIiil1; the result depends only on that pattern and the default
        // locale.
        return String.format(lIIl.iIiil1(new byte[]{}, new byte[]{}), value);
    }
}
