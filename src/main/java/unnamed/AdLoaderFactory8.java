package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** A pool of loaded ads kept per key (AdLoaderCache, AdLoaderRegistry, AdLoaderManager4 build on it). */
public interface AdLoaderFactory8 {
    AdLoader createLoader(String key, String description, int type);

    String describeLoaders(String key);

    void storeLoader(String key, AdLoader loader);

    /** Takes over the loaders that another pool keeps under the key. */
    void addFromSource(String key, AdLoaderFactory8 source);

    Set<CachedLoader> getLoaderSet(String key, boolean tolerant);

    Set<CachedLoader> getEntries(String key);

    Collection<? extends SortedSet<CachedLoader>> getAllCaches();
}
