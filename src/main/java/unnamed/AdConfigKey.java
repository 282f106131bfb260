package unnamed;

import org.json.JSONObject;

/** The reporting component AesHelper looks up in ComponentRegistry to report a failed decryption. */
public interface AdConfigKey extends AdActionListener {
    void report(JSONObject data);
}
