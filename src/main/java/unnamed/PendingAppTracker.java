/*
 * Tracks apps that were not yet installed when a click source was registered. Each one is kept as
 * a ClickRecord in a map keyed by package name, saved to MMKV as JSON and restored when the
 * singleton is built. One HandlerThread runs pruneUninstalledApps, which drops expired records,
 * reports each newly installed app through EventReporter4 and reschedules itself while entries
 * remain. registerApp and refresh do nothing until the SdkFacade config reports configured.
 * Additions, removals and the background save are all synchronized on the tracker, because
 * callers, the worker thread and the save executor share the map.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PendingAppTracker {

    /**
     * Key under which persistApps writes the JSON of the whole map.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV kvStore;
    /**
     * Pending apps keyed by package name; each record holds the click time and the source
     * serialized to JSON.
     */
    private final Map<String, ClickRecord> installedApps;
    /**
     * Created by the first scheduleRefresh and kept for the tracker's lifetime; its only task is
     * pruneUninstalledApps.
     */
    private DelayedTaskThread refreshThread;
    private static final String storeKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PendingAppTracker() {
        // Restores previously stored entries; a missing or empty string, or JSON that parses to
        // null, leaves the map empty.
        this.installedApps = new HashMap();
        this.kvStore = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cachedJson = this.kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cachedJson)) {
            Map<String, ClickRecord> cachedApps = (Map)GsonUtils.fromJson(cachedJson, (new TypeToken<Map<String, ClickRecord>>() {
            }).getType());
            if (cachedApps != null) {
                this.installedApps.putAll(cachedApps);
            }
        }
    }

    public static PendingAppTracker getInstance() {
        long startTime = System.currentTimeMillis();
        PendingAppTracker instance = PendingAppTracker.InstanceHolder.get();
        // Elapsed-time check repeated throughout the class: the duration is printed only when it
        // exceeds the fixed threshold, otherwise nothing happens.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011674L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public void registerApp(ExpiringSource source) {
        long startTime = System.currentTimeMillis();
        // Until the config reports configured, only a log line is written; a null source is
        // ignored without logging.
        if (!SdkFacade.getConfig().isConfigured()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (source == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.addApp(source);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        // Resumes checking entries restored at startup: skipped while unconfigured or when nothing
        // is pending, otherwise it starts the worker if needed and queues an immediate prune.
        if (!SdkFacade.getConfig().isConfigured()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (this.installedApps.isEmpty()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.scheduleRefresh();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private synchronized void addApp(ExpiringSource source) {
        long startTime = System.currentTimeMillis();
        ClickRecord app = new ClickRecord();
        // The source token is used as the package name; an app already installed at this point is
        // only logged and never tracked.
        String pkg = source.getToken();
        if (AppUtils.isAppInstalled(pkg)) {
            AppLogger.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            app.setAdAppPackageName(pkg);
            app.setClickTime(source.getTimestamp());
            app.setClickId(GsonUtils.toJson(source.source));
            // Replaces any earlier record for the same package. The new entry is not saved here;
            // the immediate prune queued by scheduleRefresh persists it.
            this.installedApps.put(pkg, app);
            this.scheduleRefresh();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        // The worker is created and started only once, because HandlerThread.start throws if
        // called a second time on the same thread.
        if (this.refreshThread == null) {
            Runnable periodicTask = () -> {
                this.pruneUninstalledApps();
            };
            this.refreshThread = new DelayedTaskThread(periodicTask);
            DelayedTaskThread.startThread(this.refreshThread);
        }

        if (!this.installedApps.isEmpty()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 also cancels any pending 60-second recheck, so a new registration
            // triggers a prune right away instead of waiting.
            DelayedTaskThread.postDelayed(this.refreshThread, 0L);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011674L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Drops expired entries, reports apps that got installed, and re-checks the rest every minute.
    private synchronized void pruneUninstalledApps() {
        // Runs on the worker thread. Packages to drop are collected first and removed after the
        // loop, since removing from the map while iterating its keySet would throw
        // ConcurrentModificationException.
        long startTime = System.currentTimeMillis();
        if (this.installedApps.isEmpty()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (SdkFacade.isDebugMode()) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.installedApps);
            }

            Iterator<String> iterator = this.installedApps.keySet().iterator();
            List<String> removeList = new ArrayList();

            while (iterator.hasNext()) {
                String pkg = iterator.next();
                // Expiry is checked before installation, so an expired entry is dropped without
                // any report even if the app has since been installed.
                if (this.installedApps.get(pkg).isExpired()) {
                    AppLogger.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeList.add(pkg);
                    continue;
                }

                if (AppUtils.isAppInstalled(pkg)) {
                    AppLogger.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stored click-source JSON is parsed back as AdPositionConfig, marked
                    // enabled and reported; a null clickId still removes the entry, just without a
                    // report.
                    String clickId = this.installedApps.get(pkg).getClickId();
                    if (clickId != null) {
                        AdPositionConfig adPositionConfig = GsonUtils.fromJson(clickId, AdPositionConfig.class);
                        adPositionConfig.setEnabled(true);
                        EventReporter4.reportRecord(adPositionConfig);
                    }

                    removeList.add(pkg);
                    continue;
                }

                AppLogger.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            for (String pkg : removeList) {
                this.installedApps.remove(pkg);
            }

            // Saves after every pass, whether or not anything was removed; the save runs on
            // another executor and, through the synchronized persistApps, waits until this method
            // releases the lock.
            this.persistInBackground();
            if (!this.installedApps.isEmpty()) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Posts the same task again, so checks repeat until every entry is installed or
                // expired; once the map is empty nothing more is posted.
                DelayedTaskThread.postDelayed(this.refreshThread, 60000L);
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private synchronized void persistApps() {
        long startTime = System.currentTimeMillis();
        // Overwrites the stored value with the whole map; being synchronized, it never serializes
        // while addApp or a prune is changing the map.
        this.kvStore.encode(cacheKey, GsonUtils.toJson(this.installedApps));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011674L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void persistInBackground() {
        long startTime = System.currentTimeMillis();
        Runnable task = () -> {
            this.persistApps();
        };
        TaskExecutor3.getInstance().execute(task);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011674L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A HandlerThread bound to one fixed Runnable; since each post first clears the queue, at most
     * one run is ever waiting.
     */
    public static class DelayedTaskThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        public static void startThread(DelayedTaskThread thread) {
            long startTime = System.currentTimeMillis();
            thread.ensureHandler();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        private void ensureHandler() {
            long startTime = System.currentTimeMillis();
            // start must come before getLooper, which returns null for a thread that is not alive
            // and otherwise blocks until the looper is ready, so the handler is tied to this
            // thread's queue.
            this.start();
            if (this.handler == null) {
                this.handler = new Handler(this.getLooper());
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011673L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        public static void postDelayed(DelayedTaskThread thread, long delay) {
            long startTime = System.currentTimeMillis();
            thread.postTaskDelayed(delay);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        private void postTaskDelayed(long delay) {
            long startTime = System.currentTimeMillis();
            // Clears every pending callback and message before posting, so a later call replaces
            // the earlier schedule; for example, a 0 ms post cancels a waiting 60000 ms one.
            // startThread must have run first, since the handler stays null until ensureHandler
            // sets it.
            this.handler.removeCallbacksAndMessages((Object)null);
            this.handler.postDelayed(this.task, delay);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011674L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static class InstanceHolder {
        /**
         * Holder idiom: the tracker, including its MMKV read, is built when this class is first
         * initialized, which the JVM does once and thread-safely on the first get().
         */
        private static final PendingAppTracker instance = new PendingAppTracker();

        private InstanceHolder() {
        }

        public static PendingAppTracker get() {
            long startTime = System.currentTimeMillis();
            PendingAppTracker tracker = InstanceHolder.instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1703748011673L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tracker;
        }
    }
}
