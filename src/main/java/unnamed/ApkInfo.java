package unnamed;

import java.util.Map;

/**
 * The channel information written into an APK's signing block: the channel and any extra entries.
 */
public class ApkInfo {
    private final String value;
    private final Map<String, String> extras;

    public ApkInfo(String value, Map<String, String> extras) {
        this.value = value;
        this.extras = extras;
    }

    /** The channel. */
    public String getValue() {
        return value;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
