/*
 * Runs a waterfall of ad loaders for one slot. canLoad checks whether the loader at the head of
 * the inherited queue can still be used. swapLoaders moves loaders between that queue and the
 * platform cache. showAd picks the loader to display and hands it off. All three work on state
 * inherited from AdLoadManager: the queue reached through peekLoader, insertLoader, discardLoader
 * and loaderList, and the cache written by cacheLoader. An expired head loader is replaced from
 * the pool, and the method then runs again on the replacement until a usable loader is found or
 * none is left.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdHandler extends AdLoadManager {
    public WaterfallAdHandler(SessionInfo2 sessionInfo) {
        super(sessionInfo);
        // The prefix joins the ad unit id, the session host and the slot type, and is put in front
        // of every AppLogger message this class writes.
        logPrefix = StringCipher.decode(new byte[]{}, new byte[]{}) + adUnitId + StringCipher.decode(new byte[]{}, new byte[]{}) + sessionInfo.getHost() + StringCipher.decode(new byte[]{}, new byte[]{}) + slotType + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader loader, AdLoader oldLoader) {
        // startTime feeds the same duration check that is repeated before each return in this
        // class.
        long startTime = System.currentTimeMillis();
        // A null oldLoader means there is nothing to retire, so only the new loader is handled.
        if (oldLoader != null) {
            // The old loader is detached from whichever slot currently owns it before it is
            // cached.
            if (AdLoadController.getOwnerSlot(oldLoader) != null) {
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                AdLoadController.getOwnerSlot(oldLoader).discardLoader(oldLoader);
            }
            // Loaders that came from the cache are not written back to it; only freshly loaded
            // ones are stored.
            if (!oldLoader.isFromCache()) {
                cacheLoader(adPlatform, oldLoader);
            }
        }
        // A fresh loader is discarded, cached and re-inserted, in that order. A loader that came
        // from the cache is left as it is.
        if (!loader.isFromCache()) {
            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            cacheLoader(adPlatform, loader);
            insertLoader(loader);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011703L) System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // Only the head of the queue is inspected, and an empty queue means nothing can be loaded.
        AdLoader loader = peekLoader();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703748011703L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Only cached, preloaded or high-priority loaders are checked for expiry. Any other head
        // loader is treated as loadable at once by the final branch.
        if (loader.isFromCache() || loader.isPreloaded() || loader.isHighPriority()) {
            // Two expiry checks must both pass: the loader's own flag and CachedLoader's check.
            if (!loader.isExpired() && !CachedLoader.isLoaderExpired(loader)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                // An expired head is replaced by a loader polled from the pool with the same
                // priority flag. If the pool has none, the method reports that it cannot load.
                AdLoader newLoader = pollLoader(loader.isHighPriority());
                if (newLoader == null) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1703748011703L)
                        System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + newLoader.getLoaderName(), isLoading);
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                // The expired loader is dropped and the replacement queued, then canLoad runs
                // again so the replacement goes through the same checks. For example, an expired
                // high-priority head is swapped for another high-priority loader, and that one is
                // tested in turn.
                discardLoader(loader);
                insertLoader(newLoader);
                boolean result = canLoad();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703748011703L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), isLoading);
        // primary is the loader to show. When the queue is empty, the first result of
        // selectTopTwoLoaders for this unit and slot is used instead, and usedFallback records
        // that.
        AdLoader primary = peekLoader();
        if (primary == null) {
            AdLoader[] loaders = AdLoaderSelector.selectTopTwoLoaders(adUnitId, adSlot, null, true, false);
            // selectTopTwoLoaders may return an empty array, which leaves primary null and leads
            // to the no-ad branch at the end.
            if (loaders.length > 0) {
                primary = loaders[0];
            }
            if (primary != null) {
                usedFallback = true;
                insertLoader(primary);
            } else {
                AppLogger.info(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        // secondary is the first element of loaderList, or null when the list is empty. It is the
        // candidate used when primary is expired or ranks lower.
        AdLoader secondary;
        if (loaderList.size() > 0) {
            secondary = loaderList.get(0);
        } else {
            secondary = null;
        }
        if (primary != null) {
            // Registering this handler as listener before any check lets callbacks from primary
            // reach this class.
            primary.setListener(this);
            AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), isLoading);
            boolean expiredAd = primary.isExpired();
            boolean sysExpiredAd = CachedLoader.isLoaderExpired(primary);
            // Expiry of either kind sends control through a replacement path that returns early.
            // errMsg records which check failed, and the loader's own flag takes precedence.
            if (expiredAd || sysExpiredAd) {
                String errMsg = expiredAd ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                AppLogger.infoWithFile(logTag, logPrefix + errMsg + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getLoaderName(), isLoading);
                if (secondary != null) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderName(), isLoading);
                } else {
                    discardLoader(primary);
                    // With no queued secondary, primary is discarded and the pool is searched
                    // using primary's priority. Getting primary itself back counts as no
                    // replacement.
                    secondary = findLoaderInPool(primary.isHighPriority(), true);
                    if (secondary == primary) secondary = null;
                    if (secondary != null)
                        AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderName(), isLoading);
                }
                // With a replacement, primary is removed, the replacement is queued and showAd
                // runs the whole flow again on it. Without one, the error is recorded on primary
                // and code 503 is dispatched.
                if (secondary != null) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeLoader(primary, false);
                    insertLoader(secondary);
                    showAd(activity, count);
                } else {
                    AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), isLoading);
                    primary.recordError(StringCipher.decode(new byte[]{}, new byte[]{}) + errMsg);
                    dispatchEvent(new PageInfo(503, errMsg));
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703748011703L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getLoaderName());
            // isLocal tells the lookups below whether primary is already ready in AdCache2.
            boolean isLocal = AdCache2.isReady(primary);
            AdLoader bestLoader;
            // cacheEnabled chooses between a single-loader lookup (findLoader) and a paired lookup
            // (findLoaders) that also yields a source loader.
            if (!cacheEnabled) {
                // Prefer the queued loader when it ranks higher than the current one
                if (compareLoaders(primary, secondary) < 0) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(secondary);
                    insertLoader(secondary);
                    primary = secondary;
                }
                // findLoader returns a loader to show instead of primary, or null to keep primary.
                // On a hit, primary leaves the queue; if it is fresh, it is cached and the slot's
                // ad data is persisted. The log records the eCPM of both loaders.
                bestLoader = findLoader(primary, isLocal);
                if (bestLoader != null) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(primary);
                    insertLoader(bestLoader);
                    if (!primary.isFromCache()) {
                        cacheLoader(adPlatform, primary);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no better loader, a primary that AdCache2 reports as valid is reported
                    // with result 1 and is then cached or marked taken. The dispatcher receives
                    // onAdFailed with -500, and the call ends without showing anything. Otherwise
                    // primary itself becomes bestLoader.
                    if (AdCache2.isValid(primary)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        usedFallback = false;
                        AdReportManager.reportResult(primary.getPositionConfig(), 1);
                        if (!primary.isFromCache()) {
                            cacheLoader(adPlatform, primary);
                            getAdSlot().persistAdData(adPlatform);
                        } else {
                            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            primary.markTaken();
                        }
                        if (eventDispatcher != null) {
                            eventDispatcher.onAdFailed(new PageInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1703748011703L)
                            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    bestLoader = primary;
                }
            } else {
                // findLoaders returns two entries: index 0 is the loader to show or null, and
                // index 1 is a source loader passed to loadAdWithFallback below.
                AdLoader[] adLoaderArray = findLoaders(primary, isLocal);
                bestLoader = adLoaderArray[0];
                AdLoader sourceLoader = adLoaderArray[1];
                if (bestLoader != null) {
                    // A cached primary is marked taken before it is replaced.
                    if (primary.isFromCache()) {
                        primary.markTaken();
                    }
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    discardLoader(primary);
                    insertLoader(bestLoader);
                    if (!primary.isFromCache()) {
                        cacheLoader(adPlatform, primary);
                        getAdSlot().persistAdData(adPlatform);
                    }
                    // A valid primary is still reported with result 1 even though another loader
                    // is shown in its place.
                    if (AdCache2.isValid(primary)) {
                        AdReportManager.reportResult(primary.getPositionConfig(), 1);
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + primary.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // This no-better-loader handling mirrors the cacheEnabled-off branch: a valid
                    // primary ends the call with onAdFailed -500, and otherwise primary is shown.
                    if (AdCache2.isValid(primary)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        usedFallback = false;
                        AdReportManager.reportResult(primary.getPositionConfig(), 1);
                        if (!primary.isFromCache()) {
                            cacheLoader(adPlatform, primary);
                            getAdSlot().persistAdData(adPlatform);
                        } else {
                            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            primary.markTaken();
                        }
                        if (eventDispatcher != null) {
                            eventDispatcher.onAdFailed(new PageInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1703748011703L)
                            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    AppLogger.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    bestLoader = primary;
                }
                // When the chosen loader is not below the slot's bid eCPM limit,
                // loadAdWithFallback receives the chosen, the original and the source loader.
                if (adSlot != null && !adSlot.isBelowBidEcpmLimit(null, bestLoader)) {
                    AdLoadHelper.loadAdWithFallback(bestLoader, primary, sourceLoader);
                }
            }
            // This final gate applies to both branches. A loader not below the bid eCPM limit is
            // wrapped by AdRequestHelper, given this handler as listener and shown. Otherwise,
            // including when adSlot is null, reportError is called with it.
            if (adSlot != null && !adSlot.isBelowBidEcpmLimit(null, bestLoader)) {
                AdLoader testLoader = AdRequestHelper.createLoader(bestLoader, context, getAdSlot(), statsReporter, slotId, eventDispatcher);
                testLoader.setListener(this);
                testLoader.show(activity, count);
            } else {
                reportError(bestLoader);
            }
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), isLoading);
            // usedFallback is cleared because no loader, fallback or queued, is being shown.
            usedFallback = false;
            int code;
            String msg;
            // With no loader at all, code 509 is dispatched when the slot entry for slotId has
            // expired, and 500 otherwise.
            if (getAdSlot().isEntryExpired(slotId)) {
                code = 509;
                msg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                msg = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new PageInfo(code, msg));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011703L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
