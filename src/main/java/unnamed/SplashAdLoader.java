/*
 * Splash-ad loader built on the native feed loader. When the slot state gives a container, the
 * interaction view is wrapped in a SplashAdView. The loader keeps that view as its current holder
 * so the holder's animator can be stopped when the view is wrapped again or the loader is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.Objects;

/**
 * 开屏广告
 */
public class SplashAdLoader extends NativeFeedAdLoader {

    public SplashAdView splashAdHolder;

    public SplashAdLoader(Context context, AdSwitchController useCase, PositionConfigBean.PositionConfigItem positionSetting, AdListener3 adListener, AdSlotState internalState, String adSource) {
        super(context, useCase, positionSetting, adListener, internalState, adSource);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (Objects.nonNull(splashAdHolder)) {
            splashAdHolder.cancelAnimator();
            // Cleared so a later destroy or wrap does not touch a released view.
            splashAdHolder = null;
        }
    }

    @Override
    public NativeAdView wrapInteractionView(NativeAdView view) {
        // No slot state, or a slot state without a container, falls back to the parent's wrapping.
        ViewGroup container = Objects.isNull(slotState) ? null : slotState.getContainer();

        if (Objects.isNull(container)) {
            return super.wrapInteractionView(view);
        }

        SplashAdView splashAdView = new SplashAdView(context, container);
        // Stop the previous holder's animator before replacing it, so repeated wraps do not leave
        // an old animation running.
        if (Objects.nonNull(splashAdHolder)) {
            splashAdHolder.cancelAnimator();
        }
        this.splashAdHolder = splashAdView;
        return splashAdView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

}
