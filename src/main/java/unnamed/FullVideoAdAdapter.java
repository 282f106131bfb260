/*
 * Runs one Baidu full-screen video through the BaseAdLoader lifecycle. loadAd builds the
 * FullScreenVideoAd with its listener, sets the app sid and request parameters, then loads.
 * Success is signalled only once the video has downloaded, and a failed load or download records
 * the error and calls loadNext. showAd needs loadAd to have run first, because it uses the field
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Baidu's full-screen video (position type 14) loader, which AdLoaderFactory3 makes: loads the SDK's
 * FullScreenVideoAd and shows it, with bidding win/loss reported to the SDK.
 */
public class FullVideoAdAdapter extends BaseAdLoader {
    private FullScreenVideoAd fullScreenVideoAd;

    public FullVideoAdAdapter(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config,
              AdListener3 listener, AdSlotState adState, String tag) {
        super(context, controller, config, listener, adState, tag);
    }

    @Override
    public void loadAd() {
        // The listener reads the fullScreenVideoAd field each time a callback fires, so it acts on
        // whichever ad loadAd built most recently.
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // Each show reports a bidding win to the SDK at the ad's own eCPM level.
                fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                AppLogger.error(logTag, reason);
                // The error is recorded before loadNext, so the failure is on this loader by the
                // time the next one starts.
                recordError(reason);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only for type-five positions is the price taken from the SDK: parseRatio turns
                // the eCPM level string into this loader's eCPM before success is reported.
                if (isTypeFive()) {
                    setEcpm(parseRatio(fullScreenVideoAd.getECPMLevel()));
                }
                onLoadSucceeded();
            }

            @Override
            public void onVideoDownloadFailed() {
                recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void playCompletion() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            // Left empty because readiness is reported from onVideoDownloadSuccess instead.
            @Override
            public void onAdLoaded() {
            }
        });
        fullScreenVideoAd.setAppSid(SdkFacade.getConfig().getSyncTime());
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenVideoAd.show();
    }

    @Override
    public void onBidLose(AdLoader winnerLoader) {
        // The base loss handling runs first. The SDK hears of the loss only if an ad was built,
        // and it gets this loader's ratio label and a map built from the winning loader.
        super.onBidLose(winnerLoader);
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.biddingFail(getRatioLabel(), buildPlatformMap(winnerLoader));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
