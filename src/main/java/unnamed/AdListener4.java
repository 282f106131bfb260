/*
 * Adds detailed forms of the ad events, each taking a PageInfo, to the plain events of
 * AdListener3.
 */
package unnamed;

/** Ad events that carry details (code and message in a PageInfo): show, page, bidding and error events. */
public interface AdListener4 extends AdListener3 {
    /**
     * This overloads onAdFailed(String) rather than replacing it. Neither empty default calls the
     * other, so a listener that overrides only one form hears only the calls made in that form.
     */
    default void onAdFailed(PageInfo error) {}

    /**
     * The same split applies here: onAdShowFailed() and this form are separate calls.
     */
    default void onAdShowFailed(PageInfo error) {}

    default void onPageShowed(PageInfo info) {}

    default void onPageClosed(PageInfo info) {}

    default void onAdRequestStarted(PageInfo info) {}

    default void onAdConfigUpdated(PageInfo info) {}

    default void onAdLoadedWithConfig(PageInfo info) {}

    default void onError(PageInfo error) {}

    default void reportError(PageInfo error) {}

    default void onBiddingFailed(PageInfo error) {}

    default void onAdBidWon(PageInfo info) {}

    default void onAdBidLost(PageInfo info) {}

    default void onAdRequest(PageInfo info) {}

    default void onAdImpression() {}

    default void onAdPrepared() {}

    default void onAdStart() {}
    default void onRewardError(PageInfo info) {}
    default void onExtraReward(PageInfo info) {}
}
