package com.syvetor.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.DebugConfig;
import unnamed.DebugMenuLauncher;
import unnamed.MainPageInfo;

/**
 * The app's main screen: it takes the business service from ARouter and shows the main page that the
 * service hands it. In a debug build a long press opens the debug menu.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private IMainBusinessService businessService;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (DebugConfig.isDebug()) {
            // a debug build opens the debug menu on a long press of the main screen
            container.setOnLongClickListener(v -> {
                DebugMenuLauncher.showDebugMenu(this);
                return true;
            });
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // EventBusSubscriberIndex names this screen's subscriber methods by hidden strings
            Log.w(TAG, "no EventBus subscription", e);
        }
        businessService = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
        if (businessService == null) {
            return;
        }
        businessService.attachActivity(this);
        businessService.onActivityCreated(this, savedInstanceState);
        try {
            businessService.loadMainFragment(this, new MainPageInfo(), fragment ->
                    getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit());
        } catch (RuntimeException e) {
            // the main page's route is a hidden string: without it ARouter refuses the path
            Log.w(TAG, "main page not loaded", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (businessService != null) {
            businessService.onMainResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (businessService != null) {
            businessService.onMainPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (businessService != null) {
            businessService.detachActivity(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
