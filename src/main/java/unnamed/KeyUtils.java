package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** Keys for the account cache (UserAccountManager). */
public final class KeyUtils {
    private static final String STORE_ID = "user_keys";
    private static final String KEY_PREFIX = "user_key_";

    private KeyUtils() {
    }

    /** A random key made once per environment and kept in MMKV, so each environment has its own cached user. */
    public static synchronized String getUserKey(String environment) {
        MMKV store = MmkvHelper.getMmkv(STORE_ID);
        String name = KEY_PREFIX + environment;
        String key = store.getString(name, null);
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
            store.putString(name, key);
        }
        return key;
    }
}
