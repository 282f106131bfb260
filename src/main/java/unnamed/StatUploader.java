/*
 * Turns a batch of Stat records into one JSON upload and hands it to the callback's track method.
 * The upload is stamped with elapsedRealtime taken when the uploader was built.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    private final long createdAtMillis;
    private final AppConfig4 callback;

    public StatUploader(AppConfig4 callback) {
        this.callback = callback;
        createdAtMillis = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> data) {
        // A null or empty batch, or a null result from buildUploadJson, is dropped without calling
        // the callback.
        if (null == data || data.isEmpty()) {
            return;
        }
        final JSONObject json = StatUtils.buildUploadJson(data, createdAtMillis);
        if (null == json) {
            return;
        }

        callback.track(json);
    }
}
