/*
 * Loads build settings once, from a properties resource on the class path, when the singleton is
 * created. Typed getters then answer each named setting. Text values are trimmed, and a missing
 * key reads as an empty string; numeric getters parse that text and give 0 for an empty value. A
 * missing resource or a read failure leaves the settings empty or partial, and getters then return
 * empty or zero values instead of failing.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's build settings that AdConfig2 reads (hosts, keys, versions): the settings file
 * ad_config.properties on the class path; a setting it lacks is empty (0 for a number).
 */
public class ConfigProvider {
    /**
     * Made eagerly, so the resource is read the first time the class is used, and only once.
     */
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final Config config = new Config();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Holds the parsed settings; every getter below is a single key lookup through text, number or
     * longNumber.
     */
    public static class Config {
        private final Properties settings = new Properties();

        /**
         * Package-private, so code outside the package reaches the settings only through
         * getInstance().getConfig().
         */
        Config() {
            // The name is resolved from the class-path root. A missing resource gives a null
            // stream and the settings stay empty, and try-with-resources closes the stream in
            // either case.
            try (InputStream in = ConfigProvider.class.getClassLoader().getResourceAsStream("ad_config.properties")) {
                if (in != null) {
                    settings.load(in);
                }
            } catch (Exception e) {
                // A read error is only printed; the provider still comes up, and getters answer
                // from whatever the settings then hold.
                e.printStackTrace();
            }
        }

        private String text(String key) {
            // Trimming makes " 5 " parse as 5 and treats a blank value the same as a missing key.
            return settings.getProperty(key, "").trim();
        }

        private int number(String key) {
            String value = text(key);
            // Example: "pageLimit= 20 " trims to "20" and gives 20, and an absent key gives 0.
            // Text like "ten" makes parseInt throw NumberFormatException, which is not caught
            // here.
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        private long longNumber(String key) {
            String value = text(key);
            // Same rules as number but parsed as long, for values beyond 2147483647.
            return value.isEmpty() ? 0L : Long.parseLong(value);
        }

        public int getSdkVersion() {
            // 0 when the build sets no sdkVersion.
            return number("sdkVersion");
        }

        public String getConfigHost() {
            return text("configHost");
        }

        public String getLogTag() {
            return text("logTag");
        }

        public String getChannelId() {
            return text("channelId");
        }

        public String getAppName() {
            return text("appName");
        }

        public String getPackageName() {
            return text("packageName");
        }

        public String getCacheDir() {
            return text("cacheDir");
        }

        public String getUserAgent() {
            return text("userAgent");
        }

        public String getSessionKey() {
            return text("sessionKey");
        }

        public String getStatUrl() {
            return text("statUrl");
        }

        public String getLogUrl() {
            return text("logUrl");
        }

        public String getReportUrl() {
            return text("reportUrl");
        }

        public String getLoadTag() {
            return text("loadTag");
        }

        public String getImageHost() {
            return text("imageHost");
        }

        /**
         * Text getters never return null; an unset key reads as an empty string.
         */
        public String getBaseUrl() {
            return text("baseUrl");
        }

        public String getBackupUrl() {
            return text("backupUrl");
        }

        public String getFallbackUrl() {
            return text("fallbackUrl");
        }

        public String getTimeoutKey() {
            return text("timeoutKey");
        }

        public String getRetryUrl() {
            return text("retryUrl");
        }

        public String getProxyHost() {
            return text("proxyHost");
        }

        public String getTokenKey() {
            return text("tokenKey");
        }

        public String getRegionCode() {
            return text("regionCode");
        }

        public String getCountryCode() {
            return text("countryCode");
        }

        public String getLocaleCode() {
            return text("localeCode");
        }

        public String getDeviceId() {
            return text("deviceId");
        }

        public String getDeviceModel() {
            return text("deviceModel");
        }

        /**
         * Read as a long, so a millisecond count past the int range still fits.
         */
        public long getInstallTime() {
            return longNumber("installTime");
        }

        public String getOsVersion() {
            return text("osVersion");
        }

        public String getSdkName() {
            return text("sdkName");
        }

        public String getPluginKey() {
            return text("pluginKey");
        }

        public String getSplashUrl() {
            return text("splashUrl");
        }

        public String getCpuAbi() {
            return text("cpuAbi");
        }

        public String getBuildType() {
            return text("buildType");
        }

        public String getSignKey() {
            return text("signKey");
        }

        /**
         * An absent or blank key reads as 0.
         */
        public int getMaxRetry() {
            return number("maxRetry");
        }

        public String getExpireTime() {
            return text("expireTime");
        }

        public String getMediaHost() {
            return text("mediaHost");
        }

        public String getAppChannel() {
            return text("appChannel");
        }

        public String getLicenseKey() {
            return text("licenseKey");
        }

        public String getRewardUrl() {
            return text("rewardUrl");
        }

        public String getFeedUrl() {
            return text("feedUrl");
        }

        public String getInterstitialUrl() {
            // Like every text getter, returns the trimmed value or an empty string.
            return text("interstitialUrl");
        }

        public String getNativeUrl() {
            return text("nativeUrl");
        }

        public String getDrawUrl() {
            return text("drawUrl");
        }

        public String getVideoUrl() {
            return text("videoUrl");
        }

        public String getBannerUrl() {
            return text("bannerUrl");
        }

        public String getSplashHost() {
            return text("splashHost");
        }

        public String getApiHost() {
            return text("apiHost");
        }

        public String getCdnHost() {
            return text("cdnHost");
        }

        public String getCdnPath() {
            return text("cdnPath");
        }

        public String getUploadUrl() {
            return text("uploadUrl");
        }

        public String getDownloadUrl() {
            return text("downloadUrl");
        }

        public String getConfigUrl() {
            return text("configUrl");
        }

        public String getAdHost() {
            return text("adHost");
        }

        public String getRuleUrl() {
            return text("ruleUrl");
        }

        public String getPathRule() {
            return text("pathRule");
        }

        public String getKeyHost() {
            return text("keyHost");
        }

        public String getSignHost() {
            return text("signHost");
        }

        /**
         * A number like maxRetry: 0 when unset, and an exception on non-numeric text.
         */
        public int getPageLimit() {
            return number("pageLimit");
        }

        public String getVersionName() {
            return text("versionName");
        }

        public String getKeyValue() {
            return text("keyValue");
        }

        /**
         * Same rules: trimmed, and 0 when blank.
         */
        public int getLevel() {
            return number("level");
        }

        /**
         * A long; an unset key gives 0L.
         */
        public long getDefaultBackgroundInterval() {
            return longNumber("defaultBackgroundInterval");
        }
    }
}
