/*
 * Sends POST requests through JsonRequestFactory, using the context held by BaseNetworkPresenter.
 * Each request method decodes a path and passes it through encryptWithDefaultKey, which combines
 * DeviceInfoUtils.resolveSixthMode(), the key from getEncryptionKey() and the path through
 * DeviceInfoUtils.joinWithTimestamp to form the URL. The method then builds a JSON body and hands
 * the built request to send(). Results reach the caller only through the supplied listeners, and
 * the request methods return nothing. Every method also times its own body and may print the
 * elapsed milliseconds, which never changes what is returned or sent.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求客户端，继承自BaseNetworkPresenter
 */
public class ApiClient extends BaseNetworkPresenter {

    /**
     * 构造函数
     * @param context 应用上下文
     */
    public ApiClient(Context context) {
        super(context);
    }

    /**
     * 根据传入的路径生成请求地址
     * @param plainText 路径
     * @return 请求地址
     */
    @Override
    public String encryptWithDefaultKey(String plainText) {
        long startTime = System.currentTimeMillis();
        // The arguments go in the order mode, key, path, and the result is returned unchanged; the
        // surrounding timing only feeds the optional print below.
        String encryptedData = DeviceInfoUtils.joinWithTimestamp(
                DeviceInfoUtils.resolveSixthMode(),
                getEncryptionKey(),
                plainText);

        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds the fixed threshold, and the returned
        // value is the same either way.
        if (costTime > 1703748011828L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return encryptedData;
    }

    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        // The key is decoded anew on every call, with no field holding it, so each URL built by
        // encryptWithDefaultKey triggers this decode again.
        String key = StringDecoder.decode(new byte[] { }, new byte[] { });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011828L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return key;
    }

    /**
     * 发送带有ID列表的JSON POST请求
     * @param id 单个ID
     * @param ids ID列表
     * @param listener 成功响应监听器
     * @param errorListener 错误监听器
     */
    public void postJsonWithList(String id, List<String> ids,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the body so that the path passes through encryptWithDefaultKey
        // and, through it, getEncryptionKey.
        String url = encryptWithDefaultKey(StringDecoder.decode(new byte[] { }, new byte[] { }));
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null id, JSONObject.put removes the mapping, so the body is sent without that
            // field. A JSONException is only printed, and the request still goes out with whatever
            // fields were added before it.
            jsonObject.put(StringDecoder.decode(new byte[] { }, new byte[] { }), id);
            // A null or empty ids list omits the array field entirely rather than sending an empty
            // array.
            if (ids != null && ids.size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[] { }, new byte[] { }), new JSONArray(ids));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Url, body, method and both callbacks are all set before build(). The response reaches
        // listener or errorListener, not this method's return.
        JsonRequestFactory jsonObjectJsonRequest = JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(listener)
                .setErrorListener(errorListener)
                .build();
        jsonObjectJsonRequest.send();

        // costTime covers only the work in this method up to and including the send() call.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * 发送简单的POST请求（空JSON体），以字符串形式回调结果
     * @param listener 成功响应监听器
     * @param errorListener 错误监听器
     */
    public void postRaw(Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithDefaultKey(StringDecoder.decode(new byte[] { }, new byte[] { }));
        // The body is an empty JSONObject, so the POST carries {} with no fields.
        JSONObject jsonObject = new JSONObject();
        JsonRequestFactory jsonObjectJsonRequest = JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(response -> {
                    long successStartTime = System.currentTimeMillis();
                    listener.onResponse(response.toString());
                    long successCostTime = System.currentTimeMillis() - successStartTime;
                    if (successCostTime > 1703748011829L) {
                        System.out.println(successCostTime
                                + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build();
        jsonObjectJsonRequest.send();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * 发送带有字符串参数的JSON POST请求
     * @param id 参数ID
     * @param listener 成功响应监听器
     * @param errorListener 错误监听器
     */
    public void postJson(String id, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithDefaultKey(StringDecoder.decode(new byte[] { }, new byte[] { }));
        JSONObject jsonObject = new JSONObject();
        try {
            // There is only one field, and a null id removes the mapping, leaving the body as {}.
            jsonObject.put(StringDecoder.decode(new byte[] { }, new byte[] { }), id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The builder steps are the same as in postJsonWithList, minus the list field.
        JsonRequestFactory jsonObjectJsonRequest = JsonRequestFactory.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(listener)
                .setErrorListener(errorListener)
                .build();
        jsonObjectJsonRequest.send();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
