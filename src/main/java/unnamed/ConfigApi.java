/*
 * Sends two kinds of POST request for remote configuration through Volley: one with a JSON body,
 * and one with a protobuf body whose reply is turned into AdConfig3 before it reaches the caller.
 * Both bodies carry the supported group packages from SdkFacade's config and the count held by
 * SyncStateStore. Each URL comes from encryptWithAltKey, which joins a mode from DeviceInfoUtils,
 * the key from getEncryptionKey and a decoded path. Both requests use a 10000 ms timeout with one
 * retry.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends BaseNetworkPresenter {

    private static final String configTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi(Context context) {
        super(context);
    }

    /**
     * 以 JSON 格式请求配置
     * @param successCallback 成功回调
     * @param errorListener 失败回调
     */
    public void postConfig(Response.Listener<JSONObject> successCallback,
                           Response.ErrorListener errorListener) {
        // 请求地址
        String encryptUrl = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 将请求参数转换为 json
        JSONObject jsonObject = null;
        // If either put throws JSONException, the error is swallowed and the object built so far
        // is still sent, possibly without the second field.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getConfig().getSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateStore.getInstance().getCount());
        } catch (JSONException e) {}
        // 创建请求工厂
        JsonRequestFactory factory = JsonRequestFactory.newBuilder(SdkFacade.getAppContext())
                .setUrl(encryptUrl)
                .setParams(jsonObject)
                .setSuccessCallback(successCallback)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build();
        // 发送请求
        factory.send();
    }

    /**
     * 获取远程配置密钥
     * @return 密钥
     */
    @Override
    public String getEncryptionKey() {
        // Returns the decoded key that encryptWithAltKey passes to joinWithTimestamp, overriding
        // the key from BaseNetworkPresenter.
        String key;
        key = StringDecoder.decode(new byte[]{}, new byte[]{});
        return key;
    }

    /**
     * 结合密钥生成请求地址
     *
     * @param dataStr   请求路径
     * @return 请求地址
     */
    @Override
    public String encryptWithAltKey(String dataStr) {
        String result;
        // The mode is read again on every call, so the URL is rebuilt for each request rather than
        // cached.
        result = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSeventhMode(),
                getEncryptionKey(),
                dataStr);
        return result;
    }

    /**
     * 请求全局配置数据
     * @param callback        请求回调
     * @param errorListener   错误回调
     */
    public void requestGlobalConfig(Response.Listener<AdConfig3> callback,
                                    Response.ErrorListener errorListener) {
        // 请求地址
        String encryptUrl = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 使用 protobuf 格式来实现数据传输
        GlobalConfigBeanPb.Req.Builder req = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStateStore.getInstance().getCount())
                .setSupportGroupPackages(SdkFacade.getConfig().getSupportGroupPackages());
        // The count is cast to int, so a count above 2147483647 would wrap around.
        // Resp.getDefaultInstance() gives ProtoRequest the message type used to parse the reply
        // body.
        ProtoRequest request =
                (ProtoRequest) ProtoRequest.newBuilder(SdkFacade.getAppContext(),GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(req.build())
                .setUrl(encryptUrl)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(new Response.Listener<GlobalConfigBeanPb.Resp>() {
                    @Override
                    public void onResponse(GlobalConfigBeanPb.Resp resp) {
                        // A null callback is allowed: the reply is then dropped, and convertResp
                        // is not called.
                        if (callback != null) {
                            // The protobuf Resp is converted to AdConfig3 here, so callers never
                            // handle the protobuf type.
                            callback.onResponse(ConfigConverter.convertResp(resp));
                        }
                    }
                }).setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000,1,1.0f))
                .build();
        // 发送请求
        request.send();
    }
}
