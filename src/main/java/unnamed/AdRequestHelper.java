/*
 * Builds the ad-loading pipeline for one ad position from its PositionConfigBean. buildAdChain
 * turns the bid configs into a single price-compare or waterfall manager. It then groups
 * consecutive regular configs of equal priority into linked slots, vetting each one with
 * loadSingleAd: a filter, a cached-price check, platform checks and a show-count cap. Both paths
 * get their loaders from loadAdForItem, which resolves the platform adapter and calls
 * createAdLoader's chain of factories. The isBid flag in AdRequestParams chooses the price-compare
 * or waterfall types throughout, and one lease is shared by every session built in a call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告请求辅助类
 */
public class AdRequestHelper {

    /**
     * 广告请求的构建参数
     */
    public static final class AdRequestParams {
        public Context context;
        /**
         * Supplies the placement key, cache holder, URL holder and cached price used below; it
         * also becomes the load controller of loaders from loadAdForItem and the holder of the
         * sessions.
         */
        public AdLoadController strategy;
        /**
         * Read only by buildAdChain, which stores it as the host of each session; loaders receive
         * the controller's placement key in the scene-id slot instead.
         */
        public String sceneId;
        public String adPositionName;
        public PositionConfigBean positionConfig;
        /**
         * Selects the price-compare path (true) or the waterfall path (false) in buildAdChain, and
         * makes loadSingleAd drop loaders that cannot bid.
         */
        public boolean isBid;
        /**
         * Stamped on loaders as their request time and used as the expiry of the lease shared by
         * the sessions.
         */
        public long requestTime;
        /**
         * Passed as slot state to the loader factories and stored as the policy of the sessions.
         */
        public AdSlotState listener;
    }

    /**
     * 单个广告位加载的中间结果
     */
    public static final class LoadResult {
        /**
         * Set on every early return of loadSingleAd and left null when a loader is produced.
         */
        public String message;
        /**
         * Non-null only on the success path, after all checks passed and the timeout was copied
         * into its statistics.
         */
        public AdLoader loader; // 可能为 null（广告加载失败）
        /**
         * Set true only when the filter rejected the item.
         */
        public boolean handled;  // 是否对 filteredAny 产生影响
    }

    /**
     * 校验并加载单个广告配置项
     *
     * @param params       构造参数
     * @param posConfig    广告位配置子项
     * @param platformConfig 广告位类型配置
     * @param filter       当前广告过滤器（可为 null）
     * @return 结果对象，包含生成的 AdLoader 及影响
     */
    public static LoadResult loadSingleAd(
            AdRequestParams params,
            PositionConfigBean.PositionConfigItem posConfig,
            AdConfig3.PositionAdTypeConfig platformConfig,
            @Nullable PlatformFilter filter) {

        long startTimeMillis = System.currentTimeMillis();

        LoadResult result = new LoadResult();

        String adPositionName = params.adPositionName;
        boolean b = params.isBid;
        Context context = params.context;
        PositionConfigBean posConfigBean = params.positionConfig;
        AdLoadController strategy = params.strategy;
        String placementId = strategy.getPlacementKey();
        AdListener4 cacheListener = strategy.getCacheHolder();
        AdSlotState slotState = params.listener;
        UrlHolder listener = strategy.getStrategy();
        // The scene id handed to the loader is the controller's placement key, not params.sceneId,
        // matching what the bid loop in buildAdChain passes.
        String sceneId = placementId;
        long currentTimeMillis = params.requestTime;
        // expireTime goes to the loader at creation; overTime is copied into the loader's
        // statistics only once the checks below have passed.
        int expireTime = platformConfig.expireTime;
        int timeout = platformConfig.overTime;

        // ---- 广告过滤（过滤器可为空）----
        if (filter != null && filter.shouldSkip(posConfig)) {
            // Only this exit sets handled, which buildAdChain ORs into its toast flag; no loader
            // has been created yet, so nothing is reported.
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Third-party eCPM of this item; null disables both the cached-price skip and the
        // show-count cap below.
        Double thirdEcpm = posConfig.getThirdEcpm();

        // 缓存命中逻辑：如果可用缓存且当前缓存价格 >= thirdEcpm 则跳过
        if (strategy.canUseCachedAd() && strategy.getPrice() != null && thirdEcpm != null) {
            // Unboxed comparison, so the cache wins ties: a cached price of 10.0 against thirdEcpm
            // 10.0 skips the item without creating a loader, while 9.5 lets it go on to load.
            if (strategy.getPrice() >= thirdEcpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        posConfig.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        thirdEcpm +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        strategy.getPrice() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - startTimeMillis;
                long elapsedThreshold = 1703748011706L;
                if (elapsedTime > elapsedThreshold) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // 创建广告加载器
        AdLoader loader = loadAdForItem(
                adPositionName,
                context,
                posConfig,
                cacheListener,
                slotState,
                listener,
                currentTimeMillis,
                sceneId,
                strategy,
                expireTime
        );

        // loadAdForItem returns null both when the platform has no adapter and when only the
        // fallback source loader could be built; it has already reported which case applied.
        if (loader == null) {
            String platformName = posConfig.getAdPlatform();
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName;
            AppLogger.error(null, result.message);

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 设置广告位配置；竞价请求时加载器须支持竞价
        loader.setPositionConfig(posConfigBean);
        // On a bid request a loader without bid support is disabled for bidding, reported with 508
        // into its own statistics and dropped.
        if (b && !loader.isBidSupported()) {
            loader.setBidEnabled(false);
            EventReporter4.reportEvent(loader.getStatistics(), 508,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    posConfig.getAdPlatform();
            AppLogger.error(null, result.message);

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                posConfig.getAdId()
        );

        // 平台检查
        PlatformChecker accessLimiter = new PlatformChecker();
        // The three platform checks run in this order, and a failing one reports its code (1, 2 or
        // 3) into the loader's statistics before the item is dropped. new PlatformChecker()
        // compiles here because the enclosing class may call its nested class's private
        // constructor.
        if (accessLimiter.isBlockedPlatform(posConfig)) {
            EventReporter4.reportWithCode(loader.getStatistics(), 1);

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (accessLimiter.isRestrictedPlatform(posConfig)) {
            EventReporter4.reportWithCode(loader.getStatistics(), 2);

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (accessLimiter.shouldSkip(posConfig)) {
            EventReporter4.reportWithCode(loader.getStatistics(), 3);

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reset before the show-control block so the flag ends up true only when an eCPM cap
        // applies to this item.
        loader.setShowCountLimited(false);

        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 展示控制逻辑
        String recordShowCountKey = posConfig.getRecordShowCountKey();
        // With no show-count key the item is never capped; the cap logic needs a key, a real limit
        // and an eCPM together.
        if (recordShowCountKey == null) {
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey
            );

            int ecpmLimit = posConfigBean.getEcpmLimit();
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit
            );

            // An eCPM limit of Integer.MAX_VALUE turns the show-count cap off for the position.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                );

                if (thirdEcpm != null) {
                    // Items priced at or above the limit are the capped ones. Example: limit 50,
                    // thirdEcpm 80, maxShowCount 3. A stored count of 3 drops the item with code
                    // 4; a count of 2 keeps it marked as limited. With thirdEcpm 30 the cap does
                    // not apply.
                    if (thirdEcpm >= ecpmLimit) {
                        AppLogger.info(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        int maxShowCount = posConfig.getMaxShowCount();
                        AppLogger.info(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount
                        );

                        // The count is looked up by the item's show-count key, so items sharing a
                        // key share one cap.
                        int showCount = AdStatsRecorder.getInstance().getStringCount(recordShowCountKey);
                        AppLogger.info(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount
                        );

                        // Marked before the cap test; on the dropping branch the loader is
                        // discarded anyway, so the flag matters only for a returned loader.
                        loader.setShowCountLimited(true);

                        if (showCount >= maxShowCount) {
                            EventReporter4.reportWithCode(loader.getStatistics(), 4);

                            AppLogger.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            AppLogger.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            AppLogger.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            AppLogger.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            );

                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

                            long currentTime = System.currentTimeMillis();
                            long elapsedTime = currentTime - startTimeMillis;
                            long elapsedThreshold = 1703748011706L;
                            if (elapsedTime > elapsedThreshold) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLogger.info(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        AppLogger.info(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                } else {
                    AppLogger.info(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        }

        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Reached only after all checks passed: the platform's overTime becomes the loader's
        // statistics timeout before the loader is handed back.
        loader.getStatistics().setTimeout(timeout);

        result.loader = loader;

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTimeMillis;
        long elapsedThreshold = 1703748011706L;
        if (elapsedTime > elapsedThreshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构建广告链式调用
     */
    public static BaseAdSlot buildAdChain(AdRequestParams params) {
        long elapsedTime = System.currentTimeMillis();

        String adPositionName = params.adPositionName;
        boolean b = params.isBid;
        Context context = params.context;
        PositionConfigBean posConfigBean = params.positionConfig;
        AdLoadController strategy = params.strategy;
        String placementId = strategy.getPlacementKey();
        // Unlike loadSingleAd, this method reads params.sceneId and stores it as the host of each
        // session.
        String sceneId = params.sceneId;
        AdListener4 cacheListener = strategy.getCacheHolder();
        AdSlotState slotState = params.listener;
        UrlHolder listener = strategy.getStrategy();
        long currentTimeMillis = params.requestTime;

        // These flags shape the chain: autoStrategy and bidPrimary pick the slot and tracker
        // types, and all three are copied onto the sessions.
        int autoStrategyType = posConfigBean.getAutoStrategyType();
        boolean autoStrategy = posConfigBean.isAutoStrategy();
        boolean bidStrategy = posConfigBean.isBidStrategy();

        // -------- 检查是否满足竞价首选条件 --------
        boolean bidPrimary = false;
        // Bid-first mode needs a bid strategy, a non-empty bid list and a config that did not come
        // from cache. Example: bidStrategy true with two bid configs loaded from cache gives
        // bidPrimary false and, when logging is on, the first warning below.
        if (bidStrategy && posConfigBean.getBidConfigs() != null && posConfigBean.getBidConfigs().size() > 0) {
            if (!posConfigBean.isConfigFromCache()) {
                bidPrimary = true;
            }
        }

        // Warns only when a bid strategy was configured but bid-first mode was refused; the two
        // branches tell a cached config apart from a null or empty bid list.
        if (AppLogger.isEnabled() && bidStrategy && !bidPrimary) {
            if (posConfigBean.isConfigFromCache()) {
                AppLogger.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                AppLogger.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        String adAutoStrategyType = posConfigBean.getAutoStrategyId();

        // -------- 构造 Loader 绑定器 --------
        AdLoaderBinder loaderBinder = new AdLoaderBinder(placementId);

        // The position type selects the platform config whose expireTime and overTime are applied
        // to the loaders and managers below.
        int adPositionType = posConfigBean.getAdPositionType();
        AdConfig3.PositionAdTypeConfig platformConfig =
                AdConfigManager.getInstance().getSourceById(adPositionType);
        int expireTime = platformConfig.expireTime;
        int timeout = platformConfig.overTime;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = posConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = posConfigBean.getAdConfig();
        // Null lists become empty so both loops can run unguarded.
        if (bidConfigs == null) bidConfigs = new ArrayList<>();
        if (adConfigs == null) adConfigs = new ArrayList<>();
        // In bid-first mode the regular configs are ignored and replaced by one empty placeholder,
        // so the second loop runs once and builds exactly one slot without loading anything.
        if (bidPrimary) {
            adConfigs = new ArrayList<>();
            PositionConfigBean.PositionConfigItem placeholderChannelConfig = new PositionConfigBean.PositionConfigItem();
            adConfigs.add(placeholderChannelConfig);
        }

        // -------- 调试模式下的广告过滤器 --------
        unnamed.PlatformFilter adFilter = null;
        // The filter exists only when SdkFacade.isDebugMode() is true; with a null filter no item
        // is skipped and no toast is shown.
        if (SdkFacade.isDebugMode()) {
            adFilter = new AdPlatformFilter();
        }

        // One lease, owned by the controller's URL holder with the request time as expiry, is
        // shared by every session built in this call.
        SessionInfo2.Lease lease = new SessionInfo2.Lease();
        lease.setOwner(listener);
        lease.setExpiry(currentTimeMillis);

        // -------- 竞价 & 瀑布流 各阶段容器 --------
        WaterfallAdHandler waterfallLoader = null;
        // Both managers are created lazily by the first qualifying bid item; isBid decides which
        // one is filled and later returned.
        PriceCompareAdLoader priceCompareLoader = null;

        // Set when the debug filter drops an item in either loop.
        boolean filteredAny = false;
        // First slot of the priority chain; later slots hang off it through setParentSlot.
        BaseAdSlot headProvider = null;

        // -------- 遍历竞价配置 --------
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // Filtered bid items are skipped before a loader exists, so they leave no statistics.
            if (adFilter != null && adFilter.shouldSkip(item)) {
                filteredAny = true;
                continue;
            }

            AdLoader loader = loadAdForItem(
                    adPositionName,
                    context,
                    item,
                    cacheListener,
                    slotState,
                    listener,
                    currentTimeMillis,
                    placementId,
                    strategy,
                    expireTime
            );

            // loadAdForItem has already reported why the loader is null; the item is only logged
            // and skipped.
            if (loader == null) {
                String platformName = item.getAdPlatform();
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                AppLogger.error(null, platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            loader.setPositionConfig(posConfigBean);

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    item.getAdId()
            );

            // 平台检查
            PlatformChecker accessLimiter = new PlatformChecker();
            // The same three checks as in loadSingleAd, reporting codes 1, 2 and 3; here a failing
            // item is skipped with continue instead of returning.
            if (accessLimiter.isBlockedPlatform(item)) {
                EventReporter4.reportWithCode(loader.getStatistics(), 1);

                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                continue;
            }

            if (accessLimiter.isRestrictedPlatform(item)) {
                EventReporter4.reportWithCode(loader.getStatistics(), 2);

                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                continue;
            }

            if (accessLimiter.shouldSkip(item)) {
                EventReporter4.reportWithCode(loader.getStatistics(), 3);

                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                continue;
            }

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // Only loaders that can join bidding go further; others end up in neither manager.
            if (loader.canJoinBidding()) {
                // A level-0 session is built per qualifying item, but only the session of the item
                // that creates the manager is used, as the manager's constructor argument.
                SessionInfo2 sessionInfo = new SessionInfo2();
                sessionInfo.setHolder(strategy);
                sessionInfo.setLevel(0);
                sessionInfo.setPath(placementId);
                sessionInfo.setUrl(adPositionName);
                sessionInfo.setListener(cacheListener);
                sessionInfo.setContext(context);
                sessionInfo.setPolicy(slotState);
                sessionInfo.setToken(posConfigBean.getStgId());
                sessionInfo.setIndex(adPositionType);
                sessionInfo.setHost(sceneId);
                sessionInfo.setMode(posConfigBean.getFillAdTargetNum());
                sessionInfo.setCache(lease);
                sessionInfo.setEnabled(autoStrategy);
                sessionInfo.setCount(autoStrategyType);
                sessionInfo.setLabel(adAutoStrategyType);
                sessionInfo.setVisible(bidStrategy);

                // On a bid request, loaders without bid support are disabled, reported with 508
                // and skipped before they can create or join the price-compare manager.
                if (b) {
                    if (!loader.isBidSupported()) {
                        loader.setBidEnabled(false);
                        EventReporter4.reportEvent(loader.getStatistics(), 508,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                        continue;
                    }
                    // The first bid loader creates the manager, sets the platform timeout and
                    // attaches the tracker from wrapCallback; later loaders are only appended.
                    if (priceCompareLoader == null) {
                        priceCompareLoader = new PriceCompareAdLoader(sessionInfo);
                        priceCompareLoader.setTimeout(timeout);
                        priceCompareLoader.setStrategy(wrapCallback(priceCompareLoader, autoStrategy, bidPrimary));
                    }
                    priceCompareLoader.appendLoader(loader);
                    // The loader's statistics take the manager's timeout rather than a per-loader
                    // value.
                    loader.getStatistics().setTimeout(priceCompareLoader.getTimeout());
                } else {
                    // Waterfall counterpart for non-bid requests, with the same lazy creation and
                    // timeout copy.
                    if (waterfallLoader == null) {
                        waterfallLoader = new WaterfallAdHandler(sessionInfo);
                        waterfallLoader.setTimeout(timeout);
                        waterfallLoader.setStrategy(wrapCallback(waterfallLoader, autoStrategy, bidPrimary));
                    }
                    waterfallLoader.appendLoader(loader);
                    loader.getStatistics().setTimeout(waterfallLoader.getTimeout());
                }
            }
        }

        // -------- 遍历广告配置，按优先级构建广告槽 --------
        int lastPriorityS = -1;
        // lastPriorityS starts at -1 so the first item opens a slot, provided its priority is not
        // -1; lastProvider holds the slot the previous item went into.
        BaseAdSlot lastProvider = null;

        for (PositionConfigBean.PositionConfigItem item : adConfigs) {
            // Constant across the loop: in auto-strategy or bid-first mode no regular loader is
            // built and every item gets priority 1, so the items collapse into a single empty
            // slot.
            boolean isBiding = autoStrategy || bidPrimary;

            AdLoader adLoader = null;
            if (!isBiding) {
                // Regular items go through the full vetting; a dropped item adds nothing, and a
                // kept loader is first bound by loaderBinder.
                LoadResult result = loadSingleAd(
                        params,
                        item,
                        platformConfig,
                        adFilter
                );
                // The OR keeps the flag set once any item was filtered.
                filteredAny |= result.handled;
                adLoader = result.loader;
                if (adLoader == null) {
                    continue;
                }
                loaderBinder.applyToLoader(adLoader);
            }

            int curPriorityS = item.getPriorityS();
            if (isBiding) curPriorityS = 1;

            BaseAdSlot currentProvider;
            // A new slot opens whenever the priority differs from the previous item's, not from
            // all earlier ones. Example: priorities 1, 1, 2, 1 give three slots. The first two
            // items share one slot, the third gets its own, and the fourth opens a fresh
            // priority-1 slot linked after the priority-2 one.
            if (lastPriorityS != curPriorityS) {
                SessionInfo2 sessionInfo = new SessionInfo2();
                sessionInfo.setHolder(strategy);
                sessionInfo.setLevel(curPriorityS);
                sessionInfo.setPath(placementId);
                sessionInfo.setUrl(adPositionName);
                sessionInfo.setListener(cacheListener);
                sessionInfo.setContext(context);
                sessionInfo.setPolicy(slotState);
                sessionInfo.setToken(posConfigBean.getStgId());
                sessionInfo.setHost(sceneId);
                sessionInfo.setCache(lease);
                sessionInfo.setIndex(adPositionType);
                sessionInfo.setMode(posConfigBean.getFillAdTargetNum());
                sessionInfo.setCache(lease);
                sessionInfo.setEnabled(autoStrategy);
                sessionInfo.setCount(autoStrategyType);
                sessionInfo.setLabel(adAutoStrategyType);
                sessionInfo.setVisible(bidStrategy);

                // Slot type order: auto strategy first, then bid-first, then plain, each with a
                // bid and a non-bid variant chosen by isBid.
                if (autoStrategy) {
                    if (b) {
                        currentProvider = new AdSlotAdapter(sessionInfo, posConfigBean);
                    } else {
                        currentProvider = new AdSlotController(sessionInfo, posConfigBean);
                    }
                } else if (bidPrimary) {
                    if (b) {
                        currentProvider = new ExpressAdWrapper(sessionInfo, posConfigBean);
                    } else {
                        currentProvider = new AdLoaderChain(sessionInfo, posConfigBean);
                    }
                } else {
                    if (b) {
                        currentProvider = new TimedAdLoader(sessionInfo);
                    } else {
                        currentProvider = new AdCascadeController(sessionInfo);
                    }
                }

                // The manager matching isBid, if the bid loop created one, is added as observer of
                // every slot.
                AdLoadManager loader = null;
                if (b) {
                    loader = priceCompareLoader;
                } else {
                    loader = waterfallLoader;
                }
                if (loader != null) {
                    currentProvider.addObserver(loader);
                }

                currentProvider.setTimeout(timeout);

                // The first slot becomes the head; each later one is set as the parent slot of the
                // slot before it, so the chain follows config order.
                if (headProvider == null) {
                    headProvider = currentProvider;
                } else {
                    lastProvider.setParentSlot(currentProvider);
                }
                lastPriorityS = curPriorityS;
            } else {
                // Same priority as the previous item, so its slot is reused.
                currentProvider = lastProvider;
            }

            // Only vetted regular loaders are appended; in auto-strategy or bid-first mode the
            // slots get no loaders here.
            if (!isBiding && (adLoader != null)) {
                currentProvider.appendLoader(adLoader);
            }

            lastProvider = currentProvider;
        }

        // A short toast is shown once when at least one item was filtered.
        if (filteredAny) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoadManager manager = null;
        if (b) {
            manager = priceCompareLoader;
        } else {
            manager = waterfallLoader;
        }
        // Without auto strategy the binder propagates with the placement key, whether or not a
        // manager exists.
        if (!autoStrategy) {
            loaderBinder.propagateToLoaders(manager, placementId);
        }
        // With a manager, the head slot becomes its current provider and the manager, usable as
        // the BaseAdSlot result, is returned. Without one the head slot itself is returned, which
        // is null when no item produced a slot.
        if (manager != null) {
            if (headProvider != null) {
                manager.setCurrentProvider(headProvider);
            }

            long currentTime = System.currentTimeMillis();
            long elapsedTime2 = currentTime - elapsedTime;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime2 > elapsedThreshold) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return manager;
        }

        long currentTime = System.currentTimeMillis();
        long elapsedTime2 = currentTime - elapsedTime;
        long elapsedThreshold = 1703748011706L;
        if (elapsedTime2 > elapsedThreshold) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return headProvider;
    }

    /**
     * 根据广告平台配置创建 AdLoader
     */
    /** A new loader of the source loader's network and placement for another request of the position
     *  (a shown or reload-marked loader is replaced by one); the controller's listener hears it. */
    public static AdLoader createLoader(AdLoader source, Context context, AdLoadController controller, AdSlotState slotState, String sceneId, AdListener4 listener) {
        // Unlike loadAdForItem, there is no adapter lookup and no 501/502 reporting: the source's
        // adapter and config item are reused. Whatever createAdLoader returns, including its
        // fallback source loader, gets the source's position name, URL holder and expiry.
        AdLoader loader = createAdLoader(context, source.getAdSource(), source.getPositionConfigItem(), listener, slotState, sceneId);
        if (loader != null) {
            loader.setLoadController(controller, source.getAdPositionName());
            loader.setListener(source.getUrlHolder());
            loader.setExpireTime(source.getExpireMinutes());
        }
        return loader;
    }

    /**
     * Tries AdLoaderFactory4, then AdLoaderFactory, and falls back to a new AdSourceLoader built
     * from the same arguments, so the result is never null; loadAdForItem treats that fallback
     * type as a failure.
     */
    public static AdLoader createAdLoader(
            Context context,
            AdSwitchController switchController,
            PositionConfigBean.PositionConfigItem posConfig,
            AdListener3 cacheListener,
            AdSlotState slotState,
            String sceneId) {

        long startTimeMillis = System.currentTimeMillis();

        AdLoader adLoader4 = AdLoaderFactory4.createAdLoader(
                context, switchController, posConfig, cacheListener, slotState, sceneId);

        if (adLoader4 != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader4;
        }

        AdLoader adLoader = AdLoaderFactory.createAdLoader(
                context, switchController, posConfig, cacheListener, slotState, sceneId);

        if (adLoader != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        AdSourceLoader eventLoader = new AdSourceLoader(context, switchController, posConfig, cacheListener, slotState, sceneId);

        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - startTimeMillis;
        long elapsedThreshold = 1703748011706L;
        if (elapsedTime > elapsedThreshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventLoader;
    }

    /**
     * 根据策略类型创建统计回调
     */
    private static AdStatsTracker wrapCallback(
            AdLoadManager loadManager,
            boolean autoRecall,
            boolean bidPrimary) {

        long startTimeMillis = System.currentTimeMillis();

        AdStatsTracker adStatsTracker;
        // Auto strategy takes precedence over bid-first, and the plain tracker is used with
        // neither. Example: autoRecall false and bidPrimary true give a BidLoader around the
        // manager.
        if (autoRecall) {
            adStatsTracker = new AdRequestController(loadManager);
        } else if (bidPrimary) {
            adStatsTracker = new BidLoader(loadManager);
        } else {
            adStatsTracker = new AdTaskRunner(loadManager);
        }

        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - startTimeMillis;
        long elapsedThreshold = 1703748011706L;
        if (elapsedTime > elapsedThreshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatsTracker;
    }

    /**
     * 为配置项创建并初始化 AdLoader
     */
    private static AdLoader loadAdForItem(
            String adPositionName,
            Context context,
            PositionConfigBean.PositionConfigItem item,
            AdListener4 cacheListener,
            AdSlotState slotState,
            UrlHolder listener,
            long requestTime,
            String sceneId,
            AdLoadController cacheStrategy,
            int expireTime) {

        long startTimeMillis = System.currentTimeMillis();

        String platformName = item.getAdPlatform();
        // The item's platform name picks the adapter from AdPlatformManager; a missing adapter is
        // the first failure case.
        AdSwitchController switchController = AdPlatformManager.getInstance().getAdapter(platformName);

        if (switchController == null) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);

            // A stub adapter lets a source loader be built only to carry statistics for event 501;
            // that loader is discarded and null is returned.
            StubAdItem stubSwitchController = new StubAdItem(platformName);
            AdSourceLoader adEventLoader = new AdSourceLoader(context, stubSwitchController, item, cacheListener, slotState, sceneId);
            EventReporter4.reportEvent(adEventLoader.getStatistics(), 501,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // createAdLoader does not return null, so the setters below run on every path, including
        // for the fallback loader.
        AdLoader loader = createAdLoader(context, switchController, item, cacheListener, slotState, sceneId);

        loader.setListener(listener);
        loader.setRequestTime(requestTime);
        loader.setLoadController(cacheStrategy, adPositionName);
        loader.setAdPositionName(adPositionName);
        loader.setExpireTime(expireTime);
        // The position name is written into the statistics before the type check, so the 502
        // report below carries it.
        loader.getStatistics().setAdPosName(adPositionName);

        // A source loader means neither factory built one for the item; it is reported with 502
        // and null is returned, which both callers treat as a failed item.
        if (loader instanceof AdSourceLoader) {
            EventReporter4.reportEvent(loader.getStatistics(), 502,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011706L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - startTimeMillis;
        long elapsedThreshold = 1703748011706L;
        if (elapsedTime > elapsedThreshold) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 平台检查（各项检查均返回 false）
     */
    public static final class PlatformChecker {

        /**
         * Private, yet the helper methods above create instances, which the language allows from
         * the enclosing class.
         */
        private PlatformChecker() {}

        /** 资源是否应该跳过（当前一直返回false） */
        public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
            long startTimeMillis = System.currentTimeMillis();

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011705L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /** 按广告平台检查（当前一直返回false） */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTimeMillis = System.currentTimeMillis();

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // equals is called on the platform name, so the item must carry a non-null platform.
            String adPlatform = item.getAdPlatform();

            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                long currentTimeMillis = System.currentTimeMillis();
                long elapsedTime = currentTimeMillis - startTimeMillis;
                long elapsedThreshold = 1703748011705L;
                if (elapsedTime > elapsedThreshold) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011705L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /** 按广告平台检查（当前一直返回false） */
        public boolean isRestrictedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTimeMillis = System.currentTimeMillis();

            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // As in isBlockedPlatform, the platform name must be non-null for the equals call
            // below.
            String platform = item.getAdPlatform();
            item.getAdPositionType();

            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                long currentTimeMillis = System.currentTimeMillis();
                long elapsedTime = currentTimeMillis - startTimeMillis;
                long elapsedThreshold = 1703748011705L;
                if (elapsedTime > elapsedThreshold) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long currentTimeMillis = System.currentTimeMillis();
            long elapsedTime = currentTimeMillis - startTimeMillis;
            long elapsedThreshold = 1703748011705L;
            if (elapsedTime > elapsedThreshold) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
