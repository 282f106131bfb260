package unnamed;

/** Receives the best cached ad found for a position type (AdCacheManager2). */
public interface LoadCallback {
    void onLoaded(TimedMeasurement result);
}
