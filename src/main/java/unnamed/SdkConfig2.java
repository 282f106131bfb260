/*
 * Holds the ad SDK's start-up settings as one mutable object that a Builder fills field by field.
 * build() returns the very instance the Builder has been writing into, so setter calls made after
 * build() still change that config. Fields with no Builder setter keep Java's defaults (null, 0,
 * false), except appIds and blacklist, which start empty. After start-up only the token (setToken)
 * and the enabled flag (setActive) are changed. Several getters read the same field: isDebug,
 * isDebugMode and isLogEnabled all read debug, and getName and getAppName both read appName.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Start-up settings of the ad SDK (ids, hosts, keys, debug flag, listener), built once by
 * AdLoaderFactory5.buildLoader and read through SdkFacade.getConfig().
 */
public class SdkConfig2 {
    private String appId;
    /**
     * Plain int code with no range check; whatever the Builder is given is stored as is, and 0
     * when never set.
     */
    private int environment;
    private String baseUrl;
    private String proxyHost;
    private String imageHost;
    private String cdnHost;
    private String downloadUrl;
    private String signKey;
    private String channel;
    private String signHost;
    private int pageLimit;
    private int sdkVersion;
    private String appName;
    /**
     * A supplier of the locale code, kept as given by the Builder.
     */
    private Callable<String> localeCode;
    private String configHost;
    /**
     * A supplier rather than a value, so getDeviceInfo calls it anew each time and sees the
     * device's current state.
     */
    private Callable<JSONObject> deviceInfo;
    private String rewardUrl;
    private String feedUrl;
    private String interstitialUrl;
    private String splashHost;
    private String apiHost;
    private String configUrl;
    private String sdkName;
    private String versionName;
    private String adHost;
    private String packageName;
    private String appSecret;
    private String token;
    /**
     * One flag behind three getters (isDebug, isDebugMode, isLogEnabled), so debug mode and log
     * output cannot be switched apart.
     */
    private boolean debug;
    private Class<?> dispatcherClass;
    private boolean pathRule;
    private int specialChannel;
    private int bannerLimit;
    private List<String> nativeUrl;
    private Callbacks listener;
    private String appLabel;
    private String buildFamily;
    private int buildFamilyCode;
    private LogConfigE[] pluginKey;
    /**
     * Starts false and has no Builder setter; only setActive changes it.
     */
    private boolean enabled;
    private boolean supportGroupPackages;
    // read by the network adapters and the pay/privacy code; the start-up builder gives none of them
    private final Map<String, List<String>> appIds = new HashMap<>();
    private String appKey;
    private String appWebKey;
    private String clientKey;
    private String configId;
    private String wxAppId;
    private boolean loginRequired;
    /**
     * Final and created empty, so getBlacklist never returns null; the list itself is handed out,
     * so changes a caller makes are seen by every later reader.
     */
    private final List<String> blacklist = new ArrayList<>();
    private int status;
    private Class<?> activityClass;
    private boolean cacheEnabled;
    private boolean paidOnly;
    private int type;
    private boolean visible;
    private String sessionKey;
    private String baiduAppSid;
    private boolean fetchDisabled;
    private String openIdKey;
    private boolean locationEnabled;
    private boolean configured;
    private String primaryId;
    private String secondaryId;
    private int id;
    private boolean autoStart;
    private String region;
    private String configValue;
    private String userId;
    /**
     * No Builder setter fills it, so it stays null unless assigned elsewhere.
     */
    private PrivacyCallback callback;

    /**
     * Each call makes a new Builder, and with it a new SdkConfig2; SdkFacade.getConfig uses this
     * with no setters to get an all-defaults config before init.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changes the shared config after build, so SdkFacade.getSdkToken and Identity.getSessionToken
     * return the new value on their next call.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDebugMode() {
        return debug;
    }

    /** 0 sandbox, 2 production, else 1 (set by AdLoaderFactory5 from DeviceInfoHelper2). */
    public int getEnvironment() {
        return environment;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** A position's request has started (AdPositionManager): the reporting gate isEnabled() opens. */
    public void setActive(boolean active) {
        this.enabled = active;
    }

    /** Whether the server may answer with group packages (GlobalConfigBeanPb.Req); no start-up value sets it. */
    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    /** The app ids configured for one ad network (empty when none). */
    public List<String> getAppIds(String platformName) {
        // For example, a platform with no entry gives a new empty ArrayList on each call; adding
        // to that list stores nothing in appIds.
        List<String> ids = appIds.get(platformName);
        return ids != null ? ids : new ArrayList<>();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppWebKey() {
        return appWebKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getConfigId() {
        return configId;
    }

    /** The WeChat app id (WxPayHandler, WXEntryActivity). */
    public String uploadLogs() {
        return wxAppId;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public int getStatus() {
        return status;
    }

    /** The SDK's own screen that JsonActionHandler/SdkInfoProvider open (null: none given). */
    public Class<?> getActivityClass() {
        return activityClass;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isPaidOnly() {
        return paidOnly;
    }

    public int getType() {
        return type;
    }

    /**
     * Same field as getAppName.
     */
    public String getName() {
        return appName;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /** Baidu's app sid (the Baidu loaders pass it to setAppSid). */
    public String getSyncTime() {
        return baiduAppSid;
    }

    public boolean isFetchDisabled() {
        return fetchDisabled;
    }

    public String getOpenIdKey() {
        return openIdKey;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isConfigured() {
        return configured;
    }

    /**
     * Returns the debug flag, so logging follows the debug setting.
     */
    public boolean isLogEnabled() {
        return debug;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public int getId() {
        return id;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public String getRegion() {
        return region;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getUserId() {
        return userId;
    }

    /** Told when the user revokes the privacy consent (PrivacyManager.showRevokeDialog); null: nobody listens. */
    public PrivacyCallback getCallback() {
        return callback;
    }

    public interface PrivacyCallback {
        void onDismiss();
    }

    public Callbacks getListener() {
        return listener;
    }

    /** The device description the supplier given at build time makes now (null without one). */
    public JSONObject getDeviceInfo() {
        // Without a supplier there is no device description; SdkFacade.getDeviceInfo turns this
        // null into an empty string.
        if (deviceInfo == null) {
            return null;
        }
        try {
            // Runs the supplier on every call, so each read pays its cost and may return a
            // different object.
            return deviceInfo.call();
        } catch (Exception e) {
            // Any exception from the supplier is swallowed and also gives null, so callers cannot
            // tell a failing supplier from a missing one.
            return null;
        }
    }

    /**
     * Writes straight into one SdkConfig2 created with the Builder, not into copies; every setter
     * returns this so calls can be chained.
     */
    public static class Builder {
        /**
         * Created eagerly with the Builder; build() returns this same object, so one Builder
         * yields one config no matter how often build() is called.
         */
        private final SdkConfig2 config = new SdkConfig2();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder environment(int environment) { config.environment = environment; return this; }

        public Builder baseUrl(String baseUrl) { config.baseUrl = baseUrl; return this; }

        public Builder proxyHost(String proxyHost) { config.proxyHost = proxyHost; return this; }

        public Builder imageHost(String imageHost) { config.imageHost = imageHost; return this; }

        public Builder cdnHost(String cdnHost) { config.cdnHost = cdnHost; return this; }

        public Builder downloadUrl(String downloadUrl) { config.downloadUrl = downloadUrl; return this; }

        public Builder signKey(String signKey) { config.signKey = signKey; return this; }

        public Builder channel(String channel) { config.channel = channel; return this; }

        public Builder signHost(String signHost) { config.signHost = signHost; return this; }

        public Builder pageLimit(int pageLimit) { config.pageLimit = pageLimit; return this; }

        public Builder sdkVersion(int sdkVersion) { config.sdkVersion = sdkVersion; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        /**
         * Stores the supplier without calling it; getters read it later.
         */
        public Builder localeCode(Callable<String> localeCode) { config.localeCode = localeCode; return this; }

        public Builder configHost(String configHost) { config.configHost = configHost; return this; }

        public Builder deviceInfo(Callable<JSONObject> deviceInfo) { config.deviceInfo = deviceInfo; return this; }

        public Builder rewardUrl(String rewardUrl) { config.rewardUrl = rewardUrl; return this; }

        public Builder feedUrl(String feedUrl) { config.feedUrl = feedUrl; return this; }

        public Builder interstitialUrl(String interstitialUrl) { config.interstitialUrl = interstitialUrl; return this; }

        public Builder splashHost(String splashHost) { config.splashHost = splashHost; return this; }

        public Builder apiHost(String apiHost) { config.apiHost = apiHost; return this; }

        public Builder configUrl(String configUrl) { config.configUrl = configUrl; return this; }

        public Builder sdkName(String sdkName) { config.sdkName = sdkName; return this; }

        public Builder versionName(String versionName) { config.versionName = versionName; return this; }

        public Builder adHost(String adHost) { config.adHost = adHost; return this; }

        public Builder packageName(String packageName) { config.packageName = packageName; return this; }

        public Builder appSecret(String appSecret) { config.appSecret = appSecret; return this; }

        public Builder token(String token) { config.token = token; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder dispatcherClass(Class<?> dispatcherClass) { config.dispatcherClass = dispatcherClass; return this; }

        public Builder pathRule(boolean pathRule) { config.pathRule = pathRule; return this; }

        public Builder specialChannel(int specialChannel) { config.specialChannel = specialChannel; return this; }

        public Builder bannerLimit(int bannerLimit) { config.bannerLimit = bannerLimit; return this; }

        /**
         * Stores the caller's list itself, so later changes to that list show in the config.
         */
        public Builder nativeUrl(List<String> nativeUrl) { config.nativeUrl = nativeUrl; return this; }

        public Builder listener(Callbacks listener) { config.listener = listener; return this; }

        public Builder appLabel(String appLabel) { config.appLabel = appLabel; return this; }

        public Builder buildFamily(String buildFamily) { config.buildFamily = buildFamily; return this; }

        public Builder buildFamilyCode(int buildFamilyCode) { config.buildFamilyCode = buildFamilyCode; return this; }

        /**
         * The array is stored as given, not copied.
         */
        public Builder pluginKey(LogConfigE[] pluginKey) { config.pluginKey = pluginKey; return this; }

        /**
         * No validation happens here: required values may still be null, and calling build() twice
         * returns the same instance.
         */
        public SdkConfig2 build() {
            return config;
        }
    }
}
