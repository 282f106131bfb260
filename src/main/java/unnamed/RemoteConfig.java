/*
 * Process-wide holder of an ad load timeout, backed by an MMKV store. updateFromJson parses a JSON
 * array of AdLoader2.AdConfig entries. It keeps the timeout, given in seconds and stored as
 * milliseconds, from entries whose user groups match the current device according to
 * ChecksumUtils.containsCurrentDigit. It saves the raw JSON in the background, so after a restart
 * getTimeout can rebuild the value from the store. Without a match, getTimeout returns 12000 ms.
 * The class also persists one int with an in-memory copy.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfig {

    private final static int DEFAULT_TIMEOUT_MS = 12000;
    private static final String SOURCE_KEY = LoaderJar.decode(new byte[]{}, new byte[]{});
    private static final String JSON_KEY = LoaderJar.decode(new byte[]{}, new byte[]{});
    private static final String INT_KEY = LoaderJar.decode(new byte[]{}, new byte[]{});
    public final String cacheKey = LoaderJar.decode(new byte[]{}, new byte[]{});
    /**
     * Milliseconds; -1 means no matching entry has been applied yet in this process.
     */
    private int timeout = -1;
    private Integer storedValue;

    private final MMKV store;

    public static RemoteConfig getInstance() {
        return ConfigHolder.getInstance();
    }

    /**
     * The break leaves only the group loop, so every matching entry overwrites the timeout and the
     * last one wins: matches with 5 and 8 seconds leave 8000 ms.
     */
    private void applyItems(List<AdLoader2.AdConfig> items) {
        for (AdLoader2.AdConfig item : items) {
            String[] groups = item.getUserGroups();
            for (String userGroup : groups) {
                if (ChecksumUtils.containsCurrentDigit(userGroup)) {
                    timeout = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    private RemoteConfig() {
        store = MmkvHelper.getMmkv(LoaderJar.decode(new byte[]{}, new byte[]{}));
    }

    private void saveJson(String json) {
        try {
            store.encode(JSON_KEY, json);
        } catch (Exception ignore) {
        }
    }

    /**
     * Read from the store once, with -1 when the key is absent; later calls use the in-memory
     * copy.
     */
    public int getStoredValue() {
        if (storedValue == null) {
            storedValue = store.decodeInt(INT_KEY, -1);
        }
        return storedValue;
    }

    /**
     * Updates the memory copy and the store together, so getStoredValue never falls back to an
     * older stored value.
     */
    public void setStoredValue(int value) {
        this.storedValue = value;
        store.encode(INT_KEY, value);
    }

    /**
     * Empty input changes and saves nothing. A parse failure is swallowed, but the JSON is still
     * saved, so a later getTimeout parses it again and again gets no match.
     */
    public void updateFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<AdLoader2.AdConfig> items = null;
        try {
            items = JSON.parseArray(json, AdLoader2.AdConfig.class);
            if (items != null) {
                applyItems(items);
            }
        } catch (Exception ignored) {
        }
        // Saving runs on TaskExecutor3, off the caller's thread; the in-memory timeout is already
        // set before the write happens.
        TaskExecutor3.getInstance().execute(() -> saveJson(json));
    }

    /**
     * Reloads from the saved JSON only while no match is known, so each call made without a match
     * parses the store again.
     */
    public int getTimeout() {
        if (timeout == -1) {
            String jsonString = store.decodeString(JSON_KEY, "");
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    List<AdLoader2.AdConfig> items = JSON.parseArray(jsonString, AdLoader2.AdConfig.class);
                    if (items != null) {
                        applyItems(items);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (timeout == -1) {
            LoaderJar.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }
        String s = LoaderJar.decode(new byte[]{}, new byte[]{}) + timeout + LoaderJar.decode(new byte[]{}, new byte[]{});
        return timeout;
    }

    /**
     * The JVM initializes this holder class on its first use, which creates the instance exactly
     * once and without explicit locking.
     */
    public static final class ConfigHolder {
        private static final RemoteConfig INSTANCE = new RemoteConfig();

        private ConfigHolder() {
        }

        public static RemoteConfig getInstance() {
            return ConfigHolder.INSTANCE;
        }
    }

}
