/*
 * Runs one ad slot as a chain of ad loaders: it tracks the first, last and current loader, listens
 * to their load callbacks, and picks, swaps or caches loaders when asked whether it can load or to
 * show. A chain is built with create, which calls attachLoader so this object becomes the loader's
 * listener. Load callbacks go through dispatchLoad, which sets usedFallback and posts the success
 * or failure notice to the main thread. That flag then gates both showAd and takeLoader, so
 * neither hands out a loader until a load has succeeded. Each method times itself with the same
 * startTime and elapsed pattern.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链式加载器 - 管理多个 ad loader 的链式加载、缓存与展示。
 */
public class AdChainLoader extends BaseAdSlot {

    /**
     * Builds logPrefix once, from decoded text around adUnitId, the context host, slotId and the
     * mode text. Every log line in this class starts with it, so changing it changes all log
     * output of this chain.
     */
    public AdChainLoader(SessionInfo2 context) {
        super(context);
        String defaultMode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // DebugConfig.isTestMode() picks the test-mode text; otherwise the default decoded text is
        // used.
        String mode = DebugConfig.isTestMode()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultMode;
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This override contains only the timing check, so no field of the chain changes when the base
     * class asks for a reset.
     */
    @Override
    public void resetState() {
        // Timing pattern used by every method: elapsed is measured from startTime and printed only
        // when it is larger than the constant.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like resetState, this start hook contains only the timing check.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 创建链式加载器 */
    public static AdChainLoader create(SessionInfo2 context,
                                       com.yao.guang.adcore.ad.loader.AdLoader loader) {
        // The loader passed in becomes both the first and the last loader of the new chain. It
        // also reports to this chain unless its listener is already an AdChainLoader.
        long startTime = System.currentTimeMillis();
        AdChainLoader chainLoader = new AdChainLoader(context);
        chainLoader.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainLoader;
    }

    /** 挂载 loader 到链 */
    private void attachLoader(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        // loader must be non-null, because getListener is called on it straight away.
        long startTime = System.currentTimeMillis();
        firstLoader = loader;
        lastLoader = loader;
        // The chain takes the loader over only when the loader has no listener or its listener is
        // not an AdChainLoader. A loader already owned by another chain keeps that listener,
        // although this chain still points at it.
        if (loader.getListener() == null || !(loader.getListener() instanceof AdChainLoader)) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            // firstLoader and lastLoader are assigned again after discardLoader, so the chain ends
            // up pointing at this loader whatever discardLoader changed.
            firstLoader = loader;
            lastLoader = loader;
            loader.setListener(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器加载完成处理
     */
    private void dispatchLoad(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        // Shared handler for onLoaderAdded and onLoaderLoaded. An empty chain ignores the result;
        // otherwise the loader's loadSucceeded flag decides which notice is posted.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Success sets usedFallback to true, which is what later lets showAd and takeLoader serve
        // a loader. Both notices are posted to the main thread, so listeners are called there and
        // not on the loader's thread.
        if (loader.loadSucceeded) {
            usedFallback = true;
            com.yao.guang.adcore.ad.loader.AdLoader currentLoader = peekLoader();
            // When the chain has no current loader, scoreInfo falls back to an empty string, so
            // the log call below still runs.
            String scoreInfo = currentLoader != null
                    ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    : "";
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), isLoading);
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreInfo, isLoading);
            MainThreadPoster.postMain(() -> notifyAdLoaded());
        } else {
            // Failure clears usedFallback, so a following showAd reports code -500 until a later
            // load succeeds.
            usedFallback = false;
            MainThreadPoster.postMain(() -> notifyAdFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通知广告加载失败 */
    private void notifyAdFailed() {
        // Does nothing when no eventDispatcher is set. Otherwise it passes a fixed decoded message
        // to onAdFailed.
        long startTime = System.currentTimeMillis();
        if (eventDispatcher != null) {
            eventDispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通知广告加载成功 */
    private void notifyAdLoaded() {
        // Logs first, then calls onAdLoaded only when an eventDispatcher is set.
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        if (eventDispatcher != null) {
            eventDispatcher.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 重新加载当前 loader */
    private void reloadCurrent() {
        // Sends firstLoader back through onLoaderAdded. That method ignores null, and otherwise
        // dispatchLoad fires the load notice again.
        long startTime = System.currentTimeMillis();
        onLoaderAdded(firstLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可以加载新广告
     */
    @Override
    public boolean canLoad() {
        // Returns false for an empty chain and true for a usable current loader. A current loader
        // counts as unusable only when it comes from the cache, was preloaded or is high priority,
        // and is also bidding or expired. Any other loader passes, even an expired one.
        long startTime = System.currentTimeMillis();
        com.yao.guang.adcore.ad.loader.AdLoader currentLoader = peekLoader();
        if (currentLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ((currentLoader.isFromCache() || currentLoader.isPreloaded() || currentLoader.isHighPriority())
                && (currentLoader.isBidding() || CachedLoader.isLoaderExpired(currentLoader))) {
            // The pool is searched with the current loader's priority. A hit replaces the current
            // loader, and the method calls itself to check the replacement under the same rule.
            // Example: an expired cached loader is swapped for a fresh pooled one, the second call
            // finds it not expired and returns true.
            com.yao.guang.adcore.ad.loader.AdLoader pooledLoader = pollLoader(currentLoader.isHighPriority());
            if (pooledLoader != null) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getPositionId(), isLoading);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(currentLoader);
                insertLoader(pooledLoader);
                boolean result = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // No pooled replacement was found, so the unusable current loader stays in place and
            // the answer is false.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, int level) {
        // Nothing is shown unless a load has succeeded (usedFallback). Without it the else branch
        // sends code -500 through dispatchEvent.
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        if (usedFallback) {
            com.yao.guang.adcore.ad.loader.AdLoader currentLoader = peekLoader();
            // With no current loader, code 506 goes to eventDispatcher.onError when the ad slot
            // exists and is running and a dispatcher is set. Otherwise code 509 goes through
            // dispatchEvent.
            if (currentLoader == null) {
                if (getAdSlot() != null && getAdSlot().isRunning() && eventDispatcher != null) {
                    eventDispatcher.onError(new PageInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                dispatchEvent(new PageInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The current loader is made to report back to this chain before anything is decided
            // about it.
            currentLoader.setListener(this);
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            boolean isBidding = currentLoader.isBidding();
            boolean isExpired = CachedLoader.isLoaderExpired(currentLoader);
            // A bidding or expired loader is never shown. reason records which case applied, and
            // bidding wins when both are true.
            if (isBidding || isExpired) {
                String reason = isBidding
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.infoWithFile(logTag, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), isLoading);
                discardLoader(currentLoader);
                // A pool hit that is the same loader just discarded is treated as no hit.
                // Otherwise the method would call itself again on the same loader.
                com.yao.guang.adcore.ad.loader.AdLoader pooledLoader = findLoaderInPool(currentLoader.isHighPriority(), true);
                if (pooledLoader == currentLoader) {
                    pooledLoader = null;
                }
                if (pooledLoader != null) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getPositionId(), isLoading);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The pooled loader replaces the current one, and showAd calls itself so the
                    // whole check runs again on the replacement.
                    removeLoader(currentLoader, false);
                    insertLoader(pooledLoader);
                    showAd(activity, level);
                } else {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    // With a running ad slot and a dispatcher set, the failure goes out as code
                    // 506. Otherwise the loader records the reason and code 503 goes through
                    // dispatchEvent with that reason.
                    if (getAdSlot() != null && getAdSlot().isRunning() && eventDispatcher != null) {
                        int errorCode = 506;
                        currentLoader.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        eventDispatcher.onError(new PageInfo(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011704L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                    currentLoader.recordError(errorMessage);
                    dispatchEvent(new PageInfo(503, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
            // hasCache tells findLoader or findLoaders whether the current loader already has a
            // ready cached ad, and they use it to pick a different loader.
            boolean hasCache = AdCache2.isReady(currentLoader);
            com.yao.guang.adcore.ad.loader.AdLoader nextLoader;
            // Without cacheEnabled, only one alternative is looked for. If one is found it
            // replaces the current loader, and a current loader that did not come from the cache
            // is stored under adPlatform and persisted so it can be used later.
            if (!cacheEnabled) {
                nextLoader = findLoader(currentLoader, hasCache);
                if (nextLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(currentLoader);
                    insertLoader(nextLoader);
                    if (!currentLoader.isFromCache()) {
                        cacheLoader(adPlatform, currentLoader);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no alternative and a current loader that AdCache2 still considers
                    // valid, the current loader is not shown. A cached one is marked as taken,
                    // result 1 is reported, usedFallback is cleared and code -500 goes to the
                    // dispatcher.
                    if (AdCache2.isValid(currentLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader.isFromCache()) {
                            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.markTaken();
                        }
                        AdReportManager.reportResult(currentLoader.getPositionConfig(), 1);
                        usedFallback = false;
                        if (eventDispatcher != null) {
                            eventDispatcher.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011704L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No alternative and no valid cache entry, so the current loader itself is
                    // shown.
                    nextLoader = currentLoader;
                }
            } else {
                // With cacheEnabled, findLoaders returns a pair: index 0 is the loader to show and
                // index 1 is a target passed on to AdLoadHelper.loadAdWithFallback.
                com.yao.guang.adcore.ad.loader.AdLoader[] loaderPair = findLoaders(currentLoader, hasCache);
                nextLoader = loaderPair[0];
                com.yao.guang.adcore.ad.loader.AdLoader targetLoader = loaderPair[1];
                if (nextLoader != null) {
                    // In this branch a cached current loader is marked as taken before being
                    // swapped out, and result 1 is reported when its cache entry is still valid.
                    if (currentLoader.isFromCache()) {
                        currentLoader.markTaken();
                    }
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(currentLoader);
                    insertLoader(nextLoader);
                    if (!currentLoader.isFromCache()) {
                        cacheLoader(adPlatform, currentLoader);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    if (AdCache2.isValid(currentLoader)) {
                        AdReportManager.reportResult(currentLoader.getPositionConfig(), 1);
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCache2.isValid(currentLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader.isFromCache()) {
                            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.markTaken();
                        }
                        AdReportManager.reportResult(currentLoader.getPositionConfig(), 1);
                        usedFallback = false;
                        if (eventDispatcher != null) {
                            eventDispatcher.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011704L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader = currentLoader;
                }
                // The extra fallback load starts only when an adSlot exists and nextLoader is not
                // below its bid eCPM limit.
                if (adSlot != null && !adSlot.isBelowBidEcpmLimit(null, nextLoader)) {
                    AdLoadHelper.loadAdWithFallback(nextLoader, currentLoader, targetLoader);
                }
            }
            // The loader that is shown is a new one built from nextLoader by AdRequestHelper, not
            // nextLoader itself, and it reports back to this chain. A missing adSlot, or a loader
            // below the eCPM limit, goes to reportError instead.
            if (adSlot != null && !adSlot.isBelowBidEcpmLimit(null, nextLoader)) {
                com.yao.guang.adcore.ad.loader.AdLoader freshLoader = AdRequestHelper.createLoader(nextLoader, context, getAdSlot(), statsReporter, slotId, eventDispatcher);
                freshLoader.setListener(this);
                freshLoader.show(activity, level);
            } else {
                reportError(nextLoader);
            }
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            dispatchEvent(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public com.yao.guang.adcore.ad.loader.AdLoader takeLoader(boolean usePool) {
        // Returns null unless a load has succeeded. When firstLoader is set, its ready loader is
        // returned as given, which may itself be null.
        long startTime = System.currentTimeMillis();
        if (usedFallback) {
            if (firstLoader != null) {
                com.yao.guang.adcore.ad.loader.AdLoader loader = firstLoader.getReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            // With an empty chain and usePool false, the pool is not consulted at all.
            if (!usePool) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Only a normal-priority loader is taken from the pool. The method then returns
            // whatever peekLoader gives after the insert, not the pooled object directly.
            com.yao.guang.adcore.ad.loader.AdLoader pooledLoader = pollLoader(false);
            if (pooledLoader != null) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getPositionId(), isLoading);
                insertLoader(pooledLoader);
                com.yao.guang.adcore.ad.loader.AdLoader loader = peekLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** 广告路径加入回调 */
    @Override
    public void onLoaderAdded(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        // A null loader is ignored. Any other loader is logged and handed to dispatchLoad, which
        // also serves reloadCurrent.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFillComplete() {
        // An empty chain ignores fill completion. Otherwise reloadCurrent is scheduled through
        // MainThreadPoster, so the load notice for firstLoader is sent out again.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
        MainThreadPoster.postMainMaybeDirect(() -> reloadCurrent(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
