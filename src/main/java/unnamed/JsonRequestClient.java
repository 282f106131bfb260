/*
 * Sends JSON POST requests through JsonRequestFactory. Callers pass either JSON text or nothing,
 * which becomes an empty object, and the request is built and sent at once with their success and
 * error listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts JSON to an address its caller gives (RemoteConfigLoader's config requests). */
public class JsonRequestClient extends BaseNetworkPresenter {

    public JsonRequestClient(Context context) {
        super(context);
    }

    /** Posts data (a JSON object's text) to url. */
    public void postRequestWithPair(String url, String data,
                                    Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        JSONObject jsonBody;
        try {
            // Null data posts {}. Text that is not valid JSON is never sent; its parse error goes
            // to errorListener as a VolleyError, or is dropped if that listener is null.
            jsonBody = data == null ? new JSONObject() : new JSONObject(data);
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
            return;
        }
        send(url, jsonBody, successListener, errorListener);
    }

    /** Posts an empty JSON object to url. */
    public void postRequest(String url,
                            Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
        send(url, new JSONObject(), successListener, errorListener);
    }

    private void send(String url, JSONObject jsonBody,
                      Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        // Both public methods end here, so every request is a POST with the body passed as params.
        JsonRequestFactory request = JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setSuccessCallback(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build();
        request.send();
    }

    @Override
    public String getEncryptionKey() {
        // Returns the StringDecoder result each time it is called; the base presenter decides how
        // the key is used.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
