package unnamed;

/** Gets the user's config that ConfigManager.loadConfig loads (or the cached one). */
public interface ResultListener {
    void onResult(AdRequestConfig config);
}
