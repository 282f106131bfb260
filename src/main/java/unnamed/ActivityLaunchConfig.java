package unnamed;

import android.app.Activity;

/** What the app hands the SDK at its start: its keys, its name, its log flags and its launch activity. */
public class ActivityLaunchConfig {
    public String appId;
    public String secret;
    public String name;
    public FlagSet flags;
    public Class<? extends Activity> activityClass;
}
