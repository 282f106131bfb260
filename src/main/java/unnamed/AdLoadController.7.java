package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载控制器
 * <p>
 * 管理广告位的加载、缓存与展示流程。
 * </p>
 */
public class AdLoadController {

    @Deprecated
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final int BUFFER_1K = 1024;
    private static final int BUFFER_2K = 2048;
    private static final int CHUNK_8 = 8;

    private static final int BATCH_SIZE = 32;

    private static final int LIMIT_64 = 64;

    private static final int LIMIT_128 = 128;

    private static final int FLAG_CACHED2 = 4;

    private static final int FLAG_INIT = 1;

    /**
     * 监听器列表，用于感知广告事件
     */
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    private String sessionId;

    private boolean isLoading;
    private long startTime;

    /**
     * 按键缓存的广告位状态
     */
    private final Map<String, AdSlotState2> loaderCache = new ConcurrentHashMap<>();
    private AdLoader fallbackLoader = null;
    private AdLoader currentLoader;
    private AdLoaderFactory8 cachedAdData;
    private BaseAdSlot loaderChain;
    private final AdPositionManager adFlowHelper;
    private UrlHolder adConfig;
    private CompositeAdListener listener;

    private final String positionId;

    private AdSlotState callback2;

    private AdRecord adConfig2;
    public String adUnitId;

    private String logTag;
    public volatile boolean destroyed2;

    /**
     * 将当前广告数据保存到对应的广告池中
     *
     * @param providedEntryKey 保存所用的键
     */
    public void persistAdData(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        AdLoaderFactory8 adData = this.getAdData();
        if (isClicked()) {
            AdLoaderPool.getSecondaryFactory().saveAdData(providedEntryKey,adData);
        }else if(hasFlag1024()){
            AdLoaderPool.getTertiaryFactory().saveAdData(providedEntryKey,adData);
        }else {
            AdLoaderPool.getDefaultFactory().saveAdData(providedEntryKey,adData);
        }
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告数据，首次调用时按当前模式创建
     *
     * @return 广告数据
     */
    public AdLoaderFactory8 getAdData() {
        long __open = System.currentTimeMillis();
        if (null == cachedAdData) {
            if(isClicked()){
                this.cachedAdData = AdLoaderPool.createKeyedConfig( adUnitId );
            }else if(hasFlag1024()){
                this.cachedAdData = AdLoaderPool.createTrackedKey( adUnitId );
            } else {
                this.cachedAdData = AdLoaderPool.createFlaggedKey( adUnitId );
            }
        }
        AdLoaderFactory8 adData = this.cachedAdData;
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * 获取指定键对应的广告位状态，不存在时创建并缓存
     *
     * @param providedEntryKey 缓存键
     * @return 广告位状态
     */
    public AdSlotState2 getEntry(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        if(loaderCache.containsKey(providedEntryKey)){
            var adState = loaderCache.get(providedEntryKey);
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adState;
        }else {
            var adState = new AdSlotState2();
            adState.setClosed(AdConfigManager.getInstance().shouldShowAd(positionId));
            loaderCache.put(providedEntryKey, adState);
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adState;
        }
    }

    /**
     * 添加广告监听器
     *
     * @param listener 广告监听器
     */
    public void addListener(AdListener3 listener) {
        long __open = System.currentTimeMillis();
        listeners.add(listener);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告价格
     *
     * @return 广告配置中的价格，如果没有配置则返回null
     */
    public Double getPrice(){
        long __open = System.currentTimeMillis();
        AdRecord adConfig2 = this.adConfig2;
        if(adConfig2 == null) {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        var price = adConfig2.getPrice();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public boolean hasFlag256() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(256);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前可用加载器的广告信息
     *
     * @return 广告信息，没有可用加载器时返回null
     */
    public AdInfo2 getLoaderResult() {
        long __open = System.currentTimeMillis();
        var loader = this.getAvailableLoader();
        if(loader!=null) {
            var returnValue = loader.getAdInfo();
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011776L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }else {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011776L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public boolean hasReadyLoader() {
        long __open = System.currentTimeMillis();
        var returnValue = null != this.getAvailableLoader() && this.getAvailableLoader().isReady();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011776L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEntryAvailable(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        var result = getEntry(providedEntryKey).isClosed();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 重新加载广告
     * <p>
     * 清除当前状态并重新开始加载过程
     * </p>
     */
    public void reload() {
        long __open = System.currentTimeMillis();
        clearState2();
        addFlags(2048);
        addFlags(2);
        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除当前状态，以标志 2 重新开始加载过程
     */
    public void refresh() {
        long __open = System.currentTimeMillis();
        clearState2();
        addFlags(2);
        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEntryExpired(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        boolean entryExpired = getEntry(providedEntryKey).isVisible();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryExpired;

    }

    public boolean hasFlag1024() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(1024);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 启动广告加载流程，初始化广告
     */
    public void initialize() {
        long __open = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, this+ StringDecoder.decode(new byte[]{},new byte[]{}));
        this.clearState2();
        this.addFlags(1);

        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在指定 Activity 上展示广告
     *
     * @param a        当前Activity
     * @param position 传给展示流程的整数参数
     */
    public void showAd(Activity a, int position) {
        long __open = System.currentTimeMillis();
        loadWithActivity(a, position, null);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告配置
     * <p>
     * 将解析得到的条目写入指定键对应的广告位配置
     * </p>
     *
     * @param providedEntryKey 广告位状态的缓存键
     * @param item             解析得到的条目，为null时不做处理
     */
    public void applyConfig(String providedEntryKey, RangeRuleResolver.ResolvedItem item) {
        long __open = System.currentTimeMillis();
        if (null == item) {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011775L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var cfg = this.getEntry(providedEntryKey).getConfig();
        if (cfg != null) {
            cfg.setExtra( item.description);
            cfg.setAdPosName2( item.title);
            cfg.setBidPrice( item.weight);
            cfg.setRating( item.start);
            cfg.setDescription2( item.key);
            cfg.setWeight( 2);
            // 配置中已有正优先级时以其作为权重，否则为 2
            if(cfg.getPriority() > 0) {
                cfg.setWeight(cfg.getPriority());
            } else {
                cfg.setWeight(2);
            }
            if(item.rule != null) {
                cfg.setAutoStrategyLevel(item.rule.getCount());
                cfg.setSegmentKeyPair( item.rule.getRank(), item.rule.getTotal());
            }
        }
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告设置
     * <p>
     * 获取当前关联的广告位设置
     * </p>
     *
     * @return 广告位设置
     */
    public BaseAdSlot getAdSettings() {
        long __open = System.currentTimeMillis();
        var retObj = this.loaderChain;
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    public boolean hasFlag128() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(128);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建组合监听器，包装给定监听器与已注册的监听器
     *
     * @param listener 广告监听器
     */
    public void startLoading(AdListener3 listener) {
        long __open = System.currentTimeMillis();
        this.listener = new CompositeAdListener(listener, listeners) {
            private void resetAfterLoad() {
                long __open = System.currentTimeMillis();
                AdPositionManager i = AdLoadController.getReporter(AdLoadController.this);
                AdLoadController controller = AdLoadController.this;
                i.resetOnEmpty(controller, controller.getAvailableLoader());
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShown() {
                long __open = System.currentTimeMillis();
                AdReporter2.reportMessage(AdLoadController.getPositionCode(AdLoadController.this));

                // 在主线程重置状态
                MainThreadPoster.postMain(() -> resetAfterLoad());
                super.onAdShown();
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoadedWithConfig(PageInfo config) {
                long __open = System.currentTimeMillis();
                AdReporter2.reportTrace(AdLoadController.getPositionCode(AdLoadController.this), config);
                AdLoadController.reportError(AdLoadController.this, config);
                super.onAdLoadedWithConfig(config);
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long __open = System.currentTimeMillis();
                AdLoadController.setCancelled(AdLoadController.this, true);
                super.onAdClosed();
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long __open = System.currentTimeMillis();
                AppLogger.debugChunked(AdLoadController.getSessionId(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (AdLoadController.this.isAdReady())
                    AdReporter2.reportPosition(AdLoadController.getPositionCode(AdLoadController.this), error);
                AdLoadController.requestLoadRound(AdLoadController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdLoadController.this.destroyed2 = true;
                }
                super.onAdFailed(error);
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long __open = System.currentTimeMillis();
                var loader = AdLoadController.this.getAvailableLoader();
                AppLogger.debugChunked(AdLoadController.getSessionId(AdLoadController.this),  AdLoadController.this + StringDecoder.decode(new byte[]{},new byte[]{}) +
                        (loader != null ? loader.getLoadIndex() : -1));
                if (AdLoadController.this.isBelowBidEcpmLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - __open;
                    if (elapsedTime > 1703748011770L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdLoadController.this.isAdReady())
                    AdReporter2.reportLoader(AdLoadController.getPositionCode(AdLoadController.this), AdLoadController.this.getAvailableLoader());
                AdLoadController.requestLoadRound(AdLoadController.this);
                super.onAdLoaded();
                // 满足条件时把加载器放入对应的广告池
                if (AdLoadController.this.isRunning() && null != loader && (!loader.isShown()) && (!loader.isExpired()) && (loader.getRemainingCount() != 0)) {
                    if(AdLoadController.this.isClicked()){
                        AdLoaderPool.getSecondaryFactory().cacheLoader(AdLoadController.this.adUnitId, loader);
                    } else {
                        AdLoaderPool.getDefaultFactory().addCachedLoader(AdLoadController.this.adUnitId, loader);
                    }
                }
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
