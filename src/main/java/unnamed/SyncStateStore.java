/*
 * Keeps a process-wide counter and an on/off flag. Both are loaded from an MMKV store when the
 * singleton is first created, and both are written back when they change. Callers reach the one
 * instance through getInstance, which goes through the Holder. increment bumps the counter
 * atomically and persists the new value. requestSync sends a single request through EventTracker
 * while the flag is off: it sets the flag in memory first so repeated calls do not resend,
 * persists it on success through setEnabled, and clears it on error so a later call can try again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateStore {

  private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Holder idiom: INSTANCE is created on first access to Holder, and the MMKV reads in the
   * constructor happen at that moment.
   */
  public static class Holder {
    private static final SyncStateStore INSTANCE = new SyncStateStore();

    private Holder() {}

    public static SyncStateStore getInstance() {
      long startTime = System.currentTimeMillis();
      SyncStateStore result = INSTANCE;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1703748011751L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * In-memory copy of the persisted count. Reads come from here, never from storage.
   */
  private final AtomicLong counter = new AtomicLong(0);

  /**
   * In memory this flag can be true before it is persisted: requestSync sets it without writing,
   * and only setEnabled stores it.
   */
  private final AtomicBoolean enabled = new AtomicBoolean(false);

  /**
   * Runs once. Missing entries default to 0 and false.
   */
  private SyncStateStore() {
    MMKV storage = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    counter.set(storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));

    enabled.set(storage.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
  }

  public static SyncStateStore getInstance() {
    long startTime = System.currentTimeMillis();
    SyncStateStore result = Holder.getInstance();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public long getCount() {
    long startTime = System.currentTimeMillis();
    // Logs the counter's current value, then reads it again for the result, so a concurrent
    // increment can make the logged value and the returned value differ.
    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
    long result = counter.get();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public void increment() {
    long startTime = System.currentTimeMillis();
    // incrementAndGet returns the new value, so each caller persists the number its own step
    // produced. For example, a count of 4 becomes 5 in memory and 5 is written.
    long value = counter.incrementAndGet();

    MMKV storage = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    storage.encode(counterKey, value);

    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void requestSync() {
    long startTime = System.currentTimeMillis();
    // The instance checked is the singleton, and the private constructor makes it the only
    // instance. Setting the flag before sending means a second call made while the request is
    // pending skips the send. This in-memory true is not persisted until the success callback
    // runs.
    if (!getInstance().isEnabled()) {
      enabled.set(true);
      JSONObject data = new JSONObject();
      try {
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        EventTracker.getInstance().sendData(data,
            response -> {
              long lambdaStartTime = System.currentTimeMillis();
              // On success the flag is written to MMKV through setEnabled as well as set in
              // memory.
              SyncStateStore.getInstance().setEnabled(true);
              long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
              if (lambdaDuration > 1703748011751L) {
                System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            },
            error -> SyncStateStore.this.onRequestError(error));
      } catch (JSONException shouldNotHappen) {
        // JSONObject.put declares the checked JSONException, so it is rethrown unchecked. The flag
        // stays true in memory in that case.
        RuntimeException wrapped = new RuntimeException(shouldNotHappen);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748011751L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw wrapped;
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Resets only the in-memory flag. Nothing was persisted for this attempt, so the next
   * requestSync sends again.
   */
  private void onRequestError(VolleyError error) {
    long startTime = System.currentTimeMillis();
    enabled.set(false);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Unlike the in-memory set in requestSync, this also writes the flag to MMKV. Passing false is
   * persisted too.
   */
  public void setEnabled(boolean enabledFlag) {
    long startTime = System.currentTimeMillis();
    enabled.set(enabledFlag);

    MMKV storage = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    storage.encode(flagKey, enabledFlag);

    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean isEnabled() {
    long startTime = System.currentTimeMillis();
    boolean result = enabled.get();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1703748011751L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
