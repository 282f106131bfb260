/*
 * Splash-type ad that checks whether the inherited slot state supplies a container. If it does,
 * wrapInteractionView returns a new SplashAdView built on that container; otherwise it defers to
 * the parent's wrapping. Only the latest SplashAdView is kept, and its animator is cancelled when
 * it is replaced or on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Splash ad that renders into the slot's container when one is available,
 * otherwise falls back to the parent's view.
 */
public class SplashAdWrapper extends GdtUnifiedNativeAd {

    /**
     * Latest SplashAdView created by wrapInteractionView. Null before the first wrap that finds a
     * container, and again after destroy.
     */
    private SplashAdView splashView;

    /**
     * Passes every argument to the parent constructor unchanged; slotState and context used below
     * come from the parent.
     */
    public SplashAdWrapper(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem adConfig, AdListener3 rewardListener, AdSlotState cacheObject, String testId) {
        super(context, controller, adConfig, rewardListener, cacheObject, testId);
    }

    @Override
    public NativeAdView wrapInteractionView(NativeAdView adView) {
        long elapsed;
        long start = System.currentTimeMillis();
        NativeAdView result = null;
        // A missing slot state and a slot state with no container both take the parent's path.
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            result = super.wrapInteractionView(adView);
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        SplashAdView view = new SplashAdView(context, container);
        result = view;
        // release the previously created view before replacing it
        if (splashView != null) {
            splashView.cancelAnimator();
        }

        splashView = view;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long elapsed;
        long start = System.currentTimeMillis();
        // Parent cleanup runs first; afterwards the kept splash view is cancelled and cleared, so
        // a second destroy finds null and skips it.
        super.destroy();
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
            this.splashView = null;
        }

        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long elapsed;
        long start = System.currentTimeMillis();
        // Always reports SPLASH, whichever path wrapInteractionView took.
        AdSourceType result = AdSourceType.SPLASH;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
