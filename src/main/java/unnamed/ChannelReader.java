package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 渠道id
     */
    public static String channelId = null;
    private static String apkEntryName = null;

    /**
     * 扫描 Apk 中的条目，记录匹配前缀的条目名
     */
    private synchronized static void scanApk(Context ctx) {
        long start = System.currentTimeMillis();
        try {

            String sourceDir = ctx.getApplicationInfo().sourceDir;
            String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            ZipFile zipfile = null;
            try {
                zipfile = new ZipFile(sourceDir);
                // 遍历所有
                Enumeration<?> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName();
                    if (entryName.startsWith(channelPrefix)) {
                        apkEntryName = entryName;
                    }
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            } finally {
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 如果为空，设置成""
                if (apkEntryName == null) {
                    apkEntryName = "";
                }
            }

        } finally {
            long cost = System.currentTimeMillis() - start;
            // 耗时记录
            if (cost > 1703748011806L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取渠道.<br/>
     * 优先使用缓存，其次从 ApkInfoUtils 获取，否则从 Apk 条目名中解析
     *
     * @return 渠道标识
     */
    public static String getChannel(Context ctx) {
        long start = System.currentTimeMillis();
        try {

            // 有缓存直接返回
            if (!TextUtils.isEmpty(channelId)) {
                return channelId;
            }

            channelId = ApkInfoUtils.getApkPath(ctx);
            if (!TextUtils.isEmpty(channelId)) {
                return channelId;
            }

            // 从APK文件中读取
            if (apkEntryName == null) {
                ChannelReader.scanApk(ctx);
            }

            String[] split = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            if (split.length >= 2) {
                channelId = split[1];
            }

            try {
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }

            return channelId;

        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011806L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
