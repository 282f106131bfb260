package unnamed;

/** Told whether ConfigManager.registerToken went through, with the error message when not. */
public interface TokenCallback {
    void onResult(boolean success, String message);
}
