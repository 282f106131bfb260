/*
 * Wraps a Kuaishou SDK rewarded video ad in the app's bidding ad adapter. performRequest waits for
 * the SDK to be ready, then requestRewardVideo asks the SDK's load manager for an ad. It keeps the
 * first ad returned and tells adListener it loaded; a failed or empty load hands off through
 * loadNext and recordError. showAd needs that loaded ad. It sets an interaction listener that
 * turns SDK playback callbacks into adListener calls and statistics flags, then builds the play
 * config. It registers a rule under adPositionKey with AdContainerManager and starts playback;
 * playback start or a play error removes the rule.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdapter extends KuaishouBiddingAd {

    /**
     * Holds the ad from the latest successful load and stays null until then; showAd returns early
     * while it is null.
     */
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context context, AdSwitchController controller,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener3 listener, final AdSlotState templateStrategy,
                              String sceneKey) {
        super(context, controller, positionConfigItem, listener, templateStrategy, sceneKey);
        // The key ends with the position type and this instance's hashCode, so two adapters for
        // the same position type get different keys in AdContainerManager.
        adPositionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        // A one-element list that showAd passes to registerRule along with adPositionKey.
        tagList = new ArrayList<>();
        tagList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestRewardVideo() {
        KsScene sceneBuilder = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(sceneBuilder, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.error(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                msg);
                // On a load error the adapter moves to the next source and records the SDK code
                // and message joined into one string.
                loadNext();
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {
                AppLogger.error(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Rejects a null list, an empty list and a null first element; only the first ad
                // is used and any others are ignored.
                if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0 && ksRewardVideoAds.get(0) != null) {
                    rewardVideoAd = ksRewardVideoAds.get(0);
                    // The extra data is stored before onAdLoaded, so the listener can already read
                    // it when it is called.
                    setExtraData(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {

            }
        });
    }

    /**
     * AdListener4 gets the code and message wrapped in a PageInfo, other listeners get the
     * no-argument call, and nothing happens when there is no listener.
     */
    public void notifyVideoError(int errCode, String errMsg) {
        if (adListener != null) {
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdShowFailed(new PageInfo(errCode, errMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public void performRequest() {
        // The load runs through runWhenSdkReady, so performRequest itself returns without having
        // loaded anything.
        runWhenSdkReady(() -> {
            requestRewardVideo();
        });
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Reads a private field of the SDK ad object by reflection and casts it to AdInfo;
        // rewardVideoAd must have been set by a successful load first.
        Class clazz = rewardVideoAd.getClass();
        Field adBaseFiled = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adBaseFiled.setAccessible(true);
        return (AdInfo) adBaseFiled.get(rewardVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently, with no listener callback, when there is no ad, the SDK reports it not
        // enabled, or there is no activity.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // The listener is attached before showRewardVideoAd, so callbacks from the start of
        // playback reach it.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Records the container's click-detected state first, then reports reward
                    // finish and close; onRewardVerify also calls onRewardFinish, so a listener
                    // can see it twice for one view.
                    getStatistics().setVerified(AdContainerManager.getInstance().getClickDetected());
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Drops the rule registered in showAd, since onVideoPlayStart, the other place it
                // is removed, may never run after a play error.
                AdContainerManager.getInstance().removeRule(adPositionKey);
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                extra);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                notifyVideoError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayStart() {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The result of removing the rule is stored as marked; the variable is then reused
                // for the duplicate-click check on getSummary3, stored as flagged.
                boolean isDuplicateClick = AdContainerManager.getInstance().removeRule(adPositionKey);
                getStatistics().setMarked(isDuplicateClick);

                isDuplicateClick =
                        AdContainerManager.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatistics().getSummary3());
                getStatistics().setFlagged(isDuplicateClick);

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoSkipToEnd(long skipTim) {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify() {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                rewardType);
                // Only reward type 1 is forwarded, and only to AdListener4; any other type is just
                // logged as a warning.
                if (rewardType == 1) {
                    if (adListener != null) {
                        if (adListener instanceof AdListener4) {
                            ((AdListener4) adListener)
                                    .onExtraReward(new PageInfo());
                        }
                    }
                } else {
                    AppLogger.warn(INITIAL_STATE,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    rewardType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                //奖励激励步骤校验
            }

            @Override
            public void onAdClicked() {

                AppLogger.info(INITIAL_STATE,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Refreshes the verified flag from the container's click state before
                    // forwarding the click.
                    getStatistics().setVerified(AdContainerManager.getInstance().getClickDetected());
                    adListener.onAdClicked();
                }
            }
        });
        // Playback is built with showLandscape(false), so the ad plays in portrait.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        int value = positionConfigItem.getMuted();
        // 0 leaves the SDK default, 1 mutes the video
        if (value != 0) {
            // Any nonzero value other than 1 turns sound on; for example 2 gives isEnable true,
            // while 1 gives false.
            boolean isEnable = value != 1;
            config.setVideoSoundEnable(isEnable);
        }
        // Registered just before playback starts; onVideoPlayStart or onVideoPlayError removes it
        // by the same key.
        AdContainerManager.getInstance().registerRule(adPositionKey, tagList);
        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    /**
     * Both fields are set once in the constructor and only read by showAd and its callbacks.
     */
    private ArrayList<String> tagList;
    private String adPositionKey;

    /**
     * This adapter always reports itself as a rewarded ad.
     */
    public boolean isRewardAd() {
        return true;
    }

    @Override
    public boolean canRequestBid() {
        return true;
    }
}
