/*
 * Client side of a download service that runs in its own process. Each operation goes over the
 * binder IPC interface when isConnected reports a bound service, and is otherwise handed to
 * DownloadServiceNotConnectedHelper. The overrides give the base guard the service class, a
 * CallbackStub, the binder conversion and callback registration, so message snapshots from the
 * service reach MessageDispatcher. A RemoteException is printed and turned into a fixed fallback
 * value instead of being thrown to the caller.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.BaseFileServiceUIGuard;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

/**
 * 独立进程下载服务的代理，未连接服务时交由 DownloadServiceNotConnectedHelper 处理。
 */
public class ProcessDownloadProxy extends BaseFileServiceUIGuard<ProcessDownloadProxy.CallbackStub, IFileDownloadIPCService> {

    public ProcessDownloadProxy() {
        // Names the service class the base guard works with.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public CallbackStub createCallback() {
        return new CallbackStub();
    }

    @Override
    public void registerCallback(IFileDownloadIPCService service, CallbackStub callback) throws RemoteException {
        // Registers the stub with the remote service so its snapshots come back through callback.
        service.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCService service, CallbackStub callback) throws RemoteException {
        service.unregisterCallback(callback);
    }

    @Override
    public IFileDownloadIPCService asInterface(IBinder service) {
        // Wraps the raw binder in the generated IPC interface, which proxies calls across
        // processes.
        return IFileDownloadIPCService.Stub.asInterface(service);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int id) {
        // Every operation below checks isConnected first; with no service bound, the helper
        // answers instead and the remote service is not touched.
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.setMaxNetworkThreadCount(id);
        }

        try {
            return getService().setMaxNetworkThreadCount(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(id);
        }

        // Stays 0 if the remote call fails, so a failed query cannot be told apart from status 0.
        byte status = 0;
        try {
            status = getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getSofar(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getSofar(id);
        }

        // Falls back to 0 bytes when the remote call fails; getTotal below does the same.
        long soFar = 0;
        try {
            soFar = getService().getSofar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soFar;
    }

    @Override
    public long getTotal(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getTotal(id);
        }

        long total = 0;
        try {
            total = getService().getTotal(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isIdle();
        }

        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call reports idle (true), unlike the boolean operations here that report
        // false.
        return true;
    }

    @Override
    public boolean clearTaskData(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.clearTaskData(id);
        }

        try {
            return getService().clearTaskData(id);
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
            // When not connected, only url, path and pathAsDirectory reach the helper; callback
            // times, interval, retry count, forced redownload, header and the wifi flag are
            // dropped.
            return DownloadServiceNotConnectedHelper.start(url, path, pathAsDirectory);
        }
        try {
            getService().start(url, path, pathAsDirectory, progressCallbackTimes, progressCallbackInterval,
                    retryTimes, forceRedownload, header, wifiRequired);
            // True only means the request was sent; the remote start call returns nothing to
            // check.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.pause(id);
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
            DownloadServiceNotConnectedHelper.pauseAllTasks();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDownloading(String url, String path) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isDownloading(url, path);
        }

        try {
            // The remote method is named checkDownloading; the result is false if the call fails.
            return getService().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void clearAllTaskData() {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.clearAllTaskData();
            return;
        }

        try {
            getService().clearAllTaskData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.startForeground(notificationId, notification);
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
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
            return;
        }

        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the flag resets even when the remote call throws; the
            // not-connected path returns before this and leaves it unchanged.
            runServiceForeground = false;
        }
    }

    /**
     * 服务端回调转发实现。
     */
    public static class CallbackStub extends IFileDownloadIPCCallback.Stub {

        @Override
        public void callback(MessageSnapshot snapshot) throws RemoteException {
            // Hands each snapshot from the service to the shared MessageDispatcher instance.
            MessageDispatcher.getInstance().dispatch(snapshot);
        }
    }
}
