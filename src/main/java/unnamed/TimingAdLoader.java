/*
 * Turns a position config's ad entries into ad candidates and wraps each step of the base loader
 * with wall-clock timing. buildItems walks the config list, looks up each item's platform rule
 * through findPlatform in the shared chain loader's resultMap, and matches the item's ecpm with
 * RangeRuleResolver.findByValue. An item is dropped if its platform has no rule, no rule matches
 * its ecpm, or its ecpm is below the platform's positive start. Each overridden method calls super
 * first. logResults also reports the candidate count, and bindLoader also passes the candidate's
 * resolved rule and metrics to BaseAdSlot.bindResult.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimingAdLoader extends AdPositionLoader {
    /**
     * Same object handed to super as adLoaderProxy; findPlatform reads its resultMap, so that map
     * must be filled before buildItems runs.
     */
    public AdChainLoader2 adManager;

    public TimingAdLoader(AdChainLoader2 adLoaderProxy, PositionConfigBean config,
                          SessionInfo2 requestInfo, boolean isPreload) {
        super(adLoaderProxy, config, requestInfo, isPreload);
        // Kept as the concrete type so resultMap can be reached without a cast.
        this.adManager = adLoaderProxy;
    }

    @Override
    public void logResults(List<AdCandidate> list) {
        long start = System.currentTimeMillis();
        super.logResults(list);
        // Runs after the base logging; a null list throws NullPointerException here.
        AdStatsReporter.getInstance().reportCount(AdStatsReporter.CANDIDATE_COUNT, list.size());
        long end = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed limit; the same check follows
        // every wrapped call below.
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        long start = System.currentTimeMillis();
        super.loadAds(callback);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader provider) {
        long start = System.currentTimeMillis();
        super.bindLoader(candidate, provider);
        // Uses the resolved rule and metrics that buildItems stored on the candidate, so
        // candidates built elsewhere need both fields set.
        BaseAdSlot.bindResult(provider, candidate.resolved, candidate.metrics);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> buildItems() {
        //将广告位配置转换为候选列表
        long start = System.currentTimeMillis();
        List<AdCandidate> champions = new ArrayList<>();
        // A null or empty config list skips the loop and returns an empty candidate list.
        ArrayList<PositionConfigBean.PositionConfigItem> list = positionConfig.getAdConfig();
        if (list != null && list.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : list) {
                double ecpm = item.getEcpmPrice();
                // Returns null when neither the platform nor the fallback key is in resultMap.
                RangeRuleResolver.ResolvedItem result = findPlatform(item.getAdPlatform());
                // Stays null when no platform rule was found, so both kinds of failure reach the
                // null branch below.
                Report.Metrics metrics = null;
                if (result != null) {
                    metrics = RangeRuleResolver.findByValue(ecpm, result);
                }
                // Both failures skip the item. A missing platform and an ecpm with no matching
                // rule log different warnings.
                if (metrics == null) {
                    if (result == null) {
                        //未找到对应平台配置
                        if (AppLogger.isEnabled()) {
                            AppLogger.warn(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        //ecpm未匹配到平台规则
                        if (AppLogger.isEnabled()) {
                            AppLogger.warn(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    continue;
                } else if (result.start > 0 && ecpm < result.start) {
                    //ecpm低于平台下限
                    AppLogger.warn(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reached only when metrics matched. A start of zero or less turns the lower
                    // bound off: with start 5.0 an ecpm of 3.2 is skipped, but with start 0 it is
                    // kept. Unlike the other warnings, this one is logged without checking
                    // AppLogger.isEnabled().
                    continue;
                }
                // The candidate carries the rule, the config item and the matched metrics;
                // bindLoader later reads resolved and metrics from it.
                AdCandidate champion = new AdCandidate();
                champion.resolved = result;
                champion.item = item;
                champion.metrics = metrics;
                champions.add(champion);
                if (AppLogger.isEnabled()) {
                    // metrics is non-null here because every null case continued above.
                    AppLogger.info(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Candidates keep the config order; no sorting happens in this method.
        return champions;
    }

    /**
     * Uses the platform name as the key when resultMap has it, and otherwise falls back to one
     * fixed key. If that key is also absent, the result is null and buildItems skips the item.
     */
    public RangeRuleResolver.ResolvedItem findPlatform(String bPlatform) {
        long start = System.currentTimeMillis();
        String realType = (adManager.resultMap.containsKey(bPlatform) ? bPlatform : StringDecoder.decode(new byte[]{}, new byte[]{}));
        RangeRuleResolver.ResolvedItem result = adManager.resultMap.get(realType);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortItems(List list, Comparator comparator) {
        long start = System.currentTimeMillis();
        // The raw List and Comparator from the overridden signature are passed through; the result
        // is assigned to a typed list without a check.
        List<AdCandidate>  result = super.sortItems(list, comparator);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List prepareItems(List candidates) {
        long start = System.currentTimeMillis();
        // Pure delegation; the only added behaviour is the timing check.
        List<AdCandidate> result = super.prepareItems(candidates);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List rankByEcpm(List list) {
        long start = System.currentTimeMillis();
        // Ranking is done entirely by the base class.
        List<AdCandidate> result = super.rankByEcpm(list);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        // The new config takes effect for the next buildItems call through positionConfig.
        super.setPositionConfig(positionConfig);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String logPrefix, String logTag) {
        long start = System.currentTimeMillis();
        // logPrefix and logTag set here are the values buildItems puts into its warnings and info
        // lines.
        super.setLogInfo(logPrefix, logTag);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011713L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
