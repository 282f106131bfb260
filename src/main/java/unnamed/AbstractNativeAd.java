/*
 * Wraps an ad model of type T behind one interface for native ad rendering: subclasses supply the
 * text, images, icon, video and ad view, and this base class routes lifecycle events to an
 * optional listener. Click, exposure, close and failure events are handed to
 * MainThreadPoster.postMainMaybeDirect with a false flag, which runs private notify methods that
 * check the listener for null first. registerView calls prepareView, then schedules
 * collectClickableViews on the main-looper handler 200 ms later; that builds the click list and
 * calls bindClickViews, which clears pending handler work and runs onBindViews at most once per
 * instance. toJson exports the text fields and image URLs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractNativeAd<T> {
    public static final String TAG = StringDecoder.decode((new byte[]{}),
            (new byte[]{}));
    public T adModel;
    /**
     * Bound to the main looper in the constructor, so the delayed binding from registerView runs
     * on the UI thread, and bindClickViews clears every runnable queued on it.
     */
    public Handler mainHandler;
    public NativeAdView adData;
    public List<String> labels;
    /**
     * Starts false and is set true only by the first bindClickViews call and never reset, so every
     * later call on the same instance logs a warning instead of binding again.
     */
    private boolean viewsBound;
    /**
     * May be null; each notify method checks it before calling, so a missing listener makes events
     * no-ops.
     */
    public AdListener3 listener;

    /**
     * The listener goes through setListener, so an override of setListener also runs during
     * construction.
     */
    public AbstractNativeAd(T model, @Nullable AdListener3 listener) {
        this.adModel = model;
        setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.viewsBound = false;
    }

    private void notifyAdClicked() {
        long start = System.currentTimeMillis();
        if (null != listener) {
            listener.onAdClicked();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    private void notifyAdExposed() {
        long start = System.currentTimeMillis();
        if (null != listener) {
            listener.onAdExposed();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * The ad view is always the first entry of the click list, ahead of anything onBindViews
     * receives; the warning is logged after binding whether or not binding happened.
     */
    private void collectClickableViews(View adView, ViewGroup container) {
        long start = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView);
        bindClickViews(container, clickableViews);
        AppLogger.warn(null,
                StringDecoder.decode((new byte[]{}), (new byte[]{})));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    private void notifyAdClosed() {
        long start = System.currentTimeMillis();
        if (null != listener) {
            listener.onAdClosed();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * An AdListener4 receives the whole PageInfo through onBiddingFailed, any other listener only
     * its getLabel() text through onAdFailed; with a null listener the error object is never
     * touched.
     */
    private void dispatchAdEvent(PageInfo error) {
        long start = System.currentTimeMillis();
        if (null != listener) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onBiddingFailed(error);
            } else {
                listener.onAdFailed(error.getLabel());
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void exposeAdAsync() {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(this::notifyAdExposed, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void setAdData(NativeAdView view) {
        long start = System.currentTimeMillis();
        this.adData = view;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public abstract String getTitle();

    public abstract String getIconUrl();

    public abstract String getDescription();

    public abstract List<String> getImageUrls();

    @DrawableRes
    public abstract int getIconResId();

    public abstract String getBrandName();

    public abstract String getButtonText();

    public abstract String getVideoUrl();

    public abstract View getAdView();

    public abstract boolean isVideoAd();

    public abstract void onAdRendered();


    /**
     * Returns null in the base class; subclasses override to supply extra data.
     */
    public String getExtra() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return null;
    }

    /**
     * Removing all callbacks also cancels a pending collectClickableViews from registerView.
     * Example: registerView at 0 ms schedules binding for 200 ms; a direct call here at 50 ms
     * removes that task and binds once with this caller's views, while a call at 300 ms finds
     * viewsBound already true and only warns.
     */
    public void bindClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (!viewsBound) {
            viewsBound = true;
            onBindViews(adContainer, clickViews);
        } else {
            AppLogger.warn(null,
                    StringDecoder.decode((new byte[]{}),
                            (new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }


    /**
     * Empty hook, reached only through the first bindClickViews call; subclasses override it to
     * attach click handling to the container and the given views.
     */
    public void onBindViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }


    /**
     * Gives the resource id R.id.tag_native_render as the view tag key for this ad.
     */
    public int getRenderTagId() {
        long start = System.currentTimeMillis();
        int cost1 = R.id.tag_native_render;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return cost1;
    }

    /**
     * Returns null in the base class; subclasses may override to return a container.
     */
    public ViewGroup findContainer(ViewGroup adContainer) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return null;
    }


    public String getAdSource() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return null;
    }

    public void notifyAdClosedAsync() {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(this::notifyAdClosed, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * The error is captured by the lambda, so it is read when the posted task runs, not at this
     * call.
     */
    public void dispatchAdEventAsync(PageInfo error) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(() -> dispatchAdEvent(error), false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }


    /**
     * Empty hook that registerView runs synchronously, before the delayed click binding is
     * scheduled.
     */
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View view) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public String getAdType() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return null;
    }

    /**
     * Calling this twice within 200 ms queues two binding tasks, but the first to run calls
     * bindClickViews, which removes the other from mainHandler, so the second view is never bound.
     */
    public void registerView(@NonNull ViewGroup adContainer, @NonNull View view) {
        long start = System.currentTimeMillis();
        prepareView(adContainer, view);
        // Bind the clickable views after a short delay
        mainHandler.postDelayed(() -> collectClickableViews(view, adContainer), 200);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public String getPlatformName() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return null;
    }

    public void setListener(AdListener3 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void notifyAdClickedAsync() {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(this::notifyAdClicked, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * JSONObject.wrap turns the image URL list into a JSONArray; a null value passed to put leaves
     * that key out. A JSONException skips the remaining puts and the partly filled object is still
     * returned.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), getTitle());
            json.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), getIconUrl());
            json.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), getDescription());
            json.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), JSONObject.wrap(getImageUrls()));
            json.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), getBrandName());
        } catch (JSONException e) {
            // ignore
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return json;
    }

    /**
     * Null when no listener was given or setListener was called with null.
     */
    @Nullable
    public AdListener3 getListener() {
        long start = System.currentTimeMillis();
        AdListener3 cost1 = listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011671L) {
            System.out.println((cost) + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return cost1;
    }
}
