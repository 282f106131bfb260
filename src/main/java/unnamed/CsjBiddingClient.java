/*
 * Sends ad bidding requests as protobuf POSTs through ProtoRequest and reports results to a
 * ResultCallback. requestBid builds a full BidRequest, then converts the raw BidResponse into a
 * CSJS2SBiddingBean.Resp by scaling the price and copying creative notice URLs. requestAdBid sends
 * a smaller Req and passes the returned Resp through untouched. Both report failures with the
 * Volley error message, and both use the context given to the base presenter at construction.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

/**
 * 穿山甲服务端竞价
 */
public final class CsjBiddingClient extends BaseNetworkPresenter {

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when the holder class is first
     * initialized. The public constructor still allows other instances to be made.
     */
    public static class InstanceHolder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    public CsjBiddingClient() {
        // The application is read from SdkFacade at construction, so each instance, INSTANCE
        // included, captures whatever application SdkFacade holds at that moment.
        super(SdkFacade.getApplication()
        );
    }

    public final void requestBid(String acid, String slotType, String pLvl, String ipAddr, final ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request carries one ad slot whose id joins decoded segments with the app id,
        // slotType and pLvl, in that order. The request id, IP and acid pass through ParamEncoder
        // first. Raw-byte handling is enabled for this call only, not for requestAdBid.
        ProtoRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableRawBytes().setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(ParamEncoder.encode(EventReporter4.getRequestId()))
                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setIp(ParamEncoder.encode(ipAddr))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkFacade.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + pLvl).build())
                .setSdkToken(ParamEncoder.encode(acid))
                .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(Request.Method.POST)
                .setSuccessCallback(bidResponse -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The full response is converted to JSON text and logged on every success,
                    // without the AppLogger.isEnabled check that requestAdBid makes.
                    String jsonText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonText);
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(bidResponse.getStatusCode())
                            .setReason(bidResponse.getReason())
                            .setDesc(bidResponse.getDesc());
                    // Only the first ad is read and any extra ads are ignored; with no ads the
                    // Resp keeps just status, reason and description. For example, a price of 1234
                    // becomes 12.34.
                    if (bidResponse.getAdsCount() > 0) {
                        // price arrives in hundredths
                        builder.setPrice(bidResponse.getAds(0).getPrice() / 100.0d);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                        // Markup and notice URLs are copied only when the creative has at least
                        // one win or loss notice URL; otherwise the Resp carries a price but no
                        // adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            Iterator<String> it = creative.getWinNoticeUrlList().iterator();
                            while (it.hasNext()) {
                                builder.addWinNoticeUrl(it.next());
                            }
                            Iterator<String> it2 = creative.getLossNoticeUrlList().iterator();
                            while (it2.hasNext()) {
                                builder.addLossNoticeUrl(it2.next());
                            }
                        }
                    }
                    // The callback runs only after the builder is complete, and the timing around
                    // it includes the callback's own work.
                    callback.onSuccess(builder.build());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1703748012309L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // getMessage can return null for a Volley error, so callers may receive a null
                    // failure reason.
                    callback.onFailure(volleyError.getMessage());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1703748012309L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .send();
        // This covers only the builder chain and the send call; the success and error lambdas time
        // themselves separately.
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012309L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void requestAdBid(String acid, String slotType, String pLvl, final ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike requestBid, the expected response type is Resp itself, so no field mapping or
        // price scaling happens. The URL is built by DeviceInfoUtils.joinWithTimestamp from
        // resolveSeventhMode and two decoded parts.
        ProtoRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(ParamEncoder.encode(acid))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkFacade.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + pLvl)
                        .build())
                .setUrl(DeviceInfoUtils.joinWithTimestamp(DeviceInfoUtils.resolveSeventhMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setSuccessCallback(resp -> {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // When logging is off, the JSON conversion is skipped entirely, which avoids
                    // the cost of printing the whole message.
                    if (AppLogger.isEnabled()) {
                        String jsonText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonText);
                    }
                    // The parsed Resp reaches the caller exactly as it was received.
                    callback.onSuccess(resp);
                    long j = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (j > 1703748012309L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    callback.onFailure(volleyError.getMessage());
                    long j = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (j > 1703748012309L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .send();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748012309L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEncryptionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012309L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
