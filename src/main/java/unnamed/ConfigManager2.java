package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The keys the device report names (EventTracker2) and the key file whose presence marks the user's config
 * enabled (ConfigManager.ResponseHandler). Written from those calls only: the first commit gives no source of
 * keys, so none is loaded; loadConfig answers the key file's path, "" when there is no key.
 */
public class ConfigManager2 {
    private static final ConfigManager2 instance = new ConfigManager2();

    private String currentKey;
    private final Set<String> validKeys = new LinkedHashSet<>();

    public static ConfigManager2 getInstance() {
        return instance;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public Set<String> getValidKeys() {
        return validKeys;
    }

    public void loadConfig(Context context, Callbacks.PathCallback callback) {
        callback.onResponse(currentKey == null ? "" : context.getFileStreamPath(currentKey).getPath());
    }
}
