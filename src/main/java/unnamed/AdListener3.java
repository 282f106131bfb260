package unnamed;

/**
 * Events of one ad: load, show, click, close, reward. Every event has an empty default, so a listener
 * implements the events it cares for.
 */
public interface AdListener3 {
    default void onAdLoaded() {}

    default void onAdFailed(String reason) {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onSkippedVideo() {}

    default void onAdShowed() {}

    default void onAdShowFailed() {}

    default void onAdExposed() {}

    default void onAdRequested() {}

    default void onRewardFinish() {}

    default void onVideoFinish() {}

    default void onStimulateSuccess() {}

    default void onAdReady() {}

    default void onAdExpired() {}

    default void onAdRetry() {}

    default void onAdRendered() {}

    default void onAdData(Object data) {}
    default void onVideoStarted() {}
    default void beforeAdClosed() {}
    default void onAdTick() {}
}
