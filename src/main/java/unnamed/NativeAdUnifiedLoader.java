/*
 * Loads one native unified ad from the ad SDK for a slot and adapts it to the shared loader base.
 * performRequest builds a NativeUnifiedAD, passing the bid token only when one is set, and asks
 * for a single ad. On a fill, the listener stores the first ad in unifiedAdData, reports its eCPM,
 * wraps it in a UnifiedNativeAd kept in nativeAdData, sets loadSucceeded and notifies the
 * listener; on no fill it falls through to loadNext. The SDK calls in playAd, showAd(String, int),
 * resume and destroy are skipped while unifiedAdData is still null. The static helpers let the
 * anonymous listener read or write single loader fields or call one base method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdUnifiedLoader extends RewardVideoAdController2 {

    /**
     * Raw SDK ad from the last successful load, null until onADLoaded gets a non-empty list; used
     * for bidding notifications, resume, destroy and the reflective JSON read.
     */
    private NativeUnifiedADData unifiedAdData;

    public NativeAdUnifiedLoader(Context context,
                                 AdSwitchController config,
                                 PositionConfigBean.PositionConfigItem item,
                                 AdListener3 listener,
                                 AdSlotState control,
                                 String unitId) {
        super(context, config, item, listener, control, unitId);
    }

    @Override
    public void performRequest() {
        NativeUnifiedAD nativeAD;
        // The SDK calls back here after loadData. Either path ends the request: a fill notifies
        // the listener, while an empty list or an error moves on through loadNext.
        NativeADUnifiedListener gdtExtraListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // A null or empty list counts as no fill and goes to loadNext, the same end as
                // onNoAD but without logging or recording an error.
                if (adList != null && !adList.isEmpty()) {
                    // Only the first ad is kept, matching loadData(1); every later step reads it
                    // back through getNativeAdData, so this store must come first.
                    setNativeAdData(NativeAdUnifiedLoader.this, adList.get(0));

                    // eCPM and its level go to the base onPriceResult before the load is flagged
                    // as succeeded.
                    onPriceResult(getNativeAdData(NativeAdUnifiedLoader.this).getECPM(),
                            getNativeAdData(NativeAdUnifiedLoader.this).getECPMLevel());

                    handleExtras(getNativeAdData(NativeAdUnifiedLoader.this).getExtraInfo());

                    VideoOption option = null;
                    // A VideoOption is built only when getMuted() is non-zero; with 0 the option
                    // stays null. A value of 1 mutes both autoplay and the detail page, while any
                    // other non-zero value, e.g. 2, builds the option with both unmuted.
                    if (getVideoMode(NativeAdUnifiedLoader.this) != 0) {
                        boolean auto = getAutoPlayMode(NativeAdUnifiedLoader.this) == 1;
                        option = new VideoOption.Builder()
                                .setAutoPlayMuted(auto)
                                .setDetailPageMuted(auto)
                                .build();
                    }

                    // The wrapper gets the ad, its video option, codeId (passed twice, through
                    // getAdUnitId and getPlacementId), the cache key and the listener;
                    // showAd(Activity) later attaches its listener to it.
                    setExposureHandler(NativeAdUnifiedLoader.this,
                            new UnifiedNativeAd(getNativeAdData(NativeAdUnifiedLoader.this), option,
                                    getAdUnitId(NativeAdUnifiedLoader.this),
                                    NativeAdUnifiedLoader.this.getAdSource().getCacheKey(),
                                    getPlacementId(NativeAdUnifiedLoader.this),
                                    getAdCallback(NativeAdUnifiedLoader.this)));

                    // loadSucceeded is set before onAdLoaded, so code reacting to the callback
                    // already sees the load as done.
                    setLoaded(NativeAdUnifiedLoader.this, true);

                    // With no listener set, onAdLoaded is skipped but the flag above stays set.
                    if (getAdListener(NativeAdUnifiedLoader.this) != null) {
                        getLoadListener(NativeAdUnifiedLoader.this).onAdLoaded();
                    }
                } else {
                    dispatchEmpty(NativeAdUnifiedLoader.this);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Before logging, the base sendWinNotice is called with an empty string, 0 and 3.
                NativeAdUnifiedLoader.this.sendWinNotice("", 0, 3);
                // Logs under the position id with the SDK error code and message.
                AppLogger.error(getPosId(NativeAdUnifiedLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // loadNext runs before recordError receives the code and message.
                dispatchError(NativeAdUnifiedLoader.this);
                dispatchErrorMessage(NativeAdUnifiedLoader.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

            }
        };

        // TextUtils.isEmpty treats null and empty alike, so either one selects the constructor
        // without a token.
        if (TextUtils.isEmpty(bidToken)) {
            nativeAD = new NativeUnifiedAD(context, codeId, gdtExtraListener);
        } else {
            nativeAD = new NativeUnifiedAD(context, codeId, gdtExtraListener, bidToken);
        }
        // Requests one ad; onADLoaded uses only the first entry anyway.
        nativeAD.loadData(1);
    }

    @Override
    public void playAd() {
        if (unifiedAdData != null) {
            // Sends the SDK win notification with adjustedPrice; nothing is sent if no ad has
            // loaded.
            unifiedAdData.sendWinNotification(adjustedPrice);
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Any failure in the reflective read propagates to the caller as a Throwable.
        return getJsonInfo();
    }

    // Reads the ad's raw JSON through nested private fields of the SDK objects.
    public JSONObject getJsonInfo() throws Throwable {
        // Each step reads one private field by name, and the third is looked up on the superclass
        // of the second object's class. A null ad or intermediate object throws, and the cast
        // fails if the final value is not a JSONObject.
        Object obj1 = ReflectionUtils.getFieldValue(unifiedAdData, unifiedAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectionUtils.getFieldValue(obj1, obj1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectionUtils.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) obj3;
    }

    @Override
    public void showAd(Activity activity) {
        // The listener wrapper is attached only when a wrapped ad exists; renderAd runs either
        // way. The onAdShowed override only forwards to CompositeAdListener.
        if (nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderAd();
    }

    @Override
    public boolean hasActivity() {
        // Returns true whatever the load state.
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed if one was loaded.
        super.destroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded; load state is held in loadSucceeded
        // instead.
        return true;
    }

    @Override
    public void showAd(String winExtra, int refPrice) {
        // Acts only on a loaded ad: logs cache key, codeId, winExtra and refPrice under
        // INITIAL_STATE, then sends the SDK loss notification with refPrice, 1 and winExtra.
        if (unifiedAdData != null) {

            AppLogger.debugChunked(INITIAL_STATE,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winExtra
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + refPrice);
            unifiedAdData.sendLossNotification(
                    refPrice, 1, winExtra
            );
        }
    }

    @Override
    public void resume() {
        // Base resume runs before the SDK ad is resumed.
        super.resume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
    }

    /**
     * Stores the loaded ad in unifiedAdData and returns it. The timing in finally only prints when
     * the elapsed milliseconds exceed the constant, and it never changes the field or the result;
     * the same holds for every helper below.
     */
    public static NativeUnifiedADData setNativeAdData(NativeAdUnifiedLoader adkUnifiedLoader, NativeUnifiedADData nativeUnifiedADData) {
        long fakeTime = System.currentTimeMillis();
        try {
            adkUnifiedLoader.unifiedAdData = nativeUnifiedADData;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
        return nativeUnifiedADData;
    }

    /**
     * Returns adListener, which the UnifiedNativeAd wrapper receives.
     */
    public static AdListener3 getAdCallback(NativeAdUnifiedLoader adkUnifiedLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return adkUnifiedLoader.adListener;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * This and getAutoPlayMode both return positionConfigItem.getMuted(); performRequest uses the
     * value first as an on or off switch and then compares it with 1.
     */
    public static int getVideoMode(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.positionConfigItem.getMuted();
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    public static int getAutoPlayMode(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.positionConfigItem.getMuted();
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Returns INITIAL_STATE, used as the tag when onNoAD logs an error.
     */
    public static String getPosId(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.INITIAL_STATE;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Returns unifiedAdData; onADLoaded reads it back here after setNativeAdData has stored it.
     */
    public static NativeUnifiedADData getNativeAdData(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.unifiedAdData;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Writes loadSucceeded and returns the value written.
     */
    public static boolean setLoaded(NativeAdUnifiedLoader adkUnifiedLoader, boolean bool) {
        long fakeTime = System.currentTimeMillis();
        try {
            adkUnifiedLoader.loadSucceeded = bool;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
        return bool;
    }

    /**
     * Returns codeId, as getPlacementId does.
     */
    public static String getAdUnitId(NativeAdUnifiedLoader adkUnifiedLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return adkUnifiedLoader.codeId;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Stores the wrapper in nativeAdData, which showAd(Activity) reads, and returns it.
     */
    public static AbstractNativeAd setExposureHandler(NativeAdUnifiedLoader nativeAdUnifiedLoader, AbstractNativeAd abstractNativeAd) {
        long fakeTime = System.currentTimeMillis();
        try {
            nativeAdUnifiedLoader.nativeAdData = abstractNativeAd;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
        return abstractNativeAd;
    }

    /**
     * This and getLoadListener both return adListener, so the null check in onADLoaded guards the
     * same object it then calls.
     */
    public static AdListener3 getAdListener(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.adListener;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    public static String getPlacementId(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.codeId;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * This and dispatchError both call loadNext, so the empty-list and error paths end in the same
     * base call.
     */
    public static void dispatchEmpty(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            gdtExtraLoader.loadNext();
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    public static void dispatchError(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            gdtExtraLoader.loadNext();
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    public static AdListener3 getLoadListener(NativeAdUnifiedLoader gdtExtraLoader) {
        long fakeTime = System.currentTimeMillis();
        try {
            return gdtExtraLoader.adListener;
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * Passes the error code and message text from onNoAD to recordError.
     */
    public static void dispatchErrorMessage(NativeAdUnifiedLoader gdtExtraLoader, String concat) {
        long fakeTime = System.currentTimeMillis();
        try {
            gdtExtraLoader.recordError(concat);
        } finally {
            long cost = System.currentTimeMillis() - fakeTime;
            if (cost > 1703748012002L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }


}
