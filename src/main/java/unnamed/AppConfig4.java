package unnamed;

import org.json.JSONObject;

/** Uploads a batch of statistics events (BaseEventReporter) for StatUploader. */
public interface AppConfig4 {

    void track(JSONObject batch);

    String getEncryptionKey();
}
