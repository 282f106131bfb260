/*
 * Lazily created singleton that writes and reads one string under a fixed key in MediaStorePrefs.
 * getValue passes "" as the fallback value.
 */
package unnamed;

public class SettingsStore {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile SettingsStore instance;

    private static final String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    public void setValue(String data) {
        MediaStorePrefs.getInstance().put(KEY, data);
    }

    public String getValue() {
        return MediaStorePrefs.getInstance().getString(KEY, "");
    }
}
