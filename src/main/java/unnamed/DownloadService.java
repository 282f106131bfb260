/*
 * Declares the operations of a download service: starting, binding and stopping the service,
 * queueing a download of a URL to a path with a FileDownloadHeader from the FileDownloader
 * library, and pausing or querying tasks by int id. It also reports connection and idle state and
 * controls foreground mode with an Android Notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService{

    void bindService(Context ctx, Runnable runnable);

    void startService(Context ctx);

    void stopService(Context ctx);

    boolean startTask(String url,
                      String path,
                      boolean force,
                      int callbackProgressTimes,
                      int callbackProgressMinInterval,
                      int autoRetryTimes,
                      boolean isWifiRequired,
                      FileDownloadHeader headerMap,
                      boolean isSerial);

    boolean pause(int id);


    byte getStatus(int id);

    boolean isDownloading(int id);

    boolean hasDownloadedFile(String url, String path);

    long getTotalBytes(int id);

    long getSoFarBytes(int id);

    boolean isTaskFinished(int id);

    void pauseAllTasks();

    void clearAllTasks();

    boolean isServiceRunning();

    boolean isConnected();

    boolean isIdle();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean b);

}
