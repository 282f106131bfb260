/*
 * Implements CacheControl using app preference stores and an in-memory flag map, and exposes one
 * instance held by Holder. Blocked-key sets, a session string, a formatted timestamp and a set of
 * agent strings are read and written through AppPrefs on the application context. Each method
 * picks either the secondary or the tertiary store. Writes are committed with apply. Flags set
 * through setDebugEnabled live only in the map and are lost when the process ends.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TagPrefStore implements CacheControl {

    public static class Holder {
        private static final TagPrefStore INSTANCE = new TagPrefStore();

        private Holder() {}

        public static TagPrefStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Plain HashMap held in memory only, never persisted.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    private TagPrefStore() {}

    /**
     * Returns defaultValue both for an absent key and for a key mapped to null, so null never
     * reaches the unboxing on the last line.
     */
    private boolean getFlag(String key, boolean defaultValue) {
        if (!flags.containsKey(key)) {
            return defaultValue;
        }

        if (flags.get(key) == null) {
            return defaultValue;
        }

        return flags.get(key);
    }

    public static TagPrefStore getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void addBlockedKeys(Set<String> keys) {
        // A null set is ignored, and the stored set is left as it was.
        if (keys == null) {
            return;
        }

        AppPrefs storage = AppPrefs.openTertiary(AppUtils4.getApplication());
        storage.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        storage.apply();
    }

    @Override
    public boolean isKeyBlocked(String key) {
        // Falls back to an empty set when nothing is stored, so any key is reported as not
        // blocked.
        return AppPrefs.openSecondary(AppUtils4.getApplication()).
                getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(key);
    }

    @Override
    public boolean isEnabled() {
        // Returns true until a flag has been stored in the map.
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countBlockedKeys(Set<String> keys) {
        Set<String> storedKeys = AppPrefs.openTertiary(AppUtils4.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (keys != null) {
            // removeAll changes the caller's set: afterwards it holds only the keys not yet
            // stored. For example, passing {a,b,c} with {b} stored returns 2 and leaves {a,c}.
            keys.removeAll(storedKeys);
            return keys.size();
        } else {
            return 0;
        }
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public String getSessionId() {
        // Returns an empty string when nothing is stored.
        return AppPrefs.openSecondary(AppUtils4.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clearCache() {
        AppPrefs storage = AppPrefs.openSecondary(AppUtils4.getApplication());
        // Stores the current ClockSync time formatted in the YYYY_MM_DD_HH_MM_SS style. Nothing is
        // removed, despite the method name.
        storage.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils2.format(new Date(ClockSync.getCurrentTime()),
                        DateStyle.YYYY_MM_DD_HH_MM_SS));
        storage.apply();
    }

    @Override
    public void setUserAgent(String agentString) {
        AppPrefs storage = AppPrefs.openSecondary(AppUtils4.getApplication());
        Set<String> agents = storage.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // The value is a Set, so adding an agent string that is already present leaves it
        // unchanged.
        agents.add(agentString);
        storage.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), agents);
        storage.apply();
    }

}
