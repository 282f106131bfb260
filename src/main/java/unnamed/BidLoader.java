/*
 * Runs one server-side bidding round for an ad slot and routes the outcome back into the shared
 * AdLoadManager. isChainReady decides whether a round is needed, and start or the retry runnable
 * triggers onFinish. onFinish gathers per-platform prices from the slot's loader chain, arms a
 * timeout on the slot's handler and sends the prices with this object as callback. onSuccess,
 * onError or the timeout then end the round through finishRound, which either hands the config to
 * the native provider or marks the slot loaded and schedules display or refresh.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 竞价广告加载器.
 * <p>
 * 通过 builder 进行广告的加载与竞价逻辑处理，并通过回调返回数据。
 */
public class BidLoader implements AdStatsTracker, LoadCallback2 {

    /**
     * Delay in milliseconds before timeoutTask runs on the slot's message handler once a request
     * has been sent.
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Shared slot state; this class reads and writes its flags (isCacheEnabled, exhausted,
     * usedFallback and others), so changes here affect the manager's own flow.
     */
    private final AdLoadManager slot;
    private final AdLoadController bidTracker;
    private final String tag;
    /**
     * Set only by onSuccess after a usable config arrives; finishRound reads it to choose between
     * filling the provider and the fallback path.
     */
    private volatile boolean ready;
    /**
     * Flipped to true by the first onFinish and never reset here, so each instance sends at most
     * one bidding request.
     */
    private final AtomicBoolean requesting;
    /**
     * Set only after onTimeout has already run onError, so later success or error callbacks are
     * dropped.
     */
    private volatile boolean timeoutFired;
    /**
     * Uptime recorded just before the request; used for the delay passed to the provider and for
     * the error event's time range.
     */
    private long startTime;
    /**
     * Filled from slot.slotId in isChainReady and used only as a log prefix; it stays null until
     * that call.
     */
    private String positionId;

    /**
     * 超时处理任务.
     */
    private final Runnable timeoutTask;

    /**
     * 构造函数.
     * @param siteSlot 广告槽位管理器
     */
    public BidLoader(AdLoadManager siteSlot) {
        this.slot = siteSlot;
        this.tag = siteSlot.logTag;
        this.bidTracker = siteSlot.adSlot;
        this.requesting = new AtomicBoolean(false);
        this.timeoutFired = false;
        // One Runnable instance is kept so removeCallbacks can cancel exactly the task that
        // onFinish posted.
        this.timeoutTask = () -> onTimeout();
    }

    private void onTimeout() {
        long start = System.currentTimeMillis();
        // onError runs while timeoutFired is still false, so the timeout passes onError's guard
        // and is reported and finished once; setting the flag afterwards makes late callbacks
        // return early.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeoutFired = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markSlotLoaded() {
        long start = System.currentTimeMillis();
        // Marks the slot as done for this pass by setting exhausted and biddingEnabled2 together.
        slot.exhausted = true;
        slot.biddingEnabled2 = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runRetry() {
        long start = System.currentTimeMillis();
        // Permits fallback, then starts the round; if onFinish already ran, the requesting guard
        // makes this a no-op apart from the flag and log.
        slot.canFallback = true;
        AppLogger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onFinish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        // Walks the singly linked loader chain from firstLoader and builds a platform-to-price
        // map, keeping the highest price per platform. Example: X bidding at 3.0, X loaded without
        // bidding (-1.0), Y at 5.0 gives {X=3.0, Y=5.0}, and Y wins with 5.0.
        AdLoader loader = slot.firstLoader;
        String winnerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0.0;
        while (loader != null) {
            // Loaders that neither loaded nor bid take no part and add no entry to the map.
            if (!loader.isLoaded() && !loader.hasBid()) {
                loader = loader.getNext();
                continue;
            }
            String key = loader.getPlatform();
            // Only bidding loaders report their eCPM; others are entered as -1.0 so any real price
            // beats them.
            double price = (loader.hasBid() || loader.bidEnabled) ? loader.getEcpm() : -1.0;
            // Duplicate platforms keep the maximum; a null stored value counts as -1.0.
            if (!priceMap.containsKey(key)) {
                priceMap.put(key, price);
            } else {
                Double existing = priceMap.get(key);
                double exPrice = existing != null ? existing : -1.0;
                if (price > exPrice) priceMap.put(key, price);
            }
            // The winner needs a price strictly above 0.0, so if every price is 0 or less,
            // maxPrice is reported as 0.0 with the initial key.
            if (price > maxPrice) {
                maxPrice = price;
                winnerKey = key;
            }
            loader = loader.getNext();
        }
        // The winner is pushed to the strategy handler before the map is returned, so each
        // collectPrices call reports once.
        reportWinner(maxPrice, winnerKey, slot.slotId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    private String serializePrices(Map<?, ?> prices) {
        long start = System.currentTimeMillis();
        // Serialization only feeds a log line, so it is skipped and an empty string returned when
        // prices is null or logging is off.
        if (prices == null || !AppLogger.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String jsonString = JSON.toJSONString(prices);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonString;
    }

    private void reportWinner(double maxPrice, String winnerKey, String slotName) {
        long start = System.currentTimeMillis();
        new AdLoadController.StrategyHandler(bidTracker).updateEcpm(maxPrice, winnerKey, slotName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimeoutFired() {
        long start = System.currentTimeMillis();
        // Returns the ready flag, not timeoutFired.
        boolean r = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timeout is cancelled first so it cannot fire while this result is being handled.
        slot.messageHandler.removeCallbacks(timeoutTask);
        if (timeoutFired) {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config, a missing ad-config list or an empty one is treated as a failed bid and
        // sent through onError with -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(slot.currentProvider instanceof BaseNativeAdController)) {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ready = true;
            // Delay is uptime from the request to this callback, handed to the native controller
            // with the config.
            long delay = SystemClock.uptimeMillis() - startTime;
            BaseNativeAdController nativeController = (BaseNativeAdController) slot.currentProvider;
            nativeController.setDelayMillis(delay);
            nativeController.setPositionConfig(config);
            finishRound();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long start = System.currentTimeMillis();
        // Runs the round only the first time isCacheEnabled is seen false; the flag is set before
        // onFinish so a second start does nothing.
        if (!slot.isCacheEnabled) {
            slot.isCacheEnabled = true;
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // Only the first caller passes; later calls from start or the retry runnable return at
        // once.
        if (!requesting.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> prices = collectPrices();
        new AdLoadController.StrategyHandler(slot.adSlot).finish();
        // The timeout is posted before the request, so a callback that arrives during
        // requestBidding can still remove it.
        slot.messageHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        requestBidding(prices, this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        slot.messageHandler.removeCallbacks(timeoutTask);
        // No event is reported and the round is not finished after a timeout, without a tracker,
        // or while the tracker reports it is running.
        if (timeoutFired || bidTracker == null || bidTracker.isRunning()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = SystemClock.uptimeMillis();
        // Builds one error event from the tracker's identity, the slot id, the request window and
        // the error code and message, then reports it.
        AdPositionConfig eventRecord = new AdPositionConfig();
        eventRecord.setDefaultPosition(bidTracker.hashCode());
        eventRecord.setModuleId(slot.slotId);
        eventRecord.setVAdPosId(bidTracker.getPlacementKey());
        eventRecord.setStartTime(startTime);
        eventRecord.setEndTime(endTime);
        eventRecord.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventRecord.setEcpmFloor(errorCode);
        eventRecord.setAdPosTypeId(errorMsg);
        eventRecord.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventRecord.setStgId(bidTracker.getStateBits());
        eventRecord.setWeight(4);
        EventReporter4.reportSimpleEvent(eventRecord);
        // finishRound sees ready still false here, so an error always takes the fallback branch.
        finishRound();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isChainReady() {
        long start = System.currentTimeMillis();
        // positionId is captured here, so this call should come before the others for logs to
        // carry the slot id.
        positionId = slot.slotId;
        if (slot.currentProvider == null) {
            markSlotLoaded();
        }
        AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With caching enabled no bidding round runs: the slot is marked loaded, finished at once,
        // and false is returned to stop the chain.
        if (slot.isCacheEnabled) {
            AppLogger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markSlotLoaded();
            finishRound();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long start = System.currentTimeMillis();
        // Each call returns a new Runnable, so it cannot be cancelled with
        // removeCallbacks(timeoutTask).
        Runnable r = () -> runRetry();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 请求竞价.
     * @param loadCallback2 加载回调
     * @param prices        价格列表
     */
    public void requestBidding(Map<String, Double> prices, LoadCallback2 loadCallback2) {
        long start = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializePrices(prices));
        }
        // Packs the slot's position, session, slot id, price, status code, the collected prices
        // and the callback into one Profile for the config manager.
        Profile dataBundle = Profile.newBuilder().withName(AdLoadController.getPositionId(slot.adSlot)).withLabel(slot.adSlot.getSessionId()).withDescription(slot.slotId).withWeight(slot.adSlot.getPrice()).withCount(slot.adSlot.getStatusCode()).withStatus(1).withValues(prices).withCategory(loadCallback2).build();
        // startTime is set before loadAdConfig so a callback that runs during that call already
        // sees the request time.
        startTime = SystemClock.uptimeMillis();
        AdPositionConfigManager positionManager = AdPositionConfigManager.getInstance(slot.context);
        positionManager.loadAdConfig(dataBundle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishRound() {
        long start = System.currentTimeMillis();
        // The provider is filled only when one exists and onSuccess set ready; otherwise the slot
        // goes down the fallback path.
        if (slot.currentProvider != null && isTimeoutFired()) {
            AppLogger.debugChunked(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot.currentProvider.onFillComplete();
        } else {
            if (!isTimeoutFired()) {
                AppLogger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The fallback path clears usedFallback, marks the slot loaded, then shows right away
            // when cacheEnabled is set or schedules a refresh otherwise.
            slot.usedFallback = false;
            markSlotLoaded();
            if (slot.cacheEnabled) {
                slot.postDisplayTask();
            } else {
                slot.scheduleRefresh();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishAll() {
        long start = System.currentTimeMillis();
        // usedFallback records whether a best loader exists; without one all loaders are cleared,
        // and display is posted in both cases.
        AdLoader fallback = slot.selectBestLoader();
        slot.usedFallback = fallback != null;
        if (!slot.usedFallback) {
            slot.clearLoaders(true);
        }
        slot.postDisplayTask();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
