/*
 * Turns the trailing hex characters of an ID into small check numbers and builds strings around
 * them. checkDigit folds the last three characters into 1 to 100, hexCharDigit maps one character
 * to 1 to 8, and the other methods apply these rules to a given ID, the stored ID, or a block of
 * 41 numbers.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 处理 ID 校验位计算、token 生成等逻辑。
 */
public class ChecksumUtils {

    /**
     * 默认的无效值
     */
    public static final int INVALID_VALUE = -1;

    /**
     * 尾部token构造
     */
    public static String makeToken(String id) {
        // Joins the last-character digit, a decoded separator and the three-character check digit.
        return lastCharDigit(id) + StringDecoder.decode(new byte[]{},new byte[]{}) + checkDigit(id);
    }

    public static int checkDigit(String id) {

        try {
            if (TextUtils.isEmpty(id) || id.length() < 3) {
                return 1;
            }

            char thirdLast = id.charAt(id.length() - 3);
            char secondLast = id.charAt(id.length() - 2);
            char last = id.charAt(id.length() - 1);

            int high = hexDigitValue(thirdLast);
            int middle = hexDigitValue(secondLast);
            int low = hexDigitValue(last);

            int value = high * 256 + middle * 16 + low;
            // The three digits give 0 to 4095, so the result runs 1 to 100; for "abc",
            // 10*256+11*16+12 = 2748 and 2748/41+1 = 68.
            return value / 41 + 1;
        } catch (Exception e) {

        }

        return 1;
    }

    public static int hexDigitValue(char c) {
        int value;
        // From 'a' up, 87 is subtracted so 'a' is 10; digit chars keep their code, and since '0'
        // is 48, '0'..'9' give 0..9 mod 16.
        if (c >= 'a') {
            value = c - 87;
        } else {
            value = c;
        }

        try {
            return value % 16;
        } catch (Exception e) {

        }
        return 1;
    }

    public static int hexCharDigit(char c) {
        int value;
        if (c >= 'a') {
            value = c - 87;
        } else {
            value = c;
        }

        try {
            // Folds the value into 1 to 8; for 'c', 12 % 8 + 1 = 5.
            return value % 8 + 1;
        } catch (Exception e) {

        }
        return 1;
    }

    /**
     * 在指定分组的 41 个数中找到尾位校验值匹配的十六进制串，拼接在当前时间戳之后
     */
    public static String generateTimestampedId(String source) {
        String result = "";
        try {

            String[] parts = source.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            int targetDigit = Integer.parseInt(parts[0]);
            int group = Integer.parseInt(parts[1]);
            // Group g covers (g-1)*41 to (g-1)*41+40, so group 2 scans 41..81; the first match is
            // appended to the current millis, and no match gives an empty string.
            int start = (group - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hex = Integer.toHexString(i);
                char lastChar = hex.charAt(hex.length() - 1);
                int digit = hexCharDigit(lastChar);
                if (digit == targetDigit) {
                    return System.currentTimeMillis() + hex;
                }

            }

            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public static int currentCheckDigit() {
        String storedId = DeviceInfoHelper2.getStoredId(AppUtils4.getApplication());
        if (TextUtils.isEmpty(storedId) || storedId.length() < 1) {
            return INVALID_VALUE;
        }

        return hexCharDigit(storedId.charAt(storedId.length() - 1));

    }

    /**
     * 尾部最后1位
     */
    public static int lastCharDigit(String id) {

        if (TextUtils.isEmpty(id) || id.length() < 1) {
            // An empty id yields 777, outside the 1 to 8 range.
            return 7 + 770;
        }

        return hexCharDigit(id.charAt(id.length() - 1));

    }

    public static boolean containsCurrentDigit(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return false;
        }

        String current = String.valueOf(currentCheckDigit());

        try {
            String[] split = digits.split(StringDecoder.decode(new byte[]{},new byte[]{}));

            for (String part : split) {
                if (current.equals(part)) {
                    return true;
                }
            }

        } catch (Exception e) {

        }

        return false;
    }

}
