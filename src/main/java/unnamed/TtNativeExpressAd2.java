/*
 * Loads a single native express ad through the SDK, renders it, and places the rendered view in
 * the slot container when shown. performRequest builds an AdSlot, requests the ad, keeps the first
 * result, attaches listeners and calls render. A successful render stores the view and its pixel
 * size and then reports loaded. A request error, an empty result or a failed render moves on
 * through loadNext. showAd sets a dislike callback that removes the view and reports closed, then
 * wraps adView in a centered FrameLayout; destroy releases expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * codeId, bidAdm, adListener, slotState, loadNext and recordError are used here without being
 * declared, so they come from the base loader.
 */
public class TtNativeExpressAd2 extends AbstractCsjBiddingLoader {
    /**
     * Holds the first ad from the load result; it is null before a load and after destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Set only when rendering succeeds; showAd attaches it only while it has no parent.
     */
    public View adView;
    /**
     * expressWidth and expressHeight are pixel sizes converted from the dp size reported on
     * render; while they stay 0, showAd adds the view with default params.
     */
    public int expressWidth;
    public int expressHeight;
    /**
     * Kept so showAd can attach the same listener instance again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public TtNativeExpressAd2(Context context,
                              AdSwitchController switchController,
                              PositionConfigBean.PositionConfigItem positionConfig,
                              AdListener3 listener,
                              AdSlotState slotState,
                              String sourceParams) {
        super(context, switchController, positionConfig, listener, slotState, sourceParams);
    }

    @Override
    public void performRequest() {
        // buildAdSlot9 measures the container at call time, so the requested width depends on
        // whether layout has already happened.
        AdSlot adSlot = buildAdSlot9();
        TTAdNative adNative = createTtAdNative();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated like a failed request.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The slot asks for one ad, so only the first entry is used.
                expressAd = ads.get(0);
                handleExtraParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new ExpressInteractionListenerImpl();
                expressAd.setExpressInteractionListener(interactionListener);
                // Loaded is not reported here; it waits for onRenderSuccess, so listeners only
                // hear of an ad whose view is ready to attach.
                expressAd.render();
            }
        });
    }

    private class ExpressInteractionListenerImpl implements TTNativeExpressAd.ExpressAdInteractionListener {

        @Override
        public void onAdClicked(View view, int type) {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (adListener != null) {
                adListener.onAdShowed();
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            AppLogger.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            // A render failure falls through to the next source, just like a request error.
            loadNext();
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            adView = view;
            expressWidth = DensityUtils.dpToPx(width);
            expressHeight = DensityUtils.dpToPx(height);
            AppLogger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity, neither the dislike callback nor the wrapper FrameLayout can be
        // built.
        if (activity == null) {
            AppLogger.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);

            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }

        // The parent check keeps addView from being called on a view that is already attached,
        // which Android rejects; a second showAd therefore adds nothing.
        if (adView != null && adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // The wrapper fills the container width, wraps its height and asks for centering.
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            fl.gravity = Gravity.CENTER;
            container.addView(frameLayout, fl);

            // When both sizes are known, the view gets its exact rendered pixel size, centered;
            // otherwise it uses default params.
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                adParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adParams);
            } else {
                frameLayout.addView(adView);
            }
        }
    }

    @Override
    public void destroy() {
        // After destroy, showAd skips the listener and dislike setup, because expressAd is null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    public final AdSlot buildAdSlot9() {
        // Example: a container 1000 px wide with 20 px padding on each side passes 960 px to
        // pxToDp. A container not yet laid out has width 0, so the 320 default is kept.
        int expectedWidth = 320;
        // Only the width is derived; the height stays 0.
        float expectedHeight = 0;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expectedWidth = DensityUtils.pxToDp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectedWidth, expectedHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bid response is attached, so the load uses that bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class may adjust the builder before the slot is built.
        applyPrimeRitConfig(builder);
        return builder.build();
    }

    @Override
    public String getRequestToken() {
        // A fresh slot is built on every call, so the token reflects the current container width.
        AdSlot adSlot = buildAdSlot9();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Returns null before a load or after destroy.
        if (expressAd == null) {
            return null;
        }
        // Walks the SDK's internal objects by reflection to read the ad's extra info
        ReflectUtils adReflect = ReflectUtils.reflect(expressAd);
        ReflectUtils proxy = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tmp = proxy.get();
        ReflectUtils bd = ReflectUtils.reflect(tmp).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object get = bd.get();
        ReflectUtils bdm = ReflectUtils.reflect(get).method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extra = bdm.get();
        // Any reflection failure propagates as the declared Throwable; the cast throws if the
        // result is not a JSONObject.
        return (JSONObject) extra;
    }
}
