/*
 * Keeps a running count of ad shows and a running sum of their eCPM values, persisted as a JSON
 * snapshot in MMKV so the totals survive restarts. execute passes the loader's name and eCPM to
 * trackRevenue. trackRevenue drops the event once more than 24 hours have passed since the user's
 * start time; otherwise it hands the value to AdRevenueTracker.dispatchRevenue. The value that
 * comes back reaches recordRevenue, which updates the totals under a write lock, derives a scaled
 * figure, fires the callback when that figure changes and rewrites the snapshot. The constructor
 * reloads the last snapshot, so the totals carry on across instances.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker2 implements AdClickPolicy {

    /**
     * Number of shows recorded so far, restored from the snapshot and incremented once per
     * recordRevenue call.
     */
    private int showCount = 0;
    /**
     * Sum of every eCPM value passed to recordRevenue, stored in the snapshot as accumulativeEcpm.
     */
    private BigDecimal totalRevenue;
    /**
     * Holds the last scaled figure (total times 100 divided by 1000), not a single eCPM; it is
     * saved under the accumulativeARPU key and is what the next figure is compared against.
     */
    private BigDecimal lastEcpm;

    /**
     * The write lock makes the read-modify-write of the three counters and the snapshot write
     * happen as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String snapshotKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdRevenueTracker2() {

        store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A missing or empty stored string skips the restore and leaves both totals to the zero
        // defaults below.
        String c = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(c)) {
            RevenueSnapshot ps = JSON.parseObject(c, RevenueSnapshot.class);
            if (ps != null) {
                showCount = ps.adShowCount;
                // Both snapshot strings must be numeric; serialize writes them from
                // BigDecimal.toString, which gives parseable values.
                totalRevenue = new BigDecimal(ps.accumulativeEcpm);
                lastEcpm = new BigDecimal(ps.accumulativeArpu);
            }
        }
        // Covers the case of no snapshot, or a parse that returned null.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Shape of the persisted JSON; the JSONField names are the keys on disk, so renaming them
     * would orphan snapshots that are already stored.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private RevenueSnapshot() {
        }


        /**
         * Builds a snapshot from the given count and decimal strings and returns its fastjson
         * string form.
         */
        public static String serialize(int curCount, String accumulativeEcpm, String accumulativeARPU) {
            long s = System.currentTimeMillis();
            RevenueSnapshot ps = new RevenueSnapshot();
            ps.adShowCount = curCount;
            ps.accumulativeEcpm = accumulativeEcpm;
            ps.accumulativeArpu = accumulativeARPU;

            String c = JSON.toJSONString(ps);
            long end = System.currentTimeMillis();
            long diff = end - s;
            if (diff > 1703748011789L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }

    }


    /**
     * Example: total 12.3456 plus ecpm 0 gives 1234.56 / 1000 = 1.23456, rounded UP at scale 3 to
     * 1.235. The callback receives "1.235" only if that differs from lastEcpm and the user is
     * inside the 24-hour window.
     */
    private void recordRevenue(String adnId, UserService userService, RevenueCallback callback, BigDecimal ecpm) {
        long l = System.currentTimeMillis();
        // The lock stays held through the logging, the callback and the MMKV write, so callback
        // code runs while the lock is held.
        lock.writeLock().lock();
        try {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount++;
            totalRevenue = totalRevenue.add(ecpm);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // accumulated value * 100 / 1000, rounded up to 3 decimals
            BigDecimal ecpm1000 = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm1000.toString());

            // With no UserService the callback is skipped, but the totals are still updated and
            // persisted below.
            if (userService != null) {
                long nu = userService.getStartTime();
                // the callback is only notified within 24 hours of the user's start time
                if (System.currentTimeMillis() - nu <= 86400000L) {
                    // compareTo ignores scale, so 2.5 and 2.500 count as equal and no repeat
                    // notification is sent.
                    if (ecpm1000.compareTo(lastEcpm) != 0) {
                        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onRevenue(ecpm1000.toString());
                        }
                    }
                } else {
                    AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Updated whether or not the callback fired, so a later call compares against the
            // newest figure.
            lastEcpm = ecpm1000;
            String snapshot = RevenueSnapshot.serialize(showCount, totalRevenue.toString(), lastEcpm.toString());
            store.encode(snapshotKey, snapshot);

        } finally {
            lock.writeLock().unlock();
            long w = System.currentTimeMillis() - l;
            if (w > 1703748011790L) {
                System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    private void trackRevenue(String adnId, double ecpm, RevenueCallback callback) {
        long l = System.currentTimeMillis();
        // A null UserService does not block tracking; it is passed on and recordRevenue then skips
        // the callback.
        UserService userService = ComponentRegistry.get(UserService.class);
        if (userService != null) {
            long nu = userService.getStartTime();

            if (System.currentTimeMillis() - nu > 86400000L) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long w = System.currentTimeMillis() - l;
                if (w > 1703748011790L) {
                    System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The lambda forwards whatever BigDecimal dispatchRevenue hands back, together with the
        // captured UserService and callback.
        AdRevenueTracker.getInstance().dispatchRevenue(ecpm, rc -> recordRevenue(adnId, userService, callback, rc));
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011790L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void execute(AdLoader adLoader, RevenueCallback callback) {
        long l = System.currentTimeMillis();
        trackRevenue(adLoader.getLoaderName(), adLoader.getEcpm(), callback);
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011790L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(RevenueCallback callback) {
        long l = System.currentTimeMillis();
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011790L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPolicyCode() {
        long l = System.currentTimeMillis();

        long w = System.currentTimeMillis() - l;
        if (w > 1703748011790L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
