package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器基类
 * <p>
 * 处理 AdLoader 加载器链的加载结果，并决定后续的展示或刷新。
 */
public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    // ========== 常量定义 ==========

    public static final int DEFAULT_MODE = 1;

    // ========== 核心字段 ==========

    /**
     * 是否正在加载，加载结束后重置
     */
    public boolean isLoading;

    /**
     * 开启时，如果还没有广告配置则需要重新请求
     */
    public boolean biddingEnabled2;

    /**
     * 为空时需要重新请求
     */
    public BaseAdSlot currentProvider;

    /**
     * 为 true 时，即使加载器未就绪也允许重新请求
     */
    public boolean canFallback;

    /**
     * 加载结束后置为 true
     */
    private boolean disableCache;

    /**
     * 广告配置
     */
    public AdStrategy adConfig;

    /**
     * 是否已结束加载
     */
    public boolean finished;

    /**
     * 加载器链是否已经初始化，只初始化一次
     */
    private boolean isInitialized = false;

    /**
     * 标记加载结束并重置状态
     */
    private void finishLoad(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        this.finished = true;
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), this.writeLogFile);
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
        AdLoadController unit = this.adSlot;
        if (unit != null) {
            unit.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), this.writeLogFile);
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
        AdLoader loader = this.peekLoader();
        if (this.adSlot != null && loader != null) {
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdSource().getSourceName());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adSlot.isReady2());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getDebugInfo());
        }
        final String debugInfo = null != loader ? loader.getDebugInfo() : "";
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugInfo + StringDecoder.decode(new byte[] {}, new byte[] {}), this.writeLogFile);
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
        if (null != failedLoader) {
            this.logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            this.discardLoader(failedLoader);
        }
        this.isLoading = false;
        this.usedFallback = false;
        this.disableCache = true;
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
        AdLoader loader = this.firstLoader;
        int count = 25;
        while (loader != null && count > 0) {
            if (loader.loadFinished) {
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
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getDebugInfo() + StringDecoder.decode(new byte[] {}, new byte[] {}), this.writeLogFile);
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
        AdLoader loader = this.peekLoader();
        if (this.adSlot != null && loader != null) {
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdSource().getSourceName());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adSlot.isReady2());
            this.adSlot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getDebugInfo());
        }
        final String debugInfo = null != loader ? loader.getDebugInfo() : "";
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + debugInfo + StringDecoder.decode(new byte[] {}, new byte[] {}), this.writeLogFile);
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
        for (temp = this.firstLoader; temp != null; temp = temp.getNextLoader()) {
            if (temp == loader || !temp.isBidding()) {} else {
                if (temp.hasCache()) {
                    temp.notifyBiddingLoss(loader);
                } else if (temp.loadFinished && temp.loadSucceeded) {
                    temp.notifyBiddingLoss(loader);
                }
            }
        }
        this.clearLoaders(false);
        this.insertLoader(loader);
        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.isInitialized = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011683L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
