package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * The app's use sessions, for AppLifecycleTracker when the SDK's config gives a session key: a session runs
 * while an activity is started; its time in the foreground is added up in the preferences named by the key.
 */
public class SessionTracker {
    private final String key;
    private long sessionStart;
    private Activity lastActivity;

    public SessionTracker(String key) {
        this.key = key;
    }

    public void onTargetResumed(Activity activity) {
        lastActivity = activity;
    }

    /** An activity started; {@code startedCount} activities are started now. */
    public void onActivityLifecycle(Activity activity, int startedCount) {
        lastActivity = activity;
        if (startedCount == 1) {
            sessionStart = SystemClock.elapsedRealtime();
        }
    }

    /** An activity stopped; at 0 started activities the session ends. */
    public void onActivityEvent(Activity activity, int startedCount) {
        if (startedCount == 0 && sessionStart > 0) {
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
            long total = prefs.getLong("foreground_ms", 0) + SystemClock.elapsedRealtime() - sessionStart;
            prefs.edit().putLong("foreground_ms", total).putInt("sessions", prefs.getInt("sessions", 0) + 1)
                    .putString("last_activity", lastActivity == null ? "" : lastActivity.getLocalClassName()).apply();
            sessionStart = 0;
        }
    }
}
