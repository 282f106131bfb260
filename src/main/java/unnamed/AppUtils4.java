/*
 * Static helpers built around the Application returned by Utils.getApp(). They launch share,
 * settings and install intents, show permission and alert dialogs, check runtime permissions,
 * collect labels of installed non-system apps and device identifiers, and keep a persisted unique
 * id. Every permission helper goes through checkPermission. In debug mode checkPermission can take
 * its answer from stored config before asking the system. showSimpleDialog delegates to
 * showAlertDialog, whose positive button ends in openAppSettings. getOrCreateUniqueId generates an
 * id only once and stores it, so later calls return the same string.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils4 {
    /**
     * The private constructor keeps this a static-only holder.
     */
    private AppUtils4() {
    }

    public static void shareText(final String text,
                                 final String chooserTitle) {
        // Puts the decoded action, two extras and a MIME type on the intent, then wraps it in a
        // chooser and starts it from the Application rather than an Activity.
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), chooserTitle);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser itself gets no title; chooserTitle travels only as an extra on the inner
        // intent.
        Intent intent = Intent.createChooser(shareIntent, null);
        // NEW_TASK is needed because starting an activity from a non-Activity context without it
        // throws at runtime.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public static void openAppSettings() {
        Context context=getApplication();
        Intent sendIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The target URI is a decoded prefix followed by this app's package name, so the screen
        // opened is specific to this app.
        Uri data = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        sendIntent.setData(data);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
    }

    /**
     * Builds a map from package name to label for installed packages that lack FLAG_SYSTEM. A null
     * context gives an empty map rather than null.
     */
    public static Map<String,String> getUserAppLabels(Context context){
        Map<String,String> stringStringMap=new HashMap<>();
        if (context!=null){
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                //过滤掉系统app
                if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) > 0) {
                    continue;
                }
                String packageName = packageInfo.packageName;
                CharSequence appLabel = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                // Leaves out apps whose label is just their package name, which is what the
                // package manager returns when an app has no label.
                if (!appLabel.equals(packageName)){
                    stringStringMap.put(packageName,String.valueOf(appLabel));
                }
            }
        }
        return stringStringMap;
    }

    /**
     * The message is the permission argument exactly as passed. Positive calls request.again(true)
     * and negative calls request.again(false). Each click is then reported to the SensorsData
     * tracker after the callback runs.
     */
    public static void showRationaleDialog(Activity activity,String permission,PermissionUtils.OnRationaleListener.ShouldRequest request){
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(permission).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                request.again(true);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }


    /**
     * Depends on the blankj Utils having been initialised with the app; every helper here that
     * takes no context relies on this.
     */
    public static Application getApplication(){
        return Utils.getApp();
    }

    /**
     * 显示简单对话框
     *
     * @param context             上下文
     * @param message             信息
     */
    public static void showSimpleDialog(final Context context, final String message) {
        showAlertDialog(context, message, false);
    }

    /**
     * The permission name is decoded and checked against the Application context.
     */
    public static boolean isStoragePermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPhonePermissionGranted(Context context) {
        // The context argument is not used; the check always runs against the Application.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String generateUniqueId() {
        // Millisecond time followed by five random digits from 0 to 9. A 13-digit time plus, for
        // example, "40271" gives an 18-character id. This is only called when no id is stored yet.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        int num = 5;
        for (int i = 0; i < num; ++i) {
            stringBuilder.append(random.nextInt(10));
        }
        return stringBuilder.toString();
    }

    public static String[] getDeviceIds(Context context) {
        // Slot 0 holds the device id and slot 1 the MAC, both from Umeng DeviceConfig. A null
        // context leaves both slots null. If a call throws, the exception is swallowed, so a
        // failure on the MAC still keeps slot 0.
        String[] deviceIds = new String[2];
        if (context != null) {
            try {
                deviceIds[0] = DeviceConfig.getDeviceId(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                // 忽略
            }
        }
        return deviceIds;
    }

    public static void installApk(String filePath, Context context) {
        // The intent gets a decoded action, then IntentFileHelper attaches the file's URI with a
        // decoded MIME type. It is started through startActivitySafely instead of calling
        // startActivity directly.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        IntentFileHelper.attachFileUri(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    public static boolean isCameraPermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示警告对话框
     *
     * @param context             上下文
     * @param message             信息
     * @param finishActivity      完成活动
     */
    public static void showAlertDialog(final Context context, final String message, final boolean finishActivity) {
        // Both buttons dismiss the dialog. When finishActivity is true, both also finish the
        // Activity that context resolves to; nothing is finished if it resolves to none. Only the
        // positive button then opens the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // 打开应用设置界面
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // 打开应用设置界面
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so back or outside taps cannot close it without one of the button paths
        // running.
        builder.setCancelable(false);
        builder.show();
    }

    public static boolean checkPermission(Context context, String permission) {
        // Only in debug mode can a stored value override the system answer; otherwise the method
        // goes straight to the runtime check.
        if (DebugConfig.isEnabled()) {
            int index = -1;
            // Switches on the hash first and then confirms with equals, so a different string with
            // a colliding hash still leaves index at -1. Four permission names map to indices 0 to
            // 3.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // 已保存的配置决定结果，未知权限时为空
            String permissionConfig;
            switch (index) {
                case 0:
                    permissionConfig = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    permissionConfig = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    permissionConfig = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    permissionConfig = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    permissionConfig = "";
                    break;
            }
            // If the stored value equals the first decoded marker, the permission counts as
            // granted; the second marker counts as denied. Any other value, including the empty
            // string for unknown permissions, falls through to the real check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionConfig)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionConfig)) {
                return false;
            }
        }
        // The actual runtime permission state for this context.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationPermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取唯一id，如果没有生成过，为空，则生成
     */
    public static String getOrCreateUniqueId() {
        // The id lives in the secondary AppPrefs file under a decoded key.
        AppPrefs appPrefs = AppPrefs.openSecondary(getApplication());
        String uniqueId = appPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty or missing value triggers generation. apply() writes asynchronously, so the new
        // id is returned right away without waiting for the disk.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateUniqueId();
            appPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            appPrefs.apply();
        }
        return uniqueId;
    }

}
