/*
 * Loads ad auto-strategy protobuf files from a directory under the app's external files area, and
 * attaches cached strategy batches to the sections the caller asks about. resolveStrategies and
 * resolveFromJson look up each section's batch list in the Report from AdPositionCache.getAdStats,
 * return every section to the callback at once, and pass the ones without batches to
 * fetchMissingStrategies. There each missing section is requested through listener.fetchConfig,
 * and a loaded config leads to applyFileStrategy, which reads and converts the file and persists
 * it to the same cache. The singleton instance, its context and the listener are shared state, and
 * setListener must run before any resolve call meets a missing strategy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 广告自动策略管理器
 * <pre>
 *      1.读取 protobuf 反序列化
 *      2.读取策略文件并解析
 * </pre>
 */
public class AdAutoStrategyManager {

    /**
     * Name of the subdirectory that getStrategyFile creates under the external files dir; every
     * strategy file lives in it.
     */
    private static final String strategyDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Set by the first getInstance call and then reused.
     */
    private static AdAutoStrategyManager instance;

    /**
     * Passing null to getExternalFilesDir selects the root of the app-specific external files
     * directory rather than a typed subfolder.
     */
    private static final String filesDirType = null;

    /**
     * Used only to resolve the external files directory; getInstance supplies the application
     * context.
     */
    private final Context context;

    private AdAutoStrategyManager(Context mContext) {
        context = mContext;
    }

    /**
     * Every pending section counts the latch down exactly once: at once if it already has batches,
     * otherwise from one fetch callback. For example, with 3 pending sections of which one has
     * batches, the latch starts at 3, drops to 2 in the loop, and the two callbacks bring it to 0.
     */
    private void fetchMissingStrategies(final List<Report.Section> results, final List<Report.Section> lsNotProcess) {
        final long start = System.currentTimeMillis();
        if (lsNotProcess.size() == 0) {
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sized to the pending list so the count reaches zero only when every section has been
        // settled.
        final CountDownLatch latch = new CountDownLatch(lsNotProcess.size());
        final long countStart = System.currentTimeMillis();
        for (Report.Section s : lsNotProcess) {
            final String note = s.getNote();
            final String title = s.getTitle();
            // Both resolve methods add every section to results before calling here, so this check
            // keeps them from appearing twice; results is the same list already handed to the
            // caller's callback.
            if (!results.contains(s)) results.add(s);
            // A section that already carries batches needs no fetch, but it still counts down so
            // the waiter does not run into the timeout because of it.
            if (s.getBatches() != null && s.getBatches().size() > 0) {
                latch.countDown();
                continue;
            }
            // 缓存中没有的策略交给监听方拉取
            listener.fetchConfig(title, note, new ResultCallback() {
                // Counts down before applyFileStrategy, so the latch tracks responses arriving,
                // not files being parsed; the config string itself is not read, and the title is
                // passed as the file name with the note as the second argument.
                public void onConfigLoaded(String config) {
                    final long start = System.currentTimeMillis();
                    latch.countDown();
                    applyFileStrategy(title, note);
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748011547L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String failedMsg) {
                    final long start = System.currentTimeMillis();
                    // A failed fetch still counts down, so one failure does not hold the waiter
                    // for the full 30 seconds.
                    latch.countDown();
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748011547L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    final long start = System.currentTimeMillis();
                    // The result is cast to String before delegating; a non-String result throws
                    // ClassCastException before the latch is counted down.
                    onConfigLoaded((String) result);
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748011547L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The wait runs as a posted background task, so this method returns right after issuing
        // the fetches; the wait only feeds a log line.
        MainThreadPoster.postBackground(() -> {
            final long taskStart = System.currentTimeMillis();
            try {
                String result;
                // await is true when the count reached zero within 30 seconds and false on
                // timeout, and that choice only picks the message logged.
                if (latch.await(30, TimeUnit.SECONDS)) {
                    result = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    result = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                // Measured from countStart, which was taken before any fetch was issued, so the
                // logged time covers the whole fetch round, not just the wait.
                final long duration = System.currentTimeMillis() - countStart;
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
                // ignore
            }
            final long duration = System.currentTimeMillis() - taskStart;
            if (duration > 1703748011548L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 查找指定名称的策略列表
    private ArrayList<Report.Batch> findStrategyList(Report companyInfoCls, String name) {
        final long start = System.currentTimeMillis();
        if (companyInfoCls == null) {
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Secondary sections are searched first, so when both lists hold the same title, the
        // secondary section's batches win.
        if (companyInfoCls.getSecondarySections() != null && companyInfoCls.getSecondarySections().size() > 0) {
            for (Report.Section s : companyInfoCls.getSecondarySections()) {
                if (name.equals(s.getTitle())) {
                    //从策略组中找出符合条件的策略列表
                    ArrayList<Report.Batch> strategyList = s.getBatches();
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748011547L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return strategyList;
                }
            }
        }
        if (companyInfoCls.getPrimarySections() != null && companyInfoCls.getPrimarySections().size() > 0) {
            for (Report.Section s : companyInfoCls.getPrimarySections()) {
                if (name.equals(s.getTitle())) {
                    //从策略组中找出符合条件的策略列表
                    ArrayList<Report.Batch> strategyList = s.getBatches();
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1703748011547L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return strategyList;
                }
            }
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011548L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取策略管理器单例
     */
    public static AdAutoStrategyManager getInstance() {
        final long start = System.currentTimeMillis();
        // The first call creates the instance from the SDK's application context; later calls
        // return it unchanged.
        if (instance == null) {
            instance = new AdAutoStrategyManager(SdkFacade.getApplicationContext());
        }
        AdAutoStrategyManager result = instance;
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 读取并解析策略文件
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String file_name) throws Exception {
        final long start = System.currentTimeMillis();
        File strategy = getStrategyFile(file_name);
        if (strategy.exists() && strategy.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = parseStrategyFile(strategy);
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the path external-files-dir/strategyDirName/fileName and creates the directory when
     * absent; the file itself is never created here, and the mkdirs result is ignored.
     */
    public File getStrategyFile(String fileName) {
        final long start = System.currentTimeMillis();
        File sdDir = context.getExternalFilesDir(filesDirType);
        File strategyDir = new File(sdDir, strategyDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File strategy = new File(strategyDir, fileName);
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Used for two things: fetching configs for sections missing from the cache, and storeValue
     * when a strategy file yields no tables.
     */
    private AdStrategyManager listener;

    public void setListener(AdStrategyManager listener) {
        final long start = System.currentTimeMillis();
        this.listener = listener;
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取本地策略文件供后续使用
    public void applyFileStrategy(String file_name, String title) {
        final long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try {
            strategy = loadStrategy(file_name); //读取文件并解析 protobuf
        } catch (Exception e) {
            e.printStackTrace();
            strategy = null;
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            AppLogger.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + file_name);
            listener.storeValue(file_name, title);
        } else {
            Report.Section section = AdAutoStrategyConverter.convertStrategy(strategy);
            // The note is set after conversion, so the persisted section carries the caller's
            // title regardless of what the converter filled in.
            section.setNote(title);
            AdPositionCache.persistStats(section);
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File f) throws Exception {
        final long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream in = new FileInputStream(f)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(in);
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false for a null or nonexistent file, and when delete throws, in which case the
     * absolute path is logged; otherwise it returns delete's own result.
     */
    public boolean deleteFile(File file) {
        final long start = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                // File.delete reports most failures by returning false; the catch only covers
                // exceptions such as a SecurityException.
                boolean result = file.delete();
                final long duration = System.currentTimeMillis() - start;
                if (duration > 1703748011547L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                AppLogger.warn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + file.getAbsoluteFile());
            }
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Applies the same exists-and-readable check as loadStrategy but returns the File without
     * parsing it, or null.
     */
    public File getReadableFile(String strategyFileName) {
        final long start = System.currentTimeMillis();
        File file = getStrategyFile(strategyFileName);
        if (file.exists() && file.canRead()) {
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 解析策略列表，须在工作线程调用
     * 1.缓存中已有策略的直接填充
     * 2.缓存中没有的先原样返回，再异步向监听方拉取
     */
    @WorkerThread
    public void resolveStrategies(final ArrayList<Report.Section> sections, final ResultCallback<List<Report.Section>> callback) {
        final long start = System.currentTimeMillis();
        // Null or empty input gets an empty list, so callers of this method never receive null.
        if (sections == null || sections.size() == 0) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //获取缓存的本地自动策略信息
        Report stats = AdPositionCache.getAdStats();
        List<Report.Section> results = new ArrayList<>();
        List<Report.Section> lsNotProcess = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            Report.Section section = sections.get(i);
            ArrayList<Report.Batch> lsStrategy = findStrategyList(stats, section.getTitle());
            // A missing title (null) and an empty batch list are both treated as missing; the two
            // branches differ only in the log message.
            if (lsStrategy == null || lsStrategy.size() <= 0) {
                if (lsStrategy == null) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + section.getTitle()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                } else {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + section.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                lsNotProcess.add(section);
            } else {
                // Cached batches are written into the caller's own section object, so the input
                // list is changed in place.
                section.setBatches(lsStrategy);
            }
            results.add(section);
        }
        // The callback fires before any fetch starts, so pending sections reach the caller without
        // batches; fetched strategies go into the cache and never reach this callback.
        if (callback != null) {
            callback.onSuccess(results);
        }
        if (lsNotProcess.size() > 0) {
            fetchMissingStrategies(results, lsNotProcess);
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveStrategy(Report.Section section) {
        final long start = System.currentTimeMillis();
        // Caching is delegated entirely to AdPositionCache.saveStats.
        AdPositionCache.saveStats(section);
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 从 Json 数据解析策略，须在工作线程调用
    @WorkerThread
    public void resolveFromJson(JSONArray json, final ResultCallback<List<Report.Section>> callback) {
        // Same flow as resolveStrategies, except that the sections are built from JSON objects.
        final long start = System.currentTimeMillis();
        if (json == null || json.length() == 0) {
            if (callback != null) {
                // Unlike resolveStrategies, null or empty input is reported as null rather than an
                // empty list.
                callback.onSuccess(null);
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1703748011547L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //获取缓存的本地自动策略信息
        Report stats = AdPositionCache.getAdStats();
        List<Report.Section> results = new ArrayList<>();
        List<Report.Section> lsNotProcess = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Each element is converted back to text and then bound to Section by fastjson; an
            // element that is not a JSON object makes optJSONObject return null, and toString then
            // throws NullPointerException.
            Report.Section section = JSON.parseObject(json.optJSONObject(i).toString(), Report.Section.class);
            ArrayList<Report.Batch> lsStrategy = findStrategyList(stats, section.getTitle());
            if (lsStrategy == null || lsStrategy.size() <= 0) {
                if (lsStrategy == null) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + section.getTitle()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                } else {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + section.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                lsNotProcess.add(section);
            } else {
                section.setBatches(lsStrategy);
            }
            results.add(section);
        }
        if (callback != null) {
            // Receives newly built sections, so later changes to them made by
            // fetchMissingStrategies are visible only through this list.
            callback.onSuccess(results);
        }
        if (lsNotProcess.size() > 0) {
            fetchMissingStrategies(results, lsNotProcess);
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
