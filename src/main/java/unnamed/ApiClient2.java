/*
 * A lazily created singleton that sends one POST per call. The URL is encrypted with the
 * presenter's default key. The MatchResult is serialized by fastjson and re-parsed as an org.json
 * object to form the body. The caller's Volley listeners hear the reply.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reports an AB-test hit (RequestDeduper): the MatchResult as the JSON body of a POST to its path
 * (a hidden string), built like NetworkRequester's.
 */
public class ApiClient2 extends BaseNetworkPresenter {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile ApiClient2 instance;

    private ApiClient2(Context context) {
        super(context);
    }

    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    // Built on the application from SdkFacade rather than on a caller's context,
                    // so the singleton holds the application context.
                    instance = new ApiClient2(SdkFacade.getApplication());
                }
            }
        }
        return instance;
    }

    public void requestConfig(MatchResult match,
                              Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {
        try {
            JsonRequestFactory request = JsonRequestFactory.newBuilder(context)
                    .setUrl(encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setParams(new JSONObject(JSON.toJSONString(match)))
                    .setSuccessCallback(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build();
            request.send();
        } catch (Exception e) {
            AppLogger.logException(LOG_TAG, e);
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
