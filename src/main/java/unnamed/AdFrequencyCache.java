/*
 * Decides per ad placement whether an ad may be shown, using rules held as a JSON array in an MMKV
 * store or supplied through updatePlacements. The JSON is parsed into a map keyed by adPlacement,
 * and an entry is kept only if at least one of its user groups passes
 * ChecksumUtils.containsCurrentDigit. shouldShowAd reads that map, which is loaded lazily on first
 * use. It splits the entry's dayAndTimes into a day limit and a show limit. It then compares them
 * with the days since the account's first run and with PrefsManager's launch count. Any missing
 * data or parse failure yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyCache {

    private static final String TAG_PREFIX = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String CACHE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String TAG = TAG_PREFIX + AdFrequencyCache.class.getSimpleName();
    /**
     * Stays null until the first successful parse. If parsing throws or yields no list, it stays
     * null, so getPlacements reads the store again on the next call.
     */
    private Map<String, AdPlacementEntry> placements = null;
    /**
     * Opened once when the singleton is built; it holds the single persisted copy of the rules.
     */
    private final MMKV mmkv = MmkvHelper.getMmkv(
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
    );

    private AdFrequencyCache() {
    }

    /**
     * Lazy loader. It reads the stored JSON only while the map is still null, so after a
     * successful load the map from memory is reused.
     */
    private Map<String, AdPlacementEntry> getPlacements() {
        if (placements == null) {
            String cacheData = mmkv.decodeString(CACHE_KEY, "");
            parsePlacements(cacheData);
        }
        return placements;
    }

    /**
     * Holder idiom. INSTANCE is created once, when this nested class is first initialized by a
     * getInstance call.
     */
    public static final class InstanceHolder {
        private static final AdFrequencyCache INSTANCE = new AdFrequencyCache();

        private InstanceHolder() {
        }

        public static AdFrequencyCache getInstance() {
            return INSTANCE;
        }
    }

    public static AdFrequencyCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null argument leaves the current map untouched. The new map is assigned before it is
     * filled, so an exception inside the loop leaves a partly filled map in place. Entries with no
     * userGroup are skipped. Later entries with the same adPlacement overwrite earlier ones. An
     * entry matched by several groups is simply put again with the same key.
     */
    private void parsePlacements(String jsonString) {
        if (jsonString != null) {
            try {
                List<AdPlacementEntry> entries = JSON.parseArray(jsonString, AdPlacementEntry.class);
                if (entries != null) {
                    placements = new HashMap<>();
                    for (AdPlacementEntry entry : entries) {
                        String[] userGroups = entry.getUserGroups();
                        if (userGroups == null) continue;
                        for (String userGroup : userGroups) {
                            if (ChecksumUtils.containsCurrentDigit(userGroup)) {
                                placements.put(entry.adPlacement, entry);
                            }
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Write errors are swallowed, so a failed save only means the next cold start reads older
     * data.
     */
    private void savePlacements(String jsonString) {
        try {
            mmkv.encode(CACHE_KEY, jsonString);
        } catch (Exception ignore) {
        }
    }

    /**
     * Null or empty input is ignored and the current rules stay. Parsing runs on the caller's
     * thread, so shouldShowAd sees the new rules at once. The write to MMKV runs later on
     * TaskExecutor3 and happens even if parsing failed.
     */
    public void updatePlacements(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            parsePlacements(jsonString);
            TaskExecutor3.getInstance().execute(() -> savePlacements(jsonString));
        }
    }

    // dayAndTimes holds a day limit and a show limit; a show limit of -1 means unlimited
    public boolean shouldShowAd(String adPlacement) {
        // Each path returns a boolean. The strings built along the way are never returned.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String enterMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // An unloadable or empty rule set denies every placement rather than allowing it.
        Map<String, AdPlacementEntry> placements = getPlacements();
        if (placements == null) {
            String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        if (placements.isEmpty()) {
            String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // A placement with no kept entry, including one whose user groups all failed the filter,
        // is denied.
        if (placements.containsKey(adPlacement)) {
            AdPlacementEntry entry = placements.get(adPlacement);
            if (entry != null) {
                String foundMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String freqData = entry.dayAndTimes;
                try {
                    // The first part is the day limit and the second is the show limit. A null
                    // dayAndTimes, fewer than two parts or a non-integer part throws, and the
                    // catch below turns that into false.
                    String[] freqComp = freqData.split(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    int maxDays = Integer.parseInt(freqComp[0]);
                    int maxTimes = Integer.parseInt(freqComp[1]);
                    String maxDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDays;
                    String maxTimesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTimes;
                    UserInfo userInfo = ComponentManager.Companion.getInstance()
                            .getAccountProvider()
                            .getUserInfo();
                    long m = System.currentTimeMillis();
                    // Without user info the current time stands in as the first run. The day count
                    // is then taken over a zero-length interval.
                    long firstRunDate = userInfo != null ? userInfo.firstRunTime : m;
                    long firstUseDays = DateUtil.daysBetweenDates(firstRunDate, System.currentTimeMillis());
                    String daysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + firstUseDays + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The day check is strict. With maxDays 3, a firstUseDays of 2 passes but 3
                    // fails, and a day limit of 0 never passes.
                    if (firstUseDays < maxDays) {
                        String withinDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + firstUseDays;
                        // Checked before the launch count is read, so an unlimited placement
                        // passes regardless of how many launches there have been.
                        if (maxTimes == -1) {
                            String unlimitedMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + maxTimes;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        long launchCount = PrefsManager.getLaunchCount();
                        String launchCountMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + launchCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The show check is inclusive. With maxTimes 5, a launch count of 5 passes
                        // and 6 fails.
                        if (launchCount <= maxTimes) {
                            String withinTimesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + maxTimes;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            String overTimesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + firstUseDays;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }

                    } else {
                        String overDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + firstUseDays;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public static class AdPlacementEntry {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when userGroup is absent, which parsePlacements treats as an entry to skip.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
