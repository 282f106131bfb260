/*
 * Loads one native express ad through the ad SDK, passes its eCPM and extra info to the base
 * controller, and shows the loaded view centered in the slot's container. performRequest must run
 * first, because its listener stores the first returned view in adView and sets loadSucceeded.
 * Every later method checks adView before using it. When nothing is returned or the SDK reports an
 * error, loadNext is called. Win and loss outcomes are sent to the SDK through the view, and
 * removing the wrapper from the container destroys the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdProvider extends RewardVideoAdController2 {

    /**
     * The single view from the latest load. It stays null until onADLoaded receives a non-empty
     * list, and it is read by showAd, the win and loss notices and readBoundExtras.
     */
    private NativeExpressADView adView;

    public NativeExpressAdProvider(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdSlotState interactionContainer, String codeId) {
        super(context, controller, positionConfig, listener, interactionContainer, codeId);
    }

    @Override
    public void performRequest() {
        // Each callback that forwards an event checks adListener for null first, so a controller
        // without a listener still loads and shows.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill. Only loadNext runs, so adView keeps
                // whatever it held before.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // loadAD(1) asks for exactly one ad, so only index 0 is used.
                adView = list.get(0);
                AdData adData = adView.getBoundData();
                // The price is reported only when bound data exists; otherwise onPriceResult is
                // never called for this load.
                if (adData != null) {
                    onPriceResult(adData.getECPM(), adData.getECPMLevel());
                }
                handleExtras(adView.getExtraInfo());
                // loadSucceeded is set before adListener.onAdLoaded runs, so the flag is already
                // true inside that callback.
                loadSucceeded = true;
                if (NativeExpressAdProvider.this.adListener != null) {
                    NativeExpressAdProvider.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdProvider.this.adListener != null) {
                    NativeExpressAdProvider.this.adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdProvider.this.adListener != null) {
                    NativeExpressAdProvider.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdProvider.this.adListener != null) {
                    NativeExpressAdProvider.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On failure, loadNext is called before recordError, so the error is recorded
                // after the next load has been started.
                sendWinNotice("", 0, 3);
                loadNext();
                recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

            }
        };
        // Without an activity, the constructor's context is used, and the cast requires that
        // context to be a ContextWrapper.
        ContextWrapper activity = getActivity();
        if (activity == null) {
            activity = (ContextWrapper) context;
        }
        ViewGroup viewGroup = null;
        // The width is in dp and falls back to 320 when there is no container or its content width
        // is zero or less, as before layout. For example, a 1080px container with 24px padding on
        // each side gives 1032px, which is 344dp at density 3.
        int width = 320;
        if (slotState != null && slotState.getContainer() != null) {
            viewGroup = slotState.getContainer();
            int contentWidthPx = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (contentWidthPx <= 0) {
                width = 320;
            } else {
                // 以容器内容区宽度（dp）作为广告宽度
                width = SizeUtils.px2dp(contentWidthPx);
            }
        }
        NativeExpressAD nativeExpressAD;
        // slotId is passed to the SDK only when it is non-empty; otherwise the shorter constructor
        // is used.
        if (TextUtils.isEmpty(slotId)) {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, -2), codeId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, -2), codeId, adListener, slotId);
        }
        // Video ads autoplay with sound muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * Runs only through the remove listener bound in showAd, once the wrapper leaves the
     * container.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * @description 通知广告竞价胜出
     */
    @Override
    public void playAd() {
        // The win notice carries adjustedPrice from the base controller and is skipped when
        // nothing has loaded.
        if (adView != null) {
            adView.sendWinNotification(adjustedPrice);
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Any failure inside readBoundExtras propagates to the caller as a Throwable.
        return readBoundExtras();
    }

    /**
     * @description 将广告居中加入展示容器
     */
    @Override
    public void showAd(Activity activity) {
        // A view that already has a parent is not added again, since a second addView on a view
        // with a parent throws. The method returns quietly when no ad has loaded or there is no
        // slot state.
        if (adView == null || adView.getParent() != null || slotState == null) {
            return;
        }
        ViewGroup container = this.slotState.getContainer();
        if (container == null) {
            return;
        }
        // render is called before attaching. Its outcome arrives in onRenderSuccess or
        // onRenderFail, which only log.
        adView.render();
        // The wrapper spans the container's width and is centered in it; the ad keeps its own size
        // and is centered inside the wrapper.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout wrapperView = new FrameLayout(activity);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(wrapperView, layoutParams);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER;
        wrapperView.addView(adView, adParams);
        // Ties destroy to removal, so the view is released when the wrapper is taken out of the
        // container.
        ViewRemoveUtil.bindRemoveListener(wrapperView, adView, this::destroyAdView);
    }

    /**
     * @description 展示广告之前的校验逻辑
     */
    @Override
    public boolean isValid() {
        // Always true, so this check never stops an ad from being shown.
        return true;
    }


    /**
     * @description 通知广告竞价失败
     */
    @Override
    public void showAd(String errorMsg, int errorCode) {
        // The loss notice is sent only for a loaded view. The log line combines the slot listener,
        // codeId, the message and the code.
        if (adView != null) {
            AppLogger.debugChunked(logTag , StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
            adView.sendLossNotification(errorCode, 1, errorMsg);
        }
    }

    // 通过反射逐层读取广告视图内部字段中的 JSONObject
    public JSONObject readBoundExtras() throws Throwable {
        // Four fields are read in a chain. The first two are looked up on the runtime class and
        // the last two on its superclass. A null at any step fails at the next getClass call.
        Object field = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        field = ReflectionUtils.getFieldValue(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        field = ReflectionUtils.getFieldValue(field, field.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)ReflectionUtils.getFieldValue(field, field.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
