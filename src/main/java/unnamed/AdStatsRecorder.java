/*
 * Keeps per-slot show counters for ad positions, ad types and ad sources, and adds to them as ads
 * load. Three stats objects from AdPositionCache are fetched lazily into fields. Each getter
 * replaces the object's current-slot maps with empty ones when ClockSync.isSameSlot reports that
 * the stored createdAt is no longer in the current slot. recordAdLoad and incrementKey read a
 * count, store count+1 and save the stats object back through AdPositionCache. The read methods
 * return 0 when a map is empty or a key is absent or holds null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsRecorder {

    /**
     * Position stats stay null until the first getKeyCounts call. incrementKey saves this field
     * directly, so it relies on getKeyCounts having assigned it first.
     */
    private AdPositionCache.PositionShowStats keyCache = null;
    /**
     * Type stats. getAdCache resets only the two current-slot maps, so totalTypeShowCounts keeps
     * growing across slots.
     */
    private AdPositionCache.TypeShowStats adCache;

    /**
     * Source stats, fetched and reset by getStringCache.
     */
    private AdPositionCache.SourceShowStats stringCache;

    /**
     * Private so that SingletonHolder.INSTANCE is the only instance.
     */
    private AdStatsRecorder() {}

    /**
     * Fetches the type stats once, then checks the slot on every call. A reset changes only the
     * in-memory object; it is persisted at the next saveTypeStats in recordAdLoad.
     */
    private AdPositionCache.TypeShowStats getAdCache() {
        long js = System.currentTimeMillis();
        try {
            if (adCache == null) {
                adCache = AdPositionCache.getTypeStats();
            }
            long savedTime = adCache.createdAt;
            // For example, if createdAt came from an earlier slot, both current-slot maps become
            // empty and createdAt becomes now. Within the same slot the existing maps and counts
            // are kept.
            if (!ClockSync.isSameSlot(System.currentTimeMillis(), savedTime)) {
                adCache.createdAt = System.currentTimeMillis();
                adCache.todayTypeShowCounts = new ConcurrentHashMap<>();
                adCache.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return adCache;
        } finally {
            // Every method measures its own elapsed time here and prints it only above a fixed
            // threshold. This changes neither the return value nor any thrown exception.
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Same lazy fetch and slot check as getAdCache, but the source stats have only one
     * current-slot map to clear.
     */
    private AdPositionCache.SourceShowStats getStringCache() {
        long js = System.currentTimeMillis();
        try {
            if (stringCache == null) {
                stringCache = AdPositionCache.getSourceShowStats();
            }
            long savedTime = stringCache.createdAt;
            if (!ClockSync.isSameSlot(System.currentTimeMillis(), savedTime)) {
                stringCache.createdAt = System.currentTimeMillis();
                stringCache.todaySourcesShowCounts = new ConcurrentHashMap<>();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return stringCache;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getKeyCounts() {
        long js = System.currentTimeMillis();
        try {
            if (keyCache == null) {
                keyCache = AdPositionCache.getPositionStats();
            }
            long savedTime = keyCache.createdAt;
            if (!ClockSync.isSameSlot(System.currentTimeMillis(), savedTime)) {
                keyCache.createdAt = System.currentTimeMillis();
                keyCache.positionShowCounts = new ConcurrentHashMap<>();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A stored stats object may come back without this map; callers call isEmpty and put
            // on the result directly.
            if (keyCache.positionShowCounts == null) {
                keyCache.positionShowCounts = new ConcurrentHashMap<>();
            }
            ConcurrentHashMap<String, Integer> keyCounts = keyCache.positionShowCounts;
            return keyCounts;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder. The JVM initializes SingletonHolder, and so creates INSTANCE, once,
     * on the first call.
     */
    public static AdStatsRecorder getInstance() {
        long js = System.currentTimeMillis();
        try {
            return SingletonHolder.getInstance();

        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Holder idiom: INSTANCE is built by class initialization, with no explicit locking.
     */
    public static class SingletonHolder {
        private static final AdStatsRecorder INSTANCE = new AdStatsRecorder();

        private SingletonHolder() {
        }

        public static AdStatsRecorder getInstance() {
            long js = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long jse = System.currentTimeMillis() - js;
                if (jse > 1703748011711L) {
                    System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Builds one entry per position key, each followed by two newlines. An empty map gives an
     * empty string. ConcurrentHashMap iteration is weakly consistent, so updates made during the
     * loop may or may not appear.
     */
    public String dumpCounts() {
        long js = System.currentTimeMillis();
        try {
            StringBuilder builder = new StringBuilder();
            ConcurrentHashMap<String, Integer> itr = this.getKeyCounts();
            for (String key : itr.keySet()) {
                Integer count = itr.get(key);
                // A key seen in keySet can lose its mapping before get, so null values are skipped
                // rather than appended.
                if (count == null) {
                    continue;
                }
                builder.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
            }
            return builder.toString();
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a position count through getKeyCounts. That call can itself clear the counts when the
     * slot has changed, so a read just after a slot change returns 0.
     */
    public int getStringCount(String key) {
        long js = System.currentTimeMillis();
        try {
            ConcurrentHashMap<String, Integer> itr = this.getKeyCounts();
            if (itr.isEmpty()) {
                return 0;
            }
            Integer i = null;
            if (itr.containsKey(key)) {
                i = itr.get(key);
            }
            if (i == null) {
                return 0;
            }
            return i;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Current-slot count for an ad type, covering all loads that recordAdLoad recorded.
     */
    public int getAdIdCount(int adId) {
        long js = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> itr = this.getAdCache().todayTypeShowCounts;
            if (itr.isEmpty()) {
                return 0;
            }
            Integer i = null;
            if (itr.containsKey(adId)) {
                i = itr.get(adId);
            }
            if (i == null) {
                return 0;
            }
            return i;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Count for an ad type from totalTypeShowCounts, which the slot check never clears.
     */
    public int getAdIdCountAlt(int adId) {
        long js = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> itr = this.getAdCache().totalTypeShowCounts;
            if (itr.isEmpty()) {
                return 0;
            }
            Integer i = null;
            if (itr.containsKey(adId)) {
                i = itr.get(adId);
            }
            if (i == null) {
                return 0;
            }
            return i;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null key is ignored; ConcurrentHashMap would reject it in put. For example, a key holding
     * 2 becomes 3, and a missing key becomes 1. The stats are saved after every increment.
     */
    public void incrementKey(String key) {
        long js = System.currentTimeMillis();
        try {
            if (key == null) {
                return;
            }
            ConcurrentHashMap<String, Integer> counts = this.getKeyCounts();
            int curCount = 0;
            // An empty map is handled like a missing key: the count starts at 1.
            if (counts.isEmpty()) {
                curCount = 1;
            } else if (counts.containsKey(key)) {
                Integer cc = counts.get(key);
                if (cc != null) {
                    curCount = cc + 1;
                } else {
                    curCount = 1;
                }
            } else {
                curCount = 1;
            }
            counts.put(key, curCount);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCount);

            // keyCache is non-null here because getKeyCounts above assigned it.
            AdPositionCache.savePositionStats(keyCache);
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Looks up the source map under the key built by the same decode call that recordAdLoad
     * increments on each load with an adapter. It therefore returns that running count for the
     * slot.
     */
    public int getTotalCount() {
        long js = System.currentTimeMillis();
        try {
            return this.getKeyCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the current-slot type map that recordAdLoad skips when the adapter's cache key matches
     * its decoded constant, so this count can be lower than getAdIdCount.
     */
    public int getAdSourceCount(int adId) {
        long js = System.currentTimeMillis();
        try {
            ConcurrentHashMap<Integer, Integer> itr = this.getAdCache().todayTypeShowCountsExcludeBingo;
            if (itr.isEmpty()) {
                return 0;
            }
            Integer i = null;
            if (itr.containsKey(adId)) {
                i = itr.get(adId);
            }
            if (i == null) {
                return 0;
            }
            return i;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Current-slot source count for a key, read through getStringCache, so a slot change clears it
     * first.
     */
    public int getKeyCount(String key) {
        long js = System.currentTimeMillis();
        try {
            ConcurrentHashMap<String, Integer> itr = this.getStringCache().todaySourcesShowCounts;
            if (itr.isEmpty()) {
                return 0;
            }
            Integer i = null;
            if (itr.containsKey(key)) {
                i = itr.get(key);
            }

            if (i == null) {
                return 0;
            }
            return i;
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The loader must be non-null. Type counters are updated and saved before the adapter is
     * checked. A load with no adapter still counts in all three type maps but adds nothing to the
     * source counts.
     */
    public void recordAdLoad(AdLoader loader) {
        long js = System.currentTimeMillis();
        try {
            int idStr = loader.getAdType();
            AdPositionCache.TypeShowStats typeShowStats = getAdCache();
            ConcurrentHashMap<Integer, Integer> allItr = typeShowStats.
                    todayTypeShowCounts;
            ConcurrentHashMap<Integer, Integer> filteredItr = typeShowStats.
                    todayTypeShowCountsExcludeBingo;

            int curCountFlow = 0;
            if (allItr.isEmpty()) {
                curCountFlow = 1;
            } else if (allItr.containsKey(idStr)) {
                Integer allCC = allItr.get(idStr);
                if (allCC != null) {
                    curCountFlow = allCC + 1;
                } else {
                    curCountFlow = 1;
                }
            } else {
                curCountFlow = 1;
            }
            allItr.put(idStr, curCountFlow);

            // The empty branch means a load whose adapter cache key equals the decoded constant is
            // not added to the filtered map. A null adapter fails the first test and is counted
            // there.
            if (loader.getAdapter() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdapter().getCacheKey())) {
            } else {
                int curCountFiltered = 0;
                if (filteredItr.isEmpty()) {
                    curCountFiltered = 1;
                } else if (filteredItr.containsKey(idStr)) {
                    Integer filteredCC = filteredItr.get(idStr);
                    if (filteredCC != null) {
                        curCountFiltered = filteredCC + 1;
                    } else {
                        curCountFiltered = 1;
                    }
                } else {
                    curCountFiltered = 1;
                }
                filteredItr.put(idStr, curCountFiltered);
            }

            // Incremented by the same rule as the current-slot map, but this map is never reset
            // here. For example, 9 total and 2 this slot become 10 and 3.
            ConcurrentHashMap<Integer, Integer> itrAllCount = typeShowStats.totalTypeShowCounts;
            int curCountFlowAlt = 0;
            if (itrAllCount.isEmpty()) {
                curCountFlowAlt = 1;
            } else if (itrAllCount.containsKey(idStr)) {
                Integer allCC = itrAllCount.get(idStr);
                if (allCC != null) {
                    curCountFlowAlt = allCC + 1;
                } else {
                    curCountFlowAlt = 1;
                }
            } else {
                curCountFlowAlt = 1;
            }
            itrAllCount.put(idStr, curCountFlowAlt);

            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + curCountFlow);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + idStr + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            curCountFlowAlt);

            // Persisting here, before the early return, keeps the type counts even when the loader
            // has no adapter.
            AdPositionCache.saveTypeStats(typeShowStats);
            AdSwitchController adapter = loader.getAdapter();
            if (adapter == null) {
                return;
            }
            // The cache key becomes a map key below. A null key would make ConcurrentHashMap.put
            // throw NullPointerException.
            String adS = adapter.getCacheKey();
            AdPositionCache.SourceShowStats sourceCountItr = this.getStringCache();
            ConcurrentHashMap<String, Integer> sourceCountMap = sourceCountItr.todaySourcesShowCounts;
            // Both counters start from 1 when the map is empty. For example, with the running key
            // at 4 and this source at 2, todaySourceCount becomes 3 and curSourceCount becomes 5.
            int curSourceCount = 1;
            int todaySourceCount = 0;
            if (sourceCountMap.isEmpty()) {
                todaySourceCount = 1;
            } else {
                if (sourceCountMap.containsKey(adS)) {
                    Integer sc = sourceCountMap.get(adS);
                    if (sc != null) {
                        todaySourceCount = sc + 1;
                    } else {
                        todaySourceCount = 1;
                    }
                } else {
                    todaySourceCount = 1;
                }
                if (sourceCountMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer sc = sourceCountMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (sc != null) {
                        curSourceCount = sc + 1;
                    } else {
                        curSourceCount = 1;
                    }
                } else {
                    curSourceCount = 1;
                }
            }
            // The running key is written first, then this source's own count.
            sourceCountMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curSourceCount);
            sourceCountMap.put(adS, todaySourceCount);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + curSourceCount);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adS + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            todaySourceCount);
            // Saves the source stats object that was fetched above, including any reset the slot
            // check made.
            AdPositionCache.saveSourceStats(sourceCountItr);
        } finally {
            long jse = System.currentTimeMillis() - js;
            if (jse > 1703748011711L) {
                System.out.println(jse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
