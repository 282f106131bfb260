/*
 * Three POST helpers share BaseNetworkPresenter's builder chain. Each builds a JSON body, encrypts
 * its own path with the default key and sends the request. Only sendDeviceInfo attaches listeners.
 * The status and error reports are fire-and-forget, so neither their replies nor their failures
 * reach the caller.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ConfigManager's posts to the server: the device description (answered with the user's base config),
 * a status code and an error event. Written from ConfigManager's calls, in EventReportRequester's form;
 * the paths and keys are hidden strings.
 */
public class ApiReporter extends BaseNetworkPresenter {

    /**
     * Each of the three sends has its own path, fixed when the class loads.
     */
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String errorPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiReporter(Context context) {
        super(context);
    }

    @Override
    public String getEncryptionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void sendDeviceInfo(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        JSONObject json = SdkFacade.getConfig().getDeviceInfo();
        // A missing device description still produces a request, with an empty JSON object as the
        // body.
        getRequestHelper().setUrl(encryptWithDefaultKey(configPath)).setParams(json != null ? json : new JSONObject())
                .setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendRequest();
    }

    public void sendIntReport(int status) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestHelper().setUrl(encryptWithDefaultKey(statusPath)).setParams(json).setMethod(Request.Method.POST).build().sendRequest();
    }

    public void sendReport(int eventType, String eventInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventInfo);
        } catch (JSONException e) {
            // Both puts share one try block, so if the first put throws, the second is skipped.
            // The request still goes out, carrying only the fields put before the failure.
            e.printStackTrace();
        }
        getRequestHelper().setUrl(encryptWithDefaultKey(errorPath)).setParams(json).setMethod(Request.Method.POST).build().sendRequest();
    }
}
