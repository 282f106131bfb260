/*
 * Keeps one bid record per integer advertiser id in memory, fills that map from MMKV when the
 * single instance is first built, and writes the whole map back as JSON on a background thread
 * after each change. recordBid inserts or replaces an entry, markShowed sets the shown flag on an
 * entry whose source session matches, and getBidInfo turns a live entry into a string map while
 * dropping entries older than a day. Most methods wrap their work in a timing check that prints
 * only when the measured milliseconds exceed a fixed constant; returned values never depend on
 * that check.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Keeps the latest bid record per advertiser id and persists it to MMKV.
 */
public class BidRecordCache {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A concurrent map is used because persist runs on a background thread while callers keep
     * changing entries; its weakly consistent iteration lets serialization proceed during
     * concurrent puts and removes without a ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();
    /**
     * Field initializers run before the constructor body, so storage is already set when the
     * constructor calls load.
     */
    private final MMKV storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private boolean isConfigPresent() {
        long startTime = System.currentTimeMillis();
        // True when AdLoaderFactory finds a platform config for the fixed key, false when it
        // returns null.
        boolean result = AdLoaderFactory.findPlatformConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialized by the JVM at most once, on first access, so the
        // constructor and its MMKV load run once even if several threads call here at the same
        // moment.
        BidRecordCache result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private BidRecordCache() {
        // Only the holder calls this private constructor, so the persisted records are read
        // exactly once per process.
        load();
    }

    public static final class InstanceHolder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {}

        public static BidRecordCache getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordCache result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011797L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Writes all records to MMKV as JSON.
     */
    private void persist() {
        long startTime = System.currentTimeMillis();
        // The full map is serialized on every save, so each write replaces the stored snapshot
        // instead of appending to it.
        String asJson = JSON.toJSONString(records);
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + asJson);
        storage.encode(cacheKey, asJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the records stored in MMKV.
     */
    private void load() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, which skips parsing and leaves the map empty.
        String json = storage.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(json)) {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // The anonymous TypeReference keeps the generic type, so keys come back as Integer and
            // values as BidRecordBean rather than generic JSON objects.
            Map<Integer, BidRecordBean> fromMap = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (fromMap != null && !fromMap.isEmpty()) {
                // Entries are merged into the existing map; at construction it is still empty, so
                // this simply restores the saved state.
                records.putAll(fromMap);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the records on a background thread.
     */
    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // persist reads the map when it runs, not when posted, so it writes the state at that
        // moment; several quick changes can lead to several writes of the same latest map.
        MainThreadPoster.postBackground(this::persist);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A record is expired once it is older than one day.
    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        // 24 * 3600 * 1000 = 86,400,000 ms; a record requested 90,000,000 ms ago is expired, one
        // exactly 86,400,000 ms old is not because the test is strict, and a requestTime in the
        // future gives a negative age and counts as fresh.
        boolean result = System.currentTimeMillis() - record.requestTime > 24 * 3600 * 1000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordBid(boolean isMetaAdEcpmInvalid, String sessionId, String sourceSessionId, String sourceType, String adxId, int advertisersId, double ecpm, String title, boolean isShowed, long requestTime) {
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertisersId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adxId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMetaAdEcpmInvalid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);

        // A call missing the source session or adx id is logged and then ignored, leaving any
        // stored record untouched.
        if (sourceSessionId == null || adxId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011797L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        BidRecordBean existing = records.get(advertisersId);
        // The existing record is serialized for the log only when logging is enabled, avoiding
        // JSON work otherwise.
        if (existing != null && AppLogger.isEnabled()) {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(existing));
        }

        // Replace the stored record unless it is still valid, from the same session and at least as high.
        if (existing == null || isExpired(existing) || !sessionId.equals(existing.sessionId) || existing.ecpm < ecpm) {
            // A new bean is built each time, so a shown flag set earlier by markShowed is replaced
            // by the caller's isShowed; isMetaAdEcpmInvalid is only logged, never stored.
            records.put(advertisersId, new BidRecordBean(sessionId, sourceSessionId, sourceType, adxId, advertisersId, ecpm, title, isShowed, requestTime));
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bid info for the given id, or null if there is none or it has expired.
     */
    public ArrayMap<String, String> getBidInfo(int impressionId, boolean isAdLoaded) {
        long startTime = System.currentTimeMillis();
        BidRecordBean record = records.get(impressionId);
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011797L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (isExpired(record)) {
            // Expired entries are removed lazily, only when read here, and the removal is then
            // persisted.
            records.remove(impressionId);
            saveAsync();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011797L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayMap<String, String> info = new ArrayMap<>();
        // sourceType is matched against fixed strings in order and the first match picks the
        // value; calling equals on the constant means a null sourceType falls to the final branch
        // instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The price is (ecpm + minimum price) * 100 truncated to int: ecpm 1.234 with a minimum of
        // 0.5 gives 173.4, sent as "173".
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) ((record.ecpm + AdConfigManager.getInstance().getMinPrice().doubleValue()) * 100) + "");
        // One of two fixed strings is chosen by the caller's isAdLoaded, while the next entry uses
        // the stored isShowed flag.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAdLoaded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Marks the record as shown when the source session matches.
     */
    public void markShowed(String realSessionId, String sourceSessionId, int advertisersId) {
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertisersId + StringDecoder.decode(new byte[]{}, new byte[]{}) + realSessionId);
        BidRecordBean record = records.get(advertisersId);
        if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
            // The bean is changed in place, and the map holds that same object, so no put is
            // needed before saving.
            record.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011797L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
