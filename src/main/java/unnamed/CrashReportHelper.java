/*
 * Sets up crash reporting with the CrashReport library and wraps its test crash and
 * caught-exception calls. initCrashReport builds a UserStrategy from the caller's device and
 * version data, marks only the main process (or a process whose name cannot be read) as the
 * uploading one using readProcFile, routes crash hooks to the caller's CrashCallback, and reads
 * the app id from manifest meta-data. The other methods are thin one-call wrappers and can only do
 * useful work after initCrashReport has succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * @param context    上下文
     * @param channel    渠道
     * @param deviceId   设备唯一id
     * @param model      设备型号
     * @param versionCode 版本号
     * @param versionName 版本名
     * @param is_debug   bugly log
     */
    public static void initCrashReport(Context context, String channel, String deviceId, String model,
                                       String versionCode, String versionName, boolean is_debug, final CrashCallback callback) {
        // Any failure here, such as a missing meta-data bundle, is printed and swallowed, so crash
        // reporting simply stays uninitialized.
        try {
            String packageName = context.getPackageName();
            String processName = readProcFile(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Compares the process name with the package name so that only the main process
            // uploads; if the name cannot be read, this process is allowed to upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName)); // 设置是否为上报进程
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(model);
            strategy.setAppChannel(channel);
            // Builds one version string from versionCode and versionName through a format string
            // with two placeholders.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode, versionName));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    // The callback is first used here, when a crash is handled, so a null callback
                    // does not fail at init but only during a crash; its returned map goes back to
                    // the library.
                    return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            final ApplicationInfo application = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = application.metaData;
            // metaData is null when the manifest has no meta-data, which throws here and lands in
            // the catch above.
            CrashReport.initCrashReport(context, metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), is_debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first line of a per-process file whose path is the pid between two fixed pieces,
     * trimmed; gives null if the file is empty or cannot be read.
     */
    public static String readProcFile(int pId) {
        BufferedReader fileReader = null;
        try {
            fileReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pId + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String line = fileReader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closes the reader on every path, including after the return above.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static String getVersionName(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Can return null, or an empty string when the package is not found, so callers must
            // handle both.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public interface CrashCallback {
        Map<String, String> onCrashHandleStart2(int crashType, String errorType,
                                                 String errorMessage, String errorStack);
    }
}
