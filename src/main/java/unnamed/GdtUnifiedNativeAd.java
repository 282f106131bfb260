/*
 * Wraps a native unified ad from the com.qq.e SDK as one bidding source. performRequest builds a
 * NativeUnifiedAD, with or without bidToken, and asks for a single ad. On success the listener
 * keeps the first ad in nativeAd, reports its price, wraps it in a UnifiedNativeAd stored as
 * nativeAdData, sets loadSucceeded and calls onAdLoaded. On an empty result or an error it calls
 * loadNext instead. After loading, showAd(Activity) attaches a listener and renders, playAd sends
 * a win notice at adjustedPrice, showAd(String, int) sends a loss notice, and resume and destroy
 * forward to the SDK object. Because nativeAd stays null until a non-empty load, most of these
 * methods check it first. The static helpers at the end read or write the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告
 */
public class GdtUnifiedNativeAd extends RewardVideoAdController2 {
    /**
     * Set only in onADLoaded, or through setNativeAd, and never cleared, not even by destroy.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Passes every argument unchanged to the superclass, which owns context, codeId, bidToken,
     * slotId and the listeners used below.
     */
    public GdtUnifiedNativeAd(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem item,
        AdListener3 listener, AdSlotState slotState, String extraId) {
        super(context, controller, item, listener, slotState, extraId);
    }

    @Override
    public void performRequest() {
        final long currentTimeMillis = System.currentTimeMillis();

        // The SDK invokes these callbacks after loadData returns, so all state changes on this
        // instance happen asynchronously to performRequest.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override public void onADLoaded(List<NativeUnifiedADData> list) { // 广告加载成功回调
                final long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list is handled like a failure: the chain moves to loadNext, and
                // no price report or load callback happens.
                if (list == null || list.isEmpty()) {
                    GdtUnifiedNativeAd.handleEmptyAd(GdtUnifiedNativeAd.this);
                } else {
                    // Only the first element is used, which matches the single ad requested by
                    // loadData(1).
                    GdtUnifiedNativeAd.this.nativeAd = list.get(0);
                    // The price is reported before the wrapper is built and before the listener
                    // hears of the load, so bidding state is ready when onAdLoaded fires.
                    onPriceResult(GdtUnifiedNativeAd.this.nativeAd.getECPM(), nativeAd.getECPMLevel());
                    GdtUnifiedNativeAd.this.handleExtras(nativeAd.getExtraInfo());

                    // The request id passed here is logTag, because getRequestId returns logTag.
                    // The wrapper also receives the ad source's cache key, slotId and adListener.
                    nativeAdData = new UnifiedNativeAd(nativeAd, getRequestId(GdtUnifiedNativeAd.this),
                        getAdSource().getCacheKey(), getSlotId(GdtUnifiedNativeAd.this),
                        getLoadListener(GdtUnifiedNativeAd.this));
                    // Set before onAdLoaded so that code reacting to the callback already sees a
                    // successful load.
                    loadSucceeded = true;
                    // Both helpers return the same adListener field, so this checks the same
                    // listener that is then notified.
                    if (getCallbackListener(GdtUnifiedNativeAd.this) != null) {
                        getAdListener(GdtUnifiedNativeAd.this).onAdLoaded();
                    }
                }
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsedTime > 1703748012008L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override public void onNoAD(AdError adError) { // 请求广告无结果回调
                final long currentTimeMillis1 = System.currentTimeMillis();
                // Runs before the failure handling below, with fixed arguments that do not depend
                // on the error.
                GdtUnifiedNativeAd.this.sendWinNotice("", 0, 3);

                // Logs the SDK error code and message under logTag.
                AppLogger.error(getTag(GdtUnifiedNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adError.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The chain advances with loadNext first; recordError then stores the code and
                // message joined into one string.
                GdtUnifiedNativeAd.failLoad(GdtUnifiedNativeAd.this);
                GdtUnifiedNativeAd.reportLoadFailure(GdtUnifiedNativeAd.this,
                    (adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()));

                long elapsedTime = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsedTime > 1703748012008L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty bidToken selects the plain constructor; otherwise the ad is requested
        // with the bid token.
        NativeUnifiedAD adManager = (TextUtils.isEmpty(bidToken))
            ? new NativeUnifiedAD(context, codeId, listener)
            : new NativeUnifiedAD(context, codeId, listener, bidToken);
        // Asks for exactly one ad; the result arrives only through the listener above.
        adManager.loadData(1);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded; otherwise it reports a win at adjustedPrice.
     */
    @Override public void playAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(adjustedPrice);
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the SDK's internal JSON through getRawJsonInfo and lets any reflection error
     * propagate to the caller.
     */
    @Override public Object getTargetObject() throws Throwable {
        final long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = getRawJsonInfo();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 通过反射逐层读取 SDK 广告对象内部的 JSONObject
     */
    public JSONObject getRawJsonInfo() throws Throwable {
        // Walks three reflective hops: a field of nativeAd, then a field of that value, then a
        // field declared on the superclass of the second value. nativeAd must be loaded, since
        // nativeAd.getClass() throws NullPointerException when it is null.
        final long currentTimeMillis = System.currentTimeMillis();
        Object obj1 = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectionUtils.getFieldValue(obj1, obj1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop looks up the field on the superclass, not the runtime class, and the cast
        // throws ClassCastException if the value is not a JSONObject.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(obj2,
            obj2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override public void showAd(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The show listener is attached only when the load built a wrapper, but renderAd runs
        // either way.
        if (nativeAdData != null) {
            // Wraps adListener with a null second argument; the override only delegates to
            // super.onAdShowed.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    final long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsedTime > 1703748012008L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderAd();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true.
     */
    @Override public boolean hasActivity() {
        final long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override public NativeAdView wrapInteractionView(NativeAdView adView2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Only NativeAdStyle29 views get the app info, and it is filled before the superclass
        // wraps the view.
        if (adView2 instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) adView2);
        }
        NativeAdView adView22 = super.wrapInteractionView(adView2);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView22;
    }

    /**
     * The superclass is torn down first and then the SDK ad; nativeAd keeps its reference
     * afterwards.
     */
    @Override public void destroy() {
        final long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whatever the load state.
     */
    public boolean isValidAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        final long currentTimeMillis = System.currentTimeMillis();
        // getAppMiitInfo is called again for each field; the null check only guards the first
        // call.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loss path: when an ad is loaded it logs the listener, slot, winner and reason, then tells
     * the SDK it lost, passing reason, the constant 1 and the winner id.
     */
    @Override public void showAd(String winnerSdkId, int reason) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSlotState().getListener()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + winnerSdkId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            nativeAd.sendLossNotification(reason, 1, winnerSdkId);
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes the superclass first, then the SDK ad when one is loaded.
     */
    @Override public void resume() {
        final long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the same value as getTag.
     */
    public static String getRequestId(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        String result = gdtUnifiedNativeAd.logTag;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the failure text through recordError.
     */
    public static void reportLoadFailure(GdtUnifiedNativeAd gdtUnifiedNativeAd, String result) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.recordError(result);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotId(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        String result = gdtUnifiedNativeAd.slotId;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, the same field as getAdListener and getCallbackListener.
     */
    public static AdListener3 getLoadListener(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = gdtUnifiedNativeAd.adListener;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTag(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        String result = gdtUnifiedNativeAd.logTag;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the name, this only assigns nativeAdData and returns the argument unchanged.
     */
    public static AbstractNativeAd setExposureCallback(GdtUnifiedNativeAd gdtUnifiedNativeAd, AbstractNativeAd abstractNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.nativeAdData = abstractNativeAd;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractNativeAd;
    }

    public static AdListener3 getAdListener(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtUnifiedNativeAd.adListener;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Assigns loadSucceeded and returns the same value it was given.
     */
    public static boolean setLoaded(GdtUnifiedNativeAd gdtUnifiedNativeAd, boolean loaded) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.loadSucceeded = loaded;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener3 getCallbackListener(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtUnifiedNativeAd.adListener;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012009L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Assigns nativeAd and returns the argument.
     */
    public static NativeUnifiedADData setNativeAd(GdtUnifiedNativeAd gdtUnifiedNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.nativeAd = nativeUnifiedADData;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Advances to the next source through loadNext, exactly as handleEmptyAd does.
     */
    public static void failLoad(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.loadNext();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleEmptyAd(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        gdtUnifiedNativeAd.loadNext();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain read of nativeAd, which may be null before a load.
     */
    public static NativeUnifiedADData getNativeAd(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtUnifiedNativeAd.nativeAd;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748012008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }
}
