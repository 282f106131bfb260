/*
 * Sends a POST request whose JSON body holds the caller's data under one decoded key, using the
 * request builder inherited from BaseNetworkPresenter. The URL comes from encryptWithDefaultKey
 * applied to a decoded string. The class overrides getEncryptionKey and getKey, and getKey chooses
 * between two decoded values by the SDK environment. Results go to the success and error listeners
 * the caller passes in.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class LoginRequester extends BaseNetworkPresenter {

    public LoginRequester(Context context) {
        super(context);
    }

    /**
     * Any exception thrown while building or sending the request is printed and swallowed, so the
     * caller never sees it.
     */
    public void postJsonRequest(String data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        // The URL is computed before the try, so an exception from encryptWithDefaultKey
        // propagates to the caller and skips both the catch and the timing check.
        String url = encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            getRequestHelper().setUrl(url)
                    .setParams(requestParams)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build().sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getEncryptionKey() {
        long start = System.currentTimeMillis();
        try {
            // Returns the same decoded value on every call.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getKey() {
        long start = System.currentTimeMillis();
        try {
            // Environment 0 selects the first decoded value, and any other environment value
            // selects the second.
            if (SdkFacade.getConfig().getEnvironment() == 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
