package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The versions of the ad networks' adapter modules, by network key: the one built into the app (cached) and the one
 * the SDK's core targets. AdPlatformManager compares them in debug builds; AdConfigLoader asks the server for bidding
 * when a module is new enough; AdReporter2 names the module in its logs. No module of this build records a version,
 * so both lookups find none.
 */
public final class AdVersionRegistry {

    private static final Map<String, AdVersionInfo> cached = new HashMap<>();
    private static final Map<String, AdVersionInfo> targeted = new HashMap<>();

    private AdVersionRegistry() {
    }

    /** The version of the network's module built into the app, or null. */
    public static AdVersionInfo getCachedInfo(String key) {
        return cached.get(key);
    }

    /** The version of the network's module the SDK's core targets, or null. */
    public static AdVersionInfo getAdInfo(String key) {
        return targeted.get(key);
    }

    public static final class AdVersionInfo {
        public final int targetCode;
        public final String targetName;

        public AdVersionInfo(int targetCode, String targetName) {
            this.targetCode = targetCode;
            this.targetName = targetName;
        }

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}
