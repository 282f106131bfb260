/*
 * Drives app startup through a singleton. init sets up MMKV storage, the Umeng pre-initialization,
 * the downloader and activity callbacks, while attach stores the launch config, pre-initializes
 * the SDK components in limited mode and registers analytics super properties. Full analytics
 * start (initAnalytics) runs from attach when the stored flag is off, or later from
 * enableDataCollection, and the static initialized flag keeps enableDataCollection from repeating
 * it. initAnalytics calls trackAppOpen, which takes the SDK out of limited mode and fully
 * initializes it, and then initUmeng. These paths write launchConfig.activityClass, so attach must
 * run first.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * INSTANCE comes from InstanceHolder, so loading this class builds the single instance and
     * reads the application field below at that moment. AppUtils4.getApplication() must already
     * return the app by then.
     */
    private static final AppInitializer INSTANCE = AppInitializer.InstanceHolder.getInstance();
    private final Application application = AppUtils4.getApplication();
    /**
     * Null until attach stores the caller's config. registerComponents and trackAppOpen set
     * activityClass on it, so calling enableDataCollection before attach throws
     * NullPointerException.
     */
    private ActivityLaunchConfig launchConfig;

    /**
     * Set by attach when the stored flag is off, and by enableDataCollection just before
     * initAnalytics. enableDataCollection returns early once it is true.
     */
    private static boolean initialized = false;

    /**
     * Runs from init. It pre-initializes Umeng with the app key read from manifest metadata and
     * the channel as a string, and SDK logging follows the debug flag. Full Umeng init happens
     * later in initUmeng.
     */
    private void initUmengPreInit() {
        UMConfigure.setLogEnabled(DebugConfig.isDebugEnabled());
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" rather than passing null.
        String channel = String.valueOf(ChannelManager.getChannel(application));
        UMConfigure.preInit(application, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Called from attach. It puts the SDK service in limited mode before preInit, so only the
     * limited setup runs until trackAppOpen turns limited mode off and calls init. In debug builds
     * the stored device id is registered as a test device.
     */
    private void registerComponents() {
        ComponentManager.Companion.getInstance().getSdkService().setLimitedMode(application, true);
        new FlagSet().activateVisible();
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().preInit(application, launchConfig);
        if (DebugConfig.isDebugEnabled()) {
            ComponentManager.Companion.getInstance().getSdkService().setTestDeviceId(DeviceInfoHelper2.getStoredId(application));
        }
        ComponentManager.Companion.getInstance().getUserService().init(application);
    }

    /**
     * Order matters: trackAppOpen fully initializes the SDK and report services before Umeng and
     * the event services start. The active report is sent only when the user id is non-empty and
     * the stored date has not expired.
     */
    private void initAnalytics() {
        trackAppOpen();
        initUmeng();
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getUserId()) && !PrefsManager.getInstance().isDateExpired()) {
            ComponentManager.Companion.getInstance().getEventService().reportActive();
        }
        ComponentManager.Companion.getInstance().getEventService().openApp();
        ComponentManager.Companion.getInstance().getTaskService().start();
        String deviceId = DeviceInfoHelper2.getStoredId(AppUtils4.getApplication());
        // The identity string is the sign key, then a decoded separator, then the stored device
        // id.
        SensorsDataAPI.sharedInstance().identify(AdConfig2.signKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        // Any exception while building or uploading the profile is swallowed, so the activity
        // service below is still initialized.
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                // The empty-id check above keeps charAt from being called with index -1.
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int hexValue = ChecksumUtils.hexCharDigit(lastChar);
                int luhnCode = ChecksumUtils.checkDigit(deviceId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hexValue);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), luhnCode);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.uploadProfile(properties, true);
        } catch (Exception exception) {
        }
        ComponentManager.Companion.getInstance().getActivityService().init(application);
    }

    /**
     * Starts the downloader with resume off, a thread count of 0 and a retry count of 7.
     * shouldRetry returns true only when debug is enabled.
     */
    private void initDownloader() {
        DownloadManager2.start(new DownloadCallback2(
                DownloadConfig.builder()
                        .enableResume(false)
                        .setThreadCount(0)
                        .setRetryCount(7)
                        .setSavePath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build()
        ) {
            @Override
            public boolean shouldRetry(int code, @Nullable String error) {
                return DebugConfig.isDebugEnabled();
            }
        });
    }

    private void startServices() {
        ComponentManager.Companion.getInstance().getBackgroundService().start();
    }

    /**
     * Configures Umeng and crash reporting. In debug builds env is the stored setting parsed as an
     * int, otherwise it is AdConfig2.sdkVersion. env is passed as the crash sub-version, appended
     * to the crash callback text and logged with the channel and version name.
     */
    private void initUmeng() {
        String channel = String.valueOf(ChannelManager.getChannel(AppUtils4.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName());
        String env = Integer.toString(DebugConfig.isDebugEnabled() ? PrefsManager.getInstance().getParsedIntSetting() : AdConfig2.sdkVersion);
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppUtils4.getApplication(), umengAppKey, channel, 1, AdConfig2.adHost);
        UMCrash.setAppVersion(versionName, env, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + env;
            }
        });
        LogWriter.getInstance().log(channel, versionName, env);
    }

    /**
     * The campaign comes from the account service's channel and falls back to the install channel
     * when that is null or empty. A tracking error is only printed. It does not stop the SDK from
     * leaving limited mode and fully initializing with MainActivity as the launch target, nor the
     * report service init and pending-data sync.
     */
    private void trackAppOpen() {
        String campaign = ComponentManager.Companion.getInstance().getAccountService().getChannel();
        if (TextUtils.isEmpty(campaign))
            campaign = ChannelManager.getChannel(AppUtils4.getApplication());
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), campaign);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getSdkService().setLimitedMode(application, false);
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getReportService().init(AppUtils4.getApplication());
        syncPendingData();
    }

    /**
     * Must run before enableDataCollection, because it stores the launch config. The account
     * refresh is posted to the main thread, which then posts it to a background thread, while the
     * prefs clear runs on the main thread.
     */
    public void attach(ActivityLaunchConfig config) {
        this.launchConfig = config;
        ComponentManager.Companion.getInstance().getEventService().openApp();
        DisplayHelper.ensureInitialized(application);
        AnalyticsHelper.initSensors(application);
        MainThreadPoster.postMain(() -> {
            MainThreadPoster.postBackground(() -> ComponentManager.Companion.getInstance().getAccountService().refresh());
            AppPrefs.clearAllWithAppContext();
        });
        registerComponents();
        // The SDK version code and name become Sensors super properties attached to later events.
        // A JSONException skips them silently.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkService().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkService().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
        }
        // When the stored flag is off, analytics starts right away; otherwise it waits for
        // enableDataCollection.
        if (PrefsManager.getInstance().isStoredFlagOff()) {
            initialized = true;
            initAnalytics();
        }
        startServices();
    }

    /**
     * Sets the flag through PrefsManager and runs initAnalytics. It then turns on Sensors
     * collection and identifies again with the same id format used in initAnalytics.
     */
    public void enableDataCollection() {
        if (initialized)
            return;
        initialized = true;
        PrefsManager.getInstance().enableFlag();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AdConfig2.signKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper2.getStoredId(AppUtils4.getApplication()));
    }

    public void syncPendingData() {
        ComponentManager.Companion.getInstance().getUserService().sync();
    }

    /**
     * Does not touch launchConfig. MMKV is initialized before the Umeng and downloader setup.
     */
    public void init() {
        MMKV.initialize(application);
        initUmengPreInit();
        initDownloader();
        AppForegroundMonitor.getInstance().registerActivityCallbacks(application);
    }

    private AppInitializer() {
    }

    public static class InstanceHolder {
        private static final AppInitializer instance = new AppInitializer();

        private InstanceHolder() {
        }

        public static AppInitializer getInstance() {
            return instance;
        }
    }
}
