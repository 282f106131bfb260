/*
 * Receives download and install callbacks from the ad SDK through TTAppDownloadListener. Only
 * onInstalled does any work: it joins fileName and appName with a decoded separator and sends the
 * result to AppLogger.error under a decoded tag. The five other callbacks only time an empty body
 * and may print the elapsed milliseconds. No fields are kept, so callbacks do not depend on one
 * another or on their order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 应用下载监听器
 */
public class AppDownloadListener implements TTAppDownloadListener {

    @Override
    public void onInstalled(String fileName, String appName) {

        long startTime = System.currentTimeMillis();
        // String concatenation turns a null fileName or appName into the text "null" rather than
        // throwing.
        String completeMsg = fileName + StringDecoder.decode(new byte[] { }, new byte[] { }) + appName;
        AppLogger.error(StringDecoder.decode(new byte[] { }, new byte[] { }), completeMsg);
        long costTime = System.currentTimeMillis() - startTime;
        // The print fires only past the fixed threshold, so normally the log call is this
        // callback's only output.
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        // The progress values totalBytes and currBytes reach this callback, but nothing here
        // records or forwards them.
        long startTime = System.currentTimeMillis();
        // 下载中

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        long startTime = System.currentTimeMillis();
        // 下载失败
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

        long startTime = System.currentTimeMillis();
        // 下载完成
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        long startTime = System.currentTimeMillis();
        // 暂停下载
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onIdle() {

        long startTime = System.currentTimeMillis();
        // 下载闲置

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703748012287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
