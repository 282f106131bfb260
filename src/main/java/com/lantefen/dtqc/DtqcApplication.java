package com.lantefen.dtqc;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityLaunchConfig;
import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.EventBusSubscriberIndex;

/** The app's start: the SDK's holders, ARouter, EventBus with its index, then AppInitializer. */
public class DtqcApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppContext.init(this);
        ARouter.init(this);
        EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
        ActivityLaunchConfig config = new ActivityLaunchConfig();
        config.name = getString(R.string.app_name);
        AppInitializer.getInstance().init();
        AppInitializer.getInstance().attach(config);
    }
}
