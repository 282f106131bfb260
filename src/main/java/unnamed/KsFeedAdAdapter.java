/*
 * Adapts a Ks SDK feed ad to the KuaishouBiddingAd base class. performRequest builds a one-ad
 * scene and hands it to loadFeedAd, which asks the SDK load manager for a config feed ad. The load
 * callback keeps the first returned ad and a new interaction listener in fields, and showAd later
 * uses both to attach the ad's view to the slot's container. Load, show, click and dislike events
 * go to the inherited adListener, while errors and empty results both call loadNext and then
 * recordError. The static helpers let the anonymous SDK listeners read and write the adapter's
 * inherited and private state, and getTargetObject needs a loaded ad because it dereferences
 * feedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded feed ad at a time; both fields stay null until onFeedAdLoad or
 * setFeedAd fills feedAd, so showAd does nothing before a load.
 */
public class KsFeedAdAdapter extends KuaishouBiddingAd {

    /**
     * The ad kept from the latest successful load; each load that returns an ad replaces it, and a
     * no-fill or error result leaves it unchanged.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and kept so showAd can bind the same listener again right before the
     * view enters the container.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * All arguments go to the base class; slotState is read later for its container in
     * performRequest and showAd.
     */
    public KsFeedAdAdapter(Context context, AdSwitchController controller, 
                         PositionConfigBean.PositionConfigItem config, AdListener3 listener, 
                         AdSlotState slotState, String adSourceId) {
        super(context, controller, config, listener, slotState, adSourceId);
    }

    @Override
    public void performRequest() {
        long start = System.currentTimeMillis();
        KsScene.Builder sceneBuilder = buildSceneBuilder();
        // Only one ad is asked for, matching onFeedAdLoad, which keeps only element 0 of the
        // result list.
        sceneBuilder.adNum(1);
        
        // The width hint is optional: with no slot state or container the scene keeps the SDK
        // default. A view that has not been laid out yet reports width 0, so zero is skipped; a
        // container 1080 pixels wide gives width(1080).
        if (slotState != null && slotState.getContainer() != null) {
            int containerWidth = slotState.getContainer().getWidth();
            if (containerWidth != 0) {
                sceneBuilder.width(containerWidth);
            }
        }
        
        // The builder is captured here and only built inside loadFeedAd when runWhenSdkReady runs
        // the lambda, so the ad count and width set above are already in it.
        runWhenSdkReady(() -> {
            loadFeedAd(sceneBuilder);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the built scene to the SDK load manager; results come back through the onError and
     * onFeedAdLoad callbacks below rather than as a return value.
     */
    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(
            sceneBuilder.build(),
            new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int errorCode, final String errorMsg) {
                    long start = System.currentTimeMillis();
                    AppLogger.error(getSlotId(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    // loadNext (through resetState) runs before recordError, the same order the
                    // no-fill branch uses.
                    resetState(KsFeedAdAdapter.this);
                    notifyError(KsFeedAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748012249L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                    long start = System.currentTimeMillis();
                    // The log line is written before the list is checked, so empty results are
                    // logged too.
                    AppLogger.error(getPositionId(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Only a non-null, non-empty list whose first item is non-null counts as a
                    // fill; a null list, an empty list or a null head all take the no-fill branch.
                    if (feedAdList != null && feedAdList.size() > 0 && feedAdList.get(0) != null) {
                        feedAd = feedAdList.get(0);
                        // The ad's media extra info is stored on the base class before onAdLoaded
                        // is sent.
                        setExtraData(feedAd.getMediaExtraInfo());
                        // The ad starts with video sound turned off.
                        feedAd.setVideoSoundEnable(false);

                        // Each forwarded event checks adListener through one helper and calls it
                        // through another; both helpers read the same inherited field.
                        interactionListener = new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                long start = System.currentTimeMillis();
                                AppLogger.info(getClickTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdClickCallback(KsFeedAdAdapter.this) != null) {
                                    getClickCallback(KsFeedAdAdapter.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703748012249L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow() {
                                long start = System.currentTimeMillis();
                                AppLogger.info(getAdTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdShowCallback(KsFeedAdAdapter.this) != null) {
                                    getShowCallback(KsFeedAdAdapter.this).onAdShowed();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703748012249L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onDislikeClicked() {
                                long start = System.currentTimeMillis();
                                AppLogger.info(getDislikeTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A dislike is reported to adListener as onAdClosed.
                                if (getDislikeCallback(KsFeedAdAdapter.this) != null) {
                                    getCloseCallback(KsFeedAdAdapter.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703748012249L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                                long start = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703748012249L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {
                                long start = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1703748012249L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };

                        // showAd binds this same listener again before adding the view, so the
                        // binding holds either way.
                        feedAd.setAdInteractionListener(interactionListener);

                        // onAdLoaded is sent only once the ad, its extra data and its listener are
                        // all in place.
                        if (getLoadCallback(KsFeedAdAdapter.this) != null) {
                            getAdLoadedCallback(KsFeedAdAdapter.this).onAdLoaded();
                        }
                    } else {
                        // No fill: loadNext is called, then recordError with a fixed message;
                        // feedAd and interactionListener keep whatever they held before.
                        retryLoad(KsFeedAdAdapter.this);
                        notifyNoFill(KsFeedAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748012249L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long start = System.currentTimeMillis();
        Class<?> feedAdClass = feedAd.getClass();
        Field adInfoField = feedAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so get can read the field even when it is private.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(feedAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Adds the view only when an ad is loaded, an activity is given and the feed view has no
        // parent yet; Android refuses to add a view that already has a parent, so this check keeps
        // an attached view from being added again.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            // With no slot state or container the call leaves everything unchanged.
            if (slotState != null && slotState.getContainer() != null) {
                // Rebinds the listener built in onFeedAdLoad before the view is attached, so
                // events from the shown view reach adListener.
                feedAd.setAdInteractionListener(interactionListener);
                slotState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRequestBid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * getPositionId, getSlotId, getAdTag, getClickTag and getDislikeTag all return the same
     * INITIAL_STATE field, which the SDK callbacks use as their log tag.
     */
    public static String getPositionId(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String positionId = ksFeedAdAdapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * getLoadCallback, getAdLoadedCallback, getShowCallback, getAdShowCallback, getClickCallback,
     * getAdClickCallback, getCloseCallback and getDislikeCallback all return the inherited
     * adListener, so a null check through one and a call through another see the same value unless
     * it changes in between.
     */
    public static AdListener3 getLoadCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Static read of the private feedAd field for code outside the instance; null until a load
     * succeeds or setFeedAd runs.
     */
    public static KsFeedAd getFeedAd(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        KsFeedAd ad = ksFeedAdAdapter.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the ad it stored, so the assignment can be used as an expression.
     */
    public static KsFeedAd setFeedAd(KsFeedAdAdapter ksFeedAdAdapter, KsFeedAd ksFeedAd) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.feedAd = ksFeedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static AdListener3 getShowCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * notifyError and notifyNoFill both hand the message to recordError unchanged; they differ
     * only in which callback path calls them.
     */
    public static void notifyError(KsFeedAdAdapter ksFeedAdAdapter, String errorMsg) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.recordError(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCloseCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotId(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String slotId = ksFeedAdAdapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the listener it stored, so the assignment can be used as an expression; showAd binds
     * whatever this field holds.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdAdapter ksFeedAdAdapter, KsFeedAd.AdInteractionListener adInteractionListener) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.interactionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = ksFeedAdAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDislikeCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdShowCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void notifyNoFill(KsFeedAdAdapter ksFeedAdAdapter, String errorMsg) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.recordError(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDislikeTag(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        String tag = ksFeedAdAdapter.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdLoadedCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * retryLoad and resetState both call loadNext; onFeedAdLoad uses retryLoad for no fill and
     * onError uses resetState.
     */
    public static void retryLoad(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetState(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        ksFeedAdAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdClickCallback(KsFeedAdAdapter ksFeedAdAdapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = ksFeedAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
