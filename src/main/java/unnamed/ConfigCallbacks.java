package unnamed;

import org.json.JSONObject;

/** Callbacks of RemoteConfigLoader's remote config requests. */
public interface ConfigCallbacks {

    /** Outcome of a config request: success flag, server code and message, and the response body. */
    interface AdListener {
        void onResult(boolean success, String code, String msg, JSONObject data);
    }
}
