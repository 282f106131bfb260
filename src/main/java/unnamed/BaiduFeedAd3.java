/*
 * Loads one native feed ad through the SDK's native manager and wraps the first returned response
 * for rendering. The request is sized to the app screen width, with a 16:9 height. A load failure,
 * an empty result or a missing container each records an error and calls loadNext to pass control
 * to the next loader. The response is kept in a field that showAd, onBidLose and getTargetObject
 * read later, so loadAd must succeed before they can act on it. When isTypeFive() holds, the
 * response's eCPM level becomes this loader's eCPM, and showing the ad reports a bidding success
 * at that level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Built in the constructor with the codeId that the super constructor sets, so it stays bound
     * to that one ad position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad runs, so the show, bid-loss and reflection paths all depend on
     * a successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(
            Context context,
            AdSwitchController adConfig,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener3 callback,
            AdSlotState slotState,
            String adSid
    ) {
        super(context, adConfig, positionConfig, callback, slotState, adSid);
        nativeManager = new BaiduNativeManager(context, this.codeId, true);
    }

    @Override
    public void loadAd() {
        // Height is width divided by 16/9. For example, a 1080 px width gives 607.5, which the int
        // cast truncates to 607.
        int width = ScreenUtils.getAppScreenWidth();
        RequestParameters params = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / (16.0f / 9.0f)))
                .build();
        // The app sid is set again from the shared config before every load, not only once at
        // construction.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLogger.info(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                String error = i + StringCipher.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}) + error);
                recordError(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLogger.info(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so the chain moves on instead of
                // waiting for an ad.
                if (list == null || list.size() == 0) {
                    recordError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                nativeResponse = list.get(0);
                if (isTypeFive()) {
                    // The SDK reports the eCPM level as a string, and parseRatio turns it into the
                    // numeric value that setEcpm needs.
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ratio);
                }
                nativeAdData = new NativeResponseAd(context, nativeResponse, adListener);
                XAdNativeResponse baiduAd = (XAdNativeResponse) nativeResponse;
                // Starts fetching the video material now, ahead of any show call.
                baiduAd.preloadVideoMaterial();
                // A loader may have no listener, so the loaded notice is sent only when one is
                // set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String error = i + StringCipher.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}) + error);
                recordError(error);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no container there is nothing to render into, so this is treated like a load
        // failure and the next loader is tried.
        if (slotState == null || slotState.getContainer() == null) {
            AppLogger.error(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}));
            recordError(StringCipher.decode(new byte[]{}, new byte[]{}));
            loadNext();
            return;
        }
        if (nativeAdData != null) {
            // The wrapper was built with the load-time context and is switched to the activity
            // that is showing it.
            if (nativeAdData instanceof NativeResponseAd) {
                ((NativeResponseAd) nativeAdData).setContext(activity);
            }
            // The wrapper forwards every callback to the original listener through super and adds
            // the bidding report on show.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isTypeFive() && nativeResponse != null) {
                        AppLogger.debugChunked(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + codeId + StringCipher.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // Reports this ad's own eCPM level as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        renderAd();
    }

    @Override
    public void onBidLose(AdLoader winner) {
        // The base bid-loss handling runs first; the SDK is told of the loss only if a response
        // was loaded.
        super.onBidLose(winner);
        if (nativeResponse != null) {
            String winnerPrice = getRatioLabel();
            HashMap<String, Object> extra = buildPlatformMap(winner);
            AppLogger.debugChunked(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + codeId + StringCipher.decode(new byte[]{}, new byte[]{}) + winnerPrice + StringCipher.decode(new byte[]{}, new byte[]{}) + extra.toString());
            // The SDK receives the price label and a map built from the winning loader.
            nativeResponse.biddingFail(winnerPrice, extra);
        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    // Reads an internal field of the SDK response via reflection
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads from the response of the latest load, so its result changes after each successful
        // loadAd.
        return ReflectUtils
                .reflect(nativeResponse)
                .field(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isBidSupported() {
        // True, so this loader takes part in bidding and can receive onBidLose.
        return true;
    }

}
