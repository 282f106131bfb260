/*
 * Downloads media for URLs ahead of use, skipping any URL whose cached or partly downloaded file
 * already counts as usable. preload moves the work onto its own single thread; startPreload then
 * records a task per URL and, unless paused, hands it to a single download thread. pause cancels
 * every recorded task but keeps it, and resume queues again those that are still not cached. The
 * other calls cancel and drop tasks, and local paths come from the shared DiskCache.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourcePreloader {

    /**
     * Not marked volatile, so the null check outside the lock is what lets later calls skip
     * locking.
     */
    private static ResourcePreloader instance;

    public static ResourcePreloader getInstance() {
        if (instance == null) {
            synchronized (ResourcePreloader.class) {
                if (instance == null) {
                    // Uses the application-wide context, not one passed by the caller.
                    final Context context = AppContext.getContext();
                    instance = new ResourcePreloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by URL, so one URL has at most one task; insertion order fixes the order in which
     * resume queues them.
     */
    private LinkedHashMap<String, UrlDownloadTask> tasks;
    private ExecutorService downloadExecutor;
    private ExecutorService preloadExecutor;
    /**
     * When false, startPreload still records new tasks but does not start them until resume.
     */
    private boolean autoStart = true;
    private final String baseDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the smallest temp file that counts as cached.
     */
    public final int minValidSize = 2 * 1024 * 1024;


    private DiskCache fileCache;

    private ResourcePreloader(Context context) {
        tasks = new LinkedHashMap<>();

        downloadExecutor = Executors.newSingleThreadExecutor();
        preloadExecutor = Executors.newSingleThreadExecutor();

        fileCache = ProxyCacheManager.getProxy(context);
    }

    private boolean isCached(String url) {
        File cacheFile = fileCache.getCacheFile(url);
        if (cacheFile.exists()) {
            // file too short?
            if (cacheFile.length() < 1024 || cacheFile.isDirectory()) {
                cacheFile.delete();
                return false;
            }
            return true;
        } else {
            // Checked only when no complete file exists.
            File tmpFile = fileCache.getTempFile(url);
            if (tmpFile.exists()) {
                long tmpFileLength = tmpFile.length();
                // Example: a 1,048,576-byte temp file is under 2,097,152, so the URL is downloaded
                // again.
                return tmpFileLength >= ResourcePreloader.this.minValidSize;
            }
        }
        return false;
    }

    /**
     * Synchronized with pause, resume and the remove calls, so a task is never added while those
     * walk or change the map.
     */
    private synchronized void startPreload(String url, int taskId) {
        if (isCached(url)) {
            return;
        }

        final UrlDownloadTask task = new UrlDownloadTask();
        task.url = url;
        task.taskId = taskId;
        task.urlResolver = fileCache;

        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        // A second preload for the same URL replaces the map entry with the new task.
        tasks.put(url, task);

        if (autoStart) {
            task.enqueue(downloadExecutor);
        }
    }

    public String getLocalPath(String url) {
        return fileCache.getLocalPath(url);
    }

    /**
     * Turns auto-start back on first, so preloads that arrive later start at once.
     */
    public synchronized void resume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        autoStart = true;
        final Iterator<String> keys = tasks.keySet().iterator();
        while (keys.hasNext()) {
            final String key = keys.next();
            final UrlDownloadTask task = tasks.get(key);
            // Files finished while paused are skipped; the rest are queued again on the single
            // download thread.
            if (!isCached(task.url)) {
                task.enqueue(downloadExecutor);
            }
        }
    }

    /**
     * Returns at once; the cache check and task setup run later on the preload thread, in the
     * order preload was called.
     */
    public void preload(String url, int taskId) {
        preloadExecutor.execute(new Runnable() {
            public void run() {
                startPreload(url, taskId);
            }
        });
    }

    public synchronized void clearTasks(){
        final Iterator<Map.Entry<String, UrlDownloadTask>> entries = tasks.entrySet().iterator();
        while (entries.hasNext()) {
            final Map.Entry<String, UrlDownloadTask> next = entries.next();
            final UrlDownloadTask value = next.getValue();
            value.markCancelled();
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            entries.remove();
        }
    }

    public synchronized void pause() {
        CacheCleaner.clean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tasks are cancelled but kept in the map so resume can find them; new preloads are
        // recorded but not started.
        autoStart = false;
        final Iterator<String> keys = tasks.keySet().iterator();
        while (keys.hasNext()) {
            final String key = keys.next();
            final UrlDownloadTask task = tasks.get(key);
            task.markCancelled();
        }
    }

    public synchronized void remove(String url) {
        final UrlDownloadTask task = tasks.get(url);
        if (task != null) {
            task.markCancelled();
            tasks.remove(url);
        }
    }

    /**
     * Works like remove but also returns the cache path, whether or not a task existed.
     */
    public synchronized String removeAndGetPath(String url) {
        final UrlDownloadTask task = tasks.get(url);
        if (task != null) {
            task.markCancelled();
            tasks.remove(url);
        }
        return fileCache.getLocalPath(url);
    }
}
