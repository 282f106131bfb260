/*
 * Holds a single process-wide instance that gates one runtime permission request behind stored
 * timestamps. The constructor reads a last-ask time and a last-denial time from a PrefsStore, and
 * saveTime writes a timestamp back and mirrors it into the matching field. requestPermission runs
 * the granted callback at once if the permission is already held. If a denial was recorded less
 * than a day ago, it skips the system dialog and starts an intent for the app's own package
 * instead. Otherwise it records the ask, shows a tip through PermissionTipScheduler and asks
 * through PermissionUtils, and both result callbacks cancel the tip before running the caller's
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限管理类
 */
public class PermissionManager {

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One day in milliseconds, 86,400,000, which still fits in an int; requestPermission compares
     * the age of lastDeniedTime against it.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Shows the tip while a request is pending: logRequest shows it and reset cancels it, and both
     * result callbacks call reset.
     */
    private PermissionTipScheduler requestLog;
    private long lastAskTime;
    /**
     * Loaded once in the constructor and afterwards changed only by saveTime with its matching
     * key; requestPermission treats zero as no recorded denial.
     */
    private long lastDeniedTime;

    private static PermissionManager instance;

    /**
     * Lazily creates the instance with a check, a lock on the class and a second check, so
     * concurrent first callers build it once; the first call also pays for the constructor's
     * preference reads.
     */
    public static PermissionManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        PermissionManager withShield = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return withShield;
    }

    /**
     * Reads the stored timestamps once; later saveTime calls update the fields directly, while
     * getSavedTime rereads storage on every call.
     */
    private PermissionManager() {
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskTime = prefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = prefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestLog = new PermissionTipScheduler();
    }

    /**
     * Cancels the pending tip; both result callbacks call this before running the caller's
     * callback.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        requestLog.cancelTip();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens a new PrefsStore on every call and returns the long stored under key, independent of
     * the cached fields.
     */
    public long getSavedTime(String key) {
        long startTime = System.currentTimeMillis();
        long result = new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void logRequest(String msg) {
        long startTime = System.currentTimeMillis();
        requestLog.showTip(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 权限请求
     *
     * @param activity     activity对象
     * @param access_point 调用场景
     * @param granted      通过
     * @param denied       拒绝
     */
    public void requestPermission(Activity activity, String access_point, Runnable granted, Runnable denied) {
        long startTime = System.currentTimeMillis();
        // Already granted: the success callback runs synchronously, and no time is saved and no
        // tip is shown.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: a denial saved at 10:00 and a new request at 09:00 the next day is 23 hours
        // old, under ONE_DAY_MILLIS, so this branch runs; at 10:01 it is over a day and the normal
        // request goes ahead. denied runs before the intent starts.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) { // 一天内被拒绝过，直接跳转设置页
            AppLogger.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            denied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The intent's data is a URI built from the app's own package name;
            // FLAG_ACTIVITY_NEW_TASK lets it start as its own task.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The ask time is stored before the request starts, so it is recorded even if no result
        // callback ever arrives.
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{})); // 保存本次权限申请时间
        // An empty or null access_point falls back to a fixed message, so the tip always gets
        // text.
        logRequest(TextUtils.isEmpty(access_point) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : access_point); // 记录日志
        // Start time for the fast-denial check in onDenied; it is taken after the tip is shown, so
        // only the request itself is timed.
        long requestStartTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        long callbackStartTime = System.currentTimeMillis();
                        // Whenever the library offers a rationale, this asks it to request again
                        // without showing any explanation.
                        shouldRequest.again(true);
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1703748011909L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) { // 允许
                        long callbackStartTime = System.currentTimeMillis();
                        // Cancels the tip first, so it is gone before the caller's success code
                        // runs.
                        reset();
                        granted.run();
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1703748011908L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) { // 拒绝
                        long callbackStartTime = System.currentTimeMillis();
                        reset();
                        // Despite the names, the first flag is true when some permission is denied
                        // forever and the second when some permission is denied this time; both
                        // must hold below.
                        boolean anyDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean deniedForever = permissionsDenied != null && permissionsDenied.size() > 0;
                        // 请求后立即被拒绝，说明系统未弹窗，引导用户去设置页
                        boolean fast = (System.currentTimeMillis() - requestStartTime) < 500;
                        // Example: a denial arriving 120 ms after requestStartTime with both lists
                        // non-empty sends the user to the intent; at 800 ms, or with either list
                        // empty, only denied runs.
                        if (anyDeniedForever && deniedForever && fast) {
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        // Runs on every denial, after the intent is started when one is.
                        denied.run();
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1703748011909L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户行为时间
     */
    public void saveTime(String key) {
        long startTime = System.currentTimeMillis();
        // One timestamp feeds both storage and the field, so the two agree.
        long time = System.currentTimeMillis();
        new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, time);
        // Only two keys update a cached field, and the first match wins; any other key is only
        // persisted.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastAskTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = time;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据系统版本上报权限状态：低于 API 23 为 1，否则为 2
     */
    public void applyOrientation(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the old-SDK branch logs an error before reporting its status.
        if (Build.VERSION.SDK_INT < 23) {
            AppLogger.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().handleStatusAsync(1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigManager.getInstance().handleStatusAsync(2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
