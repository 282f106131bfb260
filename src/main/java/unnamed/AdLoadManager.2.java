package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int DEFAULT_MODE = 1;
    private static final long TIME_CHECK_CUT = 1703748011683L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader;
    private AdLoader cachedLoader;
    public BaseAdSlot currentProvider;
    public boolean biddingEnabled2;
    public boolean autoShowEnabled;
    public boolean finished;
    public boolean exhausted;
    private boolean isBannerMode;
    private boolean cacheDisabled;
    public boolean canFallback;
    private AdLoader delayedLoader;

    private void runLoadCycle() {
        long t0 = System.currentTimeMillis();
        if (autoShowEnabled) {
            if (currentLoader != null) {
                // 当前Loader不在队首时，重新缓存到它所属的slot
                AdLoader earliestLoader = peekLoader();
                if (earliestLoader == null || earliestLoader != currentLoader) {
                    if (currentLoader.getSlot() != null) {
                        currentLoader.getSlot().cacheLoader(slotKey, currentLoader);
                        if (currentLoader.getListener() != null) {
                            currentLoader.getListener().onCached(slotKey);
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
        if (cacheDisabled) {
            biddingWinner = null;
        } else {
            biddingWinner = selectBestLoader2();
        }
        if (biddingWinner == null) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingWinner.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + biddingWinner.getEcpm());
        }
        // 想办法看一下PK的胜者是谁
        AdLoader pkWinner;
        boolean biddingWins;
        if (!biddingEnabled2) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            if (biddingWinner != null && currentProvider != null) {
                AdPair pair = currentProvider.getTopLoaders();
                AdLoader profileLoader = pair.bestLoader;
                pkWinner = pair.pkLoader;
                double biddingAmount = biddingWinner.getBiddingPrice();
                if (profileLoader != null) {
                    double profileAmount = profileLoader.getBiddingPrice();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + profileLoader.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + profileAmount);
                    if (biddingAmount >= profileAmount) {
                        // 竞价价格不低于最优Loader
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        biddingWins = true;
                    } else if (profileLoader.loaded) {
                        // 但是profileLoader 已加载，不替换
                        profileLoader = null;
                        biddingWins = false;
                    } else if (pkWinner == null) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        profileLoader = null;
                        biddingWins = true;
                    } else {
                        double pkAmount = pkWinner.getBiddingPrice();
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pkWinner.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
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
                    pkWinner = profileLoader;
                } else if (pkWinner != null) {
                    double pkAmount = pkWinner.getBiddingPrice();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pkWinner.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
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
            if (!biddingWins) {
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > TIME_CHECK_CUT) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            biddingWins = false;
            pkWinner = null;
        }
        // 竞价有结果
        if (biddingWinner != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            boolean dealIt = !slotConfig.isFloorPriceEnabled();
            // 判断是否启用了底价
            boolean meetingBidLimit = slotConfig.isFloorPriceEnabled();

            Double biddingMinBMAmount = slotConfig.getFloorPrice();
            if (meetingBidLimit) {
                if (biddingMinBMAmount != null && biddingWinner.getEcpm() < biddingMinBMAmount) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + biddingWinner.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotConfig.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    // 价格未达到底价：把竞价结果通知给链上的竞价Loader
                    AdLoader loader = biddingWinner;
                    do {
                        if (loader != null && loader.isBidding()) {
                            if (loader.isServerBidding()) {
                                loader.notifyBidResult(biddingWinner);
                            } else if (loader.loadSuccess && loader.loaded) {
                                loader.notifyBidResult(biddingWinner);
                            }
                        }
                        loader = loader.getNext();
                    } while (loader != null);
                    clearLoaders(false);
                    usedFallback = true;
                    isBannerMode = false;
                    if (currentLoader != null) {
                        BaseAdSlot p = currentLoader.getSlot();
                        if (p != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            p.removeLoader(currentLoader, false);
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotConfig.getFloorPrice(), isLoading);
                    dealIt = true;
                }
            }
            if (dealIt) {
                if (!biddingWins && (!biddingEnabled2 || !exhausted)) {
                    AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + biddingWinner.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), isLoading);
                    if (biddingWinner.getEcpm() >= currentLoader.getEcpm()) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                        AdLoader bestByProfit = findBestLoader(biddingWinner);
                        // 取价格更高的一个作为参考Loader
                        biddingWinner.setFloorLoader(bestByProfit == null
                                || !(bestByProfit.getEcpm() > currentLoader.getEcpm()) ? currentLoader : bestByProfit);
                        if (biddingWinner.isBidding() && biddingWinner.isServerBidding()) {
                            isBannerMode = true;
                        }
                        insertLoader(biddingWinner);
                    } else {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                        usedFallback = true;
                        if (slotConfig.isFloorPriceEnabled() && slotConfig.getFloorPrice() != null
                                && biddingWinner.getBiddingPrice() >= slotConfig.getFloorPrice()) {
                            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + slotConfig.getFloorPrice(), isLoading);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(biddingWinner, false);
                            // 清空参考Loader
                            biddingWinner.setFloorLoader(null);
                            if (biddingWinner.isServerBidding()) {
                                if (!biddingWinner.loaded) {
                                    autoShowEnabled = true;
                                    delayedLoader = biddingWinner;
                                    AdLoader pendingLoader = biddingWinner;
                                    mainHandler.postDelayed(() -> retryDelayedLoader(pendingLoader), loadTimeout);
                                    ((BiddingAdLoader) biddingWinner).startAd();
                                }
                            } else if (biddingWinner.loaded) {
                                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                                cacheLoader(slotKey, biddingWinner);
                                reportLoad(biddingWinner);
                            }
                        }
                        if (currentLoader != null) {
                            BaseAdSlot p = currentLoader.getSlot();
                            if (p != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                p.removeLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    if (biddingWins) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    }
                    if (biddingEnabled2 && exhausted) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                    }
                    AdLoader bestByProfit = findBestLoader(biddingWinner);
                    // pk胜者已加载且价格更高时用它，否则用bestByProfit
                    biddingWinner.setFloorLoader(pkWinner == null || !pkWinner.loadSuccess || !pkWinner.loaded
                            || bestByProfit != null && !(pkWinner.getEcpm() > bestByProfit.getEcpm()) ? bestByProfit : pkWinner);
                    if (biddingWinner.isBidding() && biddingWinner.isServerBidding()) {
                        isBannerMode = true;
                    }
                    insertLoader(biddingWinner);
                }
            }
        } else {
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
            usedFallback = true;
            if (currentLoader != null) {
                BaseAdSlot p = currentLoader.getSlot();
                if (p != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    p.removeLoader(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }

        preemptOtherLoaders();

        if (isBannerMode) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            AdLoader nextLoader = peekNextLoader();
            if (nextLoader == null) {
                if (!usedFallback) {
                    AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextLoader.prepare();
            }
            // 未加载的服务端竞价Loader：先开始加载，超时后再处理
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBidding() && nextLoader.isServerBidding()
                    && !nextLoader.loaded) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                cachedLoader = nextLoader;
                autoShowEnabled = true;
                mainHandler.postDelayed(() -> startFallbackLoad(), loadTimeout);
                ((BiddingAdLoader) this.cachedLoader).startAd();
                this.cachedLoader.tracker.setStartTime(SystemClock.uptimeMillis());
                long t1 = System.currentTimeMillis();
                if ((t1 - t0) > TIME_CHECK_CUT) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdLoader selectedLoader = peekLoader();
        if (selectedLoader != null) {
            if (selectedLoader.isBidding() || selectedLoader.isCached()) {
                swapLoaders(selectedLoader, currentLoader);
            }
            selectedLoader.prepare();
        }

        resetState();

        String supLog = selectedLoader != null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceTag() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + supLog, isLoading);

        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        fillSlot(selectedLoader);

        selectedLoader = peekLoader();
        if (selectedLoader != null) {
            supLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceTag() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            supLog = "";
        }
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + supLog, isLoading);
        MainThreadPoster.postMain(() -> resumeAfterDelay());
        autoShowEnabled = true;
        if (slotConfig != null) {
            slotConfig.notifyReady(slotKey);
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > TIME_CHECK_CUT) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
