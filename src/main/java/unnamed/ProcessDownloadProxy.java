package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * 独立进程下载服务的代理，未连接服务时交由 LocalDownloadFallback 处理。
 */
public class ProcessDownloadProxy extends ServiceBridge<ProcessDownloadProxy.CallbackStub, RemoteDownloadService> {

    public ProcessDownloadProxy() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public CallbackStub createCallback() {
        return new CallbackStub();
    }

    @Override
    public void registerCallback(RemoteDownloadService service, CallbackStub callback) throws RemoteException {
        service.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(RemoteDownloadService service, CallbackStub callback) throws RemoteException {
        service.unregisterCallback(callback);
    }

    @Override
    public RemoteDownloadService asInterface(IBinder service) {
        return RemoteDownloadService.Stub.asInterface(service);
    }

    @Override
    public boolean isDownloading(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.isDownloading(id);
        }

        try {
            return getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getStatus(id);
        }

        byte status = 0;
        try {
            status = getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getSoFarBytes(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getSoFarBytes(id);
        }

        long soFar = 0;
        try {
            soFar = getService().getSoFarBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soFar;
    }

    @Override
    public long getTotalBytes(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getTotalBytes(id);
        }

        long total = 0;
        try {
            total = getService().getTotalBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return LocalDownloadFallback.isIdle();
        }

        try {
            getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean isTaskRunning(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.isTaskRunning(id);
        }

        try {
            return getService().isTaskRunning(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int progressCallbackTimes,
                         int progressCallbackInterval, int retryTimes, boolean forceRedownload,
                         FileDownloadHeader header, boolean wifiRequired) {
        if (!isConnected()) {
            return LocalDownloadFallback.start(url, path, pathAsDirectory);
        }
        try {
            getService().start(url, path, pathAsDirectory, progressCallbackTimes, progressCallbackInterval,
                    retryTimes, forceRedownload, header, wifiRequired);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.pause(id);
        }

        try {
            return getService().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            LocalDownloadFallback.pauseAllTasks();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPathOccupied(String url, String path) {
        if (!isConnected()) {
            return LocalDownloadFallback.isPathOccupied(url, path);
        }

        try {
            return getService().isPathOccupied(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void clearAllTasks() {
        if (!isConnected()) {
            LocalDownloadFallback.clearAllTasks();
            return;
        }

        try {
            getService().clearAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        if (!isConnected()) {
            LocalDownloadFallback.startForeground(notificationId, notification);
            return;
        }

        try {
            getService().startForeground(notificationId, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            LocalDownloadFallback.stopForeground(removeNotification);
            return;
        }

        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            foregroundStarted = false;
        }
    }

    /**
     * 服务端回调转发实现。
     */
    public static class CallbackStub extends DownloadCallback.Stub {

        @Override
        public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
            MessageDispatcher.getInstance().dispatch(snapshot);
        }
    }
}
