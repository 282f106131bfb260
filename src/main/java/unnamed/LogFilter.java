/*
 * Decides which log lines may print by checking a tag string against a set of enabled LogConfigE
 * values held in one shared instance. The set starts as a fixed default list built in a static
 * block. resetTags rebuilds the set from those defaults minus the ones passed in, and isTagEnabled
 * answers by substring match. The instance is created through LogFilterHolder after LogFilter's
 * own static block has run, so the constructor sees the full default list.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤
 */
public class LogFilter {

    /**
     * 默认启用的日志
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    /**
     * 启用 tags
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    static {
        // 默认启用的
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Returns the one shared instance; the first call loads LogFilterHolder, which creates it.
     */
    public static LogFilter getInstance() {
        long d = System.currentTimeMillis();
        LogFilter f = LogFilterHolder.getInstance();
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748012189L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    /**
     * 判断是否可以打印日志
     *
     * @param tag 日志标签
     * @return true 可以打印日志
     */
    public boolean isTagEnabled(String tag) {
        long d = System.currentTimeMillis();
        if (tag == null) {
            long d2 = System.currentTimeMillis()-d;
            if (d2 >1703748012189L) {
                System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A tag passes if it contains an enabled config's value anywhere in it, not only when
        // equal, so a longer tag that embeds that value still matches. The first hit returns, and
        // an empty set makes every tag fail.
        for (LogConfigE config : enabledTags) {
            if (tag.contains(config.getValue())) {
                long d2 = System.currentTimeMillis()-d;
                if (d2 >1703748012189L) {
                    System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748012189L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 重置启用的 日志 tags
     *
     * @param disableTags 不启用 的日志线
     */
    public void resetTags(LogConfigE[] disableTags) {
        long d = System.currentTimeMillis();
        // Clearing and refilling from the defaults means each call replaces the last: disabling
        // one tag and then another re-enables the first unless both are passed together.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        // A null array leaves all defaults enabled; configs outside the defaults change nothing,
        // since removing an absent element does nothing.
        if (disableTags != null) {
            for (LogConfigE config : disableTags) {
                enabledTags.remove(config);
            }
        }
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748012189L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so callers go through getInstance; it copies the defaults so later resets never
     * alter the static set.
     */
    private LogFilter() {
        enabledTags.addAll(defaultTags);
    }

    /**
     * Holder-class idiom: the JVM initialises INSTANCE once, thread-safely, the first time
     * getInstance touches this class.
     */
    public static class LogFilterHolder {
        private static final LogFilter INSTANCE = new LogFilter();
        private LogFilterHolder() {
        }

        public static LogFilter getInstance() {
            long d = System.currentTimeMillis();
            LogFilter f = INSTANCE;
            long d2 = System.currentTimeMillis()-d;
            if (d2 >1703748012189L) {
                System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return f;
        }
    }
}
