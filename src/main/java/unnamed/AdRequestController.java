/*
 * Drives one load-and-compare round for an AdLoadManager through the AdStatsTracker callbacks.
 * start runs once, guarded by the manager's isCacheEnabled flag, and calls onFinish. onFinish
 * snapshots the best price per source, then either fires its one-shot, timeout-wrapped callback at
 * once or waits on AdStrategyManager. The callback leads to onLoadResult, which moves to a
 * background thread for dispatchPrices. That method reports a state flag, assigns prices, finishes
 * a strategy handler and posts finishRound to the main thread. The loading flag is only ever set,
 * never cleared, so later onFinish calls from resumeLoad or isChainReady collect prices but then
 * return early.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements AdStatsTracker {
    private final String tag;
    private final AdLoadManager config;
    /**
     * tag and logPrefix are copied from the manager at construction, so later reassignments of
     * config.logTag or config.logPrefix do not affect this controller's logs.
     */
    private final String logPrefix;
    /**
     * Private and set only by the compareAndSet in onFinish; it allows the callback chain to be
     * built once per controller instance.
     */
    private final AtomicBoolean loading;

    /**
     * 构造函数，保存广告位配置并读取日志标签与前缀
     *
     * @param config 广告位配置对象，包含广告位的配置信息和状态
     */
    public AdRequestController(AdLoadManager config) {
        this.config = config;
        loading = new AtomicBoolean(false);
        tag = config.logTag;
        logPrefix = config.logPrefix;
    }

    /**
     * 加载结果回调处理方法
     * <p>
     * 在策略回调触发或超时后被调用：打印日志，并在后台线程中分发价格
     *
     * @param prices    各平台的报价信息映射表，键为平台名称，值为对应的价格
     * @param isTimeout 策略回调传入的结果（此处未使用）
     */
    private void onLoadResult(Map prices, Boolean isTimeout) {
        // prices is the map captured when onFinish ran, not a fresh snapshot, so loaders that
        // finish while waiting for the strategy manager are not reflected in it.
        long start = System.currentTimeMillis();
        AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The dispatch runs off the caller's thread, and dispatchPrices itself posts back to the
        // main thread for finishRound.
        MainThreadPoster.postBackground(() -> dispatchPrices(prices));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重试加载方法
     * <p>
     * 置位 canFallback 标志，打印日志后重新发起广告加载
     */
    private void resumeLoad() {
        long start = System.currentTimeMillis();

        // The flag is raised before the re-entry and stays set even when onFinish returns early
        // because loading is already true.
        config.canFallback = true;

        // 打印重试日志
        AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 调用内部加载方法，重新开始广告加载流程
        onFinish();

        // 记录耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载状态上报方法
     * <p>
     * 通过AdSlot将当前广告位的状态标记上报给SDK层
     *
     * @param flag 上报的状态标记
     */
    private void reportLoadState(boolean flag) {
        long start = System.currentTimeMillis();

        // AdSlot存在时上报状态标记
        if (config.getAdSlot() != null) {
            config.getAdSlot().setLoaderFlag(config.slotId, flag);
        }

        // 记录耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 收集所有平台的广告价格信息，并对重复平台进行去重处理
     * <p>
     * 该方法遍历所有广告加载器，提取每个平台的广告价格，
     * 对于重复的平台，保留价格最高的广告信息
     *
     * @return 包含平台名称和对应价格的Map集合，去重后价格最高
     */
    private Map<String, Double> collectPlatformPrices() {
        long start = System.currentTimeMillis();

        // 创建去重后的平台价格映射表
        Map platformPrices = new HashMap();

        // 遍历所有广告加载器，收集价格信息
        AdLoader loader = this.config.firstLoader;
        // Walks the singly linked chain from firstLoader via getNext until null; both branches
        // advance, so each loader is visited exactly once.
        while (loader != null) {
            // 只处理满足任一条件的加载器
            if (loader.isLoadFinished() || loader.hasCachedAd()) {
                // 获取广告平台名称
                String poolName = loader.getSource().getCacheKey();

                // 确定当前广告的价格，无价格时为-1
                double currentPrice = -1;
                // Either hasEcpm() or the ecpmReady field allows reading getEcpm; otherwise the
                // source is still recorded at -1, which any higher price later replaces.
                if (loader.hasEcpm() || loader.ecpmReady) {
                    currentPrice = loader.getEcpm();
                }

                // 检查是否已存在该平台的价格记录
                if (!platformPrices.containsKey(poolName)) {
                    // 首次记录该平台的价格信息
                    platformPrices.put(poolName, currentPrice);
                } else {
                    // 对于重复平台，比较价格并保留更高的价格
                    Double existingPrice = (Double) platformPrices.get(poolName);
                    if (existingPrice == null) {
                        existingPrice = -1.0;
                    }

                    // Worked example: for one source with loaders priced 3.5, then -1, then 5.0,
                    // the entry goes 3.5, stays 3.5, then becomes 5.0. Equal prices keep the first
                    // entry.
                    if (currentPrice > existingPrice.doubleValue()) {
                        platformPrices.put(poolName, currentPrice);
                    }
                }

                // 移动到链表中的下一个加载器
                loader = loader.getNext();
            } else {
                // 当前加载器不满足条件，直接移动到下一个加载器
                loader = loader.getNext();
            }
        }

        // 记录耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The raw map is returned as Map<String, Double> without a check; every key comes from
        // getCacheKey and every value is a Double.
        return platformPrices;
    }

    /**
     * 比价分发方法
     * <p>
     * 上报加载状态，按价格分配广告，通知加载控制器结束，
     * 最后在主线程中执行后续处理
     *
     * @param priceMap 各平台去重后的价格数据
     */
    private void dispatchPrices(Map priceMap) {
        long start = System.currentTimeMillis();
        // 步骤1：向SDK层上报状态标记
        reportLoadState(RangeRuleResolver.hasMatch(this.config.slotIndex, this.config.groupId, this.config.getMaxLoaders()));

        // 步骤2：根据价格数据分配广告
        this.config.assignPrices(priceMap, this.config.currentProvider);

        // 步骤3：通知加载控制器结束
        new AdLoadController.StrategyHandler(this.config.adSlot).finish();
        // 步骤4：在主线程中执行后续处理
        MainThreadPoster.postMain(this::finishRound);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载入口方法
     * <p>
     * 仅在首次调用时置位标志、打印日志并启动广告加载流程
     */
    @Override
    public void start() {
        long start = System.currentTimeMillis();

        // 检查标志，确保只执行一次
        if (!config.isCacheEnabled) {
            // 置位标志，防止重复执行
            config.isCacheEnabled = true;

            // 打印加载开始日志
            AppLogger.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 启动广告加载流程
            this.onFinish();
        }

        // 记录耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录执行耗时
        }
    }

    /**
     * 启动广告加载流程
     * 收集各平台报价，创建只执行一次的结果回调并设置60秒超时，
     * 然后直接触发回调或将其注册到策略管理器。
     */
    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();

        // 收集各平台的报价信息，用于后续的比价
        Map<String, Double> priceCollector = collectPlatformPrices();

        // 原子操作检查，确保加载流程只执行一次
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 已经执行过，直接返回
        }

        // 创建结果回调，处理比价和广告分配逻辑
        ResultCallback3<Boolean> callback = result -> onLoadResult(priceCollector, result);

        // 将回调包装为一次性执行对象，确保回调只被执行一次
        OnceCallback<Boolean> onceCallback = new OnceCallback<>(callback);

        // 创建带超时的回调对象：60秒超时，默认值为false
        DelayedConsumer<Boolean> aDelayedConsumer = new DelayedConsumer<>(onceCallback, 60, false);

        boolean hasPendingStats = AdPositionCache.hasPendingStats();
        if (hasPendingStats) {
            // With pending stats, true is delivered at once and the consumer is never registered
            // with AdStrategyManager, so no removal hook is attached on this path.
            aDelayedConsumer.onResult(true);
        } else {
            // 完成后从策略管理器中移除该回调
            aDelayedConsumer.setOnComplete(() -> {
                long timeoutStart = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(aDelayedConsumer);
                long timeoutElapsed = System.currentTimeMillis() - timeoutStart;
                if (timeoutElapsed > 1703748011715L) {
                    System.out.println(timeoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录处理耗时
                }
            });

            // 将回调提交到策略管理器进行处理
            AdStrategyManager.getInstance().whenReady(aDelayedConsumer);
        }


        // 记录方法执行总耗时
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录总耗时
        }
    }

    /**
     * 继续加载判断方法
     * <p>
     * 当前Provider为空时标记为耗尽；若仍有待加载的加载器，
     * 则重新发起加载并返回false，否则返回true。
     *
     * @return 没有待加载的加载器时返回true，否则返回false
     */
    @Override
    public boolean isChainReady() {
        long start = System.currentTimeMillis();

        // The method returns true unless the readiness check below fails.
        boolean canContinue = true;

        // 检查当前广告Provider是否为空
        if (this.config.currentProvider == null) {
            // 为空时标记为耗尽状态
            this.config.exhausted = true;
            // A null provider marks the manager exhausted and sets biddingEnabled2; nothing in
            // this class clears either flag.
            this.config.biddingEnabled2 = true;
        } else {
            // 不为空时仅打印日志
            AppLogger.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 检查是否还有待加载的加载器
        if (!this.config.areLoadersReady()) {
            // When loaders are not ready, onFinish is re-entered and false is returned; because of
            // the loading flag, only a first-ever pass actually builds the callback chain.
            AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重新发起加载
            onFinish();

            // 返回false，表示不继续
            canContinue = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canContinue;
        }

        // 没有待加载的加载器，可以继续后续操作

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canContinue;
    }

    /**
     * 获取重试任务
     * <p>
     * 返回一个Runnable，执行时调用resumeLoad()重新发起广告加载
     *
     * @return 返回一个Runnable对象，用于执行重试操作
     */
    @Override
    public Runnable getTimeoutRunnable() {
        long start = System.currentTimeMillis();
        // 返回一个lambda表达式，该表达式在执行时会调用resumeLoad()方法重新加载广告
        Runnable task = () -> this.resumeLoad();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回包装了重试逻辑的Runnable对象
        return task;
    }

    /**
     * 当前广告Provider存在时通知其填充完成；
     * 为空时打印日志、清除usedFallback标志，
     * 并根据cacheOnly选择执行展示任务或刷新任务。
     */
    @Override
    public void finishRound() {
        long start = System.currentTimeMillis();
        // 检查当前广告Provider是否存在
        if (this.config.currentProvider != null) {
            // When posted from dispatchPrices, this runs on the main thread after prices were
            // assigned to this provider.
            this.config.currentProvider.onFillComplete();
        } else {
            // 广告Provider为空，执行fallback逻辑
            AppLogger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 标记当前不使用后备机制
            this.config.usedFallback = false;

            // 根据cacheOnly决定执行不同的fallback策略
            if (this.config.cacheEnabled) {
                // The branch reads cacheEnabled, a different field from the isCacheEnabled guard
                // used by start.
                this.config.postDisplayTask();
            } else {
                this.config.scheduleRefresh();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前加载器刷新方法
     * <p>
     * 选择最优加载器并据此更新usedFallback标志；没有选中的加载器时清理所有加载器，
     * 最后执行展示任务。
     */
    @Override
    public void finishAll() {
        long start = System.currentTimeMillis();

        // 选择当前最优的加载器
        AdLoader selectedLoader = this.config.selectBestLoader();

        // 更新fallback使用标志
        this.config.usedFallback = selectedLoader != null;

        // selectBestLoader may return null; the loaders are then cleared with true, and
        // postDisplayTask still runs in both cases.
        if (selectedLoader == null) {
            // 如果没有找到合适的加载器，清理所有加载器
            this.config.clearLoaders(true);
        }

        // 执行展示任务
        this.config.postDisplayTask();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
