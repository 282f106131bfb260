/*
 * Sends POST requests for event reports, home ads, ad settings and a list of key/value pairs to
 * four fixed server paths held as decoded static strings. Each request method turns its path into
 * a URL through encryptWithAltKey, which combines a mode from DeviceInfoUtils, this class's key
 * from getEncryptionKey and the path. The request goes out through the builder from
 * getRequestHelper, which is given the URL, an optional JSON body, the caller's two listeners and
 * POST, then built and sent. Results come back only through those listeners, and no method returns
 * or stores them.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReportRequester extends BaseNetworkPresenter {

    /**
     * Path for reportEvent. The three static paths below serve fetchHomeAds, fetchAdSettings and
     * postMapParams, in that order. Each is decoded once when the class loads and is shared by all
     * instances.
     */
    private static final String reportPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String homePath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String settingsPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String listPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public EventReportRequester(Context context) {
        super(context);
    }

    /**
     * Puts the four string arguments into one JSON object, each under its own decoded field name,
     * and posts it to the report path. The method returns once the request is handed off, and the
     * answer or failure reaches successCallback or errorListener.
     */
    public void reportEvent(String key, String key1, String key2, String key3, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A failed put is only logged, so the request is still sent with the fields added before
        // the failure.
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), key);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), key1);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), key2);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), key3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getRequestHelper().setUrl(encryptWithAltKey(reportPath)).setParams(json).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * This key feeds into every URL that encryptWithAltKey builds for this class. It is decoded
     * again on each call and is not cached.
     */
    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Passes the mode from resolveFifthMode, the key from getEncryptionKey and the input to
     * DeviceInfoUtils.joinWithTimestamp, and returns that result as the request URL.
     */
    @Override
    public String encryptWithAltKey(String input) {
        long startTime = System.currentTimeMillis();
        String encryptedResult = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFifthMode(), getEncryptionKey(), input);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return encryptedResult;
    }

    /**
     * Posts to the home path with the body set to null, so only the URL and the listeners matter.
     */
    public void fetchHomeAds(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        getRequestHelper().setUrl(encryptWithAltKey(homePath)).setParams(null).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Same as fetchHomeAds except for the path.
     */
    public void fetchAdSettings(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        getRequestHelper().setUrl(encryptWithAltKey(settingsPath)).setParams(null).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Turns each map entry into a JSON object with one decoded field for the key and one for the
     * value, and posts the array through setParamsArray. For example, entries a→1 and b→2 become
     * two objects in the map's iteration order. An empty map sends an empty array, and a null map
     * throws before any request is built.
     */
    public void postMapParams(Map<String, String> params, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getKey());
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even if a put failed, so the array has one element per entry,
            // possibly with fields missing.
            jsonArray.put(jsonObject);
        }
        getRequestHelper().setUrl(encryptWithAltKey(listPath)).setParamsArray(jsonArray).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1703748011911L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
