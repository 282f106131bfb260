package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The quiz page's common clip urls (examGroupInfo.commonUrls of videoInit): the clips the player
 * shows after a right or wrong answer and between exams. The activate steps pre-load the
 * answer clips so they play at once.
 */
public class EndpointConfig {
    private static final EndpointConfig INSTANCE = new EndpointConfig();

    private final Map<String, String> settings = new HashMap<>();

    public static EndpointConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setSettings(Map<String, String> urls) {
        settings.clear();
        settings.putAll(urls);
    }

    public synchronized String getSetting(String key) {
        String url = settings.get(key);
        return url != null ? url : "";
    }

    /** Pre-loads the clip played after a right answer. */
    public void activateFirstHostPortToken() {
        preload(ApiInitializer.instance.correctTotalUrl());
    }

    /** Pre-loads the clip played after a wrong answer. */
    public void activateFirstZoneRegion() {
        preload(ApiInitializer.instance.wrongTotalUrl());
    }

    static void preload(String url) {
        if (!url.isEmpty()) {
            ResourcePreloader.getInstance().preload(url, 0);
        }
    }
}
