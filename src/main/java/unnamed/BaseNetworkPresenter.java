/*
 * Base for network presenters. It holds the application context and a pooled Volley request queue,
 * and builds GET and POST model requests through RequestHelper. Each encryptWith* helper passes
 * three values to DeviceInfoUtils.joinWithTimestamp: a resolved mode string or key, the subclass
 * key from getEncryptionKey, and the text. Subclasses supply only getEncryptionKey. release
 * cancels every queued request and clears both fields, so it should be the last call on an
 * instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkPresenter {
    /**
     * Shared pool queue from VolleyManager; set to null by release.
     */
    public RequestQueue requestQueue;
    /**
     * Set to the application context in the constructor, so the presenter does not keep a
     * shorter-lived context such as an Activity alive; null after release.
     */
    public Context context;

    public BaseNetworkPresenter(Context context) {
        // A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
        requestQueue = VolleyManager.getPoolRequestQueue(this.context);
    }

    /**
     * Joins getKey() (the third-mode string), the text and the given key, in that order, through
     * joinWithTimestamp.
     */
    public String encryptWithKey(String textToEncrypt, String publicKey) {
        long startTime = System.currentTimeMillis();
        String joinWithTimestamp = DeviceInfoUtils.joinWithTimestamp(getKey(), textToEncrypt, publicKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return joinWithTimestamp;
    }

    /**
     * Returns a new builder on each call, bound to this presenter's context and queue. After
     * release both are null, so a builder created then gets nulls.
     */
    public ApiRequest.RequestBuilder2 getRequestHelper() {
        long startTime = System.currentTimeMillis();
        ApiRequest.RequestBuilder2 requestBuilder2 = ApiRequest.RequestBuilder2.create(context, requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requestBuilder2;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // The filter accepts every request, so all pending requests in the queue are cancelled
            // whatever their tag.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            });
            // Clearing the reference lets the null check skip cancellation on a second release
            // call.
            requestQueue = null;
        }

        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract String getEncryptionKey();

    /**
     * Method code 1 is Volley's Request.Method.POST; the presenter itself is passed to
     * RequestHelper.requestModel along with the tag, URL, model class and both callbacks.
     */
    public <T extends BaseModel> void postRequest(Object tag, String url, Class<T> clazz,
                                                  @Nullable ResponseCallback<JSONObject> successCallback,
                                                  @NonNull ResponseCallback<ResponseWrapper<T>> errorCallback) {
        long startTime = System.currentTimeMillis();
        RequestHelper.requestModel(this, tag, 1, url, clazz, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the fifth-mode string as the first join argument, then the subclass key, then the text.
     */
    public String encryptWithToken(String textToEncrypt) {
        long startTime = System.currentTimeMillis();
        String joinWithTimestamp = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFifthMode(), getEncryptionKey(), textToEncrypt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return joinWithTimestamp;
    }

    /**
     * Passes the subclass key as textToEncrypt and the text as publicKey. joinWithTimestamp
     * therefore receives getKey(), the subclass key, then the text, which is the same order the
     * other encryptWith* helpers use.
     */
    public String encryptWithDefaultKey(String textToEncrypt) {
        long startTime = System.currentTimeMillis();
        String encryptWithKey = encryptWithKey(getEncryptionKey(), textToEncrypt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encryptWithKey;
    }

    /**
     * Not the subclass key: returns DeviceInfoUtils.resolveThirdMode(), which encryptWithKey uses
     * as the first join argument.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String resolveThirdMode = DeviceInfoUtils.resolveThirdMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolveThirdMode;
    }

    /**
     * Same pattern as encryptWithToken, but with the second-mode string first.
     */
    public String encryptWithAltKey(String textToEncrypt) {
        long startTime = System.currentTimeMillis();
        String joinWithTimestamp = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSecondMode(), getEncryptionKey(), textToEncrypt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return joinWithTimestamp;
    }

    /**
     * Same pattern, with the fourth-mode string first.
     */
    public String encryptWithSecret(String textToEncrypt) {
        long startTime = System.currentTimeMillis();
        String joinWithTimestamp = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveFourthMode(), getEncryptionKey(), textToEncrypt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return joinWithTimestamp;
    }

    /**
     * Gives the runtime subclass's simple name, not BaseNetworkPresenter, because getClass()
     * resolves on the actual instance.
     */
    public String getClassName() {
        long startTime = System.currentTimeMillis();
        String simpleName = this.getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleName;
    }

    /**
     * Same as postRequest, but with Request.Method.GET.
     */
    public <T extends BaseModel> void getRequest(Object tag, String url, Class<T> clazz,
                                                 @Nullable ResponseCallback<JSONObject> successCallback,
                                                 @NonNull ResponseCallback<ResponseWrapper<T>> errorCallback) {
        long startTime = System.currentTimeMillis();
        RequestHelper.requestModel(this, tag, Request.Method.GET, url, clazz, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012190L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
