package unnamed;

import android.content.Context;

/** A server switch cached for the day (SwitchStateChecker). */
public interface SwitchProvider {
    void checkSwitch(ResultCallback<Boolean> callback);

    void reset(Context context);
}
