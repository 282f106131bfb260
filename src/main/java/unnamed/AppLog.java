/*
 * Wraps android.util.Log so that every debug, error, info, verbose and warn call first asks the
 * shared TierGate whether its level passes, and writes only if it does. Each level has plain,
 * throwable and object-aware forms. The object-aware forms route through buildTag, so the tag also
 * names the object's class and the calling method. printLog applies the same gate to any priority,
 * while isLoggable and stackTraceOf go straight to the platform without the gate.
 */
package unnamed;

import android.util.Log;

/**
 * General class for logging
 */
public final class AppLog {
    /**
     * These values equal the android.util.Log priority constants, so a level can be passed
     * directly to printLog or isLoggable.
     */
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final String logPrefix =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Shared by every method here, it alone decides which levels are written and what isEnabled
     * and isTestMode report.
     */
    private static TierGate logGate = new TierGate();

    public static final boolean isEnabled() {
        return logGate.isTrial();
    }

    public static final boolean isTestMode() {
        return logGate.isPremium();
    }

    public static final void debug(String tag, String msg, Throwable tr) {
        if (logGate.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg, tr);
        }
    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (logGate.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg, tr);
        }
    }

    public static final void debug(String tag, String msg) {
        if (logGate.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    /**
     * A non-null objectFrom makes the tag carry that object's runtime class and the name of the
     * method that called debugFor, while null gives the plain tag.
     */
    public static final void debugFor(String tag, String msg, Object objectFrom) {
        if (logGate.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, objectFrom), msg);
        }
    }

    public static final void error(String tag, String msg) {
        if (logGate.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void errorFor(String tag, String msg, Object objectFrom) {
        if (logGate.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, objectFrom), msg);
        }
    }

    public static final void info(String tag, String msg, Throwable tr) {
        if (logGate.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, tr);
        }
    }

    public static final void info(String tag, String msg) {
        if (logGate.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoFor(String tag, String msg, Object objectFrom) {
        if (logGate.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, objectFrom), msg);
        }
    }

    public static final void verbose(String tag, String msg, Throwable tr) {
        if (logGate.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg, tr);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (logGate.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    public static final void verboseFor(String tag, String msg, Object objectFrom) {
        if (logGate.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, objectFrom), msg);
        }
    }

    public static final void warn(String tag, String msg, Throwable tr) {
        if (logGate.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, tr);
        }
    }

    public static final void warn(String tag, String msg) {
        if (logGate.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnFor(String tag, String msg, Object objectFrom) {
        if (logGate.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, objectFrom), msg);
        }
    }

    // Prefixes the tag with the caller's class and method name when an object is given
    private static final String buildTag(String tag, Object objectFrom) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any exception, such as a stack trace shorter than three frames, is swallowed, and
        // whatever was appended so far is returned, which may lack the tag.
        try {
            if (objectFrom != null) {
                str += objectFrom.getClass().getName();
                str += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Index 2 skips buildTag itself at 0 and the public logging method at 1, landing
                // on that method's caller, so calling buildTag through one more wrapper would name
                // the wrong method.
                str += new Exception().getStackTrace()[2].getMethodName();
                str += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            str += tag;
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * Consults only the platform's per-tag setting, not logGate, so it can report true for a level
     * the wrappers here would suppress.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final int printLog(int priority, String tag, String msg) {
        // Returns Log.println's result when the priority passes the gate and -1 when it is
        // filtered out, so callers can tell the two apart.
        if (logGate.isLevelAtLeast(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }

    public static final String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
