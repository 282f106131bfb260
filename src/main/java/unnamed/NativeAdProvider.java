/*
 * Loads a single native ad through the ad SDK's TTAdNative, wraps the first result in a
 * NativeAdAdapter stored as the parent's nativeAdData, and then notifies the listener.
 * performRequest builds its request with buildAdSlot, and getRequestToken builds the same kind of
 * slot, so a bidding token matches the later request. The loaded TTNativeAd stays in nativeAd,
 * where getTargetObject inspects it and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdProvider extends AbstractCsjBiddingLoader {

    /**
     * Set only when a non-empty list arrives and null until then, so destroy checks it and
     * getTargetObject needs a successful load first.
     */
    public TTNativeAd nativeAd;

    public NativeAdProvider(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 callback, AdSlotState state, String adUnitId) {
        super(context, controller, positionConfig, callback, state, adUnitId);
    }

    private String getAdUnitId() {
        return super.codeId;
    }

    private void finishLoadingOnError() {
        super.finishLoading();
    }

    private AdListener3 getCallback() {
        return super.adListener;
    }

    private void finishLoadingOnEmpty() {
        super.finishLoading();
    }

    private AdListener3 getCallbackForWrapper() {
        return super.adListener;
    }

    private AdListener3 getAdCallback() {
        return super.adListener;
    }

    private AbstractNativeAd setWrapper(AbstractNativeAd wrapper) {
        super.nativeAdData = wrapper;
        return wrapper;
    }

    private void reportEmptyError(String msg) {
        super.onLoadFailed(msg);
    }
    private void reportError(String msg) {
        super.onLoadFailed(msg);
    }

    @Override
    public void performRequest() {
        createTtAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Both failure paths end loading in the parent before reporting; here the message
                // joins the numeric SDK code and the SDK message around a decoded string.
                finishLoadingOnError();
                reportError(code + StringDecoder.decode( new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    finishLoadingOnEmpty();
                    reportEmptyError(StringDecoder.decode( new byte[]{}, new byte[]{}));
                    return;
                }
                // The slot asks for one ad via setAdCount(1), so only the first list entry is used
                // and any extras are ignored.
                nativeAd = list.get(0);
                handleExtraParams(nativeAd.getMediaExtraInfo());

                setWrapper(new NativeAdAdapter(nativeAd, getCallbackForWrapper(), NativeAdProvider.this));
                AppLogger.info(getAdUnitId(), StringDecoder.decode( new byte[]{}, new byte[]{}));
                // The wrapper is stored before onAdLoaded fires, so a listener reading
                // nativeAdData already sees this ad; a null listener is skipped.
                if (getCallback() != null) getAdCallback().onAdLoaded();
            }

        });
    }

    /**
     * When bidAdm is non-empty the slot carries that bid response; applyPrimeRitConfig is the last
     * step to change the builder before build.
     */
    public final AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeRitConfig(builder);
        return builder.build();
    }

    // Reads the ad's raw JSON through the SDK's internal objects via reflection.
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads two nested fields and then calls a method, each named by a decoded string; a
        // missing member throws, and the throws clause passes it to the caller.
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(nativeAd)
                                .field(StringDecoder.decode( new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode( new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode( new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public String getRequestToken() {
        // A fresh slot is built on each call, so it reflects whatever bidAdm holds at that moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
    }

    @Override
    public void destroy() {
        TTNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used; display goes through the parent's renderAd.
        renderAd();
    }
}
