/*
 * Loads a draw ad through the KsAdSDK load manager, keeps the first one returned, and adds its
 * view to the slot container when shown. performRequest hands requestDrawAd to runWhenSdkReady,
 * and the load callback later stores the ad, its media extra info and an interaction listener
 * before telling adListener the ad is loaded. On an error or an empty result it calls loadNext and
 * recordError instead. ksDrawAd and interactionListener are written only in that callback and read
 * by showAd and getTargetObject, so both depend on an earlier successful load. Static helpers that
 * take the adapter reach these fields and inherited members from the nested callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adapter for a single draw ad slot; the inherited fields it uses (adListener, slotState,
 * INITIAL_STATE) and the inherited methods (loadNext, recordError, setExtraData,
 * buildSceneBuilder, runWhenSdkReady) come from KuaishouBiddingAd.
 */
public class KsDrawAdAdapter extends KuaishouBiddingAd {

    /**
     * First non-null ad from the latest successful load, set only through setDrawAd; it stays null
     * before that, and getTargetObject then throws a NullPointerException at ksDrawAd.getClass().
     */
    private KsDrawAd ksDrawAd;

    /**
     * Callback built in onDrawAdLoad; it is attached to the ad right after loading and attached
     * again in showAd just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the superclass unchanged; no ad state exists until performRequest
     * has led to a load callback.
     */
    public KsDrawAdAdapter(Context context, AdSwitchController adSwitcher, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdSlotState showingState, String dspKey) {
        super(context, adSwitcher, item, listener, showingState, dspKey);
    }


    /**
     * Returns without waiting for the ad: the load starts only when runWhenSdkReady runs the
     * lambda, and the outcome arrives later through the DrawAdListener in requestDrawAd.
     */
    @Override
    public void performRequest() {
        // The time measured here covers only handing the request to runWhenSdkReady, not the
        // network load.
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(
                () -> {
                    requestDrawAd();
                }
        );
        // Each method prints its elapsed time once it exceeds a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches the ad's AdTemplate through reflection and returns its first AdInfo, or null when
     * the template is null or its adInfoList is empty.
     */
    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the concrete runtime class of ksDrawAd, not its
        // superclasses, so a missing name ends in NoSuchFieldException, which the throws clause
        // passes on to the caller.
        Field adsCacheField = ksDrawAd.getClass().getDeclaredField(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        // Without this, reading a non-public field with get throws IllegalAccessException.
        adsCacheField.setAccessible(true);
        // A field holding any other type ends in ClassCastException here, not a null result.
        AdTemplate template = (AdTemplate) adsCacheField.get(ksDrawAd);
        AdInfo adInfo = null;
        // Only the first entry is taken; for example, a list of two AdInfo objects yields index 0
        // and ignores index 1.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does nothing unless an ad is loaded, the activity is non-null, the draw view has no parent
     * yet, and slotState has a container; so a second call after a successful add is skipped,
     * because Android views accept only one parent.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (ksDrawAd != null && activity != null && ksDrawAd.getDrawView(activity).getParent() == null) {
            if (this.slotState != null && this.slotState.getContainer() != null) {
                // The listener is set again before attaching, so click, show and video events from
                // this view reach the callbacks built at load time.
                ksDrawAd.setAdInteractionListener(interactionListener);
                this.slotState.getContainer().addView(ksDrawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that a bid may be requested; the timing check around it measures no work.
     */
    @Override
    public boolean canRequestBid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the scene from the inherited buildSceneBuilder and starts an asynchronous load, so
     * success or failure comes back only through onError or onDrawAdLoad below.
     */
    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        KsScene scene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AppLogger.error(getErrorLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs before recordError, so the next load is already triggered when the
                // error is recorded.
                finishFailedLoad(KsDrawAdAdapter.this);
                reportLoadError(KsDrawAdAdapter.this, code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012250L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAds) {
                long startTime = System.currentTimeMillis();
                AppLogger.error(getLoadLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                if (ksDrawAds != null && ksDrawAds.size() > 0 && ksDrawAds.get(0) != null) {
                    // Only element 0 is kept; later ads in the list are dropped.
                    setDrawAd(KsDrawAdAdapter.this, ksDrawAds.get(0));
                    // Media extra info is read from the just-stored ad through getDrawAd, so this
                    // line depends on setDrawAd having run first.
                    KsDrawAdAdapter.this.setExtraData(getDrawAd(KsDrawAdAdapter.this).getMediaExtraInfo());
                    // The listener is stored in the field before it is attached so that showAd can
                    // attach the same object later.
                    setInteractionListener(KsDrawAdAdapter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getClickLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            // adListener is checked through one accessor and called through
                            // another; both read the same field.
                            if (getListenerForClickCheck(KsDrawAdAdapter.this) != null) {
                                getListenerForClick(KsDrawAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getShowLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            // onAdShowed reaches adListener only when it is non-null, the same
                            // guard used for clicks and loads.
                            if (getListenerForShow(KsDrawAdAdapter.this) != null) {
                                getListenerForShowCall(KsDrawAdAdapter.this).onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getPlayEndLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getPlayErrorLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getPlayPauseLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getPlayResumeLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.info(getPlayStartLogTag(KsDrawAdAdapter.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012250L) {
                                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the stored callback right away, so events fire even before showAd
                    // attaches it again.
                    getDrawAd(KsDrawAdAdapter.this).setAdInteractionListener(getInteractionListener(KsDrawAdAdapter.this));
                    // onAdLoaded is sent only after the ad, extra data and listener are all in
                    // place, so a listener that shows the ad at once finds complete state.
                    if (getListenerForLoadCheck(KsDrawAdAdapter.this) != null) {
                        getListenerForLoaded(KsDrawAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // Empty result is handled like an error: loadNext first, then recordError with
                    // a fixed message.
                    finishEmptyLoad(KsDrawAdAdapter.this);
                    reportEmptyLoad(KsDrawAdAdapter.this, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012250L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every log-tag helper in this group returns the same inherited INITIAL_STATE value, so all
     * events share one log tag.
     */
    public static String getPlayStartLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayResumeLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayPauseLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayErrorLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayEndLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used for the load-success log line; returns INITIAL_STATE like the other tag helpers.
     */
    public static String getLoadLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used for the load-error log line; returns INITIAL_STATE like the other tag helpers.
     */
    public static String getErrorLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowLogTag(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Lets the nested callbacks read the private ksDrawAd field; returns null before any
     * successful load.
     */
    public static KsDrawAd getDrawAd(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ad = adapter.ksDrawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener, which may be null; the click callback calls it only after this check
     * succeeds.
     */
    public static AdListener3 getListenerForClickCheck(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes ksDrawAd and returns the same ad it was given, replacing any ad from an earlier load.
     */
    public static KsDrawAd setDrawAd(KsDrawAdAdapter adapter, KsDrawAd ksDrawAd) {
        long startTime = System.currentTimeMillis();
        adapter.ksDrawAd = ksDrawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Returns the same adListener field as getListenerForClickCheck and performs no null check of
     * its own.
     */
    public static AdListener3 getListenerForClick(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the show callback; callers must check it first through
     * getListenerForShow.
     */
    public static AdListener3 getListenerForShowCall(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the empty-load message through the inherited recordError; it does not call loadNext
     * itself.
     */
    public static void reportEmptyLoad(KsDrawAdAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.recordError(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the error text through the same recordError as reportEmptyLoad; only the call sites
     * differ.
     */
    public static void reportLoadError(KsDrawAdAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.recordError(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check used by onAdShow before getListenerForShowCall is called.
     */
    public static AdListener3 getListenerForShow(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for onAdLoaded; the caller has checked it through
     * getListenerForLoadCheck.
     */
    public static AdListener3 getListenerForLoaded(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check that guards the onAdLoaded notification in the success path.
     */
    public static AdListener3 getListenerForLoadCheck(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    /**
     * Calls the inherited loadNext after a failed load; the error is recorded separately by the
     * caller.
     */
    public static void finishFailedLoad(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the inherited loadNext when the load returned no usable ad.
     */
    public static void finishEmptyLoad(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the callback in the private field and returns it, so later reads through
     * getInteractionListener return this object.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdAdapter adapter, KsDrawAd.AdInteractionListener callback) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored callback, which is null until onDrawAdLoad has run; showAd would then
     * attach null.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener callback = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012251L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
