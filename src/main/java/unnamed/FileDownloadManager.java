/*
 * Exposes one process-wide download facade that forwards every DownloadService call unchanged to
 * an engine picked once, at construction. The holder class creates the single instance on the
 * first getInstance call. The constructor reads FileDownloadConfig's directDownload flag at that
 * moment: true selects an in-process DirectDownloadEngine, and false selects a
 * ProcessDownloadProxy. The choice is fixed for the instance's life, so the config must be set
 * before first access.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloadManager implements DownloadService {

    /**
     * Set once in the constructor and never replaced, so every forwarded call reaches the same
     * engine.
     */
    private final DownloadService engine;

    public static FileDownloadManager getInstance() {
        return FileDownloadManager.InstanceHolder.getInstance();
    }

    /**
     * Returns the engine cast to a service listener only in direct mode. With the process proxy it
     * returns null, so callers must check for null.
     */
    public static FileDownloadBinder.ServiceListener getMonitorListener() {
        if (getInstance().engine instanceof DirectDownloadEngine) {
            return (FileDownloadBinder.ServiceListener) getInstance().engine;
        } else {
            return null;
        }
    }

    @Override
    public void bindService(Context ctx, final Runnable bindRunnable) {
        engine.bindService(ctx, bindRunnable);
    }

    @Override
    public void startService(Context ctx) {
        engine.startService(ctx);
    }

    @Override
    public void stopService(Context ctx) {
        engine.stopService(ctx);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return engine.isDownloading(downloadId);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public byte getStatus(int downloadId) {
        return engine.getStatus(downloadId);
    }

    @Override
    public boolean isServiceRunning() {
        return engine.isServiceRunning();
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return engine.getSoFarBytes(downloadId);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory,
                             int callbackProgressTimes, int callbackProgressMinInterval,
                             int maxRetryTimes, boolean forceReDownload, FileDownloadHeader headerMap,
                             boolean isSyncCallback) {
        // Arguments pass through unchanged and in the same order, so the result is whatever the
        // selected engine reports.
        return engine.startTask(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinInterval, maxRetryTimes, forceReDownload, headerMap, isSyncCallback);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return engine.getTotalBytes(downloadId);
    }

    @Override
    public boolean isConnected() {
        return engine.isConnected();
    }

    @Override
    public boolean isIdle() {
        return engine.isIdle();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public boolean isTaskFinished(int downloadId) {
        return engine.isTaskFinished(downloadId);
    }

    @Override
    public boolean hasDownloadedFile(String url, String path) {
        return engine.hasDownloadedFile(url, path);
    }

    @Override
    public void clearAllTasks() {
        engine.clearAllTasks();
    }

    @Override
    public boolean pause(int downloadId) {
        return engine.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        engine.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        engine.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean isRemoveNotification) {
        engine.stopForeground(isRemoveNotification);
    }

    // prevent out of the singleton.
    private FileDownloadManager() {
        // The config singleton is read only here, on first access, so changing directDownload
        // afterwards has no effect on this instance.
        this.engine = FileDownloadConfig.getInstance().directDownload
                ? new DirectDownloadEngine() : new ProcessDownloadProxy();
    }

    public static final class InstanceHolder {

        /**
         * Initialized when InstanceHolder is first loaded, which the JVM does lazily and
         * thread-safely, so getInstance needs no locking.
         */
        private static final FileDownloadManager instance = new FileDownloadManager();

        private InstanceHolder() {
        }

        public static FileDownloadManager getInstance() {
            return InstanceHolder.instance;
        }
    }
}
