package unnamed;

/** The SDK's ad service component (ClassPairTimer pairs it with TimedAdManager). */
public interface AdService extends AdActionListener {
    void loadAd(String cacheKey, String dimension, AdListener listener);

    String getCachedConfig();

    void registerListener(String key, AdListener listener);

    long getTimestamp();

    boolean isReady();
}
