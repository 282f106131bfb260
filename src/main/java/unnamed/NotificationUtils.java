/*
 * Checks whether the app may show notifications and opens the matching system settings screen.
 * areNotificationsEnabled3 picks a check by SDK level: below 19 it returns true, from 19 to 23 it
 * calls AppOpsManager through reflection, and from 24 on it asks NotificationManagerCompat.
 * isChannelEnabled builds on that result to judge a single channel. openAppSettings builds its
 * intent from a device-model test and the SDK level, and falls back to the app details page if
 * that intent fails. Method, field, action and extra names all come from decoded constants.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知工具类 - 提供通知相关的操作和检测功能
 * 包括通知权限检查、渠道管理、系统服务反射调用和特殊设备处理
 */
public class NotificationUtils {
    // 反射方法名常量 - 用于检查通知权限的方法
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 反射字段名常量 - 用于获取通知权限对应的操作码
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查通知渠道是否启用
     * Android 8.0+开始引入通知渠道机制，此方法针对不同版本进行检查
     *
     * @param context 上下文
     * @param channelId 通知渠道ID
     * @return 通知渠道是否可用
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // 检查应用整体通知权限
        if (!areNotificationsEnabled3(context)) {
            // If notifications are off for the whole app, every channel counts as disabled.
            return false;
        }
        // Below SDK 26 there are no channels, so the app-level result alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0及以上系统
            NotificationManager systemService = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 获取指定渠道ID的通知渠道对象
            NotificationChannel notificationChannel = systemService.getNotificationChannel(channelId);
            // An unknown channel id counts as enabled, so a channel that has not been created yet
            // reports true.
            if (notificationChannel == null) {
                // 渠道不存在，默认启用
                return true;
            }
            // Only IMPORTANCE_NONE blocks a channel; any other importance returns true.
            if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                // 渠道重要性为NONE，表示不允许发送通知
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否为特殊设备
     * 用于判断是否需要使用特殊设备的通知处理逻辑
     * @return 是否为特殊设备
     */
    public static boolean isSpecialDevice() {
        // An exact, case-sensitive match against Build.MODEL. Calling equals on the decoded string
        // keeps a null model from throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 通过反射调用系统服务的无参方法
     *
     * @param context 上下文
     */
    public static void invokeSystemServiceMethod(Context context) {
        // 获取系统服务
        Object systemService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the service is not available, the method returns quietly without trying the
        // reflective call.
        if (systemService == null) {
            return;
        }
        try {
            // 通过反射获取服务类
            Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 根据Android版本选择不同的方法名
            Method method;
            // SDK 16 and below use one method name and later versions another; both are looked up
            // with no parameters.
            if (Build.VERSION.SDK_INT <= 16) {
                method = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure along the way, such as a missing class, a missing method or an exception
            // from the call, is printed and swallowed.
            method.setAccessible(true); // 设置方法可访问
            method.invoke(systemService); // 调用方法
        } catch (Exception e) {
            e.printStackTrace(); // 捕获并打印异常
        }
    }

    /**
     * 打开应用设置页面
     * 根据设备类型和Android版本跳转到相应的设置页面
     * @param context 上下文
     */
    public static void openAppSettings(Context context) {
        // 创建意图
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 添加新任务标志

        // 根据设备类型选择不同的设置跳转方式
        if (isSpecialDevice()) {
            // 特殊设备处理
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The data URI carries the package name as its scheme-specific part.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+标准处理
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Package name and uid are passed as extras on SDK 26 and up. The device-model check
            // above takes priority over any SDK level.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.1-7.1处理
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Covers SDK 22 through 25, because the test is strictly greater than LOLLIPOP. For
            // example, SDK 22 lands here and SDK 21 falls to the last branch.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Android 5.0及以下处理
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        // Only the first start is guarded. If the app-details fallback also fails, its exception
        // reaches the caller.
        try {
            // 尝试启动设置页面
            context.startActivity(intent);
        } catch (Exception e) {
            // 捕获启动失败异常，使用应用详情页面作为备选
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(),true));
        }
    }

    /**
     * 检查应用通知权限是否开启
     * 针对不同Android版本使用不同的检查方法
     *
     * @param context 上下文
     * @return 通知权限是否开启
     */
    @SuppressLint({"NewApi"})
    public static boolean areNotificationsEnabled3(Context context) {
        // Below SDK 19 the method cannot check, so it assumes notifications are on.
        if (Build.VERSION.SDK_INT < 19) {
            // Android 4.4以下版本默认开启
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            // Android 4.4-6.0 使用AppOpsManager检查
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            // The uid and package name are the values the reflected check takes along with the op
            // code.
            int i = applicationInfo.uid; // 应用UID
            try {
                // 通过反射调用AppOpsManager的检查方法
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                // Looked up with the parameter types (int, int, String), matching the op code, uid
                // and package name passed below.
                Method checkOpMethod = cls.getMethod(checkOpMethodName,
                        Integer.TYPE, Integer.TYPE, String.class);
                // Read with get(Integer.class). For a static field, Field.get ignores its
                // argument, so this returns the field's int op code.
                Field opField = cls.getDeclaredField(opFieldName);

                // 调用检查方法获取权限状态
                int value = ((Integer) checkOpMethod
                        .invoke(appOpsManager,
                                ((Integer) opField.get(Integer.class))
                                        .intValue(), i, packageName))
                        .intValue();
                // Only MODE_ALLOWED counts; any other mode returns false.
                return value == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                // A reflection failure reports notifications as off, which also makes
                // isChannelEnabled return false.
                return false;
            }
        } else {
            // Android 7.0及以上版本使用NotificationManagerCompat
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
