package unnamed;

import com.yao.guang.convert.Convert;

/**
 * Returns Convert.convert's result unchanged, timing the call and printing the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
public class TimedStringConverter {

    public static String convert(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = Convert.convert(str);
        long elapsestTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsestTime > 1703748012071L) {
            System.out.println(elapsestTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
