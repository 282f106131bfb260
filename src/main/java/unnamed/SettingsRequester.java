/*
 * Requests settings from the server, with GET through fetchSettings and with POST through
 * fetchSettingsAlt. Each method decodes its URL locally and passes it through the inherited
 * encryptWithToken. Neither sets a request body. Both pass the caller's listeners to the
 * getRequestHelper builder and send the request. getEncryptionKey overrides the base class and
 * returns this class's own decoded key.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class SettingsRequester extends BaseNetworkPresenter {
    private final String apiPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public SettingsRequester(Context context) {
        super(context);
    }

    /**
     * Decodes the target URL on each call, converts it with encryptWithToken and sends a GET. The
     * response or error reaches only the given listeners.
     */
    public void fetchSettings(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String encryptedUrl = encryptWithToken(url);
        getRequestHelper().setUrl(encryptedUrl).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.GET).build().sendRequest();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011546L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Decoded again on every call and not cached.
     */
    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011546L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Works like fetchSettings but with its own decoded URL and POST instead of GET.
     */
    public void fetchSettingsAlt(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String encryptedUrl = encryptWithToken(url);
        getRequestHelper().setUrl(encryptedUrl).setSuccessListener(successCallback).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendRequest();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011546L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
