/*
 * Runnable that reports one event. run skips negative timestamps; otherwise reportEvent puts the
 * timestamp and code into a JSONObject under decoded keys, logs them through AppLogger and passes
 * the object to the EventTracker singleton. Both methods time themselves in wall-clock
 * milliseconds and print the cost only above a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long timestamp;
    private final int code;

    public ReportTask(long timestamp, int code) {
        this.timestamp = timestamp;
        this.code = code;
    }
    private void reportEvent() {

        long thread_start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException here skips both logging and tracking, and it is printed, not rethrown.
        try{
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + code );

            EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long thread_end = System.currentTimeMillis();
        long thread_cost = thread_end - thread_start;
        if (thread_cost > 1703748011816L){
            System.out.println( thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void run() {
        long run_start = System.currentTimeMillis();
        // Zero is reported; only negative timestamps are skipped.
        if (timestamp >= 0){
            reportEvent();
        }
        long run_end = System.currentTimeMillis();
        long run_cost = run_end - run_start;
        if (run_cost > 1703748011816L){
            System.out.println( run_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
