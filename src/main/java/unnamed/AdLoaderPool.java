/*
 * Keeps a cache of loaded AdLoader objects grouped by key, each key mapping to a
 * ConcurrentSkipListSet of CachedLoader entries in the set's sort order. addLoader admits loaders
 * that loaded successfully and are unused, assigns a pool level, may trim the set with
 * trimOverflow, and renumbers priorities in set order. The query and hand-out paths
 * (hasMatchingLoader, countLoaders, pollLoader, pollLoaderPair) first call evictExpired, which
 * removes expired and used entries and reports them through EventReporter4. An evicted non-bidding
 * loader is passed to AdLoadHelper with a fallback only while AdConfigManager reports the paused
 * state. The nested Providers class holds four singleton managers that the static getters return.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract, yet every shown method has a body; onPoolEmpty is the public non-final hook that a
 * subclass can override to react when evictions empty a set.
 */
public abstract class AdLoaderPool {

    /**
     * Log tag used by every debugChunked call. It starts as a fixed prefix, and the one-argument
     * constructor extends it.
     */
    public String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only trimOverflow reads this flag, so addLoader and mergeLoaders still add entries when it
     * is true; only the overflow eviction step is skipped.
     */
    public boolean disabled = false; //为 true 时不裁剪缓存池

    /**
     * Shared state for every method. Each key maps to a sorted concurrent set, so iteration starts
     * at the set's head and tolerates removals made during the loop. ConcurrentHashMap rejects
     * null keys, which is why most public methods check their key for null before any lookup.
     */
    public final Map<String, ConcurrentSkipListSet<CachedLoader>> loaders = new ConcurrentHashMap<>();

    /**
     * Appends a separator and the caller's suffix to the prefix set by the field initializer, so
     * pools built with different suffixes log under different tags.
     */
    public AdLoaderPool(String tagSuffix) {
        this.tag = this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }

    /**
     * Leaves tag as the bare prefix from the field initializer.
     */
    public AdLoaderPool() {
    }

    /**
     * Builds a new AdCacheManager on every call, named by a fixed prefix plus the suffix. It does
     * not use the shared instance held by Providers.
     */
    public static AdLoaderCache newCache(String suffix) {
        // Every method repeats this pattern: take the wall-clock time, run the body, and print the
        // elapsed milliseconds only when they exceed a fixed threshold. The timing never changes a
        // result.
        long tt = System.currentTimeMillis();
        AdCacheManager tmp = new AdCacheManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the same AdLoaderRegistry on every call: the singleton that Providers creates when
     * the class is initialized.
     */
    public static AdLoaderRegistry getTertiaryFactory() {
        long tt = System.currentTimeMillis();
        AdLoaderRegistry tmp = Providers.tertiaryFactory();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the shared AdLoaderManagerApi from Providers, which is an AdLoaderManager3 instance.
     */
    public static AdLoaderManagerApi getDefaultFactory() {
        long tt = System.currentTimeMillis();
        AdLoaderManagerApi tmp = Providers.defaultFactory();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the shared AdLoaderCache from Providers, which is an AdCacheManager built with its
     * no-argument constructor. newCache instead builds a fresh one with a name each call.
     */
    public static AdLoaderCache getSecondaryFactory() {
        long tt = System.currentTimeMillis();
        AdLoaderCache tmp = Providers.secondaryFactory();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the shared AdLoaderManager4 from Providers, which is an AdCacheManager3 instance.
     */
    public static AdLoaderManager4 getPrimaryFactory() {
        long tt = System.currentTimeMillis();
        AdLoaderManager4 tmp = Providers.primaryFactory();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Builds a fresh AdLoaderManager3 each call from the given name and a true flag, unlike
     * getDefaultFactory, which returns the shared instance.
     */
    public static AdLoaderManagerApi newManagerApi(String name) {
        long tt = System.currentTimeMillis();
        AdLoaderManager3 tmp = new AdLoaderManager3(name, true);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Builds a fresh AdLoaderManager2 each call, named by a fixed prefix plus the suffix.
     */
    public static AdLoaderRegistry newRegistry(String suffix) {
        long tt = System.currentTimeMillis();
        AdLoaderManager2 tmp = new AdLoaderManager2(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 检查缓存池是否有满足当前广告位、名称、代码位的缓存广告对象
     *
     * @param id
     * @param sourceName
     * @param codeId
     * @param includePreload 是否计入常规预加载非竞价广告
     */
    public boolean hasMatchingLoader(String id, String sourceName, String codeId, boolean includePreload) {
        // Calls evictExpired before answering, so expired and used entries are removed and
        // reported first. A null id returns false before any map access.
        long tt = System.currentTimeMillis();
        if (id == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An absent key, or a set left empty after eviction, falls through to false at the end.
        if (loaders.containsKey(id)) {
            ConcurrentSkipListSet<CachedLoader> set = this.loaders.get(id);
            if (set != null && !set.isEmpty()) {
                evictExpired(set);
            }
            if (set != null && !set.isEmpty()) {

                // Test path: the id starts with a fixed prefix and AdConfigManager whitelists
                // sourceName. Only on this path must an entry match the caller's source name or
                // code id.
                boolean isTestId = id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isInWhitelist(sourceName);
                if (isTestId) {
                    for (CachedLoader cl : set) {
                        AdLoader r = cl.loader;
                        // When includePreload is false, entries for which isUnusedLoader is true
                        // are skipped: bid type 0 and not pinned.
                        if (!includePreload && isUnusedLoader(r)) { //忽略常规预加载非竞价广告
                            continue;
                        }
                        // An entry matches if its non-empty source name equals sourceName or its
                        // non-empty code id equals codeId. When hasLoaders passes null for both
                        // and this path is taken, nothing matches, because equals(null) is false.
                        boolean byName = !TextUtils.isEmpty(r.getSourceName()) && r.getSourceName().equals(sourceName);
                        boolean byCodeId = !TextUtils.isEmpty(r.getCodeId()) && r.getCodeId().equals(codeId);
                        if (byName || byCodeId) {
                            long cost = System.currentTimeMillis() - tt;
                            if (cost > 1703748011732L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else { //非联调广告
                    // Off the test path, includePreload true makes any non-empty set count,
                    // whatever the loaders' bid types.
                    if (includePreload) {
                        long cost = System.currentTimeMillis() - tt;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    } else {
                        // With includePreload false, only a loader with bid type above 0 counts. A
                        // pinned loader with bid type 0 does not count here, although
                        // isUnusedLoader treats it as not unused.
                        for (CachedLoader cl : set) {
                            AdLoader r = cl.loader;
                            if (r.getBidType() > 0) {
                                long cost = System.currentTimeMillis() - tt;
                                if (cost > 1703748011732L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 移除缓存池中的所有缓存广告对象
     *
     * @param adId
     */
    public void clearLoaders(String adId) {

        // Empties the set for adId in place, but the key stays in the map. Afterwards containsKey
        // is still true and later lookups see an empty set.
        long tt = System.currentTimeMillis();
        if (adId == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (loaders.containsKey(adId)) {
            ConcurrentSkipListSet<CachedLoader> l = loaders.get(adId);
            if (l != null) {
                // clear() runs on the shared set object, so any caller holding it from getLoaders
                // sees it emptied too.
                l.clear();
                if (SdkFacade.isDebugLog()) {
                    AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.toString());
                }
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param id
     * @param sessionId
     * @param mode 1 时只取预加载的广告，否则只取非预加载的广告
     */
    public AdLoader getFirstAvailable(String id, String sessionId, int mode) {
        // Finds the first entry, in set order, that is unexpired, unused, belongs to sessionId and
        // fits the preload mode. It does not evict anything, so expired entries are skipped but
        // stay in the set. id must be non-null, because containsKey on a ConcurrentHashMap rejects
        // null.
        long tt = System.currentTimeMillis();
        if (sessionId == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A missing key and a null set both return null, just as a null sessionId does.
        if (!loaders.containsKey(id)) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedLoader> set = this.loaders.get(id);
        if (set == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (CachedLoader cl : set) {
            // An expired entry is only skipped here. Removing it and reporting it are left to
            // evictExpired on other paths.
            if (!cl.checkExpired()) {
                AdLoader r = cl.loader;
                // The sessionId.equals call goes first, so a loader with a null session id simply
                // does not match. For example, with mode 1 a prefetched, unused loader in the same
                // session is returned.
                if (r != null && !r.isUsed() && sessionId.equals(r.getSessionId())
                        && matchesPreloadMode(r, mode)) {
                    long cost = System.currentTimeMillis() - tt;
                    if (cost > 1703748011731L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return r;
                }
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取缓存池中所有广告渠道名称
     *
     * @param adId
     */
    public String describeLoaders(String adId) {
        // Builds a text listing: a fixed opening, then, if the key has a set, the key and each
        // loader name followed by a separator. reportLoaderState stores this text as the ad
        // reference key.
        long tt = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // adKey must be non-null, because get on a ConcurrentHashMap rejects null.
        // reportLoaderState passes only non-empty keys.
        ConcurrentSkipListSet<CachedLoader> set = this.loaders.get(adId);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(adId);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedLoader r : set) {
                builder.append(r.loader.getLoaderName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String tmp = builder.toString();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 获取当前缓存池中广告对象个数
     *
     * @param cid
     * @param withV2PreloadFlag
     * @return
     */
    public int countLoaders(String cid, boolean withV2PreloadFlag) {
        // Evicts expired and used entries, then counts the remaining non-null loaders. Null or
        // unknown keys give 0.
        long tt = System.currentTimeMillis();
        if (cid == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaders.containsKey(cid)) {
            ConcurrentSkipListSet<CachedLoader> set = this.loaders.get(cid);
            if (set != null && !set.isEmpty()) {
                // Runs before counting, so removed entries are never counted and eviction reports
                // may fire as a side effect of a count.
                evictExpired(set);
            }
            List<CachedLoader> list = new ArrayList<>();
            if (set != null) {
                for (CachedLoader cachedLoader : set) {
                    AdLoader loader = cachedLoader.loader;
                    if (loader != null) {
                        // When withV2PreloadFlag is true, every loader counts. When it is false,
                        // bid-type-0 unpinned loaders are excluded. Example: three entries with
                        // bid types 1, 0 (pinned) and 0 (unpinned) count 3 with the flag and 2
                        // without it.
                        if (withV2PreloadFlag) {
                            list.add(cachedLoader);
                        } else if (!isUnusedLoader(loader)) {
                            list.add(cachedLoader);
                        }
                    }
                }
            }
            int count = list.size();
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 将当前加载后的广告对象放入缓存池
     *
     * @param id
     * @param adLoader
     */
    public void addLoader(String id, AdLoader adLoader) {
        // Stores a loader under id, but only if it loaded successfully and is not yet used.
        // Rejected loaders are logged only when debug logging is on, and nothing else changes.
        long tt = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The load-success check comes before the used check. Either failure returns without
        // touching the map.
        if (!adLoader.isLoadSucceeded()) {
            if (SdkFacade.isDebugLog()) {
                AppLogger.debugChunked(tag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(AdLoadController.getController(adLoader) != null ? AdLoadController.getController(adLoader).getPositionId() : "")
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A loader already marked used never enters the pool.
        if (adLoader.isUsed()) {
            if (SdkFacade.isDebugLog()) {
                AppLogger.debugChunked(tag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(AdLoadController.getController(adLoader) != null ? AdLoadController.getController(adLoader).getPositionId() : "")
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Decides the pool level and whether to trim from the loader's AdLoadController. If
        // neither the loading flag nor the ready flag is set: a clicked controller gives level 1
        // and no trim; hasFlag1024 gives level 2 and no trim; otherwise the level is unchanged and
        // the set is trimmed. If either flag is set, the level is 3 and the set is trimmed.
        boolean trim;
        AdLoadController rq = AdLoadController.getController(adLoader);
        if (rq != null) {
            if (!rq.isLoadingFlagSet() && !rq.hasReadyFlag()) {
                if (rq.isClicked()) {
                    adLoader.setPoolLevel(1);
                    trim = false;
                } else if (!rq.hasFlag1024()) {
                    trim = true;
                } else {
                    adLoader.setPoolLevel(2);
                    trim = false;
                }
            } else {
                adLoader.setPoolLevel(3);
                trim = true;
            }
        } else {
            // With no controller, the pool level stays as the loader had it and trimming is
            // applied.
            trim = true;
        }
        AdLoader actual = adLoader;
        ConcurrentSkipListSet<CachedLoader> set;
        // The map holds no null values, so a null here comes only from a concurrent removal
        // between containsKey and get. A fresh set is then used and stored by the put below.
        if (loaders.containsKey(id)) {
            set = this.loaders.get(id);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            this.loaders.put(id, set);
        }

        // The entry records its creation time now. Where it lands depends on CachedLoader's
        // ordering, and an element that the ordering deems equal to an existing one is not added
        // twice.
        set.add(CachedLoader.createNow(actual));

        if (SdkFacade.isDebugLog()) {
            AppLogger.debugChunked(tag, new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(actual.getLoaderName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(actual.getPriceLevel())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AdLoadController.getController(actual) != null ? AdLoadController.getController(actual).getPositionId() : "")
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }
        // Trimming runs after the add, so the new loader counts toward the size limit and is
        // passed as the reference loader for the handling checks.
        if (trim) {
            trimOverflow(set, adLoader); // 清除旧的低优先级的
        }
        // Priorities are renumbered over the whole set in its order. They start at 1 when the
        // controller reports preloaded and the loader has a previous loader, and at 0 otherwise.
        // Example: three entries starting at 1 get 1, 2 and 3.
        updatePriorities(set, rq != null && rq.isPreloaded() && adLoader.getPrev() != null ? 1 : 0);
        // Puts the set back even when it came from the map, which also covers the fresh set
        // created after a concurrent removal.
        loaders.put(id, set);
        if (SdkFacade.isDebugLog()) {
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + set.toString());
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位 ID 获取广告缓存集合
     *
     * @param id
     */
    public Set<CachedLoader> getLoaders(String id, boolean evictExpired) {
        // Returns the live set stored in the map, not a copy. Changes the caller makes show up in
        // the pool. A null or unknown id gives null.
        long tt = System.currentTimeMillis();
        if (id == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!loaders.containsKey(id)) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedLoader> l = loaders.get(id);
        // Eviction is optional: getLoaderSet passes false to read the set without removing or
        // reporting anything.
        if (evictExpired && l != null && l.size() > 0) {
            evictExpired(l);
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Removes expired entries and entries already used from the given set while iterating it. Each
     * removal is reported through reportLoaderState. A null set returns at once.
     */
    public void evictExpired(ConcurrentSkipListSet<CachedLoader> cacheLoaders) {
        long tt = System.currentTimeMillis();
        if (cacheLoaders == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean expiredOccurs = false;
        int level = -1;
        // level ends as the pool level of the last entry visited, whether or not it was removed,
        // and is the value later passed to onPoolEmpty.
        for (CachedLoader cl : cacheLoaders) {
            AdLoader r = cl.loader;
            level = r.getPoolLevel();
            if (cl.checkExpired()) { // 过期
                reportLoaderState(r, 1);

                // Looks in the related keys for the head entry with the highest eCPM, so the
                // eviction callback has a replacement to pass on. This lookup runs before the
                // remove on the next line.
                CachedLoader nextBestRequester = findFallbackLoader(cl); //从相关缓存 key 中查补位广告
                boolean removed = cacheLoaders.remove(cl);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getPriceLevel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                // 淘汰后回调
                AdLoader nr = nextBestRequester != null ? nextBestRequester.loader : null;
                // Handles the evicted loader and the fallback, which may be null. The callback
                // fires only in the paused state and only for bid type 0.
                reportLoaderResult(cl.loader, nr);
            } else {
                // An entry that is neither expired nor used is kept. The continue also skips the
                // expiredOccurs flag, so kept entries alone never trigger onPoolEmpty.
                if (!r.isUsed()) {
                    continue;
                }
                reportLoaderState(r, 2);
                cacheLoaders.remove(cl);
            }
            // Set for either kind of removal, expired or used.
            expiredOccurs = true;
        }
        // onPoolEmpty fires only when this call removed something and the set is now empty. A set
        // that was already empty on entry does not fire it.
        if (expiredOccurs && cacheLoaders.size() == 0) {
            onPoolEmpty(level);
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 过期后从相关广告位的缓存中找出价格最高的广告
     *
     * @param clBak
     * @return
     */
    private CachedLoader findFallbackLoader(CachedLoader clBak) {
        // Builds three candidate keys from the expired loader's controller: a prefix plus its
        // position id, a prefix plus its session id, and the plain position id. With no
        // controller, all three are empty strings, so only an empty-string key can match.
        long tt = System.currentTimeMillis();
        AdLoadController requester = AdLoadController.getController(clBak.loader);
        String cid = "";
        String cid0 = requester != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getController(clBak.loader).getPositionId() : "";
        String cidx = AdLoadController.getController(clBak.loader) != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getController(clBak.loader).getSessionId() : "";
        if (AdLoadController.getController(clBak.loader) != null) {
            cid = AdLoadController.getController(clBak.loader).getPositionId();
        }

        CachedLoader nextBest = null; // 下一个最优广告
        try {
            // Scans every map key and keeps only the ones equal to a candidate. So at most three
            // sets are consulted, however many keys exist.
            for (String key : loaders.keySet()) {
                if (!key.equals(cid0) && !key.equals(cidx) && !key.equals(cid)) {
                    continue;
                }
                ConcurrentSkipListSet<CachedLoader> c = loaders.get(key);
                if (c != null && c.size() != 0) {
                    // Each set contributes only its head, first(). The highest eCPM among those
                    // heads wins, and on a tie the set visited earlier keeps the place. Example:
                    // heads with eCPM 4.0 and 6.5 give the 6.5 entry.
                    if (nextBest == null) {
                        nextBest = c.first();
                        continue;
                    }
                    // first() can throw NoSuchElementException if another thread empties the set
                    // after the size check. The catch below ends the scan and returns whatever was
                    // found so far.
                    if (nextBest.loader.getEcpm() < c.first().loader.getEcpm()) {
                        nextBest = c.first();
                    }
                }
            }
        } catch (NoSuchElementException ex) {
            // 集合被并发清空时 first() 会抛出，忽略
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextBest;
    }

    /**
     * Returns the map's live values view. Sets added or removed later are reflected in it, and its
     * contents are the same set objects the pool changes.
     */
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaderSets() {
        long tt = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> tmp = loaders.values();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 检查当前时间是否在暂停时间段内
     */
    public boolean isAllowedNow() {
        // Despite the name, returns AdConfigManager's isPaused result as it is. Callers negate it
        // or combine it, so true here means the paused state.
        long tt = System.currentTimeMillis();
        boolean tmp = AdConfigManager.getInstance().isPaused();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 判断当前广告位下是否有缓存广告，可配置是否将常规预加载广告计入其中
     *
     * @param cid
     * @param includePreload
     */
    public boolean hasLoaders(String cid, boolean includePreload) {
        // Delegates with null name and code id, so off the test path the result depends only on
        // the set being non-empty and on includePreload.
        long tt = System.currentTimeMillis();
        boolean tmp = hasMatchingLoader(cid, null, null, includePreload);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 将带有指定前缀的广告位缓存导出为字符串
     */
    public String dumpPrefixedLoaders() {
        // Emits only the keys that start with the fixed prefix, each followed by its set's
        // toString and a blank line. dumpLoaders emits the other keys.
        long tt = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaders.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedLoader> set = loaders.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String tmp = sb.toString();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 广告位是否有待展现的缓存广告对象，暂停时间段内不考虑常规预加载广告
     *
     * @param cid
     */
    public boolean hasReadyLoaders(String cid) {
        // Passes includePreload = !isAllowedNow(), so in the paused state bid-type-0 unpinned
        // loaders are not counted as ready.
        long tt = System.currentTimeMillis();
        boolean tmp = hasMatchingLoader(cid, null, null, !isAllowedNow());
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Removes one loader's entry from the set under cid. It first tries removal by the set's
     * ordering, and falls back to matching by loader identity.
     */
    public void removeLoader(String cid, AdLoader adLoader) {
        long tt = System.currentTimeMillis();
        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cid);
        if (cid == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loaders.containsKey(cid)) {
            ConcurrentSkipListSet<CachedLoader> set = this.loaders.get(cid);
            if (SdkFacade.isDebugLog()) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cid
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + set.toString());
            }
            // An empty set is left untouched, and nothing is reported either way.
            if (!set.isEmpty()) {
                // A new entry is built around the loader only to serve as the lookup key.
                // ConcurrentSkipListSet.remove finds the stored entry only if the set's ordering
                // deems the two equal.
                CachedLoader cl = CachedLoader.createNow(adLoader);
                boolean result = set.remove(cl);
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                if (result) {
                    AppLogger.debugChunked(tag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cid)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(AdLoadController.getController(adLoader) == null ? "" : AdLoadController.getController(adLoader).getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (SdkFacade.isDebugLog()) {
                        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cid
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                } else {
                    // When ordering-based removal fails, removeEntry matches by loader identity
                    // and replaces the map's set with a new one. A caller still holding the old
                    // set keeps seeing the removed loader.
                    removeEntry(cid, set, cl);
                    if (SdkFacade.isDebugLog()) {
                        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cid
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaders.get(cid).toString());
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one loader for the slot in config. It evicts first, then walks the set in order,
     * removing expired and used entries and returning the first usable loader, or a better one of
     * the same price level chosen by selectBestLoader. The returned loader stays in the set. It is
     * only marked taken when getCacheable() is false.
     */
    public AdLoader pollLoader(AdConfig4 config) {
        long tt = System.currentTimeMillis();
        String id = config.getAdSlotId();
        boolean showInstantly = config.getCacheable();
        String sourceName = config.getTag();
        String codeId = config.getAdCode();
        AdLoader last = config.getLoader();
        boolean preload = config.getPreload();
        boolean cachedForColdBoot = config.getEnabled();
        // An unknown key returns null before eviction runs, so no reports fire for it.
        if (!this.loaders.containsKey(id)) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CachedLoader> a = this.loaders.get(id);
        if (a != null && !a.isEmpty()) {
            // Running eviction first means the loop below mostly sees fresh, unused entries. If
            // eviction empties the set, null is returned and onPoolEmpty may already have fired
            // inside evictExpired.
            evictExpired(a);
            if (a.isEmpty()) {
                long cost = System.currentTimeMillis() - tt;
                if (cost > 1703748011731L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The test path uses the same rule as hasMatchingLoader. Off it, every entry is a
            // candidate; on it, only entries whose source name or code id match are.
            boolean isTestId = id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(sourceName);
            Iterator<CachedLoader> iterator = a.iterator();
            int level = -1;
            boolean found = false;
            boolean reserveSkipped = false;
            // iterator.remove() on the skip-list iterator is safe during this walk, because the
            // iterator is weakly consistent and does not throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                CachedLoader cl = iterator.next();
                AdLoader r = cl.loader;
                level = r.getPoolLevel();
                boolean byName = !TextUtils.isEmpty(r.getSourceName()) && r.getSourceName().equals(sourceName);
                // Entries rejected by this test are neither removed nor counted in found, so they
                // stay for other callers.
                if (!isTestId || byName
                        || !TextUtils.isEmpty(r.getCodeId()) && r.getCodeId().equals(codeId)) {
                    boolean expired = cl.checkExpired();
                    String positionId = "";
                    // Expired entries are handled much as evictExpired handles them, except that
                    // no fallback is looked up, so the callback receives null as the replacement.
                    if (expired) { // 移除已过期广告
                        if (SdkFacade.isDebugLog()) {
                            if (showInstantly) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (AdLoadController.getController(r) != null) {
                                    positionId = AdLoadController.getController(r).getPositionId();
                                }
                                AppLogger.debugChunked(tag, builder.append(positionId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (AdLoadController.getController(r) != null) {
                                    positionId = AdLoadController.getController(r).getPositionId();
                                }
                                AppLogger.debugChunked(tag, builder.append(positionId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        reportLoaderState(r, 1);
                        iterator.remove();
                        reportLoaderResult(r, null);
                    } else {
                        // The unused branch returns or continues on every path, so the used-entry
                        // removal below runs only for entries already used.
                        if (!r.isUsed()) {
                            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                            // Skips bid-type-0 unpinned loaders in the paused state unless
                            // config.getEnabled() is true. A skipped entry stays in the set and
                            // does not set found.
                            if (!cachedForColdBoot && isAllowedNow() && isUnusedLoader(r)) { //忽略常规预加载非竞价广告
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.getPriceLevel())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (AdLoadController.getController(r) != null) {
                                    positionId = AdLoadController.getController(r).getPositionId();
                                }
                                AppLogger.debugChunked(tag, builder.append(positionId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // The candidate can be replaced by a same-price-level loader that
                            // matches the requested source name or code id better. See
                            // selectBestLoader.
                            AdLoader best = selectBestLoader(config, cl, a).loader;
                            // When preload is requested and PreloadFilter rejects the chosen
                            // loader, the loop moves on to the next entry. That entry can run
                            // selectBestLoader again and may land on the same loader.
                            if (preload && PreloadFilter.shouldSkip(best)) {
                                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPoolLevel()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + best.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // If the rejected loader is the caller's previous loader
                                // (config.getLoader()), no result is reported yet. reserveSkipped
                                // defers that report until a different loader is handed out.
                                if (last != null && best == last) {
                                    reserveSkipped = true;
                                    continue;
                                }
                                // Any other rejected loader is reported at once with result 1 on
                                // its own position config.
                                EventReporter4.reportResult(best.getPositionConfig(), 1);
                                continue;
                            }
                            // last is non-null here, because reserveSkipped is set only when last
                            // != null. The deferred report for the previous loader is sent only
                            // when a different loader is returned.
                            if (reserveSkipped && best != last) {
                                EventReporter4.reportResult(last.getPositionConfig(), 1);
                            }
                            if (SdkFacade.isDebugLog()) {
                                if (showInstantly) {
                                    AppLogger.debugChunked(tag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getLoaderName())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(AdLoadController.getController(best) != null ? AdLoadController.getController(best).getPositionId() : positionId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    AppLogger.debugChunked(tag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getLoaderName())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(AdLoadController.getController(best) != null ? AdLoadController.getController(best).getPositionId() : positionId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (SdkFacade.isDebugLog()) {
                                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.toString());
                            }
                            // With getCacheable() true the loader is handed out without markTaken,
                            // so it can be returned again by later polls.
                            if (!showInstantly) {
                                best.markTaken();
                            }
                            //清除当前竞价详情
                            best.getStatistics().setBidPrice(-1.0);
                            long cost = System.currentTimeMillis() - tt;
                            if (cost > 1703748011731L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Before returning, the loader's bid price statistic was reset to
                            // -1.0, so a later auction starts with no stale bid.
                            return best;
                        }
                        // 移除已使用广告
                        if (SdkFacade.isDebugLog()) {
                            if (showInstantly) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (AdLoadController.getController(r) != null) {
                                    positionId = AdLoadController.getController(r).getPositionId();
                                }
                                AppLogger.debugChunked(tag, builder.append(positionId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (AdLoadController.getController(r) != null) {
                                    positionId = AdLoadController.getController(r).getPositionId();
                                }
                                AppLogger.debugChunked(tag, builder.append(positionId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // A used entry is reported with state 2, the same code evictExpired uses
                        // for used entries, and is then removed through the iterator.
                        reportLoaderState(r, 2);
                        iterator.remove();
                    }
                    // found is set only for expired or used entries that were removed. Skipped and
                    // rejected entries leave it false.
                    found = true;
                }
            }
            // Like evictExpired, this calls the hook only when this pass removed something and
            // left the set empty. level holds the last visited entry's pool level.
            if (found && a.size() == 0) {
                onPoolEmpty(level);
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts from cl. When config names a source or a code id, it collects the eligible entries at
     * cl's price level and sorts them by match quality. With neither set, cl is returned
     * unchanged.
     */
    private CachedLoader selectBestLoader(AdConfig4 config, CachedLoader cl, ConcurrentSkipListSet<CachedLoader> a) {
        CachedLoader best = cl;
        long tt = System.currentTimeMillis();

        String id = config.getAdSlotId();
        String sourceName = config.getTag();
        String codeId = config.getAdCode();
        boolean cachedForColdBoot = config.getEnabled();
        boolean preload = config.getPreload();

        // TextUtils.isEmpty treats null and "" alike, so a config with neither name nor code id
        // skips the search entirely.
        if (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(codeId)) {
            List<CachedLoader> tempLoaders = new ArrayList<>();
            AdLoader tmp;
            // Price level, not eCPM, decides which entries compete with cl.
            double bp = cl.loader.getPriceLevel();
            // The scan starts at the head of the set, not at cl, and stops at the first eligible
            // entry whose price level differs from cl's. If the head is eligible and priced
            // differently, no alternatives are collected.
            for (CachedLoader loader : a) {
                tmp = loader.loader;
                // cl itself is excluded here and is added to the list only once a peer at the same
                // level turns up.
                if (tmp == null || loader.checkExpired() || tmp.isUsed() || loader == cl) {
                    continue;
                }
                if (!cachedForColdBoot && isAllowedNow() && isUnusedLoader(tmp)) { //忽略常规预加载非竞价广告
                    AppLogger.debugChunked(tag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tmp.getLoaderName())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(AdLoadController.getController(tmp) == null ? "" : AdLoadController.getController(tmp).getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    continue;
                }
                if (preload && PreloadFilter.shouldSkip(tmp)) {
                    continue;
                }
                // The exact == comparison of the double price levels decides grouping. Example: cl
                // at 3.0 with two eligible peers at 3.0 and then one at 2.0 gives a list of cl and
                // the two peers, and the 2.0 entry ends the scan.
                if (bp == tmp.getPriceLevel()) {
                    // 价格档位相同时按名称和代码位加权选择
                    if (tempLoaders.size() == 0) {
                        tempLoaders.add(cl);
                    }
                    tempLoaders.add(loader);
                } else {
                    // Any eligible entry priced differently ends the scan, even if later entries
                    // share cl's price level again.
                    break;
                }
            }

            // An empty list means cl had no same-level peer, and the else branch keeps cl.
            if (tempLoaders.size() > 0) {
                // Ranks by source name match first, then code id match, and within each tier or
                // among non-matches by earlier creation time. Example: sourceName X, entry A with
                // name X created at 200 and entry B with a matching code id created at 50 puts A
                // first, because a name match outranks an earlier time.
                Collections.sort(tempLoaders, (l, r) -> {
                    long tr = System.currentTimeMillis();
                    boolean ln = l.loader.getSourceName() != null && l.loader.getSourceName().equals(sourceName);
                    boolean rn = r.loader.getSourceName() != null && r.loader.getSourceName().equals(sourceName);
                    int vl = 1;
                    boolean lc = l.loader.getCodeId() != null && l.loader.getCodeId().equals(codeId);
                    boolean rc = r.loader.getCodeId() != null && r.loader.getCodeId().equals(codeId);

                    // Equal creation times give 1 rather than 0, so the order between such a pair
                    // depends on the order the sort compares them in.
                    if (ln && rn) { // 名称都匹配时，先加入的优先
                        if (l.getCreatedAt() < r.getCreatedAt()) {
                            vl = -1;
                        }
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return vl;
                    }
                    if (ln) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (rn) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (lc && rc) { // 代码位都匹配时，先加入的优先
                        if (l.getCreatedAt() < r.getCreatedAt()) {
                            vl = -1;
                        }
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return vl;
                    }
                    if (lc) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (rc) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    // 都不匹配，按加入时间升序
                    if (l.getCreatedAt() < r.getCreatedAt()) {
                        vl = -1;
                    }
                    long cost = System.currentTimeMillis() - tr;
                    if (cost > 1703748011732L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return vl;
                });
                logCandidates(tempLoaders, id, sourceName, codeId);
                // The top-ranked entry replaces cl as the result, so a later-created or
                // lower-priority-position entry can be handed out in place of the iterated one.
                best = tempLoaders.get(0);
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getLoaderName());
            } else {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cl.loader.getLoaderName());
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;

    }

    /**
     * Writes one debug entry listing the slot, requested name and code id, then each candidate's
     * source name, code id, loader name, ad type, eCPM and creation time in their sorted order.
     */
    private void logCandidates(List<CachedLoader> tempLoaders, String id, String sourceName, String codeId) {
        long tt = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(id);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(sourceName);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(codeId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedLoader entity : tempLoaders) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.loader.getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.loader.getCodeId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.loader.getLoaderName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.loader.getAdType());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entity.getCreatedAt());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.debugChunked(tag, sb.toString());
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same paused-state rule as hasReadyLoaders, but matching on the given source name and
     * code id where the test path applies.
     */
    public boolean hasMatchingLoaderForKeys(String id, String sourceName, String codeId) {
        long tt = System.currentTimeMillis();
        boolean tmp = hasMatchingLoader(id, sourceName, codeId, !isAllowedNow());
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Merges without collecting used entries, so loaders already used in the sub pool are merged
     * too.
     */
    public void mergeLoadersFrom(String id, Set<CachedLoader> loadersFromSubPool) {
        long tt = System.currentTimeMillis();
        mergeLoaders(id, loadersFromSubPool, null);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将不带指定前缀的广告位缓存导出为字符串
     */
    public String dumpLoaders() {
        // Emits every key that does not start with the fixed prefix, each followed by its set and
        // a blank line. It is the counterpart of dumpPrefixedLoaders.
        long tt = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaders.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedLoader> set = loaders.get(key);
            if (set != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(set.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String tmp = sb.toString();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 将子缓存池中的广告并入当前广告位的缓存池，已使用的广告不并入
     *
     * @param id
     * @param loadersFromSubPool
     * @param loadersExpired 收集已使用的广告，可为 null
     */
    public void mergeLoaders(String id, Set<CachedLoader> loadersFromSubPool, Set<CachedLoader> loadersExpired) {
        // Moves the entries of a sub pool into the set for id, leaving out used ones when a
        // collector set is given, then trims and empties the sub pool. The caller's set is
        // cleared, so the sub pool no longer holds any entry afterwards.
        long tt = System.currentTimeMillis();
        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loadersFromSubPool != null && !loadersFromSubPool.isEmpty()) {
            for (CachedLoader l : loadersFromSubPool) {
                // Used entries are collected only when loadersExpired is non-null. Entries the
                // caller already put in it are excluded too, because the contains check below
                // tests membership in it.
                if (l != null && l.loader.isUsed() && loadersExpired != null) {
                    loadersExpired.add(l);
                }
            }
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loadersFromSubPool.toString());
            // Creates and stores a set when the key has none, so merging into a new id works
            // without a prior addLoader.
            ConcurrentSkipListSet<CachedLoader> setB = loaders.get(id);
            if (setB == null) {
                setB = new ConcurrentSkipListSet<>();
                loaders.put(id, setB);
            }
            // With a non-empty collector, entries it contains are skipped with a warning.
            // Otherwise every entry is added, used or not.
            if (loadersExpired != null && loadersExpired.size() != 0) {
                for (CachedLoader l : loadersFromSubPool) {
                    if (!loadersExpired.contains(l)) {
                        setB.add(l);
                        continue;
                    }
                    // 不并入已使用的
                    AppLogger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                setB.addAll(loadersFromSubPool);
            }
            // The first element of the sub pool serves as the reference loader for the handling
            // checks in trimOverflow. The sub pool is known to be non-empty here, so next() has an
            // element.
            trimOverflow(setB, loadersFromSubPool.iterator().next().loader);
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + setB.toString());
            // Clearing happens after the merge and trim, so the log line above still shows the
            // merged contents and the sub pool is empty only from here on.
            loadersFromSubPool.clear();
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loadersFromSubPool.toString());
        } else {
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like pollLoader, but picks up to two loaders into a fixed array of two. It stops after two
     * picks or at the end of the set, then may reorder or replace picks using selectBestLoader.
     * Empty slots stay null, and picked loaders stay in the set.
     */
    public AdLoader[] pollLoaderPair(AdConfig4 config) {
        long tt = System.currentTimeMillis();
        String id = config.getAdSlotId();
        boolean showInstantly = config.getCacheable();
        String sourceName = config.getTag();
        String codeId = config.getAdCode();
        AdLoader last = config.getLoader();
        boolean preload = config.getPreload();
        // The array is returned even when nothing is found, so callers receive two nulls rather
        // than null.
        AdLoader[] result = new AdLoader[2];
        if (!loaders.containsKey(id)) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        ConcurrentSkipListSet<CachedLoader> a = loaders.get(id);
        CachedLoader lastPicked;
        int picked;
        if (a != null && !a.isEmpty()) {
            // If eviction empties the set, the empty pair is returned. Unlike pollLoader, this
            // method never calls onPoolEmpty itself.
            evictExpired(a);
            if (a.isEmpty()) {
                long cost = System.currentTimeMillis() - tt;
                if (cost > 1703748011731L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            Iterator<CachedLoader> iterator = a.iterator();
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isTestId = id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(sourceName);
            int index = 0;
            picked = 0;
            lastPicked = null;
            // index advances only on a pick, so removed or skipped entries do not use up one of
            // the two slots.
            while (iterator.hasNext() && index < 2) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
                CachedLoader cl = iterator.next();
                AdLoader r = cl.loader;
                boolean byName = !TextUtils.isEmpty(r.getSourceName()) && r.getSourceName().equals(sourceName);
                if (!isTestId || byName
                        || !TextUtils.isEmpty(r.getCodeId()) && r.getCodeId().equals(codeId)) {
                    // Expired entries here are removed and passed to reportLoaderResult with no
                    // fallback, without the state-1 reportLoaderState call that pollLoader makes.
                    if (cl.checkExpired()) {
                        if (SdkFacade.isDebugLog()) {
                            if (showInstantly) {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                        reportLoaderResult(r, null);
                    } else if (r.isUsed()) {
                        if (SdkFacade.isDebugLog()) {
                            if (showInstantly) {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // A used entry is removed silently, with no state-2 report, unlike
                        // pollLoader and evictExpired.
                        iterator.remove();
                    } else if (preload && PreloadFilter.shouldSkip(r)) {
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getPoolLevel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A filtered loader that is the caller's previous loader is only logged.
                        // Any other filtered loader is reported with result 1. Either way it stays
                        // in the set and takes no slot.
                        if (last != null && r == last) {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + r.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + r.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter4.reportResult(r.getPositionConfig(), 1);
                        }
                    } else {
                        if (SdkFacade.isDebugLog()) {
                            if (showInstantly) {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLogger.debugChunked(tag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(id)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(r.getLoaderName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(AdLoadController.getController(r) == null ? "" : AdLoadController.getController(r).getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (SdkFacade.isDebugLog()) {
                            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + a.toString());
                        }
                        r.getStatistics().setBidPrice(-1.0);
                        // Records the pick and remembers its entry. The last entry picked becomes
                        // the base for selectBestLoader below. The paused-state skip of unpinned
                        // bid-type-0 loaders that pollLoader applies is not applied here.
                        picked = index + 1;
                        result[index] = r;
                        index = picked;
                        lastPicked = cl;
                    }
                }
            }
        } else {
            picked = 0;
            lastPicked = null;
        }
        // selectBestLoader runs from the last pick only when config names a source or code id, and
        // only if something was picked. This also keeps a possibly null set from reaching it.
        if (picked > 0 && (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(codeId))) {
            AdLoader best = selectBestLoader(config, lastPicked, a).loader;
            // With two picks: if best is neither pick and both picks share a price level, best
            // goes first and the first pick moves second, dropping the second pick. If the price
            // levels differ, best replaces the second pick. If best is the second pick and the
            // levels are equal, the two swap. Example: picks A and B at level 5 and best C at
            // level 5 give [C, A].
            if (picked == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (best != first && best != second) {
                    if (first.getPriceLevel() == second.getPriceLevel()) {
                        result[0] = best;
                        result[1] = first;
                    } else {
                        result[1] = best;
                    }
                } else if (first.getPriceLevel() == second.getPriceLevel() && second == best) {
                    AdLoader swap = result[0];
                    result[0] = result[1];
                    result[1] = swap;
                }
            } else {
                // With one pick, best replaces it. It may be the same loader.
                result[0] = best;
            }
        }
        // Marking happens only after the final arrangement, so a loader dropped by the reordering
        // is never marked taken.
        if (!showInstantly) {
            for (int k = 0; k < 2; k++) {
                AdLoader loader = result[k];
                if (loader != null) {
                    loader.markTaken();
                }
            }
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only for a non-null loader with bid type 0 that is not pinned. Several filters use it
     * to set aside regular non-bidding preloads.
     */
    public boolean isUnusedLoader(AdLoader loader) {
        long tt = System.currentTimeMillis();
        boolean tmp = loader != null && loader.getBidType() == 0 && !loader.isPinned();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Evicts first, then reports whether any remaining loader has a bid type above 0. A null or
     * unknown key gives false.
     */
    private boolean hasBiddingLoaders(String cid) {
        long tt = System.currentTimeMillis();
        if (cid == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaders.containsKey(cid)) {
            ConcurrentSkipListSet<CachedLoader> set = loaders.get(cid);
            if (set != null && !set.isEmpty()) {
                evictExpired(set);
            }
            List<CachedLoader> list = new ArrayList<>();
            if (set != null) {
                for (CachedLoader cl : set) {
                    AdLoader r = cl.loader;
                    if (r != null && r.getBidType() > 0) {
                        list.add(cl);
                    }
                }
            }
            boolean tmp = !list.isEmpty();
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns whichever loader has the higher eCPM. If one is null the other is returned, and on a
     * tie the first argument wins.
     */
    private AdLoader higherPriced(AdLoader r1, AdLoader r2) {
        long tt = System.currentTimeMillis();
        if (r1 == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r2;
        }
        if (r2 == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r1;
        }
        // Negating >= means r2 is chosen only when r1 is not at least as high. Example: eCPMs 5.0
        // and 5.0 keep r1, while 4.0 and 5.0 choose r2.
        if (!(r1.getEcpm() >= r2.getEcpm())) {
            r1 = r2;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r1;
    }

    /**
     * Mode 1 accepts loaders that are preloaded or prefetched. Every other mode value accepts only
     * loaders that are neither.
     */
    private boolean matchesPreloadMode(AdLoader loader, int mode) {
        long tt = System.currentTimeMillis();
        boolean matched = false;
        if (mode == 1) {
            if (loader.isPreloaded() || loader.isPrefetched()) {
                matched = true;
            }
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matched;
        }
        if (!loader.isPreloaded() && !loader.isPrefetched()) {
            matched = true;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * 缓存个数超过上限时按价格淘汰多余的非竞价广告
     *
     * @param tree
     * @param r1
     */
    private void trimOverflow(ConcurrentSkipListSet<CachedLoader> tree, AdLoader r1) {
        // Shrinks an over-limit set by evicting expired entries and, when too many unused
        // bid-type-0 loaders remain, the lowest-eCPM ones beyond the limit that no controller can
        // handle and that have a share count of 0 or less. Entries of any other kind are always
        // kept.
        long tt = System.currentTimeMillis();
        if (disabled) { //不裁剪
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null set skips everything. The limit check below runs only when the total
        // size exceeds getMaxRetry().
        if (tree != null && tree.size() >= 1) {
            AdLoader first;
            // The reference loader for the handling checks is r1 when given, otherwise the loader
            // at the head of the set.
            if (r1 == null) {
                first = tree.first().loader;
            } else {
                first = r1;
            }
            int max = AdConfigManager.getInstance().getMaxRetry();
            // The limit applies twice: the total size must exceed max before any work is done, and
            // then only the unused bid-type-0 group is cut down to max. Example: max 2 with four
            // entries, two of them bidding, leaves a group of 2, which is not over 2, so only
            // expired entries go.
            if (tree.size() > max) {
                ConcurrentSkipListSet<CachedLoader> trimed = new ConcurrentSkipListSet<>();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + max
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tree.size());
                // The head before any removal is the replacement passed to reportLoaderResult for
                // every loader evicted here.
                CachedLoader clBestOld = tree.first();
                List<CachedLoader> bids = new ArrayList<>();
                for (CachedLoader cl : tree) {
                    AdLoader ra = cl.loader;
                    // Loaders that do not support expiry are kept without being checked for expiry
                    // or counted toward the limit.
                    if (!ra.supportsExpiry()) { //不支持自动过期
                        trimed.add(cl);
                        continue;
                    }
                    // Expired entries are removed from the set immediately and left out of trimed.
                    if (cl.checkExpired()) {
                        boolean removed = tree.remove(cl);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ra.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ra.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ra.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + removed + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(cl.hashCode()));
                        reportLoaderResult(ra, clBestOld.loader);
                    } else if (ra.getBidType() == 0 && !ra.isUsed()) {
                        bids.add(cl);
                    } else {
                        trimed.add(cl);
                    }
                }

                // Sorts the candidates by eCPM from high to low, and on equal eCPM the newer entry
                // first. Example: eCPMs 3, 10, 8 (created 100) and 8 (created 200) sort to 10, 8
                // (200), 8 (100), 3.
                Collections.sort(bids, (loader1, loader2) -> { //根据价格从大到小
                    long tr = System.currentTimeMillis();
                    if (loader1.loader.getEcpm() > loader2.loader.getEcpm()) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (loader1.loader.getEcpm() < loader2.loader.getEcpm()) {
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else { //价格相同，新加入的优先
                        long cost = System.currentTimeMillis() - tr;
                        if (cost > 1703748011732L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loader1.getCreatedAt() > loader2.getCreatedAt() ? -1 : 1;
                    }
                });
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bids.size());
                // Only candidates beyond the first max are eligible for removal. Example: with max
                // 2, the sorted 10, 8, 8, 3 keep 10 and the first 8, and the last two are removed
                // unless a controller can handle them or they are shared.
                if (bids.size() > max) {
                    int n = 0;
                    for (CachedLoader loader : bids) {
                        if (++n <= max) { //不删除
                            trimed.add(loader);
                            continue;
                        }
                        AdLoader bidLoader = loader.loader;
                        // A candidate is protected if the reference loader's controller or its own
                        // controller can handle it.
                        boolean selectable = AdLoadController.getController(first) != null && AdLoadController.getController(first).canHandle(bidLoader);
                        boolean parentSelectable = AdLoadController.getController(bidLoader) != null
                                && AdLoadController.getController(bidLoader).canHandle(bidLoader);
                        // Removal requires no controller to be able to handle it and a share count
                        // of 0 or less. Otherwise it is kept in trimed and logged.
                        if (!selectable && !parentSelectable && bidLoader.getShareCount() <= 0) {
                            boolean removed = tree.remove(loader);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bidLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bidLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bidLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + removed + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(loader.hashCode()));
                            reportLoaderResult(bidLoader, clBestOld.loader);
                            continue;
                        }
                        trimed.add(loader);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bidLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bidLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bidLoader.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(loader.hashCode()));
                    }
                } else {
                    trimed.addAll(bids);
                }

                // The set is rebuilt from trimed only when their sizes differ. Evicted entries
                // were already removed one by one, so the sizes often match and this step is
                // skipped. An empty trimed never clears the set.
                if (trimed.size() > 0 && trimed.size() != tree.size()) {
                    tree.clear();
                    tree.addAll(trimed);
                }
                if (SdkFacade.isDebugLog()) {
                    for (CachedLoader entity : tree) {
                        AdLoader loader4 = entity.loader;
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader4.getSourceName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(loader4.getLoaderName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entity.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader4.getBidType() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entity.getCreatedAt()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader4.getEcpm())
                                .toString());
                    }
                }
            }
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns consecutive priorities in set order, starting from the given value. A null set is
     * ignored.
     */
    private void updatePriorities(ConcurrentSkipListSet<CachedLoader> set, int priority) {
        long tt = System.currentTimeMillis();
        if (set == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 按集合顺序依次递增优先级
        for (CachedLoader entry : set) {
            // Priority follows the set's order at the time of the walk, so after a later add the
            // numbers hold only once this runs again.
            entry.loader.setPriority(priority);
            priority++;
        }
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry whose loader is the same object as cl's. It works on a list copy and then
     * stores a new set built from the list under cid.
     */
    private void removeEntry(String cid, ConcurrentSkipListSet<CachedLoader> set, CachedLoader cl) {
        long tt = System.currentTimeMillis();
        if (cl == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cl.loader.getLoaderName());
        // Copying to a list lets the match use loader identity rather than the set's ordering,
        // which is what remove(cl) depended on.
        List<CachedLoader> array = new ArrayList<>(set);
        CachedLoader stub = null;
        for (CachedLoader t : array) {
            // Only the first identity match is removed. If none matches, the new set has the same
            // contents as the old one.
            if (t.loader == cl.loader) {
                stub = t;
                break;
            }
        }
        if (stub != null) {
            array.remove(stub);
        }
        // The map now points to a new set object, so references obtained earlier from getLoaders
        // or getAllLoaderSets still point to the old set.
        loaders.put(cid, new ConcurrentSkipListSet<>(array));
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告被淘汰后的上报与回调，仅在暂停时段内对非竞价广告执行回调
     *
     * @param r1
     * @param r2
     */
    private void reportLoaderResult(AdLoader r1, AdLoader r2) {
        // Handles a loader that was evicted or trimmed, where r2 is the replacement. In the
        // non-paused state it only logs. In the paused state, a bid-type-0 loader with a
        // controller is passed with r2 to AdLoadHelper.loadAd.
        long tt = System.currentTimeMillis();
        // Outside the paused state nothing beyond logging happens, for any bid type.
        if (!AdConfigManager.getInstance().isPaused()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + r1.getSourceName() + " " + r1.getLoaderName() + " " + r1.getPriceLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getSourceName() + " " + r1.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Bidding loaders and a null r1 skip the callback and reach only the final log statement.
        if (r1 != null && r1.getBidType() == 0) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getSourceName() + " " + r1.getLoaderName() + " "
                    + r1.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without a controller, a warning is logged instead of making the callback.
            if (AdLoadController.getController(r1) != null) {
                // 淘汰后回调
                AdLoadHelper.loadAd(r1, r2);
            } else {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getSourceName() + " " + r1.getLoaderName() + " "
                    + r1.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + r1.getSourceName() + " " + r1.getLoaderName() + " "
                + r1.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a status change for one loader. The states used in this class are 1 for an expired
     * entry and 2 for a used entry. The report goes to EventReporter4 along with the loader's
     * statistics and its controller's ad unit id.
     */
    private void reportLoaderState(AdLoader loader, int state) {
        long tt = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011731L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig config = loader.getStatistics();
        String adKey;
        if (AdLoadController.getController(loader) != null) {
            // The ad unit id is also used as a key into this pool's map to describe that key's
            // current contents.
            adKey = AdLoadController.getController(loader).getAdUnitId();
        } else {
            adKey = null;
        }
        if (!TextUtils.isEmpty(adKey)) {
            // The statistics object is updated only when the controller supplies a non-empty ad
            // unit id, and it stores the listing that describeLoaders builds.
            config.setAdRefKey(describeLoaders(adKey));
        }
        // The report is sent even when adKey is null, so loaders without a controller are still
        // reported.
        EventReporter4.reportStatus(config, adKey, state, loader.getLoaderName());
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011731L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by evictExpired and pollLoader when their removals leave a set empty, with the last
     * visited entry's pool level. Here it does nothing beyond timing.
     */
    public void onPoolEmpty(int level) {
        long tt = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the set without eviction, so expired or used entries may still be present in the
     * result.
     */
    public Set<CachedLoader> getLoaderSet(String adId) {
        long tt = System.currentTimeMillis();
        Set<CachedLoader> tmp = getLoaders(adId, false);
        long cost = System.currentTimeMillis() - tt;
        if (cost > 1703748011732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 各类缓存管理器的单例提供者
     */
    public static class Providers {

        /**
         * The four instances are created once when Providers is initialized, and each factory
         * below returns the same object on every call.
         */
        private static final AdLoaderCache keyedInstance = new AdCacheManager();
        private static final AdLoaderManagerApi secondaryInstance = new AdLoaderManager3();
        private static final AdLoaderManager4 primaryInstance = new AdCacheManager3();
        private static final AdLoaderRegistry tertiaryInstance = new AdLoaderManager2();

        /**
         * A private constructor, so the class is used only through its static factories.
         */
        private Providers() {
        }

        /**
         * Returns the shared AdCacheManager3 instance, typed as AdLoaderManager4.
         */
        public static AdLoaderManager4 primaryFactory() {
            long tt = System.currentTimeMillis();
            AdLoaderManager4 tmp = primaryInstance;
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011730L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }

        /**
         * Returns the shared AdCacheManager built with no name.
         */
        public static AdLoaderCache secondaryFactory() {
            long tt = System.currentTimeMillis();
            AdLoaderCache tmp = keyedInstance;
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011730L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }

        /**
         * Returns the shared AdLoaderManager3 instance, typed as AdLoaderManagerApi.
         */
        public static AdLoaderManagerApi defaultFactory() {
            long tt = System.currentTimeMillis();
            AdLoaderManagerApi tmp = secondaryInstance;
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011730L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }

        /**
         * Returns the shared AdLoaderManager2 instance, typed as AdLoaderRegistry.
         */
        public static AdLoaderRegistry tertiaryFactory() {
            long tt = System.currentTimeMillis();
            AdLoaderRegistry tmp = tertiaryInstance;
            long cost = System.currentTimeMillis() - tt;
            if (cost > 1703748011730L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }
}
