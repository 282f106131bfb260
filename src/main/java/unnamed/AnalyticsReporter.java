/*
 * Builds small analytics events and hands them to SdkFacade.trackEvent. reportBoolean and
 * reportLong each put a key and a value into a two-entry JSONObject under decoded field names, and
 * reportTimed and reportAll forward to them under decoded keys. describeState maps a state code to
 * one of two decoded labels. Each method measures its own wall-clock time and prints it with a
 * decoded suffix only when it exceeds a fixed threshold. No state is kept between calls.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * A JSONException from either put is printed and swallowed, so the event is still tracked with
     * whatever entries were added before the failure.
     */
    public static void reportBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as reportBoolean, except that the value is stored as a JSON number.
     */
    public static void reportLong(String key, long value) {
        long start = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only state 1 selects the first label, and every other value, including 0 and negatives, gets
     * the second. The finally block still times the call even though the try returns directly.
     */
    public static String describeState(int state) {
        long start = System.currentTimeMillis();
        try {
            return state == 1 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards time to reportLong under a decoded key. The timing in finally runs even if
     * reportLong throws.
     */
    public static void reportTimed(boolean result, long time, int code) {
        long start = System.currentTimeMillis();
        try {
            reportLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportAll(boolean result, int code, long duration) {
        long start = System.currentTimeMillis();
        try {
            // All three values go into one concatenated info line, but only result is then tracked
            // through reportBoolean, so code and duration reach only the log.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
            reportBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
