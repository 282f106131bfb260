/*
 * Formats dates and millisecond times with SimpleDateFormat instances cached per pattern and
 * locale, and compares dates with a fixed reference date parsed using the default pattern. All
 * formatting goes through obtainFormat. It keeps one ThreadLocal per pattern-plus-locale key in a
 * static map, so each thread reuses its own formatter instead of sharing one across threads. The
 * formatting methods return an empty string instead of throwing when no formatter can be built or
 * formatting is rejected. The two comparison methods return false when the reference cannot be
 * parsed.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils3 {
    public static final String ALT_PATTERN =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_PATTERN =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern joined to the locale's string form; a null locale gives a key ending in
     * "null". It is only touched inside the synchronized obtainFormat, which keeps this plain
     * HashMap consistent between threads.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        // A null or empty pattern falls back to DEFAULT_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat simpleDateFormat = obtainFormat(pattern, locale);
        // No formatter means the pattern was rejected, so an empty string is returned.
        if (simpleDateFormat == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748011905L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // An IllegalArgumentException from format leaves result empty rather than propagating.
            result = simpleDateFormat.format(date);
        } catch (IllegalArgumentException e) {
            // ignore
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDateDefaultLocale(Date date, String pattern) {
        long start = System.currentTimeMillis();
        // Locale.getDefault() is read on every call, so after a locale change later calls use a
        // different cache entry.
        String result = formatDate(date, pattern, Locale.getDefault());
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parses the fixed reference string with DEFAULT_PATTERN and returns true only if it lies
     * strictly before target, in epoch milliseconds. A null parse result or a ParseException gives
     * false. Example: with the reference at 1000 ms, target 2000 gives true and target 1000 gives
     * false.
     */
    public static boolean isParsedDateBefore(long target) {
        long start = System.currentTimeMillis();
        try {
            SimpleDateFormat fmt =
                    obtainFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date parsed = fmt.parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (parsed == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1703748011905L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean before = parsed.getTime() < target;
            long end = System.currentTimeMillis();
            if (end - start > 1703748011905L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return before;
        } catch (ParseException e) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748011905L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static String formatDefault(Date date) {
        long start = System.currentTimeMillis();
        String result = formatDateDefaultLocale(date, DEFAULT_PATTERN);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatMillis(long millis, String pattern) {
        long start = System.currentTimeMillis();
        // Same fallbacks as formatDate, but always in the default locale.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat simpleDateFormat = obtainFormat(pattern, Locale.getDefault());
        String result = "";
        if (simpleDateFormat == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748011905L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // The long is boxed and passed to format(Object), which accepts a Number as epoch
            // milliseconds.
            result = simpleDateFormat.format(millis);
        } catch (IllegalArgumentException e) {
            // ignore
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Synchronized on the class, so the lookup and the insertion into formatCache happen as one
     * step. A new ThreadLocal is stored only if get() on the calling thread built a formatter. A
     * rejected pattern is therefore never cached: it is retried on each call and returns null.
     */
    private synchronized static SimpleDateFormat obtainFormat(final String pattern, final Locale locale) {
        long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat formatter = createFormat();
                    long end = System.currentTimeMillis();
                    if (end - start > 1703748011905L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return formatter;
                }

                // Returns null instead of throwing when SimpleDateFormat rejects the pattern, for
                // example with an unknown pattern letter; a null locale means the default locale.
                public SimpleDateFormat createFormat() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat formatter = null;
                    try {
                        if (locale == null) {
                            formatter = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            formatter = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    long end = System.currentTimeMillis();
                    if (end - start > 1703748011905L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return formatter;
                }
            };
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        }
        // On a cache hit, the first get() on a thread that has not used this entry calls
        // initialValue, so each thread builds its own formatter here once.
        SimpleDateFormat result = threadLocal.get();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only if date is strictly later than the parsed reference; a ParseException gives false.
     * A null date throws NullPointerException at after, because after is called on it.
     */
    public static boolean isAfterReference(Date date) {
        long start = System.currentTimeMillis();
        boolean result;
        try {
            SimpleDateFormat fmt =
                    obtainFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date ref = fmt.parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            result = date.after(ref);
        } catch (ParseException e) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748011905L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatLocalized(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        // A null locale still formats, in the default locale, but under its own cache key.
        String result = formatDate(date, DEFAULT_PATTERN, locale);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011905L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
