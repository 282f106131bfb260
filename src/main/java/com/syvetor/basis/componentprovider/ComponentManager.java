package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.yao.guang.debugtools.model.DebugModel;

import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.util.List;

import unnamed.ActivityLaunchConfig;
import unnamed.AdCallback3;
import unnamed.AdConfig3;
import unnamed.AdConfigManager;
import unnamed.AdPositionCache;
import unnamed.AdRequest;
import unnamed.AdSlotTask;
import unnamed.AdTask;
import unnamed.AdLoaderEntry;
import unnamed.AdLoaderFactory5;
import unnamed.AdLoaderFactory6;
import unnamed.AdLoaderFactory7;
import unnamed.AdLoaderFactoryImpl;
import unnamed.AdSdkAdapter;
import unnamed.AdSdkInitializer;
import unnamed.DefaultAdLoaderFactory;
import unnamed.GdtSdkManager;
import unnamed.SdkAdapterImpl;
import unnamed.AdPlatformManager;
import unnamed.AppLifecycleTracker;
import unnamed.CacheMonitorController;
import unnamed.ClassMapRegistrar;
import unnamed.ClassPairTimer;
import unnamed.EventTracker3;
import unnamed.SdkConfig2;
import unnamed.SdkFacade;
import unnamed.UserAccountManager;
import unnamed.AppUtils4;
import unnamed.ChannelManager;
import unnamed.ComponentRegistry;
import unnamed.DeviceInfo3;

/**
 * The host app's component services, one getter each, as the SDK and the app's start call them
 * ({@code ComponentManager.Companion.getInstance().getXxx()}). The host app's own modules (account,
 * push, events, tasks, reports) are not part of this program: their services here are plain stand-ins
 * that hand on to this program's classes where one does the work and otherwise do nothing, so that
 * the start and the SDK run.
 */
public final class ComponentManager {
    public static final Companion Companion = new Companion();
    private static final ComponentManager INSTANCE = new ComponentManager();

    private final SdkService sdkService = new SdkService();
    private final AppProvider appProvider = new AppProvider();
    private final Lifecycle lifecycle = new Lifecycle();
    private final Nothing nothing = new Nothing();
    private final ComponentProvider componentProvider = new ComponentProvider();
    private final AdService adService = new AdService();

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return INSTANCE;
        }
    }

    public SdkService getSdkService() {
        return sdkService;
    }

    public Nothing getUserService() {
        return nothing;
    }

    public Nothing getEventService() {
        return nothing;
    }

    public Nothing getTaskService() {
        return nothing;
    }

    public Nothing getReportService() {
        return nothing;
    }

    public Nothing getActivityService() {
        return nothing;
    }

    public Nothing getBackgroundService() {
        return nothing;
    }

    public Nothing getAccountService() {
        return nothing;
    }

    public Nothing getStateProvider() {
        return nothing;
    }

    public Nothing getResultProvider() {
        return nothing;
    }

    public Nothing getLoginProvider() {
        return nothing;
    }

    public Nothing getStatisticsProvider() {
        return nothing;
    }

    public Nothing getDeviceProvider() {
        return nothing;
    }

    public Nothing getConfigProvider() {
        return nothing;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }

    public AppProvider getProvider() {
        return appProvider;
    }

    public AppProvider getAppConfig() {
        return appProvider;
    }

    public AppProvider getAppComponent() {
        return appProvider;
    }

    public Lifecycle getLifecycleProvider() {
        return lifecycle;
    }

    public IPushService getPushService() {
        return null;
    }

    public ComponentProvider getComponentProvider() {
        return componentProvider;
    }

    public UserAccountManager getAccountProvider() {
        return UserAccountManager.getInstance();
    }

    public AdService getAdService() {
        return adService;
    }

    public AdService getAdProvider() {
        return adService;
    }

    /** The SDK's ads for the app's modules: a position's ad as a task (AdSlotTask) that the caller loads and shows. */
    public static final class AdService {
        public AdTask createTask(AdRequest request) {
            return new AdSlotTask(request);
        }

        public AdTask createFeedAd(AdRequest request) {
            return createTask(request);
        }

        public AdTask loadAd(AdRequest request, AdCallback3 callback) {
            AdTask task = createTask(request);
            task.setCallback(callback);
            return task;
        }

        /** Whether an ad of this kind shows inside the page's container (not full screen). */
        public boolean isInnerSource(AInfoAdSourceType type) {
            return type == AInfoAdSourceType.SPLASH || type == AInfoAdSourceType.FEED || type == AInfoAdSourceType.BANNER;
        }

        /** Whether the ad config closes this position. */
        public boolean isPositionBlocked(String adId) {
            AdConfig3 config = AdPositionCache.getAdList();
            List<String> closed = config != null ? config.closePositionList : null;
            return closed != null && closed.contains(adId);
        }
    }

    /** The business module's parts: its item of the debug menu. */
    public static final class ComponentProvider {
        public DebugModel getDebugModel() {
            IMainBusinessService service = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
            return service == null ? null : service.getDebugModel();
        }
    }

    /** The ad SDK's entry: its limited mode before the user's consent, its start and its version. */
    public static final class SdkService {
        public void setLimitedMode(Application application, boolean limited) {
        }

        private boolean registered;

        public void preInit(Application application, ActivityLaunchConfig config) {
            registered = true;
            ClassPairTimer.registerAll();
            ClassMapRegistrar.registerAll();
            ComponentRegistry.init(application);
            // the ad networks, each under its adapter's key with the creator of its loaders (AdLoaderFactory reads them)
            AdPlatformManager.registerPlatformConfig(new AdLoaderEntry(new SdkAdapterImpl().getCacheKey(), SdkAdapterImpl.class, DefaultAdLoaderFactory.class));
            AdPlatformManager.registerPlatformConfig(new AdLoaderEntry(new GdtSdkManager().getCacheKey(), GdtSdkManager.class, AdLoaderFactory7.class));
            AdPlatformManager.registerPlatformConfig(new AdLoaderEntry(new AdSdkAdapter().getCacheKey(), AdSdkAdapter.class, AdLoaderFactoryImpl.class));
            AdPlatformManager.registerPlatformConfig(new AdLoaderEntry(new AdSdkInitializer().getCacheKey(), AdSdkInitializer.class, AdLoaderFactory6.class));
        }

        /** Starts the SDK: its config from the launch config, the ad networks, the ad config (positions kept and
         *  asked of the server), the cache monitor, the config sync and the app's lifecycle tracking. */
        public void init(Application application, ActivityLaunchConfig config) {
            if (!registered) {
                // the SDK's parts are registered before it starts, also where the app's start ended before preInit
                preInit(application, config);
            }
            SdkConfig2 sdkConfig = AdLoaderFactory5.getInstance().buildLoader(config);
            SdkFacade.init(application, sdkConfig);
            AdPlatformManager.initInstance(sdkConfig);
            AdConfigManager.getInstance().init();
            AdConfigManager.getInstance().loadConfig();
            new CacheMonitorController().register2();
            EventTracker3.getInstance(application).syncConfig();
            application.registerActivityLifecycleCallbacks(new AppLifecycleTracker(sdkConfig));
        }

        public void setTestDeviceId(String deviceId) {
        }

        public int getSDKVersionCode() {
            return 0;
        }

        public String getSdkVersionName() {
            return "";
        }
    }

    /** The app's identity: id, version, channel and locale. */
    public static final class AppProvider {
        public String getAppId() {
            return AppUtils4.getApplication().getPackageName();
        }

        public String getVersionName() {
            return DeviceInfo3.getVersionName(AppUtils4.getApplication());
        }

        public String getChannel() {
            return ChannelManager.getChannel(AppUtils4.getApplication());
        }

        /** A special-channel flag the host app forces; none here, so the channel decides. */
        public Boolean getSpecialChannelFlag() {
            return null;
        }

        public String getLocaleCode() {
            return DeviceInfo3.getLocaleCode(AppUtils4.getApplication());
        }
    }

    /** The app's foreground and background turns. */
    public static final class Lifecycle {
        public boolean isNavigationBlocked() {
            return false;
        }

        public void onAppForeground() {
        }

        public void onAppBackground() {
        }
    }

    /** The services of the host app's modules that this program lacks: each call does nothing. */
    public static final class Nothing {
        public void init(Application application) {
        }

        public void sync() {
        }

        public void openApp() {
        }

        public void reportActive() {
        }

        public void start() {
        }

        public String getUserId() {
            return "";
        }

        public String getAccountId() {
            return "";
        }

        public String getChannel() {
            return ChannelManager.getChannel(AppUtils4.getApplication());
        }

        public void refresh() {
        }

        public void refreshState() {
        }

        public void onResult(boolean ok, boolean fromCache) {
        }

        public void onResultTimeout() {
        }

        public void logout() {
        }

        public void track(String eventName, org.json.JSONObject properties) {
        }

        public String encrypt(String value) {
            return value;
        }

        public MdidInfoBean getMdidInfo() {
            return null;
        }

        public String getInviterActivityName() {
            return "";
        }

        public Boolean getRemoteSwitch() {
            return null;
        }

        public String getConfigValue() {
            return "";
        }
    }
}
