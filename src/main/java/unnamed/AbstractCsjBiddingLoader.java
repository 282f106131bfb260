/*
 * Runs a server-to-server bidding round through the openadsdk library before falling back to the
 * normal waterfall load. loadAd checks canBid and the request token, then sends the bid through
 * the CsjBiddingClient singleton; the callback hops to the main thread, where a winning response
 * with a non-empty adm goes through reportBidResult into setupBid. Every other outcome goes to
 * scheduleLoad, which posts doLoadAd to the main thread to advance the chain, record the error and
 * fire upstream report URLs. The shared bidAdm field is written by the bid response, rewritten
 * with the converted price in startAd, and handed to the AdSlot in buildAdSlot. Subclasses supply
 * getRequestToken and use buildAdSlot and createTtAdNative for the actual load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲(CSJ)竞价流程通用骨架抽象类
 */
public abstract class AbstractCsjBiddingLoader extends BiddingAdLoader {
    /**
     * Read only by buildAdSlot, where true adds supportRenderControl to the slot. No code in this
     * class sets it, so it must be set before buildAdSlot runs for it to take effect.
     */
    public boolean renderControlEnabled;
    /**
     * Holds the adm from the most recent bid response, or null before any response.
     * processResponse overwrites it on failed responses too. startAd rewrites the price into it,
     * and buildAdSlot attaches it with withBid only when it is non-empty.
     */
    public String bidAdm;

    /**
     * Passes every argument unchanged to BiddingAdLoader. Bidding state starts empty: bidAdm is
     * null and renderControlEnabled is false.
     */
    public AbstractCsjBiddingLoader(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdSlotState slotState, String adSourceTag) {
        super(context, controller, item, listener, slotState, adSourceTag);
    }

    /**
     * Returns true unconditionally, so this level never blocks a load. Any real readiness check
     * must come from an override.
     */
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for every ad at this level; subclasses that can tell an expired or missing ad
     * must override this.
     */
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * loadAd treats a null or empty token as failure code 504 and sends no bid. It calls this
     * method twice, once for the check and once for the request, so it should return the same
     * value on both calls.
     */
    public abstract String getRequestToken();

    /** CSJ's prime rit: the code id of the first loader of this loader's chain (the position's waterfall). */
    public String getPrimeRit() {
        // Follows getPrev links until it reaches a loader with no previous one. The chain must end
        // in null for the loop to finish; a loader with no prev returns its own code id.
        AdLoader first = this;
        while (first.getPrev() != null) {
            first = first.getPrev();
        }
        return first.getCodeId();
    }

    /**
     * Returns null here, so the class-name report in reportDeviceInfo's error path is skipped
     * unless a subclass overrides this.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 重写startAd：统一处理价格转换
     */
    @Override
    public void startAd() {
        long startTime = System.currentTimeMillis();
        // Scales adjustedPrice down by 1000 and then by 100 in floating point. For example, an
        // adjustedPrice of 250000 gives 250000 / 1000.0 / 100.0 = 2.5, which String.valueOf turns
        // into "2.5".
        double priceInCents = adjustedPrice / 1000.0 / 100.0;
        // The adm rewrite only happens when the config manager is not paused; when paused, bidAdm
        // keeps its original text and the method only logs.
        if (!AdConfigManager.getInstance().isPaused()) {
            // 将换算后的价格替换到 adm 中
            if (bidAdm != null) bidAdm = bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceInCents));
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getCodeId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + priceInCents + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getCodeId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Runs in both branches after the rewrite, so anything that reads bidAdm later in the show
        // flow sees the converted price.
        super.startAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建AdSlot：统一广告位参数配置
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // The app screen size in pixels is the default accepted size. Image size stays in px, and
        // the express size goes through px2dp; for example, 1080 px at density 3 gives 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        // Requests a single ad with deep links allowed and orientation value 1. User id and media
        // extra come from the base class.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        // Adds the prime rit and load sequence when that feature is on; otherwise the builder is
        // left without them.
        applyPrimeRitConfig(builder);
        // 渲染控制
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        //设置竞价回传
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // 开屏专属适配：根据容器尺寸调整ViewSize
        if (getAdSourceType() == AdSourceType.SPLASH && slotState != null) {
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    // Overrides the screen defaults with the container's measured pixels, and
                    // converts them to dp for the express size in the same way.
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }

        //创建广告请求参数AdSlot
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public void applyPrimeRitConfig(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        // When enabled, getPrimeRit walks the chain to its head and getSequence supplies this
        // loader's load order. getPrimeRit is called twice, once for the log and once for the
        // builder, and each call repeats the walk.
        if (AdConfigManager.getInstance().isPrimeRitEnabled()) {
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPrimeRit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSequence());
            builder.setPrimeRit(getPrimeRit()).setAdloadSeq(getSequence());
        } else {
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建TTAdNative
     */
    public TTAdNative createTtAdNative() {
        long startTime = System.currentTimeMillis();
        // Builds a new TTAdNative from the SDK's ad manager on each call, using this loader's
        // context.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }


    /**
     * 执行竞价逻辑
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // When bidding is not allowed, performRequest runs the ordinary load, and none of the bid
        // callback or scheduleLoad path is used.
        if (canBid()) {
            // 步骤1：校验requestToken合法性（空值拦截）
            if (TextUtils.isEmpty(getRequestToken())) {
                // A missing token ends the round at once with status 504. The fallback still runs
                // through scheduleLoad, so it reaches doLoadAd on the main thread like every other
                // failure.
                scheduleLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012297L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 步骤2：发起竞价请求
            CsjBiddingClient bidRequest = CsjBiddingClient.InstanceHolder.INSTANCE;
            String requestToken = getRequestToken();
            String placementId = positionId;
            // This local shadows the codeId field. The values are copied when loadAd runs and
            // passed to the client, while the callback writes bidAdm on the enclosing loader.
            String codeId = this.codeId;
            String sourceId = this.sourceId;
            ResultCallback resultCallback = new ResultCallback() {
                @Override
                public void onSuccess(Object t) {
                    long startTime = System.currentTimeMillis();
                    // Casts the result to the bid response type; any other object type throws
                    // ClassCastException inside the callback.
                    handleResponse((CSJS2SBiddingBean.Resp) t);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012273L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    String finalMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    // A transport-level failure is reported as status 510. An empty message is
                    // replaced with a fixed default text so recordError always gets a description.
                    scheduleLoad(String.valueOf(510), finalMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012273L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                /**
                 * 处理竞价响应
                 */
                public void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // Moves response handling to the main thread, so bidAdm, setupBid and the
                    // fallback all run there whatever thread the client calls back on.
                    MainThreadPoster.postMain(() -> processResponse(response));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012273L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void processResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // The status is compared as text, so the success test below is a string match
                    // against a fixed value rather than a numeric range.
                    String status = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(status)) {
                        status = String.valueOf(512);
                    }
                    // 记录本次竞价返回的 adm
                    bidAdm = response.getAdm();
                    // A win needs both the success status and a non-empty adm; a success status
                    // with an empty adm takes the failure path with that status.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) && !TextUtils.isEmpty(bidAdm)) {
                        // 竞价成功
                        try {
                            // The price goes through its string form into a Double; for example, a
                            // price of 1234 becomes 1234.0. A value that does not parse throws,
                            // which the catch turns into status 512.
                            Double ecpmValue = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList winNoticeUrlList = response.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList = response.getLossNoticeUrlList();
                            // Both notice URL lists are serialized as JSON arrays of strings, for
                            // example ["u1","u2"], before being stored with the adm and price.
                            reportBidResult(AbstractCsjBiddingLoader.this, bidAdm, ecpmValue, JSON.toJSONString(winNoticeUrlList), JSON.toJSONString(lossNoticeUrlList));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012273L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps a win from also reaching scheduleLoad below.
                            return;
                        } catch (Exception e) {
                            // Any exception from parsing or setupBid sends the round down the
                            // failure path with status 512 and the response's own desc.
                            status = String.valueOf(512);
                        }

                    }
                    String desc = response.getDesc();
                    String errorMsg = TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc;
                    // Non-winning responses keep their own status text. An empty desc is replaced
                    // by a fixed default message.
                    scheduleLoad(status, errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012273L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // The enabled flag chooses between the two client calls; only requestBid also receives
            // the sourceId.
            if (AdConfigManager.getInstance().isEnabled()) {
                bidRequest.requestBid(requestToken, placementId, codeId, sourceId, resultCallback);
            } else {
                bidRequest.requestAdBid(requestToken, placementId, codeId, resultCallback);
            }
        } else {
            performRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========================== 上报方法 ==========================
    @Override
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Stays null unless the nested JSON is parsed. The finally block uses it to decide whether
        // the five tracking reports fire.
        JSONObject clickEventJson = null;
        try {
            // A target object that is not a JSONObject throws ClassCastException here, and the
            // Throwable catch handles it.
            JSONObject requestJson = (JSONObject) getTargetObject();
            if (requestJson != null && requestJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested object is parsed from a string field of the request JSON, so a
                // malformed string throws and leaves clickEventJson null.
                clickEventJson = new JSONObject(requestJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // These two puts copy fields from the outer JSON into the nested object, using
                // null when a field is absent. If a put throws, clickEventJson is already set, and
                // the reports still fire with the partly filled object.
                clickEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                clickEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable t) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdObject() != null) {
                // Runs only when getAdObject is non-null, which this class's own version never is.
                TrackingReporter.reportRequestClass(getAdObject().getClass().getName());
            }
        } finally {
            if (clickEventJson != null) {
                // Each tracker receives one field of the nested object, or null when that field is
                // missing.
                TrackingReporter.reportImpression(clickEventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                TrackingReporter.reportClick(clickEventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                TrackingReporter.reportClose(clickEventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                TrackingReporter.reportShow(clickEventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                TrackingReporter.reportSkip(clickEventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUrlList() {
        long startTime = System.currentTimeMillis();
        // The base class runs first. Then reportTag is read as a JSON array of URL strings, and
        // each URL gets one token substitution before it is sent.
        super.fetchUrlList();
        List<String> list = JSON.parseArray(reportTag, String.class);
        if (list != null) {
            for (String url : list) {
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                // Each URL becomes its own request. Success and error are only logged by the two
                // handlers; nothing is retried or stored.
                HttpRequestChain.newBuilder(SdkFacade.getAppContext())
                        .setUrl(url)
                        .setSuccessCallback(this::handleLoadedPayloadFromList)
                        .setErrorListener(this::handleRequestError)
                        .build()
                        .send();
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价结果
     */
    public static void reportBidResult(AbstractCsjBiddingLoader adNetwork, String bidXmlStr, Double ecpmValue, String winNoticeUrlListStr, String lossNoticeUrlListStr) {
        long startTime = System.currentTimeMillis();
        // Static and given the loader explicitly so that the anonymous callback can pass the outer
        // instance. It only forwards to setupBid.
        adNetwork.setupBid(bidXmlStr, ecpmValue, winNoticeUrlListStr, lossNoticeUrlListStr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyUpstream() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent without a reportTag or when bidding is not allowed, so non-bidding loads
        // never report upstream.
        if (reportTag == null || !canBid()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取竞争上一层广告源的名称
        String upstreamName = "";
        AdLoader upstream = this.upstreamLoader;
        // Maps the competing upstream loader's source name through a fixed table of five names.
        // With no upstream, or a name outside the table, the value stays the empty string.
        if (upstream != null) {
            String loaderName = upstream.getSourceName();
            if (loaderName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                upstreamName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loaderName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                upstreamName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loaderName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                upstreamName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loaderName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                upstreamName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loaderName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                upstreamName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        List<String> list = JSON.parseArray(reportTag, String.class);
        if (list != null) {
            for (String url : list) {
                // Three replacements run in order on each URL: a fixed token, the roundedPrice
                // text, then the upstream name. Text added by one step can be matched by the next.
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(roundedPrice));
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), upstreamName);
                AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(roundedPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + upstreamName);
                // One request per URL; its responses are only logged through handleLoadedPayload
                // and handleFallbackError.
                HttpRequestChain.newBuilder(SdkFacade.getAppContext())
                        .setUrl(url)
                        .setSuccessCallback(this::handleLoadedPayload)
                        .setErrorListener(this::handleFallbackError)
                        .build()
                        .send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyCompetitor() {
        long startTime = System.currentTimeMillis();
        // Returns early without a bidToken or when bidding is not allowed. Otherwise bidToken is
        // read as a JSON array of URLs, which are sent unchanged.
        if (bidToken == null || !canBid()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> list = JSON.parseArray(bidToken, String.class);
        if (list != null) {
            for (String url : list) {
                HttpRequestChain.newBuilder(SdkFacade.getAppContext())
                        .setUrl(url)
                        .setSuccessCallback(this::handleBatchPayload)
                        .setErrorListener(this::handleBatchError)
                        .build()
                        .send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed message for a competitor report success; the payload itself is never read.
     */
    private void handleBatchPayload(String payload) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed message for a competitor report failure without looking at the VolleyError.
     */
    private void handleBatchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for upstream report requests; it only logs, and the response body is
     * ignored.
     */
    private void handleLoadedPayload(String payload) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for upstream report requests; it logs a fixed message and takes no further
     * action.
     */
    private void handleFallbackError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for fetchUrlList requests; it logs only and does not use the payload.
     */
    private void handleLoadedPayloadFromList(String payload) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for fetchUrlList requests; it logs only, and the error details are not
     * recorded.
     */
    private void handleRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败后转入加载流程（仅执行一次）
     */
    private void doLoadAd(String statusCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        // Does nothing once the base class's completed flag is set, so a late bid failure cannot
        // restart loading after the slot has finished.
        if (completed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters here: the chain moves on first, then the error is recorded as status plus
        // separator plus message, and then upstream reports are sent.
        loadNext();
        recordError(statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
        applyUpstream();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void scheduleLoad(String statusCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        // Every failure path funnels through here, so doLoadAd always runs on the main thread.
        // Because the method is final, subclasses cannot bypass that.
        MainThreadPoster.postMain(() -> doLoadAd(statusCode, errMsg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleExtraParams(Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        if (extraParams != null) {
            // Reads two entries from the map. Only String values are passed to the trackers, so
            // lists, other types or missing keys are only logged.
            Object objExposureUrls = extraParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object objLossUrls = extraParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + objExposureUrls);
            AppLogger.info(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + objLossUrls);
            // A non-String exposure value, including null, is skipped without error.
            if (objExposureUrls instanceof String) {
                // 三方曝光上报
                TrackingReporter.reportExposure((String) objExposureUrls);
            }
            // The loss URLs are reported under the same rule, String values only. A null map skips
            // the whole block.
            if (objLossUrls instanceof String) {
                // 三方失败上报
                TrackingReporter.reportLoss((String) objLossUrls);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
