/*
 * Keeps a pool of bottom ads filled up to a minimum per position type by loading configured slots
 * one at a time. The entry point is fetchConfig, which may first refresh the high-eCPM config and
 * then calls loadAds. loadAds queues success items ahead of error items, and processItems and
 * processPoolItems work through that queue, with each load callback starting the next item. When
 * the queue is empty, refreshPositions checks whether any type is still below its minimum and, if
 * so, pauses for a fixed delay before running fetchConfig again, up to a retry limit. The config,
 * the in-flight counts, the set of types and the ready and paused flags are shared state on one
 * singleton.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Process-wide singleton reached through getInstance; the constructor is private, so every caller
 * shares the same counters and flags.
 */
public class AdPoolManager {
    /**
     * Tag passed to every AppLogger call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final AdPoolManager INSTANCE = new AdPoolManager();
    private static final int RETRY_DELAY_MS = 30_000;  // 30秒重试间隔
    /**
     * Starting value of maxCacheCount, so the retry limit is 2 until applyHighEcpmConfig raises
     * it.
     */
    public static final int DEFAULT_CACHE_SIZE = 2;
    private static final int EXTRA_CACHE_COUNT = 2;  // 额外缓存数量

    /**
     * Active pool config, set by applyConfig or applyHighEcpmConfig; while it is null, loadAds
     * returns at once and getMinCacheCount returns 0 for every type.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * Set while a delayed retry is pending, so loadAds refuses to start a run until resumeLoading
     * clears it.
     */
    private boolean paused = false;
    /**
     * Number of retries in a row, raised by scheduleRetry and reset to 0 when the limit is reached
     * or no type still needs loading.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards the counts map: incrementCount and releaseCount take the write lock, hasEnoughCache
     * takes the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success list of the current config; refreshPositions and
     * applyHighEcpmConfig iterate over it.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    // Upper bound for consecutive retries, raised from the configured minimum cache counts
    private int maxCacheCount = DEFAULT_CACHE_SIZE;
    /**
     * In-flight loads per key, where the key is the position type as a string, not a pool id; it
     * goes up when a load starts and down in either load callback.
     */
    private final Map<String, Integer> counts = new HashMap<>();
    /**
     * True while a queue of items is being worked through; loadAds checks it so that a second run
     * cannot start alongside one in progress.
     */
    private final AtomicBoolean configReady = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    /**
     * Reports whether the cached high-eCPM config is expired, in which case fetchConfig fetches it
     * again before loading.
     */
    private boolean checkHighEcpmConfig() {
        long _st = System.currentTimeMillis();
        try {
            HighEcpmPositionConfigBean config = AdPositionCache.getHighEcpmConfig();
            return HighEcpmPositionManager.getInstance().isConfigExpired(config);
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the main thread after the delay posted by pauseLoading: the flag is cleared first,
     * because fetchConfig leads to loadAds, which returns early while paused is set.
     */
    private void resumeLoading() {
        long _st = System.currentTimeMillis();
        try {
            paused = false;
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchConfig();
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A missing key starts at 1, otherwise the stored value goes up by one; done under the write
     * lock so concurrent callbacks do not lose updates.
     */
    private void incrementCount(String positionId) {
        long _st = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int count = counts.containsKey(positionId) ? counts.get(positionId) + 1 : 1;
            counts.put(positionId, count);
        } finally {
            cacheLock.writeLock().unlock();
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True when the in-flight count for the key is at least the type's minimum; for example, one
     * load in flight with a minimum of 2 gives false, so another load may start.
     */
    private boolean hasEnoughCache(String positionId, int positionType) {
        long _st = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // A key that was never counted reads as 0.
            int currentCount = counts.containsKey(positionId) ? counts.get(positionId) : 0;
            // When the minimum is 0 (an error-listed or unknown type), any count meets it and this
            // returns true.
            int requiredCount = getMinCacheCount(positionType);
            return currentCount >= requiredCount;
        } finally {
            cacheLock.readLock().unlock();
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rebuilds positionTypes from the success list only, so types that appear only in the error
     * list are never checked by refreshPositions or used to raise the retry limit.
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long _st = System.currentTimeMillis();
        try {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
            // The set is cleared even when the new list is null, so a config without success items
            // leaves no types to refresh.
            positionTypes.clear();
            if (items != null) {
                for (PositionConfigBean item : items) {
                    int type = item.getAdPositionType();
                    positionTypes.add(type);
                    AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                }
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Loads the first pending item; the rest continue from the load callback, or at once when it is skipped
    private void processPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long _st = System.currentTimeMillis();
        try {
            // The head of the queue is always the next item to handle; processItems only calls
            // this with a non-empty list.
            BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
            int positionType = item.getAdPositionType();
            String positionId = item.getAdPoolId();
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

            // Counts are keyed by the type, so every pool slot of the same type shares one
            // in-flight counter.
            String key = String.valueOf(positionType);
            boolean canLoad = canLoadPosition(positionType);

            // An item is skipped when its type's request count already reaches the minimum, or
            // when enough loads of that type are already in flight.
            if (!canLoad || hasEnoughCache(key, positionType)) {
                String reason = !canLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                // The skipped item is dropped and the rest of the queue is handled at once, in the
                // same call stack, with no callback to wait for.
                items.remove(item);
                processItems(items);
            } else {
                // Counted before the load starts, so the next item of the same type sees this load
                // in hasEnoughCache.
                incrementCount(key);
                UrlHolder urlHolder = new UrlHolder(positionId);

                // The callbacks keep a reference to the same queue, so whichever of them fires
                // moves the run on to the next remaining item.
                AdLoadController loader = new AdLoadController(SdkFacade.getAppContext(), urlHolder,
                        new AdSlotState(), new TimingAdListener() {
                    @Override
                    public void onAdLoaded() {
                        long _st = System.currentTimeMillis();
                        try {
                            super.onAdLoaded();
                            // Success and failure both release the in-flight slot and continue the
                            // queue, so one failed slot does not stop the run.
                            releaseCount(key);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                            processItems(items);
                        } finally {
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1703748011716L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(String err) {
                        long _st = System.currentTimeMillis();
                        try {
                            super.onAdFailed(err);
                            // Same steps as on success: the counter goes down first so the next
                            // item's hasEnoughCache check sees the freed slot.
                            releaseCount(key);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                            processItems(items);
                        } finally {
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1703748011716L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

                // Starts the load for this item; the item is then taken off the queue so that the
                // next callback-driven processItems sees the next one at the head.
                loader.initialize(new AdPoolItemHolder(item));
                items.remove(item);
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new LinkedList each run, success items first and then error items, so that
     * processPoolItems can remove from the head cheaply and the shared config lists are left
     * untouched.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long _st = System.currentTimeMillis();
        try {
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolItems = config.poolConfigs;
            if (poolItems != null && !poolItems.isEmpty()) {
                items.addAll(poolItems);
            }

            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
            if (errorItems != null && !errorItems.isEmpty()) {
                items.addAll(errorItems);
            }

            return items;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a per-type count from AdLoaderPool, keyed by the type as a string; canLoadPosition
     * compares it with the configured minimum.
     */
    private int getRequestCount(int positionType) {
        long _st = System.currentTimeMillis();
        try {
            return AdLoaderPool.getTertiaryFactory().getInt(String.valueOf(positionType), false);
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decrements the in-flight count for the key and clamps it at 0, so a count of 1 becomes 0 and
     * a count of 0 stays 0.
     */
    private void releaseCount(String positionId) {
        long _st = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int count = Math.max(0, counts.get(positionId) - 1);
            counts.put(positionId, count);
        } finally {
            cacheLock.writeLock().unlock();
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isPaused() {
        long _st = System.currentTimeMillis();
        try {
            return paused;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decides between continuing and finishing a run: a non-empty queue keeps configReady set and
     * handles the head item, and an empty or null queue clears configReady so that the next
     * loadAds may start again, then checks whether a retry is needed.
     */
    private void processItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long _st = System.currentTimeMillis();
        try {
            if (items == null || items.isEmpty()) {
                configReady.set(false);
                AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                refreshPositions();
            } else {
                configReady.set(true);
                processPoolItems(items);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets paused and posts resumeLoading to the main thread after the delay; with RETRY_DELAY_MS
     * the log shows 30000 / 1000 = 30 seconds.
     */
    private void pauseLoading(long delay) {
        long _st = System.currentTimeMillis();
        try {
            paused = true;
            MainThreadPoster.postMainDelayed(this::resumeLoading, delay);
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A type may load while its request count is below its minimum; for example, a count of 1 with
     * a minimum of 2 gives true, and a count of 2 gives false.
     */
    private boolean canLoadPosition(int positionType) {
        long _st = System.currentTimeMillis();
        try {
            int count = getRequestCount(positionType);
            int minCacheCount = getMinCacheCount(positionType);
            // For error-listed or unknown types the minimum is 0, so a request count of 0 or more
            // gives false and those items are always skipped.
            boolean canLoad = count < minCacheCount;
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + canLoad);
            return canLoad;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks the type up in the success list first and returns the minCacheAdCount of the first
     * match, then falls back to 0 for an error-list match or no match at all.
     */
    private int getMinCacheCount(int positionType) {
        long _st = System.currentTimeMillis();
        try {
            // Because the success list is searched first, an error item whose type also appears
            // among success items gets that success item's minimum.
            if (poolConfig != null) {
                List<BottomAdPoolConfig.SuccessPositionConfigItem> items = poolConfig.poolConfigs;
                if (items != null) {
                    for (BottomAdPoolConfig.SuccessPositionConfigItem item : items) {
                        if (positionType == item.getAdPositionType()) {
                            int count = item.minCacheAdCount;
                            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                            return count;
                        }
                    }
                }
            }

            if (poolConfig != null) {
                List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = poolConfig.errorPoolConfigs;
                if (errorItems != null) {
                    for (BottomAdPoolConfig.ErrorPositionConfigItem item : errorItems) {
                        if (positionType == item.getAdPositionType()) {
                            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Error-listed types need no cached ads, so they report a minimum of
                            // 0.
                            return 0;
                        }
                    }
                }
            }

            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called when a queue is used up: if any known type can still load, a delayed retry is
     * scheduled; otherwise the retry counter is reset so the next shortfall gets a full set of
     * attempts.
     */
    private void refreshPositions() {
        long _st = System.currentTimeMillis();
        try {
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean needRetry = false;
            // Every type is checked and none is skipped; a single type below its minimum is enough
            // to schedule a retry.
            for (int positionType : positionTypes) {
                if (canLoadPosition(positionType)) {
                    needRetry = true;
                }
            }

            if (needRetry) {
                scheduleRetry();
            } else {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryCount.set(0);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Counts this retry and pauses unless the limit is reached. With maxCacheCount 2, the first
     * call gives 1 and pauses for 30 s, the second gives 2 and gives up, resetting the counter to
     * 0.
     */
    private void scheduleRetry() {
        long _st = System.currentTimeMillis();
        try {
            int retries = retryCount.incrementAndGet();
            // Reaching the limit ends the cycle without a pause, so loading only starts again when
            // some caller invokes fetchConfig or loadAds.
            if (retries >= maxCacheCount) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryCount.set(0);
            } else {
                pauseLoading(RETRY_DELAY_MS);
                AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retries + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheCount);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isConfigReady() {
        long _st = System.currentTimeMillis();
        try {
            return configReady.get();
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the single shared instance created when the class is initialised.
     */
    public static AdPoolManager getInstance() {
        long _st = System.currentTimeMillis();
        try {
            return INSTANCE;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a load cycle. When the high-eCPM config is expired it is fetched first, and loadAds
     * runs in both the result and failure callbacks, so a failed fetch still loads with the pool
     * config already in place.
     */
    public void fetchConfig() {
        long _st = System.currentTimeMillis();
        try {
            if (checkHighEcpmConfig()) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                HighEcpmPositionManager.getInstance().fetchConfig(new ResultCallback() {
                    public void onResult(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcmpPositions) {
                        long _st = System.currentTimeMillis();
                        try {
                            loadAds();
                        } finally {
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1703748011716L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        long _st = System.currentTimeMillis();
                        try {
                            loadAds();
                        } finally {
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1703748011716L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long _st = System.currentTimeMillis();
                        try {
                            // Passes the raw result on to onResult, which calls loadAds and does
                            // nothing with the list.
                            onResult((List) result);
                        } finally {
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1703748011716L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } else {
                loadAds();
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Treats each pool config's positionIds as an exclusion list for its ad type: the position is
     * allowed unless its id is listed under the matching type.
     */
    public boolean isAllowedForPosition(String positionId, PositionConfigBean positionConfig) {
        long _st = System.currentTimeMillis();
        try {
            AdConfig3 config = AdPositionCache.getAdList();
            // A missing position config, ad list or pool list allows the position, so a missing
            // config never blocks a position.
            if (positionConfig == null || config == null || config.basePoolConfigList == null || config.basePoolConfigList.size() == 0) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // The full pool list is formatted into the log only in debug mode, so release builds
            // skip the string building.
            if (SdkFacade.isDebugMode()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (AdConfig3.PoolConfig poolConfig : config.basePoolConfigList) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(poolConfig.adType);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<String> ids = poolConfig.positionIds;
                    if (ids != null) {
                        for (String id : ids) {
                            sb.append(id);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLogger.debugChunked(TAG, sb.toString());
            }

            int positionType = positionConfig.getAdPositionType();
            // Only the first pool config whose adType equals the position type decides; later
            // entries of the same type are never looked at.
            for (AdConfig3.PoolConfig model : config.basePoolConfigList) {
                if (positionType == model.adType) {
                    if (model.positionIds == null || model.positionIds.isEmpty()) {
                        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }

                    // For example, with ids "a" and "b" under the matching type, position "b"
                    // gives false and position "c" gives true.
                    boolean allowed = !model.positionIds.contains(positionId);
                    AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);

                    return allowed;
                }
            }

            // No pool config for this type, so the position is allowed.
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the pool config from the high-eCPM bean's two lists and raises the retry limit to at
     * least each success type's minimum plus EXTRA_CACHE_COUNT.
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long _st = System.currentTimeMillis();
        try {
            if (config == null) {
                return;
            }
            // Replaces any config set earlier through applyConfig; a null bean returns before this
            // and keeps the old config.
            poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            updatePositionTypes(poolConfig);
            for (int positionType : positionTypes) {
                int required = getMinCacheCount(positionType) + EXTRA_CACHE_COUNT;
                // The limit only ever goes up: for example, minimums of 1 and 3 give 3 and 5, so
                // maxCacheCount goes from 2 to 5 and stays there even if a later config asks for
                // less.
                maxCacheCount = Math.max(maxCacheCount, required);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Installs a pool config directly; unlike applyHighEcpmConfig, it leaves maxCacheCount as it
     * is, and a null argument keeps the old config.
     */
    public void applyConfig(BottomAdPoolConfig config) {
        long _st = System.currentTimeMillis();
        try {
            if (config == null) {
                return;
            }
            poolConfig = config;
            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            updatePositionTypes(config);
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a run only when a config exists, no run is in progress and no retry is pending; each
     * blocked case logs a warning and returns without queuing anything.
     */
    public void loadAds() {
        long _st = System.currentTimeMillis();
        try {
            if (poolConfig == null) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (isConfigReady()) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (isPaused()) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(poolConfig);
            // With no success or error items configured, nothing is queued and configReady stays
            // false.
            if (!items.isEmpty()) {
                processItems(items);
            } else {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1703748011717L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
