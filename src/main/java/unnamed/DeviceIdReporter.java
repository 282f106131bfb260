/*
 * Gets the device's OAID, caches it in preferences, hands it to SdkFacade and reports the first
 * outcome as a tracked event. requestDeviceId is the entry point: a cached id is applied at once,
 * a persisted network failure ends the call with status 4, and otherwise fetchIdentifier asks
 * MiitHelper or OpenIdFetcher, picked by whether SdkConfig2 gives an open id key. A non-silent
 * result goes through sendReport, which times the request from the static startElapsedTime and
 * clears it, and then through applyDeviceId or ConfigManager status 4. A silent fetch, started at
 * most once per instance by initOnce, only refreshes the cached id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared through getInstance. The constructor reads the id and both persisted flags once, so each
 * later change writes both the field and the store to keep them in step.
 */
public class DeviceIdReporter {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceIdReporter instance;
    private PrefsStore prefStore;
    /**
     * Cached OAID. Null or empty means none is known yet, and requestDeviceId then falls through
     * to a fetch.
     */
    private String deviceId;
    /**
     * Per instance and never persisted, so each new instance may run one silent refresh.
     */
    private boolean initialized = false;
    /**
     * Set only when a 500 is reported while the network is connected. Because it is persisted,
     * later runs skip fetching whenever no id is cached.
     */
    private boolean networkFailed;
    /**
     * Persisted. Once true, sendReport tracks no further outcomes, even after a restart, since the
     * constructor reloads it.
     */
    private boolean reported;
    /**
     * -1 means no non-silent fetch is in flight. Any other value is the elapsedRealtime at which
     * that fetch began. It is static, so it is shared by all instances.
     */
    public static long startElapsedTime = -1;

    public DeviceIdReporter(Context context) {
        // Restores the cached id and both flags. A missing boolean defaults to false, so a fresh
        // install starts unreported and without a network failure.
        prefStore = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        networkFailed = prefStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }


    /**
     * 上报结果
     *
     * @param context 上下文
     * @param code    错误码
     * @param oaid    设备号
     */
    public static void reportResult(DeviceIdReporter deviceIdReporter, Context context, int code, String oaid) {
        // Each method times itself with wall-clock time and prints the elapsed value only when it
        // exceeds the fixed threshold. These checks never change the result.
        long start = System.currentTimeMillis();
        deviceIdReporter.sendReport(context, code, oaid);
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报结果
     *
     * @param context 上下文
     * @param code    错误码
     * @param oaid    设备号
     */
    private void sendReport(Context context, int code, String oaid) {
        long start = System.currentTimeMillis();
        // Request duration, for example a start at 10000 ms and a report at 12500 ms gives 2500.
        long time = SystemClock.elapsedRealtime() - DeviceIdReporter.startElapsedTime;
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Cleared before the reported check, so the in-flight guard in requestDeviceId is released
        // even when no event is sent.
        startElapsedTime = -1;
        if (reported) {
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            // Success is exactly code 200, and only that case carries the oaid instead of a
            // failure type.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                // Default type, kept for any code the switch does not list, for example 404.
                String type = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (code) {
                    case 500:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // The event below is still tracked, carrying whatever fields were put before the
            // exception.
            e.printStackTrace();
        }
        EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Persisted before the field is set, so only the first outcome per install is ever
        // tracked.
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // A 500 while offline leaves the flag false, so a later request tries again.
        if (code == 500 && DeviceInfo3.isNetworkConnected(context)) {
            networkFailed = true;
            prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 静默获取oaid，提前赋值
     */
    private void initOnce(Context context) {
        long start = System.currentTimeMillis();
        if (initialized) {
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the fetch, so a nested call during it does not start a second silent fetch.
        initialized = true;
        // Silent and with no callback: it only refreshes the cached id and reports nothing.
        fetchIdentifier(context, true, null);
        {
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取OAID
     *
     * @param context  上下文
     * @param callback 回调函数
     */
    public void requestDeviceId(Context context, final Runnable callback) {
        long start = System.currentTimeMillis();
        // A cached id is served at once, and a silent refresh then runs at most once.
        if (!TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            applyDeviceId(deviceId, callback);
            initOnce(context);
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Persisted network failure: the callback is not run, and status 4 is raised instead.
        if (networkFailed) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().handleStatusAsync(4);
            initOnce(context);
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Another request is in flight, so this callback is dropped, not queued.
        if (startElapsedTime != -1) {
            //正在请求中，不再重复请求
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must be set before fetchIdentifier, because the manufacturer branch calls sendReport
        // synchronously and resets it to -1. Setting it afterwards would leave the guard stuck.
        startElapsedTime = SystemClock.elapsedRealtime();
        fetchIdentifier(context, false, callback);
        {
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static DeviceIdReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (DeviceIdReporter.instance == null) {
            synchronized (DeviceIdReporter.class) {
                try {
                    // Checked again under the lock, so two threads that both saw null create only
                    // one instance.
                    if (DeviceIdReporter.instance == null) {
                        DeviceIdReporter.instance = new DeviceIdReporter(context);
                    }
                } catch (final Throwable error) {
                    if (System.currentTimeMillis() - start > 1703748011803l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrown with instance still null, so the next call tries construction
                    // again.
                    throw error;
                }
            }
        }
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return DeviceIdReporter.instance;
    }

    /**
     * 调用oaid sdk获取设备号
     *
     * @param context  上下文
     * @param callback 回调函数
     */
    private void fetchIdentifier(final Context context, final boolean silent, final Runnable callback) {
        long start = System.currentTimeMillis();
        final SdkConfig2 info = SdkFacade.getConfig();
        // isRestricted always returns false, so the choice rests only on the config and its open
        // id key.
        if (isRestricted() || info == null || TextUtils.isEmpty(info.getOpenIdKey())) {
            // 判断厂商
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            // A manufacturer matching either name skips fetching. A non-silent request reports
            // 1008611 and raises status 4, and a silent one does nothing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!silent) {
                    sendReport(context, 1008611, "");
                    ConfigManager.getInstance().handleStatusAsync(4);
                }
                {
                    if (System.currentTimeMillis() - start > 1703748011803l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
            // 调用MiitHelper获取设备号
            new MiitHelper(new MiitHelper.Callback() {

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long start = System.currentTimeMillis();
                    // Silent success stores the id in the field and the store without running a
                    // callback or raising status 3.
                    if (silent) {
                        SdkFacade.setUserInfo(oaid);
                        setDeviceId(DeviceIdReporter.this, oaid);
                        getPrefStore(DeviceIdReporter.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // Reported first, so sendReport clears startElapsedTime before
                        // applyDeviceId runs the callback.
                        reportResult(DeviceIdReporter.this, context, 200, oaid);
                        notifyDeviceId(DeviceIdReporter.this, oaid, callback);
                    }
                    if (System.currentTimeMillis() - start > 1703748011803l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int status) {
                    long start = System.currentTimeMillis();
                    // Silent errors are ignored, leaving any cached id untouched.
                    if (!silent) {
                        reportResult(DeviceIdReporter.this, context, status, "");
                        ConfigManager.getInstance().handleStatusAsync(4);
                    }
                    if (System.currentTimeMillis() - start > 1703748011803l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).requestDeviceIds(context);
        } else {
            // Same success and error handling as the MiitHelper branch, but fed by the open id key
            // from the config.
            new OpenIdFetcher(new OpenIdFetcher.Callback2() {

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long start = System.currentTimeMillis();
                    if (silent) {
                        SdkFacade.setUserInfo(oaid);
                        setDeviceId(DeviceIdReporter.this, oaid);
                        getPrefStore(DeviceIdReporter.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(DeviceIdReporter.this, context, 200, oaid);
                        notifyDeviceId(DeviceIdReporter.this, oaid, callback);
                    }
                    if (System.currentTimeMillis() - start > 1703748011802l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long start = System.currentTimeMillis();
                    if (!silent) {
                        reportResult(DeviceIdReporter.this, context, errorCode, "");
                        ConfigManager.getInstance().handleStatusAsync(4);
                    }
                    if (System.currentTimeMillis() - start > 1703748011802l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, info.getOpenIdKey());
        }
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断应用是否受限
     *
     * @return 始终返回false
     */
    private boolean isRestricted() {
        long start = System.currentTimeMillis();
        {
            if (System.currentTimeMillis() - start > 1703748011803l) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Constant false, so the restricted branch in fetchIdentifier is decided by the config
        // alone.
        return false;
    }

    /**
     * 应用隐私信息设置到用户数据
     *
     * @param deviceId 隐私信息oaid
     */
    public static void notifyDeviceId(DeviceIdReporter deviceIdReporter, final String deviceId, final Runnable callback) {
        long start = System.currentTimeMillis();
        // Static bridge so the anonymous callbacks in fetchIdentifier can reach the private
        // applyDeviceId.
        deviceIdReporter.applyDeviceId(deviceId, callback);
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用隐私信息设置到用户数据
     *
     * @param deviceId 隐私信息oaid
     * @param callback 回调函数
     */
    private void applyDeviceId(final String deviceId, final Runnable callback) {
        long start = System.currentTimeMillis();
        // The callback runs after SdkFacade has the id but before the id is persisted and status 3
        // is raised.
        SdkFacade.setUserInfo(deviceId);
        if (callback != null) {
            callback.run();
        }
        // Persisting here lets a later requestDeviceId, even after a restart, take the cached-id
        // path.
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        ConfigManager.getInstance().handleStatusAsync(3);
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PrefsStore getPrefStore(DeviceIdReporter deviceIdReporter) {
        long start = System.currentTimeMillis();
        // Static accessor used by the silent success handlers to persist the id.
        PrefsStore poll = deviceIdReporter.prefStore;
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poll;
    }

    public static String setDeviceId(DeviceIdReporter deviceIdReporter, String string) {
        long start = System.currentTimeMillis();
        // Writes only the field, so callers persist the id themselves. It returns its argument
        // unchanged.
        deviceIdReporter.deviceId = string;
        if (System.currentTimeMillis() - start > 1703748011803l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
