/*
 * Wires the app into the Sensors Analytics SDK and sends it device, channel and version data.
 * initSensors builds the SDK options, starts the SDK, registers properties attached to every later
 * event, then calls reportDeviceInfo and trackInstall. The other methods reach the SDK through
 * SensorsDataAPI.sharedInstance(), the instance that initSensors configures through
 * startWithConfigOptions. Every profile write passes through uploadProfile, which adds a
 * current-time property and chooses set-once or overwrite behaviour. trackEvent forwards named
 * events, and enableWebViewTracking links a WebView to the SDK.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk 统计
 */
 public class AnalyticsHelper {

    /**
     * True when AdConfig2.signKey equals either of two decoded constants; signKey must be
     * non-null, because equals is called on it.
     */
    private static boolean isEnabledChannel() {
        String str = AdConfig2.signKey;
        return str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报渠道和版本信息
     */
    public static void reportDeviceInfo(Context context) {
         // A non-empty channel from the component provider wins; when it is null or "", the
         // channel from ChannelManager is reported in both fields.
         String customChannel = ComponentManager.Companion.getInstance().getProvider().getChannel();
        String channel = ChannelManager.getChannel(context);
        if (TextUtils.isEmpty(customChannel)) {
            customChannel = channel;
        }

        // The first batch goes through profileSetOnce, so the values recorded first (sign key,
        // rule URL, both channels, SDK version) are kept on later launches instead of being
        // replaced.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdConfig2.signKey);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdConfig2.ruleUrl);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), channel);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), customChannel);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdConfig2.sdkVersion);
            uploadProfile(superProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try block means a JSONException in the first batch does not stop this one;
        // profileSet overwrites, so version code and support flag always reflect the current
        // install.
        try {
            //上报应用版本
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));

            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ReflectUtil.checkSupported());
            uploadProfile(superProperties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化神策统计
     */
    public static void initSensors(Application application) {
        // The operator name is compared with AdConfig2.appChannel to choose between two decoded
        // server URLs for the SDK.
        String org = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug());
        String str = AdConfig2.appChannel;
        String logNetUrl = !str.equals(org) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
         SAConfigOptions options = new SAConfigOptions(logNetUrl);
        // Automatic tracking is limited to app start and app end events, and SDK logging follows
        // the debug flag.
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(DebugConfig.isDebug());
        // Data collection is disabled unless isStoredFlagOff returns true; the SDK is still
        // started in both cases.
        boolean isStoredOff = PrefsManager.getInstance().isStoredFlagOff();
        if (!isStoredOff) {
            options.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, options);
        // Super properties are attached by the SDK to every event tracked afterwards. Any
        // exception is swallowed, so reportDeviceInfo and trackInstall still run if registration
        // fails.
        try {
            //发送公共属性
            JSONObject superProperties = new JSONObject();

            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdConfig2.signKey);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ChannelManager.getChannel(application));
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils2.getVersionCode(application, application.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdConfig2.sdkVersion);
            superProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);

            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignore) {
        }

        //上报渠道和版本
        reportDeviceInfo(application);
        //上报激活数据
        trackInstall();
    }

    /**
     * SDK 埋点
     *
     * @param json  每个事件下面的 统计信息
     * @param event 行为名
     */
    public static void trackEvent(String event, JSONObject json) {
        // The event is sent before the debug branch, so release and debug builds track the same
        // data.
        SensorsDataAPI.sharedInstance().track(event, json);
        if (DebugConfig.isDebug()) {
            // In debug builds the event name and its properties are wrapped in one object and
            // pretty-formatted; a JSONException is ignored because tracking has already happened.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                String logTag = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * Stores the given value under a single decoded key as a set-once profile property, so a later
     * call with a different value does not replace the first.
     */
    public static void setProfileString(String phone) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), phone);
            uploadProfile(json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 属性传递
     */
    public static void uploadProfile(JSONObject profile, boolean setOnce) {
        // A null profile is dropped silently, with no SDK call.
        if (profile == null) {
            return;
        }
        try {
            // The caller's object is modified in place with a time property; with setOnce true,
            // this time is also kept only from the first write.
            profile.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DateUtil.formatNow());
            if (setOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活行为
     */
    public static void trackInstall() {
        // Sends the install activation under a decoded event name; initSensors calls this on every
        // start.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void doNothing() {

    }

}
