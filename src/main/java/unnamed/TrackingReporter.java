package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;

/**
 * Third-party tracking of ad events. The loaders hand it the device's and the ad's details (kept for the tracking
 * requests) and the tracking URLs the ad networks return for impression, click, close, show, skip, exposure and loss;
 * each URL is sent once as a plain GET. A URL argument is one URL or a JSON array of URLs.
 */
public final class TrackingReporter {

    private static String appVersion;
    private static String deviceModel;
    private static String osVersion;
    private static String packageName;
    private static String deviceBrand;
    private static String bidInfo;
    private static String appName;
    private static String corporationName;
    private static String appPackageName;
    private static String adDescription;
    private static String extraValue;

    private TrackingReporter() {
    }

    public static void setAppVersion(String value) {
        appVersion = value;
    }

    public static void setDeviceModel(String value) {
        deviceModel = value;
    }

    public static void setOsVersion(String value) {
        osVersion = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDeviceBrand(String value) {
        deviceBrand = value;
    }

    public static void setBidInfo(String value) {
        bidInfo = value;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setCorporationName(String value) {
        corporationName = value;
    }

    public static void setAppPackageName(String value) {
        appPackageName = value;
    }

    public static void setAdDescription(String value) {
        adDescription = value;
    }

    public static void setExtraValue(String value) {
        extraValue = value;
    }

    public static void reportImpression(String urls) {
        send(urls);
    }

    public static void reportClick(String urls) {
        send(urls);
    }

    public static void reportClose(String urls) {
        send(urls);
    }

    public static void reportShow(String urls) {
        send(urls);
    }

    public static void reportSkip(String urls) {
        send(urls);
    }

    public static void reportExposure(String urls) {
        send(urls);
    }

    public static void reportLoss(String urls) {
        send(urls);
    }

    /** The raw ad of this class could not be read for its tracking URLs. */
    public static void reportRequestClass(String className) {
        AppLogger.warn(null, className);
    }

    private static void send(String urls) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        String[] list;
        try {
            JSONArray array = new JSONArray(urls);
            list = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                list[i] = array.optString(i);
            }
        } catch (Exception notArray) {
            list = new String[]{urls};
        }
        for (String url : list) {
            if (!TextUtils.isEmpty(url)) {
                VolleyManager.getDefaultRequestQueue(SdkFacade.getContext())
                        .add(new StringRequest(Request.Method.GET, url, response -> { }, error -> { }));
            }
        }
    }
}
