/*
 * Reads information from the running app's installed APK, which it locates through the context's
 * ApplicationInfo.sourceDir. Two call chains share readSourceDir: getApkPath and
 * getApkPathOrDefault go through getApkInfo and ApkInfoReader.read, while getApkEntry goes through
 * getApkEntries and ApkInfoReader.readMap. Nothing is cached, so each public call reads the source
 * directory and the file again. Each static method wraps its work in the same elapsed-time check
 * and prints the time when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * <b>ApkInfo 工具类。</b>
 */
public final class ApkInfoUtils {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private ApkInfoUtils() {
    }

    /**
     * 获取 APK 信息中的值。
     *
     * @param context 上下文。
     * @return 无法读取 APK 信息时为 null。
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Passes null as the default, so null comes back whenever getApkInfo cannot produce an
        // ApkInfo.
        String value = getApkPathOrDefault(context, null);
        // The timing starts at method entry, so it covers the whole lookup chain; the check never
        // changes the returned value.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Nullable
    private static String readSourceDir(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = null;
        // Any Throwable from getApplicationInfo is swallowed, so callers get the same null as when
        // ApplicationInfo itself is null and cannot tell the two cases apart.
        try {
            // APK 文件的完整路径
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable throwable) {
            // 读取失败时返回 null
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    /**
     * 获取 APK 中相应条目的值。
     *
     * @param context 上下文。
     * @param key     相应的条目名称。
     * @return 无法读取条目时为 null。
     */
    @Nullable
    public static String getApkEntry(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        Map<String, String> entries = getApkEntries(context);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748013346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An unreadable APK and, with a standard Map, a missing key both lead to null, so a null
        // result does not say which of the two happened.
        String entry = entries.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * 获取 APK 信息。
     *
     * @param context 上下文。
     * @return 无法获取 APK 路径时为 null。
     * @see ApkInfoReader
     */
    @Nullable
    public static ApkInfo getApkInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = readSourceDir(context);
        // TextUtils.isEmpty covers both the null from readSourceDir and an empty path, so
        // ApkInfoReader is only ever given a non-empty path.
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748013346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Whatever ApkInfoReader.read returns, including null, is passed straight back to the
        // caller.
        ApkInfo apkInfo = ApkInfoReader.read(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkInfo;
    }

    /**
     * 获取 APK 中的全部条目。
     *
     * @param context 上下文。
     * @return 无法获取 APK 路径时为 null。
     * @see ApkInfoReader
     */
    @Nullable
    public static Map<String, String> getApkEntries(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = readSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748013346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The map comes straight from ApkInfoReader.readMap, so its contents and whether it can be
        // changed depend on that reader.
        Map<String, String> entries = ApkInfoReader.readMap(new File(sourceDir));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * 获取 APK 信息中的值，或使用默认值。
     * <p>
     * 表示如果无法读取 APK 信息则使用默认值。
     *
     * @param context      上下文。
     * @param defaultApFkPath 默认值。
     * @return APK 信息中的值，无法读取 APK 信息时为默认值。
     */
    @Nullable
    public static String getApkPathOrDefault(@NonNull Context context, @NonNull String defaultApFkPath) {
        long startTime = System.currentTimeMillis();
        ApkInfo apkInfo = getApkInfo(context);
        // Only a null ApkInfo selects the default; an ApkInfo whose getValue returns null still
        // yields null, not the default.
        if (apkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748013346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultApFkPath;
        }

        String value = apkInfo.getValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748013346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
