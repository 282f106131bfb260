/*
 * Sends a POST request with an empty JSON body through JsonRequestFactory and hands the outcome to
 * caller-supplied Volley listeners. It also supplies the two key strings that the
 * BaseNetworkPresenter superclass reads through overridden getters. fetchJson uses as its URL the
 * result of the inherited encryptWithDefaultKey applied to a decoded string. Each method times
 * itself and prints the elapsed milliseconds with a decoded suffix only when that time exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiService extends BaseNetworkPresenter {

    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiService(Context context) {
        super(context);
    }

    /**
     * Results reach the caller only through the two listeners, since the method returns nothing.
     * Exceptions thrown while building or sending are logged and turned into a VolleyError for
     * errorListener, so setup failures look like request failures. A null errorListener means such
     * failures are only logged.
     */
    public void fetchJson(
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();

        String encryptedValueToken = encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonBody = new JSONObject();

            // DefaultRetryPolicy(30000, 1, 1f) allows one retry, and Volley grows the timeout by
            // timeout × multiplier, so the retry waits up to 60 000 ms.
            JsonRequestFactory request = JsonRequestFactory.newBuilder(context)
                    .setUrl(encryptedValueToken)
                    .setParams(jsonBody)
                    .setSuccessCallback(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1f))
                    .build();

            request.send();

        } catch (Exception e) {
            AppLogger.logException(LOG_TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        // Placed after the try/catch so it runs on both the success and the failure path, timing
        // everything this method did before returning.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = DeviceInfoUtils.resolveFifthMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
