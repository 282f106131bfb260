/*
 * Wraps one AdLoadController for a single ad slot and fans its events out to listeners. The
 * constructor builds a relay AdListener4 that passes each event first to the single replaceable
 * listener and then to every listener added with addListener, and hands that relay to the
 * controller. loadAd and loadAdRetry first ask the AdCache3 singleton to serve this slot; only
 * when it answers false is the controller started on the main thread, by initialize or reload
 * respectively. The other public methods delegate straight to the controller or to its static
 * accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSlotLoader {
    /**
     * Listeners added through addListener. The copy-on-write list lets a callback iterate a
     * snapshot while another thread adds a listener, with no ConcurrentModificationException. This
     * class never removes entries, and adding the same listener twice makes it receive each event
     * twice.
     */
    private final List<AdListener4> listeners = new CopyOnWriteArrayList<>();
    private final AdLoadController loadController;
    /**
     * Primary listener, notified before the list. It may be null, in which case only the added
     * listeners hear events.
     */
    private AdListener4 listener;
    /**
     * Set to false by loadAd and to true by loadAdRetry, so isLoading reports whether the latest
     * load request took the retry path, not whether a request is in flight.
     */
    private boolean loading = false;

    /**
     * Uses a fresh AdSlotState and no primary listener.
     */
    public AdSlotLoader(Context context, @NonNull UrlHolder urlHolder) {
        this(context, urlHolder, new AdSlotState(), null);
    }

    /**
     * Same as the full constructor with no primary listener; one can be set later with
     * setListener.
     */
    public AdSlotLoader(Context context, @NonNull UrlHolder urlHolder, AdSlotState adSlotState) {
        this(context, urlHolder, adSlotState, null);
    }

    /**
     * The relay listener is built before the controller because it is passed into the
     * AdLoadController constructor as the only route for the controller's events.
     */
    public AdSlotLoader(Context context, @NonNull UrlHolder urlHolder, AdSlotState adSlotState, AdListener4 listener) {
        this.listener = listener;

        // Forwards every callback to the single listener first, then to all added listeners
        AdListener4 adSlotLoadListener = new AdListener4() {
            @Override
            public void onAdShowed() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onAdShowed();
                }
                // The loop variable is typed AdListener3, which compiles because each AdListener4
                // in the list is assignable to it; only onPageShowed needs the AdListener4 type.
                for (AdListener3 listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onRewardFinish();
                }
                for (AdListener3 listener : listeners) {
                    listener.onRewardFinish();
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onVideoFinish();
                }
                for (AdListener3 listener : listeners) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onPageShowed(PageInfo pageInfo) {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onPageShowed(pageInfo);
                }
                for (AdListener4 listener : listeners) {
                    listener.onPageShowed(pageInfo);
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onStimulateSuccess();
                }
                for (AdListener3 listener : listeners) {
                    listener.onStimulateSuccess();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onAdClicked();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onAdClosed();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onAdFailed(reason);
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdFailed(reason);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onAdLoaded();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdSlotLoader.this.listener != null) {
                    AdSlotLoader.this.listener.onSkippedVideo();
                }
                for (AdListener3 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdExposed() {
            }

            @Override
            public void onAdShowFailed(PageInfo errorInfo) {
            }

            @Override
            public void onPageClosed(PageInfo pageInfo) {
            }
        };
        loadController = new AdLoadController(context, urlHolder, adSlotState, adSlotLoadListener);
    }

    public void loadAd() {
        loading = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cache is given this loader itself. A true result means the cache handled the slot
        // and nothing more happens here, while false falls through to a fresh load. The Boolean is
        // unboxed in the if, so a null result would throw a NullPointerException.
        AdCache3.getInstance().loadAd(this, new ResultCallback3<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String cachedMessage = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String uncachedMessage = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Posted rather than called, so initialize runs on the main thread whichever
                    // thread delivers the cache result.
                    MainThreadPoster.postMain(loadController::initialize);
                }
            }
        });
    }

    /**
     * Same as loadAd, except that it marks loading as true and calls reload instead of initialize
     * on a cache miss.
     */
    public void loadAdRetry() {
        loading = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdCache3.getInstance().loadAd(this, new ResultCallback3<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String cachedMessage = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String uncachedMessage = loadController.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    MainThreadPoster.postMain(loadController::reload);
                }
            }
        });
    }

    /**
     * Calls initialize directly on the caller's thread with no cache check, unlike the posted call
     * in loadAd.
     */
    public void showAd() {
        loadController.initialize();
    }

    public void addListener(AdListener4 listener) {
        listeners.add(listener);
    }

    /**
     * Replaces rather than adds: the previous primary listener stops receiving events, and
     * listeners from addListener are unaffected.
     */
    public void setListener(AdListener4 listener) {
        this.listener = listener;
    }

    public AdInfo2 getAdState() {
        return loadController.getLoaderResult();
    }

    public boolean isLoading() {
        return loading;
    }

    public void pause() {
        loadController.pause();
    }

    public void resume() {
        loadController.resume();
    }

    /**
     * Reads the slot parameters through a static accessor on AdLoadController.
     */
    public AdSlotState getRequest() {
        return AdLoadController.getAdParams(loadController);
    }

    public void attach(Activity activity, AdSlotState request) {
        loadController.loadAd(activity, request);
    }

    /**
     * The activity argument is unused; only handleAdClosed is invoked on the controller.
     */
    public void detach(Activity activity) {
        loadController.handleAdClosed();
    }

    public String getSlotId() {
        return loadController.getPositionId();
    }

    /**
     * Only delegates to refreshInBackground; nothing in this class is cleared, so registered
     * listeners stay in place.
     */
    public void release() {
        loadController.refreshInBackground();
    }

    /**
     * Delegates to cancelTimeout and leaves the loading flag as it was.
     */
    public void cancelLoad() {
        loadController.cancelTimeout();
    }

    public AdLoader getAdLoader() {
        return AdLoadController.getAdLoader(loadController);
    }
}
