package unnamed;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * 广告日志记录标签（用于日志输出）
     */
    private String logTag;
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 广告位ID
     */
    private final String adId;
    private final String positionId;
    public String adUnitId;
    private int adPositionType;
    public static long TIMEOUT_MILLIS = 5000;
    private String buffer;

    private static final int BUFFER_1K = 1024;

    private static final int BUFFER_512 = 512;
    private int flags = 0;

    private static final int FLAG_BIDDING = 1 << 1;

    private final AdManager2 adFlowHelper;
    private AdPoolItemWrapper currentStep;
    private final Map<String, AdSlotState2> loaderCache = new ConcurrentHashMap<>();

    /**
     * 广告位事件监听器
     */
    private AdListener4 listener;

    private boolean cancelled = false;

    private Url0 adConfig;

    private final AtomicBoolean loadingFlag;

    private AdSlotState callback2;
    private BaseAdSlot loaderChain;
    private AdLoader currentLoader;
    private boolean isDestroyed;
    private long cacheTime;


    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long lastElapsed;

    private void prepareAdRequest(PositionConfigBean bean, AdLoader loader) {

        long startTime = System.currentTimeMillis();

        SessionInfo2 info = new SessionInfo2();
        info.setHolder(this);
        info.setPath(positionId);
        info.setListener(listener);
        info.setContext(context);
        info.setPolicy(callback2);
        info.setHost(bean.getStgId());
        info.setIndex(bean.getAdPositionType());

        info.setLevel(loader.getLoadType() == 0 ? 0 : 1);
        info.setUrl(loader.getPositionKey());

        loaderChain = AdChainLoader.create(info, loader);

        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getAdId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
        adFlowHelper.applyManualConfig(bean);
        loaderChain.onFillComplete();


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void prepareAdRequestWithKey(PositionConfigBean bean, AdLoader loader, String positionKey) {
        long startTime = System.currentTimeMillis();
        SessionInfo2 info = new SessionInfo2();
        info.setHolder(this);
        info.setPath(positionId);
        info.setListener(listener);
        info.setContext(context);
        info.setPolicy(callback2);
        info.setHost(bean.getStgId());
        info.setIndex(bean.getAdPositionType());
        info.setUrl(positionKey);
        info.setLevel(loader.getLoadType() == 0 ? 0 : 1);
        AdLoadController oldController = loader.getNestedController();
        if (oldController != null) {
            oldController.isDestroyed = true;
            if (oldController.canUseCachedAd() || oldController.isClicked()) {
                if (oldController.isClicked()) {
                    loader.getSettings().setVersion2(bean.getModuleId());
                    loader.getSettings().setSubtitle(bean.getModuleName());
                    loader.getSettings().setAdPosName(bean.getAdPosName());
                    loader.getSettings().setAdPositionType(bean.getAdPositionType());
                    loader.getSettings().setAdPosTypeName(bean.getAdPositionTypeName());
                }
            } else {
                if (!bean.isLocalCacheConfig()) {
                    loader.getSettings().setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getSettings().setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        loaderChain = AdChainLoader.create(info, loader);
        isDestroyed = true;
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getAdId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
        adFlowHelper.applyAutoConfig(bean);
        loaderChain.onFillComplete();
        long endTime1 = System.currentTimeMillis();
        long costTime = endTime1 - startTime;
        if (costTime > 1703748011774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public static void executeLoad(AdLoadController controller, String positionKey, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(positionKey, bean);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private AdLoader loadAd(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        String firstKey = this.getPositionId();
        String secondKey = this.getRequestCount();
        String thirdKey = this.getLoadIndex();
        // 策略已关闭时不使用高eCPM加载器
        boolean flag = getStrategy() != null && getStrategy().isClosed();
        AdLoader secondLoader = null;
        if (!flag && HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, bean)) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 从二级工厂获取加载器
            secondLoader = AdLoaderPool.getSecondaryFactory().acquireLoader(secondKey, false);
            if (secondLoader != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getName());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getWeight());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 尝试加载高eCPM广告
                HighEcpmPositionManager.getInstance().loadPosition(secondKey);
            }
        } else {
            if (flag) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader highEcpmLoader = AdLoaderPool.getPrimaryFactory().acquireFromFactory(thirdKey, getPlacementKey(), getBidPositionId(), false);
        boolean containsDefault = AdLoaderPool.getPrimaryFactory().containsLoader(firstKey, thirdKey);
        if (highEcpmLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getName());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getWeight());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader defaultLoader = null;
        // 如果启用了缓存机制，就从缓存中加载广告
        if (bean.isEnableCache()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 从默认工厂获取加载器
            defaultLoader = AdLoaderPool.getDefaultFactory().getCachedLoader(firstKey);
            if (defaultLoader != null) {
                // 如果从默认工厂获取到了加载器
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getName());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getWeight());
            } else {
                // 如果从默认工厂也没获取到加载器
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 如果没有启用缓存机制，就不从缓存中加载广告
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 先在 secondLoader 与 highEcpmLoader 中择优，再与 defaultLoader 择优
        AdLoader bestLoader = pickBetterLoader(defaultLoader, pickBetterLoader(secondLoader, highEcpmLoader));
        // 二级加载器与缓存加载器均为空，且主工厂中也没有时，不返回加载器
        if (secondLoader == null && defaultLoader == null && !containsDefault) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            if (secondLoader != null && bestLoader != secondLoader) {
                secondLoader.getSettings().setDefaultWeight(secondLoader.getWeight());
                double thresholdWeight = bestLoader.getWeight();
                secondLoader.getSettings().setThreshold(thresholdWeight);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName());
            bestLoader.markConsumed();
            if (bestLoader.isLocalCache()) {
                adUnitId = secondKey;
            }
            if (bestLoader.isHighEcpm()) {
                adUnitId = thirdKey;
            }
            adUnitId = firstKey;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703748011774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }


        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 添加标志位
     */
    private void addFlags(int mask) {
        long startTime = System.currentTimeMillis();
        flags |= mask;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
