package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int DEFAULT_MODE = 1;
    public boolean autoShowEnabled;
    public boolean biddingEnabled2;
    public BaseAdSlot currentProvider;
    public boolean canFallback;
    /**
     * 具体的请求广告的对象
     */
    private AdChain chain;
    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double floorPrice2 = -1.0;

    public void setCurrentProvider(BaseAdSlot currentProvider) {
        this.currentProvider = currentProvider;
    }

    /**
     * 尝试加载广告
     */
    public void loadAd() {
        resetState();
        fillSlot(null);
        final AdLoader loader = peekLoader();
        if (loader != null) {
            loadStarted = true;
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // 切到主线程启动加载
            MainThreadPoster.postMain(() -> startLoader(loader));
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, isLoading);
            AppLogger.infoWithFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isLoading
            );
            MainThreadPoster.postMain(() -> handleNoLoader());
        }
        autoShowEnabled = true;
        if (adSlot != null) {
            adSlot.persistAdData(adPlatform);
        }
    }

    /**
     * 是否有可用的投放的广告
     *
     * @return true：有可用的投放广告
     */
    public boolean hasAvailableAd() {
        final AdLoader loader = selectBestLoader2();
        return loader != null;
    }

    /**
     * 开启聚合广告的请求
     */
    @Override
    public void onStart() {
        chain.start();
    }


    /**
     * 从所有的广告数据中获取一条可用的用来展示的广告数据
     * 判断标准
     * <p>
     * 1、广告源是可用的
     * <p>
     * 2、广告源已加载完成且加载成功
     * <p>
     * 3、选择ecpm最高的（没有ecpm的广告源不参与选择）
     */
    public AdLoader selectBestLoader() {
        AdLoader lastLoader = firstLoader;
        if (lastLoader == null) {
            return null;
        }
        // 可用的ecpm最高的广告
        AdLoader resultLoader = null;
        // 记录循环的次数，防止出现广告源个数太多时间太久
        int count = 25;
        while (lastLoader != null && count > 0) {
            if (isLoaderUsable(lastLoader)) {
                if (lastLoader.loadFinished && lastLoader.loadSucceeded) {
                    // 选择ecpm最高的
                    if (lastLoader.ecpm != null && (resultLoader == null || lastLoader.ecpm > resultLoader.ecpm)) {
                        resultLoader = lastLoader;
                    }
                }
            }
            count--;
            lastLoader = lastLoader.nextLoader();
        }
        if (count == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        return resultLoader;
    }

    /**
     * 查看第一个可用的广告
     */
    public AdLoader peekNextLoader() {
        if (usedFallback && firstLoader != null) {
            return firstLoader.peekAvailable();
        }
        return null;
    }

    /**
     * 获取当前真正执行展示的广告平台控制器
     */
    public BaseAdSlot getCurrentProvider() {
        return currentProvider;
    }

    /**
     * 设置广告加载的策略
     */
    public void setStrategy(AdChain chain) {
        this.chain = chain;
        isReported = this.chain instanceof AdRequestController || this.chain instanceof BidLoader;
    }

    public void dispatchLoader(AdLoader loader) {
        if (canFallback) {
            loader.setPrice(0);
        }
        loader.prepareLoad();
        finishLoader(loader);

        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderFallback(loader);
        }

        if (canFallback) {
            loader.setStatus(2);
        }
    }

    /**
     * 从广告源的列表中获取一条可用的广告数据
     */
    @Override
    public AdLoader takeLoader(boolean pollExecuted) {
        if (usedFallback) {
            if (firstLoader != null) {
                return firstLoader.pollAvailable();
            }

            if (!pollExecuted) {
                return null;
            }

            while (true) {
                final AdLoader loader = pollLoader(false);
                if (loader == null) {
                    break;
                } else {
                    AppLogger.infoWithFile(
                            logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(),
                            isLoading
                    );
                    insertLoader(loader);
                    final AdLoader result = peekLoader();
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 检查所有的广告源是否都已加载完成
     */
    public boolean areLoadersReady() {
        AdLoader lastLoader = firstLoader;
        // 记录循环的次数，防止出现广告源个数太多时间太久
        int count = 25;
        while (lastLoader != null && count > 0) {
            boolean isFlag = loaderFlags.get(lastLoader) != null && loaderFlags.get(lastLoader);
            final boolean isReady = lastLoader.isLoaded()
                    && isFlag;
            if (lastLoader.loadFinished || isReady) {
                count--;
                lastLoader = lastLoader.nextLoader();
            } else {
                return false;
            }
        }
        if (count == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        return true;
    }

    /**
     * 判断广告源是否是可用
     *
     * @param loader 需要判断的广告源
     * @return true：可用的广告源
     */
    public boolean isLoaderUsable(AdLoader loader) {
        if (loader.hasAdData() && loader.isLoaded() && loader.isAvailable() && !loader.invalid) {
            return true;
        } else {
            return loader.loadFinished && loader.loadSucceeded;
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        AppLogger.infoWithFile(
                logTag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        Integer.valueOf(loader.getPriority()),
                        loader.ecpm,
                        loader.getSourceId(),
                        loader.getSource().getName()
                ), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadState()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderFallback(loader);
        }

        if (!canFallback || biddingEnabled2) {
            resetState();
        }
        finishLoader(loader);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (currentProvider != null) {
            currentProvider.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadState()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderFallback(loader);
        }
        if (!canFallback || biddingEnabled2) {
            resetState();
        }
    }
}
