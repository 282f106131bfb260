/*
 * Tracks which activity is current and whether the app is in the foreground by counting started
 * activities, and feeds both to an optional SessionTracker. The current activity is held in a
 * static WeakReference, so getCurrentActivity can be called from anywhere without keeping an
 * activity alive. Created, started and resumed each set it, and destroyed clears it. startedCount
 * rises on each start and falls on each stop. The step from 0 to 1 refreshes the config timing,
 * posts LifecycleEvent(1) and notifies UserService; the step from 1 to 0 posts LifecycleEvent(2).
 * These callbacks run only once the instance is registered with an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so all instances share it; weak, so a destroyed activity can still be
     * garbage-collected if no clear happened.
     */
    private static WeakReference<Activity> currentActivity;
    private final SessionTracker tracker;
    /**
     * Activities started but not yet stopped; zero means nothing is visible.
     */
    private int startedCount;
    private boolean firstLaunch = true;

    public AppLifecycleTracker(SdkConfig2 config) {
        // A null config or an empty session key leaves tracker null, and every callback then skips
        // the session calls.
        String key = config == null ? null : config.getSessionKey();
        if (TextUtils.isEmpty(key)) {
            tracker = null;
        } else {
            tracker = new SessionTracker(key);
        }
    }

    /**
     * A different activity already held is cleared first, which makes the second check replace it;
     * if the same activity is held, nothing changes. Example: holding A and passing B clears A,
     * get() then returns null, and a new reference to B is stored.
     */
    private void setCurrentActivity(Activity activity) {
        long start = System.currentTimeMillis();
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        // Null before any activity is recorded, after the held one is destroyed, or once it has
        // been collected.
        Activity result = currentActivity == null ? null : currentActivity.get();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011766L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );

        setCurrentActivity(activity);

        // Session tracking is notified here at creation as well as at each start and stop.
        if (tracker != null) {
            tracker.onTargetResumed(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Cleared only if the destroyed activity is the one held, so destroying an older activity
        // keeps the current one.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );

        setCurrentActivity(activity);

        // Runs after setCurrentActivity, so getCurrentActivity already returns this activity
        // during the check.
        ActivityResumeHandler.checkStandard(activity);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );

        setCurrentActivity(activity);

        startedCount++;
        // Only the step from zero to one started activity counts as entering the foreground.
        // Opening a second activity while one is visible goes from 1 to 2 and skips this block.
        if (startedCount == 1) {
            ConfigManager.getInstance().checkRefreshTime();
            EventBus.getDefault().post(new LifecycleEvent(1));
            ComponentRegistry.get(UserService.class).onAppForeground();
        }

        if (tracker != null) {
            // Receives the count after the increment, so the first visible activity reports 1.
            tracker.onActivityLifecycle(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        // Decremented before the check, so the last stop yields 0 and posts the background event,
        // and the tracker gets the lowered count.
        startedCount--;
        if (startedCount == 0) {
            EventBus.getDefault().post(new LifecycleEvent(2));
        }

        if (tracker != null) {
            tracker.onActivityEvent(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
