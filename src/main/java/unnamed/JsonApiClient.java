package unnamed;

import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient extends BaseNetworkPresenter {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient(Context context) {
        super(context);
    }

    /**
     * Sends a JSON request wrapping the given parameters.
     *
     * @param params   The JSON object containing the request parameters.
     * @param success  The callback to handle successful responses.
     * @param error    The listener to handle error responses.
     */
    public void postJson(JSONObject params,
                         Response.Listener<JSONObject> success,
                         Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        String fullUrl = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

            getRequestHelper()
                    .setUrl(fullUrl)
                    .setParams(requestBody)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1))
                    .build()
                    .sendRequest();
        } catch (JSONException ex) {
            AppLogger.logException(logTag, ex);
            ex.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration>1703748011558L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes an event to the event tracker.
     *
     * @param eventName The name of the event.
     * @param params    The parameters associated with the event.
     */
    public void sendEvent(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        EventTracker4.getInstance(context).track(eventName, params);
        long duration = System.currentTimeMillis() - start;
        if (duration>1703748011558L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fixed string this client supplies to its base class.
     *
     * @return The decoded string.
     */
    @Override
    public String getEncryptionKey() {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration>1703748011558L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
