/*
 * Sets up the GDT ad SDK for one app id and signals readiness to the AdSwitchController base
 * through setReady. doLoad takes the id from the config, falls back to the first entry of
 * config.getAppIds(key), and returns early when neither yields one, so GDTAdSdk.init, the
 * multi-process flag and setReady are reached only with a non-empty id. The fetch-state checks
 * accept state 6 for loading and 6 or 12 for the ad state. Each method records its start time,
 * measures the difference at the end and prints a message only when it exceeds a fixed constant;
 * the returned values do not depend on that check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkManager extends AdSwitchController {
    /**
     * Set only by doLoad; it stays null until then, and getAppId logs and returns it as it is.
     */
    private String appId;

    @Override
    public int getPriority() {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Fixed priority handed to the base class.
        return 30002;
    }

    @Override
    public String getExtraInfo() {
        long st = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    @Override
    public void doLoad(Context context, SdkConfig2 config) {
        long st = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The direct app id wins; the list lookup runs only when it is null or empty.
        appId = config.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> list = config.getAppIds(key);
            // A null or empty list leaves appId empty, so the check below returns early; for a
            // config with no direct id and the list [a, b], appId becomes a.
            if ((list != null) && (list.size() > 0)) {
                appId = list.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            // Logged with no tag, and setReady is never called on this path, so this load does not
            // mark the controller ready.
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1703748011999L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // Install-status collection is switched off before init and the multi-process flag is set
        // after it; setReady runs last, so readiness is signalled only once init has returned.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        setReady();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public String getAppId() {
        long st = System.currentTimeMillis();

        // Logs getCacheKey(), a decoded string and the current appId on every call, including when
        // appId is still null.
        AppLogger.info(null, getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    @Override
    public boolean canLoad(int fetchState) {
        long st = System.currentTimeMillis();
        // Loading is allowed only for fetch state 6; for example, state 12 passes checkAdState but
        // not canLoad.
        boolean result = fetchState == 6;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    @Override
    public boolean checkAdState(int fetchState) {
        long st = System.currentTimeMillis();
        boolean result = fetchState == 6 || fetchState == 12;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }


    @Override
    public String getCacheKey() {
        long st = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    @Override
    public void onActivityChanged(Activity activity) {
        long st = System.currentTimeMillis();
        // The base class handles the activity first; permissions are requested only on API 23 and
        // later, where runtime permission checks exist.
        super.onActivityChanged(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long st = System.currentTimeMillis();
        // Collects only the permissions not yet granted, out of three checked, each named by the
        // string from StringDecoder.decode.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Nothing is requested when all three are granted; otherwise the missing ones go out in
        // one request under code 1024, whose result arrives in the activity's
        // onRequestPermissionsResult.
        if (permissions.size() > 0) {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            activity.requestPermissions(array, 1024);
        }



        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void logStatus(boolean agree) {
        long st = System.currentTimeMillis();

        // The privacy-agreement flag goes to the SDK first, then the value is logged at warn level
        // after the cache key.
        GlobalSetting.setAgreePrivacyStrategy(agree);
        AppLogger.warn(null, getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agree);


        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1703748011999L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
