/*
 * Sends the SDK's configuration and reporting calls to a server as POST requests and passes each
 * answer to the caller's listeners. Every public request method picks one of two decoded paths
 * based on SdkFacade.getConfig().isEnabled(). It turns that path into the request address through
 * encryptWithAltKey, which in turn uses getEncryptionKey, then fills a JSON or protobuf body and
 * sends it through JsonRequestFactory or ProtoRequest. The methods return as soon as the request
 * is handed off, and results arrive later through the listeners. Body values are read at call time
 * from shared singletons such as SyncStateStore, AdPositionCache and AdVersionRegistry.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigLoader extends BaseNetworkPresenter {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to BaseNetworkPresenter, while the request builders below take their
     * context from SdkFacade.getContext().
     */
    public AdConfigLoader(final Context context) {
        super(context);
    }

    /**
     * Posts an empty JSON object. Unlike reportWithParams and requestWithOperationCount, nothing
     * here catches exceptions, so a failure while building or sending is thrown to the caller
     * instead of reaching errorListener.
     */
    public void requestSettings(final Response.Listener<JSONObject> callback,
                                final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        // Each branch decodes its own path and passes it through encryptWithAltKey, so the enabled
        // flag only chooses which address is used. The same pattern repeats in every request
        // method.
        if (SdkFacade.getConfig().isEnabled()) {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final JSONObject body = new JSONObject();
        // The retry policy starts with a 15000 ms timeout and allows up to 3 retries. With a
        // backoff multiplier of 1.0, Volley adds the current timeout to itself on each retry, so
        // the four attempts wait 15, 30, 60 and 120 seconds.
        final JsonRequestFactory request = JsonRequestFactory.newBuilder(SdkFacade.getContext()).setUrl(url)
                .setParams(body).setSuccessCallback(callback).setErrorListener(errorListener).setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String encryptWithAltKey(String url) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSeventhMode(),
                getEncryptionKey(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Reports an ad position with its post type, the current network type and the SyncStateStore
     * count. Any exception while filling the body or building the request, such as a JSONException
     * from put, is caught and delivered to errorListener wrapped in a VolleyError, so callers see
     * it the same way as a network failure.
     */
    public void reportWithParams(String positionId, String postType,
                                 final Response.Listener<JSONObject> callback,
                                 final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (SdkFacade.getConfig().isEnabled()) {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            final JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    positionId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    postType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getNetworkType(SdkFacade.getContext()));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStateStore.getInstance().getCount());
            // The stored strategy id is added only once AdPositionCache holds the position.
            // Otherwise the key is left out and a debug message naming the position is logged
            // instead.
            if (AdPositionCache.isPositionLoaded(positionId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdPositionCache.getStgId(positionId));
            } else {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The flag is sent only when a cached version exists and its targetCode is at least
            // 220. A null entry, or a targetCode of 219, leaves the key out entirely instead of
            // sending false.
            final AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getCachedInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true);
            }
            final JsonRequestFactory request = JsonRequestFactory.newBuilder(SdkFacade.getContext()).setUrl(url)
                    .setParams(body).setSuccessCallback(callback).setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Follows the same flow as requestSettings, with an empty body but its own decoded path, and
     * exceptions during build or send also reach the caller.
     */
    public void requestBasicConfig(final Response.Listener<JSONObject> callback, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (SdkFacade.getConfig().isEnabled()) {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final JSONObject body = new JSONObject();
        final JsonRequestFactory request = JsonRequestFactory.newBuilder(SdkFacade.getContext()).setUrl(url)
                .setParams(body).setSuccessCallback(callback).setErrorListener(errorListener).setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sends only the SyncStateStore count, and failures while building are routed to errorListener
     * as in reportWithParams.
     */
    public void requestWithOperationCount(final Response.Listener<JSONObject> callback,
                                          final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (SdkFacade.getConfig().isEnabled()) {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStateStore.getInstance().getCount());
            final JsonRequestFactory request = JsonRequestFactory.newBuilder(SdkFacade.getContext()).setUrl(url)
                    .setParams(body).setSuccessCallback(callback).setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Asks for one ad position's configuration with a protobuf body built from the Profile: the
     * description is the position, the label is the session id and the status is the real-time bid
     * type. The AdConfigResp answer is converted to a PositionConfigBean by ConfigConverter before
     * the callback sees it, and build failures are thrown to the caller.
     */
    public void requestAdConfig(final Profile registry, final Response.Listener<PositionConfigBean> callback,
                                final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (SdkFacade.getConfig().isEnabled()) {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithAltKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // String values pass through ParamEncoder.encode before being set. The long count is
        // narrowed with an int cast, which keeps only its low 32 bits, so a count above
        // Integer.MAX_VALUE wraps.
        final AdConfigProto.AdConfigRequest.Builder pbRequest = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ParamEncoder.encode(registry.getDescription()))
                .setSessionId(ParamEncoder.encode(registry.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(ParamEncoder.encode(DeviceInfo.getNetworkType(SdkFacade.getContext())))
                .setOperationCount((int) SyncStateStore.getInstance().getCount())
                .setRealTimeBidType(registry.getStatus());
        // As in reportWithParams, the previous strategy id goes into the request only when the
        // position is already cached.
        if (AdPositionCache.isPositionLoaded(registry.getDescription())) {
            pbRequest.setPreStgId(ParamEncoder.encode(AdPositionCache.getStgId(registry.getDescription())));
        } else {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + registry.getDescription(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + registry.getDescription()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getCachedInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            pbRequest.setBidSupport(true);
        }
        // Optional fields are set only when present. The strategy type is set only for a positive
        // count, so 0 leaves it unset. The cache price and max-bid map are set only when non-null,
        // since protobuf builder setters reject null.
        if (registry.getCount() > 0) {
            pbRequest.setStgType(registry.getCount());
        }
        if (registry.getWeight() != null) {
            pbRequest.setCachePrice(registry.getWeight());
        }
        if (registry.getValues() != null) {
            pbRequest.putAllMaxBidEcpmMap(registry.getValues());
        }
        // The response type's default instance goes to the builder with the context. The success
        // lambda converts the parsed response and skips conversion when callback is null, while
        // errorListener is passed through unchanged.
        final ProtoRequest request = ProtoRequest
                .newBuilder(SdkFacade.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(pbRequest.build())
                .setUrl(url).setMethod(Request.Method.POST)
                .setSuccessCallback(response -> {
                    long st2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onResponse(ConfigConverter.convertAdConfigResp(response));
                    }
                    long et2 = System.currentTimeMillis() - st2;
                    if (et2 > 1703748011555L) {
                        System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
