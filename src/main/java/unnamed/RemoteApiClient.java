/*
 * Sends three kinds of POST request through the base presenter's request helper. Each builds its
 * URL with DeviceInfoUtils.joinWithTimestamp from resolveFifthMode's result, a decoded segment and
 * one of the constant paths. submitJson and fetchConfig hand the Volley response to the caller's
 * listeners. submitEvent sends a two-field body and passes responses and errors to listeners that
 * do nothing with them. getEncryptionKey overrides the base class and supplies a fixed key string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseNetworkPresenter {
    private static final String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String postUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String eventTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteApiClient(Context context) {
        super(context);
    }

    /**
     * Wraps jsonData and clientMark as two string fields of a new JSON object, instead of merging
     * jsonData's contents into the body.
     */
    public void submitJson(String jsonData, String clientMark, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clientMark);
        } catch (Exception e) {
            // A failed put is only printed. The request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        // Uses postUrl as the path constant for this request.
        String url = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFifthMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), postUrl);
        // The helper chain must end with build() before sendRequest(). The call returns at once,
        // and listener is invoked later with the JSONObject response.
        getRequestHelper()
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String decodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodedString;
    }

    public void submitEvent(String token, String eventName) {
        long startTime = System.currentTimeMillis();
        // Unlike submitJson, this request goes to configUrl.
        String url = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFifthMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), configUrl);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        } catch (JSONException e) {
        }
        getRequestHelper()
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the helper delivers a JSONObject. Any other response
                        // type would throw ClassCastException here.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011515L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reads nothing from the response, so the server's reply has no effect on the
                    // client.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011515L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011515L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(Request.Method.POST)
                .build().sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Posts to reportUrl, despite the method's name.
        String url = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFifthMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), reportUrl);
        getRequestHelper()
                .setUrl(url)
                .setParams(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
