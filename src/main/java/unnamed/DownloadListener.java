package unnamed;

/** Progress of one download. */
public interface DownloadListener {
    void onProgress(int progress);

    void onStart(String url);

    void onError(String error);

    void onComplete();
}
