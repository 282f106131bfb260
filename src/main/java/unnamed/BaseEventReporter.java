/*
 * Sends JSON events as POST requests through Volley and keeps a per-instance EventBatcher for
 * named events. Named events and flushes go to the batcher, while track(JSONObject) sends one
 * event at once, using the URL that a subclass supplies through getEventName. Every request starts
 * in createRequest, whose cache listener feeds cached JSON back into the same batcher through
 * getQueue, so the batcher and the request path share one queue. Success and failure are only
 * logged, and neither changes any state. Each method times its own body and prints the elapsed
 * time only when it passes a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

public abstract class BaseEventReporter
        extends BaseNetworkPresenter
        implements AppConfig4, EventSink {

    /**
     * Created once in the constructor and never replaced. Inner listeners reach it through
     * getQueue.
     */
    private final EventBatcher queue;

    /**
     * The batcher receives this reporter while the object is still being built, before any
     * subclass constructor runs. If the batcher calls back into the reporter during its own
     * construction, subclass state is not yet set up.
     */
    public BaseEventReporter(Context context) {
        super(context);
        queue = new EventBatcher(this);
    }

    /**
     * Static accessor that takes the instance explicitly. The anonymous cache listener in
     * createRequest uses it to reach the private queue.
     */
    public static EventBatcher getQueue(BaseEventReporter instance) {
        long startTime = System.currentTimeMillis();
        EventBatcher result = instance.queue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012063L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the event at once instead of queueing it. The event becomes the request parameters and
     * getEventName supplies the URL. The builder comes from createRequest and carries its cache
     * listener, so a cached response for this request is also added to the queue.
     */
    @Override
    public void track(JSONObject event) {
        long startTime = System.currentTimeMillis();
        createRequest()
                .setUrl(getEventName())
                .setParams(event)
                .setMethod(Request.Method.POST)
                .setResponseListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        long innerStartTime = System.currentTimeMillis();
                        // The response is cast to JSONObject, so any other type throws
                        // ClassCastException inside the listener.
                        handleResponse((JSONObject) data);
                        long innerDuration = System.currentTimeMillis() - innerStartTime;
                        if (innerDuration > 1703748012062L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject data) {
                        long handleStartTime = System.currentTimeMillis();
                        // Only logs: the response body is neither read nor stored.
                        AppLogger.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long handleDuration = System.currentTimeMillis() - handleStartTime;
                        if (handleDuration > 1703748012062L) {
                            System.out.println(handleDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long errorStartTime = System.currentTimeMillis();
                        // The error message is appended to the log text. If getMessage returns
                        // null, string concatenation writes "null".
                        AppLogger.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long errorDuration = System.currentTimeMillis() - errorStartTime;
                        if (errorDuration > 1703748012062L) {
                            System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .sendRequest();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        queue.flush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void track(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        queue.track(eventName, data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every request built by this reporter starts here. The builder gets the inherited context and
     * a cache listener that pushes cached JSON into the queue. Callers add the URL, params, method
     * and listeners before build.
     */
    public final CachedJsonRequest.Builder createRequest() {
        long startTime = System.currentTimeMillis();
        // Built on the field inherited from the base presenter
        CachedJsonRequest.Builder builder = new CachedJsonRequest.Builder(context)
                .setCacheListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        long innerStartTime = System.currentTimeMillis();
                        addToQueue((JSONObject) data);
                        long innerDuration = System.currentTimeMillis() - innerStartTime;
                        if (innerDuration > 1703748012063L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void addToQueue(JSONObject data) {
                        long innerStartTime = System.currentTimeMillis();
                        // Passes the outer instance to getQueue, which gives the same batcher that
                        // track(String, JSONObject) and flush use.
                        getQueue(BaseEventReporter.this).addEvent(data);
                        long innerDuration = System.currentTimeMillis() - innerStartTime;
                        if (innerDuration > 1703748012063L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Supplied by subclasses and passed to setUrl in track(JSONObject), so it acts as the request
     * URL.
     */
    public abstract String getEventName();
}
