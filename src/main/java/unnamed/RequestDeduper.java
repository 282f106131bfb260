/*
 * Sends one config request for each owner-and-test key and suppresses repeats. request builds the
 * key and returns early if the MMKV store named by cacheKey already holds true for that key or if
 * the key is in the in-flight list. Otherwise it marks the key in flight and passes the match to
 * ApiClient2 with two callbacks. onSuccess stores true for the key and clears the in-flight mark.
 * onError and the exception path only clear the mark, so that key can be requested again later.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduper {
  private static volatile RequestDeduper instance;
  private static final String cacheKey;
  /**
   * Holds each key from the add in request until the remove in onSuccess, onError or the catch
   * block.
   */
  private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();
  
  private RequestDeduper() {
  }
  
  /**
   * If getMmkv returns null the key is not stored, so a later call for the same match sends the
   * request again.
   */
  private void onSuccess(String key, MatchResult match, JSONObject response) {
    MMKV mmkv = MmkvHelper.getMmkv(cacheKey);
    if (mmkv != null) {
      mmkv.encode(key, true);
    }
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {});
    this.inFlightKeys.remove(key);
  }
  
  public static RequestDeduper getInstance() {
    // Double-checked locking: instance is volatile, so a thread that skips the lock still sees a
    // fully built object.
    if (instance == null) {
      synchronized (RequestDeduper.class) {
        if (instance == null)
          instance = new RequestDeduper(); 
      } 
    } 
    return instance;
  }
  
  private void onError(MatchResult match, String key, VolleyError err) {
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) + err.getMessage();
    this.inFlightKeys.remove(key);
  }
  
  // Keys already confirmed are persisted in MMKV; keys with a pending request are kept in memory.
  public void request(MatchResult match) {
    // The key has no separator, so owner "ab" with test "c" and owner "a" with test "bc" both give
    // the key "abc".
    String key = match.owner + match.testName;
    try {
      MMKV mmkv = MmkvHelper.getMmkv(cacheKey);
      if (mmkv != null && mmkv.decodeBool(key)) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        return;
      } 
      if (this.inFlightKeys.contains(key)) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        return;
      } 
      // The key is marked before the call, so a repeat that arrives while this request is pending
      // stops at the in-flight check above.
      this.inFlightKeys.add(key);
      StringDecoder.decode(new byte[] {}, new byte[] {});
      String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {});
      ApiClient2.getInstance().requestConfig(match, response -> onSuccess(key, match, response), err -> onError(match, key, err));
    } catch (Exception e) {
      StringDecoder.decode(new byte[] {}, new byte[] {});
      String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + match.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage();
      this.inFlightKeys.remove(key);
    } 
  }
  
  static {
    cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
