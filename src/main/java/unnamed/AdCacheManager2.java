/*
 * Selects, for each ad position type, one cached ad loader from the primary and secondary
 * factories of AdLoaderPool, and hands the result to a caller. A chain of three filters checks
 * age, then price, then validity, and each check runs only when the previous one accepted. Each
 * source walks its pool's sorted cache sets, keeps the first accepted loader per set and keys it
 * by position type. CacheMerger then keeps the higher-eCPM entry per type. refreshCache runs with
 * needRemove true, which spreads the expired flag on ties and drops expired winners before
 * CacheCallback sees the map; requestAd runs with needRemove false and posts the single match, or
 * null, to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存管理器 - 负责广告缓存的存取和管理
 */
public class AdCacheManager2 {

    /**
     * Converts elapsed milliseconds to whole seconds for AgeFilter's log output; integer division
     * drops the remainder, so 65900 ms logs as 65.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    // 广告过期时长 默认单位为分钟
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Turns the minute-based cache time into milliseconds; AgeFilter widens to long before
     * multiplying, so large minute values do not overflow int.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    /**
     * Log tag for the manager's own debug messages; the filters and sources pass their own tag
     * strings instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the map built by refreshCache; when null, refreshCache still runs the collection
     * and its side effects but reports nothing.
     */
    private final CacheCallback callback;
    /**
     * Head of the filter chain; calling accept on it evaluates the whole chain.
     */
    private final Filter filter;
    /**
     * Merged view over both pools; every lookup in this class goes through its collect.
     */
    private final CacheSource source;

    public AdCacheManager2(CacheCallback callback) {
        this.callback = callback;

        // Built from the tail: AgeFilter ends the chain, PriceFilter wraps it and ValidityFilter
        // wraps that, so accept on the head runs the age check first, then price, then validity,
        // and a rejection skips the later checks.
        Filter tail = new AgeFilter(null);
        tail = new PriceFilter(tail);
        this.filter = new ValidityFilter(tail);
        // Sources are merged in list order, secondary first; on an equal eCPM without needRemove
        // the later-created entry wins regardless of source, otherwise the first one stays.
        this.source = new CacheMerger(new SecondarySource(), new PrimarySource());
    }

    /**
     * Collects with needRemove true, so tied entries spread the expired flag and expired winners
     * are evicted before the callback sees the map. The callback runs on this same worker thread,
     * and it gets an empty map rather than null.
     */
    @WorkerThread
    public void refreshCache() {
        // Wall-clock time of the body is measured and printed only when it exceeds the fixed
        // threshold; the same pattern closes every method here.
        long start = System.currentTimeMillis();
        // 从缓存池中获取所有可用的广告位
        final HashMap<Integer, CachedLoader> allCaches = source.collect(filter, true);

        if (callback != null) {
            final HashMap<Integer, CachedLoader> result = allCaches == null ?
                    new HashMap<>() : allCaches;
            callback.onCacheLoaded(result);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1703748011542L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks up one position with needRemove false, so this call evicts nothing and marks nothing
     * expired. The merged map is keyed by loader.getPositionType(), so positionId matches only
     * when it equals a position type value. The result always reaches loadCallback on the main
     * thread, never synchronously.
     */
    @WorkerThread
    public void requestAd(int positionId, LoadCallback loadCallback) {
        long start = System.currentTimeMillis();
        // A fresh collect runs the whole filter chain over both pools on every request; no map
        // from refreshCache is reused.
        final CachedLoader cached = source.collect(filter, false).get(positionId);

        if (cached != null) {
            // The captured entry's type, eCPM and remaining time are read when the runnable runs
            // on the main thread, not at lookup time.
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    loadCallback.onLoaded(new TimedMeasurement(cached.loader.getPositionType(),
                            cached.loader.getEcpm(), cached.getRemainingTime()));
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1703748011542L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A miss is logged with the requested id before the null result is posted.
            AppLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 回调给上层
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // null tells the caller that no cached ad passed the filters for this
                    // position.
                    loadCallback.onLoaded(null);
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1703748011542L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1703748011542L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry point that CacheMerger calls after every merge; caches must be non-null because
     * logEntries calls size on it.
     */
    public static void logCache(HashMap<Integer, CachedLoader> caches) {
        long start = System.currentTimeMillis();
        logEntries(caches);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1703748011542L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logEntries(HashMap<Integer, CachedLoader> caches) {
        long start = System.currentTimeMillis();
        // An empty map produces one summary line instead of per-entry lines.
        if (caches.size() > 0) {
            for (Integer integer : caches.keySet()) {
                CachedLoader cachedLoader = caches.get(integer);
                AdLoader loader = null;
                // Entries with a null value or a null loader are skipped without a log line.
                if (cachedLoader != null) {
                    loader = cachedLoader.loader;
                }
                if (loader != null) {
                    // The label is chosen by checking the primary type first, then secondary, with
                    // a third label for neither.
                    String adType2 = loader.isPrimaryType()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : loader.isSecondaryType()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1703748011542L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One link of a chain; each implementation here asks its successor first and adds its own
     * condition only when the successor accepted.
     */
    public interface Filter {
        /**
         * 是否接收这个缓存的广告位
         *
         * @return true时接收该缓存，否则不接收
         */
        boolean accept(CachedLoader caches);
    }

    /**
     * Holds the successor link and the shared config lookup used by PriceFilter and AgeFilter.
     */
    public abstract static class BaseFilter implements Filter {

        /**
         * null marks the end of the chain and counts as acceptance.
         */
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Reads the current ad list on every call rather than keeping a copy, so a changed config
         * applies from the next accept; returns null when no ad list is loaded.
         */
        public AdConfig3.AdReqFreqConfig getConfig() {
            long start = System.currentTimeMillis();
            AdConfig3.AdReqFreqConfig adReqFreqConfig = AdPositionCache.getAdList() != null
                    ? AdPositionCache.getAdList().adReqFreqConfig : null;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReqFreqConfig;
        }
    }

    /**
     * Accepts an entry only when a configured high-price rule exists for its position type and the
     * loader's eCPM meets that rule's floor.
     */
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader caches) {
            long start = System.currentTimeMillis();
            // The successor is evaluated first; when it rejects, this filter's own check is
            // skipped and false is returned.
            final boolean nextAccept = next == null || next.accept(caches);
            boolean result = false;

            if (nextAccept) {
                AdLoader loader = caches.loader;
                final int positionType = loader.getPositionType();
                final double price = loader.getEcpm();

                boolean found = false;
                final List<AdConfig3.HighPriceRecycleField> highPriceUnShowRecycleFields
                        = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;

                if (highPriceUnShowRecycleFields != null) {
                    for (AdConfig3.HighPriceRecycleField field : highPriceUnShowRecycleFields) {
                        // Only the first field whose position type matches is used; the break
                        // ignores later fields for the same type. Example: a floor of 50.0 accepts
                        // eCPM 50.0 and rejects 49.9.
                        if (positionType == field.positionType) {
                            result = price >= field.ecpm;
                            found = true;
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + field.ecpm +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }

                // No matching rule means rejection, so a position type absent from the config is
                // never served from this cache.
                if (!found) {
                    result = false;
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Accepts only unexpired entries that have been cached for at least the configured time, so it
     * admits aged entries rather than fresh ones.
     */
    public static final class AgeFilter extends BaseFilter {

        public AgeFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader caches) {
            long start = System.currentTimeMillis();
            final boolean nextAccept = next == null || next.accept(caches);
            boolean result = false;

            if (nextAccept) {
                // Ten minutes applies only when no config is loaded; a loaded config's
                // highPriceCacheTime is used as is, and zero then accepts any unexpired entry with
                // non-negative elapsed time.
                int cacheTime = DEFAULT_LIMIT;
                if (getConfig() != null) {
                    cacheTime = getConfig().highPriceCacheTime;
                }
                final long createdAt = caches.getCreatedAt();
                // createdAt is subtracted from SystemClock.elapsedRealtime(), so it has to be
                // recorded on that same clock for elapsed to be meaningful.
                final long elapsed = SystemClock.elapsedRealtime() - createdAt;
                final int positionType = caches.loader.getPositionType();
                final String sourceType = caches.loader.getSourceName();
                // An entry already reported expired is rejected before the age comparison.
                if (caches.checkExpired()) {
                    result = false;
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Example: cacheTime 10 gives 600000 ms; 650000 ms elapsed accepts, exactly
                    // 600000 ms accepts, and 300000 ms rejects.
                    result = elapsed >= ((long) cacheTime * MILLIS_PER_MINUTE);

                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (elapsed / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011541L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Last check of the chain, reached only after age and price accepted; rejects loaders that
     * report themselves invalid.
     */
    public static final class ValidityFilter extends BaseFilter {

        public ValidityFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader caches) {
            long start = System.currentTimeMillis();
            final boolean acceptNext = next == null || next.accept(caches);
            boolean valid = false;
            if (acceptNext) {
                valid = !caches.loader.isInvalid();
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + caches.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + caches.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + caches.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (valid ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011541L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }
    }


    /**
     * Produces at most one entry per position type; needRemove selects the refresh behaviour,
     * where expired entries are kept so the merger can mark and drop them.
     */
    public interface CacheSource {

        HashMap<Integer, CachedLoader> collect(Filter filter, boolean needRemove);
    }

    /**
     * Walks the primary factory's cache sets; the private constructor still lets the enclosing
     * class create it.
     */
    public static final class PrimarySource implements CacheSource {

        private PrimarySource() {}

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean needRemove) {
            long start = System.currentTimeMillis();

            // Each SortedSet is iterated in its own order, so that ordering decides which loader
            // is tried first.
            Collection<? extends SortedSet<CachedLoader>> allCaches = AdLoaderPool.getPrimaryFactory().getAllCaches();
            if (allCaches.size() == 0) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final HashMap<Integer, CachedLoader> entries = new HashMap<>();
            int positionType;
            AdLoader loader;
            // For each set only the first accepted entry is used, because of the break at the end
            // of the accepted branch; later entries in the same set are never examined.
            for (SortedSet<CachedLoader> caches : allCaches) {
                for (CachedLoader cached : caches) {
                    if (filter.accept(cached)) {
                        loader = cached.loader;
                        positionType = loader.getPositionType();
                        // With needRemove, an expired accepted entry overwrites whatever another
                        // set already stored for its type, so CacheMerger can mark or evict it;
                        // otherwise the first set to supply a type keeps it.
                        if (needRemove && cached.getExpired()) {
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            entries.put(positionType, cached);
                        } else {
                            if (entries.get(positionType) == null) {
                                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                entries.put(positionType, cached);
                            }
                        }
                        break;
                    }
                }
            }
            // Logs the chosen entry per type, or one line when nothing was accepted; the returned
            // map may be empty but is never null.
            if (entries.size() > 0) {
                for (Integer integer : entries.keySet()) {
                    CachedLoader cachedLoader = entries.get(integer);
                    AdLoader adLoader = null;
                    if (cachedLoader != null) {
                        adLoader = cachedLoader.loader;
                    }
                    if (adLoader != null) {
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                    }
                }
            } else {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011542L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entries;
        }
    }

    /**
     * Same selection as PrimarySource, applied to the secondary factory's cache sets.
     */
    public static final class SecondarySource implements CacheSource {

        private SecondarySource() {}

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean needRemove) {
            long start = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedLoader>> allCaches = AdLoaderPool.getSecondaryFactory().getAllCaches();
            if (allCaches.size() == 0) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final HashMap<Integer, CachedLoader> entries = new HashMap<>();
            int positionType;
            AdLoader loader;
            // As in PrimarySource, the first accepted entry per set counts; expired entries
            // override under needRemove, and otherwise the first set to supply a type wins.
            for (SortedSet<CachedLoader> caches : allCaches) {
                for (CachedLoader cached : caches) {
                    if (filter.accept(cached)) {
                        loader = cached.loader;
                        positionType = loader.getPositionType();
                        if (needRemove && cached.getExpired()) {
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            entries.put(positionType, cached);
                        } else {
                            if (entries.get(positionType) == null) {
                                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                entries.put(positionType, cached);
                            }
                        }
                        break;
                    }
                }
            }
            if (entries.size() > 0) {
                for (Integer integer : entries.keySet()) {
                    CachedLoader cachedLoader = entries.get(integer);
                    AdLoader adLoader = null;
                    if (cachedLoader != null) {
                        adLoader = cachedLoader.loader;
                    }
                    if (adLoader != null) {
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                    }
                }
            } else {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011541L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entries;
        }
    }

    /**
     * Combines per-type maps from several sources into one, keeping the best entry per type and,
     * on refresh, removing expired winners.
     */
    public static final class CacheMerger implements CacheSource {

        private final List<CacheSource> sources;

        private CacheMerger(CacheSource... sources) {
            // Arrays.asList gives a fixed-size list backed by the varargs array; argument order is
            // the merge order.
            this.sources = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean needRemove) {
            long start = System.currentTimeMillis();
            final HashMap<Integer, CachedLoader> merged = new HashMap<>();

            for (CacheSource source : sources) {
                // A null map from a source is skipped rather than treated as an error.
                final HashMap<Integer, CachedLoader> collected = source.collect(filter, needRemove);
                if (collected != null) {
                    for (Map.Entry<Integer, CachedLoader> entry : collected.entrySet()) {
                        putBest(merged, entry.getKey(), entry.getValue(), needRemove);
                    }
                }
            }

            // Eviction runs only after all sources are merged, so an expired flag set by a later
            // tie still removes the entry.
            if (needRemove) {
                evictExpired(merged);
            }
            // The merged result is logged on every collect, requestAd lookups included.
            logCache(merged);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return merged;
        }

        /**
         * Keeps the higher eCPM for a type. Example: an existing 30.0 with an incoming 45.0 is
         * replaced, while an incoming 20.0 keeps the existing; a lower incoming price never
         * replaces.
         */
        private void putBest(HashMap<Integer, CachedLoader> caches, Integer positionType,
                             CachedLoader cached, boolean needRemove) {
            long start = System.currentTimeMillis();
            if (!caches.containsKey(positionType)) {
                caches.put(positionType, cached);
            } else {
                // 获取已存在的广告缓存
                CachedLoader existing = caches.get(positionType);
                // A missing existing value or loader counts as price 0.0, so any positive incoming
                // price replaces it.
                double existingPrice = 0.0;
                if (existing != null && existing.loader != null) {
                    // 获取已存在的广告价格
                    existingPrice = existing.loader.getEcpm();
                }
                // 比较当前广告价格和已存在的广告价格大小
                // 以 existingPrice为主，cached为被比对项
                final int result = Double.compare(cached.loader.getEcpm(), existingPrice);

                if (result > 0) {
                    // 当前广告价格大于已存在的广告价格
                    caches.put(positionType, cached);
                } else if (result == 0) {
                    // On a tie during refresh, an expired flag on either side is set on the kept
                    // existing entry, so evictExpired drops the type even when only the incoming
                    // entry was expired. Example: both at 30.0 with the incoming expired; the
                    // existing entry is marked and the type disappears from the result.
                    if (needRemove) {
                        if (existing.getExpired() || cached.getExpired()) {
                            // 设置过期
                            existing.setExpired(true);
                        }
                    } else if (existing.getCreatedAt() < cached.getCreatedAt()) {
                        // Without needRemove a tie goes to the newer entry, and equal creation
                        // times keep the existing one.
                        caches.put(positionType, cached);
                    }
                }
            }

            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry flagged expired and logs each removal; null or empty input does
         * nothing.
         */
        private void evictExpired(HashMap<Integer, CachedLoader> caches) {
            long start = System.currentTimeMillis();
            if (caches != null && caches.size() > 0) {

                // Keys are gathered first and removed in a second pass, since removing from a
                // HashMap while iterating its entrySet would throw
                // ConcurrentModificationException.
                List<Integer> toRemove = new ArrayList<>();
                for (Map.Entry<Integer, CachedLoader> entry : caches.entrySet()) {
                    // getExpired is called on each value directly, so every value in the map must
                    // be non-null here.
                    if (entry.getValue().getExpired()) {
                        toRemove.add(entry.getKey());
                    }
                }
                if (toRemove.size() > 0) {
                    for (Integer integer : toRemove) {
                        CachedLoader cachedLoader = caches.remove(integer);
                        if (cachedLoader != null) {
                            AdLoader loader = cachedLoader.loader;
                            // Same three-way label as in logEntries.
                            String type2 = loader.isPrimaryType()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : loader.isSecondaryType()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1703748011540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
