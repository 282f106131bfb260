/*
 * Persists and restores ad position configuration, ad source mappings and show-count statistics in
 * MMKV stores, using fastjson to turn beans into JSON strings and back. Most entries live in the
 * storeName instance under fixed decoded keys. Per-position configs live in the
 * positionConfigStore instance, keyed by position id, and the source map uses adSourceMapKey as
 * both instance id and entry key. When a read throws, most getters report the raw string through
 * EventReporter4 and return null, while the three show-stats getters fall back to a fresh empty
 * object. Two static in-memory collections hold loaded position ids and fallback configs for the
 * life of the process, and each static method wraps its work in a wall-clock timing check that
 * prints only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so the class is used without instances and its two collections are
 * shared by every caller in the process.
 */
public class AdPositionCache {

    /**
     * data key
     */
    private static final String positionConfigStore = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the MMKV instance that holds several entries, each under its own key below: the ad
     * list, its update time, the high-ecpm config, the ad source configs and the three show-stats
     * entries.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adListStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV instance id and as the entry key inside it, in loadSourceMap and in
     * saveSourceMap, so the two calls stay paired only while both pass it in both places.
     */
    private static final String adSourceMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String cacheNamespace = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Position ids recorded by addLoadedPositionId and queried by isPositionLoaded; it lives only
     * in memory, and nothing in this class removes entries.
     */
    private static final Set<String> loadedPositionIds = new HashSet<>();
    /**
     * Fallback configs filled by cachePositionConfig; getPositionConfig consults this map only
     * when the persisted config for the same id is missing or unreadable, so any stored config
     * shadows an entry here.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Delegates to ConfigStore.saveEntry. The surrounding timing follows the pattern used
     * throughout: elapsed milliseconds are compared with the fixed threshold, and only when above
     * it are they printed with a decoded suffix.
     */
    public static void saveStats(Report.Section section) {
        long timestamp = System.currentTimeMillis();
        ConfigStore.saveEntry(section);
        long timestamp2 = System.currentTimeMillis();
        long duration = timestamp2 - timestamp;
        if (duration > 1703748011736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads the JSON string from the source-map entry and parses it into a String-to-String
     * HashMap. On an exception the raw text is reported with a decoded message and null is
     * returned, so callers must handle null as well as an empty map.
     */
    public static Map<String, String> loadSourceMap() {
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> result = null;
        String rawData = null;
        try {
            rawData = MmkvHelper2.getMmkv(adSourceMapKey).decodeString(adSourceMapKey, null);
            result = JSON.parseObject(rawData, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = rawData;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfo);
        }
        long timestamp2 = System.currentTimeMillis();
        long duration = timestamp2 - timestamp;
        if (duration > 1703748011736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers from the in-memory loadedPositionIds set only, so after a process restart it is
     * false for every id until addLoadedPositionId runs again.
     */
    public static boolean isPositionLoaded(String pid) {
        long start22 = System.currentTimeMillis();
        boolean containsPid = loadedPositionIds.contains(pid);
        long start222 = System.currentTimeMillis();
        long start2222 = start222 - start22;
        if (start2222 > 1703748011736L) {
            System.out.println(start2222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containsPid;
    }

    /**
     * Reads the JSON stored under positionId in the positionConfigStore instance, the same place
     * savePositionConfig and savePositionConfigByKey write, and parses it into a
     * PositionConfigBean.
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        String rawJson = null;

        try {
            rawJson = MmkvHelper2.getMmkv(positionConfigStore).decodeString(positionId, null);
            // A missing entry decodes to the null default, so parsing is skipped and the method
            // returns null without any report.
            if (rawJson != null) {
                configBean = JSON.parseObject(rawJson, PositionConfigBean.class);
            }
        } catch (Exception e) {

            // A parse failure reports both the position id and the raw text and leaves configBean
            // null, so the caller sees the same result as for a missing entry.
            ErrorInfo info = new ErrorInfo();
            info.key = positionId;
            info.value = rawJson;
            info.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(info);
        }

        // Only beans that came out of storage get setConfigFromCache(true); the persisted results
        // of getPositionConfig and getStgId carry this mark, while the in-memory fallback of
        // getPositionConfig does not.
        if (configBean != null) {
            configBean.setConfigFromCache(true);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configBean;
    }

    /**
     * Delegates to ConfigStore.hasStoredData and returns its answer unchanged.
     */
    public static boolean hasPendingStats() {
        long startTime = System.currentTimeMillis();

        boolean hasData = ConfigStore.hasStoredData();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1703748011736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasData;
    }

    /**
     * 保存各广告类型的展示统计
     */
    public static void saveTypeStats(TypeShowStats typeShowStats) {
        long start2 = System.currentTimeMillis();
        // The JSON encode and MMKV write run inside the lambda given to
        // TaskExecutor3.executeTimed. The inner timing covers only that write, and the outer
        // timing covers the executeTimed call itself. The stats object is serialized when the
        // lambda runs, so if it runs later, changes made to the object in between end up in the
        // stored JSON.
        TaskExecutor3.executeTimed(() -> {
            long start1 = System.currentTimeMillis();
            try {
                // If serializing or writing throws, nothing is reported and the previously stored
                // type stats stay in place for getTypeStats.
                MmkvHelper2.getMmkv(storeName).encode(typeShowStatsKey, JSON.toJSONString(typeShowStats));
            } catch (Exception e) {
            }
            long end1 = System.currentTimeMillis();
            long timeCost1 = end1 - start1;
            if (timeCost1 > 1703748011736L) {
                System.out.println(timeCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long end2 = System.currentTimeMillis();
        long timeCost2 = end2 - start2;
        if (timeCost2 > 1703748011736L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存每个广告位的配置
     */
    public static void savePositionConfig(String pid, PositionConfigBean position, Runnable onSaved) {
        long configSaveStartTime = System.currentTimeMillis();
        // The bean is serialized under pid in the positionConfigStore instance inside the lambda
        // passed to MainThreadPoster.postBackground, so it is read when that lambda runs, not when
        // this method is called.
        MainThreadPoster.postBackground(() -> {
            long singleConfigStartTime = System.currentTimeMillis();
            try {
                MmkvHelper2.getMmkv(positionConfigStore).encode(pid, JSON.toJSONString(position));
            } catch (Exception e) {
            } finally {
                // Placed in finally so that onSaved is handed to postMain whether the write
                // succeeded or threw; the callback therefore does not tell a caller whether the
                // config was stored.
                MainThreadPoster.postMain(onSaved);

                long singleConfigEndTime = System.currentTimeMillis();
                long singleConfigCost = singleConfigEndTime - singleConfigStartTime;
                if (singleConfigCost > 1703748011736L) {
                    System.out.println(singleConfigCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long configSaveEndTime = System.currentTimeMillis();
        long configSaveCost = configSaveEndTime - configSaveStartTime;
        if (configSaveCost > 1703748011736L) {
            System.out.println(configSaveCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存全量广告位的配置信息
     */
    public static void saveAdList(AdConfig3 adConfig) {
        long adConfigSaveStartTime = System.currentTimeMillis();
        // A null adConfig stores nothing and only runs the timing check.
        if (adConfig == null) {
            long adConfigSaveEndTime = System.currentTimeMillis();
            long adConfigSaveCost = adConfigSaveEndTime - adConfigSaveStartTime;
            if (adConfigSaveCost > 1703748011736L) {
                System.out.println(adConfigSaveCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            List<AdConfig3.PositionAdTypeConfig> dataConfigs = adConfig.positionAdTypeConfigs;
            // Only a non-empty positionAdTypeConfigs list is saved. With a null or empty list, the
            // earlier stored list and its update time stay untouched, so getAdList keeps returning
            // the previous data.
            if (dataConfigs != null && !dataConfigs.isEmpty()) {
                try {
                    MMKV mmkv = MmkvHelper2.getMmkv(storeName);
                    String adConfigJson = JSON.toJSONString(adConfig);
                    mmkv.encode(adListStatsKey, adConfigJson);
                    // Written after the list in the same try, so if serializing or writing the
                    // list throws, the stored update time is left unchanged as well.
                    mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
                } catch (Exception e) {

                }
                long endTimeTwo = System.currentTimeMillis();
                long costAdListDataTwo = endTimeTwo - adConfigSaveStartTime;
                if (costAdListDataTwo > 1703748011736L) {
                    System.out.println(costAdListDataTwo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long endTimeOne = System.currentTimeMillis();
                long costAdListDataOne = endTimeOne - adConfigSaveStartTime;
                if (costAdListDataOne > 1703748011736L) {
                    System.out.println(costAdListDataOne + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Prefers the persisted config from loadPositionConfig and falls back to memoryPositionConfigs
     * only when that returns null. Example: if pid "p1" was cached in memory and later stored, the
     * stored bean wins; if the stored JSON fails to parse, the memory bean is returned instead.
     */
    public static PositionConfigBean getPositionConfig(String pid) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(pid);
        if (config != null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1703748011736L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } else {
            PositionConfigBean memConfig = memoryPositionConfigs.get(pid);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1703748011736L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return memConfig;
        }
    }

    public static void saveSourceStats(SourceShowStats sourceShowStats) {
        long start2 = System.currentTimeMillis();
        // Same shape as saveTypeStats, but writes under sourceShowStatsKey; getSourceShowStats
        // reads the entry back.
        TaskExecutor3.executeTimed(() -> {
            long start3 = System.currentTimeMillis();
            try {
                MmkvHelper2.getMmkv(storeName).encode(sourceShowStatsKey, JSON.toJSONString(sourceShowStats));
            } catch (Exception e) {
            }
            long end3 = System.currentTimeMillis();
            long timeCost3 = end3 - start3;
            if (timeCost3 > 1703748011736L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long timeCost = end - start2;
        if (timeCost > 1703748011736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to ConfigStore.getCachedConfig; saveAdStats is the matching writer.
     */
    public static Report getAdStats() {
        long start = System.currentTimeMillis();
        Report config = ConfigStore.getCachedConfig();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1703748011736L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Puts configBean into memory only. A later put for the same pid replaces the earlier one, and
     * nothing here persists it.
     */
    public static void cachePositionConfig(String pid, PositionConfigBean configBean) {
        long memCacheStartTime = System.currentTimeMillis();
        memoryPositionConfigs.put(pid, configBean);
        long memCacheEndTime = System.currentTimeMillis();
        long memCacheCost = memCacheEndTime - memCacheStartTime;
        if (memCacheCost > 1703748011736L) {
            System.out.println(memCacheCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stgId of the persisted config only when its limitStg is empty; TextUtils.isEmpty
     * counts both null and "" as empty. Example: limitStg null with stgId "s1" gives "s1", while
     * limitStg "x" gives null whatever the stgId. Unlike getPositionConfig it never consults
     * memoryPositionConfigs, so a config held only in memory yields null.
     */
    public static String getStgId(String pid) {
        long start = System.currentTimeMillis();
        PositionConfigBean configBean = loadPositionConfig(pid);
        if (configBean != null && TextUtils.isEmpty(configBean.getLimitStg())) {
            String stId = configBean.getStgId();
            long end1 = System.currentTimeMillis();
            long time1 = end1 - start;
            if (time1 > 1703748011736L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stId;
        } else {
            long end2 = System.currentTimeMillis();
            long time2 = end2 - start;
            if (time2 > 1703748011736L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Delegates to ConfigStore.updateEntry, whereas saveStats passes the same Report.Section type
     * to ConfigStore.saveEntry.
     */
    public static void persistStats(Report.Section section) {
        long start = System.currentTimeMillis();
        ConfigStore.updateEntry(section);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1703748011736L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * save current stats to mmkv
     */
    public static void savePositionStats(PositionShowStats positionShowStats) {
        long start2 = System.currentTimeMillis();
        // Writes the position show counts under positionShowStatsKey through
        // TaskExecutor3.executeTimed, mirroring saveTypeStats; getPositionStats is the reader.
        TaskExecutor3.executeTimed(() -> {
            long start3 = System.currentTimeMillis();
            try {
                MmkvHelper2.getMmkv(storeName).encode(positionShowStatsKey, JSON.toJSONString(positionShowStats));
            } catch (Exception e) {
            }
            long end3 = System.currentTimeMillis();
            long timeCost3 = end3 - start3;
            if (timeCost3 > 1703748011736L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long timeCost = end - start2;
        if (timeCost > 1703748011736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * return current stats
     */
    @NonNull
    public static PositionShowStats getPositionStats() {
        // Keeps the @NonNull promise by returning either the stored data when it parses or a
        // freshly built object.
        long start5 = System.currentTimeMillis();
        PositionShowStats positionShowStatsLocal = null;
        String rawTypeShowStatsData = null;
        try {
            rawTypeShowStatsData = MmkvHelper2.getMmkv(storeName).decodeString(positionShowStatsKey);
            // The empty check skips parsing when nothing is stored, so a first run goes straight
            // to the fresh object without an error report.
            if (!TextUtils.isEmpty(rawTypeShowStatsData)) {
                positionShowStatsLocal = JSON.parseObject(rawTypeShowStatsData, PositionShowStats.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = rawTypeShowStatsData;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfo);
        }
        // A fresh object gets createdAt set to the current time, so after a missing or broken
        // entry createdAt reflects this read rather than any earlier save.
        if (positionShowStatsLocal == null) {
            positionShowStatsLocal = new PositionShowStats();
            positionShowStatsLocal.createdAt = System.currentTimeMillis();
            positionShowStatsLocal.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack the adPositionCurrentShowCountMap key, which leaves the map null
        // after parsing; replacing it lets callers put counts without a null check.
        if (positionShowStatsLocal.positionShowCounts == null) {
            positionShowStatsLocal.positionShowCounts = new ConcurrentHashMap<>();
        }
        long end5 = System.currentTimeMillis();
        long timeCost5 = end5 - start5;
        if (timeCost5 > 1703748011736L) {
            System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionShowStatsLocal;

    }


    public static TypeShowStats getTypeStats() {
        //从缓存中 获取
        long startTime = System.currentTimeMillis();
        // Unlike getPositionStats, there is no empty check before parsing. Whether parsing a
        // missing entry returns null or throws, the method ends with a fresh object, though a
        // throw also sends an error report.
        TypeShowStats typeShowStatsLocal = null;
        String rawTypeShowStatsData = null;
        try {
            rawTypeShowStatsData = MmkvHelper2.getMmkv(storeName).decodeString(typeShowStatsKey);
            typeShowStatsLocal = JSON.parseObject(rawTypeShowStatsData, TypeShowStats.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = rawTypeShowStatsData;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfo);
        }
        // A fresh object needs all three maps, and each is created empty.
        if (typeShowStatsLocal == null) {
            typeShowStatsLocal = new TypeShowStats();
            typeShowStatsLocal.createdAt = System.currentTimeMillis();
            typeShowStatsLocal.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowStatsLocal.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            typeShowStatsLocal.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own, so stored JSON lacking some keys keeps the maps it has
        // and still yields three usable ones. Example: JSON with only todayTypeShowCountMap keeps
        // those counts and gets empty total and exclude maps.
        if (typeShowStatsLocal.todayTypeShowCounts == null) {
            typeShowStatsLocal.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStatsLocal.totalTypeShowCounts == null) {
            typeShowStatsLocal.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStatsLocal.todayTypeShowCountsExcludeBingo == null) {
            typeShowStatsLocal.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costAdListData = endTime - startTime;
        if (costAdListData > 1703748011736L) {
            System.out.println(costAdListData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStatsLocal;
    }

    /**
     * Parses the stored JSON array of AdSourceIDConfig and indexes it by platform in upper case.
     * Example: entries with platform "ab", "AB" and null give one key "AB" holding the second
     * entry, because later puts overwrite earlier ones and null platforms are skipped.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        // An exception ends processing without a report and returns the map as built so far, which
        // is empty when the array itself could not be parsed.
        try {
            String configJson = MmkvHelper2.getMmkv(storeName).decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(configJson, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    String platform = config.platform;
                    if (platform != null) {
                        configMap.put(platform.toUpperCase(), config);
                    }
                }
            }

        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis();
        long costAdListData = endTime - startTime;
        if (costAdListData > 1703748011736L) {
            System.out.println(costAdListData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * Delegates to ConfigStore.saveConfig; getAdStats reads through ConfigStore.getCachedConfig.
     */
    public static void saveAdStats(Report config) {
        long start = System.currentTimeMillis();
        ConfigStore.saveConfig(config);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1703748011736L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the list written by saveAdList and parses it into AdConfig3; a parse exception reports
     * the raw text and returns null.
     */
    public static AdConfig3 getAdList() {
        long start4 = System.currentTimeMillis();
        String rawDataAdList = null;
        AdConfig3 advertisingConfig = null;
        try {
            rawDataAdList = MmkvHelper2.getMmkv(storeName).decodeString(adListStatsKey, null);
            advertisingConfig = JSON.parseObject(rawDataAdList, AdConfig3.class);
        } catch (Exception e) {
            ErrorInfo errorInfoAdList = new ErrorInfo();
            errorInfoAdList.value = rawDataAdList;
            errorInfoAdList.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfoAdList);
        }

        long endTime = System.currentTimeMillis();
        long costAdListData = endTime - start4;
        if (costAdListData > 1703748011736L) {
            System.out.println(costAdListData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertisingConfig;
    }

    /**
     * Writes the whole map as one JSON object under adSourceMapKey, replacing any earlier map;
     * loadSourceMap reads it back into a HashMap.
     */
    public static void saveSourceMap(Map<String, String> sourceMap) {
        long start5 = System.currentTimeMillis();
        try {
            MmkvHelper2.getMmkv(adSourceMapKey).encode(adSourceMapKey, JSON.toJSONString(sourceMap));
        } catch (Exception e) {

        }
        long end5 = System.currentTimeMillis();
        long timeCost5 = end5 - start5;
        if (timeCost5 > 1703748011736L) {
            System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Stores the bean as JSON under highEcpmConfigKey. If serializing or writing throws, the
     * previous value stays in place and nothing is reported.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long start6 = System.currentTimeMillis();

        try {
            MmkvHelper2.getMmkv(storeName).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmConfig));
        } catch (Exception e) {
        }

        long end6 = System.currentTimeMillis();
        long timeCost6 = end6 - start6;
        if (timeCost6 > 1703748011736L) {
            System.out.println(timeCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads back what saveHighEcpmConfig stored; on a parse exception the raw text goes to
     * EventReporter4 and null is returned.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long start7 = System.currentTimeMillis();
        HighEcpmPositionConfigBean positionExpireRateConfigVar = null;
        String rawHighEcpmConfig = null;

        try {
            rawHighEcpmConfig = MmkvHelper2.getMmkv(storeName).decodeString(highEcpmConfigKey, null);
            positionExpireRateConfigVar = JSON.parseObject(rawHighEcpmConfig, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {

            ErrorInfo highEcpmErrorInfo = new ErrorInfo();
            highEcpmErrorInfo.value = rawHighEcpmConfig;
            highEcpmErrorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(highEcpmErrorInfo);
        }

        long end7 = System.currentTimeMillis();
        long timeCost7 = end7 - start7;
        if (timeCost7 > 1703748011736L) {
            System.out.println(timeCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionExpireRateConfigVar;
    }

    /**
     * Writes config under the given key in positionConfigStore, the same instance that
     * loadPositionConfig reads, so passing a position id here makes the config visible there.
     * Unlike savePositionConfig, the write happens inside this call and there is no callback.
     */
    public static void savePositionConfigByKey(String key, PositionConfigBean config) {
        long writeConfigStartTime = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvHelper2.getMmkv(positionConfigStore);
            String configJson = JSON.toJSONString(config);

            // The full JSON is logged through AppLogger.debugChunked before the write, so the log
            // shows what was about to be stored even if encode then throws.
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configJson);

            mmkv.encode(key, configJson);

        } catch (Exception e) {
        }

        long writeConfigEndTime = System.currentTimeMillis();
        long writeConfigCost = writeConfigEndTime - writeConfigStartTime;
        if (writeConfigCost > 1703748011736L) {
            System.out.println(writeConfigCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Marks positionId so that isPositionLoaded returns true for it; adding an id twice has no
     * further effect because the set keeps one copy.
     */
    public static void addLoadedPositionId(String positionId) {
        long addPositionStartTime = System.currentTimeMillis();
        loadedPositionIds.add(positionId);
        long addPositionEndTime = System.currentTimeMillis();
        long addPositionCost = addPositionEndTime - addPositionStartTime;
        if (addPositionCost > 1703748011736L) {
            System.out.println(addPositionCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void saveAdSourceConfigs(String configJson) {
        long start6 = System.currentTimeMillis();
        // Empty or null input stores nothing, leaving any earlier source configs in place.
        if (TextUtils.isEmpty(configJson)) {
            long end61 = System.currentTimeMillis();
            long timeCost = end61 - start6;
            if (timeCost > 1703748011736L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            try {
                // The stored value is the output of StringCipher.decrypt on configJson, not
                // configJson itself, and loadAdSourceConfigs later parses that stored text as a
                // JSON array. An exception from decrypt or encode skips the write.
                MmkvHelper2.getMmkv(storeName).encode(adSourceConfigKey, StringCipher.decrypt(configJson));
            } catch (Exception e) {

            }
            long end62 = System.currentTimeMillis();
            long timeCost = end62 - start6;
            if (timeCost > 1703748011736L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns the time that saveAdList writes along with the list. MMKV's decodeLong yields 0 for
     * a key that was never written, so 0 means no save has reached that line.
     */
    public static long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        long lastUpdateTime = MmkvHelper2.getMmkv(storeName).decodeLong(lastUpdateTimeKey);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1703748011736L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    /**
     * Reader for saveSourceStats. Like getTypeStats it parses without an empty check, and it falls
     * back to a fresh object with createdAt set to now and an empty map.
     */
    public static SourceShowStats getSourceShowStats() {
        long start21 = System.currentTimeMillis();
        SourceShowStats sourceShowStatsLocal2 = null;
        String rawSourceShowStatsData = null;
        try {
            rawSourceShowStatsData = MmkvHelper2.getMmkv(storeName).decodeString(sourceShowStatsKey);
            sourceShowStatsLocal2 = JSON.parseObject(rawSourceShowStatsData, SourceShowStats.class);
        } catch (Exception e) {
            ErrorInfo errorInfo2 = new ErrorInfo();
            errorInfo2.value = rawSourceShowStatsData;
            errorInfo2.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfo2);
        }
        if (sourceShowStatsLocal2 == null) {
            sourceShowStatsLocal2 = new SourceShowStats();
            sourceShowStatsLocal2.createdAt = System.currentTimeMillis();
            sourceShowStatsLocal2.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        // Repairs a null map left by stored JSON that lacks todaySourcesShowCountMap.
        if (sourceShowStatsLocal2.todaySourcesShowCounts == null) {
            sourceShowStatsLocal2.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        long end21 = System.currentTimeMillis();
        long timeCost21 = end21 - start21;
        if (timeCost21 > 1703748011736L) {
            System.out.println(timeCost21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowStatsLocal2;
    }

    public static class SourceShowStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;
        @JSONField(name = "creationTime")
        public long createdAt;
    }

    /**
     * Holds three count maps keyed by Integer type; getTypeStats ensures all three are non-null
     * when it returns.
     */
    public static class TypeShowStats {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingo;
        @JSONField(name = "creationTime")
        public long createdAt;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Show counts keyed by position id as a String; getPositionStats ensures the map is non-null
     * when it returns.
     */
    public static class PositionShowStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long createdAt;
    }

}
