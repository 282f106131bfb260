/*
 * Keeps a process-wide cache of preloaded AdLoader objects keyed by URL value, with at most five
 * loads in flight and the rest queued. preload checks the cache, the in-flight set and the load
 * limit, in that order, then starts an AdLoadController whose listener does the bookkeeping when
 * the load ends. On success, the listener stores the loader and its timestamp. On success or
 * failure, it clears the in-flight entry, starts one queued request and may refresh expired
 * entries. Callers read entries with getCachedLoader or take them with takeLoader; expiry is
 * judged against the load time at each check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager2 {

    // Maximum number of preloads running at the same time; further requests are queued
    private static final int MAX_LOADING_COUNT = 5;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdPreloadManager2 instance;
    /**
     * Tag used by the logging in preload and refreshExpired.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so setExpireMinutes changes the lifetime for every entry, including ones already
     * cached.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at zero, so the first refreshExpired call always passes its time check.
     */
    private volatile long lastRefreshTime;
    /**
     * Key is UrlHolder.getUrlValue(); written only from onAdLoaded and cleared by takeLoader or
     * removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaderCache = new ConcurrentHashMap<>();
    /**
     * Load timestamp per key; takeLoader and removeLoader leave it in place, and the next
     * successful load overwrites it.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * In-flight requests; guarded by lock for iteration and mutation because HashSet itself is not
     * thread-safe.
     */
    private volatile Set<UrlHolder> loadingSet = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Unbounded and thread-safe; it accepts duplicate URLs, which preload filters out when they
     * are dequeued.
     */
    private Queue<UrlHolder> pendingQueue = new LinkedBlockingQueue<>();

    private AdPreloadManager2() {}

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AdPreloadManager2 getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdPreloadManager2.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager2();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748011534L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AdPreloadManager2 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches on URL value rather than holder identity, so a different UrlHolder for the same URL
     * still counts as loading; an empty set returns false.
     */
    private boolean isLoading(UrlHolder holder) {
        long start = System.currentTimeMillis();
        // The read lock lets several checks run at once but blocks addLoading and removeLoading
        // while iterating.
        lock.readLock().lock();
        try {
            Iterator<UrlHolder> it = loadingSet.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!it.next().getUrlValue().equals(holder.getUrlValue()));
            return true;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor through which the anonymous listener in preload reaches this private method.
     */
    public static void accessRemoveLoading(AdPreloadManager2 manager, String key) {
        long start = System.currentTimeMillis();
        manager.removeLoading(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A key with no recorded time counts as expired. Example: with the default 2,700,000 ms and a
     * load at time T, the entry is still valid at T+2,699,999 and expired at T+2,700,000, because
     * the test is >=.
     */
    private boolean isExpired(String key) {
        long start = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean expired = loadTime == null || System.currentTimeMillis() - loadTime.longValue() >= expireMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Starts at most one queued request per finished load, keeping in-flight loads near the limit.
     */
    private void loadNextPending() {
        long start = System.currentTimeMillis();
        Activity activity = SdkFacade.getTopActivity();
        // With no top activity, nothing is polled, so the request stays queued for a later
        // completion.
        if (activity != null) {
            UrlHolder holder = pendingQueue.poll();
            // A polled holder with an empty URL is dropped rather than requeued.
            if (holder != null && !TextUtils.isEmpty(holder.getUrlValue())) {
                preload(activity, holder);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the live map, not a copy, so the listener's put lands in the real cache.
     */
    public static ConcurrentMap accessLoadTimes(AdPreloadManager2 manager) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, Long> times = manager.loadTimes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return times;
    }

    private void addLoading(UrlHolder holder) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingSet.add(holder);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ConcurrentMap accessLoaderCache(AdPreloadManager2 manager) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> cache = manager.loaderCache;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    public static void accessRefreshExpired(AdPreloadManager2 manager) {
        long start = System.currentTimeMillis();
        manager.refreshExpired();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueuePending(UrlHolder holder) {
        long start = System.currentTimeMillis();
        pendingQueue.add(holder);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every in-flight holder with this URL value, not just one.
     */
    private void removeLoading(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, so the set is not changed while
            // it is being iterated, which would throw ConcurrentModificationException.
            ArrayList list = new ArrayList();
            Iterator<UrlHolder> it = loadingSet.iterator();
            while (it.hasNext()) {
                UrlHolder holder = it.next();
                if (holder.getUrlValue().equals(key)) {
                    list.add(holder);
                }
            }
            loadingSet.removeAll(list);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Reloads missing or expired cache entries once nothing is loading or queued
    private void refreshExpired() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Runs at most once per expiry period, and only when no load is in flight or queued.
        // Example: with a 45-minute period, a completion 30 minutes after the last refresh skips
        // it.
        if (now - lastRefreshTime >= expireMillis && loadingSet.size() == 0 && pendingQueue.size() == 0) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastRefreshTime = now;
            for (String key : loaderCache.keySet()) {
                // Skips fresh entries; the re-read below also skips keys whose loader is null, so
                // only expired but present loaders are reloaded.
                if (loaderCache.get(key) != null && !isExpired(key)) {
                    continue;
                }
                Activity activity = SdkFacade.getTopActivity();
                if (activity != null) {
                    AdLoader loader = loaderCache.get(key);
                    if (loader != null) {
                        // preload sees the entry as expired and reloads it, queueing any loads
                        // beyond the limit of five.
                        preload(activity, loader.getUrlHolder());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessLoadNextPending(AdPreloadManager2 manager) {
        long start = System.currentTimeMillis();
        manager.loadNextPending();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads with the ready flag set to false.
     */
    public void preload(Activity activity, UrlHolder holder) {
        long start = System.currentTimeMillis();
        preload(activity, holder, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An expired loader is not returned but stays in the map until it is replaced or removed.
     */
    public AdLoader getCachedLoader(String key) {
        long start = System.currentTimeMillis();
        AdLoader loader = loaderCache.get(key);
        if (loader != null && !isExpired(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty list is a no-op; each key is wrapped in a new UrlHolder and passes through
     * the same cache and limit checks.
     */
    public void preloadAll(Activity activity, List<String> keys) {
        long start = System.currentTimeMillis();
        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                preload(activity, new UrlHolder(key));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares by identity, so a caller holding an older loader cannot evict a newer one stored
     * under the same key.
     */
    public void removeLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (loaderCache.get(key) == adLoader) {
            loaderCache.remove(key);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a loader only if it is present and unexpired, and removes it so that no two callers
     * get the same one; null keys return null.
     */
    public AdLoader takeLoader(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getCachedLoader(key) != null) {
            AdLoader loader = loaderCache.remove(key);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void preload(Activity activity, UrlHolder holder, boolean ready) {
        long start = System.currentTimeMillis();
        // Every path needs an activity with an application context; otherwise the request is only
        // logged as a warning and is neither queued nor started.
        if (activity != null && activity.getApplicationContext() != null) {
            String key = holder.getUrlValue();
            // A fresh cached loader ends the call, so repeat preloads of a cached URL cost only a
            // map lookup.
            if (loaderCache.get(key) != null && !isExpired(key)) {
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748011534L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A second request for a URL already in flight is dropped, not queued; the listener of
            // the running load handles the result.
            if (isLoading(holder)) {
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748011534L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Example: with five URLs in flight, a sixth request is queued and is tried again by
            // loadNextPending when one of the five finishes.
            if (loadingSet.size() >= MAX_LOADING_COUNT) {
                enqueuePending(holder);
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748011534L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdSlotState state = new AdSlotState();
            // The new slot state is marked expired and carries the caller's ready flag into the
            // controller.
            state.setExpired(true);
            state.setReady(ready);
            AdLoadController controller = new AdLoadController(activity, holder, state);
            // The listener is registered before initialize so that no completion callback can be
            // missed.
            controller.startLoading(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long loadStart = System.currentTimeMillis();
                    // A completed load can still yield no loader; then nothing is cached, but the
                    // in-flight entry is still cleared.
                    AdLoader loader = controller.getAvailableLoader();
                    if (loader != null) {
                        AdPreloadManager2.accessLoaderCache(AdPreloadManager2.this).put(key, loader);
                        // The timestamp is taken at completion, so the expiry period counts from
                        // when the ad finished loading, not when it was requested.
                        AdPreloadManager2.accessLoadTimes(AdPreloadManager2.this).put(key, System.currentTimeMillis());
                        AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    }
                    // Clearing the in-flight entry first frees a slot under the limit and lets the
                    // URL be requested again before the next queued item is started.
                    AdPreloadManager2.accessRemoveLoading(AdPreloadManager2.this, key);
                    AdPreloadManager2.accessLoadNextPending(AdPreloadManager2.this);
                    AdPreloadManager2.accessRefreshExpired(AdPreloadManager2.this);
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1703748011533L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    long failStart = System.currentTimeMillis();
                    AdPreloadManager2.accessRemoveLoading(AdPreloadManager2.this, key);
                    AdPreloadManager2.accessLoadNextPending(AdPreloadManager2.this);
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    // Refreshing last means the idle test in refreshExpired sees the slot and
                    // queue state after this load has been cleaned up.
                    AdPreloadManager2.accessRefreshExpired(AdPreloadManager2.this);
                    long elapsed = System.currentTimeMillis() - failStart;
                    if (elapsed > 1703748011533L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Marked as loading before initialize, so a callback that follows initialize removes
            // an entry that already exists instead of leaving a stale one.
            addLoading(holder);
            controller.initialize();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes effect at the next expiry check. Example: changing 45 to 10 minutes makes an entry
     * loaded 20 minutes ago expired at once.
     */
    public void setExpireMinutes(int minutes) {
        long start = System.currentTimeMillis();
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
