package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap();
    public boolean biddingEnabled2;
    private boolean isBannerMode;
    private boolean cacheDisabled;
    private AdStatsTracker chain;
    public boolean canFallback;
    public boolean autoShowEnabled;
    public AdChainLoader2 adConfig;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_MODE = 1;

    public void handleLoaderResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011682L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

        } else {
            Boolean flag = this.loaderFlags.get(loader);
            if (loader.loadSucceeded) {

                boolean shouldDiscard;
                decide: {
                    if (loader.isRealtimeBidding() && Boolean.TRUE.equals(flag)) {
                        this.loaderFlags.remove(loader);
                        shouldDiscard = true;
                    } else {
                        if (!loader.isBiddingAd() && !loader.isCachedAd() || !this.canFallback) {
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

            if (this.canFallback) {
                if (loader.isRealtimeBidding() && loader.hasTimedOut()) {
                    if (!this.loaderFlags.containsKey(loader)) {
                        long now = SystemClock.uptimeMillis();
                        loader.getStatistics().setFinishTime(now);
                        if (loader.isRealtimeBidding()) {
                            loader.getStatistics().setBidFinishTime(now);
                        }

                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                        EventReporter4.reportEvent(loader.getStatistics(), 500, StringCipher.decrypt(new byte[0], new byte[0]));
                        this.ensureLoaders();
                    } else {
                        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                        this.ensureLoaders();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                } else {
                    AppLogger.infoWithFile(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]), this.isLoading);
                    this.ensureLoaders();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                    return;
                }
            } else {
                // A bidding loader below the slot's price floor is treated as failed.
                if (this.adSlot.hasEcpmFloor() && loader.isBiddingAd()) {
                    Double ecpmFloor = this.adSlot.getEcpmFloor();
                    if (loader.getEcpm() < ecpmFloor) {
                        loader.ecpmFiltered = true;
                        loader.loadSucceeded = false;
                        loader.loadFailed = true;
                    }
                }

                if (this.validateChain()) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.chain.finishRound();
                }

                // Start the bidding request once for a realtime-bidding loader that has not finished yet.
                if (!this.loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBiddingAd() && loader.isRealtimeBidding() && !loader.loadSucceeded && !loader.loadFailed) {
                    this.loaderFlags.put(loader, false);
                    this.postDelayedLoad(loader);
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getSourceName() + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]));
                    ((BiddingAdLoader) loader).startAd();
                    loader.timing.setBidStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011682L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }

                } else {
                    AppLogger.debugChunked(this.logTag, this.logPrefix + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getSourceName() + StringCipher.decrypt(new byte[0], new byte[0]) + loader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]));
                    this.messageHandler.removeMessages(1, loader);
                    this.loaderFlags.remove(loader);
                    if (this.isLoaderUsable(loader)) {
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
                            if (!this.autoShowEnabled) {
                                this.logBuffer.append(StringCipher.decrypt(new byte[0], new byte[0]));
                                this.removeLoader(bestLoader, false);
                                this.insertLoader(bestLoader);
                            }
                        }

                        if (this.areLoadersReady()) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            if (bestLoader != null) {
                                this.usedFallback = true;
                                AppLogger.infoWithFile(this.logTag, this.logPrefix + bestLoader.getPositionId() + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getSource().getPlatformName() + StringCipher.decrypt(new byte[0], new byte[0]) + bestLoader.getStatusInfo(), this.isLoading);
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

                        if (this.shouldStop()) {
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
        long startTime = System.currentTimeMillis();
        if (this.cacheEnabled) {
            this.resetLoads();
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
        MainThreadPoster.postMainMaybeDirect(() -> {
            this.dispatchLoad();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011682L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

    }
}
