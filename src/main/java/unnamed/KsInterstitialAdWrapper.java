/*
 * Wraps an interstitial ad from KsAdSDK so the surrounding bidding framework can request it, show
 * it and read its ad data. performRequest hands requestAd to runWhenSdkReady, and requestAd asks
 * the SDK load manager for ads using a scene from the superclass's builder. A failed or empty load
 * calls loadNext and recordError. A successful load keeps the first ad, stores its media extras,
 * attaches a listener that forwards SDK events to adListener and then reports onAdLoaded. The
 * fields ksInterstitialAd and interactionListener are set only in that success path, so showAd and
 * getTargetObject rely on a load having finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏素材。
 */
public class KsInterstitialAdWrapper extends KuaishouBiddingAd {

    /**
     * First ad from the latest successful load, null before any load succeeds. showAd returns
     * early on null, but getTargetObject dereferences it directly, so a load must have succeeded
     * before that is called.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * Built on each successful load and kept so showAd can attach it again just before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdWrapper(Context context, AdSwitchController switchManager,
                                   PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener,
                                   AdSlotState adSlotState, String className) {
        super(context, switchManager, positionConfig, adListener, adSlotState, className);
    }

    /**
     * 发出请求。
     */
    private void requestAd() {
        long start = System.currentTimeMillis();
        // The scene comes from the superclass's buildSceneBuilder, so slot settings are decided
        // there and not in this class.
        KsScene scene = buildSceneBuilder().build();
        // Results arrive through this callback object rather than as a return value, so the end of
        // requestAd does not mean a load has finished.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            /**
             * 广告请求失败回调
             * @param code 错误码
             * @param msg 错误信息
             */
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                AppLogger.error(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                         new byte[]{}) + code + StringDecoder.decode(new byte[]{},
                         new byte[]{}) + msg);
                // A failed request moves on through loadNext, then records the code and message
                // joined into one error string.
                loadNext();
                recordError(code + StringDecoder.decode(new byte[]{},  new byte[]{}) + msg);

                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012252L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }

            /**
             * 广告素材加载成功回调
             * @param adList 广告素材信息
             */
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long start = System.currentTimeMillis();
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + adList);
                // A null list and an empty list take the same failure path as onError, but no SDK
                // error code is recorded.
                if (adList == null || adList.size() == 0) {
                    loadNext();
                    recordError(StringDecoder.decode(new byte[]{},
                             new byte[]{}));

                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748012252L){
                        System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                    }

                    return;
                }

                // Only the first ad is kept, and any further ads in the list are ignored.
                ksInterstitialAd = adList.get(0);
                // The media extras are stored before adListener hears onAdLoaded, so they are
                // already set when that callback runs.
                setExtraData(ksInterstitialAd.getMediaExtraInfo());

                // Maps SDK events to adListener as follows: onAdClicked goes to onAdClicked,
                // onAdShow to onAdShowed, onPageDismiss to onAdClosed and onSkippedAd to
                // onSkippedVideo. The remaining callbacks only log.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onAdClicked() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));
                        // adListener may be null, so every forwarding callback checks it before
                        // use.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    /**
                     * 广告关闭回调
                     */
                    @Override
                    public void onAdClosed() {
                        // This callback only logs. Closing is reported to adListener from
                        // onPageDismiss, so moving the forward here would change when listeners
                        // see the ad as closed.
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    /**
                     * 广告曝光回调
                     */
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    // This is the one place that tells adListener the ad closed.
                    @Override
                    public void onPageDismiss() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    // End of playback is only logged and is not forwarded.
                    @Override
                    public void onVideoPlayEnd() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    /**
                     * 视频播放出错回调
                     * @param what 出错类型
                     * @param extra 额外信息
                     */
                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        // The error type and extra value are only logged. A playback error does
                        // not call loadNext or recordError.
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + what +
                                StringDecoder.decode(new byte[]{},  new byte[]{}) + extra);

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long start = System.currentTimeMillis();
                        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{},
                                 new byte[]{}));

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012252L){
                            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }
                };
                // The listener is attached right after loading, so events are forwarded even if
                // the SDK fires them before showAd attaches it again.
                ksInterstitialAd.setAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // Runs only after ksInterstitialAd and interactionListener are set, so a
                    // showAd call made from inside onAdLoaded finds both ready.
                    adListener.onAdLoaded();
                }

                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012252L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }

            /**
             * 广告请求回调
             * @param adNumber 广告数量
             */
            @Override
            public void onRequestResult(int adNumber) {
                // The count the SDK reports is only logged. Success or failure is decided in the
                // two callbacks above.
                long start = System.currentTimeMillis();
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, 
                     new byte[]{}) + adNumber);

                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012252L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }
        });

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public void performRequest() {
        long start = System.currentTimeMillis();
        // requestAd is passed to runWhenSdkReady instead of being called directly, so when the
        // request actually starts depends on that superclass method.
        runWhenSdkReady(() -> {
            requestAd();
        });

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long start = System.currentTimeMillis();
        // 反射读取广告对象内部的 AdTemplate
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder
                .decode(new byte[]{}, new byte[]{}));
        // Needed because the field is read from outside its class. Without it, get throws
        // IllegalAccessException for a non-public field.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate.
        AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList leaves adInfo null, so callers must accept a null
        // result. Otherwise only the first entry is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded ad or no activity, the method returns without showing anything and
        // without notifying adListener.
        if (ksInterstitialAd == null || activity == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012252L){
                System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }

            return;
        }

        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        // Attaches the stored listener again before showing, so the forwarded events come from
        // this wrapper's listener.
        ksInterstitialAd.setAdInteractionListener(interactionListener);
        // A muted value of 0 leaves the SDK's default sound setting. A value of 1 calls
        // setVideoSoundEnable(false), muting the video. Any other nonzero value, for example 2,
        // gives 2 != 1, which is true, so sound is enabled.
        if (positionConfigItem.getMuted() != 0) {
            playConfig.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
        }
        // The ad is shown with the config built above, so any sound change must be made before
        // this call.
        ksInterstitialAd.showInterstitialAd(activity, playConfig);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public boolean canRequestBid() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        // Always allows bidding, with no check of load state or configuration.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Reports this wrapper as the INTERACTION source type whatever the position config says.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long duration = System.currentTimeMillis() - start;
        
        if (duration > 1703748012252L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        return adSourceType;
    }
}
