package unnamed;

import android.app.Activity;

/**
 * The app's handle on one ad position: it loads the position's ad, shows it, closes and destroys it,
 * and tells the request's {@link AdCallback3} what happens. {@link AdSlotTask} is the SDK's task; the
 * app's ad service makes one per request.
 */
public abstract class AdTask {
    private final AdRequest request;

    public AdTask(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setCallback(AdCallback3 callback) {
        request.setListener(callback);
    }

    /** Loads the position's ad; the callback hears onAdLoaded or onAdFailed. */
    public void load() {
        prepareAd();
    }

    /** Loads the position's ad again, through the same gate. */
    public void refresh() {
        scheduleShow();
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    public void close() {
        dismissAdPlaceholder();
    }

    public void destroy() {
        destroyAd();
    }

    public AdInfoBuilder getAdInfo() {
        return buildAdInfo();
    }

    // The app's own steps around a show that the SDK's task has no part in: nothing to do here.
    public void prepare() {
    }

    public void prepareShow() {
    }

    public void complete() {
    }

    public void performExpose() {
    }

    public void performClick() {
    }

    // ---- the SDK task's parts ----

    protected abstract void pauseAd();

    protected abstract void resumeAd();

    protected abstract void scheduleShow();

    protected abstract void destroyAd();

    protected abstract boolean isAdReady();

    protected abstract void dismissAdPlaceholder();

    protected abstract AdInfoBuilder buildAdInfo();

    protected abstract void prepareAd();

    protected abstract void showAd(Activity activity);

    protected abstract void showAdWithRequest(Activity activity, AdRequest request);
}
