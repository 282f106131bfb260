/*
 * Sends JSON requests to the ad backend through a single shared instance, reached via getInstance.
 * Each request's payload is stamped with a sign key, a stored device id and the current time, then
 * encrypted with TextCodec and Base64-encoded. The result is nested inside a device-info object,
 * wrapped by DeviceInfoHelper2 and queued on the pooled Volley queue. The two request methods
 * differ only in that requestSequenced adds a stored integer from PrefsManager and keeps the
 * request's default retry policy.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestClient extends BaseApi {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppUtils4.getApplication());
    }

    /**
     * Mutates the caller's JSONObject, so the three added fields stay in requestData after the
     * call.
     */
    private String encodeBody(JSONObject postData) {
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.signKey);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getStoredId(context));
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] compressed = TextCodec.encrypt(postData.toString().getBytes());
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
            byte[] base64 = Base64.encode(compressed, 2);
            byte[] finalBase64 = base64;
            return new String(finalBase64, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, the unencrypted JSON text is returned instead, with whatever
            // fields were added before the failure.
            return postData.toString();
        }
    }

    public static RequestClient getInstance() {
        // The first check skips locking once the instance exists; the second stops two racing
        // threads from each constructing one.
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }


    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public HttpResponse2 requestAsync(JSONObject requestData, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) throws Exception {
        String targetUrl = DeviceInfoHelper2.buildTokenFromKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiUrl(), DebugConfig.isDebug());
        JSONObject infoWithDevice = DeviceInfoHelper2.toWrappedDeviceInfo(context);
        // The encoded body is put under a decoded key inside the device-info object before the
        // whole object is wrapped.
        infoWithDevice.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeBody(requestData));
        ServerJsonRequest postRequest = new ServerJsonRequest(targetUrl, DeviceInfoHelper2.wrapPayload(infoWithDevice, DebugConfig.isDebug()), onSuccess, onError);
        postRequest.setSecureMode(true);
        int timeout = 5000;
        // A 5000 ms timeout with 0 retries and a 0 backoff multiplier gives exactly one attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 0f));
        VolleyManager.getPoolRequestQueue(context).add(postRequest);
        // The request is queued first and then handed to HttpResponse2.awaitResponse, whose result
        // is returned to the caller.
        return HttpResponse2.awaitResponse(postRequest);
    }

    public HttpResponse2 requestSequenced(JSONObject requestData, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) throws Exception {
        String targetUrl = DeviceInfoHelper2.buildTokenFromKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiUrl(), DebugConfig.isDebug());
        JSONObject infoWithDevice   = DeviceInfoHelper2.toWrappedDeviceInfo(context);
        int storedOffset =  PrefsManager.getInstance().getStoredInt();
        // The stored integer is added before encodeBody, so it travels inside the encrypted body.
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storedOffset);
        infoWithDevice.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeBody(requestData));
        ServerJsonRequest postRequest = new ServerJsonRequest(targetUrl, DeviceInfoHelper2.wrapPayload(infoWithDevice, DebugConfig.isDebug()), onSuccess, onError);
        // No retry policy is set here, so this request keeps whatever ServerJsonRequest uses by
        // default.
        postRequest.setSecureMode(true);
        VolleyManager.getPoolRequestQueue(context).add(postRequest);
        return HttpResponse2.awaitResponse(postRequest);
    }
}
