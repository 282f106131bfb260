/*
 * Wraps a Baidu express interstitial ad as one loader in the ad framework's loader chain. loadAd
 * creates the ad object, registers a listener that turns SDK callbacks into calls on the inherited
 * adListener, and then starts the request; showAd displays the ad later, but only if the SDK
 * reports it ready. The no-ad and failure callbacks record an error and then call loadNext. The
 * video-download success callback is where onAdLoaded is reported, and in one case the eCPM is set
 * there first. Static helpers let the anonymous listener read the adapter's fields and call its
 * inherited methods, and each method times its own body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Extends BaseAdLoader, whose fields context, codeId, positionId, adListener and INITIAL_STATE are
 * read here either directly or through the static helpers below.
 */
public class BaiduExpressInterstitialAdapter extends BaseAdLoader {

    /**
     * Assigned on each loadAd call and read by showAd, onBidLose, getTargetObject and the static
     * getExpressAd. It stays null until loadAd runs, which is why showAd and onBidLose check it
     * before using it.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * All arguments go straight to BaseAdLoader and nothing else is set, so expressAd is still
     * null when construction ends.
     */
    public BaiduExpressInterstitialAdapter(Context context, AdSwitchController switchController,
                                           PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener,
                                           AdSlotState slotState, String tag) {
        super(context, switchController, positionConfigItem, adListener, slotState, tag);
    }

    @Override
    public void loadAd() {
        // Every method and callback follows the same pattern: it takes a start time, runs its
        // body, and prints the elapsed milliseconds only when they are strictly greater than a
        // fixed constant.
        long startTime = System.currentTimeMillis();
        {
            // A new ad object replaces any earlier one on each call. A second loadAd therefore
            // drops the reference to the first ad, and showAd and onBidLose act on the newest one.
            expressAd = new ExpressInterstitialAd(context, codeId);
            // The value passed to setAppSid is read from the global config's getSyncTime, as
            // named.
            expressAd.setAppSid(SdkFacade.getConfig().getSyncTime());
            // 设置相应监听接口，监听广告展示、失败等相应状态
            expressAd.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onNoAd(int i, String s) {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getNoAdTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        handleNoAd(BaiduExpressInterstitialAdapter.this, i, s);
                        invokeCleanupAfterNoAd(BaiduExpressInterstitialAdapter.this);
                    }
                    // The callback constant is compared with this callback's own elapsed time, not
                    // the load's. Nothing is printed unless elapsed is strictly greater.
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getExposedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getExposeListenerSnapshot(BaiduExpressInterstitialAdapter.this) != null) {
                            getExposeListener(BaiduExpressInterstitialAdapter.this).onAdShowed();
                        }
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getClickTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListenerSnapshot(BaiduExpressInterstitialAdapter.this) != null) {
                            getClickListener(BaiduExpressInterstitialAdapter.this).onAdClicked();
                        }
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(int i, String s) {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getFailedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        handleAdFailed(BaiduExpressInterstitialAdapter.this, i, s);
                        invokeCleanupAfterFailure(BaiduExpressInterstitialAdapter.this);
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLpClosed() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getLpClosedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getLoadedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCacheSuccess() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getCacheSuccessTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCacheFailed() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getCacheFailedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClose() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getCloseTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListenerSnapshot(BaiduExpressInterstitialAdapter.this) != null) {
                            getOnCloseListener(BaiduExpressInterstitialAdapter.this).onAdClosed();
                        }
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                @Deprecated
                public void onVideoDownloadSuccess() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        if (isTypeFive()) {
                            // The ad is read back through getExpressAd, which returns the object
                            // created in loadAd. The SDK's eCPM level string is converted by
                            // parseRatio, and the resulting double is boxed to the Double that
                            // applyEcpm takes.
                            double ecpm = parseRatio(getExpressAd(BaiduExpressInterstitialAdapter.this).getECPMLevel());
                            applyEcpm(BaiduExpressInterstitialAdapter.this, ecpm);
                        }
                        // Both the log and onAdLoaded sit inside the null check, so with no
                        // listener this callback neither logs nor reports the load.
                        if (getVideoSuccessListenerSnapshot(BaiduExpressInterstitialAdapter.this) != null) {
                            AppLogger.info(getVideoSuccessTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            getVideoSuccessListener(BaiduExpressInterstitialAdapter.this).onAdLoaded();
                        }
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                @Deprecated
                public void onVideoDownloadFailed() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        AppLogger.info(getVideoFailedTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed() {
                    long callbackStart = System.currentTimeMillis();
                    {
                        // Reports the exposure failure through notifyCallback with code -100, the
                        // same code showAd uses when the ad is not ready.
                        notifyCallback(-100, StringDecoder.decode(new byte[]{}, new byte[]{})); // 设置广告曝光失败的回调
                    }
                    long threshold = 1703748012099L;
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Request parameters come from the inherited builder. build is called here so the
            // finished parameters are attached before load starts the request.
            expressAd.setRequestParameters(buildRequestParameters().build());// 请求广告
            // The outcome of this request arrives only through the listener registered above.
            expressAd.load();
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        {
            // Shows the ad only when it exists and isReady is true. If showAd runs before loadAd,
            // or before the SDK is ready, notifyCallback gets -100 and nothing is shown.
            if (expressAd != null && expressAd.isReady()) {
                expressAd.show(activity);
            } else {
                notifyCallback(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        {
            // super runs first, so the base class handles the loss even when no ad was ever
            // created. The SDK itself is told only when expressAd exists.
            super.onBidLose(winnerLoader);
            if (expressAd != null) {
                // The loss is reported with the label from getRatioLabel and a map that
                // buildPlatformMap builds from the winning loader.
                String eCPMLevel = getRatioLabel();
                HashMap extMap = buildPlatformMap(winnerLoader);
                // Logs the ad source's cache key, positionId, the label and the map in chunks
                // before the same label and map are sent to biddingFail.
                AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + extMap.toString());
                expressAd.biddingFail(eCPMLevel, extMap);
            }
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean result;
        {
            // Returns the base class answer unchanged. Only the timing wraps it.
            result = super.isAvailable();
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object reflectResult;
        {
            // Reads two private fields by name through ReflectUtils: first a field of expressAd,
            // then a field of the object found there. It returns the inner object. No exception is
            // caught here, so any reflection failure leaves through the declared Throwable.
            Object innerObject = ReflectUtils.reflect(expressAd)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object nestedObject = ReflectUtils.reflect(innerObject)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            reflectResult = nestedObject;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectResult;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType;
        {
            // Always reports INTERACTION, whatever the load state.
            adSourceType = AdSourceType.INTERACTION;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Static accessor so the anonymous listener can reach the private field. It returns null
     * before loadAd has run.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressAd;
        {
            expressAd = adapter.expressAd;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Passes the price to the inherited setEcpm. The Double parameter accepts the primitive result
     * of parseRatio by autoboxing.
     */
    public static void applyEcpm(BaiduExpressInterstitialAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        {
            adapter.setEcpm(ecpm);
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This helper and every listener helper below return the same adListener field. The getter and
     * snapshot names differ, but their values do not.
     */
    public static AdListener3 getVideoSuccessListener(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onVideoDownloadSuccess uses this helper for its null check and getVideoSuccessListener for
     * the call, and both read adListener.
     */
    public static AdListener3 getVideoSuccessListenerSnapshot(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdClose to call onAdClosed once getCloseListenerSnapshot has returned non-null.
     */
    public static AdListener3 getOnCloseListener(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the close callback, reading the same adListener field as getOnCloseListener.
     */
    public static AdListener3 getCloseListenerSnapshot(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADExposed to call onAdShowed once its null check passes.
     */
    public static AdListener3 getExposeListener(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the exposure callback, reading the same field as getExposeListener.
     */
    public static AdListener3 getExposeListenerSnapshot(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdClick to call onAdClicked after its null check.
     */
    public static AdListener3 getClickListener(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the click callback, reading the same adListener field as getClickListener.
     */
    public static AdListener3 getClickListenerSnapshot(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener;
        {
            listener = adapter.adListener;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each tag helper in this class returns INITIAL_STATE, so all callback logs share one tag, as
     * does the bid-loss log.
     */
    public static String getVideoSuccessTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the video-download failure log.
     */
    public static String getVideoFailedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the exposure log.
     */
    public static String getExposedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the click log.
     */
    public static String getClickTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the load-failure log.
     */
    public static String getFailedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the landing-page close log.
     */
    public static String getLpClosedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the loaded log.
     */
    public static String getLoadedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleAdFailed(BaiduExpressInterstitialAdapter adapter, int code, String message) {
        long startTime = System.currentTimeMillis();
        // The int code, a decoded string and the message are joined by string concatenation. For
        // code 3 and message "x", the result is "3", then the decoded string, then "x". A null
        // message is appended as the text null.
        adapter.recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeCleanupAfterFailure(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Calls loadNext without any guard, so each onAdFailed hands off to the next step of the
        // chain.
        adapter.loadNext();
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns INITIAL_STATE, the tag for the no-ad log.
     */
    public static String getNoAdTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleNoAd(BaiduExpressInterstitialAdapter adapter, int code, String message) {
        long startTime = System.currentTimeMillis();
        // Builds the same joined string as handleAdFailed, so no-ad and failure errors are
        // recorded in one format.
        adapter.recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeCleanupAfterNoAd(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Calls loadNext without any guard, so each onNoAd hands off just as onAdFailed does.
        adapter.loadNext();
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns INITIAL_STATE, the tag for the close log.
     */
    public static String getCloseTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the cache-success log.
     */
    public static String getCacheSuccessTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns INITIAL_STATE, the tag for the cache-failure log.
     */
    public static String getCacheFailedTag(BaiduExpressInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag;
        {
            tag = adapter.INITIAL_STATE;
        }
        long threshold = 1703748012097L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
