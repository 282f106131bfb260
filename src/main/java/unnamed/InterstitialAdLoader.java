/*
 * Runs one Baidu interstitial through the BaseAdLoader lifecycle. loadAd builds the
 * InterstitialAd, attaches a listener that maps ready, present, click, dismiss and failure onto
 * this loader and its adListener, then loads. showAd shows only an ad the SDK reports ready, and
 * destroy releases the SDK object after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Baidu's interstitial (position type 15) loader, which AdLoaderFactory3 makes: loads the SDK's (non-express)
 * InterstitialAd and shows it over the activity.
 */
public class InterstitialAdLoader extends BaseAdLoader {
    private InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config,
              AdListener3 listener, AdSlotState adState, String tag) {
        super(context, controller, config, listener, adState, tag);
    }

    @Override
    public void loadAd() {
        interstitialAd = new InterstitialAd(context, codeId);
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                // No price is read here; readiness alone marks the load as successful.
                onLoadSucceeded();
            }

            @Override
            public void onAdPresent() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClick(InterstitialAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                AppLogger.error(logTag, reason);
                recordError(reason);
                // The failure is recorded first, then loadNext moves on, the same path the
                // full-video loader takes.
                loadNext();
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        // Guards both an ad that loadAd never built and one the SDK does not report ready; either
        // case sends code -100 through notifyCallback instead of showing.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.showAd(activity);
        } else {
            notifyCallback(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if loadAd ever built one; the field
        // itself is not cleared.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
