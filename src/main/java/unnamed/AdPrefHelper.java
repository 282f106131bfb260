/*
 * Reads and writes timestamps, counters and flags through PrefsStore, opening a fresh store under
 * a decoded name on every call rather than holding one. The timestamps are
 * System.currentTimeMillis readings. Derived helpers build on the raw accessors: resetIfNewDay
 * compares the formatted date of the last request stamp with today's and may call resetDaily,
 * which stores a flag and restamps the request time. getHoursSince turns the non-negative stamp
 * into whole hours, and decrementCount and hasNoDailyCount build on the daily count accessors.
 * Every method is static, and the class keeps no fields of its own.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * Static accessors for values kept in preferences.
 */
public class AdPrefHelper {

    public static void stampLastShow(Context ctx) {
        long startMs = System.currentTimeMillis();
        // Stores the wall-clock time in milliseconds, so a later read can be compared directly
        // with System.currentTimeMillis.
        new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long readLastShow(Context ctx) {
        long startMs = System.currentTimeMillis();
        long ms = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ms;
    }

    public static void stampLastRequest(Context ctx) {
        long startMs = System.currentTimeMillis();
        new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long readLastRequest(Context ctx) {
        long startMs = System.currentTimeMillis();
        long ms = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ms;
    }

    public static void stampCurrentTime(Context ctx) {
        long startMs = System.currentTimeMillis();
        new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getDailyCount(Context ctx) {
        long startMs = System.currentTimeMillis();
        // Returns the store's int for this key unchanged; any default for a missing value comes
        // from PrefsStore.
        int count = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void setDailyCount(Context ctx, int count) {
        long startMs = System.currentTimeMillis();
        new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Stamps the current time only if no stamp is stored yet.
    public static void initIfMissing(Context ctx) {
        long startMs = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored value of zero or less counts as missing, so an existing positive stamp is never
        // moved forward by this method.
        if (prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0) {
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void storeCount(Context ctx, int count) {
        long startMs = System.currentTimeMillis();
        new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastStampRaw(Context ctx) {
        long startMs = System.currentTimeMillis();
        long stamp = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stamp;
    }

    // Defaults to 86400 when nothing positive is stored.
    public static int getDailyLimit(Context ctx) {
        long startMs = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int val = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero and negative stored values both fall back to the default, so a caller can never get
        // a non-positive limit back.
        if (val <= 0) {
            val = 86400;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static boolean isEnabled(Context ctx) {
        long startMs = System.currentTimeMillis();
        // Falls back to false when the store has no boolean under this key.
        boolean enabled = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Resets when no request stamp is stored or its date differs from today.
     */
    public static void resetIfNewDay(Context ctx) {
        long startMs = System.currentTimeMillis();
        long lastMs = readLastRequest(ctx);
        // A missing or non-positive request stamp is treated like a stamp from an earlier day and
        // triggers a reset.
        if (lastMs <= 0) {
            resetDaily(ctx, false);
        } else {
            try {
                // Dates are compared as formatted strings, so whether two stamps count as the same
                // day depends entirely on the decoded pattern and the default time zone of
                // SimpleDateFormat.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String prevDate = sdf.format(lastMs);
                String today = sdf.format(System.currentTimeMillis());
                // A reset happens only when the two strings differ; a stamp from earlier the same
                // day leaves the stored flag and stamp untouched.
                if (!prevDate.equals(today)) {
                    resetDaily(ctx, false);
                }
            } catch (Exception ignored) {}
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given flag and stamps the request time.
     */
    public static void resetDaily(Context ctx, boolean previewMode) {
        long startMs = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // resetIfNewDay always passes false here; the stored flag takes whatever value the caller
        // gives.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), previewMode);
        // Restamps the request time with the current clock after writing the flag, through the
        // same stampLastRequest used by callers directly.
        stampLastRequest(ctx);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whole hours since the stored stamp, or 0 when none is stored.
     */
    public static int getHoursSince(Context ctx) {
        long startMs = System.currentTimeMillis();
        long stamp = getNonNegativeStamp(ctx);
        // getNonNegativeStamp never returns a negative value, so this branch covers exactly a
        // stored value of zero or less, and the method returns 0 for it.
        if (stamp <= 0) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1703748011805L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long deltaMs = System.currentTimeMillis() - stamp;
        // Integer division truncates, so only whole hours count: 7,200,000 ms gives 7200 s and
        // then 2 hours, while 3,599,999 ms gives 0. A stamp later than the current clock gives a
        // negative delta, and -7,200,000 ms yields -2.
        int hours = (int) (deltaMs / 1000 / 3600);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hours;
    }

    public static boolean hasNoDailyCount(Context ctx) {
        long startMs = System.currentTimeMillis();
        // Treats a zero or negative count as none, so a count pushed below zero by decrementCount
        // also reports true.
        boolean noCount = getDailyCount(ctx) <= 0;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noCount;
    }

    /**
     * Reads the stored stamp, coerced to non-negative.
     */
    public static long getNonNegativeStamp(Context ctx) {
        long startMs = System.currentTimeMillis();
        long stamp = new PrefsStore(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps negative stored values to 0; for example, -5 becomes 0 and 1000 stays 1000.
        long result = Math.max(stamp, 0);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void decrementCount(Context ctx) {
        long startMs = System.currentTimeMillis();
        // The read and the write are two separate store calls, so two threads calling this
        // together can both read the same value and together lower the count by one instead of
        // two.
        int count = getDailyCount(ctx);
        // There is no lower bound: a count of 0 becomes -1, and Integer.MIN_VALUE wraps around to
        // Integer.MAX_VALUE.
        setDailyCount(ctx, count - 1);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011805L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
