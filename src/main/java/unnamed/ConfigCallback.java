package unnamed;

/** Gets the server's answer to ConfigManager.requestConfig (or the cached one). */
public interface ConfigCallback {
    void onResult(ApiResponse response);
}
