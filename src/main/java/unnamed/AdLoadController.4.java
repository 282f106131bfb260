package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller for ad loading flow.
 * 广告加载流程控制器。
 */
public class AdLoadController {

    // ========================================================================
    // region Toggle Flags (位标志)
    // ========================================================================

    private static final int FLAG_INIT = 1 << 0;
    private static final int FLAG_BIDDING = 1 << 1;
    private static final int FLAG_MASK_4 = 1 << 2;
    private static final int FLAG_MASK_8 = 1 << 3;
    private static final int FLAG_CACHED = 1 << 4;
    private static final int FLAG_MASK_32 = 1 << 5;
    private static final int FLAG_MASK_64 = 1 << 6;
    private static final int FLAG_READY = 1 << 7;

    private static final int FLAG_RUNNING = 1 << 10;
    private static final int ECPM_THRESHOLD_LOW = 1 << 9;
    private static final int ECPM_THRESHOLD_HIGH = 1 << 11;
    // endregion

    // ========================================================================
    // Constants & TAG
    // ========================================================================

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long TIMEOUT_MILLIS = 5000L;


    // ========================================================================
    // Instance Fields
    // ========================================================================

    /** 是否已取消 - Whether the ad loading has been cancelled */
    private boolean cancelled = false;

    private AdRecord adRecord;

    /** 是否已销毁 - Whether the loader has been destroyed */
    public volatile boolean destroyed;

    // State management
    private final AtomicBoolean loadingFlag;   // 原子标志,防止并发加载
    private final AdPositionManager adFlowHelper;
    private long loadStartTime;

    private int adPositionType;
    private String adPositionTypeName;

    public String adUnitId;
    private String sessionId;

    private String vAdPosId;
    private final String positionId;   // 广告位ID
    private final String adId;
    private  AdLoadListener listener;

    private Context context;

    // region Caching
    private AdEventListener cachedAdData;

    private long cacheTime;

    private long lastElapsed;

    // Current ad data
    private AdLoader currentLoader;
    private String logTag;
    // endregion



    private void loadAd() {
        long startTime = System.currentTimeMillis();


        // 检查SDK是否已初始化
        if (!SdkFacade.isInitialized()) {
            // 回调失败
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1. 检查是否正在运行
        if (isRunning()) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 重置状态
        destroyed = false;
        cancelled = false;

        // 3. 检查位置是否关闭
        AdGlobalConfig adMode = PositionConfigCache.getGlobalConfig();
        List<String> blockedPositions = adMode != null ? adMode.closePositionList : null;
        if (blockedPositions != null && blockedPositions.size() > 0 &&
                blockedPositions.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 重置加载流程状态
        adFlowHelper.resetState();

        // 5. 在后台线程启动
        if (isClicked()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId);
            TaskExecutor.getInstance().execute(() -> {
                startInBackground();
            });
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 6. 在后台线程分发加载
        if (hasFlag1024()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId);
            TaskExecutor.getInstance().execute(() -> {
                dispatchLoad();
            });
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 7. 读取广告位配置
        loadStartTime = SystemClock.uptimeMillis();
        PositionConfigBean config = PositionConfigCache.getPositionConfig(positionId);
        int bidType = config != null ? config.getBidStrategyType() : 0;
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPlacementKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                Profile.describeKind(bidType));

        // 8. 设置会话ID
        String sessionId = AdReportManager.getUuid();
        this.sessionId = sessionId;

        // 9. 有广告就绪
        if (isReady()) {
            AdContext adContext = new AdContext();
            adContext.setPositionId(positionId);
            adContext.setSessionId(sessionId);
            AdReportManager.reportDeviceEvent(adContext);

            if (config != null) {
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                adFlowHelper.applyPositionInfo(config,sessionId);
                this.adUnitId = getPositionId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdRequestCache.getInstance().addRequest(vAdPosId, this)) {
                        AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tempElapsedTime = System.currentTimeMillis() - startTime;
                        if (tempElapsedTime > 1703748011774L) {
                            System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else{
                        AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // 10. 检查加载标志
            boolean canLoad = loadingFlag.compareAndSet(false, true);
            if (!canLoad) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long tempElapsedTime = System.currentTimeMillis() - startTime;
                if (tempElapsedTime > 1703748011774L) {
                    System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (allLoadersReady()) {
            } else {
                AdLoader loader = getAvailableLoader();
                if (loader != null) {
                    if(loader.isShown()){
                    }else if(shouldSkipLoader(config,loader)){
                    }else {
                        if (AdCacheEntry.isLoaderExpired(loader)) {
                        } else {
                            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                            long tempElapsedTime = System.currentTimeMillis() - startTime;
                            if (tempElapsedTime > 1703748011774L) {
                                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }
            String loadId = this.getStrategy() != null ? this.getStrategy().getAdId() : null;
            adFlowHelper.loadWithId(loadId);

            // 12. 加载广告
            if (config != null) {
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();

                AdLoader loader = loadAd(config);
                if (loader != null && !shouldSkipLoader(config,loader)) {
                    prepareAdRequestWithKey(config, loader, sessionId);

                    // 获取数据
                    if (!Profile.isKindSingle(bidType)) {
                        Profile params = Profile.newBuilder()
                                .setAdId(adId)
                                .setPositionId(positionId)
                                .setSessionId(sessionId)
                                .setPrice(getPrice())
                                .setStatusCode(getStatusCode())
                                .setBidStrategyType(bidType)
                                .build();
                        AdPositionConfigManager.getInstance(context).loadAdConfig(params);

                    }
                    long tempElapsedTime = System.currentTimeMillis() - startTime;
                    if (tempElapsedTime > 1703748011774L) {
                        System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 13. 待处理状态 - 使用当前加载器
        if (isPending() && config != null) {
            this.vAdPosId = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.adUnitId = getPositionId();

            AdLoader loader = this.currentLoader;
            if (loader != null) {
                prepareAdRequest(config, loader);
                AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 14. 尝试复用加载器池中的加载器
        if (hasFlag128() && config != null) {
            this.vAdPosId = config.getVAdPosId();
            String loadId = this.getPositionId();

            AdLoader loader = AdLoaderPool.getDefaultFactory()
                    .getLoader(loadId);

            if (loader != null && !shouldSkipLoader(config,loader)) {
                AppLogger.debugChunked(logTag, positionId + " " +
                        vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adFlowHelper.onCachedLoaderUsed(config);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long tempElapsedTime = System.currentTimeMillis() - startTime;
                if (tempElapsedTime > 1703748011774L) {
                    System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 15. 加载广告
        AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录请求时间
        getEntry(sessionId).setRequestTime(SystemClock.uptimeMillis());

        // 发起异步数据获取
        Profile params = Profile.newBuilder()
                .setAdId(adId)
                .setPositionId(positionId)
                .setSessionId(sessionId)
                .setPrice(getPrice())
                .setStatusCode(getStatusCode())
                .setBidStrategyType(bidType)
                .setCallback(new AdResultHandler(AdLoadController.this,sessionId))
                .build();
        AdPositionConfigManager.getInstance(context).loadAdConfig(params);
        long tempElapsedTime = System.currentTimeMillis() - startTime;
        if (tempElapsedTime > 1703748011774L) {
            System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroyLoader(AdLoader loader) {
        long tempElapsedTime = System.currentTimeMillis();
        if (loader == null) {
            long tempElapsedTime3 = System.currentTimeMillis() - tempElapsedTime;
            if (tempElapsedTime3 > 1703748011775L) {
                System.out.println(tempElapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.stopLoad();

        // 销毁
        loader.destroy();
        long tempElapsedTime2 = System.currentTimeMillis() - tempElapsedTime;
        if (tempElapsedTime2 > 1703748011776L) {
            System.out.println(tempElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
