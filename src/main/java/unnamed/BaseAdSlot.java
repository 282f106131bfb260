/*
 * Keeps one ad slot's AdLoader nodes in a doubly linked chain: each node holds its prev and next
 * links and its owner slot, and firstLoader and lastLoader mark the two ends. Callers change the
 * chain with appendLoader, insertLoader, removeLoader and setHeadLoader, which all route removal
 * through detachLoader and write a trace of each edit into logBuffer; validateChain checks the
 * chain and reports that trace if it meets a node twice. assignPrices turns a map of bid prices
 * into range results, binds them to the chain's loaders and copies them up the parentSlot chain.
 * fillSlot may replace the whole chain with a loader taken from AdLoaderPool. Subclasses supply
 * the loading policy through the abstract hooks, which loadAsync and loadAsyncReport invoke on the
 * main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告槽基类：维护一条 AdLoader 双向链表（{@link #firstLoader} ~ {@link #lastLoader}），
 * 提供链表的增删、校验、填充以及竞价结果分配等逻辑，具体加载策略由子类实现。
 */
public abstract class BaseAdSlot {

    public final String adUnitId;
    @Nullable
    public final String groupId;
    /**
     * Copied from the session's index value; it is read only by getMaxLoaders and passed to
     * RangeRuleResolver.resolve as its third argument in assignPrices.
     */
    private final int maxLoaders;
    /**
     * Copied from the session's level; assignPrices binds a result to every chained loader only
     * when this is 0.
     */
    public final int slotType;
    /**
     * Copied from the session's count and passed to RangeRuleResolver.resolve as its first
     * argument.
     */
    public final int slotIndex;
    public final String adPlatform;
    public final String adSourceId;
    public final Context context;
    public final AdSlotState statsReporter;
    /**
     * Controller from the session's holder; pool lookups, loader registration, config updates and
     * loader creation in this class all go through it.
     */
    public final AdLoadController adSlot;
    public SessionInfo2.Lease callbackHolder;
    public String slotId;
    public String logTag;
    public String logPrefix;
    /** 链表头节点。 */
    public AdLoader firstLoader;
    /** 链表尾节点。 */
    public AdLoader lastLoader;
    public List<AdLoader> loaderList;
    /** 记录链表操作的日志缓冲。 */
    public StringBuffer logBuffer;
    /**
     * The map built by the last assignPrices call, keyed by the original bid keys; it is null when
     * that call got an empty price map, and the same map object is shared with the triggering slot
     * and its ancestors.
     */
    public Map<String, RangeRuleResolver.ResolvedItem> resultMap;
    @Nullable
    public AdListener4 eventDispatcher;
    /**
     * Set only through setParentSlot, which demands the same runtime class; destroy walks up
     * through it, and checkAndComplete acts only when it is null.
     */
    public BaseAdSlot parentSlot;
    public long timeout;
    public boolean cacheEnabled;
    public boolean requesting;
    public boolean biddingEnabled;
    public boolean isReported;
    /**
     * When true, loadAndReport records a bid entry for each loader it starts.
     */
    public boolean reportEnabled;
    public boolean singleMode;
    /**
     * Copied from the session's mode; this class stores it but does not branch on it.
     */
    public int loadMode;
    public boolean isDestroyed;
    public boolean isFinished;
    /**
     * Set by fillSlot when it installs a pool loader without swapping out an incoming one;
     * isFallback reports it.
     */
    public boolean usedFallback;
    public boolean isLoading;

    /**
     * 从 {@link SessionInfo2} 拷贝所需字段，并不会立即触发加载。
     *
     * @param info 广告上下文
     */
    public BaseAdSlot(SessionInfo2 info) {
        // adSlot has to be assigned first, because adPlatform and logTag on the following lines
        // read from it.
        adSlot = info.getHolder();
        slotId = info.getUrl();
        slotType = info.getLevel();
        adUnitId = info.getToken();
        adSourceId = info.getToken2();
        adPlatform = adSlot.getAdUnitId();
        eventDispatcher = info.getListener();
        statsReporter = info.getPolicy();
        context = info.getContext();
        maxLoaders = info.getIndex();
        callbackHolder = info.getCache();
        loadMode = info.getMode();
        requesting = false;
        // The log tag begins with the controller's cache key, so every log line from this slot
        // carries that key.
        logTag = adSlot.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderList = new ArrayList<>();
        // Read once during construction, so later changes in AdConfigManager do not reach this
        // slot.
        cacheEnabled = AdConfigManager.getInstance().isPaused();
        logBuffer = new StringBuffer();
        biddingEnabled = info.isVisible();
        singleMode = info.isEnabled();
        groupId = info.getLabel();
        slotIndex = info.getCount();
        isReported = false;
    }

    /**
     * 根据竞价价格构建结果并分配给链表中的 Loader 及父级槽位链。
     *
     * @param priceMap 竞价价格映射，键为 loader key，值为价格；负值表示无有效价格
     * @param slot     触发竞价的槽位，为空时不构建单个结果
     */
    public void assignPrices(Map<String, Double> priceMap, BaseAdSlot slot) {
        // Worked example for {a: 2.0, b: -1.0, c: 4.0}: b is skipped, so validCount is 2, maxPrice
        // is 4.0, bestKey is c and totalPrice is 6.0, which gives rangeEnd = 6.0 / 2 = 3.0.
        long startTime = System.currentTimeMillis();
        // bestKey is replaced only when a price is strictly greater than maxPrice, which starts at
        // 0, so a map holding only zero or negative prices leaves this initial value in place.
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each resolved item is handed to this strategy handler through addListener in the second
        // loop.
        AdLoadController.StrategyHandler controller = new AdLoadController.StrategyHandler(adSlot);
        RangeRuleResolver.ResolvedItem primaryResult = null;
        double maxPrice = 0;
        double rangeEnd = 0;
        Map<String, RangeRuleResolver.ResolvedItem> finalMap = null;
        // With an empty map, finalMap stays null, resultMap becomes null and primaryResult is
        // built from the zero maxPrice and rangeEnd.
        if (priceMap.size() > 0) {
            finalMap = new HashMap<>();
            double totalPrice = 0;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double bidPrice = entry.getValue();
                String bidKey = entry.getKey();
                // Negative prices mean no valid bid, so they count toward neither the maximum nor
                // the average.
                if (bidPrice < 0) {
                    continue;
                }
                validCount++;
                if (maxPrice < bidPrice) {
                    maxPrice = bidPrice;
                    bestKey = bidKey;
                }
                totalPrice += bidPrice;
            }
            // This guard avoids dividing by a zero validCount; it also leaves rangeEnd at 0 when
            // every valid price is 0.
            if (totalPrice > 0) {
                rangeEnd = totalPrice / validCount;
            }
            // The caller's map gains one extra entry under a fixed key holding the average, so the
            // next loop resolves the average as if it were a bid too.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rangeEnd);
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String key = entry.getKey();
                // The swapped key is used only in log text; resolve and finalMap still use
                // entry.getKey().
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    key = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                double bidPrice = entry.getValue();
                boolean reUpload = false;
                RangeRuleResolver.ResolvedItem adResult = null;
                // Without a triggering slot nothing is resolved, and each key is stored in
                // finalMap with a null result.
                if (slot != null) {
                    // A negative bid is resolved at the winning price and flagged, so its item
                    // later takes bestKey as label; in the example, b resolves at 4.0 with label
                    // c.
                    if (entry.getValue() < 0) {
                        bidPrice = maxPrice;
                        reUpload = true;
                    }
                    AppLogger.info(logTag, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult = RangeRuleResolver.resolve(slotIndex, groupId, maxLoaders, bidPrice, entry.getKey());
                    // The entry for bestKey always overwrites primaryResult, even with null; other
                    // entries are taken only while primaryResult is still null, so the map's
                    // iteration order decides which result is used when bestKey's entry resolves
                    // to nothing.
                    if (primaryResult == null || entry.getKey().equals(bestKey)) {
                        primaryResult = adResult;
                    }
                    // A key with no matching range rule is logged as a warning, the slot's ad unit
                    // is marked in AdConfigManager, and finalMap keeps null for it.
                    if (adResult == null) {
                        AppLogger.warn(logTag, logPrefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().markReported(slot.getAdUnitId());
                    } else {
                        // Every resolved item is overwritten with the auction-wide figures, so
                        // start, end and title describe the whole auction (4.0, 3.0 and c in the
                        // example) rather than the single entry.
                        adResult.start = maxPrice;
                        adResult.end = rangeEnd;
                        adResult.title = bestKey;
                        if (reUpload) {
                            adResult.label = bestKey;
                        }
                        AppLogger.info(logTag, logPrefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adResult.describe());
                        controller.addListener(adResult);
                    }
                }
                // Stored under the original key, not the log key, so lookups by loader name below
                // find it.
                finalMap.put(entry.getKey(), adResult);
            }
            // For slot type 0, every chained loader gets a result: the one stored under its ad
            // info name, or an item built from the aggregate max, average and best key when none
            // was stored or resolution returned null.
            if (slotType == 0) {
                AdLoader loader = firstLoader;
                while (loader != null) {
                    RangeRuleResolver.ResolvedItem result = finalMap.get(loader.getAdInfo().getName());
                    if (result == null) {
                        result = RangeRuleResolver.ResolvedItem.create(groupId, maxPrice, rangeEnd, bestKey);
                    }
                    bindResult(loader, result, null);
                    loader = loader.getNext();
                }
            }
        }
        resultMap = finalMap;
        // Guarantees the controller always gets a config, even when nothing was resolved or the
        // price map was empty.
        if (primaryResult == null) {
            primaryResult = RangeRuleResolver.ResolvedItem.create(groupId, maxPrice, rangeEnd, bestKey);
        }
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(slotId, primaryResult);
        }
        // 沿父级槽位链同步结果
        BaseAdSlot node = slot;
        // The triggering slot and all its ancestors share finalMap, but primaryResult goes only to
        // ancestors that are PositionAdLoader instances, because node moves to the parent before
        // the type check.
        while (node != null) {
            node.resultMap = finalMap;
            node = node.parentSlot;
            if (node instanceof PositionAdLoader) {
                ((PositionAdLoader) node).adResult = primaryResult;
            }
        }
        // Most methods wrap their work in this elapsed-time check; it prints only when the elapsed
        // milliseconds exceed the fixed constant and never changes what the method returns.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验链表：存在无效节点时返回 false；发现环时记录日志、断开环并上报。
     */
    public boolean validateChain() {
        // Returns true for an empty chain. It stops with false at the first node whose isValid is
        // false, even if a repeated node would have been met later.
        long startTime = System.currentTimeMillis();
        AdLoader scan = firstLoader;
        Set<AdLoader> members = new HashSet<>();
        while (scan != null) {
            if (!isLoaderReady(scan)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reaching a node already in the set means the next links loop back. The trace from
            // the head up to that node is logged, the next link on the repeated node's prev is
            // cleared, the buffer is reported with code 1 and the scan ends, still returning true.
            if (members.contains(scan)) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderRange(firstLoader, scan);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader prev = scan.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                AdReportManager.reportIntPair(1, logBuffer.toString());
                scan = null;
            } else {
                members.add(scan);
                scan = scan.getNext();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 返回目标在链表中的位置；链表为空时返回 -1，未找到时返回链表长度。
     */
    public int indexOf(AdLoader target) {
        // Counts hops from the head by identity. For chain A, B, C it gives 1 for B and 3 for a
        // loader not in the chain, so a result equal to getLoaderCount means the loader was not
        // found; -1 only ever means the chain is empty.
        long startTime = System.currentTimeMillis();
        AdLoader probe = firstLoader;
        if (probe == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int idx = 0;
        while (probe != null) {
            if (probe == target) {
                break;
            }
            probe = probe.getNext();
            idx++;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idx;
    }

    /**
     * 将 Loader 追加到链表尾部，并由本槽位接管。
     */
    public void appendLoader(AdLoader target) {
        // The target's existing prev link is not cleared here, so callers should pass a node that
        // is already detached.
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getSequence())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On an empty chain the target becomes the only node; otherwise it is linked after
        // lastLoader, which must be set whenever firstLoader is.
        if (firstLoader == null) {
            firstLoader = target;
        } else {
            lastLoader.setNext(target);
            target.setPrev(lastLoader);
        }
        lastLoader = target;
        target.setOwner(this);
        // The index is taken after linking, so it equals the node's position: the third appended
        // loader gets 2.
        target.setIndex(indexOf(target));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空链表头引用，可选地先取消头节点。
     */
    public void clearLoaders(boolean releaseTargets) {
        // Only the head is cancelled, and only when asked; lastLoader and the links between nodes
        // are left as they are, so the chain reads as empty through firstLoader alone.
        long startTime = System.currentTimeMillis();
        if (firstLoader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (releaseTargets) {
            firstLoader.cancel();
        }
        firstLoader = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findLoader(AdLoader mustInclude, boolean leafOnly) {
        long startTime = System.currentTimeMillis();
        // Delegates selection to AdLoaderSelector with this slot's ad unit id and controller; this
        // class applies no filtering of its own.
        AdLoader found = AdLoaderSelector.selectLoader(adUnitId, adSlot, mustInclude, leafOnly);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * 判断传入 Loader 是否为 takeLoader(false) 返回的节点。
     */
    public boolean isHeadLoader(AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        boolean headMatches = false;
        // Calls the subclass's takeLoader with false, so whatever that subclass does for a
        // non-peek take also happens on every call here.
        AdLoader head = takeLoader(false);
        if (head != null && head == candidate) {
            headMatches = true;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headMatches;
    }

    /**
     * 按价格、子优先级、序号挑选最优的就绪 Loader。
     */
    public AdLoader selectBestLoader(List<AdLoader> pool) {
        // A null or empty pool gives null, and so does a pool with no ready loader.
        long startTime = System.currentTimeMillis();
        if (pool == null || pool.size() == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader top = null;
        // A candidate replaces the current top only if it is strictly better by price, then
        // subPriority, then sequence. Example: (5, 1, seq 2) loses to (5, 1, seq 3); when all
        // three match, the earlier one in the pool is kept.
        for (AdLoader candidate : pool) {
            if (candidate.ready) {
                if (top == null) {
                    top = candidate;
                } else if ((top.getPrice() < candidate.getPrice())
                        || (top.getPrice() == candidate.getPrice() && top.getSubPriority() < candidate.getSubPriority())
                        || (top.getPrice() == candidate.getPrice() && top.getSubPriority() == candidate.getSubPriority() &&
                        top.getSequence() < candidate.getSequence())) {
                    top = candidate;
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return top;
    }

    /**
     * 将槽位 ID 写入加载任务。
     */
    public void reportLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Writes this slot's id into the controller returned by getAdSlot.
        AdLoadController.setVAdPosId(getAdSlot(), slotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回链表中第一个未过期的 Loader。
     */
    public AdLoader findFirstAvailable() {
        long startTime = System.currentTimeMillis();
        // Returns null when the chain is empty or every node is expired.
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (!cursor.expired) {
                break;
            }
            cursor = cursor.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cursor;
    }

    /**
     * 移除并销毁目标 Loader。
     */
    public void discardLoader(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Routed through removeLoader, so the removal is logged; detachLoader destroys the target
        // only when some slot owns it.
        removeLoader(target, true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader pollLoader(boolean lenient) {
        long startTime = System.currentTimeMillis();
        // Asks the controller for its best loader with the first flag passed through and the
        // second flag fixed to false.
        AdLoader loader = findLoaderInPool(lenient, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 将从 target 到 cutoff（含）的节点标签写入日志。
     */
    public void logLoaderRange(AdLoader target, AdLoader cutoff) {
        long startTime = System.currentTimeMillis();
        // Logs each tag followed by a separator and stops after logging cutoff; if cutoff is never
        // reached, it logs to the end of the chain. In validateChain the cutoff is the repeated
        // node, which keeps a looping chain from being walked forever.
        while (target != null) {
            logBuffer.append(target.getTag());
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (target == cutoff) {
                break;
            } else {
                target = target.getNext();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试用缓存中的 Loader 填充槽位，成功时返回 true。
     */
    public boolean fillSlot(AdLoader incoming) {
        long startTime = System.currentTimeMillis();
        // A slot without a controller or with a controller that is not ready cannot be filled, and
        // nothing changes.
        if (adSlot != null) {
            if (!adSlot.isReady()) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Looks in the primary pool for a loader cached under this controller's load index,
            // placement key and bid position id.
            AdLoader cached = AdLoaderPool.getPrimaryFactory().createLoader(adSlot.getLoadIndex(), adSlot.getPlacementKey(), adSlot.getBidPositionId(), false);
            if (cached != null) {
                // Cached loaders belonging to this same controller are only logged and never used
                // to fill the slot.
                if (cached.getLoadController() != adSlot) {
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no incoming loader, a primary-pool loader for the same position becomes
                    // the entire chain and the slot is marked as having used a fallback.
                    if (incoming == null) {
                        AdLoader posLoader = AdLoaderPool.getPrimaryFactory().loadAd(adSlot.getLoadIndex(), adSlot.getPlacementKey(), adSlot.getBidPositionId());
                        if (posLoader != null) {
                            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(posLoader);
                            usedFallback = true;
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1703748011687L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (incoming.getPrice() < cached.getPrice()) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader posLoader = AdLoaderPool.getPrimaryFactory().loadAd(adSlot.getLoadIndex(), adSlot.getPlacementKey(), adSlot.getBidPositionId());
                        if (posLoader != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(incoming, false);
                            registerLoader(adPlatform, incoming);
                            if (incoming.getLoadController() != null) {
                                ((AdLoadController) incoming.getLoadController()).applyLoaderInfo(incoming.getKey(), incoming);
                            }
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // setHeadLoader replaces both chain ends, so nodes that were chained
                            // before are not unlinked or cancelled here.
                            setHeadLoader(posLoader);
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1703748011687L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing cached, the tertiary pool is tried only if the pool manager allows
                // this placement under its cached position config.
                boolean posAllow = AdPoolManager.getInstance().isAllowedForPosition(adSlot.getPlacementKey(), AdPositionCache.getPositionConfig(adSlot.getPlacementKey()));
                if (incoming == null && posAllow) {
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The tertiary pool is asked by the controller's priority, and only when there
                    // is no incoming loader.
                    AdLoader fallback = AdLoaderPool.getTertiaryFactory().getLoader(adSlot.getPriority());
                    if (fallback != null) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getTag() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderName());
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(fallback);
                        usedFallback = true;
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1703748011687L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!posAllow) {
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getPlacementKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 按价格、子优先级、序号比较两个 Loader；非空大于空，两者皆空时返回 0。
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        // A non-null loader ranks above null. Otherwise price decides, then subPriority, then
        // sequence: 2.0 against 1.5 gives 1. When all three are equal the result is -1, so two
        // non-null loaders never compare as 0.
        long startTime = System.currentTimeMillis();
        int result;
        if (first == null || second == null) {
            if (first != null) {
                result = 1;
            } else if (second != null) {
                result = -1;
            } else {
                result = 0;
            }
        } else if (first.getPrice() == second.getPrice()) {
            if (first.getSubPriority() == second.getSubPriority()) {
                result = first.getSequence() > second.getSequence() ? 1 : -1;
            } else {
                result = first.getSubPriority() > second.getSubPriority() ? 1 : -1;
            }
        } else {
            result = first.getPrice() > second.getPrice() ? 1 : -1;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Binds a loader to the range rule the position's strategy resolved for its source: the rule goes on the
     * loader's statistics record the way AdLoadController.applyConfig puts it on a position's record. The matched
     * range (metrics, null when none was looked up) has no field on the record.
     */
    public static void bindResult(AdLoader loader, RangeRuleResolver.ResolvedItem item, Report.Metrics metrics) {
        // With no resolved item, the loader's statistics are left untouched.
        if (item == null) {
            return;
        }
        AdPositionConfig stats = loader.getStatistics();
        stats.setExtra(item.description);
        stats.setAdPosName2(item.title);
        // The item's weight becomes the bid price, and its start, which assignPrices sets to the
        // auction's highest price, becomes the rating.
        stats.setBidPrice(item.weight);
        stats.setRating(item.start);
        stats.setDescription2(item.key);
        // Strategy level and segment pair are written only when the item carries a rule.
        if (item.rule != null) {
            stats.setAutoStrategyLevel(item.rule.getCount());
            stats.setSegmentKeyPair(item.rule.getRank(), item.rule.getTotal());
        }
    }

    public AdLoadController getAdSlot() {
        long startTime = System.currentTimeMillis();
        AdLoadController task = this.adSlot;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public boolean isReported() {
        long startTime = System.currentTimeMillis();
        boolean reported = isReported;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reported;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String id = slotId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String unitId = this.adUnitId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public int getSlotType() {
        long startTime = System.currentTimeMillis();
        int type = this.slotType;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public int getMaxLoaders() {
        long startTime = System.currentTimeMillis();
        int max = this.maxLoaders;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean value = this.requesting;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 顶级槽位在链表校验通过时触发 onFillComplete。
     */
    public void checkAndComplete() {
        long startTime = System.currentTimeMillis();
        // Only a root slot completes, and only when validateChain passes; validateChain can cut a
        // loop in the chain before onFillComplete runs.
        if (parentSlot == null && validateChain()) {
            AppLogger.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFillComplete();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader peekLoader() {
        long startTime = System.currentTimeMillis();
        // The subclass's takeLoader with true.
        AdLoader loader = takeLoader(true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdLoader loadByKey(String key, int priority) {
        long startTime = System.currentTimeMillis();
        // Creates a loader through the controller for the given key, tagged with this slot's id
        // and the given priority.
        AdLoader loader = adSlot.createLoader(key, slotId, priority);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Checks only firstLoader, which matches how clearLoaders empties the chain.
        boolean empty = firstLoader == null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * 所有节点都已过期且没有就绪节点时返回 true。
     */
    public boolean isAllLoaded() {
        // Returns true for an empty chain. Example: nodes (expired) then (expired, ready) give
        // false at the second node, while two expired nodes that are not ready give true.
        long startTime = System.currentTimeMillis();
        AdLoader scan = firstLoader;
        while (scan != null) {
            if (!scan.expired) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (scan.ready) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            scan = scan.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the loader's isValid; validateChain uses this as its stop condition.
        boolean valid = adLoader.isValid();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public void registerLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Stores the loader in the controller under the given key; fillSlot uses adPlatform as the
        // key.
        adSlot.putLoader(key, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行 loadWithTiming。
     */
    public void loadAsync(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Runs loadWithTiming through MainThreadPoster with the false flag; the started guard
        // inside keeps a repeated post from loading twice.
        MainThreadPoster.postMainMaybeDirect(() -> {
            loadWithTiming(target);
        }, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查 target 之前（序号不超过 target）的节点是否都已过期，且没有未取消的就绪节点。
     */
    public boolean canPromote(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Walks from the head up to the target, but stops early once the next node's sequence is
        // greater than the target's. For sequences 1, 2, 3 with target 3, nodes 1 and 2 must be
        // expired and not ready-and-uncancelled. The target itself is never checked, and a target
        // at the head gives true.
        AdLoader scan = firstLoader;
        // The head is dereferenced whenever it differs from target, so the chain must be non-empty
        // unless target is null.
        while (scan != target) {
            if (!scan.expired) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (scan.ready && !scan.cancelled) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703748011687L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            scan = scan.getNext();
            if (scan == null || scan.getSequence() > target.getSequence()) {
                break;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = reportEnabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setParentSlot(BaseAdSlot newRoot) {
        long startTime = System.currentTimeMillis();
        // The parent must be exactly the same runtime class as this slot, not merely another
        // BaseAdSlot; a null argument fails at getClass with a NullPointerException.
        if (newRoot.getClass() != this.getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        parentSlot = newRoot;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前链表的长度。
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoader scan = firstLoader;
        // Walks the next links from the head, so the cost grows with chain length.
        while (scan != null) {
            scan = scan.getNext();
            count++;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 从链表中移除指定 Loader 并可选择同时销毁。
     */
    public void removeLoader(AdLoader target, boolean destroy) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getSequence())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The edit is logged before detaching, so the trace reads in the order the edits were
        // made.
        detachLoader(target, destroy);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行 loadAndReport。
     */
    public void loadAsyncReport(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Same posting as loadAsync, but it runs loadAndReport, which calls onLoaderAdded and may
        // record a bid.
        MainThreadPoster.postMainMaybeDirect(() -> {
            loadAndReport(target);
        }, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 Loader 设为链表的头尾节点；尚无所属槽位时先移除再由本槽位接管。
     */
    public void setHeadLoader(AdLoader newHead) {
        long startTime = System.currentTimeMillis();
        // Both ends point at newHead, so the new chain has a single node; its own prev and next
        // links are not cleared here.
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstLoader = newHead;
        lastLoader = newHead;
        // For an unowned loader, discardLoader reaches detachLoader with no owner, which only logs
        // if the loader is still linked and destroys nothing. The ends are then set again and this
        // slot takes ownership. A loader that already has an owner keeps that owner.
        if (newHead.getOwner() == null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newHead);
            firstLoader = newHead;
            lastLoader = newHead;
            newHead.setOwner(this);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findLoaderInPool(boolean fromFallbackPool, boolean allowDirectPosition) {
        long startTime = System.currentTimeMillis();
        // The two flags are passed through unchanged to the controller's own selectBestLoader.
        AdLoader loader = adSlot.selectBestLoader(fromFallbackPool, allowDirectPosition);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdPair getConfig() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This class provides no config pair.
        return null;
    }

    public void setTimeout(long deadline) {
        long startTime = System.currentTimeMillis();
        // Only stored here; this class does not read the timeout itself.
        timeout = deadline;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long value = timeout;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdLoader[] findLoaders(AdLoader mustInclude, boolean leafOnly) {
        long startTime = System.currentTimeMillis();
        // Like findLoader, but asks AdLoaderSelector for up to two candidates with its last flag
        // fixed to false.
        AdLoader[] loaders = AdLoaderSelector.selectTopTwoLoaders(adUnitId, adSlot, mustInclude, leafOnly, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 将 Loader 移到链表头部。
     */
    public void insertLoader(AdLoader target) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(target.getSequence())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader already at the head keeps its owner and index, and nothing is relinked.
        if (target == firstLoader) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The target is detached without being destroyed from whichever slot owns it, which
            // may be a different slot, before being linked in front.
            removeLoader(target, false);
            if (firstLoader != null) {
                firstLoader.setPrev(target);
                target.setNext(firstLoader);
                // A head with no next was the only node, so it becomes the tail once the target is
                // placed before it.
                if (firstLoader.getNext() == null) {
                    lastLoader = firstLoader;
                }
            } else {
                // On an empty chain the target becomes both ends with no neighbours.
                target.setPrev(null);
                target.setNext(null);
                lastLoader = target;
            }
        }
        firstLoader = target;
        target.setOwner(this);
        // After the move the target is first, so its index is set to 0.
        target.setIndex(indexOf(target));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BaseAdSlot getParentSlot() {
        long startTime = System.currentTimeMillis();
        BaseAdSlot parent = this.parentSlot;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean finished = isFinished;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    public boolean isSlotCached() {
        long startTime = System.currentTimeMillis();
        // True only when a controller exists and reports the entry for this slot id as expired.
        boolean cached = getAdSlot() != null && getAdSlot().isEntryExpired(slotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * 返回是否使用过缓存中的替代 Loader。
     */
    public boolean isFallback() {
        long startTime = System.currentTimeMillis();
        boolean fallback = usedFallback;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * 标记销毁、解除监听器，并递归销毁父级槽位。
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Only flags and the listener are cleared; chained loaders are not touched. The call then
        // repeats up the parent chain to the root.
        isDestroyed = true;
        eventDispatcher = null;
        BaseAdSlot parent = this.parentSlot;
        if (parent != null) {
            parent.destroy();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向监听器分发 515 错误，并在 Loader 非空时上报。
     */
    public void reportError(AdLoader failingLoader) {
        long startTime = System.currentTimeMillis();
        // Listeners receive error page 515 first, whether or not a loader is given.
        PageInfo error = new PageInfo();
        error.setPageNumber(515);
        error.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(error);
        if (failingLoader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 上报
        AdPositionConfig ctx = failingLoader.getStatistics();
        // The report still goes out without a controller, passing a null strategy.
        HttpErrorInfo strategy = adSlot != null ? adSlot.getStrategy2() : null;
        EventReporter4.reportResponse(ctx, strategy, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The observer is accepted and ignored in this class.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean canLoad();

    public abstract void onLoaderAdded(AdLoader loader);

    public abstract void onLoaderLoaded(AdLoader loader);

    public abstract void onFillComplete();

    public abstract void onStart();

    public abstract void showAd(Activity activity, int priority);

    public abstract void resetState();

    /** Keeps a loaded loader that this slot does not show in the primary pool under the key, for later shows. */
    public void cacheLoader(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }
        // The loader is marked as cached before it is handed to the primary pool under the key.
        loader.markCached();
        AdLoaderPool.getPrimaryFactory().storeLoader(key, loader);
    }

    /**
     * 加载 Loader（仅执行一次），随后回调 onLoaderLoaded。
     */
    private void loadWithTiming(AdLoader target) {
        long startTime = System.currentTimeMillis();
        // The started flag makes repeated calls, such as a second posted task, return without
        // preparing again.
        if (target.started) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        target.prepare();
        // The flag is set after prepare, so if prepare throws the loader stays unstarted and can
        // be tried again; onLoaderLoaded already sees it as started.
        target.started = true;
        onLoaderLoaded(target);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载 Loader（仅执行一次），回调 onLoaderAdded，开启上报时记录竞价信息。
     */
    private void loadAndReport(AdLoader target) {
        long startTime = System.currentTimeMillis();
        if (target.started) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        target.prepare();
        target.started = true;
        onLoaderAdded(target);
        // The bid record uses fixed false flags and the current time together with the loader's
        // statistics; nothing is recorded when reporting is off.
        if (reportEnabled) {
            BidRecordCache.getInstance().recordBid(
                    false,
                    target.getStatistics().getAdPositionId(),
                    target.getPlatformName(),
                    target.getStatistics().getAdSource(),
                    target.getTag(),
                    target.getAdType(),
                    target.getStatistics().getScore2(),
                    target.getStatistics().getLabel4(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从所属槽位的链表中摘除 Loader，可选地销毁它。
     */
    private void detachLoader(AdLoader target, boolean destroy) {
        long startTime = System.currentTimeMillis();
        // A null target changes nothing and destroys nothing.
        if (target == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BaseAdSlot owner = (BaseAdSlot) target.getOwner();
        // A loader owned by another slot is detached by that slot, which also destroys it if
        // asked. A loader with no owner is only logged when it still has links, and is not
        // destroyed.
        if (owner != this) {
            if (owner != null) {
                owner.detachLoader(target, destroy);
            } else if (target.getPrev() != null || target.getNext() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = firstLoader;
        // The chain is searched by identity. If the target is not found, no links change, but
        // destroy below still applies.
        if (target != firstLoader) {
            while (current != null && current != target) {
                current = current.getNext();
            }
            if (current == firstLoader) {
                current = null;
            }
        }
        if (current != null) {
            // Removing the head advances firstLoader; removing the tail moves lastLoader back and
            // cuts its next link; removing a middle node joins its two neighbours.
            if (current == firstLoader) {
                firstLoader = current.getNext() != null ? current.getNext() : null;
            } else if (current == lastLoader) {
                lastLoader = current.getPrev() != null ? current.getPrev() : null;
                if (current.getPrev() != null) {
                    current.getPrev().setNext(null);
                }
            } else {
                if (current.getPrev() != null) {
                    current.getPrev().setNext(current.getNext());
                }
                if (current.getNext() != null) {
                    current.getNext().setPrev(current.getPrev());
                }
            }
            // The detached node's own links are always cleared, so it can be appended or inserted
            // again.
            current.setPrev(null);
            current.setNext(null);
        }
        if (destroy) {
            target.destroy();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向监听器分发事件，监听器为空时忽略。
     */
    public void dispatchEvent(PageInfo error) {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local, so destroy clearing it between the null check and
        // the call cannot cause a NullPointerException.
        AdListener4 dispatcher = eventDispatcher;
        if (dispatcher == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1703748011687L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        dispatcher.onError(error);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748011687L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * peekLoader calls this with true and isHeadLoader calls it with false.
     */
    public abstract AdLoader takeLoader(boolean peekOnly);

}
