package unnamed;

import androidx.annotation.Nullable;

/** What the app's downloads ask the app: holds the download settings; says whether a failure is retried. */
public abstract class DownloadCallback2 {
    private final DownloadConfig config;

    public DownloadCallback2(DownloadConfig config) {
        this.config = config;
    }

    public boolean shouldRetry(int code, @Nullable String error) {
        return false;
    }
}
