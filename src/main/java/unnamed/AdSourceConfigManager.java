/*
 * Holds one process-wide table of ad source settings keyed by position id, filled from
 * AdPositionCache and read by callers through the singleton. init must run before getInstance,
 * which throws IllegalStateException until then; reload and clear both go back through init, so
 * every refresh replaces the map with a fresh one from the cache. Each method measures its own run
 * time and prints it only when it exceeds a fixed large constant.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {

    /**
     * Set only by init; stays null until the first init call, and getInstance depends on that.
     */
    private static AdSourceConfigManager instance = null;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced as a whole by init rather than merged, so entries missing from the cache disappear
     * on reload.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigManager() {}

    /**
     * Fails fast instead of creating the instance lazily, because an instance without loaded
     * settings would answer every lookup with null.
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            // The print runs only when the measured time is above this constant; on a normal call
            // the timing has no other effect.
            if (elapsed > 1703748011672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // Keeps the existing instance on repeat calls, so references already handed out by
        // getInstance stay valid.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.configs = AdPositionCache.loadAdSourceConfigs();
        // Logs the whole map through the chunked logger, since the toString of a large map can
        // exceed one log line.
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clear() {
        long startTime = System.currentTimeMillis();
        // Empties the live map before reload swaps it, so a caller still holding the map from
        // getConfigs sees it emptied rather than keeping the old entries.
        if (instance != null) {
            instance.configs.clear();
        }
        reload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long startTime = System.currentTimeMillis();
        // Passes null as the context; init does not read it.
        init(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        // Returns a new empty map that is not stored, so writes into it do not reach the manager.
        if (configs == null) {
            HashMap<String, AdSourceIDConfig> map = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the live field, not a copy: clear empties it, and reload replaces it.
        return configs;
    }

    public AdSourceIDConfig getConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key and a null field both give null, so callers cannot tell an unknown
        // position from an unloaded table.
        if (!configs.containsKey(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configs.get(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }
}
