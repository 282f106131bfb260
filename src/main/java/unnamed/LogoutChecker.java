/*
 * Decides whether a logout tip should be shown and remembers the remote answer in preferences. A
 * lazily created singleton wraps a SettingsRequester built on the application context.
 * checkLogoutStatus answers true straight from a cached preference flag. Otherwise it fetches
 * settings, stores three values through saveLogoutConfig and reports the fetched flag.
 * checkAndShowLogoutTip waits on StartupController and, when its pending task reports it had not
 * already run, runs that check and opens LogoutTipActivity on a true result. The timing blocks
 * print elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutChecker {

    /**
     * volatile is required by the double-checked locking below, so another thread never sees a
     * partly built instance.
     */
    private static volatile LogoutChecker instance;
    private final SettingsRequester localStore;
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LogoutChecker(Context context) {
        // Using the application context keeps the process-wide singleton from holding on to a
        // passed Activity.
        localStore = new SettingsRequester(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored once the instance
     * exists.
     */
    public static LogoutChecker getInstance(Context context) {
        final long startTime = System.currentTimeMillis();
        
        if (instance == null) {
            synchronized (LogoutChecker.class) {
                try {
                    // Checked again under the lock, so two threads racing past the first check
                    // create only one instance.
                    if (instance == null) {
                        instance = new LogoutChecker(context);
                    }
                } catch (Throwable e) {
                    long field_startTime_233 = System.currentTimeMillis() - startTime;
if (field_startTime_233 > 1703748011545L) {
    System.out.println(field_startTime_233 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                    // Rethrown after timing, leaving instance null so the next call tries
                    // construction again.
                    throw e;
                }
            }
        }
        LogoutChecker task = instance;
        long field_startTime_233 = System.currentTimeMillis() - startTime;
if (field_startTime_233 > 1703748011545L) {
    System.out.println(field_startTime_233 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return task;
    }

    public interface BooleanCallback {
        void onResult(boolean value);
    }

    public boolean isLogoutEnabled() {
        final long startTime = System.currentTimeMillis();
        
// Reads a boolean from a preference store opened under a decoded name, or false when it is absent;
// no request is made.
final boolean field_result_235 = new PrefsStore(
    AppContext.getContext(),
    StringDecoder.decode(new byte[]{}, new byte[]{})
).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
long field_startTime_235 = System.currentTimeMillis() - startTime;
if (field_startTime_235 > 1703748011545L) {
    System.out.println(field_startTime_235 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return field_result_235;
    }

    public void checkLogoutStatus(@NonNull final BooleanCallback callback) {
        final long startTime = System.currentTimeMillis();
        
        final PrefsStore cache = new PrefsStore(
               AppContext.getContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        final boolean isCacheEnabled = cache.getBooleanOr(
            StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // A cached true answers synchronously on the calling thread and skips the request; false
        // or missing always goes to the network.
        if (isCacheEnabled) {
            callback.onResult(true);
        }
        else {
            // The answer comes back asynchronously in the response listener; null is passed as the
            // error listener.
            localStore.fetchSettings(
                response -> {
                    final long responseStartTime = System.currentTimeMillis();
                    
                    // Missing keys read as false. The time is read only when logout is enabled, so
                    // enabled=false with a time of 1234 is saved as (false, showTip, 0).
                    boolean logoutEnabled = response.optBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                    boolean showTip = response.optBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                    long lastTime = logoutEnabled ? response.optLong(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;

                    // Saved before the callback runs, so code reacting to the result already sees
                    // the new preferences.
                    saveLogoutConfig(logoutEnabled, showTip, lastTime);

                    callback.onResult(logoutEnabled);
                    long field_startTime_237 = System.currentTimeMillis() - responseStartTime;
if (field_startTime_237 > 1703748011545L) {
    System.out.println(field_startTime_237 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
                },
                null
            );
        }
      
            long field_startTime_237 = System.currentTimeMillis() - startTime;
if (field_startTime_237 > 1703748011545L) {
    System.out.println(field_startTime_237 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * 请求配置（不进行缓存检查）
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        
        // Passes straight through to fetchSettingsAlt: it neither reads the cached flag nor saves
        // anything from the response.
        localStore.fetchSettingsAlt(listener, errorListener);
      
            long field_startTime_239 = System.currentTimeMillis() - startTime;
if (field_startTime_239 > 1703748011545L) {
    System.out.println(field_startTime_239 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    public void checkAndShowLogoutTip(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        
        StartupController.getInstance().request(new PendingTask() {
            @Override
            public void complete(boolean hasRun) {
                final long startTime = System.currentTimeMillis();
                // When the pending task reports it has already run, the check is skipped entirely.
                if (hasRun) {
                    long field_startTime_244 = System.currentTimeMillis() - startTime;
if (field_startTime_244 > 1703748011545L) {
    System.out.println(field_startTime_244 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                    return;
                }

                checkLogoutStatus(isEnabled -> {
                    final long callbackStartTime = System.currentTimeMillis();
                    // The activity captured from the outer call is used only when the check
                    // reports true.
                    if (isEnabled)   LogoutTipActivity.start(activity);
                    
                    long field_startTime_246 = System.currentTimeMillis() - callbackStartTime;
if (field_startTime_246 > 1703748011545L) {
    System.out.println(field_startTime_246 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                });
                long field_startTime_244 = System.currentTimeMillis() - startTime;
if (field_startTime_244 > 1703748011545L) {
    System.out.println(field_startTime_244 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            }

            @Override
            public void cancel() {
                // Cancellation only records timing; no check is made.
                final long startTime = System.currentTimeMillis();
                long field_startTime_245 = System.currentTimeMillis() - startTime;
if (field_startTime_245 > 1703748011545L) {
    System.out.println(field_startTime_245 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            }
        });
        long field_startTime_247 = System.currentTimeMillis() - startTime;
if (field_startTime_247 > 1703748011545L) {
    System.out.println(field_startTime_247 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    public void saveLogoutConfig(boolean enabled, boolean showTip, long lastTime) {
        final long startTime = System.currentTimeMillis();
        
        // A new store is opened for each call, and the three values are written one after another
        // under decoded keys; lastTime is stored as given.
        PrefsStore cache = new PrefsStore(
          AppContext.getContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        cache.putBoolean(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);

        cache.putBoolean(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            showTip);

        cache.putLong(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            lastTime);
      
            long field_startTime_249 = System.currentTimeMillis() - startTime;
if (field_startTime_249 > 1703748011545L) {
    System.out.println(field_startTime_249 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
