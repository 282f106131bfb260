/*
 * Builds JSON POST bodies for three kinds of upload and sends them through the request builder
 * inherited from BaseNetworkPresenter. Each public method gets its URL by passing a decoded path
 * to encryptWithToken. It then wraps the caller's JSONObject in a new request object under decoded
 * field names and hands URL, body, a 15-second retry policy and the caller's listeners to
 * getRequestHelper(). postEvent alone encrypts the body with StringCipher; postFlagged adds a true
 * flag beside the plain body, and postJson sends the plain body alone. Results arrive only through
 * the supplied Volley listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 格式的网络请求
 */
public class JsonRequestSender extends BaseNetworkPresenter {

    /**
     * Log tag that all three send methods pass to AppLogger.debugChunked; it is decoded once when
     * the class loads.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    public JsonRequestSender(Context context) {
        super(context);
    }

    /**
     * Supplies the key the base presenter asks for as a string decoded on every call; nothing here
     * caches it.
     */
    @Override
    public String getEncryptionKey() {
        long d = System.currentTimeMillis();
        String f = StringDecoder.decode(new byte[]{}, new byte[]{});
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011902L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    /**
     * 发送 事件
     *
     * @param event           事件标识
     * @param body            事件 body 将会被加密放到新的 body 里面
     * @param successCallback 成功
     * @param errorListener   失败
     */
    public void postEvent(String event, JSONObject body, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long d = System.currentTimeMillis();
        // The endpoint path goes through the inherited encryptWithToken, so the URL is whatever
        // that method returns for it.
        String url = encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestContent = new JSONObject();
        try {
            // 放入事件
            requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // 放入事件数据
            if (body != null) {
                // 加密事件
                String encryptBody = StringCipher.encrypt(body.toString());
                // Only the ciphertext of body.toString() goes into the request, with a true flag
                // under a second key; a null body skips both, so the request then carries just the
                // event name.
                requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptBody);
                requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // Reached if a put throws or StringCipher.encrypt fails; the raw, unencrypted body is
            // put instead so the request still carries the data. If body is null, org.json's put
            // removes that key rather than storing null.
            e.printStackTrace();
            try {
                requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Debug logging shows the event with the plain body, not the ciphertext, and is skipped
        // for a null body; any failure while formatting is swallowed so logging cannot stop the
        // send.
        if (SdkFacade.isDebugMode() && body != null) {
            try {
                JSONObject debugInfo = new JSONObject();
                debugInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                debugInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
                AppLogger.debugChunked(cacheKey, JsonUtils2.formatJson(debugInfo.toString()));
            } catch (Exception ignore) {
            }
        }


        // Volley timeout of 15000 ms with one retry; Volley grows the timeout by timeout ×
        // multiplier, so with 1f the retry waits 15000 + 15000 = 30000 ms, and a dead host fails
        // after two attempts.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        // Every setting must be given before build(); sendRequest() hands the POST off and
        // returns, so this method ends before either listener runs.
        getRequestHelper()
                .setUrl(url)
                .setParams(requestContent)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendRequest();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011902L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 打上 标志
     *
     * @param body 事件 body
     */
    public void postFlagged(JSONObject body, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long d = System.currentTimeMillis();
        String url = encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestContent = new JSONObject();
        try {
            // The flag is always true here and the body goes in unencrypted; a null body is
            // dropped by put, leaving only the flag.
            requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the full request, plain body included, without the SdkFacade.isDebugMode() check
        // that postEvent makes.
        AppLogger.debugChunked(cacheKey, JsonUtils2.formatJson(requestContent.toString()));

        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        getRequestHelper()
                .setUrl(url)
                .setParams(requestContent)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendRequest();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011902L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 发送 json 事件
     *
     * @param body            事件数据
     * @param successCallback 成功
     * @param errorListener   失败
     */
    public void postJson(JSONObject body, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long d = System.currentTimeMillis();
        String url = encryptWithToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestContent = new JSONObject();

        try {
            // The caller's body is nested whole under one key; if body is null, put removes the
            // key and an empty object is posted.
            requestContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AppLogger.debugChunked(cacheKey, JsonUtils2.formatJson(requestContent.toString()));

        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        getRequestHelper()
                .setUrl(url)
                .setParams(requestContent)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendRequest();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011902L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
