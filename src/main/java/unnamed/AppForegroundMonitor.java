/*
 * Tracks whether the app is in the foreground by counting started activities through one set of
 * activity lifecycle callbacks, and keeps that state in a single shared instance. When the count
 * rises from zero, it restarts the usage timer and cancels the pending background task. If the app
 * was away longer than the configured interval and the stored flags allow it, it routes to a fixed
 * ARouter path. When the count falls to zero, it records the stop time, may schedule delayed tasks
 * and reports the background switch to the lifecycle provider.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用前后台切换监控辅助类。
 */
public class AppForegroundMonitor {

    /**
     * Holds the same object as SingletonHolder.instance, so both getInstance methods return one
     * shared monitor.
     */
    private static final AppForegroundMonitor instance = SingletonHolder.getInstance();

    private AppForegroundMonitor() {
    }

    public static class SingletonHolder {
        private static final AppForegroundMonitor instance = new AppForegroundMonitor();

        private SingletonHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return instance;
        }
    }

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * 前台Activity计数,用于判断前后台切换
     */
    private int activityCount;
    /**
     * 最后一个Activity停止的时间
     * 用于判断重新回到程序时的时间间隔
     */
    private long stopTime = -1;
    /**
     * 程序回到前台的时间
     */
    private long startTime = System.currentTimeMillis();

    /**
     * 程序退回到后台后延迟执行的任务
     */
    private Runnable stopTask = () -> {
    };

    /**
     * Checks the package-relative name against the static list first. If that fails and the full
     * class name contains AdConfig2.versionName, it asks a static method on the class named by
     * AdConfig2.pathRule. Any exception there, including a missing class or method or a null
     * result being unboxed, yields false.
     */
    private boolean isActivityExcluded(Activity activity) {
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        } else if (activity.getClass().getName().contains(AdConfig2.versionName)) {
            try {
                Class<?> cls = Class.forName(AdConfig2.pathRule);
                // The method is invoked with a null receiver, so it must be static and take a
                // single Activity parameter.
                Method excludedCheckMethod = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) excludedCheckMethod.invoke(null, activity);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    // 针对于长时间在后台计时时的次数统计
    private int checkCount = 0;

    /**
     * Each run adds 10 to checkCount and posts itself again 10 s later. After three runs
     * checkCount is 30.
     */
    private Runnable checkTask = () -> {
        checkCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String checkTaskLogTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkCount;
        MainThreadPoster.postMainDelayed(this.checkTask, 10 * 1000L);
    };

    /**
     * Call once with the Application. Each registration adds another callback set, and every set
     * changes the same activityCount and stopTime.
     */
    public void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityName = activity.getLocalClassName();
                // Matching activities are handed to ActivityTracker. The configured inviter
                // activity returns early instead, which also skips the MainActivity check below.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String readInviterClass = ComponentManager.Companion.getInstance().getConfigProvider().getInviterActivityName();
                    if (TextUtils.equals(readInviterClass, activityName)) {
                        return;
                    }
                    ActivityTracker.getInstance().add(activity);
                }

                // Clearing stopTime here keeps the next start from being treated as a return from
                // the background.
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!PrefsManager.getInstance().isStoredFlagOff()) {
                        AppInitializer.getInstance().enableDataCollection();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // activityCount is the number of started, not yet stopped activities, so the
                // change from 0 to 1 marks the return to the foreground.
                activityCount++;
                if (activityCount == 1) {
                    // 重新开始使用计时
                    UsageTimer.getInstance().restart();
                    startTime = System.currentTimeMillis();
                    // A stopTime of -1 means no background period has been recorded since launch
                    // or since the last reset.
                    if (stopTime != -1) {
                        String excludedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityExcluded(activity);
                        if (!isActivityExcluded(activity)) {
                            // The cached value is in seconds. For example, 30 becomes 30000 ms,
                            // and a 45 s absence then exceeds it. A negative cached value, such as
                            // -1 giving -1000, falls back to AdConfig2.defaultBackgroundInterval.
                            long cachedCount = PrefsManager.getInstance().getCachedCount() * 1000L;
                            long delta = AdConfig2.defaultBackgroundInterval;
                            if (cachedCount >= 0) {
                                delta = cachedCount;
                            }
                            if (startTime - stopTime > delta) {
                                if (PrefsManager.getInstance().isStoredEnabled() && PrefsManager.getInstance().isStoredFlagOff()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // Navigation is skipped while the lifecycle provider reports
                                    // it blocked, and withTransition(0, 0) opens the route with no
                                    // animation.
                                    if (!(ComponentManager.Companion.getInstance().getLifecycleProvider().isNavigationBlocked())) {
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                    }
                                }
                            }
                        }
                        // Reset whether or not navigation happened, so a later start without a new
                        // stop does not repeat the check.
                        stopTime = -1;
                    }

                    // Cancelling stopTask keeps the delayed background task from running now that
                    // the app is visible again. checkTask is posted to run at once.
                    MainThreadPoster.cancelMain(stopTask);
                    MainThreadPoster.postMain(checkTask);

                    // Only non-excluded activities trigger onAppForeground, whereas
                    // onAppBackground below fires on every drop to zero. Each call of
                    // isActivityExcluded may repeat the reflective lookup.
                    if (!isActivityExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.getInstance().resume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // The change from 1 to 0 means the last visible activity stopped and the app went
                // to the background.
                activityCount--;
                if (activityCount == 0) {
                    UsageTimer.getInstance().pause(); //  暂停本次使用计时器
                    // 记录最后一个Activity消失的时间
                    stopTime = System.currentTimeMillis();
                    AppPrefs appPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
                    boolean inEx = appPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int ex = appPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String ecpmLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + inEx + ex;
                    // Both tasks are scheduled only when inEx is false, isEnabledWithRemote is
                    // false and ex is positive. ex is in seconds, so ex = 5 runs stopTask after
                    // 5000 ms.
                    if (!inEx && !PrefsManager.getInstance().isEnabledWithRemote() && ex > 0) {
                        MainThreadPoster.postMainDelayed(stopTask, ex * 1000);
                        MainThreadPoster.postMainDelayed(checkTask, 10 * 1000L);
                    }

                    // Called on every drop to zero, whatever the activity.
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Every destroyed activity is passed to remove, although only some are added on
                // creation.
                ActivityTracker.getInstance().remove(activity);
            }
        });
    }

    /**
     * Filled once in the static initializer with seven entries, which are compared against
     * getLocalClassName, the name relative to the app package.
     */
    private static final List<String> excludedActivities;

    static {
        excludedActivities = new ArrayList<>();
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
