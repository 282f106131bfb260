/*
 * Answers a yes-or-no switch and keeps the answer until the UTC day changes. checkSwitch answers
 * from the cache when it can and otherwise calls ApiService.fetchJson. A successful fetch goes
 * through onSwitchResponse, which stores the value and its time, while a failed fetch reports
 * false and stores nothing. reset clears the three cache fields, so the next check fetches again.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SwitchStateChecker implements SwitchProvider {

    private boolean loaded = false;
    private long lastUpdateTime = 0L;
    private Boolean cachedValue;

    /**
     * Reads one boolean key from the response, treating a missing key as false. It then marks the
     * cache loaded with the current time before calling back, so a later checkSwitch on the same
     * day skips the network.
     */
    private void onSwitchResponse(ResultCallback callback, JSONObject object) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            enabled = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        loaded = true;
        lastUpdateTime = System.currentTimeMillis();
        cachedValue = enabled;
        if (callback != null) {
            callback.onSuccess(enabled);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Compares the UTC day of the current time with the UTC day of the given time.
    private boolean isSameDay(long lastUpdateTime) {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both times are floored to a multiple of 86400000 ms. For example, 172800000 + 5000 and
        // 172800000 + 80000000 both floor to 172800000 and match, while 259200001 floors to
        // 259200000 and does not.
        boolean result = now - now % 86400000L == lastUpdateTime - lastUpdateTime % 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void checkSwitch(ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The cache is used only when every condition holds. A null callback always falls through
        // to a fetch, which still refreshes the cached value.
        if (loaded && cachedValue != null && lastUpdateTime > 0 && isSameDay(lastUpdateTime) && callback != null) {
            callback.onSuccess(cachedValue);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011521L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiService(SdkFacade.getContext()).fetchJson(object -> onSwitchResponse(callback, object),
                e -> {
                    long st2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess(Boolean.FALSE);
                    }
                    long et2 = System.currentTimeMillis() - st2;
                    if (et2 > 1703748011521L) {
                        System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long startTime = System.currentTimeMillis();
        loaded = false;
        lastUpdateTime = 0L;
        cachedValue = null;
        ReportHelper.sendReportWithDeviceId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
