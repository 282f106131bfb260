/*
 * Posts a JSON object through the request helper inherited from BaseNetworkPresenter, using a URL
 * produced by encryptWithKey from two decoded strings and allowing one retry; the sendRequest
 * overload does no work.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonPostRequest2 extends BaseNetworkPresenter {

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostRequest2(Context context) {
        super(context);
    }

    public void sendRequest(int method, String apiPath, String appToken, String payload, String requestId,
                            Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        // Intentionally does nothing.
    }

    @Override
    public String getEncryptionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each call builds a new request: the encrypted value becomes the URL, the json argument
     * becomes the body, and both listeners are passed through unchanged.
     */
    public void postJson(@NonNull JSONObject json, Response.Listener<JSONObject> onSuccess,
                         Response.ErrorListener onError) {
        String nonce = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        getRequestHelper()
                .setUrl(nonce)
                .setParams(json)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .build()
                .sendRequest();
    }
}
