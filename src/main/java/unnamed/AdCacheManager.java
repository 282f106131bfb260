/*
 * Keeps a concurrent pool of ad loaders grouped by ad code, and implements the cache interface on
 * top of the inherited pool. Nearly every public method prefixes the caller's ad code with a
 * decoded string to form the pool key, then hands off to one pool operation such as add, poll,
 * count, remove, merge or list. The poll methods differ only in the config they build through the
 * AdConfig4 builder. Each method times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends AdLoaderPool implements AdLoaderCache {
    /**
     * Appends a decoded suffix to the inherited tag, which onPoolEmpty later uses as its log tag;
     * the token constructor leaves the tag as the superclass sets it.
     */
    public AdCacheManager() {
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdCacheManager(String token) {
        super(token);
    }

    @Override
    public AdLoader createLoader(String adCode, String desc, int pos) {
        long startTime = System.currentTimeMillis();
        // Returns the first available loader stored under the prefixed key; desc and pos are
        // passed through unchanged.
        AdLoader loader = getFirstAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, desc, pos);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed time is greater than this constant; every method
        // below repeats the same check.
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String describeLoaders(String adCode) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        // With no set under the key, the result is only this decoded header.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly instead of going through a pool method, so the key must
        // already carry the prefix built above.
        ConcurrentSkipListSet<CachedLoader> set = loaders.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in ascending sort order and its iterator is weakly
            // consistent, so loaders added or removed by other threads during the loop do not
            // throw; each name is followed by a decoded separator.
            for (CachedLoader cached : set) {
                builder.append(cached.loader.getLoaderName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeAdLoaders(String adCode) {
        long startTime = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw ad code on purpose, because addAdLoader adds the prefix itself; prefixing
        // here as well would store the loader under a double-prefixed key.
        addAdLoader(adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addFromSource(String adCode, AdLoaderFactory8 builder) {
        long startTime = System.currentTimeMillis();
        // The source is queried with the unprefixed code, but its entries are merged under the
        // prefixed key of this pool.
        mergeLoadersFrom(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, builder.getEntries(adCode));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getAdLoaders(String adCode, @Nullable AdLoader defLoader, boolean cache) {
        long startTime = System.currentTimeMillis();
        // Config for a pair poll: cacheable, tag and ad code cleared, defLoader as the fallback,
        // preload taken from cache, and enabled forced to true; the pool returns the result as an
        // array.
        AdLoader[] result = pollLoaderPair(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode)
                .setCacheable(true)
                .setTag(null)
                .setAdCode(null)
                .setLoader(defLoader)
                .setPreload(cache)
                .setEnabled(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAdCount(String adCode, boolean valid) {
        long startTime = System.currentTimeMillis();
        // The valid flag is passed through unchanged to decide which loaders are counted.
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, valid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public void putAdLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the method name, this removes the given loader from the set stored under the
        // prefixed key.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addAdLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked as cached before it is inserted, so the flag is already set once
        // the loader is in the shared set.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoader(String adCode, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Polls with no fallback loader and no preload, and lets the caller decide the enabled
        // flag.
        AdLoader loader = pollLoader(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode)
                .setCacheable(true)
                .setLoader(null)
                .setPreload(false)
                .setEnabled(enabled)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String adCode, boolean cache) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> set = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, cache);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader peekAdLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        // Same as getAdLoader but with cacheable false; enabled is not set, so the builder's
        // default applies.
        AdLoader loader = pollLoader(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode)
                .setCacheable(false)
                .setLoader(null)
                .setPreload(false)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void onPoolEmpty(int position) {
        long startTime = System.currentTimeMillis();
        // Zero and negative positions are ignored; only a positive position is logged and passed
        // as a string to the high-eCPM manager.
        if (position > 0) {
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().tryShowAd(String.valueOf(position), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllCaches() {
        long startTime = System.currentTimeMillis();
        // Returns every loader set in the pool, with no key or prefix filter.
        Collection<? extends SortedSet<CachedLoader>> collection = getAllLoaderSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<CachedLoader> getEntries(String adCode) {
        long startTime = System.currentTimeMillis();
        // Calls the one-argument getLoaderSet from the pool, not the two-argument override above,
        // with the prefixed key.
        Set<CachedLoader> set = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader getAdLoaderOrDefault(String adCode, @Nullable AdLoader defLoader, boolean cache, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Like getAdLoader, but with a caller-supplied fallback loader and preload flag.
        AdLoader loader = pollLoader(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode)
                .setCacheable(true)
                .setLoader(defLoader)
                .setPreload(cache)
                .setEnabled(enabled)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean hasAdLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        // True only when the pool reports ready loaders under the prefixed key.
        boolean ready = hasReadyLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
