/*
 * Starts the Baidu ad SDK and the MIIT device-ID SDK for the current process, and tells Baidu
 * which permissions it may use. doLoad checks the app id, sets up WebView for secondary processes,
 * runs the Baidu init and marks the controller ready, then starts the device-ID lookup, whose
 * callback only logs the OAID. onActivityChanged uses the inherited enabled flag so that the
 * permission pass runs only once. getCacheKey, checkAdState and canLoad answer the base
 * controller's queries with fixed rules.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdSwitchController {
    /**
     * Preferences key recording that the app list permission has already been passed to Baidu
     * once.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the constant sdkTag, so every instance reports the same cache key.
     */
    @Override
    public String getCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sdkTag;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Tells the Baidu SDK which permissions it may still ask for; the app list flag is only set once.
    @TargetApi(23)
    private void requestAppPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each check enables the matching Baidu setting only when the permission is not yet
        // granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Location is enabled when either of the two checked permissions is missing, not only when
        // both are.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore prefsStore = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = appListFlagKey;
        // On the first run the flag is false, so it is stored as true and the app list is enabled;
        // on later runs the stored true skips this block.
        if (!prefsStore.getBooleanOr(str, false)) {
            prefsStore.putBoolean(str, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for states 5 and 6; every other value, including 0 and negatives, gives false.
     */
    @Override
    public boolean checkAdState(int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = i2 == 6 || i2 == 5;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Always allows loading, whatever value is passed.
     */
    @Override
    public boolean canLoad(int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Finds the process name by matching this process's pid in the running-process list; returns
     * null when context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1703748012100L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == android.os.Process.myPid()) {
                str = runningAppProcessInfo.processName;
                long j3 = System.currentTimeMillis() - currentTimeMillis;
                if (j3 > 1703748012100L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
        }
        long j4 = System.currentTimeMillis() - currentTimeMillis;
        if (j4 > 1703748012100L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The boolean from the callback is ignored; when a supplier is given, its OAID is written to
     * the warning log, and when it is null nothing is logged.
     */
    private static void onOaidObtained(boolean z, IdSupplier idSupplier) {
        long currentTimeMillis = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initBaiduAds(Context context, SdkConfig2 sdkConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the config with the application context, so the SDK does not keep a reference to
        // a passed-in Activity.
        new BDAdConfig.Builder().setAppName(sdkConfig2.getAppName()).setAppsid(sdkConfig2.getAppId()).build(context.getApplicationContext()).init();
        // Set after init, so device ID reading is enabled whatever requestAppPermissions decided
        // earlier.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, SdkConfig2 sdkConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null app id stops loading before any SDK is touched, so setReady is never
        // called.
        if (TextUtils.isEmpty(sdkConfig2.getAppId())) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1703748012100L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils3.getProcessName(context);
        // On API 28+, Android requires each process that uses WebView to have its own data
        // directory, so secondary processes add their name as a suffix.
        if (Build.VERSION.SDK_INT >= 28 && processName != null && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // The main process ("pkg") and its sub-processes ("pkg:remote") both pass this prefix
        // test; when the name is null, Baidu is skipped and the controller never becomes ready.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, sdkConfig2);
            setReady();
        }
        try {
            // Runs in every process, including those that skipped Baidu; the returned code is only
            // logged.
            int iInitSdk = MdidSdkHelper.InitSdk(SdkFacade.getContext(), true, (z, idSupplier) -> onOaidObtained(z, idSupplier));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + iInitSdk);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        long j3 = System.currentTimeMillis() - currentTimeMillis;
        if (j3 > 1703748012100L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityChanged(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityChanged(activity);
        // checkSelfPermission on Activity needs API 23, so older devices skip the permission pass.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            requestAppPermissions(activity);
        }
        // Cleared even when the pass was skipped, so later activity changes never repeat it.
        this.enabled = false;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1703748012100L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
