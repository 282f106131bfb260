package com.yao.guang.adcore.ad.cacheNoty;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager2;

/**
 * Watches the ad pools for high-priced ads that were loaded but not shown (switched on by the global
 * config's highPriceUnshowRecycleStatus, see CacheMonitorController): every minute AdCacheManager2 scans
 * the pools and takes such ads out of them.
 */
public class AdCacheMonitor {
    private static final long SCAN_PERIOD_MS = 60_000L;

    private AdCacheManager2 scanner;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> task;

    /** Prepares the scan: the found ads are logged per position type. */
    public void prepare() {
        scanner = new AdCacheManager2(AdCacheManager2::logCache);
    }

    /** Starts the scan every minute on a worker thread. */
    public void start() {
        if (scanner == null || task != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        final AdCacheManager2 current = scanner;
        task = executor.scheduleWithFixedDelay(current::refreshCache, SCAN_PERIOD_MS, SCAN_PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    /** Stops the scan. */
    public void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /** Drops the scanner. */
    public void release() {
        scanner = null;
    }
}
