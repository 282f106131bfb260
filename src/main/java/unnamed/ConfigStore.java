/*
 * Keeps a report's sections in an MMKV store, with a soft-referenced copy of the last report held
 * in memory. saveConfig caches a report and then, on a background thread, writeToStore saves the
 * joined section titles under keysKey and prunes entries whose titles dropped out. saveEntry and
 * updateEntry serialize single sections to JSON under their titles. getCachedConfig returns the
 * cached report or rebuilds one through loadConfig, which reads the title index and parses each
 * stored section. Each method times itself and prints the cost when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config store backed by MMKV.
 */
public class ConfigStore
{
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keysKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Soft references let the garbage collector drop the cached report under memory pressure; a
     * cleared reference makes getCachedConfig reload from MMKV. Only configKey is used as a key
     * here.
     */
    private static final Map<String, java.lang.ref.SoftReference<Object>> cache = new ConcurrentHashMap<>();

    public static void saveEntry(Report.Section section)
    {
        long start = System.currentTimeMillis();
        // The MMKV write runs off the caller's thread, so the section may not be stored yet when
        // this method returns, while the debug log below runs at once.
        MainThreadPoster.postBackground(() -> {
            long writeStart = System.currentTimeMillis();
            writeEntry(MmkvHelper2.getMmkv(storeName), section);
            long cost = System.currentTimeMillis() - writeStart;
            // The cost is printed only when the elapsed milliseconds exceed this fixed threshold;
            // the same check follows every timed block in the class.
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
                    + section.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getBatches()
                    .size());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Report getCachedConfig()
    {
        long start = System.currentTimeMillis();
        // A missing entry and a reference already cleared by the GC both give null here, and both
        // fall through to a disk load.
        java.lang.ref.SoftReference<Object> softReference = cache.get(configKey);
        Object o = softReference != null ? softReference.get() : null;
        if (o instanceof Report)
        {
            Report report = (Report)o;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return report;
        }
        // A null result is not cached, so every later call reads the disk again until something is
        // stored.
        Report r = loadConfig();
        if (null != r)
        {
            cache.put(configKey, new java.lang.ref.SoftReference<>(r));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private static Report loadConfig()
    {
        long start = System.currentTimeMillis();
        Report report = null;
        MMKV mmkv = MmkvHelper2.getMmkv(storeName);
        long readStart = System.currentTimeMillis();
        try
        {
            try
            {
                String joinStr = mmkv.decodeString(keysKey);
                String[] keys = null;
                // An absent or empty index leaves keys null, and the method returns null.
                if (!TextUtils.isEmpty(joinStr))
                {
                    keys = joinStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (keys == null || keys.length == 0)
                {
                    return null;
                }
                // Every loaded section goes into the secondary list, whichever list it was saved
                // from; nothing is put into the primary list.
                report = new Report();
                ArrayList<Report.Section> sections = new ArrayList<>();
                report.setSecondarySections(sections);
                for (String key : keys)
                {
                    String str = mmkv.decodeString(key);
                    // Titles with no stored value or an empty one are skipped, so the list can be
                    // shorter than the index.
                    if (!TextUtils.isEmpty(str))
                    {
                        Report.Section section = JSON.parseObject(str, Report.Section.class);
                        sections.add(section);
                    }
                }
            }
            catch (Exception e)
            {
                // A read or parse failure is reported, not thrown; if it happens partway through
                // the loop, the partly filled report is still returned.
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.message = e.getMessage();
                errorInfo.tag = StringDecoder.decode(new byte[]{-47, -67, -127, -43, -73, -82, -36, -75, -97, -36, -71, -98, -43, -76, -82, -45, -97, -93, -34, -90, -109}, new byte[]{});
                EventReporter4.reportObject(errorInfo);
            }
            finally
            {
                // This finally logs the read time on every exit, including the early return and
                // the exception path.
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (System.currentTimeMillis() - readStart));
            }
        }
        finally
        {
            // the load time is checked on every exit, including the early return
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return report;
    }

    public static void updateEntry(Report.Section section)
    {
        long start = System.currentTimeMillis();
        // Works on the cached report's own section objects, so the batches set below also change
        // what getCachedConfig returns. With no cached or stored report, nothing is updated or
        // written.
        Report report = getCachedConfig();
        Set<Report.Section> sectionSet = new HashSet<>();
        if (null != report)
        {
            if (report.getPrimarySections() != null)
            {
                sectionSet.addAll(report.getPrimarySections());
            }
            if (report.getSecondarySections() != null)
            {
                sectionSet.addAll(report.getSecondarySections());
            }
        }
        if (sectionSet.size() > 0)
        {
            for (Report.Section item : sectionSet)
            {
                // Titles are compared exactly, and a null title on the argument throws. Every
                // match is updated and written: two distinct sections titled T in the primary and
                // secondary lists both get the new batches and both write to key T.
                if (section.getTitle()
                        .equals(item.getTitle()))
                {
                    item.setBatches(section.getBatches());
                    // The lambda captures item, so the write serializes the item's state at the
                    // time the task runs.
                    MainThreadPoster.postBackground(() -> {
                        long writeStart = System.currentTimeMillis();
                        writeEntry(MmkvHelper2.getMmkv(storeName), item);
                        long cost = System.currentTimeMillis() - writeStart;
                        if (cost > 1703748011738L)
                        {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + section.getBatches()
                                    .size());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void removeStaleKeys(MMKV mmkv, String oldKeysRaw, String newKeysRaw) throws Exception
    {
        long start = System.currentTimeMillis();
        // With no previous index there is nothing to prune.
        if (TextUtils.isEmpty(oldKeysRaw))
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldKeys = oldKeysRaw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = newKeysRaw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old title is checked against all new titles. For old titles A, B, C and new titles
        // B, D, the MMKV values and files for A and C are removed, and B is kept.
        for (String oldKey : oldKeys)
        {
            boolean found = false;
            for (String newKey : newKeys)
            {
                if (oldKey.equals(newKey))
                {
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                mmkv.remove(oldKey);
                AdAutoStrategyManager manager = AdAutoStrategyManager.getInstance();
                // The file is looked up by the same title that keyed the removed MMKV value.
                manager.deleteFile(manager.getReadableFile(oldKey));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeToStore(Report report)
    {
        long start = System.currentTimeMillis();
        if (null == report)
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvHelper2.getMmkv(storeName);
        // Every non-null save clears listKey, and nothing in this class writes it back.
        mmkv.remove(listKey);
        StringBuilder sb = new StringBuilder();
        List<Report.Section> sections = new ArrayList<>();
        if (report.getPrimarySections() != null)
        {
            sections.addAll(report.getPrimarySections());
        }
        if (report.getSecondarySections() != null)
        {
            sections.addAll(report.getSecondarySections());
        }
        try
        {
            // Titles are joined with the primary list first, then the secondary list, with the
            // separator only between items. Sections X, Y, Z give X, separator, Y, separator, Z,
            // with nothing after Z.
            for (int i = 0; i < sections.size(); i++)
            {
                sb.append(sections.get(i)
                        .getTitle());
                if (i != sections.size() - 1)
                {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String newKeys = sb.toString();
            // The old index must be read before it is overwritten, or removeStaleKeys could not
            // tell which titles were dropped.
            String oldKeys = mmkv.decodeString(keysKey);
            // Only the title index and the update time are written here; section bodies are stored
            // by writeEntry.
            mmkv.encode(keysKey, newKeys);
            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            // A failure while pruning is caught below and only logged, so the new index and
            // timestamp stay in place.
            removeStaleKeys(mmkv, oldKeys, newKeys);
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newKeys);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeEntry(MMKV mmkv, Report.Section section)
    {
        long start = System.currentTimeMillis();
        // The title is the MMKV key, so of two sections sharing a title, the one written later is
        // the one kept.
        String strValue = JSON.toJSONString(section);
        mmkv.encode(section.getTitle(), strValue);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveConfig(Report report)
    {
        long start = System.currentTimeMillis();
        // A null report, or one with no secondary sections, is ignored entirely, even if it has
        // primary sections; the cache is left as it was.
        if (null != report && report.getSecondarySections() != null && !report.getSecondarySections()
                .isEmpty())
        {
            // The cache is updated before the background write, so getCachedConfig returns the new
            // report while MMKV may still hold the old one.
            cache.put(configKey, new java.lang.ref.SoftReference<>(report));
            MainThreadPoster.postBackground(() -> {
                long writeStart = System.currentTimeMillis();
                writeToStore(report);
                long cost = System.currentTimeMillis() - writeStart;
                if (cost > 1703748011738L)
                {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoredData()
    {
        long start = System.currentTimeMillis();
        String jsonConfig = null;
        try
        {
            MMKV mmkv = MmkvHelper2.getMmkv(storeName);
            // The result is true only when a non-empty string is stored under configKey; a read
            // failure is reported and returns false.
            jsonConfig = mmkv.decodeString(configKey, null);
        }
        catch (Exception e)
        {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.message = jsonConfig;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(errorInfo);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011738L)
            {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = !TextUtils.isEmpty(jsonConfig);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011738L)
        {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
