/*
 * Picks, per ad loader, a shared AdChannel whose loader limit comes from the pooled-count settings
 * of the ad config. selectCache compares the loader's source name with provider-type keys. On the
 * first use of a key it builds that key's channel through one of the nested strategy classes and
 * keeps it in a field, so later calls return the same instance. Each strategy inherits createCache
 * from AbstractAdConfigResolver, which makes a TimedChannelLoader and sets its max loaders from
 * the strategy's resolveValue. resolveValue reads one count field from
 * AdPositionCache.getAdList().poolCounts, or DEFAULT_VALUE when that config or its pool counts are
 * absent.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告缓存选择器
 */
public class AdCacheSelector {

    /**
     * One lazily built channel per branch of selectCache; each stays null until that branch is
     * first taken and is then reused for the life of this selector.
     */
    private AdChannel bidderCache;
    private AdChannel vendorCache;
    private AdChannel directCache;
    private AdChannel fallbackCache;
    private AdChannel houseCache;

    // 按来源类型懒加载并复用对应的缓存通道
    public AdChannel selectCache(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null adLoader throws NullPointerException here; the source name is then checked with
        // equals against each key in turn, and the first match decides which cache is returned.
        String providerType = adLoader.getSourceName();
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(providerType)) {
            // Built only once, so the loader limit is read from poolCounts.countC at creation and
            // later config changes do not reach an existing channel.
            if (directCache == null) {
                directCache = new CountStrategy().createCache(providerType);
            }
            AdChannel selected = directCache;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            // Elapsed milliseconds are printed with a text from lIIl.iIiil1 only when they exceed
            // this constant; the timing never changes the returned channel.
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return selected;
        }
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(providerType)) {
            if (vendorCache == null) {
                // DelayStrategy sizes this channel from poolCounts.countB.
                vendorCache = new DelayStrategy().createCache(providerType);
            }
            AdChannel selected = vendorCache;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return selected;
        }
        if (lIIl.iIiil1(new byte[]{}, new byte[]{})
                .equals(providerType)) {
            if (houseCache == null) {
                // TimeoutStrategy sizes this channel from poolCounts.countE.
                houseCache = new TimeoutStrategy().createCache(providerType);
            }
            AdChannel selected = houseCache;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return selected;
        }
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equals(providerType)) {
            if (bidderCache == null) {
                // RetryStrategy sizes this channel from poolCounts.countA.
                bidderCache = new RetryStrategy().createCache(providerType);
            }
            AdChannel selected = bidderCache;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return selected;
        } else {
            // Any source name that matched none of the keys lands here, so all such loaders share
            // this one channel.
            if (fallbackCache == null) {
                // The fallback channel is created with a fixed key from lIIl.iIiil1 instead of the
                // loader's own source name, and its limit comes from poolCounts.countD.
                fallbackCache = new ThresholdStrategy().createCache(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            AdChannel selected = fallbackCache;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return selected;
        }
        
    }

    /**
     * Subclasses supply only resolveValue, while createCache and getConfig are shared; the private
     * constructor means only classes nested in AdCacheSelector can extend it.
     */
    public static abstract class AbstractAdConfigResolver implements AdChannelFactory {

        /**
         * Loader limit used whenever getConfig returns null.
         */
        public static final int DEFAULT_VALUE = 1;

        private AbstractAdConfigResolver() {

        }

        /**
         * Returns the max-loader count for a new channel; the providerType argument is passed in,
         * but none of the shown subclasses read it.
         */
        public abstract int resolveValue(String providerType);

        /**
         * Looks up the ad config on every call, without caching, and returns null when either the
         * config or its poolCounts is null, so callers must check before reading a count.
         */
        public AdConfig3.PoolCounts getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig3 config = AdPositionCache.getAdList();
            if (config != null && config.poolCounts != null) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703748011749L){
                    System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return config.poolCounts;
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011749L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Creates a new TimedChannelLoader for the provider, sets its max loaders from
         * resolveValue and logs the provider type and chosen value through AppLogger.debugChunked;
         * it returns a fresh channel each call, and reuse is handled by selectCache.
         */
        @Override
        public AdChannel createCache(String providerType) {
            long startTime = System.currentTimeMillis();
            AdChannel cache = new TimedChannelLoader(providerType);
            int value = resolveValue(providerType);
            cache.setMaxLoaders(value);
            AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                    lIIl.iIiil1(new byte[]{}, new byte[]{}) + providerType +
                            lIIl.iIiil1(new byte[]{}, new byte[]{}) + value);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011749L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

    }

    public static final class RetryStrategy extends AbstractAdConfigResolver {

        private RetryStrategy() {
        }

        @Override
        public int resolveValue(String providerType) {
            long startTime = System.currentTimeMillis();
            // getConfig runs twice here, once for the null check and once to read the field; with
            // poolCounts.countA of 3 the result is 3, and with no config it is DEFAULT_VALUE, 1.
            int value = getConfig() != null ? getConfig().countA : DEFAULT_VALUE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011749L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return value;
        }

    }

    public static final class DelayStrategy extends AbstractAdConfigResolver {

        private DelayStrategy() {
        }

        @Override
        public int resolveValue(String providerType) {
            long startTime = System.currentTimeMillis();
            // Same lookup but reads countB; for example, a countB of 5 gives the channel a limit
            // of 5 loaders.
            int value = getConfig() != null ? getConfig().countB : DEFAULT_VALUE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return value;
        }

    }

    public static final class CountStrategy extends AbstractAdConfigResolver {

        private CountStrategy() {
        }

        @Override
        public int resolveValue(String providerType) {
            long startTime = System.currentTimeMillis();
            // Reads countC, which sizes the channel of the first provider branch in selectCache.
            int value = getConfig() != null ? getConfig().countC : DEFAULT_VALUE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011749L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return value;
        }

    }

    public static final class TimeoutStrategy extends AbstractAdConfigResolver {

        private TimeoutStrategy() {
        }

        @Override
        public int resolveValue(String providerType) {
            long startTime = System.currentTimeMillis();
            // Reads countE, which sizes the channel of the third provider branch in selectCache.
            int value = getConfig() != null ? getConfig().countE : DEFAULT_VALUE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011750L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * 默认值
     */
    public static final class ThresholdStrategy extends AbstractAdConfigResolver {

        private ThresholdStrategy() {
        }

        @Override
        public int resolveValue(String providerType) {
            long startTime = System.currentTimeMillis();
            // Reads countD, which sizes the shared fallback channel in selectCache.
            int value = getConfig() != null ? getConfig().countD : DEFAULT_VALUE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703748011749L){
                System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return value;
        }

    }

}
