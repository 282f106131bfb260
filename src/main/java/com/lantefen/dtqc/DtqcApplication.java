package com.lantefen.dtqc;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.ActivityLaunchConfig;
import unnamed.AdContainerManager;
import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.CacheInitializer;
import unnamed.CrashReportSettings;
import unnamed.EventBusSubscriberIndex;

/**
 * The app's start: crash capture, the SDK's holders, its image cache and ad click monitor, ARouter, EventBus with its
 * index, then AppInitializer.
 */
public class DtqcApplication extends Application {
    private static final String TAG = "DtqcApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        new CrashReportSettings().init(this);
        AppContext.init(this);
        CacheInitializer.initialize(this);
        registerActivityLifecycleCallbacks(AdContainerManager.getInstance());
        ARouter.init(this);
        try {
            EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // a host that starts the app again in one process (tests) keeps the first default bus
        }
        ActivityLaunchConfig config = new ActivityLaunchConfig();
        config.name = getString(R.string.app_name);
        try {
            AppInitializer.getInstance().init();
            AppInitializer.getInstance().attach(config);
        } catch (RuntimeException e) {
            // hidden strings (a system service's name, a key) end AppInitializer's run here: the app goes on
            Log.w(TAG, "AppInitializer stopped", e);
        }
    }
}
