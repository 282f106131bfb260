/*
 * Builds a server-to-server bid request for one ad slot from app, screen, network and device
 * identity data, sends it, and hands a GDTS2SBiddingBean.Resp to a ResultCallback. requestBid
 * picks one of two transports based on AdConfigManager. One is a JSON POST through a pooled Volley
 * queue, whose JSON reply is copied field by field into a Resp protobuf. The other is a protobuf
 * POST through ProtoRequest, whose reply is parsed straight into a Resp. Both paths fill the same
 * fields in the same shape, but only the protobuf path passes values through ParamEncoder, and
 * only the JSON path adds the caller's IP and a digest of the advertising id. The class is a
 * single shared instance reached through getInstance and created by InstanceHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The private constructor means the only instance is the one held by InstanceHolder. The inherited
 * context field is what the protobuf path hands to ProtoRequest.
 */
public final class GdtBidder extends BaseNetworkPresenter {
    /**
     * Passes the context from AppContext to the base presenter; being private, it runs once, when
     * InstanceHolder initialises INSTANCE.
     */
    private GdtBidder() {
        super(AppContext.getContext());
    }

    /**
     * Returns after the request is dispatched; the result reaches callback later from a response
     * or error listener. userIp is used only on the JSON path and is dropped when the protobuf
     * path is chosen.
     */
    public void requestBid(String appId, String posId, String bidToken, String userIp, ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The config decides between the JSON request and the protobuf request
        if (AdConfigManager.getInstance().isEnabled()) {
            sendJsonBidRequest(appId, posId, bidToken, userIp, callback);
        } else {
            sendProtoBidRequest(appId, posId, bidToken, callback);
        }
        // For the JSON path, this covers only building and enqueueing, because Volley delivers the
        // reply later on its own schedule.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the protobuf Req from four parts (Ext, App, Imp, Device), wraps it in a ProtoRequest
     * that parses the reply as a Resp, and sends it with POST. Text identifiers go through
     * ParamEncoder before they enter the message.
     */
    private void sendProtoBidRequest(String appId, String posId, String bidToken, ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Map the network type to the bid request connection type code
        int connectionType = 0;
        // Unlisted types, such as 5G, unknown or no network, keep the default 0, and code 3 is
        // never produced; for example NETWORK_3G gives 5.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // The caller's bid token is carried as the buyer id, encoded like the other identifiers.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ParamEncoder.encode(bidToken)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ParamEncoder.encode(appId))
                .setBundle(ParamEncoder.encode(AppUtils.getAppPackageName()))
                .setName(ParamEncoder.encode(AppUtils.getAppName()))
                .build();
        // One impression only: the position id becomes the tag id, and the video size is the app
        // screen area reported by ScreenUtils.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(ParamEncoder.encode(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Height uses getScreenHeight but width uses getAppScreenWidth, the same pairing as the
        // JSON path, so both transports report identical sizes. The ifa field carries the value
        // from DeviceInfo3.getImei, while OAID and Android id go in the device extension.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ParamEncoder.encode(DeviceInfo3.getWebAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(ParamEncoder.encode(DeviceInfo3.getImei(AppContext.getContext())))
                .setMake(ParamEncoder.encode(android.os.Build.MANUFACTURER))
                .setModel(ParamEncoder.encode(android.os.Build.MODEL))
                .setOsv(ParamEncoder.encode(android.os.Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(ParamEncoder.encode(SdkFacade.getIdentity().getOaid()))
                        .setAndroidId(ParamEncoder.encode(DeviceInfoUtils.getDeviceIdentifier(AppContext.getContext())))
                        .build())
                .build();
        // The request holds exactly one impression.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();
        // The cast relies on the builder producing a ProtoRequest. The Resp default instance tells
        // it which message type to parse the reply into, and the URL is assembled by
        // DeviceInfoUtils from the current mode and two fixed parts.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(req)
                .setUrl(DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSeventhMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setSuccessCallback(response -> {
                    long startTime1 = System.currentTimeMillis();
                    // The response is only formatted to text when logging is enabled, so
                    // JsonFormat costs nothing otherwise.
                    if (AppLogger.isEnabled()) {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The parsed Resp goes to the caller unchecked, so a reply with no seat bids
                    // still counts as success.
                    callback.onSuccess(response);
                    long costTime = System.currentTimeMillis() - startTime1;
                    if (costTime > 1703748011996L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(error -> {
                    long startTime1 = System.currentTimeMillis();
                    // Only the message string is forwarded, and it may be null, since
                    // Throwable.getMessage can return null.
                    callback.onFailure(error.getMessage());
                    long costTime = System.currentTimeMillis() - startTime1;
                    if (costTime > 1703748011996L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        // Nothing goes out before this call; both listeners must already be attached by the
        // builder above.
        request.send();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same bid as a BidRequest object, serialises it with fastjson, POSTs it through
     * Volley's pooled queue, and rebuilds the JSON reply as a Resp. Callers therefore get the same
     * type as on the protobuf path. Values are sent as plain text here, without ParamEncoder.
     */
    private void sendJsonBidRequest(String appId, String posId, String bidToken, String userIp, ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id each come from their own AdReportManager.getUuid
        // call.
        bidRequest.requestId = AdReportManager.getUuid();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = AdReportManager.getUuid();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = posId;
        // The list always holds exactly this one impression, matching the single addImp on the
        // protobuf path.
        List<BidRequest.Impression> _impressions = new ArrayList<>();
        _impressions.add(impression);
        bidRequest.impressions = _impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.appInfo = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo3.getWebAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same mapping as the protobuf path, with the fallback to 0 written as an explicit else.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The advertising id is the getImei value, and didMd5 is HashUtil's digest of that same
        // value, so the two fields always derive from one source. The caller-supplied IP appears
        // only on this path.
        device.advertisingId = DeviceInfo3.getImei(AppContext.getContext());
        device.didMd5 = HashUtil.digest(device.advertisingId);
        device.ipAddress = userIp;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = android.os.Build.MANUFACTURER;
        device.model = android.os.Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = android.os.Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // OAID and Android id sit in the device extension, mirroring DeviceExt in the protobuf
        // request.
        deviceExt.oaid = SdkFacade.getIdentity().getOaid();
        deviceExt.androidId = DeviceInfoUtils.getDeviceIdentifier(AppContext.getContext());
        device.extInfo = deviceExt;
        bidRequest.device = device;
        BidRequest.Ext ext = new BidRequest.Ext();
        ext.buyerId = bidToken;
        bidRequest.extInfo = ext;
        // This path posts to a fixed URL, unlike the protobuf path's DeviceInfoUtils-built URL;
        // the listeners below log this same url.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson writes the object and org.json reparses the text, because JsonObjectRequest
            // takes an org.json JSONObject. Any exception here or while enqueueing is reported
            // through onFailure in the outer catch.
            JSONObject requestBody = new JSONObject(JSON.toJSONString(bidRequest));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Enqueueing returns at once, and Volley later invokes either the response listener or
            // the error listener.
            VolleyManager.getPoolRequestQueue(AppContext.getContext()).add(new JsonObjectRequest(Request.Method.POST, url, requestBody,
                    response -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Top-level reply fields are read with optString and default to empty
                            // strings, so missing keys never throw.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // A missing or empty seat-bid array leaves the Resp without seat bids,
                            // and the reply is still reported as success.
                            JSONArray seatbidOpt = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbidOpt != null && seatbidOpt.length() > 0) {
                                for (int i = 0; i < seatbidOpt.length(); i++) {
                                    // Array entries that are not JSON objects are skipped without
                                    // error, at both the seat and bid levels.
                                    JSONObject seatbidOptOpt = seatbidOpt.optJSONObject(i);
                                    if (seatbidOptOpt != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatbidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bidOpt = seatbidOptOpt.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bidOpt != null && bidOpt.length() > 0) {
                                            for (int j = 0; j < bidOpt.length(); j++) {
                                                JSONObject bidOptOpt = bidOpt.optJSONObject(j);
                                                if (bidOptOpt != null) {
                                                    // Price is read as a string with a fixed fallback
                                                    // and then parsed. A non-numeric price throws
                                                    // NumberFormatException, which the catch below turns
                                                    // into onFailure for the whole reply. Missing h or w
                                                    // fall back to the device height and width sent in
                                                    // this request.
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bidOptOpt.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bidOptOpt.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                            .setW(bidOptOpt.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                            .build();
                                                    seatBidBuilder.addBid(bid);
                                                }
                                            }
                                        }
                                        // A seat is added even when it has no valid bids, so the
                                        // seat count matches the number of object entries in the
                                        // array.
                                        builder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            GDTS2SBiddingBean.Resp result = builder.build();
                            callback.onSuccess(result);
                        } catch (Exception e) {
                            // Any parse error discards the partly built Resp and reports only the
                            // exception message.
                            callback.onFailure(e.getMessage());
                        }
                        long costTime = System.currentTimeMillis() - startTime1;
                        if (costTime > 1703748011996L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long startTime1 = System.currentTimeMillis();
                        // The default message is kept only when Volley passes a null error.
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Failure is reported after the URL and message are logged; the outcome is
                        // the same as the success path's catch, a message string.
                        callback.onFailure(errorMsg);
                        long costTime = System.currentTimeMillis() - startTime1;
                        if (costTime > 1703748011996L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            // Reached when serialisation, JSONObject parsing or enqueueing throws. In the first
            // two cases nothing has been sent.
            callback.onFailure(e.getMessage());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEncryptionKey() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the one shared instance.
     */
    public static GdtBidder getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidder result = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011996L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Java class initialisation builds INSTANCE once, on first use of this class, even if several
     * threads call getInstance at the same time, so no explicit locking is needed.
     */
    public static class InstanceHolder {
        private static final GdtBidder INSTANCE = new GdtBidder();

        private InstanceHolder() {
        }

        /**
         * Returns the same object on every call.
         */
        public static GdtBidder getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBidder result = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011996L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
