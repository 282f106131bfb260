package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/** Opens in-app links: a launch command (JSON text) goes through the launch handler chain of AdBlockChecker. */
public final class LinkDispatcher {
    private LinkDispatcher() {
    }

    public static boolean dispatch(Context context, String launchData) {
        return AdBlockChecker.isBlocked(context, launchData);
    }

    /** Puts each entry of the launch data as a string extra under its own name. */
    public static void putJsonExtra(Intent intent, JSONObject data) {
        if (data == null) {
            return;
        }
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, data.optString(key));
        }
    }

    public static void addExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
