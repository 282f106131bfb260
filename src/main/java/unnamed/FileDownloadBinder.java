/*
 * Exposes download operations through a binder by forwarding task queries and commands to one
 * TaskManager and returning its results unchanged. Foreground requests go to the hosting
 * FileDownloadService, which is held weakly, so they do nothing when no reference was given or the
 * service has been collected. Lifecycle events are reported to the listener from
 * FileDownloadManager.getMonitorListener(): onStartCommand hands this binder to onConnected, and
 * onDestroy calls onDisconnected.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends RemoteDownloadService.Stub implements IDownloadService {

    /**
     * Held weakly so the binder does not keep the service alive; it may be null or cleared, which
     * both foreground methods check before each use.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    /**
     * Receives every task call made through this binder; nothing is cached or changed on the way
     * back.
     */
    private final TaskManager taskManager;

    public FileDownloadBinder(WeakReference<FileDownloadService> serviceRef,
                              TaskManager taskManager) {
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
    }

    @Override
    public boolean hasTask(int id) {
        return this.taskManager.hasTask(id);
    }

    @Override
    public byte getStatus(int id) {
        return this.taskManager.getStatus(id);
    }

    @Override
    public boolean checkFile(String url, String path) {
        return this.taskManager.checkFile(url, path);
    }

    @Override
    public long getSoFar(int id) {
        return this.taskManager.getSoFar(id);
    }

    @Override
    public void startDownload(String url, String path, boolean pathAsDirectory, int callbackId, int minIntervalMillis, int maxIntervalMillis, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        // All nine arguments pass through in the same order, and no checks happen here.
        this.taskManager.startDownload(url, path, pathAsDirectory, callbackId, minIntervalMillis, maxIntervalMillis, forceReDownload, header, isWifiRequired);
    }

    @Override
    public long getTotal(int id) {
        return this.taskManager.getTotal(id);
    }

    @Override
    public boolean isIdle() {
        return this.taskManager.isIdle();
    }

    @Override
    public boolean isRunning(int id) {
        return this.taskManager.isRunning(id);
    }

    @Override
    public void clearTasks() {
        this.taskManager.clearTasks();
    }

    @Override
    public void registerCallback(DownloadCallback callback) {

    }

    @Override
    public void unregisterCallback(DownloadCallback callback) {

    }

    @Override
    public void onDestroy() {
        // Only the monitor listener is told; tasks held by taskManager are not paused or cleared
        // by this call.
        FileDownloadManager.getMonitorListener().onDisconnected();
    }

    @Override
    public boolean pause(int id) {
        return this.taskManager.pause(id);
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on each start command, so repeated starts call onConnected repeatedly with the same
        // binder.
        FileDownloadManager.getMonitorListener().onConnected(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding through this method yields no binder.
        return null;
    }

    @Override
    public void pauseAllTasks() {
        this.taskManager.pauseAllTasks();
    }

    /**
     * Receives the connect and disconnect events raised from onStartCommand and onDestroy.
     */
    public interface ServiceListener {

        void onConnected(FileDownloadBinder service);

        void onDisconnected();
    }


}
