package unnamed;

/**
 * The app's callback for one {@link AdTask}: every event has an empty body, so the app overrides the
 * events it cares for.
 */
public abstract class AdCallback3 {
    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(CodeEntry codeEntry) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinished() {
    }

    public void onRewardFinished() {
    }

    public void onVideoSkipped() {
    }

    public void onStimulateSuccess() {
    }

    /** The ad was seen (impression or exposure). */
    public void onVisibilityChanged() {
    }

    /** The ad's view was rendered. */
    public void onAdStateChanged() {
    }

    /** The load finished with the ad's details at hand. */
    public void onLoadStateChanged() {
    }
}
