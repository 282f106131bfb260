/*
 * Builds and caches one SdkConfig2 for the process and hands it out through a singleton.
 * getInstance returns the object made by the nested SingletonHolder. The first buildLoader call
 * fills the builder from the passed ActivityLaunchConfig, the static AdConfig2 values, device and
 * privacy helpers, and a log-category array from buildLogConfigs. Every later call returns that
 * same cached loader, whatever config it is given, so the first caller's appId, secret, name and
 * flags win.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderFactory5 {
    /**
     * Initialised from SingletonHolder during class initialisation, so this field and
     * SingletonHolder.getInstance() refer to one object.
     */
    private static final AdLoaderFactory5 instance = SingletonHolder.getInstance();

    /**
     * Stays null until the first buildLoader call, which sets it once. Nothing in this class
     * resets it afterwards.
     */
    private SdkConfig2 loader;

    /**
     * Private so that SingletonHolder is the only place that creates an instance.
     */
    private AdLoaderFactory5(){}
    /**
     * Maps each true flag in plan to one LogConfigE. The result is passed to the builder's
     * pluginKey.
     */
    private LogConfigE[] buildLogConfigs(FlagSet plan) {
        // A missing plan falls back to two fixed categories instead of an empty array.
        if (plan == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        }
        // Flags are tested in a fixed order and each adds at most one entry, so the output order
        // follows these checks. For example, isHidden and isLoaded both true gives [AD_LOAD,
        // AD_SOURCE], the same as the null fallback.
        List<LogConfigE> newList = new ArrayList<>();
        if (plan.isSelected()) {
            newList.add(LogConfigE.USER_TAG);
        }
        if (plan.isExpanded()) {
            newList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (plan.isActive()) {
            newList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (plan.isLocked()) {
            newList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (plan.isHidden()) {
            newList.add(LogConfigE.AD_LOAD);
        }
        if (plan.isChecked()) {
            newList.add(LogConfigE.HIGH_ECPM);
        }
        if (plan.isEnabled()) {
            newList.add(LogConfigE.NET_REQUEST);
        }
        if (plan.isPinned()) {
            newList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (plan.isMuted()) {
            newList.add(LogConfigE.WIND_CONTROL);
        }
        if (plan.isFocused()) {
            newList.add(LogConfigE.BEHAVIOR);
        }
        if (plan.isLoaded()) {
            newList.add(LogConfigE.AD_SOURCE);
        }
        if (plan.isArchived()) {
            newList.add(LogConfigE.PUSH);
        }
        if (plan.isDirty()) {
            newList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // If no flag is set, the result is an empty array rather than the null-plan default.
        return newList.toArray(new LogConfigE[0]);
    }
    /**
     * 获取实例
     * @return 实例
     */
    public static AdLoaderFactory5 getInstance() {
        // Returns the eagerly created instance. It never returns null and never builds a new
        // object.
        return instance;
    }

    /**
     * config is read only when loader is still null. Once a loader exists, the argument is
     * ignored.
     */
    public SdkConfig2 buildLoader(@NonNull ActivityLaunchConfig config) {
        if (null == loader) {
            // Environment is chosen by precedence: sandbox mode gives 0, otherwise production mode
            // gives 2, and anything else gives 1. localeCode and deviceInfo are passed as lambdas,
            // so their values are computed when invoked, not here. deviceInfo's last argument is
            // true while privacy consent has not been given.
            loader = SdkConfig2.builder()
                    .appId(config.appId)
                    .environment(DeviceInfoHelper2.isSandboxMode() ? 0 : DeviceInfoHelper2.isProductionMode() ? 2 : 1)
                    .baseUrl(AdConfig2.baseUrl)
                    .proxyHost(AdConfig2.proxyHost)
                    .imageHost(AdConfig2.imageHost)
                    .cdnHost(AdConfig2.imageHost)
                    .downloadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .signKey(AdConfig2.signKey)
                    .channel(ChannelManager.getChannel(AppUtils4.getApplication()))
                    .signHost(AdConfig2.signHost)
                    .pageLimit(AdConfig2.pageLimit)
                    .sdkVersion(AdConfig2.sdkVersion)
                    .appName(AppUtils4.getApplication().getResources().getString(R.string.app_name))
                    .localeCode(() -> ComponentManager.Companion.getInstance().getAppComponent().getLocaleCode())
                    .configHost(AdConfig2.configHost)
                    .deviceInfo(() -> DeviceInfoHelper2.buildDeviceInfo(AppUtils4.getApplication(), false, !PrivacyManager.getInstance().isPrivacyAgreed()))
                    .rewardUrl(AdConfig2.rewardUrl)
                    .feedUrl(AdConfig2.feedUrl)
                    .interstitialUrl(AdConfig2.interstitialUrl)
                    .splashHost(AdConfig2.splashHost)
                    .apiHost(AdConfig2.apiHost)
                    .configUrl(AdConfig2.configUrl)
                    .sdkName(AdConfig2.sdkName)
                    .versionName(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .adHost(AdConfig2.adHost)
                    .packageName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .appSecret(config.secret)
                    .token(DebugConfig.getToken())
                    .debug(true)
                    .dispatcherClass(WhitelistEventDispatcher.class)
                    .pathRule(AppChecks.isAllowed())
                    .specialChannel(AppChecks.isSpecialChannel() ? 1 : 0)
                    .bannerLimit(0)
                    .nativeUrl(AppChecks.getDefaultDomains())
                    .listener(new RemoteConfigChecker())
                    .appLabel(config.name)
                    .buildFamily(DeviceIntegrity.getBuildFamilyOf(AppUtils4.getApplication()))
                    .buildFamilyCode(DeviceIntegrity.getBuildFamily())
                    .pluginKey(buildLogConfigs(config.flags))
                    .build();
        }
        // Returns the same instance on every call after the first.
        return loader;
    }

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        /**
         * 单例实例
         */
        private static final AdLoaderFactory5 instance = new AdLoaderFactory5();

        /**
         * Private constructor, so the holder only serves as the home of the static field.
         */
        private SingletonHolder() {}

        /**
         * 获取实例
         * @return 实例
         */
        public static AdLoaderFactory5 getInstance() {
            // Reads the static field, which the JVM initialises once when the holder class is
            // first used.
            return instance;
        }
    }
}
