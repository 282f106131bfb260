/*
 * Assembles device and app parameters into JSON payloads and concatenated token strings.
 * buildDeviceInfo normally builds a fresh object on each call; once setDebugMode sets testMode, it
 * hands off to buildCachedDeviceInfo, which reuses the static cachedInfo and refreshes only its
 * volatile fields. The wrap helpers nest these objects or other payloads inside an outer envelope.
 * The operator, brand and code getters choose between a SettingsStore value and AdConfig2
 * constants and supply the token prefixes. getStoredId supplies the identifier that goes into the
 * payloads and into the lowercased HashUtil digest each payload carries.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息构建器，用于生成设备参数
 */
public class DeviceInfoHelper2 {

    /**
     * Encrypted form of the stored id used by the cached path. It is computed only while it is
     * empty and is reused until resetCache empties it again.
     */
    private static String cachedId;
    private static StringBuilder buffer;
    /**
     * Created on the first cached build that gets a non-null context. Stable fields are written
     * once; volatile ones are removed and put again on each call. Callers receive copies of it.
     */
    private static JSONObject cachedInfo;
    /**
     * When true, buildDeviceInfo delegates to buildCachedDeviceInfo. Only setDebugMode changes it.
     */
    private static boolean testMode = false;

    /**
     * With z true, a non-empty SettingsStore value wins and an empty one yields a fixed decoded
     * string. With z false, the store is not read and AdConfig2.appChannel is returned.
     */
    public static String getOperatorName(boolean z) {
        if (z) {
            String serverUrl = SettingsStore.getInstance().getValue();
            return !serverUrl.isEmpty() ? serverUrl : StringDecoder.decode(new byte[0], new byte[0]);
        }
        return AdConfig2.appChannel;
    }

    /**
     * The flag is ignored, so every call returns the same decoded constant.
     */
    public static String getDefaultOperator(boolean z) {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Unlike getOperatorName, a store value equal to one constant is first replaced by another,
     * and an empty result falls back to appChannel rather than to a constant.
     */
    public static String getBrandName(boolean z) {
        if (z) {
            String serverUrl = SettingsStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(serverUrl)) {
                serverUrl = StringDecoder.decode(new byte[0], new byte[0]);
            }
            if (!serverUrl.isEmpty()) {
                return serverUrl;
            }
        }
        return AdConfig2.appChannel;
    }

    /**
     * The substring checks run in order and the first match decides the result. An empty store
     * value, a value matching none of the checks, or z false all yield AdConfig2.licenseKey.
     */
    public static String getOperatorCode(boolean z) {
        if (z) {
            String serverUrl = SettingsStore.getInstance().getValue();
            if (!serverUrl.isEmpty()) {
                if (serverUrl.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                if (serverUrl.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                if (serverUrl.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                return AdConfig2.licenseKey;
            }
        }
        return AdConfig2.licenseKey;
    }

    /**
     * Debug builds read an int setting from PrefsManager; other builds use AdConfig2.sdkVersion.
     * Both device info builders write this as their first field.
     */
    public static int getSystemVersionCode() {
        if (DebugConfig.isDebug()) {
            return PrefsManager.getInstance().getParsedIntSetting();
        }
        return AdConfig2.sdkVersion;
    }

    /**
     * This check and the three that follow compare the same getOperatorName result with different
     * constants. In non-debug builds that result is appChannel, because the store is not read.
     */
    public static boolean isDebugMode() {
        return getOperatorName(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isSandboxMode() {
        return getOperatorName(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isProductionMode() {
        return getOperatorName(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isTestEnvironment() {
        return getOperatorName(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * The token helpers differ only in which prefix they pass to buildToken as str2.
     */
    public static String buildTokenWithOperator(int i, String str, boolean z) {
        return buildToken(i, str, getDefaultOperator(z), z);
    }

    public static String buildTokenWithBrand(int i, String str, boolean z) {
        return buildToken(i, str, getOperatorCode(z), z);
    }

    /**
     * Unlike buildToken, this token has no flag digit and no "0" segment. Its prefix is chosen by
     * the build's debug flag instead of by a caller argument.
     */
    public static String buildTokenWithMode(int i, String str) {
        String operatorName = getOperatorName(DebugConfig.isDebug());
        return operatorName + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static String buildTokenWithModeFlag(int i, String str, boolean z) {
        return buildToken(i, str, getOperatorName(z), z);
    }

    public static String prefixWithMode(String str, boolean z) {
        return getOperatorName(z) + str;
    }

    /**
     * A null input is returned as is. A string that already contains the separator is also left
     * alone, so calling this twice does not append a second timestamp.
     */
    public static String appendTimestamp(String str) {
        if (str == null || str.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * The envelope has three fields: 0, then 0 when z is true and 1 otherwise, then the inner
     * object. If building it throws, the inner object is returned unwrapped, so callers can
     * receive either shape.
     */
    public static JSONObject wrapPayload(JSONObject jSONObject, boolean z) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), z ? 0 : 1);
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
        return jSONObject2;
    }

    /**
     * Builds the same three-field envelope as wrapPayload and uses the same fallback.
     */
    public static JSONObject buildSignedPayload(JSONObject jsonObject, boolean z) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), z ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return wrapper;
    }

    /**
     * Passes z2 true with z false into buildDeviceInfo, so the stored id appears only in its
     * encrypted field and in the signature input.
     */
    public static JSONObject toWrappedDeviceInfo(Context context) {
        return buildWrappedInfo(context, true);
    }

    /**
     * The device info is nested under a single key. On a JSONException the returned object is left
     * empty.
     */
    public static JSONObject buildWrappedInfo(Context context, boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), buildDeviceInfo(context, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Uses false for both the raw-id flag and the cached path's raw-id condition.
     */
    public static JSONObject buildDeviceInfoDefault(Context context) {
        return buildDeviceInfoNoAdv(context, false);
    }

    /**
     * z2 is always true here, so the encrypted id is always requested, and z alone decides whether
     * the raw id is added as well.
     */
    public static JSONObject buildDeviceInfoNoAdv(Context context, boolean z) {
        return buildDeviceInfo(context, z, true);
    }

    public static String getVersionName() {
        return ComponentManager.Companion.getInstance().getAppProvider().getVersionName();
    }

    // 复用缓存的设备信息，每次只刷新易变字段
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean z, boolean z2) {
        // Start of a timing measurement; the elapsed difference is taken just before returning.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // This runs only on the first call with a context, and it writes fields that stay
                // fixed for the process. If every call so far had a null context, cachedInfo stays
                // null and an empty object is returned.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getSystemVersionCode());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelManager.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AdConfig2.signKey);
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getScreenResolution(context));
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                }
                // The raw-id field is removed before the conditional put. Without the removal, a
                // raw id written by an earlier call with z and z2 true would remain on a later
                // call that did not ask for it.
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (z && z2) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredId(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    String storedId = getStoredId(context);
                    // Encryption happens once. If the stored id is empty, cachedId stays empty and
                    // encryption is tried again on the next call. After resetCache, the id is
                    // encrypted again.
                    if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(storedId)) {
                        cachedId = ComponentManager.Companion.getInstance().getDeviceProvider().encrypt(storedId);
                    }
                    // If writing the encrypted value throws, the raw stored id is written under
                    // the same key instead.
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), cachedId);
                    } catch (Exception unused) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), storedId);
                    }
                }
                // The app id and the version name are filled only when missing, so the first
                // non-empty values are kept for the rest of the cache's life.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getAppProvider().getAppId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionName());
                }
                // The network type and the identifier are refreshed on each call because they are
                // removed before being put again.
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getCachedIdentifier(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                // OAID and CDID are not removed beforehand. In the cached path, a value from an
                // earlier call therefore survives a later call where the bean or the field is
                // null.
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getDensity(AppUtils4.getApplication()));
                // The signature input is a constant, signKey, a constant, the stored id when z2 is
                // set, then constants around this timestamp. The same timestamp is both stored and
                // hashed, which keeps the payload and its digest consistent.
                long currentTimeMillis = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(AdConfig2.signKey).append(StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    sb.append(getStoredId(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(currentTimeMillis).append(StringDecoder.decode(new byte[0], new byte[0]));
                cachedInfo.put(StringDecoder.decode(new byte[0], new byte[0]), HashUtil.digest(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        // cachedInfo is null only when no call so far has had a non-null context.
        if (cachedInfo == null) {
            return new JSONObject();
        }
        JSONObject jSONObject;
        try {
            // A copy is made through a toString round trip, so callers cannot change the shared
            // cache. If parsing fails, the shared object itself is returned.
            jSONObject = new JSONObject(cachedInfo.toString());
        } catch (JSONException e2) {
            return cachedInfo;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]).concat(String.valueOf(elapsedRealtime2 - elapsedRealtime));
        return jSONObject;
    }

    /**
     * Outside testMode, a new object is built on each call. z adds the raw id only when z2 is also
     * true, and z2 adds the encrypted id and puts the id into the signature input. A null context
     * returns an empty object.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean z, boolean z2) {
        if (testMode) {
            return buildCachedDeviceInfo(context, z, z2);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getSystemVersionCode());
                if (z && z2) {
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredId(context));
                }
                if (z2) {
                    try {
                        // Unlike the cached path, the id is encrypted again on every call. If that
                        // fails, the raw id is written under the encrypted-id key instead.
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getDeviceProvider().encrypt(getStoredId(context)));
                    } catch (Exception unused) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredId(context));
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils2.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelManager.getChannel(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getAppProvider().getAppId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AdConfig2.signKey);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getScreenResolution(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getNetworkType(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getCachedIdentifier(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getDensity(AppUtils4.getApplication()));
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(AdConfig2.signKey).append(StringDecoder.decode(new byte[0], new byte[0]));
                if (z2) {
                    sb.append(getStoredId(context));
                }
                // This input ends with one more constant segment than the cached path's input, so
                // the two paths hash different strings even for the same id and timestamp.
                sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(currentTimeMillis).append(StringDecoder.decode(new byte[0], new byte[0])).append(StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), HashUtil.digest(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]).concat(String.valueOf(elapsedRealtime2 - elapsedRealtime));
        return jSONObject;
    }

    /**
     * In debug builds, a non-empty value from MediaStorePrefs takes precedence. Otherwise the
     * Android ID is returned only when the PrefsManager flag is set, and an empty string is
     * returned when it is not, which then flows into the id fields and the signature.
     */
    public static String getStoredId(Context context) {
        if (DebugConfig.isDebug()) {
            String string = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        if (PrefsManager.getInstance().isFlagSet()) {
            return DeviceInfo.getAndroidId(context);
        }
        return "";
    }

    /**
     * Empties only cachedId, so the next cached build encrypts the id again. cachedInfo and its
     * other fields are kept.
     */
    public static void resetCache() {
        cachedId = "";
    }

    /**
     * The layout is str2, str, two constants, i, a constant, the flag digit (0 when z is true, 1
     * otherwise), a constant, "0", a constant, then the current millis. For example, with i=3 and
     * z=false, the digits appear as 3, then 1, then 0.
     */
    public static String buildToken(int i, String str, String str2, boolean z) {
        return str2 + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + (!z ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * The concatenation puts str3 before str2. Unlike buildToken, this token has no int segment.
     */
    public static String buildRawToken(String str, String str2, String str3, boolean z) {
        return str + str3 + str2 + StringDecoder.decode(new byte[0], new byte[0]) + (!z ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static void setDebugMode(boolean z) {
        // The switch affects later buildDeviceInfo calls but does not clear the cache that is
        // already built.
        testMode = z;
    }

    /**
     * Because str is passed as str2 and str2 as str3, the result begins with the operator name,
     * then this method's str2, then str.
     */
    public static String buildTokenFromKey(String str, String str2, boolean z) {
        return buildRawToken(getOperatorName(z), str, str2, z);
    }
}
