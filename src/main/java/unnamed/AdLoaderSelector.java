/*
 * Picks which cached AdLoader should serve an ad position by querying up to four loader pools from
 * AdLoaderPool and ranking the loaders they return by the number from preemptOtherLoaders(). Each
 * pool is queried only when its own gate for the position is on. selectBestLoader reduces the pool
 * results pairwise with pickHigherPrice, then weighs the winner against the caller's preLoader and
 * returns null when the existing loader should stay; selectLoader is that call with isProbe false.
 * selectTopTwoLoaders ranks wrapped loaders in a TreeSet so it can also report the entry after the
 * winner. getSortedCandidates gathers each enabled pool's loader set into AdInfo4 entries sorted
 * by ScoreComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器，根据配置和状态选择合适的广告加载器。
 */
public class AdLoaderSelector {

    /**
     * 计算广告加载器优先级，数值越大优先级越高。
     * @param loader 广告加载器
     * @return 优先级数值
     */
    private static int getPriority(@Nullable AdLoader loader) {
        long stageTime = System.currentTimeMillis();
        // A null loader ranks -1, below any real loader. The tie-breaks in the selectors depend on
        // this, so a missing preLoader never outranks a candidate.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isVAdReady = loader.isBidding();
        boolean isLoaded = loader.isPreloaded();
        boolean isBigdataLoaded = loader.isCached();
        // True only for a ready loader that has none of the three flags set.
        boolean isAutoVAd = loader.isReady() && !isVAdReady && !isLoaded && !isBigdataLoaded;
        int priority = 0;
        // The first matching test wins, so a ready loader that is both bidding and cached scores
        // 8, because bidding is tested first. A non-null loader always scores 6 to 10. A ready
        // loader that fails the isAutoVAd test has at least one of the three flags set, so one of
        // the last three branches applies and 0 is never kept.
        if (!loader.isReady()) {
            priority = 10;
        } else if (isAutoVAd) {
            priority = 9;
        } else if (isVAdReady) {
            priority = 8;
        } else if (isLoaded) {
            priority = 7;
        } else if (isBigdataLoaded) {
            priority = 6;
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * 从两个广告加载器中选取 eCPM 更高的那个。
     * @param adLoader1 广告加载器1
     * @param adLoader2 广告加载器2
     * @return eCPM 更高的广告加载器
     */
    private static AdLoader pickHigherPrice(AdLoader adLoader1, AdLoader adLoader2) {
        long stageTime = System.currentTimeMillis();
        // Either argument may be null, and the other one is returned. Two nulls give null.
        if (adLoader2 == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader1;
        }
        if (adLoader1 == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        // Equal values go to adLoader1, so the order of arguments decides ties. The callers put
        // the pool they prefer first.
        if (adLoader1.preemptOtherLoaders() >= adLoader2.preemptOtherLoaders()) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader1;
        } else {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
    }

    /**
     * 将缓存中的广告加入候选列表。
     * @param candidates 候选列表
     * @param cachedLoaders 缓存广告列表
     */
    private static void addCandidates(List<AdInfo4> candidates, Set<CachedLoader> cachedLoaders) {
        long stageTime = System.currentTimeMillis();
        // A null or empty set adds nothing. candidates itself must be non-null.
        if (cachedLoaders == null || cachedLoaders.size() == 0) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedLoader cachedLoader : cachedLoaders) {
            // Entries are added in the set's iteration order. getSortedCandidates re-sorts the
            // whole list afterwards.
            candidates.add(new AdInfo4(cachedLoader.loader));
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将多个广告加载器加入包装列表。
     * @param candidates 包装列表
     * @param loaders 广告加载器数组
     */
    private static void addLoaders(Collection<AdLoaderWrapper> candidates, AdLoader... loaders) {
        long stageTime = System.currentTimeMillis();
        // A null array, as when a pool returns no array at all, is ignored. Null elements inside
        // the array are skipped one by one.
        if (loaders == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader adLoader : loaders) {
            if (adLoader == null) {
                continue;
            }
            // When candidates is a TreeSet, the wrapper is placed by AdLoaderWrapper's ordering. A
            // wrapper that compares equal to one already present is dropped, so the first one
            // inserted among equals stays.
            candidates.add(new AdLoaderWrapper(adLoader));
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择最优的广告加载器。
     * @param positionId 原始广告位 ID
     * @param loadController 加载控制器
     * @param preLoader 当前已存在的加载器
     * @param cacheAdHolder 是否允许保留已缓存广告
     * @param isProbe 是否仅探测，不消耗广告
     * @return 选中的广告加载器，若不需要加载则返回 null
     */
    public static AdLoader selectBestLoader(String positionId, AdLoadController loadController, AdLoader preLoader, boolean cacheAdHolder, boolean isProbe) {
        long stageTime = System.currentTimeMillis();
        // With no preLoader the old value is -1. The price test below then passes for any winner
        // whose value is at least -1.
        double oldPrice = preLoader != null ? preLoader.preemptOtherLoaders() : -1;
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(positionId);
        // Each pool is looked up with its own key from loadController. tag only labels the debug
        // log lines.
        String testVAdPosId = loadController.getPositionId();
        String testSlotId = loadController.getRequestCount();
        String bavPosId = loadController.getLoadIndex();
        String bavSlotId = loadController.getPriority();
        String tag = loadController.getCacheKey();

        AdLoader highPriceLoaderBavSlot = null;
        // Each of the four blocks below queries one pool only when its gate for this position is
        // on, and otherwise leaves its variable null. The log calls around the query do not change
        // the result.
        boolean enableVAdRequest = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfigBean);
        if (enableVAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // preLoader and cacheAdHolder are passed through to the pool, so the pool's answer can
            // be preLoader itself.
            highPriceLoaderBavSlot = AdLoaderPool.getSecondaryFactory().getAdLoaderOrDefault(testSlotId, preLoader, cacheAdHolder, true);
            if (highPriceLoaderBavSlot != null) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderBavSlot.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderBavSlot.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader highPriceLoaderBavProd = null;
        // This gate is a single switch that does not depend on positionId.
        boolean enablePosBidAdRequest = AdConfigManager.isSwitchOn();
        if (enablePosBidAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This pool also receives the original positionId and the bid position id from
            // loadController, on top of its own key.
            highPriceLoaderBavProd = AdLoaderPool.getPrimaryFactory().loadAdWithFallback(bavPosId, positionId, loadController.getBidPositionId(), preLoader, cacheAdHolder, true);
            if (highPriceLoaderBavProd != null) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderBavProd.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderBavProd.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader highPriceLoaderVAd = null;
        // A position with no config disables this pool, because the null check comes first.
        boolean enableNonVAdAdRequest = positionConfigBean != null && positionConfigBean.isEnableCache();
        if (enableNonVAdAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highPriceLoaderVAd = AdLoaderPool.getDefaultFactory().buildLoader(testVAdPosId, preLoader, cacheAdHolder, true);
            if (highPriceLoaderVAd != null) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderVAd.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderVAd.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader highPriceLoaderFourth = null;
        boolean enableNonBidding = AdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfigBean);
        if (enableNonBidding) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The tertiary pool is queried without the trailing true flag that the other three
            // pools receive.
            highPriceLoaderFourth = AdLoaderPool.getTertiaryFactory().findLoader(bavSlotId, preLoader, cacheAdHolder);
            if (highPriceLoaderFourth != null) {
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderFourth.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highPriceLoaderFourth.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The reduction sets the tie precedence: default pool over secondary, over tertiary, over
        // primary. Example: tertiary 5.0, primary 5.0, secondary 3.0, default null. Step one keeps
        // tertiary on the tie, step two keeps tertiary since 3.0 < 5.0, and step three returns
        // tertiary because default is null.
        AdLoader highPriceLoaderVAdVads = pickHigherPrice(highPriceLoaderFourth, highPriceLoaderBavProd);
        highPriceLoaderVAdVads = pickHigherPrice(highPriceLoaderBavSlot, highPriceLoaderVAdVads);
        AdLoader newLoader = pickHigherPrice(highPriceLoaderVAd, highPriceLoaderVAdVads);
        if (newLoader != null) {
            // The pools were given preLoader, so the winner can be that same instance. Returning
            // null then means nothing new should be loaded.
            if(newLoader == preLoader) {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - stageTime;
                if(durationMs> 1703748011723L){
                    
                    System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The winner's value is read again here for the price checks and the log line.
            double newPrice = newLoader.preemptOtherLoaders();
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdTitle() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
            // Price checks run only when the existing loader cannot simply be kept: cacheAdHolder
            // is false, there is no preLoader, or AdCache2 rejects it. Otherwise the else branch
            // logs and the winner is returned whatever its value.
            if (!cacheAdHolder || preLoader == null || !AdCache2.isValid(preLoader)) {
                // A cheaper winner keeps the existing loader. Example: preLoader 12.0 and winner
                // 10.0 give null.
                if (newPrice < oldPrice) {
                    
                    AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - stageTime;
                    if(durationMs> 1703748011723L){
                        
                        System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (newPrice == oldPrice) {
                    // On equal values the higher getPriority wins, and preLoader keeps ties.
                    // Example: both are at 8.0, preLoader is not ready and scores 10, and the
                    // winner is ready with no flags and scores 9, so the result is null. This
                    // branch returns only for a non-null preLoader, since getPriority(null) is -1
                    // and a real loader scores at least 6. That keeps preLoader.getAdSource() in
                    // the log line below from being reached with null.
                    int priority = getPriority(newLoader);
                    if (getPriority(preLoader) >= priority) {
                        
                        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long durationMs = endTime - stageTime;
                        if(durationMs> 1703748011723L){
                            
                            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
            }
            // A switch reaches this point, either because the winner beat preLoader or because
            // price checks were skipped. A probe call leaves the loader without markConsumed.
            if(!isProbe){
                newLoader.markConsumed();
            }
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - stageTime;
            if(durationMs> 1703748011723L){
                
                System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newLoader;
        }
        // Reached only when every enabled pool returned null, or no pool was enabled.
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 选择价格最高的两个 AdLoader。
     * @param positionId 原始广告位 ID
     * @param loadController 加载控制器
     * @param preLoader 当前已存在的加载器
     * @param cacheAdHolder 是否允许保留已缓存广告
     * @param isProbe 是否仅探测，不消耗广告
     * @return 包含最高价 AdLoader 的数组，索引 0 为最高价，索引 1 为次高价
     */
    public static AdLoader[] selectTopTwoLoaders(String positionId, AdLoadController loadController, AdLoader preLoader, boolean cacheAdHolder, boolean isProbe) {
        long stageTime = System.currentTimeMillis();
        // Same setup as selectBestLoader, but each pool returns an array of loaders instead of a
        // single one.
        double oldPrice = preLoader != null ? preLoader.preemptOtherLoaders() : -1;
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(positionId);
        String testVAdPosId = loadController.getPositionId();
        String testSlotId = loadController.getRequestCount();
        String bavPosId = loadController.getLoadIndex();
        String bavSlotId = loadController.getPriority();
        String tag = loadController.getCacheKey();

        AdLoader[] highPriceLoaderBavSlot = null;
        boolean enableVAdRequest = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfigBean);
        if (enableVAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highPriceLoaderBavSlot = AdLoaderPool.getSecondaryFactory().getAdLoaders(testSlotId, preLoader, cacheAdHolder);
            // Only element 0 is logged. A null array and a null first element are both treated as
            // an empty result.
            if (highPriceLoaderBavSlot != null && highPriceLoaderBavSlot[0] != null) {
                AdLoader adLoader = highPriceLoaderBavSlot[0];
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] highPriceLoaderBavProd = null;
        boolean enablePosBidAdRequest = AdConfigManager.isSwitchOn();
        if (enablePosBidAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highPriceLoaderBavProd = AdLoaderPool.getPrimaryFactory().loadAdList(bavPosId, positionId, loadController.getBidPositionId(), preLoader, cacheAdHolder);
            if (highPriceLoaderBavProd != null && highPriceLoaderBavProd[0] != null) {
                AdLoader adLoader = highPriceLoaderBavProd[0];
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] highPriceLoaderVAd = null;
        boolean enableNonVAdAdRequest = positionConfigBean != null && positionConfigBean.isEnableCache();
        if (enableNonVAdAdRequest) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highPriceLoaderVAd = AdLoaderPool.getDefaultFactory().loadLoaders(testVAdPosId, preLoader, cacheAdHolder);
            if (highPriceLoaderVAd != null && highPriceLoaderVAd[0] != null) {
                AdLoader adLoader = highPriceLoaderVAd[0];
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] highPriceLoaderFourth = null;
        boolean enableNonBidding = AdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfigBean);
        if (enableNonBidding) {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highPriceLoaderFourth = AdLoaderPool.getTertiaryFactory().findLoaders(bavSlotId, preLoader, cacheAdHolder);
            if (highPriceLoaderFourth != null && highPriceLoaderFourth[0] != null) {
                AdLoader adLoader = highPriceLoaderFourth[0];
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource());
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.preemptOtherLoaders());
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The set orders wrappers by AdLoaderWrapper's natural ordering, and first() is taken as
        // the best candidate. Pools are inserted as default, secondary, tertiary, then primary.
        // Because a TreeSet keeps the first of two equal entries, ties follow the same pool
        // precedence as selectBestLoader.
        NavigableSet<AdLoaderWrapper> treeSet = new TreeSet<>();
        addLoaders(treeSet, highPriceLoaderVAd);
        addLoaders(treeSet, highPriceLoaderBavSlot);
        addLoaders(treeSet, highPriceLoaderFourth);
        addLoaders(treeSet, highPriceLoaderBavProd);

        AdLoaderWrapper newLoaderWrapper = null;
        if (!treeSet.isEmpty()) {
            // first() throws on an empty set, hence the isEmpty guard.
            newLoaderWrapper = treeSet.first();
        }
        AdLoader newLoader = null;
        if (newLoaderWrapper != null) {
            newLoader = newLoaderWrapper.adLoader;
        }

        // preLoader joins only after the winner is fixed, so first() can never pick it here. It
        // can still be returned by higher() below and end up at index 1. If an equal wrapper is
        // already present, this add is dropped.
        addLoaders(treeSet, preLoader);
        AdLoaderWrapper highPriceLoaderHigher = null;
        if (newLoaderWrapper != null && !treeSet.isEmpty()) {
            // higher() returns the entry strictly after the winner in the set's order, or null
            // when the winner is last.
            highPriceLoaderHigher = treeSet.higher(newLoaderWrapper);
        }
        AdLoader highPriceLoader = null;
        if (highPriceLoaderHigher != null) {
            highPriceLoader = highPriceLoaderHigher.adLoader;
        }
        // 索引 1 预设为排序中紧随最优项之后的 AdLoader
        AdLoader[] result = new AdLoader[]{null, highPriceLoader};

        if (newLoader != null) {
            // The pools can hand back preLoader itself. The array is then returned with index 0
            // null and index 1 holding the next-ranked entry.
            if (newLoader == preLoader) {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - stageTime;
                if(durationMs> 1703748011723L){
                    
                    System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double newPrice = newLoader.preemptOtherLoaders();
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdTitle() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
            if (!cacheAdHolder || preLoader == null || !AdCache2.isValid(preLoader)) {
                if (newPrice < oldPrice) {
                    
                    AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The beaten winner replaces the next-ranked entry at index 1 and index 0
                    // stays null. Example: preLoader 12.0 and winner 10.0 give {null, winner}.
                    result[1] = newLoader;
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - stageTime;
                    if(durationMs> 1703748011723L){
                        
                        System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else if (newPrice == oldPrice) {
                    int priority = getPriority(newLoader);
                    // As in selectBestLoader, preLoader keeps ties in priority. The array goes
                    // back with index 0 null and index 1 as computed by higher().
                    if (getPriority(preLoader) >= priority) {
                        
                        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long durationMs = endTime - stageTime;
                        if(durationMs> 1703748011723L){
                            
                            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            } else {
                
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
            }
            if(!isProbe){
                newLoader.markConsumed();
            }
            // Index 0 is set only on this switching path, and index 1 keeps what higher() found.
            result[0] = newLoader;
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The array always has length 2 and is never null. Both slots are null when no pool
        // returned a loader.
        return result;
    }

    /**
     * 获取排序后的候选广告信息列表。
     * @param positionId 原始广告位 ID
     * @param requestCount 请求计数
     * @return 排序后的候选广告信息列表
     */
    public static List<AdInfo4> getSortedCandidates(@NonNull String positionId, int requestCount) {
        long stageTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(positionId);
        // The default pool key falls back to positionId when the position has no config or its id
        // is null or empty.
        String testVAdPosId = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(testVAdPosId)) {
            testVAdPosId = positionId;
        }
        // All three numeric keys are the same decimal string of requestCount. For example, 3 gives
        // "3" for each of them.
        String bavPodId = String.valueOf(requestCount);
        String slotId = String.valueOf(requestCount);
        String bavSlotId = String.valueOf(requestCount);

        List<AdInfo4> candidates = new ArrayList<>();
        boolean enableVAdRequest = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, positionConfigBean);
        boolean enablePosBidAdRequest = AdConfigManager.isSwitchOn();
        boolean enableNonVAdAdRequest = positionConfigBean != null && positionConfigBean.isEnableCache();
        // These are the same four gates that selectBestLoader uses, each evaluated once here.
        boolean enableNonBidding = AdPoolManager.getInstance().isAllowedForPosition(positionId, positionConfigBean);
        // Pools are appended in the order default, secondary, tertiary, primary. Disabled pools
        // contribute nothing.
        if (enableNonVAdAdRequest) {
            addCandidates(candidates, AdLoaderPool.getDefaultFactory().getLoaderSet(testVAdPosId, true));
        }
        if (enableVAdRequest) {
            addCandidates(candidates, AdLoaderPool.getSecondaryFactory().getLoaderSet(slotId, true));
        }
        if (enableNonBidding) {
            addCandidates(candidates, AdLoaderPool.getTertiaryFactory().getLoaderSet(bavSlotId, true));
        }
        if (enablePosBidAdRequest) {
            addCandidates(candidates, AdLoaderPool.getPrimaryFactory().getLoaderSet(bavPodId, true));
        }
        // Collections.sort is stable, so entries that ScoreComparator rates equal keep the pool
        // order in which they were added.
        Collections.sort(candidates, new ScoreComparator());
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The list may be empty but is never null.
        return candidates;
    }

    /**
     * 选择最优的广告加载器。
     * @param positionId 原始广告位 ID
     * @param loadController 加载控制器
     * @param preLoader 当前已存在的加载器
     * @param cacheAdHolder 是否允许保留已缓存广告
     * @return 选中的广告加载器，若不需要加载则返回 null
     */
    public static AdLoader selectLoader(String positionId, AdLoadController loadController, AdLoader preLoader, boolean cacheAdHolder) {
        long stageTime = System.currentTimeMillis();
        // isProbe is false, so any loader selected here gets markConsumed.
        AdLoader result = selectBestLoader(positionId, loadController, preLoader, cacheAdHolder, false);
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - stageTime;
        if(durationMs> 1703748011723L){
            
            System.out.println(durationMs+""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
