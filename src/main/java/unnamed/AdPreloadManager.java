/*
 * Drives ad preloading for the SDK. When the position config service returns a PreLoadBean, up to
 * adLoadQueueSize positions start loading at once, and each finished load pulls the next one from
 * the same pending list, so the number of loads in flight stays near that limit. A set of
 * in-flight position keys, guarded by a read-write lock, is shared by the preload path and by
 * pushAd, so a key already marked is skipped. Three AtomicBoolean flags limit startPush,
 * startPreload and the high-ECPM queue start to one run each; only a failed config fetch clears
 * the preload flag. fillFromCache separately attaches a cached loader's record to a copied
 * controller.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 加载中ecpm坑位。
    private final Set<String> loadingPosIds = new HashSet<>();
    /**
     * Configs whose load has started and not yet finished. It is a CopyOnWriteArrayList, so load
     * callbacks can remove entries while other code iterates it for logging.
     */
    private final List<PreLoadBean.AdConfigBean> adQueue = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingPosIds, a plain HashSet that is read and written both from load callbacks and
     * from callers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by startPreloadQueue, so HighEcpmPositionManager.startLoading runs at most once per
     * instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by the first startPreload and reset to false only when the config fetch fails, which
     * lets a later call retry.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    private final AtomicBoolean pushStarted = new AtomicBoolean(false);
    /**
     * Maximum number of positions started at once from a preload list. It is replaced by
     * adLoadQueueSize when a config arrives and handed to HighEcpmPositionManager, so it stays 3
     * if the queue starts before any config.
     */
    private int loadLimit = 3;

    public static AdPreloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized on the first
     * getInstance call, and JVM class initialization runs that exactly once.
     */
    public static class InstanceHolder {

        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {}

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    public void startPush() {
        // Only the first caller wins the compareAndSet; later calls do nothing.
        if (pushStarted.compareAndSet(false, true)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().loadAds();
        }
    }

    /**
     * 是否已开始加载队列
     *
     * @return true:是，false:否
     */
    public boolean isStarted() {
        return started.get();
    }

    /**
     * 开始预加载
     */
    public void preloadAll() {
        // Passes true, so an empty or drained position list goes on to start the high-ECPM queue.
        startPreload(true);
    }

    public void startLoading() {
        // Starts the high-ECPM queue directly with the current loadLimit and skips the config
        // fetch.
        startPreloadQueue();
    }

    public void startPreload(boolean fromFallbackStrategy) {
        // Concurrent or repeated calls fail the compareAndSet and only log a warning.
        if (preloadStarted.compareAndSet(false, true)) {
            AdReporter2.reportDefault();
            AdPositionConfigManager.getInstance(SdkFacade.getContext()).preloadAds(new ResultCallback<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean preLoadBean) {
                    handlePreloadBean(AdPreloadManager.this, preLoadBean, fromFallbackStrategy);
                }

                @Override
                public void onFailure(String s) {
                    // Clearing the flag lets a later startPreload fetch the config again; nothing
                    // is loaded on failure.
                    getPreloadingFlag(AdPreloadManager.this).set(false);
                }
            });
        } else {
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public boolean isPreloadStarted() {
        return preloadStarted.get();
    }

    private void preloadPositions(PreLoadBean preLoadBean, boolean fromFallbackStrategy) {
        // Returns before loadLimit or the list are touched. preloadStarted stays set, so a later
        // startPreload only logs.
        if (!SdkFacade.isInitialized()) {
            // 还未完成初始化
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A value of 0 or less makes remainingCount zero or negative. No load then starts, and
        // because the list is non-empty, preloadFallback is not reached either.
        loadLimit = preLoadBean.adLoadQueueSize;
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLimit);

        List<PreLoadBean.AdConfigBean> adConfigBeans = preLoadBean.positionList;

        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigBeans.toString());
        // An empty list goes straight to the fallback decision.
        if (adConfigBeans.isEmpty()) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadFallback(fromFallbackStrategy);
            return;
        }
        // Takes the smaller of list size and limit. With 5 positions and a limit of 3, three loads
        // start here and each completion pulls one of the remaining two.
        int remainingCount = adConfigBeans.size() < loadLimit ? adConfigBeans.size() : loadLimit;
        for (int i = 0; i < remainingCount; i++) {
            if (adConfigBeans.isEmpty()) {
                break;
            }
            // Index 0 is always used because loadPosition removes the item it handles. A skipped
            // item recurses to the next one, so each pass starts at most one real load.
            PreLoadBean.AdConfigBean adConfigBean = adConfigBeans.get(0);
            loadPosition(adConfigBeans, adConfigBean, fromFallbackStrategy);
        }
    }

    private void preloadFallback(boolean fromFallbackStrategy) {
        // 如果是回退就必须要开始预加载。
        if (fromFallbackStrategy && adQueue.isEmpty()) {
            startPreloadQueue();
        } else if (!fromFallbackStrategy) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreloadQueue() {
        if (started.compareAndSet(false, true)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPositionManager.getInstance().startLoading(loadLimit);
        }
    }

    /**
     * 填充广告栈的广告。
     *
     * @param adSlot 当前加载的广告
     */
    public void fillFromCache(AdLoadController adSlot) {
        // A null slot is ignored.
        if (adSlot == null) {
            return;
        }
        String placementKey = adSlot.getPlacementKey();

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(placementKey);
        if (positionConfig != null) {
            // Acts only when a config exists and reports isCacheNotEmptyAutoBidding; with no
            // config the method does nothing.
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                // First asks the primary factory, keyed by load index, placement key and bid
                // position id, with false passed as given.
                AdLoader adLoader = AdLoaderPool.getPrimaryFactory()
                        .createLoader(adSlot.getLoadIndex(), adSlot.getPlacementKey(), adSlot.getBidPositionId(), false);
                if (adLoader != null) {
                    AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = adLoader;
                } else {
                    AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // If that fails, looks up the default factory by the slot's positionId.
                    AdLoader loader1 = AdLoaderPool.getDefaultFactory().loadAdLoader(adSlot.getPositionId());
                    if (loader1 != null) {
                        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = loader1;
                    } else {
                        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // When neither factory has a loader, nothing is attached.
                if (loader == null) {
                    return;
                }
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());

                // The record is set on the controller returned by copyDispatcher(adSlot), not on
                // adSlot itself.
                AdLoadController controller = AdLoadController.copyDispatcher(adSlot);

                // Copies id, slot, price, source name and load time from the chosen loader.
                AdRecord curBean = new AdRecord();
                curBean.setAdId(loader.getAdId());
                curBean.setSlotId(loader.getPositionId());
                curBean.setPrice(loader.getPrice());
                curBean.setSource(loader.getSourceName());
                curBean.setTimestamp(loader.getLoadTime());
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());

                controller.setListener(curBean);
            } else {
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 填充广告栈的广告（自动推送）
     */
    public void pushAdAuto(BaseAdSlot baseAdSlot) {
        pushAd(baseAdSlot, true);
    }

    /**
     * 填充广告栈的广告
     */
    public void pushAd(BaseAdSlot baseAdSlot, boolean isAutoPush) {
        if (baseAdSlot == null) {
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The config is looked up by getAdUnitId() (held in adPlatform). The in-flight key is the
        // adPlatform field (held in adPlatformCode).
        String adPlatform = baseAdSlot.getAdUnitId();
        String adPlatformCode = baseAdSlot.adPlatform;
        // An auto push goes on only when there is no config, or when the config reports
        // isCacheEmptyAutoPush and validateChain() passes. A manual push always reaches the
        // in-flight check.
        if (isAutoPush) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                    baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(adPlatform);
            if (positionConfig != null) {
                if (positionConfig.isCacheEmptyAutoPush()) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                            baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!baseAdSlot.validateChain()) {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                                baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } else {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                            baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                // With no config, an auto push still continues to the in-flight check.
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                        baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                    baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // These keys share one set with loadPosition's keys, so a push and a preload of the same
        // string skip each other while one is in flight.
        if (isLoading(adPlatformCode)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode,
                    baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Marked before loading starts; both listener callbacks below remove the key whether
            // the load fails or succeeds.
            markLoading(adPlatformCode);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAdSlot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController controller = baseAdSlot.getAdSlot();
            // The load runs on the copy, while the original controller's isPending() chooses the
            // call that follows.
            AdLoadController controller2 = AdLoadController.copyDispatcher(controller);

            controller2.startLoading(new TimingAdListener() {
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    // 把当前的slotId 从列表当中干掉。
                    onLoadFinished(AdPreloadManager.this, adPlatformCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    onLoadFinished(AdPreloadManager.this, adPlatformCode);
                }
            });

            // Pending with auto push calls clearFlags, pending with manual push calls
            // resetAndRefresh, not pending with auto push calls setStateIdle, and not pending with
            // manual push calls reload.
            if (controller.isPending()) {
                if (isAutoPush) {
                    controller2.clearFlags();
                } else {
                    controller2.resetAndRefresh();
                }
            } else {
                if (isAutoPush) {
                    controller2.setStateIdle();
                } else {
                    controller2.reload();
                }
            }

        }
    }

    /**
     * 广告加载之后的操作
     */
    public static void onLoadFinished(AdPreloadManager posIdSet, String adPosId) {
        // Removing the key here lets the same position be marked and loaded again later.
        posIdSet.removeLoadingPosId(adPosId);
    }

    /**
     * 记录正在加载中的position。
     */
    private void markLoading(String adPosId) {
        // Write lock, because HashSet itself does no synchronization.
        lock.writeLock().lock();
        try {
            loadingPosIds.add(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除正在加载中的position。
     */
    private void removeLoadingPosId(String adPosId) {
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isLoading(String adPosId) {
        // The read lock lets several isLoading calls run together while writers are held off.
        lock.readLock().lock();
        try {
            return loadingPosIds.contains(adPosId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * These static forwarders take the instance explicitly; the anonymous listeners call them with
     * AdPreloadManager.this.
     */
    public static void callPreloadFallback(AdPreloadManager posIdSet, boolean fromFallbackStrategy) {
        posIdSet.preloadFallback(fromFallbackStrategy);
    }

    public static void loadQueueItems(AdPreloadManager posIdSet, List<PreLoadBean.AdConfigBean> preLoadBean, boolean fromFallbackStrategy) {
        posIdSet.loadNextInQueue(preLoadBean, fromFallbackStrategy);
    }

    public static void handlePreloadBean(AdPreloadManager posIdSet, PreLoadBean preLoadBean, boolean fromFallbackStrategy) {
        posIdSet.preloadPositions(preLoadBean, fromFallbackStrategy);
    }

    private void loadNextInQueue(List<PreLoadBean.AdConfigBean> preloadPositions, boolean fromFallbackStrategy) {
        // 每完成一个加载任务后，从队列中取出下一个任务并执行
        if (!preloadPositions.isEmpty()) {
            loadPosition(preloadPositions, preloadPositions.get(0), fromFallbackStrategy);
        }
    }

    private void loadPosition(List<PreLoadBean.AdConfigBean> preloadPositions, PreLoadBean.AdConfigBean adConfigBean, boolean fromFallbackStrategy) {
        String positionId = adConfigBean.adPosId;
        String ecpmAdId = adConfigBean.vAdPosId;

        // The ecpm id wins when it is non-empty. For adPosId "A" and an empty vAdPosId the key is
        // "A".
        String adPosId = !TextUtils.isEmpty(ecpmAdId) ? ecpmAdId : positionId;
        // 已加载内容跳过加载
        boolean loaded = AdLoaderPool.getDefaultFactory().hasLoader(adPosId);
        // A position the default factory already holds is dropped from the pending list. The call
        // moves on to the next one, so it still starts at most one load.
        if (loaded) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmAdId);
            preloadPositions.remove(adConfigBean);
            loadNextInQueue(preloadPositions, fromFallbackStrategy);
            return;
        }

        // A key already in flight, from preload or from pushAd, is skipped the same way.
        if (isLoading(adPosId)) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmAdId);
            preloadPositions.remove(adConfigBean);
            loadNextInQueue(preloadPositions, fromFallbackStrategy);
            return;
        }
        // Marked before the controller is built, so any later isLoading check for this key sees
        // it.
        markLoading(adPosId);
        // The UrlHolder always receives positionId, even when the tracked key is the ecpm id.
        UrlHolder urlHolder = new UrlHolder(positionId);
        AdLoadController dispatcher = new AdLoadController(SdkFacade.getContext(), urlHolder, new AdSlotState(), new TimingAdListener() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                AdPreloadManager.onLoadFinished(AdPreloadManager.this, adPosId);
                // The entry leaves adQueue before loadQueueItems runs, and that runs before
                // callPreloadFallback. If another load starts or others are still in flight, the
                // fallback sees a non-empty adQueue and only logs; it starts the queue only when
                // nothing is left loading.
                getAdQueue(AdPreloadManager.this).remove(adConfigBean);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmAdId);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdQueue(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdQueue(AdPreloadManager.this).toString());
                // 继续加载下一个
                loadQueueItems(AdPreloadManager.this, preloadPositions, fromFallbackStrategy);
                callPreloadFallback(AdPreloadManager.this, fromFallbackStrategy);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load follows the same cleanup and continuation order as a failed
                // one.
                AdPreloadManager.onLoadFinished(AdPreloadManager.this, adPosId);
                getAdQueue(AdPreloadManager.this).remove(adConfigBean);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmAdId);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdQueue(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdQueue(AdPreloadManager.this).toString());

                // 继续加载下一个
                loadQueueItems(AdPreloadManager.this, preloadPositions, fromFallbackStrategy);
                callPreloadFallback(AdPreloadManager.this, fromFallbackStrategy);
            }
        });

        // 从待加载列表移入加载队列
        preloadPositions.remove(adConfigBean);
        // The item leaves the pending list and enters adQueue before the reset call below, and the
        // listeners above take it back out of adQueue.
        adQueue.add(adConfigBean);
        // A non-empty ecpm id selects resetAllFlags; otherwise resetState is called.
        if (!TextUtils.isEmpty(ecpmAdId)) {
            dispatcher.resetAllFlags();
        } else {
            dispatcher.resetState();
        }

        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmAdId);
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.toString());
    }

    public static AtomicBoolean getPreloadingFlag(AdPreloadManager posIdSet) {
        // Returns the live flag, so the caller's set(false) changes this instance's state.
        return posIdSet.preloadStarted;
    }

    public static List<PreLoadBean.AdConfigBean> getAdQueue(AdPreloadManager posIdSet) {
        // Returns the live queue, not a copy, so removals by callers affect this instance.
        return posIdSet.adQueue;
    }

}
