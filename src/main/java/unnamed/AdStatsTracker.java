package unnamed;

/**
 * The round keeper of an AdLoadManager (AdTaskRunner, AdRequestController, BidLoader): starts the load,
 * says whether the chain may go on, gives the timeout task, and ends a round or the whole load.
 */
public interface AdStatsTracker {
    void start();

    void onFinish();

    boolean isChainReady();

    Runnable getTimeoutRunnable();

    void finishRound();

    void finishAll();
}
