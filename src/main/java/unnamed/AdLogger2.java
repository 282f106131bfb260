/*
 * Writes ad log messages as text files on external storage, with each write on a background
 * thread. logServerError and logJson first drop tags whose extracted ID is in IGNORED_TAGS and act
 * only in debug mode. They format a message and hand it to logError or logInfo, which both call
 * writeAsync with their own level string. writeAsync builds a file name from the level, part of
 * the tag and the time of day, and asks prepareLogDir for a per-date directory. prepareLogDir
 * prunes older entries under the log root before it returns that directory.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 广告日志记录器 (AdLogger2)
 * 
 * 【设计目的】
 * 将广告 SDK 的错误和信息日志写入本地文件，便于离线问题排查。
 * 在调试模式下额外记录 JSON 数据。
 * 
 * 【日志文件】
 * 存储在外部存储下按日期划分的目录中，仅保留最近 3 个目录，自动清理旧目录。
 * 
 * 【单例模式】
 * 通过静态内部类 SingletonHolder 实现线程安全的单例。
 * 获取方式：AdLogger2.getInstance()
 * 
 * 【写入策略】
 * 使用 CachedThreadPool 异步写入，避免阻塞主线程。
 * ID 在 IGNORED_TAGS 中的日志不写入。
 */
public class AdLogger2 {

    /** 服务器错误码阈值：≥ 此值才记录 */
    public static final int SERVER_ERROR_CODE = 500;

    /** 保留的日志目录数量 */
    private static final int LOG_DAYS = 3;

    /** 不写入日志的 ID 集合 */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();
    
    static {
        // Only logServerError and logJson check this set; logError and logInfo write whatever they
        // are given.
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLogger2() {
    }

    /**
     * 单例持有者（静态内部类，线程安全）
     */
    public static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on its first use, so the single instance is
         * created lazily without explicit locking.
         */
        private static final AdLogger2 INSTANCE = new AdLogger2();

        private SingletonHolder() {
        }

        public static AdLogger2 getInstance() { return INSTANCE; }
    }

    /**
     * 获取单例实例
     */
    public static AdLogger2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 记录服务器错误（带 JSON 响应）
     * 仅在状态码 ≥ 500 且调试模式开启时记录
     */
    public void logServerError(String tag, String context, JSONObject json) {
        // A null tag throws NullPointerException inside extractId. A tag without both markers
        // yields null, which then goes through the set lookup.
        if (IGNORED_TAGS.contains(extractId(tag))) return;

        // optInt returns 0 when the key is absent or not numeric, so such responses fall below the
        // threshold and are never logged.
        int httpStatus = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In debug mode a status of 502 is logged and 404 is skipped. Outside debug mode nothing
        // is logged, whatever the status.
        if (httpStatus >= SERVER_ERROR_CODE && DebugConfig.isDebugMode()) {
            String logMessage = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    tag, context, httpStatus);
            logError(tag, logMessage);
        }
    }

    /**
     * 记录错误日志信息
     */
    public void logError(String tag, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * 记录完整的 JSON 数据（仅调试模式）
     */
    public void logJson(String tag, String context, JSONObject json) {
        if (IGNORED_TAGS.contains(extractId(tag))) return;
        if (DebugConfig.isDebugMode()) {
            String content = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    tag, context, json.toString());
            logInfo(tag, content);
        }
    }

    /**
     * 记录普通信息日志
     */
    public void logInfo(String tag, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * 异步写入日志到文件
     * 文件名由级别、标签和当前时间组成，使用 CachedThreadPool 避免阻塞主线程
     */
    private void writeAsync(final String level, final String tag, final String message) {
        // Each call runs on its own pool thread and returns at once, so writes from separate calls
        // have no guaranteed order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String prefix = appendExtracted(level, tag);
                // The directory date comes from ClockSync.getCurrentTime(), but the time of day in
                // the file name comes from the device clock, so the two can disagree.
                String date = DateUtils2.format(new Date(ClockSync.getCurrentTime()), DateStyle.YYYY_MM_DD);
                String logDir = prepareLogDir(date);
                // When prepareLogDir returns null because the root cannot be listed, the message
                // is dropped without any notice.
                if (logDir != null) {
                    String fileName = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            prefix,
                            DateUtils2.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils5.writeText(String.format(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    logDir, sanitize(fileName)),
                            message, false);
                }
            }
        });
    }

    /** 替换文件名中的指定字符 */
    private String sanitize(String content) {
        // replaceAll reads its first argument as a regular expression. Only the file name is
        // cleaned; the directory path is not.
        return content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 构建带标签的日志前缀 */
    private String appendExtracted(String tag, String content) {
        // writeAsync calls this with (level, tag), so the parameter named tag holds the level and
        // content holds the caller's tag. Content without both markers passes through unchanged.
        // Otherwise the end marker must lie at or after startIdx + 5, or substring throws.
        String text = content;
        int startIdx = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIdx != -1) {
            int endIdx = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIdx != -1) {
                text = text.substring(startIdx + 5, text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
    }

    /**
     * Works like appendExtracted but skips 6 characters after the start marker. It returns null
     * when either marker is missing.
     */
    private String extractId(String tag) {
        int startIdx = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIdx != -1) {
            int endIdx = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIdx != -1) {
                return tag.substring(startIdx + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return null;
    }

    /**
     * 准备日志目录
     * 1. 在外部存储下创建日志根目录
     * 2. 只保留最近 3 个旧目录
     * 3. 创建当天日期目录
     */
    private String prepareLogDir(String date) {
        String logRoot = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory());
        File rootDir = new File(logRoot);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // listFiles returns null when the root is not a directory, for example if mkdirs failed,
        // or on an I/O error.
        File[] subDirs = rootDir.listFiles();
        if (subDirs == null) {
            return null;
        }
        // 按修改时间排序（旧的在前）
        Arrays.sort(subDirs, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The comparator returns only the sign of the long difference rather than casting
                // it to int, which could overflow and invert the order.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0L) return 1;
                return diff == 0L ? 0 : -1;
            }
        });
        // 删除超出保留数量的旧目录
        int total = subDirs.length;
        // With 5 entries sorted oldest first, indices 0 and 1 are deleted and the newest three
        // stay. Plain files in the root also count. Today's directory can then become a fourth
        // entry.
        if (total > LOG_DAYS) {
            for (int i = 0; i < total - LOG_DAYS; i++) {
                FileUtils5.deleteRecursively(subDirs[i].getAbsolutePath());
            }
        }
        File targetDir = new File(logRoot
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if (!targetDir.exists()) {
            // The same path is returned whether or not mkdirs succeeds.
            return targetDir.mkdirs() ? targetDir.getAbsolutePath() : targetDir.getAbsolutePath();
        }
        return targetDir.getAbsolutePath();
    }
}
