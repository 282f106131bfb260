/*
 * Wraps a KsAdSDK splash-screen ad as a bidding ad provider. performRequest schedules
 * loadSplashAd, and that method's listener stores the loaded KsSplashScreenAd in splashAd, copies
 * its media extra info, and reports load success or failure to the base class and to adListener.
 * showAd later asks the stored ad for a View and adds it to the slot's container, with an
 * interaction listener that relays click, show-start and close events to adListener.
 * getTargetObject and showAd both depend on a successful load having stored splashAd first. The
 * static accessors at the end let the anonymous listeners read and write the provider's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Some fields and methods used here are not declared in this class and come from KuaishouBiddingAd
 * or above: the fields adListener, logTag and slotState, and the methods loadNext, recordError,
 * setExtraData, buildSceneBuilder and runWhenSdkReady.
 */
public class KsSplashAdProvider extends KuaishouBiddingAd {
    /**
     * Null until onSplashScreenAdLoad receives a non-null ad, and replaced by each later
     * successful load. showAd checks it for null; getTargetObject does not.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Every argument is handed unchanged to the base constructor, and this class keeps no
     * constructor state of its own.
     */
    public KsSplashAdProvider(Context context, AdSwitchController switchController,
                              PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener,
                              AdSlotState slotState, String adTag) {
        super(context, switchController, positionConfig, adListener, slotState, adTag);
    }

    // Reads the ad template held by the SDK object through reflection and returns its first AdInfo.
    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only fields declared on the ad object's runtime class, not its
        // superclasses, and a missing field escapes as NoSuchFieldException through the throws
        // clause. Calling this before a load has stored splashAd makes splashAd.getClass() throw
        // NullPointerException.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, field.get on a non-public field would throw
        // IllegalAccessException.
        field.setAccessible(true);
        // The read value is cast to AdTemplate, so a field holding another type raises
        // ClassCastException here.
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        // A null template and an empty adInfoList both yield null. Otherwise only the first entry
        // is used: a list of three AdInfo objects returns element 0 and ignores the other two.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns true unconditionally, so this provider never refuses a bid request because of its
     * own state, even before any ad is loaded.
     */
    @Override
    public boolean canRequestBid() {
        long startTime = System.currentTimeMillis();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void performRequest() {
        long startTime = System.currentTimeMillis();
        // Nothing is loaded directly here. loadSplashAd is handed as a method reference to the
        // inherited runWhenSdkReady, so the request is issued whenever that method invokes it, and
        // performRequest returns without waiting for a result.
        runWhenSdkReady(KsSplashAdProvider.this::loadSplashAd);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three must exist: a loaded ad, a slot state and that slot's container. If any is
        // missing, the call returns without drawing anything and without notifying adListener.
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            showSplashView(activity, slotState.getContainer());
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one splash request through the SDK load manager, using the request object built by
     * the inherited buildSceneBuilder. Results arrive later in the listener below.
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The failure is logged with code and message, loadNext is run through resetState,
                // and then the same code and message, joined by a fixed separator string, are
                // passed to recordError.
                AppLogger.error(getAdTag3(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                resetState(KsSplashAdProvider.this);
                notifyLoadFailed(KsSplashAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int code) {
                // The request-result callback is ignored; only onError and onSplashScreenAdLoad
                // change provider state.
                long startTime = System.currentTimeMillis();
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getAdTag7(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is handled as a failed load: loadNext runs and an error is recorded.
                // splashAd is left untouched, so an ad stored by an earlier load stays in place.
                if (ksSplashScreenAd == null) {
                    resetStateOnEmptyLoad(KsSplashAdProvider.this);
                    notifyLoadFailedWithMessage(KsSplashAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = (System.currentTimeMillis() - startTime);
                    if (duration > 1703748012251L){
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad must be stored before anything else uses it. The next line reads it back
                // through getSplashAd, and showAd and getTargetObject rely on this field.
                setSplashAd(KsSplashAdProvider.this, ksSplashScreenAd);
                // The media extra info of each newly loaded ad is passed to the inherited
                // setExtraData.
                setExtraData(getSplashAd(KsSplashAdProvider.this).getMediaExtraInfo());
                // onAdLoaded fires only when a listener is set. The check and the call use
                // different accessors, but both read the same adListener field.
                if (getListener2(KsSplashAdProvider.this) != null) {
                    getListener4(KsSplashAdProvider.this).onAdLoaded();
                }
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashView(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // The interaction listener passed to getView translates SDK display events into adListener
        // calls: a click becomes onAdClicked, show start becomes onAdShowed, and both show end and
        // skip become onAdClosed.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getAdTag1(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener8(KsSplashAdProvider.this) != null) {
                    getListener1(KsSplashAdProvider.this).onAdClicked();
                }
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                // Show end and skip both produce onAdClosed, so adListener cannot tell a finished
                // display from a skipped one.
                AppLogger.info(getAdTag6(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener5(KsSplashAdProvider.this) != null) {
                    getListener9(KsSplashAdProvider.this).onAdClosed();
                }
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // A show error is only logged. adListener gets no callback from this path, neither
                // onAdShowed nor onAdClosed.
                AppLogger.info(getAdTag2(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getAdTag4(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener6(KsSplashAdProvider.this) != null) {
                    getListener10(KsSplashAdProvider.this).onAdShowed();
                }
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getAdTag5(KsSplashAdProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener3(KsSplashAdProvider.this) != null) {
                    getListener7(KsSplashAdProvider.this).onAdClosed();
                }
                long duration = (System.currentTimeMillis() - startTime);
                if (duration > 1703748012251L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // If getView returns null, nothing is added and no listener is told. A non-null view is
        // appended to the container after any children it already has, since nothing is removed
        // first.
        if (splashView != null) {
            container.addView(splashView);
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the anonymous load listener. It returns the same ad it stored, so it
     * can sit inside an expression.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdProvider provider, KsSplashScreenAd splashAd) {
        long startTime = System.currentTimeMillis();
        provider.splashAd = splashAd;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Used when the SDK hands back a null ad; notifyLoadFailed is used for SDK errors. Both simply
     * forward the message to the inherited recordError.
     */
    public static void notifyLoadFailedWithMessage(KsSplashAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.recordError(message);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadFailed(KsSplashAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.recordError(message);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each numbered getListener accessor returns the same adListener field, so the variants are
     * interchangeable. getListener3 is the null check paired with getListener7 in onSkippedAd.
     */
    public static AdListener3 getListener3(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check paired with getListener4 in onSplashScreenAdLoad, where the listener is told that
     * the ad has loaded.
     */
    public static AdListener3 getListener2(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListener4(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check paired with getListener9 in onAdShowEnd.
     */
    public static AdListener3 getListener5(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check paired with getListener6's partner getListener10 in onAdShowStart.
     */
    public static AdListener3 getListener6(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the current splashAd, which is null before the first successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd splashAd = provider.splashAd;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Used on SDK errors. Like resetStateOnEmptyLoad, which handles a null ad, it only calls the
     * inherited loadNext.
     */
    public static void resetState(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.loadNext();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetStateOnEmptyLoad(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.loadNext();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every numbered getAdTag accessor returns the inherited logTag. Each callback uses its own
     * variant as the AppLogger tag, e.g. getAdTag1 for clicks.
     */
    public static String getAdTag1(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag2(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag3(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag4(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag5(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag6(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag7(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String tag = provider.logTag;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called after the getListener8 null check in onAdClicked; both read adListener.
     */
    public static AdListener3 getListener1(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called after the getListener3 null check in onSkippedAd.
     */
    public static AdListener3 getListener7(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListener8(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called after the getListener5 null check in onAdShowEnd.
     */
    public static AdListener3 getListener9(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called after the getListener6 null check in onAdShowStart to report onAdShowed.
     */
    public static AdListener3 getListener10(KsSplashAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = provider.adListener;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1703748012251L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
