/*
 * Holds ad settings as static final fields that are filled once, when the class is first
 * initialized. The first group comes from StringDecoder.decode over byte arrays. Every other
 * field, including the two in the nested ConfigValues, reads one getter from the object returned
 * by ConfigProvider.getInstance().getConfig(). Each value is copied at initialization, so later
 * changes to that config are not seen here. ConfigProvider must therefore be ready before any
 * field of this class is first read.
 */
package unnamed;

/**
 * 广告配置相关的常量
 */
public class AdConfig2 {
    /**
     * These values come from StringDecoder rather than from ConfigProvider, so they do not depend
     * on the provider. They are still computed in declaration order as part of the same static
     * initializer, before the provider-backed fields below.
     */
    public static final String bannerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String splashKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String interstitialKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adRequestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rewardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String nativeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String drawKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String videoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * From here on, each field calls ConfigProvider.getInstance().getConfig() again instead of
     * sharing one config reference, so each getter reads whatever object getConfig returns at that
     * moment. If getConfig returns null, the first getter call throws a NullPointerException. The
     * JVM wraps it in an ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static final int sdkVersion = ConfigProvider.getInstance().getConfig().getSdkVersion();
    public static final String configHost = ConfigProvider.getInstance().getConfig().getConfigHost();
    public static final String logTag = ConfigProvider.getInstance().getConfig().getLogTag();
    public static final String channelId = ConfigProvider.getInstance().getConfig().getChannelId();
    public static final String appName = ConfigProvider.getInstance().getConfig().getAppName();
    public static final String packageName = ConfigProvider.getInstance().getConfig().getPackageName();
    public static final String cacheDir = ConfigProvider.getInstance().getConfig().getCacheDir();
    public static final String userAgent = ConfigProvider.getInstance().getConfig().getUserAgent();
    public static final String sessionKey = ConfigProvider.getInstance().getConfig().getSessionKey();
    public static final String statUrl = ConfigProvider.getInstance().getConfig().getStatUrl();
    public static final String logUrl = ConfigProvider.getInstance().getConfig().getLogUrl();
    public static final String reportUrl = ConfigProvider.getInstance().getConfig().getReportUrl();
    public static final String loadTag = ConfigProvider.getInstance().getConfig().getLoadTag();
    public static final String imageHost = ConfigProvider.getInstance().getConfig().getImageHost();
    public static final String baseUrl = ConfigProvider.getInstance().getConfig().getBaseUrl();
    public static final String backupUrl = ConfigProvider.getInstance().getConfig().getBackupUrl();
    public static final String fallbackUrl = ConfigProvider.getInstance().getConfig().getFallbackUrl();
    public static final String timeoutKey = ConfigProvider.getInstance().getConfig().getTimeoutKey();
    public static final String retryUrl = ConfigProvider.getInstance().getConfig().getRetryUrl();
    public static final String proxyHost = ConfigProvider.getInstance().getConfig().getProxyHost();
    public static final String tokenKey = ConfigProvider.getInstance().getConfig().getTokenKey();
    public static final String regionCode = ConfigProvider.getInstance().getConfig().getRegionCode();
    public static final String countryCode = ConfigProvider.getInstance().getConfig().getCountryCode();
    public static final String localeCode = ConfigProvider.getInstance().getConfig().getLocaleCode();
    public static final String deviceId = ConfigProvider.getInstance().getConfig().getDeviceId();
    public static final String deviceModel = ConfigProvider.getInstance().getConfig().getDeviceModel();
    /**
     * installTime, like defaultBackgroundInterval, is a long copied by value. An update to the
     * config after this class is initialized never reaches it.
     */
    public static final long installTime = ConfigProvider.getInstance().getConfig().getInstallTime();
    public static final String osVersion = ConfigProvider.getInstance().getConfig().getOsVersion();
    public static final String sdkName = ConfigProvider.getInstance().getConfig().getSdkName();
    public static final String pluginKey = ConfigProvider.getInstance().getConfig().getPluginKey();
    public static final String splashUrl = ConfigProvider.getInstance().getConfig().getSplashUrl();
    public static final String cpuAbi = ConfigProvider.getInstance().getConfig().getCpuAbi();
    public static final String buildType = ConfigProvider.getInstance().getConfig().getBuildType();
    public static final String signKey = ConfigProvider.getInstance().getConfig().getSignKey();
    public static final int maxRetry = ConfigProvider.getInstance().getConfig().getMaxRetry();
    /**
     * expireTime is kept as a String, unlike the numeric fields around it, so callers must parse
     * it before using it in arithmetic or comparisons.
     */
    public static final String expireTime = ConfigProvider.getInstance().getConfig().getExpireTime();
    public static final String mediaHost = ConfigProvider.getInstance().getConfig().getMediaHost();
    public static final String appChannel = ConfigProvider.getInstance().getConfig().getAppChannel();
    public static final String licenseKey = ConfigProvider.getInstance().getConfig().getLicenseKey();
    public static final String rewardUrl = ConfigProvider.getInstance().getConfig().getRewardUrl();
    public static final String feedUrl = ConfigProvider.getInstance().getConfig().getFeedUrl();
    public static final String interstitialUrl = ConfigProvider.getInstance().getConfig().getInterstitialUrl();
    public static final String nativeUrl = ConfigProvider.getInstance().getConfig().getNativeUrl();
    public static final String drawUrl = ConfigProvider.getInstance().getConfig().getDrawUrl();
    public static final String videoUrl = ConfigProvider.getInstance().getConfig().getVideoUrl();
    public static final String bannerUrl = ConfigProvider.getInstance().getConfig().getBannerUrl();
    public static final String splashHost = ConfigProvider.getInstance().getConfig().getSplashHost();
    public static final String apiHost = ConfigProvider.getInstance().getConfig().getApiHost();
    public static final String cdnHost = ConfigProvider.getInstance().getConfig().getCdnHost();
    public static final String cdnPath = ConfigProvider.getInstance().getConfig().getCdnPath();
    public static final String uploadUrl = ConfigProvider.getInstance().getConfig().getUploadUrl();
    public static final String downloadUrl = ConfigProvider.getInstance().getConfig().getDownloadUrl();
    public static final String configUrl = ConfigProvider.getInstance().getConfig().getConfigUrl();
    public static final String adHost = ConfigProvider.getInstance().getConfig().getAdHost();
    public static final String ruleUrl = ConfigProvider.getInstance().getConfig().getRuleUrl();
    public static final String pathRule = ConfigProvider.getInstance().getConfig().getPathRule();
    public static final String keyHost = ConfigProvider.getInstance().getConfig().getKeyHost();
    public static final String signHost = ConfigProvider.getInstance().getConfig().getSignHost();
    public static final int pageLimit = ConfigProvider.getInstance().getConfig().getPageLimit();
    public static final String versionName = ConfigProvider.getInstance().getConfig().getVersionName();
    /**
     * These fields are assigned from method calls, so they are not compile-time constants. Other
     * classes read them at runtime rather than keeping an inlined copy, and they see whatever
     * value this initializer produced.
     */
    public static final long defaultBackgroundInterval = ConfigProvider.getInstance().getConfig().getDefaultBackgroundInterval();

    /**
     * 广告配置相关的值，少量常量
     */
    public static class ConfigValues {
        /**
         * ConfigValues has its own static initializer, which runs only when one of its fields is
         * first accessed, not when AdConfig2 is initialized. Its two reads from ConfigProvider
         * happen at that later point, and a failure there does not affect the outer class.
         */
        public static final String keyValue = ConfigProvider.getInstance().getConfig().getKeyValue();
        public static final int level = ConfigProvider.getInstance().getConfig().getLevel();
    }
}
