package unnamed;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 模块：广告加载控制中心 (Ad Load Controller)
 * 作用：单个广告位的广告请求管理器
 * 核心功能：
 * 1. 为请求选取可用的加载源（含同一请求下 eCPM 更高的保底加载器）
 * 2. 记录最佳加载源的竞价信息并上报耗时
 * 3. 使用位标记管理状态
 */
public class AdLoadController {
    private static final int FLAG_BIT_3 = 8;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdChainNode loaderChain; // 处理完成后交给流程辅助的节点
    private AdLoader currentLoader;
    private AdPoolItemWrapper item;
    public String adUnitId;
    private int requestCount;
    private boolean loading;
    private AdRecord adConfig;
    private AdLoader fallbackLoader = null; // 同一请求下 eCPM 更高时优先使用
    private final String positionId; // 广告位ID
    private final AdLoadFlowHelper adFlowHelper;

    /**
     * 初始化广告加载控制器实例，设置初始状态标记位
     *
     * @param item 广告加载项，包含加载所需的配置信息
     */
    public void initialize(AdPoolItemWrapper item) {
        long startTime = System.currentTimeMillis();//方法耗时检测

        resetState();
        this.item = item;
        addFlags(1 << 10); // 设置第10位标记
        dispatchLoad();

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否存在可用的缓存广告
     *
     * @return 如果存在可用缓存广告返回true，否则返回false
     */
    public boolean canUseCachedAd() {
        long startTime = System.currentTimeMillis();//方法耗时检测

        boolean result = hasFlag(1 << 2); // 检查缓存标记位（第2位）

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 处理一次广告位请求：选取最佳加载源，记录竞价信息并上报
     *
     * @param queueId 加载队列ID
     */
    public synchronized void requestAd(String queueId) {
        long startTime = System.currentTimeMillis();//方法耗时检测
        AdRequestTimer item = getEntry(queueId);
        final boolean handled = item.isHandled();
        final int requestIndex = item.getRequestIndex(); // 请求序号
        final int requestMode = item.getRequestMode();
        final int waterfallIndex = item.getWaterfallIndex(); // 瀑布流位置索引
        final String adType = item.getAdType(); // 广告类型
        final AdContext requestBidInfo = item.getBidInfo();
        final int channelId = requestBidInfo.getChannelId();
        final boolean bidAd = requestBidInfo.isBidAd();
        final String extraInfo = requestBidInfo.getExtraInfo();
        requestBidInfo.setFlowId(adFlowHelper.getFlowId());
        // 先检查该队列是否已被处理
        if (!handled) {
            AdLoader targetLoader = getAvailableLoader();
            long startUptime = requestBidInfo.getStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();

            AdLoader loader = this.fallbackLoader;
            if (loader != null && loader.getQueueId().equals(queueId) && (targetLoader == null || targetLoader.getEcpm() < fallbackLoader.getEcpm())) {
                targetLoader = fallbackLoader;
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSourceId());
            }
            AdContext bestBidInfo;
            if (targetLoader != null) {
                if (targetLoader.isFromCache() && !targetLoader.getQueueId().equals(queueId)) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    AdLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (canUseCachedAd()) {
                        requestBidInfo.setWinnerSourceId(requestBidInfo.getSourceId());
                        requestBidInfo.setWinnerPlatform(requestBidInfo.getPlatform());
                        requestBidInfo.setWinnerEcpm(requestBidInfo.getEcpm());
                        requestBidInfo.setWinnerBidType(requestBidInfo.getBidType());
                        requestBidInfo.setWinnerLoadCost(SystemClock.elapsedRealtime() - adConfig.getStartTime());
                    }
                    bestBidInfo = requestBidInfo;
                } else {
                    bestBidInfo = targetLoader.getBidInfo();
                    bestBidInfo.setShowSourceId(targetLoader.getSourceId());
                    if (canUseCachedAd()) {
                        bestBidInfo.setWinnerSourceId(targetLoader.getSourceId());
                        bestBidInfo.setWinnerPlatform(targetLoader.getConfig().getPlatform());
                        bestBidInfo.setWinnerEcpm(targetLoader.getEcpm());
                        bestBidInfo.setWinnerBidType(targetLoader.getBidInfo().getBidType());
                        bestBidInfo.setWinnerLoadCost(targetLoader.getLoadedTime() - adConfig.getStartTime());
                    }
                }
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getSourceId()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getResultType()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getEcpm());
                // 记录当前广告信息
                recordState(bestBidInfo, getLoadStrategy());
                if (canUseCachedAd()) {
                    bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    bestBidInfo.setCacheAdId(adConfig.getAdId());
                    bestBidInfo.setCachePrice(adConfig.getPrice());
                    bestBidInfo.setCacheSlotId(adConfig.getSlotId());
                    bestBidInfo.setCacheSource(adConfig.getSource());
                } else {
                    if (isClicked()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag1024()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag256()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isDestroyed()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isSkipped()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                if (targetLoader.getAdObject() != null) {
                    bestBidInfo.setLoaderHash(targetLoader.getAdObject().hashCode());
                }
                bestBidInfo.setTraceId(requestBidInfo.getTraceId());
                bestBidInfo.setRequestIndex(requestIndex); // 记录请求序号
                bestBidInfo.setRequestMode(requestMode);
                bestBidInfo.setWaterfallIndex(waterfallIndex);
                bestBidInfo.setAdType(adType);
                bestBidInfo.setChannelId(channelId);
                bestBidInfo.setBidAd(bidAd);
                bestBidInfo.setExtraInfo(extraInfo);

                // 计算请求到展示的耗时
                long requestUptime = item.getRequestUptime();
                long elapsed = uptimeMillis - requestUptime;
                if (elapsed <= 0) {
                    elapsed = SystemClock.uptimeMillis() - requestUptime;
                }

                adFlowHelper.reportCostTime(elapsed);
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getSourceId()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + elapsed);
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));

                AdReportManager.reportDetailedEvent(bestBidInfo, requestUptime, uptimeMillis, elapsed);
                item.setVisible(true);
                if (item.isEnabled()) {
                    item.setEnabled(false); // 标记为已处理，防重复请求
                    adFlowHelper.addNode(loaderChain);
                }
                AdContext loaderBidInfo = targetLoader.getBidInfo();
                BidRecordCache.getInstance().recordBid(true, loaderBidInfo.getAdPositionId(), targetLoader.getAdSource(),
                        loaderBidInfo.getResultType(), targetLoader.getSourceId(), targetLoader.getCodeId(),
                        loaderBidInfo.getStrategyId(), loaderBidInfo.getPlatform(), false, System.currentTimeMillis());
            } else {
                recordState(requestBidInfo, getLoadStrategy());
                if (canUseCachedAd()) {
                    requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    if (isClicked()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag1024()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag256()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isDestroyed()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isSkipped()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // 没有可用加载源时使用请求自身的竞价信息上报
                AdContext bestSource = requestBidInfo;
                bestSource.setLoaderHash(this.hashCode());
                bestSource.setRequestIndex(requestIndex); // 记录请求序号
                bestSource.setRequestMode(requestMode);
                bestSource.setWaterfallIndex(waterfallIndex);
                bestSource.setAdType(adType);
                bestSource.setFinishTime(SystemClock.uptimeMillis());

                AdReportManager.reportDetailedEvent(bestSource, startUptime, uptimeMillis, bestSource.getCostTime());
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestSource.getCostTime());
                AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                adFlowHelper.reportCostTime(bestSource.getCostTime());
                item.setVisible(true);
                if (item.isEnabled()) {
                    item.setEnabled(false); // 标记为已处理，防重复请求
                    adFlowHelper.addNode(loaderChain);
                }
            }

        } else {
            AdLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        persistAdData(adUnitId);
        // 本次请求已处理时继续加载
        if (!handled) startLoad(null);

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告的请求次数统计
     *
     * @return 请求次数的字符串表示
     */
    public String getRequestCount() {
        long startTime = System.currentTimeMillis(); //方法耗时检测

        String result = String.valueOf(requestCount);

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
