/*
 * Requests a server-to-server bid for a single ad position and hands the result to a
 * ResultCallback as a KuaiShouS2SBiddingBean.Resp. requestBid picks one of two transports from
 * AdConfigManager. One is a JSON POST through Volley whose reply is mapped field by field into a
 * KsOriginResponse wrapped in a Resp. The other is a protobuf Req sent through ProtoRequest, whose
 * Resp is passed on unchanged. Callers share one instance through getInstance, and results arrive
 * later in the request listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description KuaiShou Bidding处理类
 */
public class KuaiShouBiddingSource extends BaseNetworkPresenter {

    /**
     * Hands the application from SdkFacade to BaseNetworkPresenter; requestBidProto later builds
     * its request from the inherited context.
     */
    public KuaiShouBiddingSource() {
        super(SdkFacade.getApplication());
    }

    /**
     * Builds a protobuf Req carrying the encoded SDK token and one AdImpInfo for posId, then sends
     * it as a POST. posId must be a decimal long: "12345" becomes 12345L, while a null or
     * non-numeric value makes Long.parseLong throw NumberFormatException out of this method, so
     * the callback is never invoked in that case.
     */
    private void requestBidProto(final String sdkToken, final String posId, final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        final long startTime = System.currentTimeMillis();
        {
            // The URL starts from DeviceInfoUtils.resolveSeventhMode(), the same value getKey
            // returns, joined with two decoded parts by joinWithTimestamp; the default Resp
            // instance tells ProtoRequest which message type to parse the reply into.
            ProtoRequest bid = (ProtoRequest) ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                    .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ParamEncoder.encode(sdkToken))
                            .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                    .setPosId(Long.parseLong(posId)).build())
                            .build())
                    .setUrl(DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSeventhMode(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(Request.Method.POST).setSuccessCallback(new Response.Listener<KuaiShouS2SBiddingBean.Resp>() {
                        // Passes the parsed Resp to the callback as is; the JSON dump is only
                        // built when AppLogger is enabled, because printToString serializes the
                        // whole message.
                        @Override
                        public void onResponse(final KuaiShouS2SBiddingBean.Resp resp) {
                            final long startTime = System.currentTimeMillis();
                            if (AppLogger.isEnabled()) {
                                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                            }
                            callback.onSuccess(resp);
                            final long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012253L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).setErrorListener(new Response.ErrorListener() {
                        // Forwards only the VolleyError message, which may be null and reaches
                        // onFailure as is.
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            final long startTime = System.currentTimeMillis();
                            callback.onFailure(error.getMessage());
                            final long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012253L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).build();
            // send dispatches the request and returns; one of the two listeners above runs later
            // with the outcome.
            bid.send();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance created once by SingletonHolder's static initializer, so every caller
     * shares the same presenter.
     */
    public static KuaiShouBiddingSource getInstance() {
        final long startTime = System.currentTimeMillis();
        final KuaiShouBiddingSource result = SingletonHolder.getInstance();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts a JSON body holding the app id, uid and the SDK token as given (not passed through
     * ParamEncoder as on the proto path), plus an array with exactly one position object. Errors
     * while building, such as a JSONException from put, are caught below and reported through
     * onFailure before any request is queued.
     */
    private final void requestBidJson(final String sdkToken, final String posId, final String appId, final String uid, final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        final long startTime = System.currentTimeMillis();
        final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            final JSONArray jsonArray = new JSONArray();
            final JSONObject jsonObj = new JSONObject();
            // posId goes in as a string with no parsing, so a non-numeric id reaches the server
            // instead of failing locally; the second field is the constant 1.
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonArray.put(0, jsonObj);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            // Logs the target URL and the full request body between two verbose marker lines.
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Rebuilds a protobuf response from the JSON reply. Each opt call falls back to a
            // default when its key is missing: -1 for result, llsid and creativeId, 0 for both
            // eCPM values, and an empty string for text fields, so a partial reply still yields a
            // Resp.
            final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    final long startTime = System.currentTimeMillis();
                    AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                    AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        final long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        final String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        final KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg);
                        final long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        builder.setLlsid(llsid);
                        final String egid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        builder.setEgid(egid);
                        final String cookie = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        builder.setCookie(cookie);
                        final String impAdInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        builder.setImpAdInfo(impAdInfo);
                        final String extra = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        builder.setExtra(extra);
                        // Array entries that are not JSON objects are skipped, so a reply listing
                        // three entries with one null in the middle yields two AdBids in their
                        // original order.
                        final JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (jsonObject != null) {
                                    final long creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                    final long ecpm = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                                    final long bidEcpm = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                                    final String winReportUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                    final String lossReportUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                    builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                            .setCreativeId(creativeId)
                                            .setEcpm(ecpm)
                                            .setBidEcpm(bidEcpm)
                                            .setWinNoticeUrl(winReportUrl)
                                            .setLossNoticeUrl(lossReportUrl)
                                            .build());
                                }
                            }
                        }
                        // The request id is llsid rendered as text: an llsid of 987 gives "987",
                        // and a missing llsid gives "-1".
                        callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                                .setRequestId("" + llsid)
                                .setKsOriginResponse(builder.build()).build());
                    }
                    catch (Exception e) {
                        // Any exception while mapping becomes a failure; because onSuccess is
                        // called inside the try, an exception thrown by the callback's own
                        // onSuccess also lands here, after onSuccess was already entered.
                        callback.onFailure(e.getMessage());
                    }
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                // Starts from a decoded default message and replaces it with the VolleyError
                // message when an error object is present; that message can itself be null.
                @Override
                public void onErrorResponse(final VolleyError error) {
                    final long startTime = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        errorMsg = error.getMessage();
                    }
                    AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(errorMsg);
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Queues the request on the pooled queue obtained with the application context; the
            // listeners above report the result once the call finishes.
            VolleyManager.getPoolRequestQueue(SdkFacade.getApplication()).add(postRequest);
        }
        catch (Exception e) {
            // Reached synchronously, before any request is queued, when building the body or the
            // request throws.
            callback.onFailure(e.getMessage());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the transport: when AdConfigManager reports enabled, the JSON path runs with the
     * configured app id and the given uid; otherwise the protobuf path runs and uid is not sent.
     * Both paths report through the same callback and Resp type.
     */
    public final void requestBid(final String sdkToken, final String posId, final String uid, final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        final long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isEnabled()) {
            requestBidJson(sdkToken, posId, AdConfigManager.getInstance().getAppId(), uid, callback);
        } else {
            requestBidProto(sdkToken, posId, callback);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the base presenter's encryption key as a decoded constant.
     */
    @Override
    public String getEncryptionKey() {
        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns DeviceInfoUtils.resolveSeventhMode(), the same value requestBidProto uses as the
     * base of its URL.
     */
    @Override
    public String getKey() {
        final long startTime = System.currentTimeMillis();
        final String result = DeviceInfoUtils.resolveSeventhMode();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the shared instance; the JVM runs the static initializer once, on first use of this
     * class, so the instance is created lazily and concurrent first calls see the same object.
     */
    public static class SingletonHolder
    {
        private static final KuaiShouBiddingSource instance;

        private SingletonHolder() {
        }

        public static KuaiShouBiddingSource getInstance() {
            final long startTime = System.currentTimeMillis();
            final KuaiShouBiddingSource result = SingletonHolder.instance;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        static {
            // Runs the constructor, which reads SdkFacade.getApplication(), so the application
            // must be available before the first getInstance call.
            instance = new KuaiShouBiddingSource();
        }
    }
}
