/*
 * Loads and shows one rewarded video through the TTAdSdk as a bidding loader. performRequest asks
 * the SDK for an ad; a failure logs, hands off through loadNext and records the error, while a
 * success stores the ad and builds a listener that forwards show, click, close, completion, skip
 * and reward events to adListener. showAd only acts after a successful load: it reattaches that
 * listener and registers adKey with AdContainerManager, and onAdShow or onVideoError later remove
 * the same key. An atomic flag lets onRewardFinish fire at most once per controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdController extends AbstractCsjBiddingLoader {

    /**
     * Key that showAd registers with AdContainerManager and that onAdShow and onVideoError remove;
     * appending hashCode keeps keys of controllers with the same position type apart whenever
     * their hash codes differ.
     */
    public String adKey;
    /**
     * Single-entry tag list handed to registerRule together with adKey in showAd.
     */
    public ArrayList<String> eventTags;
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Flipped from false to true by compareAndSet on the first valid reward and never reset in
     * this class, so a later reward callback on the same controller delivers nothing.
     */
    public final AtomicBoolean rewardDispatched = new AtomicBoolean(false);

    public RewardVideoAdController(Context context,
                                   AdSwitchController switchController,
                                   PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 callback, AdSlotState callbackParams,
                                   String slotId) {
        super(context, switchController, positionConfigItem, callback, callbackParams, slotId);
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        eventTags = new ArrayList<>();
        eventTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void performRequest() {
        createTtAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AppLogger.error(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The next source is tried first, then the failure is recorded as the error code
                // joined to the message.
                loadNext();
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AppLogger.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                // Stored before the listener is built because the listener's callbacks and showAd
                // both read this field.
                rewardVideoAd = ad;
                handleExtraParams(ad.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        // The show consumes the rule registered in showAd; whatever removeRule
                        // reports is kept as the statistics' marked flag.
                        boolean isDuplicate = AdContainerManager.getInstance().removeRule(adKey);
                        getStatistics().setMarked(isDuplicate);
                        // The duplicate-click check runs against the statistics' legacy name and
                        // its result is stored as the flagged flag.
                        boolean isRepeat = AdContainerManager.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatistics().getLegacyName());
                        getStatistics().setFlagged(isRepeat);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Without slot state the tracker gets an empty source tag.
                        SdkManager.getInstance(context).track(slotState != null ? slotState.getSourceTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The click-detection state is copied into the statistics before
                            // onAdClicked, so the listener already sees it.
                            getStatistics().setVerified(AdContainerManager.getInstance().getClickDetected());
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            // beforeAdClosed runs before the verified flag is refreshed;
                            // onAdClosed runs after it.
                            adListener.beforeAdClosed();
                            getStatistics().setVerified(AdContainerManager.getInstance().getClickDetected());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // SDK manager state is reset once playback finishes, the same reset the
                        // error path performs.
                        SdkManager.getInstance(context).reset();
                    }

                    @Override
                    public void onVideoError() {
                        // The rule is removed here too, since no onAdShow may follow a failed
                        // playback.
                        AdContainerManager.getInstance().removeRule(adKey);
                        AppLogger.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        SdkManager.getInstance(context).reset();
                        // The ad counts as expired only when it exists and the clock has passed
                        // its expiry: expiry 1000 and now 1200 give true and add the extra suffix,
                        // while a null ad gives false.
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Failed playback reaches the listener with code -500 through
                        // dispatchError.
                        dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Values are read from the SDK bundle by key; under Bundle's defaults a
                        // missing key yields 0, null or 0.0f.
                        int amount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String type = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float cost = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost);
                        // Three outcomes: an invalid reward goes to onRewardError only for
                        // AdListener4 listeners, while reward type 0 and every other type both
                        // fire onRewardFinish once, type 0 adding a debug log first. Example: the
                        // first valid call turns the flag from false to true and notifies; a
                        // second finds it true and does nothing.
                        if (!isRewardValid) {
                            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + amount + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                            if (adListener instanceof AdListener4) {
                                ((AdListener4) adListener).onRewardError(new PageInfo(amount, type));
                            }
                        } else if (rewardType == 0) {
                            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                            if (adListener != null && rewardDispatched.compareAndSet(false, true)) {
                                adListener.onRewardFinish();
                            }
                        } else {
                            if (adListener != null && rewardDispatched.compareAndSet(false, true)) {
                                adListener.onRewardFinish();
                            }
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCodeVerify, String errorMsgVerify) {
                        // This older callback only logs its flag; reward delivery happens in
                        // onRewardArrived.
                        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded so any SDK event after the load
                // notice reaches it.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Load success is reported here, not from the caching callbacks below, which
                    // are left empty.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    // Reaches into the SDK ad's internal objects by reflection to read its JSON data.
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads a named field of the ad, then a named field of that object, invokes a named method
        // on the result and casts it to JSONObject; any reflection or cast failure propagates as
        // the declared Throwable.
        JSONObject mediaExtraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtraInfo;
    }


    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity the call returns silently and no failure is reported to
        // the listener.
        if (rewardVideoAd != null) {
            if (activity != null) {
                // The listener is set again before showing, followed by the rule registration that
                // onAdShow relies on.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                AdContainerManager.getInstance().registerRule(adKey, eventTags);
                rewardVideoAd.showRewardVideoAd(activity);
            }
        }

    }

    @Override
    public String getRequestToken() {
        // The bidding token is built from a fresh ad slot on each call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Listeners that accept error details get them; others only get the plain failure callback.
    private void dispatchError(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdShowFailed(new PageInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
}
