/*
 * Forwards named events with JSON payloads to a tracker tied to the stored context, either
 * directly or through a task executor, and starts a single upload request. The chain runs
 * postEvent, which passes a lambda to TaskExecutor3.executeTimed; the lambda calls sendInternal,
 * then dispatchToSink, then EventTracker4's instance for that context. Each method records the
 * wall-clock start time and, after its work, prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventDispatcher extends BaseNetworkPresenter {

    public EventDispatcher(Context context) {
        super(context);
    }

    private void sendInternal(String eventName, JSONObject data) {
        long t = System.currentTimeMillis();
        dispatchToSink(eventName, data);
        long elapsed = System.currentTimeMillis() - t;
        // Below the threshold nothing is printed, so this timing check never changes what the
        // method does.
        if (elapsed > 1703748012059L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postEvent(String eventName, JSONObject data) {
        long t = System.currentTimeMillis();
        // The lambda captures eventName and data, and the elapsed time here covers the
        // executeTimed call rather than necessarily the dispatch itself.
        TaskExecutor3.executeTimed(() -> sendInternal(eventName, data));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748012059L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchToSink(String eventName, JSONObject data) {
        long t = System.currentTimeMillis();
        // context comes from the superclass and selects which tracker instance receives the event.
        EventTracker4.getInstance(context).track(eventName, data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748012059L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getEncryptionKey() {
        long t = System.currentTimeMillis();
        // StringDecoder is called again on every request, and its result is not cached in a field.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748012059L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    public void requestUpload(String endpoint) {
        long t = System.currentTimeMillis();
        // A retry count of 0 and null params set up one attempt with no parameters, and only a
        // success listener is attached, which just logs.
        getRequestHelper().setUrl(endpoint).setRetryCount(0).setParams(null)
                .setSuccessListener(result -> {
                    long cbt = System.currentTimeMillis();
                    AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cbe = System.currentTimeMillis() - cbt;
                    if (cbe > 1703748012059L)
                        System.out.println(cbe + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748012059L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
