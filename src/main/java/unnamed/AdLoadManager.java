/*
 * Coordinates a chain of ad loaders for one slot. Each loader result arrives through
 * onLoaderAdded, onLoaderLoaded or dispatchLoader, and cacheEnabled sends it to handleLoaderResult
 * or onLoaderResult. Those handlers reorder the chain, then schedule dispatchLoad (through
 * postDisplayTask) or runLoadCycle (through scheduleRefresh). Both cycles compare bid prices
 * against currentLoader, the provider's pair, the slot's bid floor and floorPrice, insert the
 * winner at the head, fill the slot and post the loaded callback. mainHandler holds timeouts and
 * messageHandler updates loaderFlags. Once autoShowEnabled is set, later cycles only persist or
 * re-cache, and setStrategy must come before onStart.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;


/**
 * 广告加载管理器抽象基类。
 *
 * <p>以 {@link AdLoader} 单向链表管理多个广告来源的加载。
 */
public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    /**
     * Matches the literal code 1 that postDelayedLoad sends, messageHandler handles and
     * handleLoaderResult removes with removeMessages(1, loader).
     */
    public static final int MSG_LOADER_SUCCESS = 1;
    private static final int MAX_RETRY_COUNT = 25;
    public static final int UNSET = -1;

    /**
     * Set by initializeLoaders after it has rebuilt the chain, so later calls return at once. Its
     * early returns leave this false, so the rebuild is tried again on the next cycle.
     */
    private boolean isInitialized = false;
    /**
     * Set when the chosen loader is a bidding tertiary loader, or a top waterfall loader that
     * supports expiry and holds a cached ad. runLoadCycle then prepares the next ready loader and
     * may start it before filling. dispatchLoad then sets aside cachedLoader. resetState may then
     * request the slot again right away. It is reset to false when a bid falls below the slot
     * floor.
     */
    private boolean isBannerMode;
    /**
     * When true, runLoadCycle skips bidding selection and treats the bidding winner as absent. In
     * resetState it lets a banner-mode call made before delivery fall through to the normal
     * request check instead of returning.
     */
    private boolean cacheDisabled;
    public BaseAdSlot parentRequest;
    public boolean requiresSubRequest;
    /**
     * True when the chain handed over by onChainLoaded is null or has no head loader. With no
     * winner, both cycles then fall back to loadAd, and in bidding-on mode an exhausted chain
     * skips the price checks against currentLoader.
     */
    public boolean exhausted;
    /**
     * Set by startFallbackLoad and finishLoad when their timeout fires. runLoadCycle may proceed
     * once it is true, and a late result of cachedLoader is then only stored in loaderList.
     */
    public boolean finished;
    public boolean isCacheEnabled = false;
    public boolean loadStarted;
    public boolean isLoading;
    /**
     * The loader every competitor is compared against. onChainLoaded sets it to the chain's head.
     * When a competitor does not beat its price, it is taken out of its owner slot and inserted at
     * the head here.
     */
    public AdLoader currentLoader;
    /**
     * Lets runLoadCycle go on before the chain finishes and makes dispatchLoader zero a loader's
     * eCPM. Both result handlers take their early branches when it is set, and every result then
     * leads to runLoadCycle.
     */
    public boolean canFallback;
    /**
     * Set in banner mode either by runLoadCycle or by dispatchLoad. runLoadCycle uses an unloaded
     * bidding loader, started with a startFallbackLoad timeout. dispatchLoad uses a bidding loader
     * with an expiring cached ad. onLoaderResult checks this field first, so its result can fill
     * the slot or, after the timeout, only be stored.
     */
    private AdLoader cachedLoader;
    /**
     * A winner priced below currentLoader but at or above the slot floor, started only so its ad
     * can be cached. A completed result caches it and clears this field, and the finishLoad
     * timeout discards it if no result comes in time.
     */
    private AdLoader delayedLoader;
    /**
     * Floor stored by setFloorPrice. The initial -1.0, like any negative value, makes dispatchLoad
     * stop in bidding-off mode, and setFloorPrice then never triggers a load.
     */
    private double floorPrice = -1.0;
    /**
     * Chain delivered by onChainLoaded. checkAndRequest and resetState read its reportEnabled flag
     * and call its validateChain before requesting the slot again.
     */
    public AdChainLoader2 adConfig;
    /**
     * Strategy set through setStrategy. onStart, onFillComplete and handleLoaderResult call into
     * it without a null check, so it must be set before any of them runs.
     */
    private AdStatsTracker chain;
    /**
     * Holds the timeout callbacks: finishLoad, startFallbackLoad and the strategy's timeout
     * runnable. Each path that accepts a result clears all of them with
     * removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 异步消息处理器（标记 loader 成功状态）。
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startAt = System.currentTimeMillis();
            // A code-1 message arrives once the timeout scheduled by postDelayedLoad has passed.
            // Storing TRUE for its loader marks the wait as over. areLoadersReady then counts a
            // loaded loader as done, and handleLoaderResult moves a later success into the cache.
            if (message.what == 1) {
                AdLoader loader = (AdLoader) message.obj;
                getLoaderFlags(AdLoadManager.this).put(loader, Boolean.TRUE);
                AppLogger.infoWithFile(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        isLoading);
            }
            long cost = System.currentTimeMillis() - startAt;
            if (cost > 1703748011681L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Per-loader wait state. No entry means no bidding request was started. FALSE means the
     * request is running within its timeout, and TRUE means the timeout has fired.
     * handleLoaderResult adds and removes entries, and messageHandler sets TRUE.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    public AdLoadManager(SessionInfo2 sessionInfo) {
        super(sessionInfo);
    }

    /**
     * Scans the whole chain except successLoader and returns the highest-priced loader that has an
     * eCPM. A candidate must either have succeeded and be available, or be a sub-request that
     * succeeded. Only a strictly higher price replaces the pick, so ties keep the earlier loader.
     * runLoadCycle uses the result as the floor reference. Example: prices 4, 7, 7 in chain order
     * give the first 7.
     */
    private AdLoader findBestLoader(AdLoader successLoader) {
        long startAt = System.currentTimeMillis();
        AdLoader best = null;
        if (firstLoader == null) {
            long cost = System.currentTimeMillis() - startAt;
            if (cost > 1703748011683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            // A loader that passes both tests is compared twice, which changes nothing because the
            // comparison is strict.
            if (cursor != successLoader) {
                if (cursor.isLoadSucceeded() && cursor.isAvailable()) {
                    if (best == null && cursor.hasEcpm()) {
                        best = cursor;
                    } else if (cursor.hasEcpm()) {
                        if (cursor.getPrice() > best.getPrice()) {
                            best = cursor;
                        }
                    }
                }
                if (cursor.isSubRequest && cursor.loadSucceeded) {
                    if (best == null && cursor.hasEcpm()) {
                        best = cursor;
                    } else if (cursor.hasEcpm() && cursor.getPrice() > best.getPrice()) {
                        best = cursor;
                    }
                }
            }
            cursor = cursor.getNext();
        }
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Returns true only when every loader in the chain is a sub-request that has not succeeded. A
     * successful, available but expired loader ends the walk with false, and so does the first
     * loader that is not a sub-request. An empty chain gives true. onLoaderResult uses true to
     * clear the chain and restart the strategy.
     */
    private boolean canLoadNextLoader() {
        long startAt = System.currentTimeMillis();
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (cursor.isLoadSucceeded() && cursor.isAvailable() && cursor.isExpired()) {
                long cost = System.currentTimeMillis() - startAt;
                if (cost > 1703748011682L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cursor.isSubRequest) {
                if (cursor.loadSucceeded) {
                    long cost = System.currentTimeMillis() - startAt;
                    if (cost > 1703748011682L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                cursor = cursor.getNext();
            } else {
                long cost = System.currentTimeMillis() - startAt;
                if (cost > 1703748011682L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011682L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs when the banner-mode timeout posted by runLoadCycle fires before cachedLoader reports.
     * finished is set first, so onLoaderResult only stores a late result, and then cachedLoader is
     * loaded through loadAsync.
     */
    private void startFallbackLoad() {
        long startAt = System.currentTimeMillis();
        finished = true;
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        loadAsync(cachedLoader);
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int DEFAULT_MODE = 1;
    private static final long TIME_CHECK_CUT = 1703748011683L;
    public BaseAdSlot currentProvider;
    public boolean biddingEnabled2;
    public boolean autoShowEnabled;

    /**
     * Chooses the winner on the non-cache path and fills the slot. It leaves early if a result was
     * already delivered or the cycle is not allowed yet, then picks the bidding winner. In
     * bidding-off mode the winner must beat the provider's pair, and then the slot's bid floor
     * applies. Next it inserts the winner or currentLoader, rebuilds the chain once, and in banner
     * mode may start an unloaded bidding loader and wait. Otherwise it swaps, fills the slot and
     * posts the loaded callback.
     */
    private void runLoadCycle() {
        long t0 = System.currentTimeMillis();
        // Once a result has been delivered, the cycle selects nothing new. If currentLoader is not
        // the head here, it is cached back into its owner slot and that slot's data is persisted.
        if (autoShowEnabled) {
            if (currentLoader != null) {
                // 当前Loader不在队首时，重新缓存到它所属的slot
                AdLoader earliestLoader = peekLoader();
                if (earliestLoader == null || earliestLoader != currentLoader) {
                    if (AdLoadController.getOwnerSlot(currentLoader) != null) {
                        AdLoadController.getOwnerSlot(currentLoader).cacheLoader(adPlatform, currentLoader);
                        if (currentLoader.getListener() != null) {
                            ((BaseAdSlot) currentLoader.getListener()).getAdSlot().persistAdData(adPlatform);
                        }
                    }
                }
            }
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > TIME_CHECK_CUT) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 是否要取消本次加载任务
        if ((canFallback || finished || isEmpty())) {
            // Nop
        } else {
            // Reached when fallback is off, no timeout has finished the round and the chain is not
            // empty. The call ends without touching the chain, and a later result or timeout calls
            // it again.
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > TIME_CHECK_CUT) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 看一下竞价的胜者是谁
        AdLoader biddingWinner;
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With cacheDisabled the bidding winner is forced to null, which leads to the no-winner
        // branch further down.
        if (cacheDisabled) {
            biddingWinner = null;
        } else {
            biddingWinner = selectBestLoader2();
        }
        if (biddingWinner == null) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingWinner.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingWinner.getEcpm());
        }
        // 想办法看一下PK的胜者是谁
        AdLoader pkWinner;
        boolean biddingWins;
        // In bidding-off mode the bidding winner must beat the provider's pair: first its head
        // loader, then its current loader when the head has not loaded. pkWinner ends as the
        // loader that was beaten, or null. Example: bid 8.0 against an unloaded head at 10.0 and a
        // current loader at 7.0 wins, with pkWinner set to the current loader. Bid 12.0 against a
        // head at 10.0 wins with pkWinner set to the head.
        if (!biddingEnabled2) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // Without a bidding winner or a provider there is nothing to compare, so biddingWins
            // stays false and the cycle returns below.
            if (biddingWinner != null && currentProvider != null) {
                AdPair pair = currentProvider.getConfig();
                AdLoader profileLoader = pair.head;
                pkWinner = pair.current;
                double biddingAmount = biddingWinner.getEcpm();
                if (profileLoader != null) {
                    double profileAmount = profileLoader.getEcpm();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + profileLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + profileAmount);
                    if (biddingAmount >= profileAmount) {
                        // 竞价价格不低于最优Loader
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        biddingWins = true;
                    } else if (profileLoader.loadSucceeded) {
                        // 但是profileLoader 已加载，不替换
                        profileLoader = null;
                        biddingWins = false;
                    } else if (pkWinner == null) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        profileLoader = null;
                        biddingWins = true;
                    } else {
                        double pkAmount = pkWinner.getEcpm();
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pkWinner.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pkAmount);
                        if (biddingAmount >= pkAmount) {
                            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            profileLoader = pkWinner;
                            biddingWins = true;
                        } else {
                            // pk 已出结果，且 pk价更高，不替换
                            profileLoader = null;
                            biddingWins = false;
                        }
                    }
                    // pkWinner becomes whichever loader was beaten. It is null when the bid lost,
                    // or when it won only because the pair had no current loader.
                    pkWinner = profileLoader;
                } else if (pkWinner != null) {
                    double pkAmount = pkWinner.getEcpm();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pkWinner.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pkAmount);
                    if (biddingAmount >= pkAmount) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        biddingWins = true;
                    } else {
                        // pk 已出结果，且 pk价更高，不替换
                        pkWinner = null;
                        biddingWins = false;
                    }
                } else {
                    biddingWins = false;
                }
            } else {
                pkWinner = null;
                biddingWins = false;
            }
            // In bidding-off mode only a winning bid goes on. A lost or impossible comparison ends
            // the cycle with the chain unchanged.
            if (!biddingWins) {
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > TIME_CHECK_CUT) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // In bidding-on mode the provider comparison is skipped, and the check against
            // currentLoader's price below decides instead.
            biddingWins = false;
            pkWinner = null;
        }
        // 竞价有结果
        if (biddingWinner != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // dealIt starts true only when the slot has no bid floor. With a floor, it becomes
            // true only if the winner's eCPM reaches that floor.
            boolean dealIt = !(adSlot.getBidLimitEcpm() != null);
            // 判断是否启用了底价
            boolean meetingBidLimit = (adSlot.getBidLimitEcpm() != null);

            Double biddingMinBMAmount = adSlot.getBidLimitEcpm();
            if (meetingBidLimit) {
                // Below the floor, the winner and the bidding loaders after it are told the
                // result, and the chain is cleared. Only currentLoader is put back, removed from
                // its owner slot first so two slots do not hold it. dealIt stays false, so no
                // winner is inserted. Example: floor 5.0 and bid 3.2 take this branch.
                if (biddingMinBMAmount != null && biddingWinner.getEcpm() < biddingMinBMAmount) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + biddingWinner.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adSlot.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    // 价格未达到底价：把竞价结果通知给链上的竞价Loader
                    AdLoader loader = biddingWinner;
                    // The walk starts at the winner and follows getNext, so loaders ahead of the
                    // winner in the chain are not notified.
                    do {
                        if (loader != null && loader.isBidding()) {
                            if (loader.isTertiaryType()) {
                                loader.notifyBidResult(biddingWinner);
                            } else if (loader.loadSucceeded && loader.loadSucceeded) {
                                loader.notifyBidResult(biddingWinner);
                            }
                        }
                        loader = loader.getNext();
                    } while (loader != null);
                    clearLoaders(false);
                    usedFallback = true;
                    isBannerMode = false;
                    if (currentLoader != null) {
                        BaseAdSlot p = AdLoadController.getOwnerSlot(currentLoader);
                        if (p != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            p.removeLoader(currentLoader, false);
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adSlot.getBidLimitEcpm(), isLoading);
                    dealIt = true;
                }
            }
            if (dealIt) {
                // Only bidding-on mode with a non-exhausted chain enters here. Bidding-off mode
                // reaches this point only after a win, which leads to the other branch.
                if (!biddingWins && (!biddingEnabled2 || !exhausted)) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + biddingWinner.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), isLoading);
                    // A bid at or above currentLoader's price goes to the head. Its floor
                    // reference is the best other priced loader when that beats currentLoader,
                    // else currentLoader. Example: bid 6, current 5 and best other 5.5 set the 5.5
                    // loader as the reference.
                    if (biddingWinner.getEcpm() >= currentLoader.getEcpm()) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                        AdLoader bestByProfit = findBestLoader(biddingWinner);
                        // 取价格更高的一个作为参考Loader
                        biddingWinner.setFloorLoader(bestByProfit == null
                                || !(bestByProfit.getEcpm() > currentLoader.getEcpm()) ? currentLoader : bestByProfit);
                        if (biddingWinner.isBidding() && biddingWinner.isTertiaryType()) {
                            isBannerMode = true;
                        }
                        insertLoader(biddingWinner);
                    } else {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                        // A lower bid leaves currentLoader in charge. If the bid still clears the
                        // slot floor, the winner is taken off the chain and kept for the cache. An
                        // unloaded tertiary winner is started with a finishLoad timeout, and a
                        // loaded one is cached and reported at once.
                        usedFallback = true;
                        if ((adSlot.getBidLimitEcpm() != null) && adSlot.getBidLimitEcpm() != null
                                && biddingWinner.getEcpm() >= adSlot.getBidLimitEcpm()) {
                            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adSlot.getBidLimitEcpm(), isLoading);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(biddingWinner, false);
                            // 清空参考Loader
                            biddingWinner.setFloorLoader(null);
                            if (biddingWinner.isTertiaryType()) {
                                if (!biddingWinner.loadSucceeded) {
                                    // autoShowEnabled is set before the ad starts, so later cycles
                                    // stop reselecting while this loader is pending. Its result is
                                    // handled by the delayedLoader branch of onLoaderResult.
                                    autoShowEnabled = true;
                                    delayedLoader = biddingWinner;
                                    AdLoader pendingLoader = biddingWinner;
                                    mainHandler.postDelayed(() -> finishLoad(pendingLoader), timeout);
                                    ((BiddingAdLoader) biddingWinner).startAd();
                                }
                            } else if (biddingWinner.loadSucceeded) {
                                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                                cacheLoader(adPlatform, biddingWinner);
                                reportLoad(biddingWinner);
                            }
                        }
                        // currentLoader is removed from its owner slot before it is inserted here,
                        // so the two slots do not share it.
                        if (currentLoader != null) {
                            BaseAdSlot p = AdLoadController.getOwnerSlot(currentLoader);
                            if (p != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                p.removeLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    // Reached when the bid won in bidding-off mode, or in bidding-on mode with an
                    // exhausted chain, which skips the price check against currentLoader.
                    if (biddingWins) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    }
                    if (biddingEnabled2 && exhausted) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    }
                    // The floor reference is pkWinner when it has loaded and either no other
                    // priced loader exists or pkWinner's price is strictly higher. Otherwise the
                    // reference is the best other loader, which may be null. Example: pkWinner at
                    // 9 and loaded, with the best other at 7, gives pkWinner. If both are at 9,
                    // the other loader is used.
                    AdLoader bestByProfit = findBestLoader(biddingWinner);
                    // pk胜者已加载且价格更高时用它，否则用bestByProfit
                    biddingWinner.setFloorLoader(pkWinner == null || !pkWinner.loadSucceeded || !pkWinner.loadSucceeded
                            || bestByProfit != null && !(pkWinner.getEcpm() > bestByProfit.getEcpm()) ? bestByProfit : pkWinner);
                    if (biddingWinner.isBidding() && biddingWinner.isTertiaryType()) {
                        isBannerMode = true;
                    }
                    insertLoader(biddingWinner);
                }
            }
        } else {
            // Without any bidding winner, an exhausted chain switches to loadAd and returns.
            // Otherwise usedFallback is set and currentLoader is moved to the head.
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            if (this.exhausted) {
                loadAd();
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > TIME_CHECK_CUT) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, isLoading);
            // usedFallback has to be set here because peekNextLoader and takeLoader return nothing
            // while it is false.
            usedFallback = true;
            if (currentLoader != null) {
                BaseAdSlot p = AdLoadController.getOwnerSlot(currentLoader);
                if (p != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    p.removeLoader(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }

        // The chain is reduced once to the loader that peekNextLoader offers, after the other
        // bidding loaders are told they lost.
        initializeLoaders();

        // In banner mode the next ready loader is prepared. If it is an unloaded tertiary bidding
        // loader, the slot is not filled now. It becomes cachedLoader and is started, and
        // startFallbackLoad is posted for the timeout, so its result arrives later in
        // onLoaderResult.
        if (isBannerMode) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            AdLoader nextLoader = peekNextLoader();
            if (nextLoader == null) {
                // A missing next loader only warns when usedFallback is false. In that state
                // peekNextLoader always returns null.
                if (!usedFallback) {
                    AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextLoader.prepare();
            }
            // 未加载的服务端竞价Loader：先开始加载，超时后再处理
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBidding() && nextLoader.isTertiaryType()
                    && !nextLoader.loadSucceeded) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                cachedLoader = nextLoader;
                autoShowEnabled = true;
                mainHandler.postDelayed(() -> startFallbackLoad(), timeout);
                ((BiddingAdLoader) this.cachedLoader).startAd();
                this.cachedLoader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > TIME_CHECK_CUT) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // A bidding or cached head is swapped with currentLoader by the subclass before it is
        // prepared. The head is read again after fillSlot for the second log line.
        AdLoader selectedLoader = peekLoader();
        if (selectedLoader != null) {
            if (selectedLoader.isBidding() || selectedLoader.isCached()) {
                swapLoaders(selectedLoader, currentLoader);
            }
            selectedLoader.prepare();
        }

        // resetState runs before the fill and may request the slot again; see its branches for
        // when it does.
        resetState();

        String supLog = selectedLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + supLog, isLoading);

        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        fillSlot(selectedLoader);

        selectedLoader = peekLoader();
        if (selectedLoader != null) {
            supLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            supLog = "";
        }
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + supLog, isLoading);
        // autoShowEnabled is set here, so any later runLoadCycle or dispatchLoad only persists or
        // re-caches instead of selecting again.
        MainThreadPoster.postMain(() -> onLoadSucceeded());
        autoShowEnabled = true;
        if (adSlot != null) {
            adSlot.persistAdData(adPlatform);
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > TIME_CHECK_CUT) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules a code-1 message that carries the loader, delayed by timeout, so messageHandler
     * later flags it TRUE. handleLoaderResult cancels the message with removeMessages(1, loader)
     * when the loader's final result arrives first.
     */
    private void postDelayedLoad(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, this.timeout);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748011682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cache-path counterpart of runLoadCycle, run through postDisplayTask. In bidding-off mode the
     * top waterfall loader must reach floorPrice. In bidding-on mode currentLoader is kept when it
     * outbids the top bidding loader, else the top waterfall loader is compared with
     * currentLoader. The winner goes to the head and performLoad fills the slot, while an
     * exhausted chain with no candidate goes to loadAd.
     */
    private void dispatchLoad() {

        boolean hasAffordableFallback;
        long t0 = System.currentTimeMillis();

        // After a result is delivered, a dispatch only persists the slot's data and returns.
        if (this.autoShowEnabled) {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getAdSlot() != null) {
                this.getAdSlot().persistAdData(this.adPlatform);
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748011683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without fallback, the chain must pass validateChain before anything is chosen.
        if (!this.canFallback && !this.validateChain()) {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748011683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // topRtb may be any usable priced loader, while topWaterfall only comes from completed
        // successful loaders among the first 25; see selectBestLoader2 and selectBestLoader.
        AdLoader topRtb = this.selectBestLoader2();
        AdLoader topWaterfall = this.selectBestLoader();

        if (topWaterfall == null) {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topWaterfall.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topWaterfall.getEcpm());
        }

        boolean usingFallbackOverInjectedTopper = false;

        if (!this.biddingEnabled2) {
            // ── Floor-price check ───────────────────────────────
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean isFallbackCheap = false;
            // A negative floor (the initial -1.0) or no top loader leaves isFallbackCheap false,
            // which ends the dispatch. Example: floor 5.0 with top 6.2 goes on, and floor 5.0 with
            // top 4.8 stops.
            if (this.floorPrice >= 0.0 && topWaterfall != null) {
                double topWaterfallEcpm = topWaterfall.getEcpm();
                if (topWaterfallEcpm >= this.floorPrice) {
                    isFallbackCheap = true;
                    AppLogger.info(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + topWaterfallEcpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.floorPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (!isFallbackCheap) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            hasAffordableFallback = true;
        } else {
            // ── Compare the current loader's price with the top loader ──
            if (topRtb != null && !this.exhausted && this.currentLoader.getEcpm() > topRtb.getEcpm()) {
                usingFallbackOverInjectedTopper = true;
            } else {
                usingFallbackOverInjectedTopper = false;
            }
            if (usingFallbackOverInjectedTopper) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topRtb.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            } else if (topRtb == null) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            hasAffordableFallback = false;
        }

        // Keeping currentLoader means taking it out of its owner slot and inserting it here with
        // usedFallback set.
        if (usingFallbackOverInjectedTopper) {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topRtb.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
            this.usedFallback = true;
            BaseAdSlot prevContainer = AdLoadController.getOwnerSlot(this.currentLoader);
            if (prevContainer != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                prevContainer.removeLoader(this.currentLoader, false);
            }
            this.insertLoader(this.currentLoader);

        } else if (hasAffordableFallback) {
            // A top loader that supports expiry and holds a cached ad turns on banner mode. The
            // end of this method then looks for a cachedLoader.
            if (topWaterfall.supportsExpiry() && topWaterfall.hasCachedAd()) {
                this.isBannerMode = true;
            }
            this.insertLoader(topWaterfall);

        } else {
            // Without fallback, the dispatch waits until every loader is done (see
            // areLoadersReady), and a later result calls it again.
            if (!this.areLoadersReady() && !this.canFallback) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (topWaterfall != null) {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                boolean challengerIsAffordable = true;
                // An exhausted bidding chain accepts the top waterfall loader without a price
                // check. Otherwise it must at least match currentLoader. Example: top 5.0 against
                // current 5.0 is accepted.
                if (this.biddingEnabled2 && this.exhausted) {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    challengerIsAffordable = true;

                } else {
                    AppLogger.infoWithFile(this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + topWaterfall.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.currentLoader.getEcpm(),
                            this.isLoading);
                    challengerIsAffordable = topWaterfall.getEcpm() >= this.currentLoader.getEcpm();
                    if (challengerIsAffordable) {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    } else {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                    }
                }
                if (challengerIsAffordable) {
                    if (topWaterfall.supportsExpiry() && topWaterfall.hasCachedAd()) {
                        this.isBannerMode = true;
                    }
                    this.insertLoader(topWaterfall);
                } else {
                    this.usedFallback = true;

                    BaseAdSlot container;
                    if (this.currentLoader != null
                            && (container = AdLoadController.getOwnerSlot(this.currentLoader)) != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.removeLoader(this.currentLoader, false);
                    }
                    this.insertLoader(this.currentLoader);
                }

            } else {
                AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
                // With no candidate at all, an exhausted chain falls back to loadAd, which either
                // loads the head or reports failure. Otherwise currentLoader is kept.
                if (this.exhausted) {
                    this.loadAd();
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1703748011683L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId, this.isLoading);

                    this.usedFallback = true;
                    BaseAdSlot container;
                    if (this.currentLoader != null
                            && (container = AdLoadController.getOwnerSlot(this.currentLoader)) != null) {
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.removeLoader(this.currentLoader, false);
                    }
                    this.insertLoader(this.currentLoader);
                }
            }
        }

        // Keep the next cacheable bidding loader aside
        if (this.isBannerMode) {
            // usedFallback is set before peekNextLoader is called, because peekNextLoader returns
            // null while it is false. Only a bidding loader with an expiring cached ad is kept as
            // cachedLoader.
            this.usedFallback = this.selectBestLoader() != null;
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader instanceof BiddingAdLoader && nextLoader.supportsExpiry() && nextLoader.hasCachedAd()) {
                this.cachedLoader = nextLoader;
            }
        }

        this.performLoad();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748011683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载结束后置为 true
     */
    private boolean disableCache;

    /**
     * 标记加载结束并重置状态
     */
    private void finishLoad(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Runs when the timeout posted for delayedLoader fires. finished is set before
        // resetAndSchedule, so the next runLoadCycle may proceed, and the loader is discarded
        // there.
        this.finished = true;
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), this.isLoading);
        this.resetAndSchedule(loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 将加载器标记为结束
     */
    private void finishLoader(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        loader.setFinished(true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011682L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载失败处理
     */
    private void onLoadFailed() {
        final long startTime = System.currentTimeMillis();
        // Posted by loadAd when there is no head loader. The slot log gets an entry before the
        // failure reaches the dispatcher, and without a dispatcher only the callback is skipped.
        AdLoadController unit = this.adSlot;
        if (unit != null) {
            unit.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), this.isLoading);
        AdListener3 dispatcher = this.eventDispatcher;
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载成功处理
     */
    private void onLoadSucceeded() {
        final long startTime = System.currentTimeMillis();
        // The head loader's details go to the slot log only when both the slot and a head exist,
        // but the dispatcher is notified either way.
        AdLoader loader = this.peekLoader();
        if (this.adSlot != null && loader != null) {
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdSource().getCacheKey());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adSlot.isReady2());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName());
        }
        final String debugInfo = null != loader ? loader.getLoaderName() : "";
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugInfo + StringDecoder.decode(new byte[] {}, new byte[] {}), this.isLoading);
        AdListener3 dispatcher = this.eventDispatcher;
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 满足条件时重新请求广告位
     */
    private void checkAndRequest() {
        final long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A request needs both a chain that has finished or allows fallback and a reason. The
        // reason is no provider, bidding on with no chain yet, or a chain that validates or has
        // reporting on. Example: canFallback true and currentProvider null request the slot.
        boolean hasRequest = this.canFallback || this.areLoadersReady();
        boolean shouldRequest = false;
        boolean useBackup = this.currentProvider == null;
        boolean needInit = this.biddingEnabled2 && this.adConfig == null;
        BaseAdSlot config = this.adConfig;
        boolean hasLoader = null != config && (config.validateChain() || this.adConfig.reportEnabled);
        if (useBackup || needInit || hasLoader) {
            shouldRequest = true;
        }

        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + hasRequest + StringDecoder.decode(new byte[] {}, new byte[] {}) + shouldRequest);
        if (hasRequest && shouldRequest) {
            this.getAdSlot().requestAd(this.slotId);
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 重置加载状态，按缓存开关展示或刷新
     */
    private void resetAndSchedule(AdLoader failedLoader) {
        final long startTime = System.currentTimeMillis();
        // A null loader skips the discard, but the state is still reset and a new cycle is
        // scheduled.
        if (null != failedLoader) {
            this.logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            this.discardLoader(failedLoader);
        }
        // isLoading and usedFallback are cleared before dispatching, so peekNextLoader returns
        // nothing until a new choice sets usedFallback again.
        this.isLoading = false;
        this.usedFallback = false;
        this.disableCache = true;
        // cacheEnabled picks the cycle: dispatchLoad when on, runLoadCycle when off. onChainLoaded
        // and update make the same choice.
        if (this.cacheEnabled) {
            this.postDisplayTask();
        } else {
            this.scheduleRefresh();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011682L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查加载器链是否全部加载结束且均未成功（最多检查 25 个）
     */
    private boolean isChainReady() {
        final long startTime = System.currentTimeMillis();
        // Walks at most 25 loaders through getNextLoader, and any unfinished or successful loader
        // gives false. An empty chain gives true, and reaching the limit also gives true, with a
        // debug trace.
        AdLoader loader = this.firstLoader;
        int count = 25;
        while (loader != null && count > 0) {
            if (loader.completed) {
                if (loader.loadSucceeded) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1703748011682L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return false;
                }
                --count;
                loader = loader.getNextLoader();
            } else {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011682L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        if (count == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), new Throwable());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011682L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * 广告加载成功
     */
    private void notifyLoaded(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}), this.isLoading);
        // Only logs and forwards onAdLoaded. Unlike onLoadSucceeded, it writes nothing to the slot
        // log.
        AdListener3 listener = this.eventDispatcher;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 应用广告位置配置信息
     */
    private void applySlotWeight(final AdSlotInfo slotInfo) {
        final long startTime = System.currentTimeMillis();
        // Posted by update. The notification's weight becomes the floor price, which may load the
        // best loader at once; see setFloorPrice.
        this.setFloorPrice(slotInfo.weight);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载完成处理
     */
    private void onLoadCompleted() {
        final long startTime = System.currentTimeMillis();
        // Same steps as onLoadSucceeded: slot log entries for the head loader, then onAdLoaded
        // when a dispatcher exists.
        AdLoader loader = this.peekLoader();
        if (this.adSlot != null && loader != null) {
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdSource().getCacheKey());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adSlot.isReady2());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName());
        }
        final String debugInfo = null != loader ? loader.getLoaderName() : "";
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugInfo + StringDecoder.decode(new byte[] {}, new byte[] {}), this.isLoading);
        AdListener3 listener = this.eventDispatcher;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 初始化加载器链（只执行一次）：选出加载器，通知链中其他加载器，并重建加载器链
     */
    private void initializeLoaders() {
        final long startTime = System.currentTimeMillis();
        // Called from runLoadCycle. It needs a head and a ready loader from peekNextLoader, which
        // exists only while usedFallback is true. If either is missing it returns without setting
        // isInitialized.
        if (this.isInitialized) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011683L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (this.firstLoader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011683L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AdLoader loader = this.peekNextLoader();
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011683L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AdLoader temp;
        // Every other bidding loader that holds a cached ad, or completed with success, is told it
        // lost to the chosen loader. Bidding loaders still loading are not told.
        for (temp = this.firstLoader; temp != null; temp = temp.getNextLoader()) {
            if (temp == loader || !temp.isBidding()) {} else {
                if (temp.hasCachedAd()) {
                    temp.onBidLose(loader);
                } else if (temp.completed && temp.loadSucceeded) {
                    temp.onBidLose(loader);
                }
            }
        }
        // The chain is then cleared and holds only the chosen loader.
        this.clearLoaders(false);
        this.insertLoader(loader);
        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.isInitialized = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fills the slot with the head loader chosen by dispatchLoad or setFloorPrice. A bidding
        // or tertiary head is swapped with currentLoader first and then marked used. After
        // resetState and fillSlot, the loaded callback is posted and autoShowEnabled is set.
        AdLoader adLoader = peekLoader();

        if (adLoader != null) {
            AdLoader adLoader2 = currentLoader;

            if (adLoader.isBidding() || adLoader.isTertiaryType()) {
                swapLoaders(adLoader, adLoader2);
            }
            adLoader.markUsed();

        }

        String str8 = "";
        String loaderInfo = adLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.isLoading);
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        resetState();
        fillSlot(adLoader);
        AdLoader peek = peekLoader();

        String peekInfo = peek != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekInfo, this.isLoading);


        MainThreadPoster.postMain(() -> onLoadSucceeded());
        autoShowEnabled = true;

        AdLoadController adLoadController = adSlot;
        if (adLoadController != null) {
            adLoadController.persistAdData(adPlatform);
        }


        AdLoader loaders = peekLoader();
        String positionId = loaders != null ? loaders.getPositionId() : str8;

        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011682L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onChainLoaded(AdChainLoader2 adChainLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Setting biddingEnabled2 here switches both cycles to the bidding-on comparisons.
        // exhausted is true for a null chain or one with no head. currentLoader becomes that head,
        // which may be null.
        this.adConfig = adChainLoader2;
        this.biddingEnabled2 = true;
        if (adChainLoader2 == null) {
            this.exhausted = true;
        } else {
            AdLoader headLoader = adChainLoader2.firstLoader;
            this.currentLoader = headLoader;
            boolean z = headLoader == null;
            this.exhausted = z;
        }
        // A dispatch is scheduled only when the chain validates or fallback is allowed; otherwise
        // the call only logs.
        if (validateChain() || this.canFallback) {
            if (this.cacheEnabled) {
                postDisplayTask();
            } else {
                scheduleRefresh();
            }
        } else {
            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the usable loader with the highest bid price; loaders without a price are skipped.
    private AdLoader selectBestLoader2() {
        long currentTimeMillis = System.currentTimeMillis();


        AdLoader adLoader = firstLoader;
        AdLoader adLoader2 = null;
        if (adLoader == null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1703748011682L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (adLoader != null) {
            if (isLoaderUsable(adLoader)) {
                // A loader without an eCPM never wins, and a priced one replaces the pick only
                // with a strictly higher price. Unlike selectBestLoader, it neither requires
                // completion nor caps the walk at 25. Example: prices 3, none, 6, 6 pick the first
                // 6.
                if (adLoader2 != null || !adLoader.hasEcpm()) {
                    Double price = adLoader.hasEcpm() ? adLoader.getEcpm() : null;
                    if (price != null && price > adLoader2.getEcpm()) {
                        adLoader2 = adLoader;
                    }
                } else {
                    adLoader2 = adLoader;
                }
            }
            adLoader = adLoader.getNext();
        }
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748011682L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    private void setFloorPrice(double result) {
        long currentTimeMillis = System.currentTimeMillis();
        // The floor is always stored, but it triggers a load only when nothing has been delivered,
        // fallback is off and every loader is done. The best completed loader must also reach a
        // non-negative floor. Example: floor 3.0 with best 4.5 inserts it and runs performLoad,
        // while floor -1 only logs.
        this.floorPrice = result;
        if (this.autoShowEnabled) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1703748011683L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.canFallback) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1703748011683L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!areLoadersReady()) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j3 = System.currentTimeMillis() - currentTimeMillis;
            if (j3 > 1703748011683L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader selectBestLoader = selectBestLoader();
            if (selectBestLoader != null) {
                double ecpm = selectBestLoader.getEcpm();
                if (ecpm >= result && result >= 0.0d) {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertLoader(selectBestLoader);
                    performLoad();
                } else {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long j4 = System.currentTimeMillis() - currentTimeMillis;
            if (j4 > 1703748011683L) {
                System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Map getLoaderFlags(AdLoadManager adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static accessor that lets the anonymous messageHandler reach the private map. It returns
        // the map itself, so writes through it change this manager's flags.
        Map<AdLoader, Boolean> map = adLoadManager.loaderFlags;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendLog(AdChainLoader2 adChainLoader2) {
        StringBuffer logBuffer;
        long currentTimeMillis = System.currentTimeMillis();
        // The chain's log is copied into this log between two marker strings. A null chain or a
        // null buffer adds nothing.
        if (adChainLoader2 != null) {
            logBuffer = adChainLoader2.getLogBuffer();
        } else {
            logBuffer = null;
        }
        if (logBuffer != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(logBuffer);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // Posted after a cachedLoader result fills the slot. The head loader's details go to the
        // slot log, then onAdLoaded is called, which is skipped without a dispatcher.
        if (adSlot != null) {
            AdLoader loaders = peekLoader();
            if (loaders != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdSource().getCacheKey());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdType());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getAdStyle());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isReady2());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.getPositionId());
            }
        }
        if (eventDispatcher != null) {
            AdLoader peekLoader = peekLoader();
            String positionId = peekLoader != null ? peekLoader.getPositionId() : "";
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            eventDispatcher.onAdLoaded();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703748011683L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cache-path handler for one loader result, reached when cacheEnabled. Late successes and
     * cache-only successes go into the cache. With fallback, every result reruns runLoadCycle.
     * Otherwise the bid floor is applied and a bidding request is started once with a timeout.
     * When the result is final, the best loader moves to the head and dispatchLoad is posted once
     * all loaders are done.
     */
    public void handleLoaderResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011682L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

        } else {
            // The flag is read before anything changes it. TRUE means this loader's timeout
            // already fired.
            Boolean flag = this.loaderFlags.get(loader);
            if (loader.loadSucceeded) {

                boolean shouldDiscard;
                decide: {
                    // A bidding success that arrives after its timeout is taken out of the chain
                    // and cached instead of competing. So is a success from a bidding or cached
                    // loader while fallback is on. Example: flag TRUE with success is discarded
                    // into the cache, and flag FALSE goes on.
                    if (loader.isBidding() && Boolean.TRUE.equals(flag)) {
                        this.loaderFlags.remove(loader);
                        shouldDiscard = true;
                    } else {
                        if (!loader.isBiddingLoader() && !loader.isFromCache() || !this.canFallback) {
                            shouldDiscard = false;
                            break decide;
                        }

                        shouldDiscard = true;
                    }
                }

                if (shouldDiscard) {
                    AppLogger.warn(this.logTag, this.logTag + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getPositionId());
                    this.logBuffer.append(StringCipher.decrypt(new byte[0], new byte[0]));
                    this.discardLoader(loader);
                    this.cacheLoader(this.adPlatform, loader);
                    if (this.autoShowEnabled && this.adSlot != null) {
                        this.adSlot.persistAdData(this.adPlatform);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }
            }

            // With fallback, every result ends in runLoadCycle. A bidding loader still loading
            // with no started request first gets its end time recorded and an event reported.
            if (this.canFallback) {
                if (loader.isBidding() && loader.isLoading()) {
                    if (!this.loaderFlags.containsKey(loader)) {
                        long now = SystemClock.uptimeMillis();
                        loader.getStatistics().setEndTime(now);
                        if (loader.isBidding()) {
                            loader.getStatistics().setEndTime(now);
                        }

                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                        EventReporter4.reportEvent(loader.getStatistics(), 500, StringCipher.decrypt(new byte[0], new byte[0]));
                        this.runLoadCycle();
                    } else {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                        this.runLoadCycle();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                } else {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                    this.runLoadCycle();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }
            } else {
                // A bidding loader below the slot's price floor is treated as failed.
                if (this.adSlot.getBidLimitEcpm() != null && loader.isBiddingLoader()) {
                    Double ecpmFloor = this.adSlot.getBidLimitEcpm();
                    // Example: floor 5.0 with eCPM 3.2 marks the loader filtered and failed, so
                    // the checks below treat it as a failure.
                    if (loader.getEcpm() < ecpmFloor) {
                        loader.ecpmFiltered = true;
                        loader.loadSucceeded = false;
                        loader.loadFailed = true;
                    }
                }

                // When validateChain passes, pending timeouts are dropped and the strategy is told
                // the round is over.
                if (this.validateChain()) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.chain.finishRound();
                }

                // Start the bidding request once for a realtime-bidding loader that has not finished yet.
                if (!this.loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBiddingLoader() && loader.isBidding() && !loader.loadSucceeded && !loader.loadFailed) {
                    // FALSE records that the request is running. The next result for this loader
                    // finds the key and takes the else branch.
                    this.loaderFlags.put(loader, false);
                    this.postDelayedLoad(loader);
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getSourceName() + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]));
                    ((BiddingAdLoader) loader).startAd();
                    loader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                } else {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getSourceName() + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]));
                    // A final result cancels this loader's pending timeout message and forgets its
                    // flag, so areLoadersReady now needs it to be completed.
                    this.messageHandler.removeMessages(1, loader);
                    this.loaderFlags.remove(loader);
                    if (this.isLoaderUsable(loader)) {
                        // A successful loader is reported, removed from its place, cached, and
                        // added again with appendLoader.
                        if (loader.loadSucceeded) {
                            this.reportLoad(loader);
                            this.logBuffer.append(StringCipher.decrypt(new byte[0], new byte[0]));
                            this.removeLoader(loader, false);
                            this.cacheLoader(this.adPlatform, loader);
                            this.logBuffer.append(StringCipher.decrypt(new byte[0], new byte[0]));
                            this.appendLoader(loader);
                        }

                        AdLoader bestLoader = this.selectBestLoader();
                        if (bestLoader != null) {
                            bestLoader.setOwner(this);
                            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getEcpm(), this.isLoading);
                            // The best loader is moved to the head only while nothing has been
                            // delivered yet.
                            if (!this.autoShowEnabled) {
                                this.logBuffer.append(StringCipher.decrypt(new byte[0], new byte[0]));
                                this.removeLoader(bestLoader, false);
                                this.insertLoader(bestLoader);
                            }
                        }

                        // dispatchLoad is posted only once every loader is done. usedFallback is
                        // set first when a best loader exists, because peekNextLoader inside
                        // dispatchLoad depends on it.
                        if (this.areLoadersReady()) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            if (bestLoader != null) {
                                this.usedFallback = true;
                                AppLogger.infoWithFile(this.logTag, this.logPrefix + bestLoader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getSource().getCacheKey() + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getStatus(), this.isLoading);
                            }

                            this.postDisplayTask();
                        } else {
                            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011682L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                        }

                    } else {
                        // For an unusable result, a finished chain with a best loader still
                        // dispatches. A finished chain without one ends the strategy through
                        // finishAll.
                        if (this.areLoadersReady() && this.selectBestLoader() != null) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            this.usedFallback = true;
                            this.postDisplayTask();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748011682L) {
                                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                            }

                            return;
                        }

                        if (this.areLoadersReady()) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                            this.chain.finishAll();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011682L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                        }

                    }
                }
            }
        }
    }

    @Override
    public void resetState() {
        // Decides whether to request the slot again, deferring to checkAndRequest when
        // cacheEnabled. Otherwise it stops in bidding-off mode, when fallback is off or a chain
        // exists. It also stops when a chain neither reports nor validates, and in banner mode
        // before delivery unless cacheDisabled. Banner mode after delivery requests at once, and
        // any other case requests when fallback is on or the chain validates.
        long startTime = System.currentTimeMillis();
        if (this.cacheEnabled) {
            this.checkAndRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011683L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

        } else {
            if (this.adConfig != null) {
                if (!this.biddingEnabled2) {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011683L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }

                if (!this.adConfig.reportEnabled && !this.adConfig.validateChain()) {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011683L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }
            } else if (!this.biddingEnabled2 && !this.canFallback) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

                return;
            }

            // In banner mode with a delivered head loader, the request goes out right away and
            // skips the validation below.
            if (this.isBannerMode) {
                if (!this.autoShowEnabled || this.peekLoader() == null) {
                    if (!this.cacheDisabled) {
                        AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011683L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                        }

                        return;
                    }
                } else {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                    this.getAdSlot().requestAd(this.slotId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011683L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }
            }

            if (!this.canFallback && !this.validateChain()) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

            } else {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]));
                this.getAdSlot().requestAd(this.slotId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011683L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                }

            }
        }
    }

    public void postDisplayTask() {
        long startTime = System.currentTimeMillis();
        // Entry point of the cache path. handleLoaderResult, resetAndSchedule, onChainLoaded and
        // update reach dispatchLoad through it on the main thread.
        MainThreadPoster.postMainMaybeDirect(() -> {
            this.dispatchLoad();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011682L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

    }
    private double floorPrice2 = -1.0;

    public void setCurrentProvider(BaseAdSlot currentProvider) {
        // runLoadCycle compares bids against this provider's pair in bidding-off mode, and destroy
        // also destroys it.
        this.currentProvider = currentProvider;
    }

    /**
     * 尝试加载广告
     */
    public void loadAd() {
        // Used when no winner can be chosen. After resetState and fillSlot(null), it loads the
        // head loader asynchronously or posts onLoadFailed. autoShowEnabled is set either way, so
        // later cycles stop choosing.
        resetState();
        fillSlot(null);
        final AdLoader loader = peekLoader();
        if (loader != null) {
            loadStarted = true;
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // 切到主线程启动加载
            MainThreadPoster.postMain(() -> loadAsync(loader));
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, isLoading);
            AppLogger.infoWithFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isLoading
            );
            MainThreadPoster.postMain(() -> onLoadFailed());
        }
        autoShowEnabled = true;
        if (adSlot != null) {
            adSlot.persistAdData(adPlatform);
        }
    }

    /**
     * 是否有可用的投放的广告
     *
     * @return true：有可用的投放广告
     */
    public boolean hasAvailableAd() {
        // Uses selectBestLoader2, so a usable priced loader counts even if it has not completed.
        final AdLoader loader = selectBestLoader2();
        return loader != null;
    }

    /**
     * 开启聚合广告的请求
     */
    @Override
    public void onStart() {
        // Needs setStrategy first. onLoaderResult also calls this to start over after clearing the
        // chain.
        chain.start();
    }


    /**
     * 从所有的广告数据中获取一条可用的用来展示的广告数据
     * 判断标准
     * <p>
     * 1、广告源是可用的
     * <p>
     * 2、广告源已加载完成且加载成功
     * <p>
     * 3、选择ecpm最高的（没有ecpm的广告源不参与选择）
     */
    public AdLoader selectBestLoader() {
        AdLoader lastLoader = firstLoader;
        if (lastLoader == null) {
            return null;
        }
        // 可用的ecpm最高的广告
        AdLoader resultLoader = null;
        // 记录循环的次数，防止出现广告源个数太多时间太久
        int count = 25;
        // The walk stops after 25 loaders even if more follow, logging a trace. Ties keep the
        // earlier loader because only a strictly higher eCPM replaces it.
        while (lastLoader != null && count > 0) {
            if (isLoaderUsable(lastLoader)) {
                if (lastLoader.completed && lastLoader.loadSucceeded) {
                    // 选择ecpm最高的
                    if (lastLoader.hasEcpm() && (resultLoader == null || lastLoader.getEcpm() > resultLoader.getEcpm())) {
                        resultLoader = lastLoader;
                    }
                }
            }
            count--;
            lastLoader = lastLoader.getNext();
        }
        if (count == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        return resultLoader;
    }

    /**
     * 查看第一个可用的广告
     */
    public AdLoader peekNextLoader() {
        // Returns the head's ready loader only while usedFallback is true, so callers set
        // usedFallback before calling.
        if (usedFallback && firstLoader != null) {
            return firstLoader.getReadyLoader();
        }
        return null;
    }

    /**
     * 获取当前真正执行展示的广告平台控制器
     */
    public BaseAdSlot getCurrentProvider() {
        return currentProvider;
    }

    /**
     * 设置广告加载的策略
     */
    public void setStrategy(AdStatsTracker chain) {
        this.chain = chain;
        // isReported becomes true only for an AdRequestController or BidLoader strategy. A null
        // strategy gives false.
        isReported = this.chain instanceof AdRequestController || this.chain instanceof BidLoader;
    }

    public void dispatchLoader(AdLoader loader) {
        // With fallback, the eCPM is set to 0 before prepare and the status is set to 2 after
        // routing. The loader is marked finished before cacheEnabled routes its result.
        if (canFallback) {
            loader.setEcpm(0);
        }
        loader.prepare();
        finishLoader(loader);

        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            onLoaderResult(loader);
        }

        if (canFallback) {
            loader.setStatus(2);
        }
    }

    /**
     * 从广告源的列表中获取一条可用的广告数据
     */
    @Override
    public AdLoader takeLoader(boolean pollExecuted) {
        // Works only with usedFallback set. A non-empty chain gives the head's ready loader. An
        // empty one gives null unless pollExecuted is true, in which case it polls one loader,
        // inserts it and returns the new head. The loop runs at most once.
        if (usedFallback) {
            if (firstLoader != null) {
                return firstLoader.getReadyLoader();
            }

            if (!pollExecuted) {
                return null;
            }

            while (true) {
                final AdLoader loader = pollLoader(false);
                if (loader == null) {
                    break;
                } else {
                    AppLogger.infoWithFile(
                            logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(),
                            isLoading
                    );
                    insertLoader(loader);
                    final AdLoader result = peekLoader();
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 检查所有的广告源是否都已加载完成
     */
    public boolean areLoadersReady() {
        AdLoader lastLoader = firstLoader;
        // 记录循环的次数，防止出现广告源个数太多时间太久
        int count = 25;
        // A loader counts as done when it completed, or when it is loaded with its timeout flag
        // TRUE. Example: three loaders where the second is not completed and is loaded with flag
        // FALSE give false. An empty chain gives true, and the 25-loader cap also returns true,
        // with a trace.
        while (lastLoader != null && count > 0) {
            boolean isFlag = loaderFlags.get(lastLoader) != null && loaderFlags.get(lastLoader);
            final boolean isReady = lastLoader.isLoaded()
                    && isFlag;
            if (lastLoader.completed || isReady) {
                count--;
                lastLoader = lastLoader.getNext();
            } else {
                return false;
            }
        }
        if (count == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        return true;
    }

    /**
     * 判断广告源是否是可用
     *
     * @param loader 需要判断的广告源
     * @return true：可用的广告源
     */
    public boolean isLoaderUsable(AdLoader loader) {
        // Either test is enough: a loaded, available ad that is not invalid, or a completed
        // successful load even without those.
        if (loader.hasAdData() && loader.isLoaded() && loader.isAvailable() && !loader.isInvalid()) {
            return true;
        } else {
            return loader.completed && loader.loadSucceeded;
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        // Routes the result by cacheEnabled, then calls resetState unless fallback is on with
        // bidding off. The loader is marked finished only after routing, the reverse of
        // dispatchLoader.
        AppLogger.infoWithFile(
                logTag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        Integer.valueOf(loader.getPriority()),
                        loader.getEcpm(),
                        loader.getSourceId(),
                        loader.getSource().getCacheKey()
                ), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            onLoaderResult(loader);
        }

        if (!canFallback || biddingEnabled2) {
            resetState();
        }
        finishLoader(loader);
    }

    @Override
    public void destroy() {
        // Clearing both handlers cancels pending timeouts (finishLoad, startFallbackLoad, the
        // strategy timeout) and flag messages, so none of them run after destroy.
        super.destroy();
        if (currentProvider != null) {
            currentProvider.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        // Same routing and resetState rule as onLoaderAdded, but the loader is not marked
        // finished.
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!canFallback || biddingEnabled2) {
            resetState();
        }
    }

    public void onLoaderResult(AdLoader result) {
        long t0 = System.currentTimeMillis();

        // Non-cache-path handler. Results of cachedLoader and delayedLoader are handled first.
        // With fallback it only reports and, in bidding-on mode, reruns runLoadCycle. A usable
        // result moves the best bidder to the head and schedules runLoadCycle once the chain
        // validates. An unusable one schedules it if any ad is available, or restarts the strategy
        // when canLoadNextLoader allows.
        if (isEmpty()) {
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Result of the loader that was started to refill the cache
        if (cachedLoader != null && result == cachedLoader) {
            // After startFallbackLoad has set finished, a late result is only stored in
            // loaderList, and only when it is complete and valid.
            if (finished) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                if (result.hasAdData() && result.isValid() && result.completed) {
                    loaderList.add(result);
                }

                long t1 = System.currentTimeMillis();
                long elapsedMs = t1 - t0;
                if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (result.hasAdData() && result.isValid()) {
                // A valid result cancels the pending startFallbackLoad. A completed one is swapped
                // in, fills the slot and posts reportLoaded. An incomplete one is discarded
                // through resetAndSchedule, and the method continues below.
                mainHandler.removeCallbacksAndMessages(null);
                if (result.completed) {
                    reportLoad(result);

                    swapLoaders(result, currentLoader);

                    AdLoader currentCachedAdLoader = peekLoader();
                    String str1 = currentCachedAdLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1, isLoading);

                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                    this.fillSlot(currentCachedAdLoader);

                    AdLoader currentCachedAdLoader2 = peekLoader();
                    String str2 = currentCachedAdLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, isLoading);

                    MainThreadPoster.postMain(() -> reportLoaded());

                    autoShowEnabled = true;
                    if (adSlot != null) {
                        adSlot.persistAdData(adPlatform);
                    }

                    long t1 = System.currentTimeMillis();
                    long elapsedMs = t1 - t0;
                    if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId());

                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId(), isLoading);

                resetAndSchedule(cachedLoader);
            }
        }

        // Result of the loader whose ad is only put into the cache
        if (delayedLoader != null && result == delayedLoader) {
            // Only a completed delayed result is cached, which clears delayedLoader and cancels
            // the finishLoad timeout. An incomplete one leaves that timeout pending. Either way
            // the method returns here.
            if (result.completed) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(adPlatform, result);

                delayedLoader = null;

                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            } else {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (canFallback) {

            // With fallback, a valid, reusable, unshown ad gets its start and end times recorded
            // and an event reported. runLoadCycle then runs only in bidding-on mode.
            if (result.isValid() && result.isReusable() && !result.shown) {
                long clickTime = SystemClock.uptimeMillis();
                result.getStatistics().setStartTime(clickTime);
                if (result.isValid()) {
                    result.getStatistics().setEndTime(clickTime);
                }

                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                EventReporter4.reportEvent(result.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            if (biddingEnabled2) {
                runLoadCycle();
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        if (isLoaderUsable(result)) {
            if (result.completed) {
                reportLoad(result);
            }
            // selectBestLoader2 may pick a different loader from the one that just reported, and
            // that pick moves to the head.
            AdLoader selectedLoader = selectBestLoader2();
            if (selectedLoader != null) {

                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(selectedLoader, false);
                insertLoader(selectedLoader);
            }

            // scheduleRefresh runs only once validateChain passes; otherwise the next result tries
            // again.
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (selectedLoader != null) {
                    usedFallback = true;
                    AppLogger.infoWithFile(logTag, logPrefix + selectedLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdInfo().getName(), isLoading);
                }

                scheduleRefresh();
            } else {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;

        }

        boolean isAvailable = validateChain();

        // An unusable result still schedules a cycle when the chain validates and some usable
        // priced loader exists.
        if (isAvailable && hasAvailableAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            usedFallback = true;
            scheduleRefresh();
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // When only unsucceeded sub-requests remain, the chain is cleared with true and the
        // strategy starts over through onStart.
        if (canLoadNextLoader()) {


            mainHandler.removeCallbacksAndMessages(null);

            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);


            clearLoaders(true);

            onStart();
        }

        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void scheduleRefresh() {
        long t0 = System.currentTimeMillis();

        // Entry point of the non-cache path. resetAndSchedule, onChainLoaded, update and
        // onLoaderResult reach runLoadCycle through it on the main thread.
        MainThreadPoster.postMainMaybeDirect(this::runLoadCycle, false);

        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFillComplete() {
        long t0 = System.currentTimeMillis();

        // loaderList is cleared first, even when the strategy is not ready and the method returns.
        loaderList.clear();

        if (!chain.isChainReady()) {
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader loader = firstLoader;

        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));


        // Every loader in the chain is marked used, and one impression is recorded for slotId per
        // loader, so a chain of three records three.
        while (loader != null) {
            String biddingFlag = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isValid() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.hasAdData() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFlag + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

            loader.markUsed();

            getAdSlot().recordImpression(slotId);

            loader = loader.getNext();
        }

        // The strategy's timeout runnable is posted on mainHandler, so result paths that clear
        // mainHandler also cancel it.
        mainHandler.postDelayed(chain.getTimeoutRunnable(), this.timeout);

        AdLoadController.StrategyHandler adLoadController = new AdLoadController.StrategyHandler(adSlot);
        adLoadController.destroy();


        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        // Observer callback that ignores any argument other than AdSlotInfo. The label picks one
        // of four actions. The first dispatches and calls checkAndRequest. The second takes over a
        // new chain through appendLog and onChainLoaded. The third posts applySlotWeight, and the
        // fourth only dispatches.
        if (!(arg instanceof AdSlotInfo)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748011683L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlotInfo adInfo = (AdSlotInfo) arg;
        String method = adInfo.label;
        // dispatch on the event label carried by the notification
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(method)) {
            AppLogger.debugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (cacheEnabled) {
                postDisplayTask();
            } else {
                scheduleRefresh();
            }
            checkAndRequest();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(method)) {
            appendLog(adInfo.callback);
            onChainLoaded(adInfo.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            AppLogger.debugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.weight);
            // The floor is applied on the main thread, and the posted task reads the same final
            // adInfo.
            MainThreadPoster.postMain(() -> applySlotWeight(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(method)) {
            AppLogger.debugChunked(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                postDisplayTask();
            } else {
                scheduleRefresh();
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748011683L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook called from runLoadCycle, performLoad and onLoaderResult. It receives the new
     * head loader and currentLoader before the slot is filled.
     */
    public abstract void swapLoaders(AdLoader newLoader, AdLoader oldLoader);
}
