package unnamed;

import java.util.HashMap;

/** Receives the cached loaders a scan of the pools found, per position type (AdCacheManager2). */
public interface CacheCallback {
    void onCacheLoaded(HashMap<Integer, CachedLoader> caches);
}
