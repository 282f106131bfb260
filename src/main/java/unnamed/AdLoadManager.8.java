package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int DEFAULT_MODE = 1;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoaderChain chain;
    public AdLoader currentLoader;
    private AdLoader cachedLoader;
    private AdLoader delayedLoader;

    public boolean finished;
    public boolean autoShowEnabled;

    public boolean canFallback;

    public boolean biddingEnabled2;

    public void onLoaderResult(AdLoader result) {
        long t0 = System.currentTimeMillis();

        if (isEmpty()) {
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Result of the loader that was started to refill the cache
        if (cachedLoader != null && result == cachedLoader) {
            if (finished) {
                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                if (result.hasAdData() && result.isValid() && result.completed) {
                    loaderList.add(result);
                }

                long t1 = System.currentTimeMillis();
                long elapsedMs = t1 - t0;
                if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (result.hasAdData() && result.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (result.completed) {
                    reportLoad(result);

                    swapLoaders(result, currentLoader);

                    AdLoader currentCachedAdLoader = peekLoader();
                    String str1 = currentCachedAdLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1, isLoading);

                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                    this.fillSlot(currentCachedAdLoader);

                    AdLoader currentCachedAdLoader2 = peekLoader();
                    String str2 = currentCachedAdLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCachedAdLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, isLoading);

                    MainThreadExecutor.runOnMainThread(() -> reportLoaded());

                    autoShowEnabled = true;
                    if (loadTask != null) {
                        loadTask.persistAdData(adPlatform);
                    }

                    long t1 = System.currentTimeMillis();
                    long elapsedMs = t1 - t0;
                    if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId());

                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId(), isLoading);

                resetCachedLoader(cachedLoader);
            }
        }

        // Result of the loader whose ad is only put into the cache
        if (delayedLoader != null && result == delayedLoader) {
            if (result.completed) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(adPlatform, result);

                delayedLoader = null;

                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            } else {
                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (canFallback) {

            if (result.isValid() && result.isReusable() && !result.shown) {
                long clickTime = SystemClock.uptimeMillis();
                result.getStats().recordStart(clickTime);
                if (result.isValid()) {
                    result.getStats().recordEnd(clickTime);
                }

                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                EventReporter4.reportEvent(result.getStats(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            if (biddingEnabled2) {
                ensureLoaders();
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        if (isLoaderUsable(result)) {
            if (result.completed) {
                reportLoad(result);
            }
            AdLoader selectedLoader = selectBestLoader2();
            if (selectedLoader != null) {

                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

                loaderLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(selectedLoader, false);
                insertLoader(selectedLoader);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (selectedLoader != null) {
                    usedFallback = true;
                    AdLogger.infoWithFile(logTag, logPrefix + selectedLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdInfo().getPlatformName(), isLoading);
                }

                scheduleRefresh();
            } else {
                AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            }

            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;

        }

        boolean isAvailable = validateChain();

        if (isAvailable && hasAvailableAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            usedFallback = true;
            scheduleRefresh();
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (canLoadNextLoader()) {


            mainHandler.removeCallbacksAndMessages(null);

            AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);


            clearLoaders(true);

            onStart();
        }

        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void scheduleRefresh() {
        long t0 = System.currentTimeMillis();

        MainThreadExecutor.postMainMaybeDirect(this::runLoadCycle, false);

        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFillComplete() {
        long t0 = System.currentTimeMillis();

        loaderList.clear();

        if (!chain.isChainReady()) {
            long t1 = System.currentTimeMillis();
            long elapsedMs = t1 - t0;
            if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader loader = firstLoader;

        AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));


        while (loader != null) {
            String biddingFlag = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isValid() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.hasAdData() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFlag + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

            loader.markUsed();

            getAdSlot().recordImpression(slotId);

            loader = loader.getNext();
        }

        mainHandler.postDelayed(chain.getTimeoutRunnable(), this.timeout);

        AdLoadTask.AdLoadController adLoadController = new AdLoadTask.AdLoadController(loadTask);
        adLoadController.destroy();


        long t1 = System.currentTimeMillis();
        long elapsedMs = t1 - t0;
        if (elapsedMs > 1703748011682L) System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
