/*
 * The tracker keeps one shared list in which each activity appears at most once, with the newest
 * at the end.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, the last resumed one on top. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // Removing first prevents duplicates, so an activity added again moves to the end.
        activities.remove(activity);
        activities.add(activity);
    }

    public void resume(Activity activity) {
        // Only activities already tracked are moved; resuming an unknown activity adds nothing.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
