/*
 * Loads one Draw-style feed ad through the TT ad SDK for a bidding slot. performRequest sends the
 * slot that buildAdSlot creates. On success it keeps the first ad, handles its media extras, wraps
 * it in a NativeAdAdapter stored as nativeAdData, and tells the listener the ad loaded. On an
 * empty result or an SDK error it moves on with loadNext and records an error. showAd,
 * wrapInteractionView and destroy then act on the kept ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
* class:TtDrawFeedAdLoader Draw 信息流广告加载器
*/
public class TtDrawFeedAdLoader extends AbstractCsjBiddingLoader {



    /**
     * Set only in the load callback and null until a load succeeds; showAd expects it to be set.
     */
    public TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdLoader(Context context, AdSwitchController switchController, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdSlotState slotState, String str) {
        super(context, switchController, item, listener, slotState, str);
    }

    @Override
    public void performRequest() {
        createTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list counts as a failure: the next source is tried first, then
                // the error is recorded.
                if (list == null || list.isEmpty()) {
                    releaseAdOnEmpty(TtDrawFeedAdLoader.this);
                    reportError(TtDrawFeedAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                // Only the first ad in the list is used.
                TtDrawFeedAdLoader.this.drawFeedAd = list.get(0);
                TtDrawFeedAdLoader loader = TtDrawFeedAdLoader.this;
                loader.handleExtraParams(loader.drawFeedAd.getMediaExtraInfo());
                TtDrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                TtDrawFeedAdLoader owner = TtDrawFeedAdLoader.this;
                // The adapter is stored before onAdLoaded so the ad data is already in place when
                // the listener runs.
                setLoadCallback(owner, new NativeAdAdapter(owner.drawFeedAd, getListener(owner), TtDrawFeedAdLoader.this));
                // The listener may be null; the loaded ad is still stored.
                if (fetchListener(TtDrawFeedAdLoader.this) != null) {
                    readListener(TtDrawFeedAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onError(int i, String str) {
                // SDK errors also move on to the next source, and the error code and message are
                // recorded as one string.
                releaseAd(TtDrawFeedAdLoader.this);
                reportLoadError(TtDrawFeedAdLoader.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                AppLogger.info(getCodeId(TtDrawFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
    }

    @Override
    public String getRequestToken() {
        // The bidding token comes from the SDK ad manager for the same slot that a load would use.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    /**
     * Static helpers let the anonymous listener reach loader members; reportError and
     * reportLoadError both just record the message.
     */
    public static void reportError(TtDrawFeedAdLoader loader, String str) {
        loader.recordError(str);
    }



    public static void reportLoadError(TtDrawFeedAdLoader loader, String str) {
        loader.recordError(str);
    }

    public static String getCodeId(TtDrawFeedAdLoader loader) {
        return loader.codeId;
    }

    public static AbstractNativeAd setLoadCallback(TtDrawFeedAdLoader loader, AbstractNativeAd abstractNativeAd) {
        loader.nativeAdData = abstractNativeAd;
        return abstractNativeAd;
    }

    /**
     * 通过反射读取广告内部的扩展 JSON
     */
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads one field of the ad, then a field of that value, then calls a method on the result
        // and casts the return to JSONObject; any reflection failure propagates as the declared
        // Throwable.
        return ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get());
    }

    /**
     * getListener, fetchListener and readListener all return the same adListener field.
     */
    public static AdListener3 getListener(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener3 fetchListener(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener3 readListener(TtDrawFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Both release helpers only call loadNext; neither destroys the ad.
     */
    public static void releaseAdOnEmpty(TtDrawFeedAdLoader loader) {
        loader.loadNext();
    }

    public static void releaseAd(TtDrawFeedAdLoader loader) {
        loader.loadNext();
    }

    @Override
    public void destroy() {
        // The SDK ad is destroyed before the parent cleanup, and only if a load succeeded.
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // A null activity skips the download-activity binding, but the ad is still rendered.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderAd();
    }

    @Override
    public NativeAdView wrapInteractionView(NativeAdView nativeAdView) {
        // If the parent already produced a VideoDrawAdView, it is returned as it is so the view is
        // not wrapped twice.
        NativeAdView wrappedView = super.wrapInteractionView(nativeAdView);
        if (wrappedView instanceof VideoDrawAdView) {
            return wrappedView;
        }
        AdSlotState adSlotState = this.slotState;
        ViewGroup container = adSlotState == null ? null : adSlotState.getContainer();
        // Without a container, the parent's view is used without further wrapping.
        if (container == null) {
            return wrappedView;
        }
        VideoDrawAdView videoDrawAdView = new VideoDrawAdView(this.context, container);
        // Gradient colours come from the slot weights and the button text colour from the slot
        // index; a zero index leaves the button text colour unset.
        if (this.slotState.getWeights() != null) {
            videoDrawAdView.setGradientColors(this.slotState.getWeights());
        }
        if (this.slotState.getIndex() != 0) {
            videoDrawAdView.setButtonTextColor(this.slotState.getIndex());
        }
        return videoDrawAdView;
    }
}
