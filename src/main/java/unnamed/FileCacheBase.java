package unnamed;

import java.io.File;

/**
 * A file cache: the cache file and the data file kept for a key.
 */
public abstract class FileCacheBase {

    public abstract File getCacheFile(CacheKey key);

    public abstract File getDataFile(CacheKey key);
}
