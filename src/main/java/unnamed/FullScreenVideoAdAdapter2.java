/*
 * Wraps a Kuaishou SDK full-screen video ad as a bidding ad source built on KuaishouBiddingAd.
 * performRequest hands requestAd to runWhenSdkReady, and the SDK answers through a load listener.
 * On a fill, that listener keeps the first ad, passes its extra data and eCPM to the base class
 * and calls adListener.onAdLoaded; on an error or an empty fill it calls loadNext and recordError.
 * showAd and getTargetObject both read the ad kept by the load, so they only work after a
 * successful load. showAd attaches an interaction listener that forwards playback events to
 * adListener, then shows the ad in portrait with the configured sound setting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频
 */
public class FullScreenVideoAdAdapter2 extends KuaishouBiddingAd {

    /**
     * Holds the first ad from the most recent successful load and stays null until then; showAd
     * checks it for null, but getTargetObject dereferences it directly.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to KuaishouBiddingAd, which supplies the logTag, adListener and
     * positionConfigItem fields used below.
     */
    public FullScreenVideoAdAdapter2(Context context, AdSwitchController adSwitchResult, PositionConfigBean.PositionConfigItem positionConfig,
                                     AdListener3 listener, AdSlotState adSlotState, String platformUid) {
        super(context, adSwitchResult, positionConfig, listener, adSlotState, platformUid);
    }

    @Override
    public void performRequest() {
        long startTime = System.currentTimeMillis();
        // requestAd is passed in as a callback, so the load starts whenever runWhenSdkReady runs
        // it, not necessarily before performRequest returns.
        runWhenSdkReady(() -> requestAd());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class's buildSceneBuilder, and results arrive later
        // through the anonymous FullScreenVideoAdListener rather than as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                buildSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                        // On a load error, loadNext is called first to move on from this source,
                        // and then recordError stores the error code and message joined into one
                        // string.
                        loadNext();
                        recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1703748012246L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksInspirationAds) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1703748012246L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        //广告填充完成
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            fullScreenAd = adList.get(0);
                            // Media extra info from the SDK ad is stored in the base class before
                            // any listener is told that the load succeeded.
                            setExtraData(fullScreenAd.getMediaExtraInfo());
                            // The SDK eCPM is divided by 100 before it is stored, so 1500 becomes
                            // 15.0. A value of zero or below skips setEcpm and leaves whatever
                            // value the base class already holds.
                            if (fullScreenAd.getECPM() > 0) {
                                setEcpm(fullScreenAd.getECPM() / 100.0);
                            }

                            // adListener may be null, so every notification in this class is
                            // guarded by a null check.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            // An empty fill is handled like an error: the chain moves on and a
                            // failure reason is recorded.
                            loadNext();
                            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1703748012246L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field from the runtime class of fullScreenAd by reflection and casts it
        // to AdInfo. getDeclaredField only searches that exact class, not its superclasses.
        // Calling this before a successful load throws NullPointerException, and a missing field
        // throws NoSuchFieldException, which the throws clause lets escape to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenAd);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean canRequestBid() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The framework classifies this source under the REWARD_VIDEO constant.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Returns without any callback when no ad is loaded, when the SDK reports the ad as not
        // enabled, or when no activity is given, so callers get no error event in these cases.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703748012247L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //设置广告事件监听器
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPageDismiss() {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A dismissal sends beforeAdClosed before onAdClosed, which lets listeners act
                    // before the close is reported.
                    adListener.beforeAdClosed();
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedVideo() {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A skip is forwarded as onSkippedVideo only. A later dismissal still arrives
                    // separately through onPageDismiss.
                    adListener.onSkippedVideo();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The end of playback maps to onVideoFinish, which is separate from the close
                    // events that come from onPageDismiss.
                    adListener.onVideoFinish();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayStart() {
                long startTime = System.currentTimeMillis();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoStarted();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748012247L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // showLandscape(false) builds a portrait play configuration. It is applied only to this
        // showing, not stored on the ad.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 keeps the SDK default, 1 mutes the video, anything else enables sound
        if (positionConfigItem.getMuted() != 0) {
            videoPlayConfig.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
        }
        // The ad is shown only after the listener and the sound setting are in place, so the first
        // playback event already goes through the new listener.
        fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748012247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
