/*
 * Lazily creates one process-wide manager around a JsonApiClient and uses it to send requests.
 * requestCloudData posts a RequestEvent with status 1 on the default EventBus before sending. It
 * then posts status 2 from the success callback or 3 from the error callback, so subscribers can
 * follow a request through start, success and failure. sendRequest passes an event name and
 * parameters straight to the client and posts no events. Every public method and both callbacks
 * time themselves and print when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudRequestManager {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static CloudRequestManager instance;

    /**
     * Keeping the application context rather than the caller's context means the long-lived
     * singleton does not hold a shorter-lived context.
     */
    private Context appContext;
    private JsonApiClient apiSender;

    private CloudRequestManager(Context context) {
        appContext = context.getApplicationContext();
        apiSender = new JsonApiClient(context);
    }

    /**
     * The context is used only by the call that creates the instance. Later calls return the
     * existing manager and ignore their argument.
     */
    public static CloudRequestManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (CloudRequestManager.class) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (instance == null) {
                        instance = new CloudRequestManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011557L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestCloudData(String data) {
        long start = System.currentTimeMillis();
        // Status 1 is posted before the JSON is built. If building fails, subscribers see a start
        // event that is never followed by 2 or 3.
        RequestEvent requestEvent = new RequestEvent(1);
        EventBus.getDefault().post(requestEvent);
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            apiSender.postJson(jsonData, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long start = System.currentTimeMillis();
                    try {
                        // The success callback reports status 2, whatever the response body
                        // contains.
                        RequestEvent requestEvent = new RequestEvent(2);
                        EventBus.getDefault().post(requestEvent);
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703748011557L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    try {
                        // The error callback reports status 3 for any VolleyError.
                        RequestEvent requestEvent = new RequestEvent(3);
                        EventBus.getDefault().post(requestEvent);
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703748011557L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // A failure to build the payload is logged and printed, and postJson is never reached,
            // so no request is sent.
            AppLogger.logException(LOG_TAG, e);
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011557L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void sendRequest(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        try {
            apiSender.sendEvent(eventName, params);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011557L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
