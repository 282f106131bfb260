/*
 * Keeps a per-day running total of ad revenue values and tells a caller when a figure derived from
 * that total changes. execute takes an ad loader, reportRevenue and dispatchRevenue turn its
 * double eCPM into a BigDecimal, and recordRevenue updates the count and total under a write lock.
 * It then derives total × 100 / 1000 at three decimals and fires the callback only when that
 * figure differs from the previous one and checkAndMarkToday returns true. After each recording
 * the count, total, figure and date are written as JSON to MMKV, and the private constructor
 * reloads them, so the single instance from getInstance carries totals across restarts.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One process-wide instance, built by InstanceHolder; the state fields below change only in the
 * constructor and inside recordRevenue's write lock.
 */
public class AdRevenueTracker implements AdClickPolicy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String snapshotKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held for the whole of recordRevenue, so the day check, counter updates and MMKV write happen
     * as one step per revenue event.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Formats the current time into the day string that isToday and checkAndMarkToday compare
     * against; SimpleDateFormat keeps mutable state, and its uses inside recordRevenue run under
     * the write lock.
     */
    private final SimpleDateFormat dateFormat;
    private final MMKV store;
    /**
     * Number of revenue events recorded since the last day reset.
     */
    private int showCount;
    /**
     * Sum of every revenue value added since the last day reset; zero when nothing was restored.
     */
    private BigDecimal accumulatedRevenue;
    /**
     * Derived figure from the previous recording, compared against the new one to decide whether
     * the callback fires; also returned by getLastEcpm.
     */
    private BigDecimal lastEcpm;
    /**
     * Formatted day of the last recording; it stays null until a recording is made or restored,
     * and a null value makes the next recording reset the counters.
     */
    private String lastDate;

    /**
     * Returns the instance built once by InstanceHolder's static initializer.
     */
    public static AdRevenueTracker getInstance() {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdRevenueTracker instance = InstanceHolder.getInstance();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1703748011787L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * True only when the given day string equals today's formatted date; a null or empty string
     * counts as not today.
     */
    private boolean isToday(final String date) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1703748011787L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final boolean equals = date.equals(this.dateFormat.format(System.currentTimeMillis()));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1703748011787L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Works on a separate MMKV date entry: when that entry is absent it stores today's date and
     * returns true, otherwise it returns whether the stored date equals today and leaves the entry
     * unchanged.
     */
    private boolean checkAndMarkToday() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String string = this.store.getString(AdRevenueTracker.lastDateKey, null);
        if (TextUtils.isEmpty(string)) {
            this.store.putString(AdRevenueTracker.lastDateKey, this.dateFormat.format(System.currentTimeMillis()));
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1703748011787L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final boolean equals = string.equals(this.dateFormat.format(System.currentTimeMillis()));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1703748011787L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Adds one revenue value to today's totals and may notify the callback; s is only logged. The
     * order is: reset on a new day, increment and add, derive the figure, decide on the callback,
     * then store the figure, the date and the JSON snapshot.
     */
    private void recordRevenue(final String s, final AdClickPolicy.RevenueCallback callback, final BigDecimal bigDecimal) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            // Day rollover: a lastDate that is null or from another day zeroes the count, the
            // total and the previous figure before the new value is added.
            if (!this.isToday(this.lastDate)) {
                this.showCount = 0;
                this.accumulatedRevenue = new BigDecimal(0);
                this.lastEcpm = new BigDecimal(0);
            }
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastEcpm.toString());
            ++this.showCount;
            this.accumulatedRevenue = this.accumulatedRevenue.add(bigDecimal);
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
            // accumulated value * 100 / 1000, rounded up to three decimals
            final BigDecimal divide = this.accumulatedRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + divide.toString());
            // The callback is considered only when checkAndMarkToday returns true; otherwise the
            // new figure is still stored below, but no callback runs.
            if (this.checkAndMarkToday()) {
                AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so a derived 0.000 equals the initial zero and a
                // zero-revenue first event fires nothing; a new figure of 1.235 after a previous
                // 1.234 differs and fires.
                if (divide.compareTo(this.lastEcpm) != 0) {
                    AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null callback is allowed; the totals are still updated and persisted.
                    if (callback != null) {
                        callback.onRevenue(divide.toString());
                    }
                }
            }
            else {
                AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.debugChunked(AdRevenueTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored whether or not the callback fired, so the next comparison is made against
            // this event's figure.
            this.lastEcpm = divide;
            this.lastDate = this.dateFormat.format(System.currentTimeMillis());
            // Argument order matters: the total goes into accumulatedEcpm and the derived figure
            // into accumulatedArpu, the same pairing the constructor reads back.
            final String json = AdRevenueSnapshot.toJson(this.showCount, this.accumulatedRevenue.toString(), this.lastEcpm.toString(), this.lastDate);
            this.store.putString(AdRevenueTracker.snapshotKey, json);
        }
        finally {
            // Unlocking in finally keeps an exception from logging, MMKV or JSON from leaving the
            // write lock held.
            this.lock.writeLock().unlock();
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1703748011788L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts the double through dispatchRevenue and hands the resulting BigDecimal to
     * recordRevenue, all synchronously on the calling thread.
     */
    private void reportRevenue(final String s, final double n, final AdClickPolicy.RevenueCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.dispatchRevenue(n, decimal -> this.recordRevenue(s, callback, decimal));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1703748011787L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader returns without recording anything or calling back; otherwise the loader's
     * name and eCPM are reported.
     */
    @Override
    public void execute(final AdLoader loader, final AdClickPolicy.RevenueCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1703748011787L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.reportRevenue(loader.getLoaderName(), loader.getEcpm(), callback);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1703748011787L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(final AdClickPolicy.RevenueCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1703748011787L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than the long binary expansion that new BigDecimal(0.1) gives; the callback runs at once on
     * the same thread.
     */
    public void dispatchRevenue(final double n, final DecimalCallback decimalCallback) {
        final long currentTimeMillis = System.currentTimeMillis();
        decimalCallback.onRevenue(BigDecimal.valueOf(n));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1703748011787L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPolicyCode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1703748011787L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * Returns the figure stored by the latest recordRevenue, or the restored or zero value when
     * nothing has been recorded yet.
     */
    public BigDecimal getLastEcpm() {
        final long currentTimeMillis = System.currentTimeMillis();
        final BigDecimal lastEcpm = this.lastEcpm;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1703748011787L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastEcpm;
    }

    /**
     * Restores state from a JSON snapshot in MMKV when one exists, then sets the total and the
     * previous figure to zero if they are still null, so later arithmetic has non-null
     * BigDecimals.
     */
    private AdRevenueTracker() {
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        this.showCount = 0;
        this.store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string)) {
            final AdRevenueSnapshot adRevenueSnapshot = JSON.parseObject(string, AdRevenueSnapshot.class);
            if (adRevenueSnapshot != null) {
                this.showCount = adRevenueSnapshot.showCount;
                // The snapshot's accumulatedEcpm holds the running total and accumulatedArpu holds
                // the derived figure, matching the order in which toJson writes them.
                this.accumulatedRevenue = new BigDecimal(adRevenueSnapshot.accumulatedEcpm);
                this.lastEcpm = new BigDecimal(adRevenueSnapshot.accumulatedArpu);
                // A restored date from an earlier day makes the next recordRevenue reset these
                // restored counters.
                this.lastDate = adRevenueSnapshot.cacheDayArpu;
            }
        }
        if (this.accumulatedRevenue == null) {
            this.accumulatedRevenue = new BigDecimal(0);
        }
        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Serialized form of the tracker state; fastjson writes each field under its JSONField name
     * rather than its Java name.
     */
    public static class AdRevenueSnapshot
    {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Packs the count, the total string (s), the derived figure string (s2) and the day string
         * (s3) into a snapshot and returns its JSON.
         */
        public static String toJson(final int n, final String s, final String s2, final String s3) {
            final long currentTimeMillis = System.currentTimeMillis();
            final AdRevenueSnapshot snapshot = new AdRevenueSnapshot();
            snapshot.showCount = n;
            snapshot.accumulatedEcpm = s;
            snapshot.accumulatedArpu = s2;
            snapshot.cacheDayArpu = s3;
            final String jsonString = JSON.toJSONString(snapshot);
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1703748011787L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }

        private AdRevenueSnapshot() {
        }
    }

    /**
     * Lazy holder: the JVM runs the static initializer once, on first access to this class, and
     * class-initialization locking means concurrent first calls still build only one tracker.
     */
    public static class InstanceHolder
    {
        private static final AdRevenueTracker instance;

        private InstanceHolder() {
        }

        public static AdRevenueTracker getInstance() {
            final long currentTimeMillis = System.currentTimeMillis();
            final AdRevenueTracker instance = unnamed.AdRevenueTracker.InstanceHolder.instance;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1703748011787L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        static {
            instance = new AdRevenueTracker();
        }
    }

    /**
     * Receives the BigDecimal converted by dispatchRevenue.
     */
    public interface DecimalCallback
    {
        void onRevenue(final BigDecimal p0);
    }
}
