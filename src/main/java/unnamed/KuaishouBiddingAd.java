/*
 * Runs server-side bidding for one ad slot through KsAdSDK. loadAd either sends a bid request
 * token to KuaiShouBiddingSource or, when canBid is false, falls back to performRequest. A winning
 * reply has its first bid rewritten and kept in bidResponseJson, which buildSceneBuilder then
 * attaches to later scenes. A failed bid is posted to the main thread, where finishBidWithError
 * moves on to the next loader and reports upstream. applyUpstream and applyCompetitor fill
 * placeholders in the inherited reportTag and bidToken templates with prices, then send HTTP
 * requests whose callbacks only write log lines.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告加载器抽象类
 * 
 * 负责服务端竞价流程（requestBid），以及竞价结束后的结果上报
 */
public abstract class KuaishouBiddingAd extends BiddingAdLoader {

    /**
     * 上报类型常量：默认
     */
    private static final int TYPE_DEFAULT = 1;

    /**
     * 上报类型常量：其他
     */
    private static final int TYPE_BIDDING = 2;

    /**
     * 竞价响应JSON
     */
    public String bidResponseJson;

    /**
     * All arguments go straight to BiddingAdLoader; bidResponseJson stays null until a bid wins in
     * loadAd.
     */
    public KuaishouBiddingAd(Context context, AdSwitchController switchController, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener3, AdSlotState helper, String AdModel) {
        super(context, switchController, positionConfig, adListener3, helper, AdModel);
    }

    /**
     * 上游上报请求成功的回调
     * @param response 服务端响应
     */
    private void requestKsAdBidLog(String response) {
        long startTime = System.currentTimeMillis();
        // Success callback for the request sent by applyUpstream; it writes one debug line and
        // ignores the response body.
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;

        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the anonymous bid callback to hand a failure code and message to
     * enqueueBidResult, so the loader is finished on the main thread rather than on the callback's
     * thread.
     */
    public static void dispatchBidResult(KuaishouBiddingAd ad, String code, String message) {
        long startTime = System.currentTimeMillis();
        ad.enqueueBidResult(code, message);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that forwards a winning bid to the inherited setupBid: the rewritten response
     * JSON, the price derived in handleResponse, and the win and loss notice URLs.
     */
    public static void dispatchWinResult(KuaishouBiddingAd ad, String responseJson, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long startTime = System.currentTimeMillis();
        ad.setupBid(responseJson, price, winNoticeUrl, lossNoticeUrl);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportDeviceInfo() {
        // Copies ad metadata from getTargetObject into TrackingReporter; if the cast or lookup
        // throws, the error is logged and adInfo stays null, so the reporter is left unchanged.
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getTargetObject();
        } catch (Throwable t) {
            t.printStackTrace();
            AppLogger.error(null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // 设置应用名称
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    // With a non-empty appName, the corporation and package names are set as well;
                    // otherwise only productName is used as the app name and the other two values
                    // are not touched.
                    TrackingReporter.setAppName(adInfo.adBaseInfo.appName);
                    TrackingReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    TrackingReporter.setAppPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    TrackingReporter.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is set whenever adBaseInfo exists, whichever branch ran above.
                TrackingReporter.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        
        // canBid chooses the path: true runs the server-side bid below, false goes to the plain
        // performRequest path.
        if (canBid()) {
            // 获取快手竞价令牌，SDK 未初始化时为空
            String bidRequestToken = performBiddingImpl();
            // performBiddingImpl returns null when the SDK has no load manager, so a null or empty
            // token ends the bid with code 504 and returns before any network request is made.
            if (TextUtils.isEmpty(bidRequestToken)) {

                enqueueBidResult(String.valueOf(504), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                
                if (cost > 1703748012245L) {
                    System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 执行快手竞价逻辑
            KuaiShouBiddingSource.getInstance().requestBid(bidRequestToken, codeId, getUserId(), new ResultCallback() {
                // Turns the server reply into either a win passed to dispatchWinResult or, when
                // success stays false, a failure passed to dispatchBidResult.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    try {
                        boolean success = false;
                        KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                        // The code and message start as the server's own values, so a non-winning
                        // reply is reported as it came; for example, result 0 with message "x"
                        // reaches dispatchBidResult as ("0", "x").
                        String tempBidCode = String.valueOf(originResponse.getResult());
                        String tempErrorMessage = originResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBids = originResponse.getAdBidsList();

                        // result 为 1 且 adBids 不为空时取第一个出价
                        do {
                            // Only result 1 with at least one AdBids entry counts as a win, and
                            // only the first entry is used; each break leaves the do-while(false)
                            // and falls through to the failure handling below.
                            if (originResponse.getResult() == 1 && !adBids.isEmpty()) {
                                if (TextUtils.isEmpty(String.valueOf(adBids.get(0).getBidEcpm()))) {
                                    break;
                                }

                                String winNoticeUrl = adBids.get(0).getWinNoticeUrl();
                                // getEcpm, not getBidEcpm, supplies the value used both for the
                                // URL placeholder and for the rewritten bidEcpm field.
                                long bidEcpmFen = adBids.get(0).getEcpm();

                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Every occurrence of the price placeholder in the win notice
                                    // URL becomes the ecpm digits; for example, ecpm 1500 inserts
                                    // "1500".
                                    winNoticeUrl = winNoticeUrl.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), String.valueOf(bidEcpmFen));
                                }

                                try {
                                    // Rebuilds the protobuf with the first bid's bidEcpm and
                                    // winNoticeUrl overwritten and all other bids and fields kept.
                                    // Its JSON is stored for buildSceneBuilder, so the load after
                                    // the win carries this exact response.
                                    KuaiShouS2SBiddingBean.KsOriginResponse resultBuilder = originResponse.toBuilder()
                                            .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                                    .setBidEcpm(bidEcpmFen)
                                                    .setWinNoticeUrl(winNoticeUrl)
                                                    .build())
                                            .build();

                                    bidResponseJson = JsonFormat.printToString(resultBuilder);

                                    // The price is the integer ecpm divided by 100.0; for example,
                                    // ecpm 1234 gives 12.34.
                                    Double bidPrice = adBids.get(0).getEcpm() / 100.0;
                                    dispatchWinResult(KuaishouBiddingAd.this, bidResponseJson, bidPrice, winNoticeUrl, adBids.get(0).getLossNoticeUrl());
                                    success = true;
                                    break;
                                } catch (Exception e) {
                                    // Any exception from the rebuild, the JSON printing or the win
                                    // dispatch turns into code 512 with a fixed message, and
                                    // success stays false, so it is reported as a failure.
                                    tempBidCode = String.valueOf(512);
                                    tempErrorMessage = lIIl.iIiil1(new byte[]{}, new byte[]{});
                                    break;
                                }
                            }
                        } while (false);

                        if (!success) {
                            // 竞价失败时的处理
                            tempBidCode = TextUtils.isEmpty(tempBidCode) ? String.valueOf(512) : tempBidCode;
                            tempErrorMessage = TextUtils.isEmpty(tempErrorMessage) ? lIIl.iIiil1(new byte[]{}, new byte[]{}) : tempErrorMessage;
                            dispatchBidResult(KuaishouBiddingAd.this, tempBidCode, tempErrorMessage);
                        }
                    } finally {
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1703748012244L) {
                            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                        }

                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    long startTime = System.currentTimeMillis();
                    // A transport-level failure is reported with code 510 and the callback's
                    // message unchanged.
                    dispatchBidResult(KuaishouBiddingAd.this, String.valueOf(510), errMsg);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1703748012244L) {
                        System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // The payload is cast to Resp; any other type would throw ClassCastException
                    // out of this callback before handleResponse runs.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1703748012244L) {
                        System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            performRequest();
        }
        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;
        
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyUpstream() {
        long startTime = System.currentTimeMillis();
        // Without a reportTag template there is nothing to report, so the method returns at once.
        if (reportTag == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748012245L) {
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int winPriceType;
        AdLoader chosenLoader = upstreamLoader;
        // Cache key of the loader that won upstream, or an empty string when there is none.
        String chosenAdType = chosenLoader != null ? chosenLoader.getAdSource().getCacheKey() : "";
        
        // One specific cache key gives TYPE_DEFAULT (1) and keeps the initial upstreamName; every
        // other key, including the empty one, gives TYPE_BIDDING (2).
        if (chosenAdType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
            winPriceType = TYPE_DEFAULT;
        } else {
            winPriceType = TYPE_BIDDING;
        }
        
        String upstreamName = lIIl.iIiil1(new byte[]{}, new byte[]{});
        if (winPriceType == TYPE_BIDDING) {
            // 先按哈希值再按字符串匹配上游类型
            int upstreamIndex = -1;
            // The hash code narrows the key to one candidate and equals confirms it, mapping three
            // known keys to indexes 0 to 2. A key that matches none, or matches a hash but fails
            // equals, gets the default name.
            int hashCode = chosenAdType.hashCode();
            if (hashCode != 67034) {
                if (hashCode != 70423) {
                    if (hashCode == 93498907 && chosenAdType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                        upstreamIndex = 2;
                    }
                } else if (chosenAdType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                    upstreamIndex = 1;
                }
            } else if (chosenAdType.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                upstreamIndex = 0;
            }
            switch (upstreamIndex) {
                case 0:
                    upstreamName = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    upstreamName = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    break;
                case 2:
                    upstreamName = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    break;
                default:
                    upstreamName = lIIl.iIiil1(new byte[]{}, new byte[]{});
                    break;
            }
        }

        // Placeholders are filled in this order: roundedPrice, then winPriceType, then
        // upstreamName; each replace changes every occurrence, so with roundedPrice 35 and type 2
        // each of those macros becomes "35" and "2".
        String resolvedReportTag = reportTag.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), String.valueOf(roundedPrice));
        resolvedReportTag = resolvedReportTag.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), String.valueOf(winPriceType));
        resolvedReportTag = resolvedReportTag.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), upstreamName);

        // Logs the raw template and the resolved URL so the two can be compared.
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + reportTag);
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + resolvedReportTag);
        // The outcome only reaches the two logging callbacks; nothing is retried and no loader
        // state changes.
        HttpRequestChain.newBuilder(AppContext.getContext())
                .setUrl(resolvedReportTag)
                .setSuccessCallback(this::requestKsAdBidLog)
                .setErrorListener(this::requestBidRequestFailed)
                .build()
                .send();

        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyCompetitor() {
        long startTime = System.currentTimeMillis();
        // Without a bidToken template no competitor notice is sent.
        if (bidToken == null) {
            long endTime = System.currentTimeMillis();

            long cost = endTime - startTime;
            if (cost > 1703748012245L) {
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + getEcpm());
        // The first placeholder takes this loader's getEcpm and the second takes the inherited
        // adjustedPrice.
        String resolvedBidToken = bidToken.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()));
        resolvedBidToken = resolvedBidToken.replace(lIIl.iIiil1(new byte[]{}, new byte[]{}), String.valueOf(adjustedPrice));
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + resolvedBidToken);
        // As with the upstream report, success and error are only logged.
        HttpRequestChain.newBuilder(AppContext.getContext())
                .setUrl(resolvedBidToken)
                .setSuccessCallback(this::requestBidNoticeLog)
                .setErrorListener(this::requestBidFailed)
                .build()
                .send();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建SceneBuilder，设置广告位ID、用户ID、额外数据，以及已有的竞价响应
     * @return 构建好的SceneBuilder
     */
    public KsScene.Builder buildSceneBuilder() {
        long startTime = System.currentTimeMillis();
        // codeId must parse as a long; a non-numeric slot id throws NumberFormatException, which
        // escapes through performBiddingImpl into loadAd.
        KsScene.Builder k = (new KsScene.Builder(Long.parseLong(codeId)));
        Map<String, String> hashMap = new HashMap<>();
        // The reward callback extra data carries the user id and the media extra under two fixed
        // keys.
        hashMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), getUserId());
        hashMap.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), getMediaExtra());
        k.rewardCallbackExtraData(hashMap);
        // A bid response is attached only after a win has set bidResponseJson; scenes built before
        // that, including the one used for the token request, carry none.
        if (!TextUtils.isEmpty(bidResponseJson)) {
            k.setBidResponse(bidResponseJson);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public boolean canRequestBid() {
        long startTime = System.currentTimeMillis();
        // Bid eligibility here is exactly the inherited canBid result.
        boolean result = canBid();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isBidSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        // Always reports bidding as supported, whatever canBid returns.
        return true;
    }

    public void setExtraData(Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();
        // 设置额外数据
        if (extraData != null) {
            // Reads a single key; a null map, a missing key or a null value leaves
            // TrackingReporter unchanged, and any other value is stored via toString.
            Object extraValue = extraData.get(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            if (extraValue != null) {
                TrackingReporter.setExtraValue(extraValue.toString());
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 快手 SDK 未初始化时直接结束竞价，否则执行给定操作
     * @param r 需要执行的操作
     */
    public void runWhenSdkReady(Runnable r) {
        long startTime = System.currentTimeMillis();
        // Without a load manager the loader moves on with loadNext and records an error, and the
        // Runnable is never run.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            recordError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        } else {
            r.run();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager; otherwise it returns the token the load
     * manager issues for a scene from buildSceneBuilder, and loadAd treats null and empty tokens
     * the same way.
     */
    private String performBiddingImpl() {
        long startTime = System.currentTimeMillis();
        
        // 检查 SDK 是否初始化
        if (KsAdSDK.getLoadManager() == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748012245L) {
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // 调用快手 SDK 的 getBidRequestToken 接口获取竞价令牌
        KsScene.Builder sceneBuilder = buildSceneBuilder();
        KsScene scene = sceneBuilder.build();
        String token = KsAdSDK.getLoadManager().getBidRequestToken(scene);
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        
        return token;
    }

    /**
     * 在主线程上结束竞价失败流程
     * @param code 错误码
     * @param errorMessage 错误信息
     */
    private void enqueueBidResult(String code, String errorMessage) {
        long startTime = System.currentTimeMillis();
        
        // Callers may be on a network callback thread, so the finishing work is posted to the main
        // thread through MainThreadPoster instead of being run inline.
        MainThreadPoster.postMain(() -> finishBidWithError(code, errorMessage));
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    private void finishBidWithError(String code, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Once the loader is completed, later failures are ignored, so a late or duplicate error
        // cannot call loadNext or report upstream a second time.
        if (completed) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748012245L) {
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order: hand over to the next loader, record the error as the code and message joined by
        // a fixed separator, then send the upstream report.
        loadNext();
        String srcMessage = code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMessage;
        recordError(srcMessage);
        applyUpstream();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价通知请求失败的回调
     * @param err Volley错误对象
     */
    private void requestBidFailed(VolleyError err) {
        // Error listener for the notice sent by applyCompetitor; it only logs and does not read
        // err.
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;

        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价通知请求成功的回调
     * @param response 服务端响应
     */
    private void requestBidNoticeLog(String response) {
        long startTime = System.currentTimeMillis();
        // Success callback for the applyCompetitor notice; it writes one debug line and ignores
        // the response body.
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;

        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上游上报请求失败的回调
     * @param error Volley错误对象
     */
    private void requestBidRequestFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Error listener for the applyUpstream report; like the others, it only logs and changes
        // no state.
        AppLogger.debugChunked(INITIAL_STATE + lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();

        long cost = endTime - startTime;

        if (cost > 1703748012245L) {
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
