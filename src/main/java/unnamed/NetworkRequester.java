/*
 * Sends three POST requests of the answer app's account API, one per public method, each with an
 * empty JSON body. Each method hands its path to post, which encrypts it with
 * encryptWithDefaultKey from BaseNetworkPresenter, builds the request through JsonRequestFactory
 * and sends it. Results come back only on the listeners the caller passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The answer app's account API (UserAccountManager, AlipayAuthHelper): Alipay sign-in info, the app
 * config and the user info, each a POST to its own path (hidden strings), built like ApiService's.
 */
public class NetworkRequester extends BaseNetworkPresenter {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile NetworkRequester instance;

    private NetworkRequester(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the volatile field makes the first caller, on any thread, create
     * the single instance, bound to AppUtils4's application rather than to a caller's context.
     */
    public static NetworkRequester getInstance() {
        if (instance == null) {
            synchronized (NetworkRequester.class) {
                if (instance == null) {
                    instance = new NetworkRequester(AppUtils4.getApplication());
                }
            }
        }
        return instance;
    }

    public void requestAuthInfo(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), successListener, errorListener);
    }

    public void fetchConfig(Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), successListener, errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), successListener, errorListener);
    }

    /**
     * Every request shares this path: same empty params, POST method and listeners, with only the
     * encrypted path differing.
     */
    private void post(String path,
                      Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        // Any exception while building or sending is logged and handed to the error listener as a
        // VolleyError, so a caller sees a single failure path.
        try {
            JsonRequestFactory request = JsonRequestFactory.newBuilder(context)
                    .setUrl(encryptWithDefaultKey(path))
                    .setParams(new JSONObject())
                    .setSuccessCallback(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build();
            request.send();
        } catch (Exception e) {
            AppLogger.logException(LOG_TAG, e);
            // With a null error listener a failure is only logged.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    @Override
    public String getEncryptionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
