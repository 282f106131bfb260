/*
 * Static helpers that read facts about the running device and app: package version, screen size
 * and layout class, active network and its mobile subtype, SIM operator and country, phone number,
 * hardware address of the first usable local IP, time zone and a risk level from DeviceIntegrity.
 * Most methods ask a system service named by a StringDecoder.decode result and turn failures into
 * a fallback value. Two pieces of static state are shared: an identifier that can be set only once
 * while empty, and a large-screen flag computed on the first call and reused afterwards.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Stays null until setCachedIdentifier gets a non-empty value; after that it is never
     * replaced.
     */
    private static String cachedIdentifier;

    /**
     * Guards isLargeScreen so checkLargeScreen runs at most once.
     */
    private static boolean largeScreenChecked = false;
    private static boolean isLargeScreen;

    /**
     * Evaluated once when the class loads, by comparing the platform SDK level with the KitKat
     * code.
     */
    public static final boolean isKitKatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Maps both null and "" to "", so callers never get null; the context argument is not read.
     */
    public static String getCachedIdentifier(Context paramContext)
    {
        if (TextUtils.isEmpty(cachedIdentifier)) {
            return "";
        }
        return cachedIdentifier;
    }

    /**
     * Masks screenLayout with 0xF to get the SCREENLAYOUT_SIZE value; for example, normal (2)
     * gives false and large (3) gives true.
     */
    private static boolean checkLargeScreen(Context paramContext) {
        boolean i = true;
        int j = paramContext.getResources().getConfiguration().screenLayout;
        if ((j & 0xF)  < 3) {
            i = false;
        }

        return i;
    }

    /**
     * Returns 0 if the package lookup throws, so 0 means "unknown".
     */
    public static int getVersionCode(Context context){
        int versionCode = 0;
        try {
            versionCode = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0)).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * A null context gives false; only NoSuchFieldError is caught here, so other runtime
     * exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        result = true;
                    }
                }
            } catch (NoSuchFieldError nsfe) {
                nsfe.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Returns "" when the package lookup throws.
     */
    public static String getVersionName(Context context){
        String versionName = "";
        try {
            versionName =(context.getPackageManager().getPackageInfo(context.getPackageName(), 0)).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Whichever context arrives first decides the result for the rest of the process; later
     * contexts, even with a different configuration, are ignored.
     */
    public static boolean isLargeScreenCached(Context paramContext)
    {
        if (largeScreenChecked) {
            return isLargeScreen;
        }
        // The flag is set before the check runs, so if checkLargeScreen throws, later calls still
        // return the default false.
        largeScreenChecked = true;
        isLargeScreen = checkLargeScreen(paramContext);
        return isLargeScreen;
    }

    public static String getDeviceId2(Context context){
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDeviceId();

    }

    /**
     * Uses the resources' DisplayMetrics, which can differ from the default display's metrics that
     * getScreenResolution reads.
     */
    public static int getScreenWidth(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns "" when there is no active network or when an exception is caught; otherwise each
     * branch assigns its own StringDecoder label.
     */
    public static String getNetworkType(Context context){
        String type = "";
        try {
            ConnectivityManager connectMgr = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            if(mNetworkInfo==null)return "";
            if(mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is a TelephonyManager network-type code; 13 is NETWORK_TYPE_LTE and
                // gets its own label, and the next two groups each share one label.
                switch (mNetworkInfo.getSubtype()) {
                    case 13:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Any subtype not listed, including 0, gets the default label.
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }else{
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * The decoded default is returned when the context is null or the TelephonyManager call
     * throws.
     */
    public static String getSimOperator2(Context paramContext)
    {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (paramContext != null) {
            try
            {
                str = ((TelephonyManager)paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
                return str;
            }
            catch (Throwable localThrowable) {}
        }
        return str;
    }

    /**
     * Width and height are joined by a decoded separator, so 1080 by 2340 gives "1080", the
     * separator, then "2340".
     */
    public static String getScreenResolution(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    /**
     * Any failure returns null, for example no address from getLocalIpAddress or an interface that
     * reports no hardware address.
     */
    public static String getMacAddress(){
        byte[] mac = null;
        try {
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalIpAddress());
            mac = ne.getHardwareAddress();

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                // Adding the int 0 to a String concatenates, so a one-digit byte gets a leading
                // zero: 0x0A becomes "a", then "0a", and later "0A".
                buffer.append(s.length() == 1 ? 0 + s : s);
            }
            return buffer.toString().toUpperCase();
        }catch (Exception e){}
        return null;
    }


    /**
     * Builds a language-and-country string with a decoded format pattern, preferring the SIM's ISO
     * country and falling back to the default Locale's country.
     */
    public static String getCountryCode(Context context) {
        Locale l = Locale.getDefault();
        String network = null;
        try {
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                network = manager.getSimCountryIso();

                // A null or empty SIM country leaves network unformatted, so the Locale fallback
                // below takes over.
                if (network != null && !network.equals("")) {
                    network = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            l.getLanguage().toLowerCase(), network.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }
        if (network == null || network.equals("")) {
            network = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l
                    .getCountry().toLowerCase());
        }
        if (network == null)
            network = StringDecoder.decode(new byte[]{}, new byte[]{});
        return network;
    }

    /**
     * True only when the active network is connected and its type is TYPE_WIFI; a null context
     * gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the first address that is not loopback and whose text does not contain the decoded
     * marker, or null when none matches or interface listing fails.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress address = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface
                        .getInetAddresses(); enumIpAddress.hasMoreElements();) {
                    address = enumIpAddress.nextElement();
                    if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    }else{
                        // Clearing the rejected address means an interface whose addresses all
                        // fail leaves null, so the outer loop moves on to the next interface.
                        address = null;
                    }
                }
                if(address != null){
                    break;
                }
            }

        } catch (SocketException ex) {
            ex.printStackTrace();

        }
        return address;
    }

    /**
     * Only the first non-empty value is kept; passing null or "" leaves the field empty, so a
     * later call can still set it.
     */
    public static void setCachedIdentifier(String paramString)
    {
        if (TextUtils.isEmpty(cachedIdentifier)) {
            cachedIdentifier = paramString;
        }
    }

    /**
     * Returns the SIM ISO country, or the default Locale's country in lower case; a locale with no
     * country gives "".
     */
    public static String getSimCountryCode(Context paramContext)
    {
        String str = null;
        try
        {
            TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (localTelephonyManager != null) {
                str = localTelephonyManager.getSimCountryIso();
            }
        }
        catch (Throwable localThrowable) {}
        if ((str == null) || (str.equals(""))) {
            str = Locale.getDefault().getCountry().toLowerCase();
        }
        return str;
    }

    /**
     * A null context gives "", while a non-null context returns getLine1Number as it is.
     */
    public static String getPhoneNumber(Context paramContext)
    {
        if (paramContext != null) {
            return ((TelephonyManager)paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number();
        }
        return "";
    }

    /**
     * A null context gives null, not "".
     */
    public static String getAndroidId(Context context) {
        String android_id = null;
        if (context != null) {
            android_id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return android_id;
    }

    /** Short name of the device's time zone, e.g. "GMT+08:00" or "CST". */
    public static String getTimeZoneName() {
        return java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
    }

    /** Id of the device's time zone, e.g. "Asia/Shanghai". */
    public static String getTimeZoneId() {
        return java.util.TimeZone.getDefault().getID();
    }

    /** The device's risk as NotificationHelper reads it, in DeviceIntegrity's terms: a device that is not a
     *  trusted environment (a debug build, an emulator or a rooted device) is suspicious and has the highest
     *  risk level, 5; a trusted one has level 0. */
    public static int getRiskLevel() {
        return isSuspiciousDevice() ? 5 : 0;
    }

    /**
     * Uses the application object from AppUtils4, so the result does not depend on any caller's
     * context.
     */
    public static boolean isSuspiciousDevice() {
        return !DeviceIntegrity.isTrustedEnvironment(AppUtils4.getApplication());
    }
}
