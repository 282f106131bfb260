package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.io.File;

/**
 * The ad SDK's entry state: the application, the start-up config (SdkConfig2) and the identity of this
 * install. init(...) is called once at start; the rest of the SDK reads from here.
 */
public final class SdkFacade {
    private static Application application;
    private static SdkConfig2 config;
    private static volatile boolean initialized;
    private static final Identity identity = new Identity();

    private SdkFacade() {
    }

    public static void init(Application app, SdkConfig2 sdkConfig) {
        application = app;
        config = sdkConfig;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isSdkInitializing() {
        return initialized;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Context getPrefsContext() {
        return application;
    }

    /** The config given to init; before init an empty one, so reads give their defaults. */
    public static SdkConfig2 getConfig() {
        SdkConfig2 current = config;
        if (current == null) {
            current = SdkConfig2.builder().build();
            config = current;
        }
        return current;
    }

    public static boolean isDebugMode() {
        return getConfig().isDebug();
    }

    public static boolean isDebugLog() {
        return getConfig().isDebug();
    }

    public static String getAppId() {
        return getConfig().getAppId();
    }

    public static String getVersionName() {
        return getConfig().getVersionName();
    }

    public static String getBaseUrl() {
        return getConfig().getBaseUrl();
    }

    public static String getSdkToken() {
        return getConfig().getToken();
    }

    /** The device description (JSON text) from the config's supplier; "" without one. */
    public static String getDeviceInfo() {
        JSONObject info = getConfig().getDeviceInfo();
        return info != null ? info.toString() : "";
    }

    /** The device id set by setUserInfo, else the system's Android id. */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(identity.deviceId) || context == null) {
            return identity.deviceId;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** One SDK event with its properties, handed to the analytics SDK. */
    public static void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** Whether the SDK user is logged in (the UserService the app registered; false when none). */
    public static boolean isLogged() {
        UserService userService = ComponentRegistry.get(UserService.class);
        return userService != null && userService.isLoggedIn();
    }

    /** Whether the SDK talks to a test server: the config's environment is not production (2). */
    public static boolean isTestMode() {
        return getConfig().getEnvironment() != 2;
    }

    /** The config's extra data: the device description from its supplier. */
    public static JSONObject getConfigJson() {
        return getConfig().getDeviceInfo();
    }

    public static boolean isOnline() {
        return NetworkUtils.isConnected();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Identity getIdentity() {
        return identity;
    }

    public static void setUserId(String userId) {
        identity.userId = userId;
    }

    public static void setUserInfo(String deviceId) {
        identity.deviceId = deviceId;
    }

    /** Who this install is: the user id the server gave and the device id (oaid or device id). */
    public static class Identity {
        private volatile String userId;
        private volatile String deviceId;

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return deviceId;
        }

        public String getOaid() {
            return deviceId;
        }

        public String getSessionId() {
            return getConfig().getSessionKey();
        }

        public String getSessionToken() {
            return getConfig().getToken();
        }

        /** The folder LogWriter writes the SDK's logs under. */
        public String getLogDir() {
            return Environment.getExternalStorageDirectory() + File.separator + AdConfig2.signKey;
        }
    }
}
