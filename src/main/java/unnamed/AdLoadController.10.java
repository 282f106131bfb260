package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载控制器
 * 负责广告的加载、展示和状态管理
 */
public class AdLoadController {

    private final String positionId;      // 广告位ID

    private Context context;              // 上下文

    private long lastElapsed;

    private ConfigCallback callback;

    private String logTag;

    // 日志构建器
    private StringBuilder logBuilder;
    private int flags = 0;
    private final AdManager2 adFlowHelper;

    private boolean cancelled2;
    // 回调
    private AdSlotState callback2;
    private boolean cancelled;
    private AdListener3 cachedAdData;
    private String vAdPosId;
    public String adUnitId;
    // 加载链节点
    private AdChainNode loaderChain;
    private AdLoader currentLoader;
    // 广告监听器
    private AdEventListener listener;
    private int retryCount;

    public String getBidPositionId() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return vAdPosId;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBelowBidEcpmLimit(PositionConfigBean positionConfig, AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            boolean result = false;
            
            if (loader == null) {
                result = false;
            } else if (loader.isBidding()) {
                if (positionConfig == null) {
                    positionConfig = PositionConfigCache.getPositionConfig(positionId);
                }

                double bidEcpmLimit = -1.0;
                if (positionConfig != null) {
                    bidEcpmLimit = positionConfig.getBidEcpmLimit();
                }

                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);

                if (loader.getEcpm() < bidEcpmLimit) {
                    result = true;
                }
            } else {
                result = false;
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    
    public void setLoaderFlag(String loaderKey, boolean value) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {

            getEntry(loaderKey).getConfig().setEnabled(value);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 设置缓存加载器优先级
     * 
     * @param loaderKey 加载器key
     * @param priority 优先级
     */
    public void setLoaderPriority(String loaderKey, int priority) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            getEntry(loaderKey).setPriority(priority);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 加载器
     */
    public AdLoader getAvailableLoader() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {

            AdLoader result = null;
            
            AdChainNode node = loaderChain;
            if (node != null) {
                AdLoader loader = node.peekLoader();
                if (loader != null) {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderPriority() + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain.getSlotId());
                    
                    result = loader;
                }
            }
            
            if (cancelled && (result == null || result.isUsed())) {
                result = selectBestLoader();
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 重试次数
     */
    public int getRetryCount() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return retryCount;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置并刷新广告
     */
    public void resetAndRefresh() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            clearState2();
            addFlags(32);
            loadAd();
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAdUnitId() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return adUnitId;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 处理广告关闭事件
     */
    public void handleAdClosed() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {

            if (listener != null) {
                listener.onAdClosed();
            }
            
            AdLoader loader = getAvailableLoader();
            
            if (loader != null && loader.isUsed()) {
                destroyLoader(loader);
            }
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置加载标志位
     */
    public void resetLoaderFlag() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            addFlags(16);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置所有标志
     */
    public void resetAllFlags() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            clearState2();
            addFlags(256);
            addFlags(32);
            loadAd();
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 是否所有加载器都已就绪
     */
    public boolean allLoadersReady() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            boolean result = true;
            
            AdChainNode node = loaderChain;
            if (node == null) {
                result = true;
            } else {
                while (node != null) {
                    if (!node.isAllLoaded()) {
                        result = false;
                        break;
                    }
                    
                    node = node.getParentSlot();
                }
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param loader 加载器
     */
    public void setLoader(AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {
            
            clearState2();
            addFlags(8);
            this.currentLoader = loader;
            loadAd();
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @return 广告位ID
     */
    public String getPositionId() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            if (TextUtils.isEmpty(vAdPosId)) {
                return positionId;
            } else {
                return vAdPosId;
            }
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 显示Toast并通知回调
     */
    @Deprecated
    public void showToastAndNotify() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            
            if (SdkFacade.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
            
            adFlowHelper.onLoadFailed(callback2 != null ? callback2.getSlotInfo() : null);
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置广告标签
     * 
     * @param tag 广告标签
     */
    public void setAdTag(String tag) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            logTag = tag;
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 带Activity参数的加载广告
     *
     * @param activity      活动
     * @param containerId   容器ID
     * @param callback      回调接口
     */
    public void loadWithActivity(Activity activity, int containerId, AdSlotState callback) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            
            if (callback != null) {
                this.callback2 = callback;
            }
            
            MainThreadExecutor.postMain(() -> {
                showAd3(activity, containerId);
            });
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取日志内容
     *
     * @return 日志字符串
     */
    public String getLogContent() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            // 如果logBuilder为null，返回空字符串
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            return logBuilder.toString();
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 选择最佳加载器
     * 
     * @return 选定的广告加载器
     */
    public AdLoader selectBestLoader(boolean isHotStart, boolean cacheFirst) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            final String posId = getPositionId();
            final String requestCount = getRequestCount();
            final String loadIndex = getLoadIndex();
            final String priority = getPriority();

            List<AdLoader> loaders = new ArrayList<>();

            if (isHotStart) {
                loaders.add(AdCacheBase.getSecondaryFactory().getCachedLoader(requestCount, cacheFirst));
            }

            loaders.add(AdCacheBase.getPrimaryFactory().getBidLoader(loadIndex, getPlacementKey(), getBidPositionId(), cacheFirst));

            loaders.add(AdCacheBase.getDefaultFactory().getDefaultLoader(posId, cacheFirst));

            PositionConfigBean config = PositionConfigCache.getPositionConfig(positionId);
            if (AdCacheManager.getInstance().isAllowedForPosition(positionId, config)) {
                loaders.add(AdCacheBase.getTertiaryFactory().getFallbackLoader(priority));
            }

            
            Collections.sort(loaders, new AdLoaderPriceComparator());

            AdLoader bestLoader = loaders.get(0);
            return bestLoader;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 是否设置加载标志位
     */
    public boolean isLoadingFlagSet() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return hasFlag(32);
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据状态判断并返回状态码
     *
     * @return 广告状态码，无匹配时为 -1
     */
    public int getStatusCode() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {

            if (isPreloaded()) {
                return 2;
            }

            if (canUseCachedAd()) {
                return 3;
            }

            if (hasFlag256()) {
                return 4;
            }

            if (isDestroyed()) {
                return 5;
            }
            
            if (hasFlag1024()) {
                return 6;
            }
            
            if (isSkipped()) {
                return 7;
            }
            
            // 默认状态
            return -1;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
