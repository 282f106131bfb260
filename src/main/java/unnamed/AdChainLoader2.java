/*
 * Drives one ad slot's chain of ad loaders. Loaders reported through onLoaderAdded or
 * onLoaderLoaded go to processLoader, which either only caches a loader or inserts one into the
 * chain and publishes it. That choice depends on the loader's bidding flag, on reportEnabled and
 * fallbackTriggered, and on the counts kept in callbackHolder. publishLoader and startLoad either
 * hand an AdSlotInfo event to the registered observers, or fill the slot themselves and post a
 * success or failure report to the main thread. onStart passes control up to
 * parentSlot.onFillComplete or, at the root, starts the load; onFillComplete releases the chain
 * and, when the callback count is out of range, schedules loadAndNotify on mainHandler after
 * timeout. All these paths share usedFallback, reportEnabled, fallbackTriggered, currentLoader and
 * loadChain, and promoting a loader cancels every task still pending on mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告链式加载器
 * 负责管理广告的加载链，支持竞价、优先级等策略。
 */
public abstract class AdChainLoader2 extends BaseAdSlot {
    // 加载链，记录头节点和当前节点
    public final AdPair loadChain = new AdPair();
    // 当前选中的广告
    public AdLoader currentLoader;
    // 是否已经执行兜底逻辑
    public boolean fallbackTriggered;
    // 主线程 Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 事件分发器，用于通知广告状态变化
    public SyncObservable observable;
    // 加载链中最后一个广告的价格
    public double lastEcpm = -1;
    public volatile boolean loadRunning = false;

    /**
     * Only hands the session to BaseAdSlot. Every field here starts at its initializer, so
     * lastEcpm stays -1 until onFillComplete records a price, and before that onStart sends no
     * price to observers.
     */
    public AdChainLoader2(SessionInfo2 adSlot) {
        super(adSlot);
    }

    /**
     * 将指定的广告加载器添加到加载链中。
     * 该方法会缓存加载器、更新日志，并检查是否需要继续加载下一个广告。
     *
     * @param loader 要添加的广告加载器
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A non-null loader is discarded, cached under adPlatform, appended to the chain and added
        // to loaderList, in that order; a null one is only logged. Both paths end in
        // checkAndComplete. processLoader calls this for bidding loaders once loadAndNotify has
        // set reportEnabled.
        if (loader != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId(), isLoading);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            cacheLoader(adPlatform, loader);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            // Set for every non-null loader, before the slot data is persisted.
            isFinished = true;
            // loadAndNotify reads this list on ancestor slots through selectBestLoader, and
            // onFillComplete empties it.
            loaderList.add(loader);
            if (isSlotCached()) {
                adSlot.persistAdData(adPlatform);
            }
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        }
        checkAndComplete();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空钩子方法。
     */
    public void logTiming() {
        // Does no work and changes no state. startLoad and publishLoader call it as their last
        // step, so a subclass can override it to run code at that point.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告状态，根据当前广告加载情况决定是否请求新的广告。
     * 该方法会检查观察者当前状态，判断是否有新的广告需要加载，或重新启动广告请求流程。
     */
    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // When observers are present, the state change is only announced and no request is made.
        // Otherwise the branches below decide whether getAdSlot().requestAd runs for slotId. Most
        // of them require a root slot (parentSlot null); the exceptions are the reportEnabled
        // branch with a loader at hand and the final validateChain check.
        if (hasObservers()) {
            AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(event);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllLoaded()) {
            // Once every loader has reported, only the root slot asks for new ads; a child slot
            // does nothing here.
            if (parentSlot == null) {
                getAdSlot().requestAd(slotId);
            }
        } else if (validateChain() && !usedFallback) {
            // A valid chain that has not yet taken a fallback ad also triggers a request at the
            // root, then returns.
            if (parentSlot == null) {
                getAdSlot().requestAd(slotId);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Example: no observers, isAllLoaded false, validateChain true, usedFallback true and
            // reportEnabled false skip this block and reach the check below, which requests even
            // for a child slot. With reportEnabled true, no loader from peekLoader and a parent
            // present, control also falls through to that check.
            if (reportEnabled) {
                // A loader at hand triggers the request whether or not this slot has a parent.
                if (peekLoader() != null) {
                    getAdSlot().requestAd(slotId);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if(duration > 10 + 1703748011675L){
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (parentSlot == null) {
                    getAdSlot().requestAd(slotId);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if(duration > 10 + 1703748011675L){
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (validateChain()) {
                getAdSlot().requestAd(slotId);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程延迟 timeout 后执行广告加载逻辑。
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Handler.postDelayed counts timeout in milliseconds and runs loadAndNotify on the main
        // looper. removeCallbacksAndMessages(null) in processLoader, tryFallback and destroy drops
        // this task, so promoting a loader before the delay ends cancels the reload.
        // onFillComplete is the caller.
        mainHandler.postDelayed(() -> loadAndNotify(), timeout);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告并通知监听器
     * 主要分为以下几个步骤：
     * 1. 启用上报状态并将兜底标志设为 false
     * 2. 按广告平台取广告，若广告位缓存的广告属于当前广告位则改用该广告
     * 3. 找到广告时插入并发布该广告
     * 4. 否则在没有父广告位时，沿广告位链查找可用的竞价广告
     * 5. 如果未使用兜底广告或已回调数量不足，调用onStart方法
     */
    private void loadAndNotify() {
        long startTime = System.currentTimeMillis();
        // Setting reportEnabled sends bidding loaders in processLoader down the addLoader path and
        // makes non-bidding ones skip tryFallback. usedFallback is cleared so the steps below can
        // set it again when they find an ad.
        reportEnabled = true;
        usedFallback = false;
        AdLoader adapterLoader = loadByKey(adPlatform, 0);
        // A loader cached on the slot itself wins over the platform cache, but only when its
        // position id equals slotId.
        AdLoader cachedLoader = adSlot.getLoader();
        if (cachedLoader != null && cachedLoader.getPositionId().equals(slotId)) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            adapterLoader = cachedLoader;
        }
        if (adapterLoader != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterLoader.getAdSourceId(), isLoading);
            insertLoader(adapterLoader);
            // Must be set before publishLoader and resetState, which both read it; it also lets
            // pollCachedLoader hand out the cached ad later.
            usedFallback = true;
            publishLoader(adapterLoader);
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetState();
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // A child slot that finds nothing stops here without calling resetState; only the root
            // walks up the settings chain.
            if (parentSlot == null) {
                BaseAdSlot adSlot = getAdSlot().getAdSettings();
                // Inside this block the local adSlot hides the adSlot field. The walk stops at the
                // first slot whose non-empty list yields a loader from selectBestLoader, or when
                // getParentSlot returns null.
                while (adSlot != null) {
                    if (adSlot.loaderList.size() > 0) {
                        AdLoader slotLoader = selectBestLoader(adSlot.loaderList);
                        if (slotLoader != null) {
                            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotLoader.getAdSourceId(), isLoading);
                            insertLoader(slotLoader);
                            usedFallback = true;
                            // Clears this slot's own loaderList, not the list of the slot the
                            // loader was taken from.
                            loaderList.clear();
                            publishLoader(slotLoader);
                            break;
                        }
                    }
                    adSlot = adSlot.getParentSlot();
                }
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs after the walk whether or not an ad was found.
                resetState();
            }
        }
        // Example: with loadMode 2 and getRefs() at 1, an ad found above still leads to onStart,
        // because 1 is less than 2. When nothing is found, usedFallback is false and onStart
        // always runs.
        if (!usedFallback || callbackHolder.getRefs() < loadMode) {
            onStart();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告加载成功的日志，并通过事件分发器通知广告加载成功。
     *
     * @param loader 加载成功的广告加载器
     */
    private void reportLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Posted from startLoad through MainThreadPoster, so it runs after startLoad has returned
        // and names the loader captured at posting time. With no eventDispatcher, nothing is
        // dispatched.
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        if (eventDispatcher != null) {
            eventDispatcher.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理缓存加载完成后的上报操作。
     * 该方法会记录广告加载相关信息，并将广告加载成功的状态上报。
     */
    private void reportCachedLoad() {
        long startTime = System.currentTimeMillis();

        // The extra slot logs are written only when both the slot and a chain loader exist.
        if (adSlot != null) {
            AdLoader latestLoader = peekLoader();
            if (latestLoader != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + latestLoader.getSourceName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + latestLoader.getEcpm());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isReady2());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + latestLoader.getAdSourceId());
            }

        }

        // peekLoader is read again when the task runs on the main thread. The logged id is
        // therefore that of the chain head at run time, which may differ from the loader that was
        // published; with no loader, an empty id is logged.
        AdLoader loader = peekLoader();
        String adSourceId = loader != null ? loader.getAdSourceId() : "";
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

        if (eventDispatcher != null) {
            eventDispatcher.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载失败的操作。
     * 该方法会记录日志信息并通过事件分发器通知广告加载失败。
     */
    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();

        // Posted from startLoad when peekLoader finds no loader after fillSlot.
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);

        if (eventDispatcher != null) {
            eventDispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器的逻辑，根据不同条件进行缓存或加载操作。
     *
     * @param loader 当前的广告加载器
     */
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // With an empty chain, a bidding loader that is not invalid is only cached for later and,
        // if the slot caches, persisted; any other loader is dropped. Nothing is inserted or
        // published in this case.
        if (isEmpty()) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            if (loader.isBidding && !loader.isInvalid()) {
                discardLoader(loader);
                cacheLoader(adPlatform, loader);
                if (isSlotCached()) {
                    adSlot.persistAdData(adPlatform);
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The chain head and current node are refreshed before the new loader is considered, so
        // loadChain reflects the chain as it stood before this call.
        updateLoadChain();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getAdSourceId());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getEcpm());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bidding loaders take one of four paths: addLoader when reportEnabled is set; a silent
        // insert when the callback count changed; promote-and-publish when no fallback has run yet
        // and canPromote agrees; otherwise caching while tracking the best eCPM. All but the first
        // end in checkCacheLimit.
        if (loader.isBidding) {
            reportLoad(loader);
            // The callback count is zeroed before the branches below, which read it again through
            // checkCacheLimit.
            callbackHolder.setRefs(0);
            if (reportEnabled) {
                addLoader(loader);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Pending delayed loads are cancelled, and the loader becomes both a chain member and
            // currentLoader, but it is not published here.
            if (isCountChanged()) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackHolder.getRefs());
                // 取消所有pending的定时任务
                mainHandler.removeCallbacksAndMessages(null);
                usedFallback = true;
                discardLoader(loader);
                cacheLoader(adPlatform, loader);
                insertLoader(loader);
                currentLoader = loader;
                if (isSlotCached()) {
                    adSlot.persistAdData(adPlatform);
                }
            } else if (!fallbackTriggered && canPromote(loader)) {
                // 取消所有pending的定时任务
                mainHandler.removeCallbacksAndMessages(null);
                usedFallback = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                cacheLoader(adPlatform, loader);
                insertLoader(loader);
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId(), isLoading);
                currentLoader = loader;
                publishLoader(currentLoader);
                // Limits this promotion to once. Nothing in this class sets the flag back to
                // false, and onStart at the root also sets it.
                fallbackTriggered = true;
                // If getSize then reports slotType, later isCountChanged calls return false, and
                // isWithinLimit holds whenever slotType is above zero.
                callbackHolder.setSize(slotType);
            } else {
                // Example: with currentLoader at eCPM 5, a loader at 8 replaces it, but one at 3
                // or 5 does not, since isHigherEcpm uses a strict greater-than. The losing loader
                // is still cached.
                if (currentLoader == null || isHigherEcpm(loader, currentLoader)) {
                    currentLoader = loader;
                }
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId(), isLoading);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                cacheLoader(adPlatform, loader);
            }
            checkCacheLimit(loader);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // While reportEnabled is set, non-bidding loaders are only logged. Otherwise tryFallback
        // decides whether the best bidding loader seen so far is promoted.
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId(), isLoading);
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackHolder.getRefs());
        if (reportEnabled) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryFallback(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 轮询缓存广告加载器。
     * 仅在已使用兜底广告时查找：优先取首个加载器的缓存广告，
     * 否则在允许轮询时取出新的广告插入后再次查找。
     *
     * @param poll 是否允许轮询新的广告
     * @return 有效的广告加载器，若无有效加载器则返回 null。
     */
    public AdLoader pollCachedLoader(boolean poll) {
        // Returns nothing unless usedFallback is set. If firstLoader is present, its
        // getCachedNext() ends the search, even when that is null. Otherwise, when poll is true, a
        // newly polled loader is inserted and the method runs again; the recursion ends once
        // firstLoader is set or pollLoader returns null.
        long startTime = System.currentTimeMillis();
        if (usedFallback) {
            if (firstLoader != null) {
                AdLoader next = firstLoader.getCachedNext();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            }
            if (!poll) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader next = pollLoader(false);
            if (next != null) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getAdSourceId(), isLoading);
                // Set again so the recursive call passes the usedFallback check.
                usedFallback = true;
                insertLoader(next);
                AdLoader result = pollCachedLoader(poll);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 启动广告加载过程。
     * 有观察者且已记录价格时先通知观察者；存在父广告位时交给父广告位处理，否则直接加载广告。
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Observers get the price of the last released loader only after onFillComplete has
        // recorded one; the initial -1 keeps this event from being sent.
        if (hasObservers() && lastEcpm >= 0) {
            AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.weight = lastEcpm;
            observable.notifyObservers(event);
        }
        // A child slot clears its log and hands control to parentSlot.onFillComplete. When that
        // parent is also an AdChainLoader2 with an empty chain, it calls its own onStart, so the
        // call climbs until it reaches a slot with loaders or the root.
        if (parentSlot != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            logBuffer.setLength(0);
            parentSlot.onFillComplete();
        } else {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            // Only the root starts the actual load. Afterwards fallbackTriggered blocks the
            // promotion branches in processLoader and tryFallback.
            startLoad();
            fallbackTriggered = true;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告加载链。
     * 遍历加载器列表，更新加载链的头加载器和当前加载器。
     */
    public void updateLoadChain() {
        long startTime = System.currentTimeMillis();
        // 在有效的广告链中选出头节点
        for (AdLoader ldr = firstLoader; ldr != null && ldr.isActive; ldr = ldr.getNext()) {
            // The walk starts at firstLoader and stops at the first inactive loader. An empty head
            // takes the first active loader. After that, the head moves forward only while it is
            // non-bidding and the candidate is not expired, so a bidding head is kept. Example: A
            // (non-bidding), B (bidding), C gives head A, then B, and B stays. The head is not
            // cleared between calls.
            if (loadChain.head != null) {
                if (!loadChain.head.isBidding && !ldr.isExpired()) {
                    loadChain.head = ldr;
                }
            } else {
                loadChain.head = ldr;
            }
        }

        // current prefers currentLoader, then the loader after head, then the parent's first
        // loader; if none applies, it keeps its previous value.
        if (loadChain.head != null) {
            if (currentLoader != null) {
                loadChain.current = currentLoader; //更新当前节点
            } else {
                // 取头节点的下一个广告，没有时取父广告位的首个广告
                AdLoader cur = loadChain.head.getNext();
                if (cur != null) {
                    loadChain.current = cur;
                } else {
                    if (parentSlot != null) {
                        if (parentSlot.firstLoader != null) {
                            loadChain.current = parentSlot.firstLoader;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载广告。
     * 该方法会根据当前的状态和观察者情况，决定是通知观察者还是处理广告加载逻辑，
     * 并根据广告加载的结果执行相应的操作。
     */
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // With observers, the load is only announced and the slot is not filled. Without them,
        // fillSlot runs with no loader, and the chain head then decides whether success or failure
        // is posted to the main thread.
        if (hasObservers()) {
            AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(event);
        } else {
            if (fillSlot(null)) {
                usedFallback = true;
            }
            AdLoader loader = peekLoader();
            if (loader != null) {
                requesting = true;
                usedFallback = true;
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                // The lambda captures this loader, so the success report names it even if the
                // chain changes before the task runs.
                MainThreadPoster.postMain(() -> reportLoadSuccess(loader));
            } else {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                MainThreadPoster.postMain(() -> reportLoadFailure());
            }
            if (adSlot != null) {
                adSlot.persistAdData(adPlatform);
            }
        }
        logTiming();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查回调次数是否发生变化。
     * 若回调次数大于 0 且不等于目标槽类型，则返回 true，否则返回 false。
     *
     * @return 若回调次数需要调整则返回 true，否则返回 false。
     */
    public boolean isCountChanged() {
        long startTime = System.currentTimeMillis();
        // Example: size 3 with slotType 2 gives true; size 2 with slotType 2, or size 0, gives
        // false.
        boolean result = callbackHolder.getSize() > 0 && callbackHolder.getSize() != slotType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取日志缓冲区。
     *
     * @return 日志缓冲区的 StringBuffer 对象。
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        // Hands out the shared buffer itself, so anything the caller appends lands in this slot's
        // log.
        StringBuffer result = logBuffer;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 从当前对象中获取一个广告加载器，找不到时再从父广告位中获取。
     *
     * @param poll 是否允许轮询新的广告
     * @return 可用的广告加载器，若未找到则返回 null。
     */
    @Override
    public AdLoader takeLoader(boolean poll) {
        long startTime = System.currentTimeMillis();
        // pollCachedLoader returns null while usedFallback is unset, so such a slot always defers
        // to its parent. The lookup climbs parent by parent until one returns a loader or the root
        // is passed.
        AdLoader loader = pollCachedLoader(poll);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (parentSlot != null) {
            AdLoader result = parentSlot.takeLoader(poll);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查广告加载器的回调次数是否达到限制，并根据结果调用相应的处理方法。
     *
     * @param loader 要检查回调次数的广告加载器。
     */
    public void checkCacheLimit(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only the first branch acts: with fewer callbacks than loadMode and a valid chain, it
        // calls onStart. Example: loadMode 3 with 1 callback starts the load, while loadMode 3
        // with 3 callbacks, or loadMode 1, only logs. An invalid chain does nothing.
        if (callbackHolder.getRefs() < loadMode && validateChain()) {
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackHolder.getRefs() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (validateChain() && loadMode > 1 && callbackHolder.getRefs() >= loadMode) {
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackHolder.getRefs() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && loadMode <= 1) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载结果：父广告位同为链式加载器且其结果有头节点时返回父广告位的结果，
     * 否则返回当前加载链。
     *
     * @return 加载结果
     */
    public AdPair getLoadResult() {
        long startTime = System.currentTimeMillis();
        // The walk goes up while parents are AdChainLoader2 instances, and the highest such
        // ancestor whose chain has a head wins. Example: for child C, parent P and grandparent G,
        // G's chain is returned when its head is set, else P's when its head is set, else C's own.
        // A parent of another type ends the walk.
        BaseAdSlot parentSlot = this.parentSlot;
        if (parentSlot != null && parentSlot instanceof AdChainLoader2) {
            AdPair parentResult = ((AdChainLoader2) parentSlot).getLoadResult();
            if (parentResult.head != null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if(duration > 10 + 1703748011675L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentResult;
            }
        }
        // Returns the live loadChain object, so callers see later updates to head and current.
        AdPair result = loadChain;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前的广告加载结果配置。
     *
     * @return 当前的广告加载结果配置，类型为 AdPair。
     */
    @Override
    public AdPair getConfig() {
        long startTime = System.currentTimeMillis();
        // Returns the same object that getLoadResult returns.
        AdPair result = getLoadResult();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 发布广告加载器，根据观察者的存在情况执行不同的操作。
     * 当有观察者时，通知观察者；否则，处理广告加载逻辑并上报。
     *
     * @param loader 要发布的广告加载器
     */
    public void publishLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // With observers, the event carries this slot as its callback and the observers take over.
        // Without them, the chain head from peekLoader is prepared, fillSlot runs even when that
        // head is null, reportCachedLoad is posted to the main thread, and the slot data is
        // persisted.
        if (hasObservers()) {
            if (loadMode > 1) {
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackHolder.getRefs());
            }
            AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.callback = this;
            observable.notifyObservers(event);
        } else {
            AdLoader current = peekLoader();
            if (current != null) {
                current.prepare();
            }
            fillSlot(current);
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            MainThreadPoster.postMain(() -> reportCachedLoad());
            if (adSlot != null) {
                adSlot.persistAdData(adPlatform);
            }
        }
        logTiming();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试执行兜底逻辑，根据当前加载器的状态决定是否进行广告加载操作。
     *
     * @param loader 当前的广告加载器，可为 null。
     */
    public void tryFallback(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Promotes the best bidding loader kept by processLoader, at most once. It works like the
        // promotion branch there but does not cache the loader again, and checkCacheLimit then
        // decides on onStart.
        if (currentLoader != null && !fallbackTriggered && canPromote(currentLoader)) {
            // 取消所有pending的定时任务
            mainHandler.removeCallbacksAndMessages(null);
            usedFallback = true;
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceId(), isLoading);
            insertLoader(currentLoader);
            publishLoader(currentLoader);
            fallbackTriggered = true;
            callbackHolder.setSize(slotType);
            checkCacheLimit(loader);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader has reported and no bidding loader was kept, pending loads are
        // cancelled, usedFallback is cleared and the loaders are cleared. processLoader only calls
        // this method while reportEnabled is false, so on that path onStart always runs.
        if (isAllLoaded() && currentLoader == null) {
            // 取消所有pending的定时任务
            mainHandler.removeCallbacksAndMessages(null);
            usedFallback = false;
            trackTiming();
            clearLoaders(true);
            if (!reportEnabled) {
                AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
                onStart();
            }
        }
        // Reached in every case except a promotion.
        checkAndComplete();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当新的广告加载器添加时，执行相应的处理逻辑。
     * 该方法会在特定条件下更新状态、通知观察者或处理加载器。
     *
     * @param loader 新添加的广告加载器。
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // After processLoader, and only while reportEnabled is false, an empty chain is announced
        // to observers; otherwise requests are re-evaluated through resetState.
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice(), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        processLoader(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                resetState();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告加载器，清理相关资源。
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Pending delayed loads are cancelled first so a queued loadAndNotify does not run, and
        // all observers are removed before BaseAdSlot cleans up.
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011676L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空钩子方法。
     */
    public void trackTiming() {
        // Does no work and changes no state; tryFallback calls it just before clearing the
        // loaders.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向观察者列表中添加一个观察者
     * 必要时创建 SyncObservable 实例
     *
     * @param o 要添加的观察者对象，需实现 Observer 接口
     */
    @Override
    public void addObserver(Observer o) {
        long startTime = System.currentTimeMillis();
        // observable is created on first use. Until then hasObservers is false and every observer
        // branch is skipped.
        if (observable == null) {
            observable = new SyncObservable();
        }
        observable.addObserver(o);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器加载完成事件。
     * 该方法会记录广告加载信息、更新日志缓冲区、处理加载器逻辑，
     * 并在必要时重置状态或通知观察者。
     *
     * @param loader 加载完成的广告加载器对象。
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same steps as onLoaderAdded, except that the price is not logged.
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        processLoader(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlotInfo event = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                resetState();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有观察者
     *
     * @return 如果存在观察者则返回 true，否则返回 false
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // After destroy the observable remains but holds no observers, so this returns false then
        // as well.
        boolean result = observable != null && observable.countObservers() > 0;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个广告加载器的 eCPM 值
     *
     * @param adPircue 当前的广告加载器
     * @param adLoader 待比较的广告加载器
     * @return 如果当前广告加载器的 eCPM 值大于待比较广告加载器的 eCPM 值，则返回 true，否则返回 false
     */
    public boolean isHigherEcpm(AdLoader adPircue, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Strict comparison: equal eCPMs return false, so on a tie processLoader keeps the earlier
        // loader.
        boolean result = adPircue.getEcpm() > adLoader.getEcpm();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载完成后的收尾操作。
     * 该方法会遍历加载链，释放广告加载器资源，记录日志，
     * 并根据加载链的状态决定是否再次发起加载请求。
     */
    @Override
    public void onFillComplete() {
        long startTime = System.currentTimeMillis();
        // loaderList is emptied first, so ancestors scanning it in loadAndNotify no longer see
        // these loaders. An empty chain passes control straight to onStart.
        loaderList.clear();
        if (isEmpty()) {
            onStart();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 10 + 1703748011675L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = firstLoader;
        // Each loader is released and counted with one recordImpression for slotId, so a chain of
        // 3 records 3. The next link is read after the release.
        while (loader != null) {
            AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getSlotType())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.release();
            getAdSlot().recordImpression(slotId);
            AdLoader next = loader.getNext();
            if (next == null) {
                // 记录链中最后一个广告的价格
                lastEcpm = loader.getPrice();
            }
            loader = next;
        }
        // 回调次数不在限制内时延迟重新加载
        if (!isWithinLimit()) {
            // The accepted range is 1 to slotType inclusive. The reload goes through
            // loadAndNotify, which sets reportEnabled before it looks for an ad.
            scheduleLoad();
        } else {
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 将当前节点重置为链表首个广告
        loadChain.current = firstLoader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查回调次数是否在限制内。
     * 判断回调次数是否大于 0 且小于等于槽类型。
     *
     * @return 如果回调次数在限制内则返回 true，否则返回 false。
     */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        // Example: with slotType 2, sizes 1 and 2 give true, while 0 and 3 give false and make
        // onFillComplete schedule a reload.
        boolean result = callbackHolder.getSize() > 0 && callbackHolder.getSize() <= slotType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 10 + 1703748011675L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
