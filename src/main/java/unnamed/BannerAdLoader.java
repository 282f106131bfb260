/*
 * Loads and shows a Baidu banner. loadAd builds the SDK's AdView for the position's code id and
 * wires its listener. That listener reports readiness through onLoadSucceeded and passes show,
 * click and close on to the shared ad listener. On failure it logs, records the reason and moves
 * to the next loader. showAd places that view in the slot's container, so it relies on loadAd
 * having run, and destroy releases both the base state and the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Baidu's banner (position type 7) loader, which AdLoaderFactory3 makes: the SDK's AdView requests its ad when made;
 * the loaded banner is shown in the position's container.
 */
public class BannerAdLoader extends BaseAdLoader {
    private AdView adView;

    public BannerAdLoader(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config,
              AdListener3 listener, AdSlotState adState, String tag) {
        super(context, controller, config, listener, adState, tag);
    }

    @Override
    public void loadAd() {
        adView = new AdView(context, codeId);
        // The ready callback, not the view's construction, is what marks the load a success.
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView view) {
                onLoadSucceeded();
            }

            @Override
            public void onAdShow(JSONObject info) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClick(JSONObject info) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Logged and recorded before loadNext, so the reason is kept when the chain moves
                // on.
                AppLogger.error(logTag, reason);
                recordError(reason);
                loadNext();
            }

            @Override
            public void onAdClose(JSONObject info) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no container the banner has nowhere to go, so an error is recorded and nothing is
        // attached.
        if (slotState.getContainer() == null) {
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Emptied first so the container holds only this banner.
        slotState.getContainer().removeAllViews();
        slotState.getContainer().addView(adView);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
