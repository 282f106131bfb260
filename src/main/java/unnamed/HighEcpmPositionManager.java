package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reached through getInstance, which returns the instance held by InstanceHolder; all state below
 * belongs to that object and is shared by batch runs, single-position refills and their callbacks.
 */
public final class HighEcpmPositionManager {

    /**
     * Log tag passed to most AppLogger calls in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards loadedPositionIds only: addLoadedId and removeLoadedId take the write lock, while
     * isLoaded and hasLoadedIds take the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position keys, the adPositionType written as a string, whose load has been started and whose
     * loader has not yet called back. processItem and loadAdForItem skip a key found here.
     * loadNextOrFinish treats an empty set as the end of a batch.
     */
    private final Set<String> loadedPositionIds = new HashSet<>();
    /**
     * Receivers of an AdInfo4 each time a queued or single-position load succeeds; addListener and
     * removeListener change this list directly.
     */
    private final List<EventListener3<AdInfo4>> listeners = new ArrayList<>();
    /**
     * Holds the retry index per position key: applyLoadResult reads it and adds one to choose the
     * next delay, requestAdForPosition stores that new index, and resetCount puts it back to 0
     * after a success or a full cache.
     */
    private final Map<String, Integer> positionCounts = new HashMap<>(); // 广告位对应的请求次数（默认为0，第一次请求）
    /**
     * Queue for a batch run. startLoading replaces it with the freshly merged item list. Items are
     * taken from index 0 and removed as each load starts or is skipped.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    /**
     * Raised by startLoading and lowered when the batch ends (empty queue and nothing in flight)
     * or when the config load fails; tryShowAd does nothing while it is raised.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Keys that have a delayed retry posted that has not yet run. applyLoadResult adds a key after
     * posting and requestAdForPosition removes it when the retry runs. tryShowAd and
     * applyLoadResult both schedule nothing more for a key found here.
     */
    private final Set<String> pendingPositionIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Time when the latest config load, cached or remote, began; handed to every loader through
     * setConfig.
     */
    private long lastLoadTime;
    /**
     * Time of the last successful remote load. It starts at 0, so the first isConfigExpired check
     * in a process finds the config expired and forces a remote request.
     */
    private long cacheTimestamp;

    /**
     * Time the config now in use became available. It is set on remote success, remote failure and
     * cache hit alike, and passed to loaders together with lastLoadTime.
     */
    private long localLoadTime;
    /**
     * Returns whether the listener was present; List.remove drops only the first equal entry, so a
     * listener added twice stays registered once.
     */
    public boolean removeListener(EventListener3<AdInfo4> listener) {
        long startTime = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Duplicates are not checked, so a listener added twice receives each event twice.
     */
    public void addListener(EventListener3<AdInfo4> listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a separate AdInfo4 for each listener from the loader result, the constant 2 and the
     * event value, which callers pass as the item's adPositionType.
     */
    private void notifyListeners(AdInfo2 controllerObj, int event) {
        long startTime = System.currentTimeMillis();
        for (EventListener3<AdInfo4> listener : listeners) {
            listener.onEvent(new AdInfo4(controllerObj, 2, event));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unless the first pool whose adType equals the config bean's ad position type
     * lists this positionId. Example: with one pool {adType 3: [a, b]}, a bean of type 3 gives
     * false for a and true for c, and a bean of type 4 gives true for any id.
     */
    public boolean isPositionAllowed(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        AdConfig3 adConfig = AdPositionCache.getAdList();
        // Any missing input leaves nothing to filter against, so the position is allowed.
        if (configBean == null || adConfig == null || adConfig.highPoolConfigList == null || adConfig.highPoolConfigList.size() == 0) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // In debug mode every pool's adType and position ids are logged in one chunked message
        // before the decision is made.
        if (SdkFacade.isDebugMode()) {
            StringBuilder adTypesStr = new StringBuilder();
            adTypesStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                adTypesStr.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfig.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String pid : poolConfig.positionIds) {
                        adTypesStr.append(pid).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                adTypesStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.debugChunked(TAG, adTypesStr.toString());
        }
        // Only the first pool with a matching adType is consulted, because each branch below
        // returns; later pools with the same adType have no effect.
        int filteredAdType = configBean.getAdPositionType();
        for (AdConfig3.PoolConfig poolConfig : adConfig.highPoolConfigList) {
            if (filteredAdType == poolConfig.adType) {
                // A matching pool with no ids blocks nothing.
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + filteredAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011694L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // The ids act as an exclusion list: membership means the position is not allowed.
                boolean ret = !poolConfig.positionIds.contains(positionId);
                AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + filteredAdType + StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011694L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        // No pool covers this ad type, so the position is allowed.
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + filteredAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always requests the config remotely, whatever the cache age. The stored config read before
     * the request is the fallback if the request fails. The callback receives the merged item list
     * from getMergedConfigs rather than the bean.
     */
    public void fetchConfig(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Recorded before the request so loaders started from this config can learn when loading
        // began.
        lastLoadTime = System.currentTimeMillis();
        // Read before the request so onFailure falls back to the copy that was stored before this
        // attempt.
        HighEcpmPositionConfigBean oldConfig = AdPositionCache.getHighEcpmConfig();
        AdPositionConfigManager.getInstance(SdkFacade.getContext()).loadHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean newConfig) {
                long callbackStart = System.currentTimeMillis();
                handleConfig(newConfig);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure still moves localLoadTime to now, while cacheTimestamp keeps its old value.
            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                // 旧配置降级方案
                setLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                // The failure is reported as an event before any fallback, so it is recorded even
                // when the fallback succeeds.
                ErrorInfo info = new ErrorInfo();
                info.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                info.reason = error;
                EventReporter4.reportObject(info);

                if (oldConfig != null) { // 可以降级使用旧配置
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The fallback also goes to the pool manager. cacheTimestamp is not updated,
                    // so the 12-hour window still counts from the last remote success.
                    AdPoolManager.getInstance().applyHighEcpmConfig(oldConfig);
                    callback.onSuccess(getMergedConfigs(HighEcpmPositionManager.this, oldConfig));
                } else { // 无法降级使用旧配置
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a stored copy the original error string reaches the caller
                    // unchanged.
                    callback.onFailure(error);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The order matters. Both timestamps are set first, which restarts the 12-hour window.
            // The pool manager gets the config before the caller's callback runs. The config is
            // saved to AdPositionCache only after that callback returns.
            private void handleConfig(HighEcpmPositionConfigBean newConfig) {
                long callbackStart = System.currentTimeMillis();
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                setLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                AdPoolManager.getInstance().applyHighEcpmConfig(newConfig);
                callback.onSuccess(getMergedConfigs(HighEcpmPositionManager.this, newConfig));
                AdPositionCache.saveHighEcpmConfig(newConfig);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the stored config while isConfigExpired says it is fresh, and otherwise works like
     * fetchConfig. Example: with cacheTimestamp set 11 hours ago and a stored copy present, the
     * else branch applies it and calls back at once without a request. At 13 hours a remote
     * request is made and the stored copy becomes the failure fallback.
     */
    private void loadConfigCached(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        lastLoadTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdPositionCache.getHighEcpmConfig();
        // A missing stored copy also counts as expired, so the else branch below only ever
        // receives a non-null config.
        if (isConfigExpired(cachedConfig)) {
            AdPositionConfigManager.getInstance(SdkFacade.getContext()).loadHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean newConfig) {
                    long callbackStart = System.currentTimeMillis();
                    handleConfig(newConfig);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703748011692L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long callbackStart = System.currentTimeMillis();
                    setLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    ErrorInfo info = new ErrorInfo();
                    info.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    info.reason = error;
                    EventReporter4.reportObject(info);
                    // Falls back to the copy read before the request; the error has already been
                    // reported either way.
                    if (cachedConfig != null) {
                        AdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                        callback.onSuccess(getMergedConfigs(HighEcpmPositionManager.this, cachedConfig));
                    } else {
                        callback.onFailure(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703748011692L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Same sequence as the remote success path in fetchConfig: the new config restarts
                // the 12-hour window and is saved only after the caller has handled the merged
                // list.
                private void handleConfig(HighEcpmPositionConfigBean newConfig) {
                    long callbackStart = System.currentTimeMillis();
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    setLocalLoadTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    AdPoolManager.getInstance().applyHighEcpmConfig(newConfig);
                    callback.onSuccess(getMergedConfigs(HighEcpmPositionManager.this, newConfig));
                    AdPositionCache.saveHighEcpmConfig(newConfig);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703748011692L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A cache hit updates localLoadTime but not cacheTimestamp, so freshness is still
            // measured from the last remote success.
            localLoadTime = System.currentTimeMillis();
            AdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
            // On this branch the callback runs synchronously on the caller's thread; on the remote
            // branch it runs whenever AdPositionConfigManager calls back.
            callback.onSuccess(mergeConfigs(cachedConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refills one position from a freshly fetched config. The first merged item whose
     * adPositionType, written as a string, equals positionId is loaded, unless its cache already
     * holds enough ads. Config failures are only logged.
     */
    public void preloadPosition(final String positionId) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfig(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long callbackStart = System.currentTimeMillis();
                handleConfig(result);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Config failure ends here with a log entry; no retry is scheduled for the position.
            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long callbackStart = System.currentTimeMillis();
                // An empty merged list means neither pool list had items, so there is nothing to
                // load.
                if (result == null || result.isEmpty()) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703748011691L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    // Position ids are matched by the string form of the numeric type, so "5"
                    // matches type 5 but "05" does not. Because poolConfigs come before
                    // errorPoolConfigs in the merged list, a poolConfigs item wins when both lists
                    // have the same type.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isItemReady(HighEcpmPositionManager.this, item)) {
                            loadItem(HighEcpmPositionManager.this, item);
                        } else {
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1703748011691L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Only the first matching item is considered; the search ends here whether
                        // or not a load was started.
                        return;
                    }
                }
                // Reached only when no merged item has this type.
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM initializes this nested class on its first access, which comes from getInstance, so
     * the instance is created at that point and the initializer runs once.
     */
    public static class InstanceHolder {
        private static final HighEcpmPositionManager instance = new HighEcpmPositionManager();
        public static HighEcpmPositionManager getInstance() {
            long startTime = System.currentTimeMillis();
            HighEcpmPositionManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * Delegates to the holder; tryShowAd uses this accessor to reach the shared instance.
     */
    public static HighEcpmPositionManager getInstance() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionManager manager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Refills one position using the cached config while it is fresh. It is also the target of
     * scheduled retries through requestAdForPosition. Nothing happens until AdPreloadManager
     * reports that it has started, so a retry that runs before then ends here without a load.
     */
    public void loadPosition(final String positionId) {
        long startTime = System.currentTimeMillis();
        // Without a started preload manager the request is dropped, not queued for later.
        if (!AdPreloadManager.getInstance().isStarted()) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        loadConfigCached(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long callbackStart = System.currentTimeMillis();
                handleConfig(items);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Config failure is only logged; this refill attempt ends without a retry.
            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same selection as in preloadPosition: the first item whose type string equals
            // positionId is loaded if its cache is short, and otherwise only logged.
            private void handleConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long callbackStart = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703748011691L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isItemReady(HighEcpmPositionManager.this, item)) {
                            loadItem(HighEcpmPositionManager.this, item);
                        } else {
                            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1703748011691L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares against cacheTimestamp, which only remote successes set. Twelve hours is 12 × 60 ×
     * 60 × 1000 = 43,200,000 ms, which fits in an int. Example: a remote success at time T keeps
     * the config fresh through T + 43,200,000, and it is expired from T + 43,200,001 because the
     * test is strictly greater.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cachedConfig) {
        long startTime = System.currentTimeMillis();
        // the cached config stays valid for 12 hours
        boolean expired = System.currentTimeMillis() - cacheTimestamp > 12 * 60 * 60 * 1000 || cachedConfig == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Asks the secondary loader cache how many ads it holds for the item's type, and reports ready
     * when that count reaches minCacheCount. Example: with minCacheCount 2, two cached ads are
     * ready and one is not; a minCacheCount of 0 is ready even with an empty cache.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        AdLoaderCache loaderCache = AdLoaderPool.getSecondaryFactory();
        int cacheCount = loaderCache.getAdCount(positionKey, true);
        boolean isReady = cacheCount >= item.minCacheCount;
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * Static entry used by the anonymous callbacks to start a single-position load on the given
     * manager.
     */
    public static void loadItem(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        manager.loadAdForItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of a scheduled retry. The third argument is the retry index chosen by applyLoadResult,
     * not a time. It is stored as the position's count, so the next failure moves one step further
     * along the delay curve.
     */
    private void requestAdForPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int delayTime) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Other loads may have filled the cache while this retry waited; then the chain ends and
        // the count starts over.
        if (hasEnoughCache(item)) {
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCount(positionKey);
            pendingPositionIds.remove(positionKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        putCount(positionKey, delayTime);
        // The pending mark is cleared before loadPosition, so the result of the new load can post
        // the next retry.
        pendingPositionIds.remove(positionKey);
        // Goes through loadPosition, so the config is read again, from cache or remotely, and the
        // preload-manager guard applies again.
        loadPosition(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after each single-position or queued load ends and keeps retrying a position until its
     * cache is full. Each pass posts requestAdForPosition after computeDelay(count + 1). Example:
     * after two failed retries the count is 2, so the third retry waits computeDelay(3, item).
     */
    private void applyLoadResult(boolean result, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (result) { // 加载成功才重置重试次数
            resetCount(positionKey);
        }
        // A full cache ends the chain without posting anything.
        if (hasEnoughCache(item)) {
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingPositionIds.contains(positionKey)) { // 避免同一广告位短时间内重复添加一次性任务
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getCount creates a 0 entry for an unseen key, so a first failure uses retry index 1 and
        // the minimum delay. A success has just reset the count to 0, so it also leads to index 1.
        int count = getCount(positionKey);
        int retryCount = count + 1;
        int delayMs = computeDelay(retryCount, item);
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // The retry runs on the main thread after delayMs. Results arriving in the meantime find
        // the key pending and are ignored.
        MainThreadPoster.postMainDelayed(() -> {
            requestAdForPosition(item, positionKey, retryCount);
        }, delayMs);
        // requestAdForPosition clears this mark when the posted retry runs.
        pendingPositionIds.add(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes 0 instead of removing the key, so getCount later finds an entry.
     */
    private void resetCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        positionCounts.put(positionKey, 0); // 重置为0次
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the loader callbacks to applyLoadResult; a successful result resets the
     * retry count before the cache is checked.
     */
    public static void notifyLoadResult(HighEcpmPositionManager manager, boolean success, String positionId,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        manager.applyLoadResult(success, positionId, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Spreads delays linearly from minDuration to maxDuration seconds over stepCount steps and
     * returns milliseconds. Example: min 5, max 30 and stepCount 6 give a step of (30 − 5) / 5 =
     * 5. Retry 1 then waits 5000 ms and retry 3 waits 15000 ms. Retry 7 would need 35 s and is
     * capped to 30000 ms.
     */
    public static int computeDelay(int retryIndex, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The divisor is stepCount − 1, floored at 1. A stepCount of 0, 1 or 2 therefore makes the
        // step the whole range, and retry 2 already reaches maxDuration.
        int stepCount = item.stepCount - 1;
        if (stepCount < 1) {
            stepCount = 1;
        }
        int minDuration = item.minDuration;
        int maxDuration = item.maxDuration;
        // Integer division truncates. Example: min 0, max 10 and stepCount 4 give a step of 10 / 3
        // = 3, so retries 1 to 4 wait 0, 3, 6 and 9 s, and retry 5 is capped at 10 s.
        int stepTime = (maxDuration - minDuration) / stepCount;
        int delaySeconds = minDuration + (retryIndex - 1) * stepTime;
        // Only the upper bound is clamped; retry index 1 returns exactly minDuration.
        if (delaySeconds > maxDuration) {
            delaySeconds = maxDuration;
        }
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The item's durations are in seconds, while MainThreadPoster.postMainDelayed receives
        // milliseconds.
        int delayMs = delaySeconds * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMs;
    }

    /**
     * Stores the retry index for the key, overwriting any earlier value.
     */
    private void putCount(String positionKey, int delayTime) {
        long startTime = System.currentTimeMillis();
        positionCounts.put(positionKey, delayTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * initCount runs first because unboxing a missing or null map value would throw a
     * NullPointerException.
     */
    private int getCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        initCount(positionKey);
        int count = positionCounts.get(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Makes the key map to a non-null number: an absent key or an explicit null entry becomes 0,
     * and an existing count is kept.
     */
    private void initCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        if (positionCounts.containsKey(positionKey)) {
            if (positionCounts.get(positionKey) == null) {
                positionCounts.put(positionKey, 0);
            }
        } else {
            positionCounts.put(positionKey, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Marks a load as in flight under the write lock; adding a key that is already present leaves
     * the set unchanged.
     */
    private void addLoadedId(String positionKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositionIds.add(positionKey);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears the in-flight mark under the write lock; removing an absent key has no effect.
     */
    private void removeLoadedId(String positionKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositionIds.remove(positionKey);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the loader callbacks to clear a key's in-flight mark.
     */
    public static void removeLoaded(HighEcpmPositionManager manager, String positionKey) {
        long startTime = System.currentTimeMillis();
        manager.removeLoadedId(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-locked membership test that stops a second load from starting for a key whose earlier
     * load has not called back.
     */
    private boolean isLoaded(String positionKey) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPositionIds.contains(positionKey);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Starts one load for a single position outside the batch queue, with no slot state given to
     * the loader. On success the loader result goes to the listeners with the item's type. Both
     * outcomes clear the in-flight mark and pass the result to applyLoadResult, which may post a
     * retry.
     */
    private void loadAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        UrlHolder urlParam = new UrlHolder(adPoolId);
        // A load already in flight for this key, batch or single, makes this call do nothing; that
        // load's own callback reports its result.
        if (isLoaded(positionKey)) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadController adLoader = new AdLoadController(SdkFacade.getContext(), urlParam, null);
        adLoader.startLoading(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // The in-flight mark is cleared before the result is passed on, so a retry started
                // from applyLoadResult can load this key again.
                removeLoaded(HighEcpmPositionManager.this, positionKey);
                setLoadedState(HighEcpmPositionManager.this, adLoader.getLoaderResult(), item.getAdPositionType());
                notifyLoadResult(HighEcpmPositionManager.this, true, positionKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removeLoaded(HighEcpmPositionManager.this, positionKey);
                notifyLoadResult(HighEcpmPositionManager.this, false, positionKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // Gives the loader the item and the two timestamps of the config load that produced it;
        // the key is marked in flight only after this.
        adLoader.setConfig(item, lastLoadTime, localLoadTime);
        addLoadedId(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to hasEnoughCache; the refill callbacks use it to decide whether a position
     * needs loading.
     */
    public static boolean isItemReady(HighEcpmPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean ready = manager.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Starts a batch run over all merged config items. The loading flag is raised and the config
     * is read from cache or remotely. On success the items become the queue and up to positionNum
     * loads start; a config failure lowers the flag again without loading anything.
     */
    public void startLoading(int positionNum) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // compareAndSet(false, true) leaves an already raised flag as it is; a second call during
        // a batch still replaces the queue when its config arrives.
        loading.compareAndSet(false, true);
        loadConfigCached(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems) {
                long callbackStart = System.currentTimeMillis();
                handleConfig(configItems);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The flag object is shared, so lowering it here lets tryShowAd act again.
                getLoadingFlag(HighEcpmPositionManager.this).compareAndSet(true, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems) {
                long callbackStart = System.currentTimeMillis();
                // Replaces the queue with the new merged list; loadPositions then removes items
                // from it as loads start.
                setPositionItems(HighEcpmPositionManager.this, configItems);
                startLoadPositions(HighEcpmPositionManager.this, positionNum);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011690L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list as given, without a type check, and returns it. Callers pass the freshly
     * built list from mergeConfigs, which the batch code later shrinks with remove and removeAll.
     */
    public static List setPositionItems(HighEcpmPositionManager manager, List items) {
        long startTime = System.currentTimeMillis();
        manager.positionItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Returns the manager's own AtomicBoolean, not a copy, so compareAndSet on the result changes
     * the shared flag.
     */
    public static AtomicBoolean getLoadingFlag(HighEcpmPositionManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = manager.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Setting this restarts the 12-hour window checked by isConfigExpired; returns the value
     * stored.
     */
    public static long setCacheTime(HighEcpmPositionManager manager, long cacheTimestamp) {
        long startTime = System.currentTimeMillis();
        manager.cacheTimestamp = cacheTimestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTimestamp;
    }

    /**
     * Stores the time the current config became available and returns it.
     */
    public static long setLocalLoadTime(HighEcpmPositionManager manager, long localLoadTime) {
        long startTime = System.currentTimeMillis();
        manager.localLoadTime = localLoadTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localLoadTime;
    }

    /**
     * Builds a new list with poolConfigs first and errorPoolConfigs after, skipping null or empty
     * parts, so the result is empty when both are missing. The config is dereferenced directly.
     * The cached path only reaches this with a non-null config, because isConfigExpired counts
     * null as expired.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergeConfigs(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Static bridge to mergeConfigs used by the config callbacks; each call returns a newly built
     * list.
     */
    public static List getMergedConfigs(HighEcpmPositionManager manager, HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = manager.mergeConfigs(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Runs after each batch load ends. If items remain it starts the head of the queue. Otherwise
     * it ends the batch, but only once no load is still in flight: with two parallel loads, only
     * the second to finish lowers the loading flag and calls startPush.
     */
    private void loadNextOrFinish() {
        long startTime = System.currentTimeMillis();
        if (!positionItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = positionItems.get(0);
            processItem(nextItem);
        } else {
            if (!hasLoadedIds()) {
                AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.compareAndSet(true, false);
                AdPreloadManager.getInstance().startPush();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-locked check of whether any load is still in flight; loadNextOrFinish ends a batch only
     * when this is false.
     */
    private boolean hasLoadedIds() {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPositionIds.size() > 0;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the batch load for one queue item and removes that item from the queue, so the next
     * get(0) sees the following item. If the key is already in flight, the item is dropped from
     * the queue and the next one is tried at once by recursing through loadNextOrFinish.
     */
    private void processItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        if (isLoaded(positionKey)) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            positionItems.remove(item);
            loadNextOrFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        UrlHolder urlParam = new UrlHolder(adPoolId);
        final AdSlotState adSlot = new AdSlotState();
        AdLoadController adLoader = new AdLoadController(SdkFacade.getContext(), urlParam, adSlot);
        adLoader.startLoading(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // The in-flight mark must be cleared before advanceLoad, because loadNextOrFinish
                // ends the batch only when the in-flight set is empty.
                removeLoaded(HighEcpmPositionManager.this, positionKey);
                // The next queued item starts before the listeners and the retry logic run for
                // this one.
                advanceLoad(HighEcpmPositionManager.this);
                setLoadedState(HighEcpmPositionManager.this, adLoader.getLoaderResult(), item.getAdPositionType());
                notifyLoadResult(HighEcpmPositionManager.this, true, positionKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removeLoaded(HighEcpmPositionManager.this, positionKey);
                advanceLoad(HighEcpmPositionManager.this);
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = item.getBidConfigs();
                // A failure starts the retry chain only when the item has ad or bid configs;
                // otherwise the position is left as it is.
                boolean needFallbackCache = (adConfig != null && !adConfig.isEmpty()) || (bidConfig != null && !bidConfig.isEmpty());
                if (needFallbackCache) {
                    notifyLoadResult(HighEcpmPositionManager.this, false, positionKey, item);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748011691L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // The loader is tagged with a fixed prefix followed by the pool id.
        adLoader.setAdTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

        adLoader.setConfig(item, lastLoadTime, localLoadTime);
        // Removing the item here is what advances the get(0) loop in loadPositions.
        positionItems.remove(item);
        addLoadedId(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that passes the loader result and the item's adPositionType to
     * notifyListeners.
     */
    public static void setLoadedState(HighEcpmPositionManager manager, AdInfo2 loaderResult, int type) {
        long startTime = System.currentTimeMillis();
        manager.notifyListeners(loaderResult, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First drops every queued item whose cache is already full, then starts at most positionNum
     * loads in parallel. Example: five items with two already full leave three. With positionNum
     * 2, two loads start now and the third starts when either of them calls back through
     * advanceLoad.
     */
    private void loadPositions(int positionNum) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = positionItems;
        if (configItems != null && !configItems.isEmpty()) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
            // Full items are collected first and removed afterwards, because removing from the
            // list while iterating it would throw ConcurrentModificationException.
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
                if (hasEnoughCache(item)) {
                    toRemove.add(item);
                }
            }
            positionItems.removeAll(toRemove);
            // Every queued position is already full, so the batch ends at once.
            if (positionItems.isEmpty()) {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getInstance().startPush();
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011693L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // positionNum is capped at the queue size, so a larger request starts one load per
            // remaining item.
            if (positionItems.size() < positionNum) {
                positionNum = positionItems.size();
            }
            // Each processItem call removes the head, so get(0) moves along the queue. The
            // emptiness check covers heads that processItem drops and advances past recursively.
            for (int i = 0; i < positionNum; i++) {
                if (positionItems.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011693L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                processItem(positionItems.get(0));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached for a null or empty queue: the batch ends immediately and push starts.
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loading.compareAndSet(true, false);
        AdPreloadManager.getInstance().startPush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the startLoading callback to begin the batch with the requested
     * parallelism.
     */
    public static void startLoadPositions(HighEcpmPositionManager manager, int positionNum) {
        long startTime = System.currentTimeMillis();
        manager.loadPositions(positionNum);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the batch load callbacks to start the next queued item or end the
     * batch.
     */
    public static void advanceLoad(HighEcpmPositionManager manager) {
        long startTime = System.currentTimeMillis();
        manager.loadNextOrFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks only in the stored config, and only while it is fresh. An expired or missing config,
     * or an id that matches no item type, gives null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemById(String positionId) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean oldConfig = AdPositionCache.getHighEcpmConfig();
        if (!isConfigExpired(oldConfig)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergeConfigs(oldConfig);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011693L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Checks one position and starts a refill when needed. adType is the key matched against item
     * types and pending retries, while adPositionType appears only in the log. Nothing happens
     * during a batch run or while a retry for the key is pending.
     */
    public void tryShowAd(String adType, String adPositionType) {
        long startTime = System.currentTimeMillis();
        if (loading.get()) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingPositionIds.contains(adType)) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem targetItem = findItemById(adType);
        // A missing item also triggers the refill. preloadPosition fetches the config remotely, so
        // it can find a position that the expired or stored config lacks.
        if (targetItem == null || !hasEnoughCache(targetItem)) {
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().preloadPosition(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
