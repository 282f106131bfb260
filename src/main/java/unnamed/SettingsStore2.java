/*
 * Stores one string in an MMKV store and reads it back, either raw or parsed by fastjson into an
 * AdInfo3.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class SettingsStore2 {
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void save(String value) {
        // If the helper gives no store, the value is dropped without any error.
        MMKV mmkv = MmkvHelper.getMmkv(storeKey);
        if (mmkv != null) {
            mmkv.encode(valueKey, value);
        }
    }

    public static AdInfo3 loadConfig() {
        String json = SettingsStore2.loadString();
        try {
            // Any exception while parsing becomes a null result.
            return JSON.parseObject(json, AdInfo3.class);
        } catch (Exception exception) {
            return null;
        }
    }

    public static String loadString() {
        MMKV mmkv = MmkvHelper.getMmkv(storeKey);
        if (mmkv != null) {
            // A missing key gives the empty default, the same result as when no store is
            // available.
            return mmkv.decodeString(valueKey, "");
        }
        return "";
    }
}
