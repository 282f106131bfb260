/*
 * Declares what callers use to reach the business module without depending on its classes: they
 * look the implementation up through ARouter at PATH and cast the result. The main page arrives
 * either directly from createMainFragment or later through a FragmentCallback given to
 * loadMainFragment. The other methods are lifecycle, result, permission and state hooks.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.yao.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.LabelState;
import unnamed.MainBusinessConfig;
import unnamed.MainPageInfo;
import unnamed.PermissionListener;

/**
 * The business module's entry, found through ARouter at {@link #PATH}: it hands the main activity its
 * main page and answers the main activity's hooks.
 */
public interface IMainBusinessService extends IProvider {
    /**
     * ComponentManager.ComponentProvider builds this path and casts what navigation returns. When
     * nothing is registered under it, that caller gets null and returns no debug model, so this
     * string and the implementation's route must change together.
     */
    String PATH = "/main_business/service/main";

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void enterFullScreen(Activity activity);

    void exitFullScreen(Activity activity);

    void refresh();

    void release();

    void reset();

    /**
     * Unlike createMainFragment, this hands the page to the listener instead of returning it.
     */
    void loadMainFragment(Activity activity, MainPageInfo info, FragmentCallback listener);

    LayoutBaseFragment createMainFragment(MainPageInfo info);

    DebugModel getDebugModel();

    /**
     * These two return boxed Boolean, so null is a possible answer besides true and false; callers
     * should check before unboxing.
     */
    Boolean getOptionState();

    Boolean getSwitchState();

    MainBusinessConfig getBusinessConfig();

    void handleConfigData(JSONObject data);

    void handleExtraData(JSONObject data);

    void onMainResume();

    void onMainPause();

    void onResumeChanged(boolean resumed);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    /**
     * PermissionCallbackAdapter shows how a permission screen feeds this listener: only an allowed
     * outcome reaches onPermissionGranted, and a refusal reaches nothing.
     */
    void checkPermission(PermissionListener callback);

    void runWithCallbacks(Activity activity, Runnable secondary, Runnable tertiary);

    void runWithActivity(Activity activity, Runnable runnable);

    boolean isEnabled();

    boolean isAllowed();

    boolean isActive();

    boolean isSupported();

    boolean isAvailable();

    boolean isTargetChannel();

    String getExtraInfo();

    boolean canHandle(String key);

    void updateLabelState(LabelState state);

    void updateUsageFlag(Activity activity);

    /** Receives the main page that {@link #loadMainFragment} creates. */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }
}
