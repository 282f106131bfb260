/*
 * Contract for a switchable set of blocked keys, with a session id, a debug switch, a user-agent
 * setting and a cache clear. The constants name a preference file and the keys kept in it.
 */
package unnamed;

import java.util.Set;

public interface CacheControl {
    String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    void addBlockedKeys(Set<String> keys);

    int countBlockedKeys(Set<String> keys);

    void setDebugEnabled(boolean enabled);

    boolean isKeyBlocked(String key);

    boolean isEnabled();

    String getSessionId();

    void clearCache();

    void setUserAgent(String userAgent);
}
