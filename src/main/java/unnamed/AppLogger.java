/*
 * Static logging front end over android.util.Log: each logging call first asks isLoggable, which
 * needs the global switch set through setEnabled and then a per-tag answer from the LogFilter
 * singleton, and only then rewrites the tag through prefixTag and writes at the chosen level.
 * debugChunked, debugLongChunked, verbose and infoWithFile split long messages into MAX_LOG_LENGTH
 * pieces, while debug, warn and errorWithFile pass the message whole. The banner methods wrap a
 * message in extra info or warn lines, and createTag hands out a LogWriter2 bound to one tag.
 * Every method also times its own body and prints the elapsed milliseconds to standard output only
 * above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import unnamed.StorageConstants.StoragePaths;

public class AppLogger {
    /**
     * Decoded once at class load; prefixTag compares incoming tags against it to decide whether a
     * tag is returned unchanged.
     */
    private static final String tagPrefix = lIIl.iIiil1(new byte[]{},
            new byte[]{});
    /**
     * Size in characters of each piece that the chunking loops cut from the front of a message.
     */
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * Inclusive bound on the chunk counter, so the standard loops emit at most five pieces (i = 0
     * to 4) and debugLongChunked at most nine (i up to 8).
     */
    public static final int MAX_CHUNK_INDEX = 4;

    /**
     * Global gate read first by isLoggable; while false, every logging call returns without
     * consulting LogFilter or calling Log.
     */
    private static boolean enabled = false;

    /**
     * Takes effect on the next logging call, because isLoggable reads the flag each time instead
     * of caching it.
     */
    public static void setEnabled(boolean on) {
        long start = System.currentTimeMillis();
        enabled = on;
        long duration = System.currentTimeMillis() - start;
        // The same elapsed-time check recurs in every method: the duration is printed only when it
        // exceeds this fixed constant.
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes one debug entry with an optional throwable and no chunking, so a message over
     * MAX_LOG_LENGTH goes to Log.d whole; a null msg is dropped even when t is set.
     */
    public static void debug(String tag, String msg, Throwable t) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if(msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(pTag, msg, t);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: a 9000-character message logs 4000, then 4000, then the 1000-character rest. A
     * 25000-character message logs five 4000-character pieces, then the remaining 5000 characters
     * as one entry, because the counter stops the loop first.
     */
    public static void debugChunked(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if (msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                int i = 0;
                // The length test ends the loop once the rest fits in one entry; the counter test
                // caps how many pieces are cut before the remainder is written whole.
                while (msg.length() > MAX_LOG_LENGTH && i <= MAX_CHUNK_INDEX) {
                    String substr = msg.substring(0, MAX_LOG_LENGTH);
                    Log.d(pTag, substr);
                    // Removing the logged head each pass leaves msg holding only the unlogged
                    // remainder, which the Log.d after the loop prints.
                    msg = msg.substring(MAX_LOG_LENGTH);
                    i++;
                }
            }
            Log.d(pTag, msg);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as debugChunked except the counter may reach 2 * MAX_CHUNK_INDEX = 8, so up to nine
     * 4000-character pieces (36000 characters) precede the final entry.
     */
    public static void debugLongChunked(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if (msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_LOG_LENGTH && i <= 2 * MAX_CHUNK_INDEX) {
                    String substr = msg.substring(0, MAX_LOG_LENGTH);
                    Log.d(pTag, substr);
                    msg = msg.substring(MAX_LOG_LENGTH);
                    i++;
                }
            }
            Log.d(pTag, msg);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chunking and null handling as debugChunked, written at verbose level through Log.v.
     */
    public static void verbose(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if(msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_LOG_LENGTH && i <= MAX_CHUNK_INDEX) {
                    String substr = msg.substring(0, MAX_LOG_LENGTH);
                    Log.v(pTag, substr);
                    msg = msg.substring(MAX_LOG_LENGTH);
                    i++;
                }
            }
            Log.v(pTag, msg);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes printToFile as false, so gating, null handling and chunking all happen in
     * infoWithFile.
     */
    public static void info(String tag, String msg) {
        long start = System.currentTimeMillis();
        infoWithFile(tag, msg, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info-level counterpart of debugChunked, with the same five-piece cap; the printToFile flag
     * adds a text line built from decoded strings, the prefixed tag, msg and a CRLF ending.
     */
    public static void infoWithFile(String tag, String msg, boolean printToFile) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if(msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                int i = 0;
                String substr;
                while (msg.length() > MAX_LOG_LENGTH && i <= MAX_CHUNK_INDEX) {
                    substr = msg.substring(0, MAX_LOG_LENGTH);
                    Log.i(pTag, substr);
                    msg = msg.substring(MAX_LOG_LENGTH);
                    i++;
                }
            }
            Log.i(pTag, msg);
            // msg was reassigned inside the chunk loop, so for a message longer than
            // MAX_LOG_LENGTH this line carries only the part left after chunking.
            if(printToFile) {
                StoragePaths storagePaths = null;
                String logContent = lIIl.iIiil1(new byte[]{}, new byte[]{}) + pTag
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg + "\r\n";
                FileUtils3.appendTextAsync(storagePaths.packageDir, logContent);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes five separate info calls, each running isLoggable again; only the middle one carries
     * msg, and a null msg still produces output because string concatenation turns it into the
     * text "null".
     */
    public static void logInfoBanner(String tag, String msg) {
        long start = System.currentTimeMillis();
        info(tag, lIIl.iIiil1(new byte[]{},
                new byte[]{}));
        info(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        info(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
        info(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        info(tag, lIIl.iIiil1(new byte[]{},
                new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes printToFile as false; errorWithFile does the gating and the write.
     */
    public static void error(String tag, String msg) {
        long start = System.currentTimeMillis();
        errorWithFile(tag, msg, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike infoWithFile, the message is not chunked: it goes to Log.e in a single call whatever
     * its length; a null msg is dropped before any output.
     */
    public static void errorWithFile(String tag, String msg, boolean printToFile) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if(msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(pTag, msg);
            if(printToFile) {
                StoragePaths storagePaths = null;
                String logContent = lIIl.iIiil1(new byte[]{}, new byte[]{}) + pTag
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg + "\r\n";
                FileUtils3.appendTextAsync(storagePaths.packageDir, logContent);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same five-line pattern as logInfoBanner, routed through warn, so each line is gated
     * separately and none is chunked.
     */
    public static void logWarnBanner(String tag, String msg) {
        long start = System.currentTimeMillis();
        warn(tag, lIIl.iIiil1(new byte[]{},
                new byte[]{}));
        warn(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        warn(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
        warn(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        warn(tag, lIIl.iIiil1(new byte[]{},
                new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single Log.w call with no chunking; a null msg returns after the tag has been prefixed but
     * before anything is written.
     */
    public static void warn(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String pTag = prefixTag(tag);
            if(msg == null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1703748012214L) {
                    System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(pTag, msg);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * t must not be null, since getMessage is called on it. A non-null message goes through error,
     * which checks isLoggable a second time; without a message, printStackTrace writes to standard
     * error, bypassing both the tag and android.util.Log.
     */
    public static void logException(String tag, Throwable t) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = t.getMessage();
            if(message == null) {
                t.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases: a null or empty tag (TextUtils.isEmpty covers both) is replaced by a fixed
     * decoded tag; a tag that already starts with tagPrefix is returned as is; any other tag gets
     * a decoded prefix prepended.
     */
    private static String prefixTag(String tag) {
        long start = System.currentTimeMillis();
        if(TextUtils.isEmpty(tag)) {
            String s = lIIl.iIiil1(new byte[]{},
                    new byte[]{});
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012214L) {
                System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return s;
        } else if(tag.startsWith(tagPrefix)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012214L) {
                System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String s = lIIl.iIiil1(new byte[]{}, new byte[]{}) + tag;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012214L) {
                System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * The enabled flag is checked first and short-circuits to false before LogFilter.getInstance
     * is reached. Otherwise the filter's per-tag answer is returned unchanged, and the filter
     * receives the raw tag, not the prefixed one.
     */
    private static boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        if (enabled) {
            // Only a tag that the filter reports as enabled is printed
            LogFilter f = LogFilter.getInstance();
            boolean result = f.isTagEnabled(tag);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012214L) {
                System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012214L) {
                System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Builds a new LogWriter2 on every call with no caching, so two calls with the same tag return
     * distinct objects; the tag may be null, as the annotation allows.
     */
    public static LogWriter2 createTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        LogWriter2 lw2 = new LogWriter2(tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012214L) {
            System.out.println(duration + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return lw2;
    }
}
