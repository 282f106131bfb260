/*
 * Resolves a numeric channel id and keeps it in a static cache. In debug builds the value comes
 * from MediaStorePrefs on every call. Otherwise getChannel tries ChannelReader first, then falls
 * back to the name of a matching entry inside the installed APK. Any result that is not an integer
 * is replaced by defaultChannel. saveChannel writes an int to the default SharedPreferences, which
 * getChannel does not read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManager {
    public static String channelValue;
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default channel taken from AdConfig2.maxRetry; it is used both when the resolved channel is
     * not numeric and when -1 is saved.
     */
    private static int defaultChannel = AdConfig2.maxRetry;
    /**
     * null means the APK has not been scanned yet. After a scan it holds the matched entry name,
     * or "" if nothing matched, so the scan runs at most once.
     */
    private static String cachedApkEntry;

    // Scans the APK's entries for one whose name starts with the channel prefix
    private static synchronized void readChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Finding this marker throws, and the catch below ends the scan early, keeping any
                // entry matched so far.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (name.startsWith(prefix)) {
                    // Each later match overwrites this, so the last matching entry in archive
                    // order wins.
                    cachedApkEntry = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after an exception, so getChannel can split this field without a null
            // check and never rescans.
            if (cachedApkEntry == null) {
                cachedApkEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        if (DebugConfig.isDebugEnabled()) {
            // The debug value is reread on each call and bypasses the cache and the APK lookup.
            channelValue = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channelValue)) {
                return channelValue;
            }
            channelValue = ChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channelValue)) {
                if (cachedApkEntry == null) {
                    readChannelFromApk(context);
                }
                // The second piece of the entry name is the channel. With fewer than two pieces,
                // including the "" entry, the channel is left as "".
                String[] parts = cachedApkEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channelValue = "";
                if (parts.length >= 2) {
                    channelValue = parts[1];
                }
            }
        }
        try {
            // Used only as a check. "", null or non-digit text throws here, so for example an
            // empty result becomes String.valueOf(defaultChannel).
            Integer.parseInt(channelValue);
        } catch (Exception e) {
            channelValue = String.valueOf(defaultChannel);
        }
        return channelValue;
    }

    private static int getStoredChannel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultChannel when nothing has been stored.
        return prefs.getInt(channelPrefKey, defaultChannel);
    }

    /**
     * 设置渠道号，如果为-1的话，则采用默认值为渠道号
     */
    public static void saveChannel(Context ctx, int channel) {
        if (channel == -1) {
            storeChannel(ctx, defaultChannel);
        } else {
            storeChannel(ctx, channel);
        }
    }

    private static void storeChannel(Context ctx, int channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(channelPrefKey, channel);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it returns without waiting for the write.
        editor.apply();
    }
}
