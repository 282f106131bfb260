/*
 * Static helpers read device, network, telephony, display, location and package facts from Android
 * system services, and each method ends by running the same elapsed-time check before it returns.
 * Several values are kept in static fields after the first lookup: IMEI, MAC address, location,
 * install time, tablet flag and secure ID. Later calls return those cached values without touching
 * the system again, and nothing in this class clears them. preloadUserAgent fills the system
 * property value and the WebView user agent on a background thread through the two setters, and
 * both getters return null until that task has run. getUniqueId tries sources in a fixed order: an
 * override ID, then debug-only lookups through getMetaDataValue and ConfigLookup, then
 * getSecureId. getMacAddress picks one of three private MAC readers by SDK level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * All members are static, so every cache below is shared by the whole process and has no locking.
 */
public class DeviceInfo3 {
    /**
     * Holds the cached isTablet answer, and it only means something once tabletChecked is true.
     */
    private static boolean tablet;
    /**
     * Set to true before the screen check runs, so later calls return tablet without reading the
     * configuration again.
     */
    private static boolean tabletChecked;
    /**
     * Holds longitude at index 0 and latitude at index 1, in that order, and is set only when some
     * provider returned a last known location.
     */
    private static double[] cachedLocation;
    /**
     * A null value means no lookup has stored a result yet, while an empty string is a stored
     * result and is returned as is, without a new lookup.
     */
    private static String cachedImei = null;
    /**
     * Only non-null reader results are stored, so an empty string is cached but a null result
     * makes the next call read again.
     */
    private static String cachedMacAddress = null;
    /**
     * Written only through setSystemPropertyValue, normally by the task that preloadUserAgent
     * posts.
     */
    private static String systemPropertyValue;
    /**
     * Written only through setWebAgent, in the same background task, right after the system
     * property.
     */
    private static String webAgent;
    /**
     * A value of 0 means not yet read, and a failed package lookup also leaves 0, so the next call
     * looks it up again.
     */
    private static long firstInstallTime;
    /**
     * Shared by getUniqueId and getSecureId, and a non-null value short-circuits both of them.
     */
    private static String secureId;
    /**
     * Set once the background task is posted and never reset here, so later preloadUserAgent calls
     * return at once even if that task failed.
     */
    private static boolean userAgentLoading;

    /**
     * Evaluated once when the class loads, from the running device's SDK level.
     */
    public static final boolean kitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * 检查本应用的一项 AppOps 操作是否被允许
     *
     * @param context 应用上下文，用于访问系统服务
     * @return 若该操作被允许（或系统版本低于 KitKat）返回true，否则返回false
     */
    public static boolean isOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        // Below KitKat no AppOps check is made and the method reports allowed.
        if (!kitKatOrLater) {
            long endTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
            // threshold, and every method below closes each return path with the same check.
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean isOpAllowed = false;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                // The decoded service name is cast to AppOpsManager, so a different service type
                // would throw, and the catch below turns that into false.
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int checkOpNoThrow = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // AppOps mode 0 is MODE_ALLOWED; any other mode, such as ignored, errored or
                // default, counts as not allowed.
                isOpAllowed = checkOpNoThrow == 0;
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOpAllowed;
        }
    }

    /**
     * 获取屏幕的宽度（像素）
     *
     * @param context 应用上下文，用于访问系统服务
     * @return 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        // The decoded name must resolve to a WindowManager, or the cast throws; this method
        // catches nothing, so that failure reaches the caller.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        // Metrics are taken from the default display in its current orientation, so width and
        // height swap when the device rotates.
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * 获取用户的IMSI（国际移动用户识别码）
     *
     * @param context 应用上下文
     * @return 用户的IMSI，如果无法获取或权限不足，则返回默认值
     */
    public static String getImsi(Context context) {
        long startTime = System.currentTimeMillis();
        // The gate uses the app's target SDK rather than the device SDK, unlike getImei, so an
        // old-target app on a new device still tries to read the IMSI.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= Build.VERSION_CODES.Q) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The IMSI is read only when the decoded permission is granted; otherwise control
            // falls through to the default string below.
            int result = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSubscriberId may return null, for example with no SIM, and that null is
                // returned unchanged.
                String imsi = telephonyManager.getSubscriberId();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imsi;
            }
        }
        // The decoded default is returned when the target SDK is Q or later, or when the
        // permission check fails.
        String result2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * 检查设备是否已连接到Wi-Fi网络
     *
     * @param context 应用上下文，用于获取系统服务和访问资源
     * @return 如果设备已连接到Wi-Fi网络，则返回true；否则返回false
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context returns false before any system service is touched.
        if (context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connManager != null) {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                // All three conditions must hold, so a device connected only over mobile data
                // returns false, and so does one with no active network.
                boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isConnected;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取当前网络类型
     *
     * @param context 应用上下文，用于获取连接管理器
     * @return 当前网络的类型描述，无可用网络时返回空字符串
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        // Starts empty, so an exception swallowed before any assignment still returns "".
        String netType = "";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = manager.getActiveNetworkInfo();
            // With no active network the method returns "" at once, the same value an exception
            // would leave.
            if (info == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes map to four decoded labels: GPRS and EDGE share one, the long
                // list below shares a second, LTE has a third, and every other subtype gets the
                // default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // The default covers any subtype not listed above, for example NETWORK_TYPE_NR
                    // or NETWORK_TYPE_UNKNOWN.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get their
                // own decoded label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * 获取设备的IMEI（国际移动设备身份识别码）
     *
     * @param context 应用上下文，用于访问系统服务
     * @return 设备的IMEI，无法获取时返回null或空字符串
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        // A cached value is returned even when it is empty, and it is only logged when non-empty.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            String imei = cachedImei;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
        String imei = null;
        // The holder is dereferenced only on the permission branch below; the Q-and-later branch
        // never uses it.
        ApplicationHolder ah = ComponentRegistry.get(ApplicationHolder.class);
        int sdkVersion = Build.VERSION.SDK_INT;
        // On devices at Q or later the IMEI is not read at all, and the empty string stored in the
        // cache at the end makes every later call return "" straight from the cache.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!ah.isPhoneStateBlocked() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getImei is used from O onward and getDeviceId below O, and both may return null.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (imei == null) {
                cachedImei = "";
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            // When access is blocked or the permission is missing, imei stays null, the cache
            // stays null, and the next call tries again.
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This runs on every non-cached path and overwrites any value set a few lines above.
        DeviceInfo3.cachedImei = imei;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * 读取一项系统安全设置，判断其是否开启
     *
     * @param context 上下文
     * @return 设置值非0时返回true，读取失败或为0时返回false
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        try {
            // getInt is given a default of 0, so a missing setting reads as disabled and any
            // nonzero value, such as 1 or 2, reads as enabled.
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable t) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 在网络接口中查找指定接口，并返回其格式化后的硬件地址
     *
     * @return 格式化后的硬件地址，如果无法获取则返回空字符串
     */
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface hardware = en.nextElement();
                if (hardware == null) {
                    break;
                }
                // The interface is matched by name, ignoring case, against the decoded string.
                if (hardware.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] mac = hardware.getHardwareAddress();
                    // A matching interface with no hardware address returns "" rather than null.
                    if (mac == null) {
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1703748012213L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte is formatted with the decoded pattern, and the deletion below
                        // assumes every formatted piece ends with one separator character.
                        macAddress.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // drop the trailing separator
                    if (!TextUtils.isEmpty(macAddress)) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    String ret = macAddress.toString();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1703748012213L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 在后台线程中预加载系统属性值和WebView默认用户代理
     *
     * @param context 应用上下文
     */
    public static void preloadUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        // A task already posted by an earlier call means nothing more is done.
        if (userAgentLoading) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If either value is already set, no task is posted and the flag stays unchanged.
        if (webAgent != null || systemPropertyValue != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The runnable captures the passed context, so that context is used later on the
        // background thread.
        MainThreadPoster.postBackground(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                try {
                    // The property is read and stored first; if this throws, the web agent line is
                    // skipped because both share one try.
                    setSystemPropertyValue(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // WebSettings.getDefaultUserAgent is called on the background thread, and its
                    // result replaces webAgent even if a setter call elsewhere set it first.
                    setWebAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012212L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The flag is set after posting and is never cleared, so a failed task is not retried.
        userAgentLoading = true;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取另一项系统安全设置，判断其是否开启
     *
     * @param context 应用程序的上下文
     * @return 设置值非0时返回true，读取失败或为0时返回false
     */
    public static boolean isSecureSettingEnabledAlt(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        try {
            // This uses the same read-with-default-0 logic as isSecureSettingEnabled, against the
            // key decoded here.
            enabled = (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0);
        } catch (Throwable t) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取应用的安装时间
     *
     * @param ctx 应用的上下文
     * @return 应用的安装时间（毫秒）
     */
    public static long getInstallTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        // Only a positive cached value short-circuits, so a stored 0 from a failed lookup repeats
        // the package lookup.
        if (firstInstallTime > 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = ctx.getPackageManager();
        long result = 0L;
        try {
            PackageInfo info = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            // firstInstallTime is milliseconds since the Unix epoch, as PackageInfo reports it.
            result = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = result;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按键依次从两个配置来源查找值
     *
     * @param context 应用程序的上下文
     * @param key     查找使用的键
     * @return 找到的值，如果都为空则返回空字符串
     */
    public static String getMetaDataValue(Context context, String key) {
        long startTime = System.currentTimeMillis();
        // The first source wins whenever it yields a non-empty value, so the second is read only
        // when the first is null or empty.
        String clipboard = ConfigLookup.readFromClipboard(context, key);
        if (!TextUtils.isEmpty(clipboard)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboard;
        }
        String result = ConfigLookup.readFromProvider(context, key);
        if (!TextUtils.isEmpty(result)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When both sources give null or "", the caller gets "", never null.
        return "";
    }

    /**
     * 获取当前设备的CPU数量
     *
     * @return 返回当前设备的CPU数量
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        // The count is read fresh on every call and never cached, so it reflects the JVM's current
        // view.
        int processors = Runtime.getRuntime().availableProcessors();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processors;
    }

    /**
     * 获取屏幕的高度
     *
     * @param context 应用上下文
     * @return 返回屏幕的高度（像素）
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Like getScreenWidth, this uses the default display's current orientation, and nothing
        // here is caught.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady and treats any Throwable it raises as ready, so a
     * failure returns true rather than false.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 判断设备是否为平板
     *
     * @param context 应用上下文
     * @return 返回设备是否为平板
     */
    public static boolean isTablet(Context context) {
        final long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean result = tablet;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The flag is set before isLargeScreen runs, and the answer stays fixed for the process,
        // so later configuration changes are not seen here.
        tabletChecked = true;
        boolean isLargeScreen = isLargeScreen(context);
        tablet = isLargeScreen;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLargeScreen;
    }

    /**
     * 检查设备网络是否已连接
     *
     * @param context 应用上下文，用于获取连接管理器
     * @return 如果设备网络已连接则返回true，否则返回false
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    // Any connected network type counts, unlike isWifiConnected, so mobile data
                    // alone returns true.
                    isConnected = netInfo != null && netInfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConnected;
    }

    /**
     * Stores the value and returns it unchanged, which lets the background task pass a result
     * through in one expression.
     */
    public static String setSystemPropertyValue(String s) {
        long startTime = System.currentTimeMillis();
        systemPropertyValue = s;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns 0 when the package lookup fails, because versionCode starts at 0 and the catch
     * leaves it unchanged.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * The ID is resolved in this order: a non-empty override ID; in debug mode, getMetaDataValue
     * and then ConfigLookup.resolveValue on the debug key; the cached secureId; "" when
     * identifiers are disabled; and finally getSecureId.
     */
    public static String getUniqueId(Context context) {
        long startTime = System.currentTimeMillis();
        ApplicationHolder holder = ComponentRegistry.get(ApplicationHolder.class);
        if (holder != null) {
            String overrideId = holder.getOverrideDeviceId();
            if (!TextUtils.isEmpty(overrideId)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overrideId;
            }
        }
        // Both debug lookups use the same debug source key, and each returns at once when it
        // yields a non-empty value.
        if (holder != null && holder.isDebug()) {
            String debugIdSource = getMetaDataValue(context, holder.getDebugSourceKey());
            if (!TextUtils.isEmpty(debugIdSource)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return debugIdSource;
            }
            String resolvedValue = ConfigLookup.resolveValue(context, holder.getDebugSourceKey());
            if (!TextUtils.isEmpty(resolvedValue)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolvedValue;
            }
        }
        // The cache check comes after the override and debug branches, so those sources win even
        // when a secure ID is already cached.
        String cachedId = secureId;
        if (cachedId != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedId;
        }
        if (holder.isIdentifierDisabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String id = getSecureId(context);
        // Only a non-empty ID is stored here, although getSecureId has already stored its own
        // result, null or empty included.
        if (!TextUtils.isEmpty(id)) {
            secureId = id;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns null until the background task started by preloadUserAgent has stored a value.
     */
    public static String getSystemPropertyValue() {
        long startTime = System.currentTimeMillis();
        String s = systemPropertyValue;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getSecureId(Context context) {
        final long startTime = System.currentTimeMillis();
        String cachedId = secureId;
        if (cachedId != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedId;
        }
        // The holder is fetched and used directly; when identifiers are disabled the method
        // returns "" and caches nothing.
        if (ComponentRegistry.get(ApplicationHolder.class).isIdentifierDisabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = null;
        // With a null context the method returns null and leaves the cache untouched.
        if (context != null) {
            result = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The raw result is cached even when it is null, which leaves the cache empty so the
            // next call reads again, or when it is "", which is then returned on every later call.
            secureId = result;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded expected name, ignoring case; a null
     * manufacturer is replaced by a decoded default first.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        String expected = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Trimming and case-insensitive comparison mean " Acme " matches "ACME".
        boolean result = expected.equalsIgnoreCase(manufacturer);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取设备的MAC地址，获取成功后缓存
     *
     * @param context 应用上下文
     * @return 如果成功获取，返回MAC地址；否则返回null或空字符串
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            String cached = cachedMacAddress;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String macAddress;
        int sdk = Build.VERSION.SDK_INT;
        // Below M the Wi-Fi connection info is used, at M exactly (SDK 23) the shell reader runs,
        // and from N onward the named network interface is read.
        if (sdk < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (sdk < Build.VERSION_CODES.N) {
            macAddress = getMacFromShell();
        } else {
            macAddress = getMacFromNetworkInterface();
        }
        // An empty string is cached but null is not, so only the Wi-Fi and shell readers, which
        // can return null, lead to retries.
        if (macAddress != null) {
            DeviceInfo3.cachedMacAddress = macAddress;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Returns null until the preload task has stored the WebView user agent.
     */
    public static String getWebAgent() {
        long startTime = System.currentTimeMillis();
        String s = webAgent;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String setWebAgent(String s) {
        long startTime = System.currentTimeMillis();
        webAgent = s;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * 获取设备位置信息
     *
     * @param context 应用上下文，用于获取系统服务
     * @return 包含经度和纬度的数组，如果无法获取位置信息，则返回null
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedLocation != null) {
            double[] cached = cachedLocation;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // From M onward at least one of the two decoded permissions must be granted, and null is
        // returned only when both are denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703748012213L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        // Even with permission, null is returned when neither checked provider is enabled.
        if (!isLocationEnabled(context)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location location = null;
        // pick the most accurate last known location among enabled providers
        for (String provider : locationManager.getProviders(true)) {
            Location lc = locationManager.getLastKnownLocation(provider);
            // A lower getAccuracy value is a tighter radius, so a 20 m fix replaces a 50 m fix,
            // while a null fix from a provider is skipped.
            if (lc != null && (location == null || lc.getAccuracy() < location.getAccuracy())) {
                location = lc;
            }
        }
        if (location != null) {
            // The first location found is cached for the whole process, so later calls return
            // these same coordinates and never look again.
            double[] coordinates = DeviceInfo3.cachedLocation = new double[]{location.getLongitude(), location.getLatitude()};
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coordinates;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getSimOperator4(Context context) {
        final long startTime = System.currentTimeMillis();
        // The decoded default is kept when the context is null or the telephony call throws.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = telephonyManager.getSimOperator();
            } catch (Throwable t) {
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the same trim and case-insensitive comparison as isManufacturerMatch, against the name
     * decoded here.
     */
    public static boolean isManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        String expected = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = expected.equalsIgnoreCase(manufacturer);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String getWifiMacAddress(final Context context) {
        final long startTime = System.currentTimeMillis();
        // A null context returns "" here, while a null connection info below returns null, and the
        // two are cached differently by getMacAddress.
        if (context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The service is taken from the application context rather than the given one.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (info == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Upper-casing with Locale.ENGLISH keeps the hex letters the same whatever the
            // device's default locale is.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // There is no null check on the context or the manager, so a null context throws to the
        // caller.
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean providerEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean otherProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Either of the two decoded providers being enabled is enough to count as enabled.
        boolean result = providerEnabled || otherProviderEnabled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLocaleCode(Context context) {
        long startTime = System.currentTimeMillis();
        String systemCountryIso = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                systemCountryIso = telephonyManager.getSimCountryIso();
                // When the SIM gives a country, the result is the decoded pattern filled with the
                // lowercase language and country; for example, language "en" and SIM "US" pass
                // "en" and "us".
                if (systemCountryIso != null && !systemCountryIso.equals("")) {
                    systemCountryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), systemCountryIso.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // When the SIM country is missing, empty or failed to read, the default locale's country
        // fills the same pattern instead.
        if (systemCountryIso == null || systemCountryIso.equals("")) {
            systemCountryIso = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (systemCountryIso == null) {
            systemCountryIso = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return systemCountryIso;
    }

    /**
     * Returns false when no identifier is available; otherwise it keeps or flips previousStatus
     * depending on the last character of the device identifier.
     */
    public static boolean adjustByProcessSuffix(boolean previousStatus) {
        long startTime = System.currentTimeMillis();
        ApplicationHolder holder = ComponentRegistry.get(ApplicationHolder.class);
        Application app = holder.getApplication();
        // A null Application yields an empty identifier, which leads to the false branch below.
        String identifier = app == null ? "" : DeviceInfoUtils.getDeviceIdentifier(app);
        if (TextUtils.isEmpty(identifier)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            char lastChar = identifier.charAt(identifier.length() - 1);
            // an even last character flips the given status
            boolean result = lastChar % 2 == 1 ? previousStatus : !previousStatus;
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748012213L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        // Masking isolates the size bits; since SMALL=1, NORMAL=2, LARGE=3 and XLARGE=4, both
        // large and extra-large layouts pass.
        boolean result = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isProcessSuffixMatch() {
        long startTime = System.currentTimeMillis();
        // Passing true means the result is true only for a non-empty identifier whose last
        // character code is odd.
        boolean result = adjustByProcessSuffix(true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String systemCountryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // The SIM country ISO is returned in the case the telephony service reports it,
                // without lowercasing, unlike the locale fallback.
                systemCountryIso = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if (systemCountryIso == null || systemCountryIso.equals("")) {
            Locale systemLocale = Locale.getDefault();
            // The fallback is the default locale's lowercase country, which is "" when the locale
            // has no country.
            systemCountryIso = systemLocale.getCountry().toLowerCase();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return systemCountryIso;
    }


    private static String getMacFromShell() {
        final long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Runs the decoded command as a separate process and reads its standard output.
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first line of the output is used
            for (String line = ""; line != null; ) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Joins width, the decoded separator and height in that order; a 1080 by 2340 portrait
        // display gives 1080, the separator, then 2340.
        String result = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest sets none, and a null value is returned as
            // is; the "" default only survives a failed lookup.
            versionName = info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748012213L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }
}
