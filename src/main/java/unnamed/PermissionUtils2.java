/*
 * Opens the system notification settings for this app and checks whether its notifications are
 * enabled, choosing a method by platform level. openNotificationSettings builds one intent and
 * starts it as a new task. Its action, data or extras depend first on a device-model match from
 * isTargetModel and then on the SDK level. areNotificationsEnabled2 reports levels below KitKat as
 * enabled, uses reflection on AppOpsManager from KitKat until Nougat, and uses
 * NotificationManagerCompat from Nougat on. The two names used by reflection are resolved once,
 * when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 是否开启通知栏
 */
public class PermissionUtils2 {

    /**
     * Method name looked up on AppOpsManager; areNotificationsEnabled2 calls it with two ints and
     * a String.
     */
    private static final String checkOpName = AESU.decrypt_ecb(new byte[]{}, new byte[]{});
    /**
     * Field name read from AppOpsManager; its value is the operation code passed to that method.
     */
    private static final String opFieldName = AESU.decrypt_ecb(new byte[]{}, new byte[]{});

    /**
     * 打开通知栏
     */
    public static void openNotificationSettings(Context context) {
        long time = System.currentTimeMillis();
        Intent intent = new Intent();
        // Starting an activity from a context that is not an Activity requires a new task, and the
        // caller may pass any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A matching device model takes precedence over all the SDK-level branches below.
        if (isTargetModel()) {
            intent.setAction(AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(AESU.decrypt_ecb(new byte[]{}, new byte[]{}),
                    context.getPackageName(), null));
        } else {
            // From level O up, the intent carries the package name and the uid as extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
                intent.putExtra(AESU.decrypt_ecb(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(AESU.decrypt_ecb(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Above Lollipop but below O, the intent has the same shape: an action plus
                // package-name and uid extras.
                intent.setAction(AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
                intent.putExtra(AESU.decrypt_ecb(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(AESU.decrypt_ecb(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // Lollipop and below, like the model match, point the intent at a Uri built from
                // the package name.
                intent.setAction(AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(AESU.decrypt_ecb(new byte[]{}, new byte[]{}),
                        context.getPackageName(), null));
            }
        }
        // Throws ActivityNotFoundException if no activity handles the intent, and nothing here
        // catches it.
        context.startActivity(intent);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011809L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断通知是否开启
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long time = System.currentTimeMillis();
        // Below KitKat there is no per-app check, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703748011808L) {
                System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            // KitKat up to, but not including, Nougat: the app-op state is queried through
            // reflection using this app's uid and package.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();

            int uid = appInfo.uid;
            Class appOpsClass = null;

            // 通过反射查询通知权限的状态
            try {
                // Class.forName on AppOpsManager's own name yields the same class as
                // AppOpsManager.class.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpName,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);

                // If the field is static, the Integer.class argument is ignored and this simply
                // reads the field's int value.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                int status = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);

                // Only MODE_ALLOWED counts as enabled; any other mode yields false.
                boolean ret = status == AppOpsManager.MODE_ALLOWED;
                long cost = System.currentTimeMillis() - time;
                if (cost > 1703748011808L) {
                    System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
                }
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703748011808L) {
                System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From Nougat on, the support-library check is used directly.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        boolean ret = manager.areNotificationsEnabled();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011808L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static boolean isTargetModel() {
        long time = System.currentTimeMillis();
        // Exact, case-sensitive comparison against Build.MODEL.
        boolean ret = AESU.decrypt_ecb(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011809L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
