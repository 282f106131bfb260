package unnamed;

/** The SDK's ad service component (ClassPairTimer pairs it with TimedAdManager). */
public interface AdService extends AdActionListener {
    void loadAd(String cacheKey, String dimension, ConfigCallbacks.AdListener listener);

    String getCachedConfig();

    void registerListener(String key, ConfigCallbacks.AdListener listener);

    long getTimestamp();

    boolean isReady();
}
