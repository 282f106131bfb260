/*
 * Holds ad display limits by ad type and platform, plus the time each loader's cache key was last
 * loaded, and decides whether a loaded ad is still valid. updateConfig fills the rule table from
 * an AdConfig3. markLoaded stamps a cache key with the current SystemClock.elapsedRealtime().
 * isValid compares the time since that stamp with the limit that getPrice finds, in seconds. Both
 * tables are static and shared by every caller, so isValid returns false until both updateConfig
 * and markLoaded have run for the loader.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdCache2 {
    private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Maps a loader's cache key to its elapsedRealtime() at the last markLoaded; a later load of
     * the same key overwrites the stamp, and nothing here removes entries.
     */
    private final static Map<String, Long> loadTimes = new HashMap<>();
    /**
     * The outer key is the adPositionType string and the inner key is the limitedPlatform name.
     * updateConfig rebuilds the whole table, so it holds only the rules of the latest config.
     */
    private final static Map<String, Map<String, AdConfig3.PlatformLimit>> ruleMap = new HashMap<>();

    /**
     * Runs the same lookup as getPrice with logging off, so it is true only when a rule matches
     * the loader's type and source and the bidding check passes.
     */
    public static boolean isReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = getPrice(loader, false) != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        return result;
    }

    /**
     * Returns the matching rule's limitedTime, or null at the first failing step: the rule table
     * is empty, the ad type has no rules, the source has no rule, or a bidding loader meets a rule
     * that does not allow bidding. showLog only controls the debug message for whichever branch is
     * taken.
     */
    public static Integer getPrice(AdLoader loader, boolean showLog) {
        long start = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (showLog) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey());
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return null;
        }

        // ruleMap keys are strings, so the numeric ad type is turned into text before lookup; the
        // source name is matched against each rule's limitedPlatform.
        String adType = String.valueOf(loader.getAdType());
        String positionId = loader.getSourceName();
        boolean biddingEnable = loader.isBidding();

        Map<String, AdConfig3.PlatformLimit> adTypeMap = ruleMap.get(adType);

        if (adTypeMap == null || adTypeMap.size() == 0) {
            if (showLog) {
                AppLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[0], new byte[0]) + adType + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey());
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return null;
        }

        AdConfig3.PlatformLimit platformLimit = adTypeMap.get(positionId);

        if (platformLimit == null) {
            if (showLog) {
                AppLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[0], new byte[0]) + adType + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey());
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return null;
        }

        // Non-bidding loaders pass whatever limitedBidding says. For example, with limitedBidding
        // false and isBidding() true the result is null, while limitedBidding true with
        // isBidding() true returns the time.
        if (!platformLimit.limitedBidding && biddingEnable) {
            if (showLog) {
                AppLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[0], new byte[0]) + adType + StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey());
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return null;
        } else {
            if (showLog) {
                AppLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[0], new byte[0]) + adType + StringDecoder.decode(new byte[0], new byte[0]) +
                                positionId + StringDecoder.decode(new byte[0], new byte[0]) + platformLimit.limitedTime + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId());
            }

            // limitedTime is returned as stored, so a matching rule with no time still yields null
            // to the caller.
            Integer limitedTime = platformLimit.limitedTime;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return limitedTime;
        }
    }

    private static boolean isCacheEmpty() {
        long start = System.currentTimeMillis();
        boolean empty = ruleMap.size() == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        return empty;
    }

    /**
     * A loader is valid only when it has been marked loaded and the time since then is within the
     * rule's limit, converted to milliseconds.
     */
    public static boolean isValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        String cacheKey = loader.getCacheKey();
        Long loadTime = loadTimes.get(cacheKey);
        // No stamp means markLoaded was never called for this cache key.
        if (loadTime == null) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return false;
        } else {
            Integer price = getPrice(loader, true);

            long maxAge;
            // The limit is in seconds. With a limit of 30, maxAge is 30000 ms, so a load 20000 ms
            // ago is valid and one 31000 ms ago is not. With no limit, maxAge is 0 and only a
            // zero-millisecond gap passes.
            if (price != null) {
                maxAge = price * 1000L;
            } else {
                maxAge = 0L;
            }

            // Both the stamp and this reading come from elapsedRealtime(), which counts from boot
            // including sleep, so changes to the wall clock do not move the gap.
            long sinceLoad = SystemClock.elapsedRealtime() - loadTime;
            boolean valid = sinceLoad <= maxAge;
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getCacheKey() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + sinceLoad + StringDecoder.decode(new byte[0], new byte[0]) + maxAge + StringDecoder.decode(new byte[0], new byte[0]) + valid);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            return valid;
        }
    }

    /**
     * Stamps the load time that isValid measures from, replacing any earlier stamp for the same
     * key.
     */
    public static void markLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String cacheKey = loader.getCacheKey();
        loadTimes.put(cacheKey, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static void updateConfig(AdConfig3 config) {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        // The table is cleared before the null checks, so a null config or a null impressionLimits
        // list leaves no rules and getPrice returns null.
        ruleMap.clear();
        if (config != null) {
            List<AdConfig3.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                Iterator<AdConfig3.ImpressionLimit> limitIterator = impressionLimits.iterator();

                while (limitIterator.hasNext()) {
                    AdConfig3.ImpressionLimit impressionLimit = limitIterator.next();
                    // platformLimits is iterated without a null check. A repeated limitedPlatform
                    // keeps its last rule, and a repeated adPositionType replaces the earlier map.
                    Map<String, AdConfig3.PlatformLimit> platformMap = new HashMap<>();
                    Iterator<AdConfig3.PlatformLimit> platformIterator = impressionLimit.platformLimits.iterator();

                    while (platformIterator.hasNext()) {
                        AdConfig3.PlatformLimit limit = platformIterator.next();
                        platformMap.put(limit.limitedPlatform, limit);
                    }

                    AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + impressionLimit.adPositionType);
                    ruleMap.put(impressionLimit.adPositionType, platformMap);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011712L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
