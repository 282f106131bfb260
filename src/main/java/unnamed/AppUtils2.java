/*
 * Static helpers that query and act on installed packages, running tasks and processes through the
 * PackageManager and ActivityManager taken from the caller's Context. Most methods catch
 * exceptions and return a fallback value (false, 0, an empty string or null) instead of throwing,
 * so callers must check results. System service names and some paths are produced by
 * StringDecoder.decode at each call. getProcessName chains several lookups and ends in
 * getProcessNameByReflection only when the process list is unavailable.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    /**
     * Fixed id used with the app-name tag both to post and to cancel the notification, so both
     * calls must keep the same pair.
     */
    private static final int NOTIFY_ID = 65670;

    /**
     * Returns true only if starting the launch intent did not throw; a package with no launcher
     * entry gives a null intent, and the resulting failure is caught and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean flag = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Posts a high-priority, auto-cancelling notification under the app-name tag and NOTIFY_ID,
     * reports it to PushAutoTrackHelper, then a background thread cancels it after 2000 ms. A
     * second call within that window replaces the same notification, and the first thread's cancel
     * removes it early. Any exception is ignored.
     */
    public static void showNotification(@DrawableRes int smallIcon, Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            final Notification notification =
                    new NotificationCompat.Builder(context).setSmallIcon(smallIcon).setContentTitle(title).setContentText(content).setPriority(
                            Notification.PRIORITY_HIGH).setAutoCancel(true).build();
            // This tag must equal the one read again inside the cancelling thread, or the cancel
            // would miss the notification.
            String notifyName = context.getString(R.string.app_name);
            notificationManager.notify(notifyName, NOTIFY_ID, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyName, NOTIFY_ID, notification);

            // Remove the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 2 * 1000 = 2000 ms; if the sleep is interrupted, the cancel still runs
                        // at once.
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), NOTIFY_ID);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 when the package is not installed or the lookup throws.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageInfo foreApp = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = foreApp.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns an empty string when the lookup throws.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageInfo foreApp = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = foreApp.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Scans up to 50 running tasks and moves the first one whose top activity belongs to this app
     * to the front; does nothing if none matches.
     */
    public static void bringToFront(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningTaskInfo> appList = mActivityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : appList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                mActivityManager.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * Null when the package is not found or any lookup step throws.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added,
     * changing the caller's intent. Returns false if startActivity throws.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks up to 10 tasks for the first whose top or base activity is in this app and returns
     * that task's top activity class. If none matches, index stays 0 and the first task's top
     * class is returned, which may belong to another app; null only for a null or empty list.
     */
    @Nullable
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        ActivityManager.RunningTaskInfo task;
        if (taskInfoList == null || taskInfoList.isEmpty()) {
            return null;
        }
        int size = taskInfoList.size();
        int index = 0;
        for (int i = 0; i < size; ++i) {
            task = taskInfoList.get(i);
            if (task.topActivity.getPackageName().equals(packageName) || task.baseActivity.getPackageName().equals(packageName)) {
                index = i;
                break;
            }

        }
        task = taskInfoList.get(index);
        return task.topActivity.getClassName();
    }

    /**
     * True when a process named exactly like this app's main process has foreground importance;
     * other processes of the app do not count.
     */
    public static boolean isAppInForeground(Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && runningAppProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null for a null context, an empty package name or a failed lookup.
     */
    @Nullable
    public static Drawable getAppIcon(@Nullable Context context, @Nullable String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Drawable icon;
        PackageManager packageManager = context.getPackageManager();
        try {
            icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
            icon = null;
        }
        return icon;
    }

    /**
     * Returns the first non-empty name from, in order: Application.getProcessName on API 28 and
     * later, the first trimmed line of a per-pid file whose path is decoded, then the
     * running-process list matched by pid.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            String pathPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
            int pid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + pathSuffix)));
            processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-null process list without a matching pid gives null; reflection is tried only when
        // the list itself is null.
        int currentPid = android.os.Process.myPid();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == currentPid) {
                    return appProcess.processName;
                }
            }
            return null;
        }
        return getProcessNameByReflection();
    }

    /**
     * Loads a class by decoded name without initializing it and invokes a decoded no-argument
     * static method; a non-String result or any Throwable gives null.
     */
    public static String getProcessNameByReflection() {
        try {
            Class<?> activityThreadClass =
                    Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}), false, Application.class.getClassLoader());
            Method method = activityThreadClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            method.setAccessible(true);
            Object processName = method.invoke(null);
            if (processName instanceof String) {
                return (String) processName;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * False for a null context or empty name; otherwise true only when getPackageInfo returns
     * without throwing.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    /**
     * Parses the archive at the given path with activity info; true only when it yields a
     * non-empty package name. Returns a boxed Boolean that is never null.
     */
    public static Boolean isApkFileValid(Context context, String apkFileDir) {
        PackageInfo packageInfo;
        String packageName = "";
        try {
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFileDir, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * True when any of up to 50 running tasks has an activity of this app on top, wherever that
     * task sits in the list.
     */
    public static boolean isTopTaskOwnedByApp(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        List<ActivityManager.RunningTaskInfo> tasksInfoList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : tasksInfoList) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
