/*
 * Decides whether a chain of ad loaders can show an ad, and shows one. showAd hands itself to the
 * static displayAd. displayAd takes the cached loader, or falls back to AdLoaderSelector when
 * there is none. It swaps out expired loaders for the best-priced candidate or a pooled loader,
 * then either shows a loader built by AdRequestHelper or reports an error through eventDispatcher.
 * When no loader exists at all, both displayAd and canLoad defer to parentSlot if one is set. The
 * work runs on state inherited from AdChainLoader2, such as loaderList, usedFallback, logBuffer
 * and cacheEnabled.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Adds the selection and show policy on top of AdChainLoader2; the chain object itself is the
 * listener for every loader it shows.
 */
public class AdCascadeController extends AdChainLoader2 {

    /**
     * adUnitId and slotType are inherited fields, read only after super(sessionInfo) has run; the
     * host is taken straight from sessionInfo.
     */
    public AdCascadeController(SessionInfo2 sessionInfo) {
        super(sessionInfo);

        // 组装日志前缀
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})
                + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionInfo.getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + slotType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The highest getPrice wins, price ties go to the higher getSubPriority, and full ties on both
     * go to the larger getLoadTime. Because every comparison is strict, an exact tie on all three
     * keeps the earlier element. An empty list returns null. Example: prices 5, 8, 8 with
     * sub-priorities 1, 2, 3 pick the second (8 beats 5), then the third (same price, 3 beats 2).
     */
    private static AdLoader pickBestLoader(List<AdLoader> candidates) {
        long ms = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader loader : candidates) {
            if (best == null) {
                best = loader;
                continue;
            }
            if (best.getPrice() == loader.getPrice()) {
                if (best.getSubPriority() == loader.getSubPriority()) {
                    if (best.getLoadTime() < loader.getLoadTime()) {
                        best = loader;
                    }
                } else if (best.getSubPriority() < loader.getSubPriority()) {
                    best = loader;
                }
            } else if (best.getPrice() < loader.getPrice()) {
                best = loader;
            }
        }
        long ms1 = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed this constant; the same check
        // closes every exit of the methods below.
        if (ms1 - ms > 1703748011707L) {
            System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 展示广告：优先使用缓存中的加载器，过期时换用其他加载器；
     * 无可用加载器时交给上级广告位，否则回调错误。
     */
    public static void displayAd(AdChainLoader2 chain, Activity activity, int type) {
        // Start time for the elapsed-time check done before each return.
        long ms = System.currentTimeMillis();
        AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = chain.pollCachedLoader(true);
        // The best candidate is chosen from loaderList before any swap happens. It is only used as
        // the replacement when the cached loader turns out to be expired, and it is null when the
        // list is empty.
        AdLoader loader1 = pickBestLoader(chain.loaderList);
        // Ad data is persisted only when the chain holds at least one loader.
        if (chain.loaderList.size() > 0) {
            chain.getAdSlot().persistAdData(chain.adPlatform);
        }
        if (loader == null) {
            // Only the first of the returned loaders is used; an empty array leaves loader null.
            AdLoader[] loaders = AdLoaderSelector.selectTopTwoLoaders(chain.adUnitId, chain.adSlot, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                // Marks that this show came from the fallback selection and puts the loader into
                // the chain so the steps below treat it like a cached one.
                chain.usedFallback = true;
                chain.insertLoader(loader);
            } else {
                // Nothing was found, so loader stays null and control falls to the parentSlot or
                // error branch further down.
                AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        if (loader != null) {
            // The chain registers itself first so the loader's callbacks reach it on every path
            // that follows.
            loader.setListener(chain);
            AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean expired = loader.isExpired();
            boolean expiredCheck = CachedLoader.isLoaderExpired(loader);
            // Two separate expiry checks; when both fire, the loader's own isExpired decides which
            // reason is logged and reported.
            if (expired || expiredCheck) {
                String reason;
                if (expired) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLogger.info(chain.logTag, chain.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                // The picked candidate is taken out of loaderList so a later selection cannot
                // return it again.
                if (loader1 != null) {
                    chain.loaderList.remove(loader1);
                    AppLogger.infoWithFile(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName(), chain.isLoading);
                } else {
                    // With no candidate, the expired loader is discarded and the pool is searched.
                    // Getting the same expired loader back counts as finding nothing.
                    chain.discardLoader(loader);
                    AdLoader loader2 = chain.findLoaderInPool(loader.isLoading(), true);
                    if (loader2 == loader) {
                        loader1 = null;
                    } else {
                        loader1 = loader2;
                    }
                    if (loader1 != null) {
                        AppLogger.infoWithFile(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName(), chain.isLoading);
                    }

                }

                // The expired loader is swapped for the replacement. showAd then runs displayAd
                // again from the top, so the new chain state is judged afresh.
                if (loader1 != null) {
                    AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName());
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeLoader(loader, false);
                    chain.insertLoader(loader1);
                    chain.showAd(activity, type);
                } else {
                    // No replacement: the loader's error message is built from the expiry reason,
                    // and listeners get code 503 with that reason. Nothing is shown.
                    AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    AdListener4 listener = chain.eventDispatcher;
                    if (listener != null) {
                        listener.reportError(new PageInfo( 503, reason));
                    }
                }

                long ms1 = System.currentTimeMillis();
                if (ms1 - ms > 1703748011707L) {
                    System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            // Readiness is worked out once and passed to whichever lookup runs next.
            boolean ready = AdCache2.isReady(loader);
            AdLoader loader2 = null;
            // Without cacheEnabled, a single alternative is looked up. With it, findLoaders must
            // return at least two elements: index 0 is the replacement and index 1 an extra loader
            // used for the fallback load.
            if (!chain.cacheEnabled) {
                loader2 = chain.findLoader(loader, ready);
                if (loader2 != null) {
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.discardLoader(loader);
                    chain.insertLoader(loader2);
                    // A non-reusable loader that was swapped out is returned to the platform cache
                    // and the slot data saved, instead of being thrown away.
                    if (!loader.isReusable()) {
                        chain.cacheLoader(chain.adPlatform, loader);
                        chain.getAdSlot().persistAdData(chain.adPlatform);
                    }
                    AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No alternative was found and the current loader is valid. The result is
                    // reported with 1, the loader is cached or released depending on isReusable,
                    // usedFallback is cleared, and -500 is reported with no show.
                    if (AdCache2.isValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdReportManager.reportResult(loader.getPositionConfig(), 1);
                        if (!loader.isReusable()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.discardLoader(loader);
                            chain.cacheLoader(chain.adPlatform, loader);
                            chain.getAdSlot().persistAdData(chain.adPlatform);
                        } else {
                            AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        chain.usedFallback = false;
                        AdListener4 listener2 = chain.eventDispatcher;
                        if (listener2 != null) {
                            listener2.reportError(new PageInfo( -500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long ms1 = System.currentTimeMillis();
                        if (ms1 - ms > 1703748011707L) {
                            System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the current loader itself goes on to be shown.
                    loader2 = loader;
                }
            } else {
                AdLoader[] loaders1 = chain.findLoaders(loader, ready);
                loader2 = loaders1[0];
                AdLoader loader3 = loaders1[1];
                if (loader2 != null) {
                    // Reusable loaders are released before discard, while non-reusable ones are
                    // cached just below, so isReusable alone decides between the two.
                    if (loader.isReusable()) {
                        loader.release();
                    }
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.discardLoader(loader);
                    chain.insertLoader(loader2);
                    if (!loader.isReusable()) {
                        chain.cacheLoader(chain.adPlatform, loader);
                        chain.getAdSlot().persistAdData(chain.adPlatform);
                    }
                    // The result is reported only when the swapped-out loader is still valid.
                    if (AdCache2.isValid(loader)) {
                        AdReportManager.reportResult(loader.getPositionConfig(), 1);
                    }
                    AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCache2.isValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdReportManager.reportResult(loader.getPositionConfig(), 1);
                        if (!loader.isReusable()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.discardLoader(loader);
                            chain.cacheLoader(chain.adPlatform, loader);
                            chain.getAdSlot().persistAdData(chain.adPlatform);
                        } else {
                            AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        chain.usedFallback = false;
                        AdListener4 listener2 = chain.eventDispatcher;
                        if (listener2 != null) {
                            listener2.reportError(new PageInfo( -500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long ms1 = System.currentTimeMillis();
                        if (ms1 - ms > 1703748011707L) {
                            System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    AppLogger.debugChunked(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader2 = loader;
                }
                // The fallback load runs only when a slot exists and the chosen loader's eCPM is
                // not below the bid limit; loader3 may be null.
                if (chain.getAdSlot() != null && !chain.getAdSlot().isBelowBidEcpmLimit(null, loader2)) {
                    AdLoadHelper.loadAdWithFallback(loader2, loader, loader3);
                }
            }


            // The same slot and eCPM check gates showing. A fresh loader is built from loader2
            // with the chain's context, slot, stats reporter, slot id and dispatcher. If the slot
            // is null or the bid is too low, reportError(loader2) runs instead.
            if (chain.getAdSlot() != null && !chain.getAdSlot().isBelowBidEcpmLimit(null, loader2)) {
                AdLoader newLoader = AdRequestHelper.createLoader(loader2, chain.context, chain.getAdSlot(), chain.statsReporter, chain.slotId, chain.eventDispatcher);
                newLoader.setListener(chain);
                newLoader.show(activity, type);
            } else {
                chain.reportError(loader2);
            }

        } else if (chain.parentSlot != null) {
            AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.parentSlot.showAd(activity, type);
        } else {
            AppLogger.info(chain.logTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Last resort: usedFallback is cleared. The code is 509 when the slot entry for slotId
            // has expired and 500 otherwise, and it is reported only if a dispatcher is set.
            // getAdSlot() is called here without a null check.
            chain.usedFallback = false;
            int errorCode = 0;
            String errorMessage = "";
            if (chain.getAdSlot().isEntryExpired(chain.slotId)) {
                errorCode = 509;
                errorMessage =StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else{
                errorCode = 500;
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdListener4 listener2 = chain.eventDispatcher;
            if (listener2 != null ) {
                listener2.reportError(new PageInfo( errorCode,errorMessage));
            }

        }

        long ms1 = System.currentTimeMillis();
        if (ms1 - ms > 1703748011707L) {
            System.out.println(
                    (ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    @Override
    public boolean canLoad() {
        long ms = System.currentTimeMillis();

        // Uses the same cached-loader lookup as displayAd, so both agree on which loader is
        // current.
        AdLoader loader = pollCachedLoader(true);

        if (loader != null) {
            // A non-reusable loader that is neither canceled nor loading is reported as loadable
            // at once.
            if (!loader.isReusable() && !loader.isCanceled() && !loader.isLoading()) {
                long ms1 = System.currentTimeMillis();
                if (ms1 - ms > 1703748011707L) {
                    System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // An expired loader is swapped for one from pollLoader and canLoad recurses on the new
            // state. Recursion stops when pollLoader returns null (false) or a loader passes a
            // check. Example: an expired, loading loader with nothing in the pool gives false.
            if (loader.isExpired() || CachedLoader.isLoaderExpired(loader)) {
                //过期了就拿新的
                AdLoader newLoader = pollLoader(loader.isLoading());
                if (newLoader != null) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), isLoading);

                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    insertLoader(newLoader);
                    boolean result = canLoad();
                    long ms1 = System.currentTimeMillis();
                    if (ms1 - ms > 1703748011707L) {
                        System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long ms1 = System.currentTimeMillis();
                if (ms1 - ms > 1703748011707L) {
                    System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long ms1 = System.currentTimeMillis();
            if (ms1 - ms > 1703748011707L) {
                System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // An unexpired loader counts as loadable even when it is reusable, canceled or
            // loading.
            return true;
        }

        // With no cached loader, the answer is the parent slot's; with no parent either, it is
        // false.
        if (parentSlot != null) {
            boolean result = parentSlot.canLoad();
            long ms1 = System.currentTimeMillis();
            if (ms1 - ms > 1703748011707L) {
                System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long ms1 = System.currentTimeMillis();
        if (ms1 - ms > 1703748011707L) {
            System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
        long ms = System.currentTimeMillis();
        // All of the show logic lives in displayAd; passing this lets the chain's own fields drive
        // it.
        displayAd(this, activity, type);
        long ms1 = System.currentTimeMillis();
        if (ms1 - ms > 1703748011707L) {
            System.out.println((ms1 - ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
