/*
 * Declares a string-keyed store of AdLoader objects that also serves as an AdLoaderFactory8;
 * callers can read, peek, count, check, add or replace loaders per key, and the meaning of the
 * boolean flags and fallback loader is left to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdLoaderFactory8 {
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void removeAdLoaders(String key);

    AdLoader[] getAdLoaders(String key, @Nullable AdLoader adLoader, boolean flag);

    int getAdCount(String key, boolean flag);

    void putAdLoader(String key, AdLoader adLoader);

    void addAdLoader(String key, AdLoader adLoader);

    AdLoader getAdLoader(String key, boolean flag);

    AdLoader peekAdLoader(String key);

    AdLoader getAdLoaderOrDefault(String key, @Nullable AdLoader adLoader, boolean flag, boolean secondFlag);

    boolean hasAdLoader(String key);
}
