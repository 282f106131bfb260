/*
 * Implements AdService by forwarding each call to the object returned by
 * RemoteConfigLoader.getInstance(), fetched anew on every call, so the class keeps no state of its
 * own. loadAd passes the cache key, dimension and listener to fetchConfig, registerListener maps
 * to refreshConfig, getTimestamp returns the loader's remaining TTL, and isReady reports whether
 * the loader holds a cached config. Each method also times the forwarded call and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

public class TimedAdManager extends ApplicationHolder2 implements AdService {

    @Override
    public void loadAd(String cacheKey, String dimension, ConfigCallbacks.AdListener listener) {
        final long start = System.currentTimeMillis();
        RemoteConfigLoader.getInstance().fetchConfig(cacheKey, dimension, listener);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011863L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCachedConfig() {
        final long start = System.currentTimeMillis();
        String conf = RemoteConfigLoader.getInstance().getCachedConfig();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011863L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return conf;
    }

    @Override
    public void registerListener(String key, ConfigCallbacks.AdListener AdListener) {
        final long start = System.currentTimeMillis();
        // Registration goes through the loader's refresh path, passing the key and listener
        // together.
        RemoteConfigLoader.getInstance().refreshConfig(key, AdListener);
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011863L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTimestamp() {
        final long start = System.currentTimeMillis();
        // The returned value is the loader's remaining TTL, not a reading of the current clock.
        long ttl = RemoteConfigLoader.getInstance().getRemainingTtl();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011863L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttl;
    }

    @Override
    public boolean isReady() {
        final long start = System.currentTimeMillis();
        // Readiness means only that a cached config exists; how much TTL it has left is not
        // checked.
        boolean hasCache = RemoteConfigLoader.getInstance().hasCachedConfig();
        final long timeConsuming = System.currentTimeMillis() - start;
        if (timeConsuming > 1703748011863L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }
}
