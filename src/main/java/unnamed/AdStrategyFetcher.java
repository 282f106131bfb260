/*
 * Builds and sends POST requests for ad strategy data in three forms: a protobuf strategy, a
 * protobuf strategy file, and JSON. Each request method picks a path from a private resolver and
 * passes it through encryptWithAltKey. That method combines getKey() and getEncryptionKey() with
 * the path via DeviceInfoUtils.joinWithTimestamp, and the result becomes the URL. Responses and
 * failures go to the Volley listeners the caller supplies. Requests are built with
 * SdkFacade.getContext(), not the Context given to the constructor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyFetcher extends BaseNetworkPresenter {

    public AdStrategyFetcher(Context context) {
        super(context);
    }

    /**
     * Returns a decoded constant; it is the second argument to joinWithTimestamp in
     * encryptWithAltKey.
     */
    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String encryptionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptionKey;
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        // The key depends on the ApplicationHolder status at call time. Status 0 selects the first
        // string and any other value selects the second, so a status change affects the next URL
        // built.
        if (ComponentRegistry.get(ApplicationHolder.class).getStatus() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748011551L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748011551L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String encryptWithAltKey(String plainText) {
        long startTime = System.currentTimeMillis();
        // The plain text is the path from a resolver method; the returned string is used unchanged
        // as the request URL.
        String result = DeviceInfoUtils.joinWithTimestamp(getKey(), getEncryptionKey(), plainText);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * requestAdStrategy calls this with true, taking the first branch.
     */
    private String resolveStrategyPath(boolean useGrayscale) {
        String result;
        long startTime = System.currentTimeMillis();
        if (useGrayscale) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAdStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithAltKey(resolveStrategyPath(true));
        // No fields are set on the builder, so the request message carries only default values.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response default instance is given to ProtoRequest as the type of message expected
        // back; the success listener receives an AdAutoStrategyResponse.
        ProtoRequest.newBuilder(SdkFacade.getContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setRequestMessage(requestBuilder.build()).setUrl(url).setMethod(Request.Method.POST).setSuccessCallback(successCallback).setErrorListener(errorListener).build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Shares resolveEndpointPath with requestAdStrategyJson; true here and false there select
        // different paths from the same resolver.
        String url = encryptWithAltKey(resolveEndpointPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest.newBuilder(SdkFacade.getContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setRequestMessage(requestBuilder.build()).setUrl(url).setMethod(Request.Method.POST).setSuccessCallback(successCallback).setErrorListener(errorListener).build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * true selects the path for the protobuf file request, false the path for the JSON request.
     */
    private String resolveEndpointPath(boolean useGrayscale) {
        String result;
        long startTime = System.currentTimeMillis();
        if (useGrayscale) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAdStrategyJson(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithAltKey(resolveEndpointPath(false));
        // Sent as an empty JSON body; no parameters are added.
        JSONObject jsonObject = new JSONObject();
        // DefaultRetryPolicy(30000, 3, 1.0f) starts at a 30 s timeout and allows 3 retries. With
        // multiplier 1.0, Volley grows the timeout by its own size on each retry, giving 30 s, 60
        // s, 120 s and 240 s. Loading display is turned off.
        JsonRequestFactory.newBuilder(SdkFacade.getContext()).setUrl(url).setParams(jsonObject).setSuccessCallback(successCallback).setShowLoading(false).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748011551L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
