/*
 * Loads a GDT rewarded video ad, either through a server-to-server bid or through the loader's
 * normal request. When reportAdLoadedFor equals StatusCode.CODE_BIDDING and biddingType is 1,
 * loadAd asks GdtBidder for a bid. Both its success and failure results hop to the main thread:
 * the first bid goes to setupBid, and anything else records an error, moves to the next loader and
 * sends a loss notice. Every other case clears the bid state and calls performRequest. Win, loss
 * and competitor notices are built by substituting macros into the reportTag and bidToken URLs and
 * sending them over HTTP, and subclasses supply playAd and showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoAdController2 extends BiddingAdLoader {
    /**
     * Read once at construction and never changed. The value 1 selects the server-to-server path
     * in loadAd, applyCompetitor, sendWinNotice and onPriceResult, and it alone decides isBidding.
     */
    public final int biddingType = AdConfigManager.getInstance().getBidType();
    /**
     * Held weakly so this controller does not keep an Activity alive. getActivity fills it and
     * refreshes it whenever the referent is gone.
     */
    public WeakReference<Activity> activityRef;
    /**
     * 价格宏，替换为出价
     */
    private static final String dynamicPriceMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 原因宏，替换为原因文本
     */
    private static final String reasonMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 状态宏，替换为状态码
     */
    private static final String stateMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * getActivity is called only for its side effect of filling activityRef from the construction
     * context; its return value is dropped.
     */
    public RewardVideoAdController2(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adSlotState, String reportTag) {
        super(context, adSwitchController, positionConfigItem, adListener, adSlotState, reportTag);
        getActivity();
    }

    /**
     * Success callback of the request sent by sendWinNotice. It only logs, and the response text
     * is not read.
     */
    private void reportLoadResult(String result) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(INITIAL_STATE + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener of the request sent by applyCompetitor. It logs only, so a failed competitor
     * notice changes no loader state.
     */
    private void onBidRequestError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used from the bidder callback. Despite its name it only passes the text to
     * recordError, which postFailure uses to store "code + separator + message".
     */
    public static void dispatchBidToken(RewardVideoAdController2 controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.recordError(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to loadNext, which hands the slot to the next loader after a failed or
     * empty bid.
     */
    public static void dispatchNoBid(RewardVideoAdController2 controller) {
        long startTime = System.currentTimeMillis();
        controller.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener of the request sent by sendWinNotice. It logs only and does not retry.
     */
    private void reportRequestError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(INITIAL_STATE + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this is the success callback of applyCompetitor's request. It only logs
     * and ignores the response.
     */
    private void reportBidError(String s) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder that passes the winning bid's token, converted price, win URL and loss URL
     * to setupBid. It is reached only from the main-thread task in postResponse.
     */
    public static void dispatchBidPrice(RewardVideoAdController2 controller, String token, Double price, String win, String lose) {
        long startTime = System.currentTimeMillis();
        controller.setupBid(token, price, win, lose);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies three top-level fields of the target JSON, and two fields from a JSON string nested
     * inside it, into extras, then stores five of them in the statistics. If the target is not a
     * JSONObject, the cast throws, extras stays null and no statistic is set.
     */
    @Override
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extras = null;
        try {
            JSONObject payload = (JSONObject) getTargetObject();
            if (payload != null) {
                extras = new JSONObject();
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // A missing nested value makes this parse the fallback text instead. A parse
                // failure jumps to catch with extras already holding the three top-level fields.
                JSONObject inner = new JSONObject(payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected extras are logged only in debug mode. When there was no payload, the
            // fallback text is printed in place of the JSON.
            if (SdkFacade.isDebugMode()) {
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extras != null ? extras.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // This sits in finally so that partly collected extras are still stored after an
            // exception. Fields that never got in come back from optString as null.
            if (extras != null) {
                getStatistics().setOwner2(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatistics().setPrice(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatistics().setHeadline(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatistics().setNote(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatistics().setContent(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener is ignored. An AdListener4 receives the code and message as a PageInfo,
     * while any other listener only gets onAdClosed and never sees the code or message.
     */
    public void notifyError(int code, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onError(new PageInfo(code, errorMsg));
            } else {
                adListener.onAdClosed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The bid request is made only when both conditions hold. Either mismatch falls back to
        // performRequest after the bid state is cleared.
        if (reportAdLoadedFor == StatusCode.CODE_BIDDING) {
            if (biddingType == 1) {
                // An empty buyer id means the GDT SDK cannot take part in a bid. The error is
                // recorded and the slot moves straight to the next loader, and the return skips
                // the bid request entirely.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<String, Object>());
                if (TextUtils.isEmpty(buyerId)) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012000L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // getBidToken returns the same app id as the second argument. The answer comes
                // back through this callback, which then hops to the main thread.
                GdtBidder.getInstance().requestBid(getBidToken(), ((GdtSdkManager) getAdSource()).getAppId(), buyerId, codeId, new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the bidder always delivers a GDTS2SBiddingBean.Resp;
                        // any other type throws here before anything is posted.
                        postResponse((GDTS2SBiddingBean.Resp) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void postResponse(final GDTS2SBiddingBean.Resp resp) {
                        long startTime = System.currentTimeMillis();
                        // Bid handling runs on the main thread, so setupBid, loadNext and
                        // recordError are never called from the bidder's thread.
                        MainThreadPoster.postMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            String token = resp.getToken();
                            List<GDTS2SBiddingBean.SeatBid> mSeatBidList = resp.getSeatbidList();
                            // Only the first seat and its first bid are read. An empty seat list
                            // or bid list falls through to the no-bid path below.
                            if (!mSeatBidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> mBidList = mSeatBidList.get(0).getBidList();
                                if (!mBidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = mBidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The raw price is divided by 100.0, so a bid of 1250
                                            // is passed on as 12.5.
                                            Double finalPrice = bid.getPrice() / 100.0;
                                            dispatchBidPrice(RewardVideoAdController2.this, token, finalPrice, bid.getNurl(), bid.getLurl());
                                            long taskElapsed = System.currentTimeMillis() - taskStart;
                                            if (taskElapsed > 1703748011999L) {
                                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            // Returning here skips the failure report. If
                                            // dispatchBidPrice throws, the exception is swallowed
                                            // and the code below reports a failure instead.
                                            return;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                            // Code 512 is used when the response carries no reason in getNbr. The
                            // base message is then sent unchanged.
                            String code = String.valueOf(512);
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // A non-empty reason code replaces 512. The chain appends a fixed
                            // suffix for each code it recognises, and any other code keeps the
                            // base message.
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                code = resp.getNbr();
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                    msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                            }
                            // The task is already on the main thread, so postFailure adds a second
                            // main-thread hop before the failure is handled.
                            postFailure(code, msg);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1703748011999L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postFailure(final String code, final String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        MainThreadPoster.postMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            // The next loader is started first, then the error "code + separator +
                            // message" is recorded, and finally a notice with status 4, an empty
                            // reason and price 0 is sent.
                            dispatchNoBid(RewardVideoAdController2.this);
                            dispatchBidToken(RewardVideoAdController2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            sendWinNotice("", 0, 4);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1703748011999L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        long startTime = System.currentTimeMillis();
                        // A transport failure reuses the same path as an empty bid, with code 510
                        // and the bidder's own message.
                        postFailure(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Clearing bidPrice and slotId stops a price from an earlier bid round from being
                // read by onPriceResult for this plain request.
                bidPrice = null;
                slotId = null;
                performRequest();
            }
        } else {
            // This is the same reset as the branch above, for loaders not in the CODE_BIDDING
            // state.
            bidPrice = null;
            slotId = null;
            performRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports status 1 with the hashed source name of the upstream loader and roundedPrice.
     * sendWinNotice sends it only on the server-to-server path.
     */
    @Override
    public void applyUpstream() {
        long startTime = System.currentTimeMillis();
        sendWinNotice(HashUtils.hashString(upstreamLoader.getSourceName()), roundedPrice, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the price macro in bidToken with adjustedPrice and requests that URL. This bidToken
     * field is a URL, unlike getBidToken(), which returns the app id.
     */
    @Override
    public void applyCompetitor() {
        long startTime = System.currentTimeMillis();
        if (bidToken != null) {
            if (reportAdLoadedFor == StatusCode.CODE_BIDDING) {
                if (biddingType == 1) {
                    // The substituted text replaces bidToken, so a later call starts from the
                    // filled URL, not the template.
                    bidToken = bidToken.replace(dynamicPriceMacro, String.valueOf(adjustedPrice == 0 ? "" : adjustedPrice));
                    HttpRequestChain build = HttpRequestChain.newBuilder(SdkFacade.getAppContext())
                            .setUrl(bidToken)
                            .setSuccessCallback(this::reportBidError)
                            .setErrorListener(this::onBidRequestError)
                            .build();
                    build.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the GDT ad using the constructor overload that matches which of the prompt and the
     * sound option are present. Server-side verification always carries the user id and media
     * extra.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String slotName, RewardVideoADListener listener, String prompt) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        // getMuted() of 0 gives null, which means no sound argument is passed. A value of 1 gives
        // false, meaning muted, and any other value gives true.
        Boolean videoSoundEnable = (positionConfigItem.getMuted() != 0) ? positionConfigItem.getMuted() != 1 : null;
        if (TextUtils.isEmpty(prompt)) {
            if (videoSoundEnable == null) {
                rewardVideoAD = new RewardVideoAD(context, slotName, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, slotName, listener, videoSoundEnable);
            }
        } else {
            if (videoSoundEnable != null) {
                rewardVideoAD = new RewardVideoAD(context, slotName, listener, videoSoundEnable, prompt);
            } else {
                // The prompt overload needs a sound flag, so true is passed when the configuration
                // left the choice unset.
                rewardVideoAD = new RewardVideoAD(context, slotName, listener, true, prompt);
            }
        }

        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getMediaExtra())
                .build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    @Override
    public void onBidLose(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Runs the base loss handling first. After that, only a primary loader that is not bidding
        // shows its ad, with the scene chosen by whether the winning loader's source name equals
        // one fixed name.
        super.onBidLose(loader);
        if (isPrimaryType() && !isBidding()) {
            showAd(loader.getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), roundedPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This may run a fresh Activity lookup and refresh activityRef as a side effect.
     */
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        boolean result = getActivity() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public NativeAdView wrapInteractionView(NativeAdView callback) {
        long startTime = System.currentTimeMillis();
        // Wraps the native view callback so interactions pass through NativeAdViewWrapper.
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Fills the price, reason and status macros in reportTag and sends it, but only on the
     * server-to-server path. Status 1 comes from applyUpstream and 4 from postFailure.
     */
    public void sendWinNotice(String reason, int price, int status) {
        long startTime = System.currentTimeMillis();
        if (reportTag != null) {
            if (reportAdLoadedFor == StatusCode.CODE_BIDDING) {
                if (biddingType == 1) {
                    // A price of 0 becomes an empty value. The result is stored back into
                    // reportTag, so a later call starts from the already filled text, not the
                    // template.
                    reportTag = reportTag.replace(dynamicPriceMacro, String.valueOf(price == 0 ? "" : price)).replace(reasonMacro, reason).replace(stateMacro, String.valueOf(status));
                    AppLogger.debugChunked(INITIAL_STATE + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag);
                    HttpRequestChain build = HttpRequestChain.newBuilder(SdkFacade.getAppContext())
                            .setUrl(reportTag)
                            .setSuccessCallback(this::reportLoadResult)
                            .setErrorListener(this::reportRequestError)
                            .build();
                    build.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // Depends only on biddingType, not on reportAdLoadedFor. onBidWin and onBidLose therefore
        // skip playback for every loader of bid type 1.
        boolean result = biddingType == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null map, a missing key, or a value that is not a String leaves the statistics unchanged.
     */
    public void handleExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object version = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (version instanceof String) {
                getStatistics().setVersion3((String) version);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The cast requires the ad source to be a GdtSdkManager. Any other source throws a
        // ClassCastException here and in loadAd.
        String appIdValue = ((GdtSdkManager) getAdSource()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIdValue;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is resolved by AdSourceMapper from this instance; nothing is cached
        // here.
        AdSourceType type = AdSourceMapper.resolveSourceType(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public BaseAdView wrapCallback(BaseAdView callback) {
        long startTime = System.currentTimeMillis();
        // Wraps the base view callback in a TextHolderWrapper before it is handed back to the
        // caller.
        TextHolderWrapper wrapper = new TextHolderWrapper(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Reward support is fixed to true for every instance.
     */
    public boolean supportsReward() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * With bid type 1 the stored bidPrice is used and the arguments are ignored. A null bidPrice
     * leaves the ecpm unchanged.
     */
    public void onPriceResult(int status, String message) {
        long startTime = System.currentTimeMillis();
        if (reportAdLoadedFor == StatusCode.CODE_BIDDING) {
            if (biddingType == 1) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else {
                // For other bid types, status carries the price, so 830 becomes 8.3. The value -1
                // means no price and is skipped.
                if (status != -1) {
                    setEcpm(status / 100.0);
                }
            }
        } else {
            // Outside bidding, the message is parsed as a number. Null or non-numeric text throws,
            // is ignored, and leaves the ecpm unchanged.
            try {
                setEcpm(Double.valueOf(message));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // A live cached Activity is returned without a new lookup.
        if (activityRef != null && activityRef.get() != null) {
            Activity cached = activityRef.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        // The Activity behind the stored context is preferred, and the top Activity is the
        // fallback.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        // A null result is cached too, but the check above treats it as empty, so the next call
        // looks the Activity up again.
        activityRef = new WeakReference<>(activity);

        Activity result = activityRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onBidWin(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBidWin(loader);
        // A primary loader that is not bidding plays as soon as it wins. Bidding loaders are left
        // to other code.
        if (isPrimaryType() && !isBidding()) {
            playAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onBidWin for a primary loader that is not bidding.
     */
    public abstract void playAd();

    /**
     * Called from onBidLose with the chosen scene text and roundedPrice.
     */
    public abstract void showAd(String scene, int price);

    /**
     * Of these codes, only CODE_BIDDING is used in this class, where reportAdLoadedFor is compared
     * against it.
     */
    public interface StatusCode {
        int CODE_NONE = -1;
        int CODE_IDLE = 1;
        int CODE_LOADED = 2;
        int CODE_FAILED = 3;
        int CODE_DONE = 4;
        int CODE_BIDDING = 5;
    }
}
