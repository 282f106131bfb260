/*
 * Keeps one shared ConfigManager that holds the account state (token, enabled flag, user type, VIP
 * flag and an optional override flag), seeds it from a PrefsStore and refreshes it over the
 * network. A base fetch (fetchConfigFromServer) parses an AdRequestConfig and ends in applyResult.
 * The full fetches (fetchUserConfig and scheduleRefresh) parse an ApiResponse and end in
 * applyConfig or finishConfigUpdate. When the SDK config supplies a listener, its boolean verdict
 * is awaited and applied on the main thread before the state is saved. Callers either queue
 * ResultListeners through loadConfig, which dispatchResult answers and drains, or leave a single
 * ConfigCallback through requestConfig, which is answered once and then cleared. Gate flags set by
 * handleStatus and setLoggedIn decide whether a request goes out now, later or not at all, and
 * each fetch path retries once after a network error.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from instance, the fields here are plain and unsynchronized. Results from the verdict
 * callbacks are posted back through MainThreadPoster.postMain before any state is applied.
 */
public class ConfigManager {

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully
     * constructed object to threads that skip the lock.
     */
    private static volatile ConfigManager instance;

    /**
     * Created on the first registerToken call that finds an Application, then reused for every
     * later token registration.
     */
    private LoginRequester userRequest;
    /**
     * Null means there is no override, and isEnabled then falls back to enabled. It is set from
     * the listener's verdict through saveConfigFields, and loadCache restores it only when its
     * preference key exists.
     */
    public Boolean pendingFlag;
    /**
     * Holds the last full ApiResponse parsed by scheduleRefresh. It stays null until that first
     * succeeds, and getConfigResponse, reportError and requestConfig read it as is.
     */
    private ApiResponse cachedResponse;

    private String token;
    private boolean enabled;
    public int userType;
    public boolean userVip;
    /**
     * Counts the retries of the scheduleRefresh request. Nothing in this class resets it, so only
     * the first error in the process lifetime triggers a retry.
     */
    private int pendingCount = 0;

    /**
     * Retry counter for fetchConfigFromServer. It is only ever incremented, so a second failure at
     * any later time goes straight to a status 500 result.
     */
    private int attempts = 0;
    /**
     * Retry counter for fetchUserConfig, with the same one-retry-per-process rule as attempts.
     */
    private int failures = 0;

    /**
     * Set by setLoggedIn(false) and never cleared in this class. Afterwards requestConfig, and
     * loadConfig without privacy agreement, answer with status -2 without sending a request.
     */
    private boolean disabled;
    /**
     * Marks that a loadConfig call queued a listener but could not fetch yet. handleStatus and
     * setLoggedIn check it to start the deferred fetch, and dispatchResult clears it.
     */
    private boolean waitingLogin;
    /**
     * Guards fetchUserConfig against overlap. It is cleared in applyConfig after dispatch or on
     * the final failure in the error listener.
     */
    private boolean fetching;
    /**
     * Guards fetchConfigFromServer against overlap. It is cleared in applyResult, or in the error
     * listener before the retry or after the 500 result.
     */
    private boolean requesting;

    /**
     * Makes loadCache read the preferences only on its first call; later calls only push the token
     * to the SDK config again.
     */
    private boolean initialized = false;
    /**
     * Keeps a VIP activation that was deferred because the user was logged in, so that
     * saveConfigFields can run it on a later call.
     */
    private boolean vipUpdatePending = false;
    /**
     * Set once by handleStatus for status 3 or 4; both scheduleRefresh and the loadConfig paths
     * require it before they send a request.
     */
    private boolean started;
    /**
     * Set only by setLoggedIn(true); setLoggedIn(false) leaves it unchanged and sets disabled
     * instead.
     */
    private boolean loggedIn;

    private PrefsStore prefs;
    /**
     * Iteration over a CopyOnWriteArrayList uses a snapshot. A listener added while dispatchResult
     * is running is therefore not called in that pass, and the clear() that follows removes it.
     */
    private List<ResultListener> pendingListeners;
    /**
     * A single slot: a second requestConfig call before the first is answered replaces the earlier
     * callback, and that earlier callback is never called.
     */
    private ConfigCallback pendingCallback;

    /**
     * Bound to the main looper, so the delayed midnight refresh posted by checkRefreshTime runs on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Together with lastCheckTime, this records that a refresh succeeded on the current calendar
     * day. While it holds, scheduleRefresh and checkRefreshTime return early and requestConfig
     * answers from cachedResponse.
     */
    private boolean timeChecked;
    /**
     * Prevents checkRefreshTime from posting a second delayed refresh while one is pending;
     * onRefreshTimer clears it.
     */
    private boolean refreshScheduled;
    private long lastCheckTime;
    /**
     * Zero means not yet computed. A device whose hash gives 0 recomputes it on each call and gets
     * 0 again, which means no delay past the current minute.
     */
    private int refreshMinute;
    /**
     * Starts true on Android Q and above, or when the runtime permission check passes; otherwise
     * handleStatus sets it on status 1 or 2.
     */
    private boolean permissionGranted = false;
    /**
     * True while a scheduleRefresh request is in flight. finishConfigUpdate or the request's error
     * listener clears it.
     */
    private boolean busy;

    private ConfigManager() {
        // On Android Q and above the permission is treated as granted without asking; below that,
        // a runtime check through ContextCompat decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(SdkFacade.getApplication(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        // prefs must exist before loadCache runs below, because loadCache reads every cached field
        // from it.
        prefs = new PrefsStore(SdkFacade.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingListeners = new CopyOnWriteArrayList<>();
        // Loading here means the cached token and flags are already in memory when getInstance
        // first returns.
        loadCache();
    }

    /**
     * Double-checked locking creates the instance at most once. Any Throwable from the constructor
     * is rethrown unchanged through rethrow, after the elapsed-time check that guards the print.
     */
    public static ConfigManager getInstance() {
        try {
            long start = System.currentTimeMillis();
            ConfigManager result = ConfigManager.instance;
            // The labeled block lets the success path jump past the error handling with break,
            // while a caught Throwable falls through to the throw below.
            done: {
                if (result == null) {
                    Throwable e;
                    synchronized (ConfigManager.class) {
                        try {
                            result = ConfigManager.instance;
                            if (result == null) {
                                result = new ConfigManager();
                                ConfigManager.instance = result;
                            }
                            break done;
                        } catch (Throwable e1) {
                            // Keeps the constructor's failure so it can be rethrown after the lock
                            // is released and the timing check has run.
                            e = e1;
                        }
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011823L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011823L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions pass through a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null until scheduleRefresh has parsed a response; the object is the live cached
     * instance, not a copy.
     */
    public ApiResponse getConfigResponse() {
        long start = System.currentTimeMillis();
        ApiResponse returnValue = cachedResponse;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    // Refreshes requested in the first minutes after midnight are spread over a device-specific minute.
    public void checkRefreshTime() {
        long start = System.currentTimeMillis();
        // A refresh already succeeded today, so there is nothing to schedule.
        if (timeChecked && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011823L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The delayed path applies only from 00:00 through 00:10 local time; at any other time the
        // refresh is attempted at once below.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A delayed refresh is already pending within this window, so this call only logs
                // and leaves it in place.
                if (refreshScheduled) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011824L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (refreshMinute == 0) {
                    // For example, a unique-id hash of -37 gives -37 % 10 = -7, and the absolute
                    // value makes the refresh minute 7, so the value falls in 0 to 9.
                    refreshMinute = Math.abs(DeviceInfo3.getUniqueId(SdkFacade.getApplication()).hashCode() % 10);
                }

                int second = Calendar.getInstance().get(Calendar.SECOND);
                int targetMinute = refreshMinute;
                long delay = 0L;
                long wait;
                // For example, with a target of 7: at 00:03 the wait is (7 - 3) * 60000 = 240000
                // ms; at 00:09 the target has passed and the wait is 0. Seconds are not
                // subtracted, so the timer fires at the target minute plus the current second.
                if (targetMinute < minute) {
                    wait = 0L;
                } else {
                    wait = (targetMinute - minute) * 60L * 1000L;
                }
                if (wait >= 0L) {
                    delay = wait;
                }

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);

                // The timer calls onRefreshTimer, which still goes through every gate in
                // scheduleRefresh when it fires.
                mainHandler.postDelayed(() -> onRefreshTimer(), delay);
                refreshScheduled = true;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011824L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Outside the midnight window, or at minute 11 or later, the refresh is attempted
        // immediately.
        scheduleRefresh();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears refreshScheduled first, so that a later checkRefreshTime in the window can post
     * again, then runs the gated refresh.
     */
    private void onRefreshTimer() {
        long start = System.currentTimeMillis();
        refreshScheduled = false;
        scheduleRefresh();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the private reportAppState; the listener callbacks in this class call it.
     */
    public static void reportAppStateSafe(ConfigManager configManager, String event, String tokenValue, boolean enabledValue, int userTypeValue, boolean vip) {
        long start = System.currentTimeMillis();
        configManager.reportAppState(event, tokenValue, enabledValue, userTypeValue, vip);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Through erasure the cast to T is unchecked, and T is inferred as RuntimeException at the
     * call site, so any Throwable, checked or not, is thrown unchanged. The return type only lets
     * callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Forwards to finishConfigUpdate from the callbacks of the scheduleRefresh path.
     */
    public static void finishConfigUpdateSafe(ConfigManager configManager, ApiResponse config, Boolean flag) {
        long start = System.currentTimeMillis();
        configManager.finishConfigUpdate(config, flag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a successful refresh. finishConfigUpdate calls it, and it is public, so an outside
     * call also suppresses refreshes for the rest of the day.
     */
    public void markChecked() {
        long start = System.currentTimeMillis();
        timeChecked = true;
        lastCheckTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two timestamps count as the same day when their formatted strings are equal. The outcome
     * depends on the pattern and uses the default time zone, and a new formatter is built on each
     * call, so no formatter state is shared.
     */
    private boolean isSameDay(long t1, long t2) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean returnValue = sdf.format(t1).equals(sdf.format(t2));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Public and safe to call again: the preferences are read only the first time, but a non-empty
     * token is pushed to the SDK config on every call.
     */
    public void loadCache() {
        long start = System.currentTimeMillis();
        if (!initialized) {
            String cachedToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The enabled flag defaults to true when its key was never stored.
            boolean enabledValue = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            token = cachedToken;
            enabled = enabledValue;
            userType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            userVip = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // pendingFlag is assigned only when its key exists, so a device that never stored an
            // override keeps it null.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pendingFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }

        // An empty or null token is not pushed, and neither is any token while the SDK config is
        // absent.
        if (!TextUtils.isEmpty(token) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setToken(token);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stores, so a call can also be used as an expression.
     */
    public static boolean setRequesting(ConfigManager configManager, boolean value) {
        long start = System.currentTimeMillis();
        configManager.requesting = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read by the scheduleRefresh error listener to decide between a retry and a failure result.
     */
    public static int getPendingCount(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.pendingCount;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Builds a JSON object holding the event name and the message, with a fixed string in place of
     * a null message, then logs it and sends it to EventTracker3. A JSONException is only printed,
     * and the partly filled object is still tracked.
     */
    private void logEvent(String event, String message) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            String value = message == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventTracker3.getInstance(SdkFacade.getApplication()).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the scheduleRefresh error listener to release the busy guard before any retry.
     */
    public static boolean setBusy(ConfigManager configManager, boolean value) {
        long start = System.currentTimeMillis();
        configManager.busy = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static PrefsStore getPrefs(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        PrefsStore returnValue = configManager.prefs;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Post-increment: returns the count before it goes up, for example 0 while the field becomes
     * 1.
     */
    public static int nextPendingCount(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.pendingCount++;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Forwards to dispatchResult from the fetch error listeners.
     */
    public static void dispatchResultSafe(ConfigManager configManager, AdRequestConfig config) {
        long start = System.currentTimeMillis();
        configManager.dispatchResult(config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the cached response and returns the new value.
     */
    public static ApiResponse setCachedResponse(ConfigManager configManager, ApiResponse value) {
        long start = System.currentTimeMillis();
        configManager.cachedResponse = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static ApiResponse getCachedResponse(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        ApiResponse returnValue = configManager.cachedResponse;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Forwards to fetchUserConfig for the one retry in its error listener.
     */
    public static void fetchUserConfigSafe(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        configManager.fetchUserConfig();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status 1 or 2 grants the permission gate once and tries a refresh. Status 3 or 4 sets
     * started once, resumes any waiting loadConfig and tries a refresh. Any other status, or a
     * repeat, does nothing.
     */
    private void handleStatus(int status) {
        long start = System.currentTimeMillis();
        if (status != 1 && status != 2) {
            // For example, handleStatus(3) followed by handleStatus(4) runs this block only for
            // the 3, because started is already true the second time.
            if ((status == 3 || status == 4) && !started) {
                started = true;
                if (waitingLogin) {
                    // A waiting loadConfig goes to the base fetch when privacy is agreed, or to
                    // the user fetch when logged in; otherwise it stays waiting for setLoggedIn.
                    if (PrivacyManager.getInstance().isPrivacyAgreed()) {
                        fetchConfigFromServer();
                    } else if (loggedIn) {
                        fetchUserConfig();
                    }
                }
                // started is one of the three gates in scheduleRefresh, so the refresh is tried as
                // soon as the gate opens.
                scheduleRefresh();
            }
        } else if (!permissionGranted) {
            permissionGranted = true;
            scheduleRefresh();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a true value under a preference key; applyConfig and finishConfigUpdate call it after
     * every full config is applied.
     */
    private void markConfigLoaded() {
        long start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a tracking event with the event name, a fixed field, and the token, enabled flag, user
     * type and VIP flag just parsed. A JSONException is only printed, and the event is still
     * tracked.
     */
    private void reportAppState(String event, String tokenValue, boolean enabledValue, int userTypeValue, boolean vip) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabledValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userTypeValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventTracker3.getInstance(SdkFacade.getApplication()).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to notifyListeners, the step that waits for the SDK listener's verdict or applies
     * the result at once.
     */
    public static void notifyResultSafe(ConfigManager configManager, AdRequestConfig config) {
        long start = System.currentTimeMillis();
        configManager.notifyListeners(config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logEvent from the fetch error listeners.
     */
    public static void logEventSafe(ConfigManager configManager, String event, String message) {
        long start = System.currentTimeMillis();
        configManager.logEvent(event, message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of the fetchUserConfig path, reached either directly from ResponseHandler or
     * after the listener's verdict.
     */
    private void applyConfig(ApiResponse config, Boolean flag) {
        long start = System.currentTimeMillis();
        StartupController.getInstance().onResponse(config);
        markConfigLoaded();
        // The persist argument is !config.enabled. An enabled result therefore updates only the
        // fields in memory, while a disabled one also writes them to the preferences.
        saveConfigFields(config.token, config.enabled, config.userType, config.userVip, !config.enabled, flag);
        UserService userService = ComponentRegistry.get(UserService.class);
        // The VIP status goes to UserService only when that service is registered and the response
        // carries an extra block.
        if (userService != null && config.extra != null) {
            userService.updateVipStatus(config.extra.active);
        }
        dispatchResult(config);
        // Cleared only after the listeners have run, so a fetchUserConfig started from inside a
        // listener returns at its guard.
        fetching = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the response with fastjson and writes it on a background thread through
     * MainThreadPoster, so the caller does not wait for the write.
     */
    private void cacheResponse(ApiResponse response) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postBackground(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                getPrefs(ConfigManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response));
                long runCost = System.currentTimeMillis() - runStart;
                if (runCost > 1703748011820L) {
                    System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void launchFeatures() {
        long start = System.currentTimeMillis();
        // Features are launched only when isEnabled() is false; an enabled state returns here
        // without launching.
        if (isEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without an SDK config there is nothing to launch from, and the call ends quietly.
        if (SdkFacade.getConfig() != null) {
            FeatureLauncher.of(SdkFacade.getConfig()).launch();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the full refresh request when loggedIn, permissionGranted and started are all true, no
     * request is in flight, and no refresh has succeeded today. If any gate is closed the call
     * does nothing and schedules no retry; the later calls from handleStatus, setLoggedIn and
     * requestConfig try again.
     */
    public void scheduleRefresh() {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (busy) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A refresh from an earlier day no longer counts, so timeChecked is reset and the request
        // may go out.
        if (timeChecked) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011824L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            timeChecked = false;
        }

        if (loggedIn && permissionGranted && started) {
            // Set before sending, so overlapping calls stop at the busy check until
            // finishConfigUpdate or the error listener releases it.
            busy = true;
            new EventTracker2(SdkFacade.getApplication().getApplicationContext()).reportDeviceInfo(new Response.Listener() {
                // A non-empty OAID forces the cached response to enabled. The result is then
                // finished with the SDK listener's verdict, or with a null flag when no listener
                // is set.
                private void onIdFetched(String id) {
                    long start = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(id)) {
                        getCachedResponse(ConfigManager.this).enabled = true;
                    }
                    if (SdkFacade.getConfig().getListener() != null) {
                        SdkFacade.getConfig().getListener().notifyEnabled(getCachedResponse(ConfigManager.this), new Callbacks.BooleanCallback() {
                            @Override
                            public void onResult(boolean approved) {
                                long callbackStart = System.currentTimeMillis();
                                // The verdict is written on the callback's thread, while finishing
                                // the update is posted to the main thread.
                                getCachedResponse(ConfigManager.this).loaded = approved;
                                MainThreadPoster.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        long runStart = System.currentTimeMillis();
                                        ConfigManager manager = ConfigManager.this;
                                        finishConfigUpdateSafe(manager, getCachedResponse(manager), approved);
                                        long runCost = System.currentTimeMillis() - runStart;
                                        if (runCost > 1703748011819L) {
                                            System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long callbackCost = System.currentTimeMillis() - callbackStart;
                                if (callbackCost > 1703748011819L) {
                                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        ConfigManager manager = ConfigManager.this;
                        finishConfigUpdateSafe(manager, getCachedResponse(manager), null);
                    }
                    // Runs right after notifyEnabled returns, so the report may go out before the
                    // verdict and the finishing step.
                    AdReporter2.reportConfig(getCachedResponse(ConfigManager.this), id);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011820L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long start = System.currentTimeMillis();
                    parseResponse((JSONObject) response);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011820L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // cachedResponse is replaced first, because onIdFetched and finishConfigUpdate
                // both read it through getCachedResponse rather than from a local value.
                public void parseResponse(JSONObject jsonObject) {
                    long start = System.currentTimeMillis();
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
                    setCachedResponse(ConfigManager.this, ConfigParser.parseConfig(jsonObject));
                    getCachedResponse(ConfigManager.this).status = 200;
                    reportAppStateSafe(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedResponse(ConfigManager.this).token,
                            getCachedResponse(ConfigManager.this).enabled, getCachedResponse(ConfigManager.this).userType,
                            getCachedResponse(ConfigManager.this).userVip);
                    // The rest of the flow waits for the device-ID request; its completion reads
                    // the OAID and passes it to onIdFetched.
                    DeviceIdReporter.getInstance(SdkFacade.getApplication()).requestDeviceId(SdkFacade.getApplication().getApplicationContext(), () -> onIdFetched(SdkFacade.getIdentity().getOaid()));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011820L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    logEventSafe(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Releasing busy first lets the retry below pass the guard in scheduleRefresh.
                    setBusy(ConfigManager.this, false);
                    // First error: pendingCount goes from 0 to 1 and the request is retried, while
                    // the callback waits. Any later error answers the pending callback with status
                    // 500 and clears it. With no callback it only logs.
                    if (getPendingCount(ConfigManager.this) == 0) {
                        nextPendingCount(ConfigManager.this);
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The retry goes through every gate again, so a closed gate or a refresh
                        // that already succeeded today ends it without a request.
                        ConfigManager.this.scheduleRefresh();
                    } else if (getPendingCallback(ConfigManager.this) != null) {
                        ApiResponse response = new ApiResponse();
                        response.status = 500;
                        getPendingCallback(ConfigManager.this).onResult(response);
                        setPendingCallback(ConfigManager.this, null);
                    }

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1703748011821L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-null override wins over the stored enabled flag: pendingFlag false with enabled true
     * returns false.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        Boolean flag = pendingFlag;
        if (flag != null) {
            boolean returnValue = flag;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        boolean returnValue = enabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Sends the base device-info request once at a time. A response is parsed into an
     * AdRequestConfig and passed to notifyListeners, at once or after the device-ID request, and
     * that path ends in applyResult, which clears requesting.
     */
    private void fetchConfigFromServer() {
        long start = System.currentTimeMillis();
        if (requesting) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting = true;

        new ApiReporter(SdkFacade.getApplication().getApplicationContext()).sendDeviceInfo(new Response.Listener() {
            // A non-empty OAID marks the base config enabled before it goes on to the SDK listener
            // or applyResult.
            private void onIdFetched(AdRequestConfig config, String id) {
                long start = System.currentTimeMillis();
                if (!TextUtils.isEmpty(id)) {
                    config.enabled = true;
                }
                notifyResultSafe(ConfigManager.this, config);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011821L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                parseResponse((JSONObject) response);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011821L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void parseResponse(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);

                AdRequestConfig config = ConfigParser.parseBaseConfig(jsonObject);
                // Status 200 marks a parsed success; dispatchResult relies on it to decide on the
                // privacy reset.
                config.status = 200;
                reportAppStateSafe(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), config.token, config.enabled, config.userType, config.userVip);
                // In the known state the result goes on at once; otherwise it waits for the
                // device-ID request and the OAID.
                if (RuntimeChecks.ModeChecks.isKnownState()) {
                    notifyResultSafe(ConfigManager.this, config);
                } else {
                    DeviceIdReporter.getInstance(SdkFacade.getApplication()).requestDeviceId(SdkFacade.getApplication().getApplicationContext(), () -> onIdFetched(config, SdkFacade.getIdentity().getOaid()));
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011821L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEventSafe(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // First failure: attempts goes from 0 to 1 and the fetch is retried. Later
                // failures deliver a status 500 result to the queued listeners.
                if (getAttempts(ConfigManager.this) == 0) {
                    nextAttempt(ConfigManager.this);
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // requesting must be cleared before the retry call, or the guard at the top of
                    // fetchConfigFromServer would drop it.
                    setRequesting(ConfigManager.this, false);
                    fetchConfigFromServerSafe(ConfigManager.this);
                } else {
                    AdRequestConfig config = new AdRequestConfig();
                    config.status = 500;
                    dispatchResultSafe(ConfigManager.this, config);
                    // Cleared after dispatch, so a fetch started from inside a listener returns at
                    // the guard and its listener is cleared along with the rest.
                    setRequesting(ConfigManager.this, false);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011822L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the full device-info request once at a time; ResponseHandler handles success and the
     * error listener below handles failure.
     */
    private void fetchUserConfig() {
        long start = System.currentTimeMillis();
        if (fetching) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        fetching = true;

        new EventTracker2(SdkFacade.getApplication().getApplicationContext()).reportDeviceInfo(new ResponseHandler(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEventSafe(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // First failure: failures goes from 0 to 1 and the fetch is retried. Later
                // failures deliver a status 500 result and release the guard.
                if (getFailures(ConfigManager.this) == 0) {
                    nextFailure(ConfigManager.this);
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // fetching is released before the retry call, or the guard would drop the
                    // retry.
                    setFetching(ConfigManager.this, false);
                    fetchUserConfigSafe(ConfigManager.this);
                } else {
                    AdRequestConfig config = new AdRequestConfig();
                    config.status = 500;
                    dispatchResultSafe(ConfigManager.this, config);
                    setFetching(ConfigManager.this, false);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011823L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no Application the status is dropped silently; otherwise a new ApiReporter sends it.
     */
    public void sendStatus(int status) {
        long start = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiReporter(application).sendIntReport(status);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the scheduleRefresh error listener, which answers the callback with status 500 after
     * the retry has been used up.
     */
    public static ConfigCallback getPendingCallback(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        ConfigCallback returnValue = configManager.pendingCallback;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Passing null clears the slot after the callback has been answered.
     */
    public static ConfigCallback setPendingCallback(ConfigManager configManager, ConfigCallback value) {
        long start = System.currentTimeMillis();
        configManager.pendingCallback = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * When the cached response lists codes and this event type's decimal string is not among them,
     * the event goes to AdReporter2 and not to the server. In every other case (no cached
     * response, a null or empty list, or a listed code) ApiReporter sends it.
     */
    public void reportError(int eventType, String eventInfo) {
        long start = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ApiResponse response = cachedResponse;
        if (response != null) {
            List<String> codes = response.codes;
            // For example, with codes ["101","102"], event type 205 goes to AdReporter2, while 101
            // falls through to ApiReporter.
            if (codes != null && !codes.isEmpty() && !cachedResponse.codes.contains(String.valueOf(eventType))) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdReporter2.reportEventType(eventType, eventInfo, true, false);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011824L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        new ApiReporter(application).sendReport(eventType, eventInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to applyConfig from ResponseHandler and its deferred verdict.
     */
    public static void applyConfigSafe(ConfigManager configManager, ApiResponse config, Boolean flag) {
        long start = System.currentTimeMillis();
        configManager.applyConfig(config, flag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before handleStatus runs; the status takes effect when the posted task runs on the
     * main thread.
     */
    public void handleStatusAsync(int i) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postMain(() -> {
            handleStatus(i);
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of the base fetch path. As in applyConfig, the values are written to the
     * preferences only when the result is not enabled, and the start time is persisted every time.
     */
    private void applyResult(AdRequestConfig config, Boolean flag) {
        long start = System.currentTimeMillis();
        saveConfigFields(config.token, config.enabled, config.userType, config.userVip, !config.enabled, flag);
        DeviceFingerprint.persistTimestamp(config.startTime);
        dispatchResult(config);
        // Cleared after dispatch, so a base fetch started from inside a listener returns at the
        // guard.
        requesting = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchConfigFromServerSafe(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        configManager.fetchConfigFromServer();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when the key was never stored.
     */
    public boolean isFirstRun() {
        long start = System.currentTimeMillis();
        boolean returnValue = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static int getAttempts(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.attempts;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Post-increment, as in nextPendingCount: returns the old count.
     */
    public static int nextFailure(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.failures++;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Answers every queued listener once, then empties the queue. It also clears waitingLogin,
     * because no queued listener is left waiting.
     */
    private void dispatchResult(AdRequestConfig config) {
        long start = System.currentTimeMillis();
        waitingLogin = false;

        // The privacy agreement is reset only for a successful (status 200) result that is not
        // enabled. Failure statuses such as 500, -1 and -2 leave it alone.
        if (PrivacyManager.getInstance().shouldShowPolicy() && config.status == 200 && !config.isEnabled()) {
            PrivacyManager.getInstance().setPrivacyAgreed(false, true);
        }

        List<ResultListener> listeners = this.pendingListeners;
        if (listeners != null) {
            // Listeners run in the order they were added; the same listener added twice is called
            // twice.
            for (ResultListener listener : listeners) {
                listener.onResult(config);
            }
            this.pendingListeners.clear();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores null. pendingListeners is set in the constructor, so the ArrayList branch runs only
     * if the field has been set to null.
     */
    private void addListener(ResultListener listener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always updates the fields in memory and pushes a non-empty token to the SDK config. With
     * persist true it also writes them, but an empty token or a null flag is not written, so the
     * earlier stored values stay.
     */
    private void saveConfigFields(String tokenValue, boolean enabledValue, int userTypeValue, boolean vip, boolean persist, Boolean flag) {
        long start = System.currentTimeMillis();

        token = tokenValue;
        enabled = enabledValue;
        userType = userTypeValue;

        // A newly granted VIP state is applied at once unless the user is logged in, then it waits.
        if (vip && (!userVip || vipUpdatePending)) {
            if (!SdkFacade.isLogged()) {
                VipStateHandler.getInstance().onVipActivated();
                vipUpdatePending = false;
            } else {
                vipUpdatePending = true;
            }
        }

        // Assigned after the check above, which compares against the previous userVip.
        userVip = vip;
        // A null flag clears the override in memory even when persist keeps the stored value.
        pendingFlag = flag;

        if (!TextUtils.isEmpty(tokenValue) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setToken(tokenValue);
        }

        if (persist) {
            if (!TextUtils.isEmpty(tokenValue)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabledValue);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), userTypeValue);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
            if (flag != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory token, which may be null before any cache or fetch supplies one.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String returnValue = token;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Used by the fetchUserConfig error listener to release the guard.
     */
    public static boolean setFetching(ConfigManager configManager, boolean value) {
        long start = System.currentTimeMillis();
        configManager.fetching = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getFailures(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.failures;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * The token parameter hides the field of the same name, so the request and both reports use
     * the argument, not the stored token. The callback is optional: success passes (true, "") and
     * failure passes false with the error message.
     */
    public void registerToken(String token, TokenCallback callback) {
        long start = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        // With no Application the call returns without sending and without calling the callback.
        if (application == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userRequest == null) {
            userRequest = new LoginRequester(application);
        }
        userRequest.postJsonRequest(token, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleToken((JSONObject) response);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011820L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            void handleToken(JSONObject response) {
                long start = System.currentTimeMillis();
                AdReporter2.reportFlag(token, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011820L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AdReporter2.reportFlag(token, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011820L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Four outcomes: after a refresh today, the cached response is returned at once; offline, the
     * stored JSON copy or a status -1 response is returned; once disabled, a status -2 response;
     * otherwise the callback is kept and answered when the refresh completes or fails.
     */
    public void requestConfig(int value, ConfigCallback configCallback) {
        long start = System.currentTimeMillis();
        if (timeChecked) {
            // Answered synchronously with cachedResponse as it stands, without checking it for
            // null.
            configCallback.onResult(cachedResponse);
        } else {
            if (!DeviceInfo3.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
                ApiResponse response = readCachedResponse();
                if (response == null) {
                    response = new ApiResponse();
                    response.status = -1;
                }
                configCallback.onResult(response);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011823L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (disabled) {
                ApiResponse response = new ApiResponse();
                response.status = -2;
                configCallback.onResult(response);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011823L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Replaces any callback still waiting; the earlier one is never answered.
            pendingCallback = configCallback;
            // Both the status and the refresh are posted through MainThreadPoster.postMain with
            // the status first. If the poster keeps that order, the gates are updated before
            // scheduleRefresh checks them.
            handleStatusAsync(value);
            MainThreadPoster.postMain(this::scheduleRefresh);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int nextAttempt(ConfigManager configManager) {
        long start = System.currentTimeMillis();
        int returnValue = configManager.attempts++;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * A cached token, unless forceRefresh is set, answers at once with status 200 from memory.
     * Offline gives status -1. Otherwise the listener is queued and a fetch is started or
     * deferred, depending on privacy agreement, started and login.
     */
    public void loadConfig(ResultListener listener, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        // The in-memory values are copied into a new AdRequestConfig, so the listener cannot
        // change the manager's fields through it.
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            AdRequestConfig config = new AdRequestConfig();
            config.status = 200;
            config.token = token;
            config.enabled = enabled;
            config.userType = userType;
            config.userVip = userVip;
            listener.onResult(config);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!DeviceInfo3.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            AdRequestConfig config = new AdRequestConfig();
            config.status = -1;
            listener.onResult(config);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            addListener(listener);
            // With fetching disabled in the SDK config, the listener stays queued and is answered
            // only by a later dispatchResult.
            if (!SdkFacade.getConfig().isFetchDisabled()) {
                // Before started is set, and unless the mode check passes, the fetch is deferred
                // until handleStatus receives status 3 or 4.
                if (!started && !RuntimeChecks.ModeChecks.alwaysPass()) {
                    waitingLogin = true;
                } else {
                    fetchConfigFromServer();
                }
            }
        } else {
            // After setLoggedIn(false) the fetch that needs no privacy agreement is refused at
            // once with status -2.
            if (disabled) {
                AdRequestConfig config = new AdRequestConfig();
                config.status = -2;
                listener.onResult(config);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011824L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            addListener(listener);
            boolean isLoggedIn = loggedIn;
            if (isLoggedIn && started) {
                fetchUserConfig();
            } else {
                // Progress resumes through setLoggedIn(true) or handleStatus, both of which check
                // waitingLogin together with started.
                waitingLogin = true;
                if (!isLoggedIn) {
                    ComponentRegistry.get(UserService.class).fetchUserInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            long start = System.currentTimeMillis();
                            handleUserInfo((UserInfo) response);
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1703748011821L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void handleUserInfo(UserInfo response) {
                            long start = System.currentTimeMillis();
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1703748011821L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long start = System.currentTimeMillis();
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1703748011821L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or when fastjson fails to parse the stored string; any
     * exception is swallowed.
     */
    private ApiResponse readCachedResponse() {
        long start = System.currentTimeMillis();
        try {
            String jsonStr = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(jsonStr)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703748011824L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            ApiResponse returnValue = JSON.parseObject(jsonStr, ApiResponse.class);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011824L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * With an SDK listener, the result waits for its verdict (through StateListener) and is
     * applied on the main thread. Without one, applyResult runs at once with a null flag.
     */
    private void notifyListeners(AdRequestConfig config) {
        long start = System.currentTimeMillis();
        if (SdkFacade.getConfig().getListener() != null) {
            SdkFacade.getConfig().getListener().notifyEnabled(config, new StateListener(this, config));
        } else {
            applyResult(config, null);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of the scheduleRefresh path. Unlike applyConfig, it always writes the fields to
     * the preferences, and it answers the pending callback once.
     */
    private void finishConfigUpdate(ApiResponse config, Boolean flag) {
        long start = System.currentTimeMillis();
        // getInstance() returns this same object, because the constructor is private and only
        // getInstance calls it. Marking first makes the same-day guards apply from here on.
        getInstance().markChecked();
        StartupController.getInstance().onResponse(config);
        saveConfigFields(config.token, config.enabled, config.userType, config.userVip, true, flag);
        markConfigLoaded();

        UserService userService = ComponentRegistry.get(UserService.class);
        if (userService != null && config.extra != null) {
            userService.updateVipStatus(config.extra.active);
        }

        // The callback is read and cleared on this object, so a second finish without a new
        // requestConfig calls nothing.
        ConfigCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(config);
            this.pendingCallback = null;
        }

        // busy is released before launching and caching, so a refresh call from those steps hits
        // the same-day guard, not the busy one.
        busy = false;
        launchFeatures();
        cacheResponse(config);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * true: opens the login gate, resumes a waiting user fetch once started is set, and tries a
     * refresh. false: disables the manager and fails every queued listener and the pending
     * callback with status -2.
     */
    public void setLoggedIn(boolean loginState) {
        long start = System.currentTimeMillis();
        if (loginState) {
            loggedIn = true;
            if (waitingLogin && started) {
                fetchUserConfig();
            }
            scheduleRefresh();
        } else {
            // Nothing in this class resets disabled, so every later requestConfig gets -2 without
            // a request.
            disabled = true;
            AdRequestConfig config = new AdRequestConfig();
            config.status = -2;
            dispatchResult(config);
            ApiResponse response = new ApiResponse();
            response.status = -2;

            ConfigCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(response);
                this.pendingCallback = null;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011823L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to applyResult from StateListener's deferred update.
     */
    public static void applyResultSafe(ConfigManager configManager, AdRequestConfig config, Boolean flag) {
        long start = System.currentTimeMillis();
        configManager.applyResult(config, flag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703748011824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of fetchUserConfig: parses a full ApiResponse with status 200, reports it,
     * then waits for ConfigManager2 to supply a path before applying it.
     */
    public static class ResponseHandler  implements Response.Listener {
        public final ConfigManager configManager;

        public  ResponseHandler(ConfigManager configManager) {
            this.configManager = configManager;
        }

        /**
         * A non-empty path marks the response enabled. The response then waits for the SDK
         * listener's verdict, or goes straight to applyConfig with a null flag.
         */
        private void applyResult(ApiResponse response, String str) {

            long startTime = System.currentTimeMillis();

            if (!TextUtils.isEmpty(str)) {
                response.enabled = true;

            }
            if (SdkFacade.getConfig().getListener() != null) {
                SdkFacade.getConfig().getListener().notifyEnabled(response, new ResultListener(this, response));
            } else {
                ConfigManager.applyConfigSafe(this.configManager,response, null);
            }
            long endTime = System.currentTimeMillis();
            if (endTime-startTime> 1703748011823L){
                System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResponse(Object response) {
            long startTime = System.currentTimeMillis();
            parseResponse((JSONObject) response);
            long endTime = System.currentTimeMillis();
            if (endTime-startTime> 1703748011823L){
                System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }



        public void parseResponse(JSONObject jSONObject) {

            long startTime = System.currentTimeMillis();

            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
            ApiResponse apiResponse = ConfigParser.parseConfig(jSONObject);
            apiResponse.status = 200;

            String content = apiResponse.token;
            boolean hasContent = apiResponse.enabled;
            ConfigManager.reportAppStateSafe(this.configManager,StringDecoder.decode(new byte[]{}, new byte[]{}), content,hasContent, apiResponse.userType, apiResponse.userVip);
            // fetching stays true until this callback leads to applyConfig, so no second user
            // fetch can start in between.
            ConfigManager2.getInstance().loadConfig(SdkFacade.getAppContext().getApplicationContext(), new Callbacks.PathCallback() {
                @Override
                public void onResponse(String filePath) {
                    applyResult(apiResponse,filePath);
                }
            });
            long endTime = System.currentTimeMillis();
            if (endTime-startTime> 1703748011823L){
                System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the listener's verdict on the response and posts DeferredNotify, which applies
         * the response with the verdict as a non-null flag.
         */
        public static class ResultListener implements Callbacks.BooleanCallback {
            public final ResponseHandler responseHandler;
            public final ApiResponse response;

            public  ResultListener(ResponseHandler responseHandler, ApiResponse response) {
                this.responseHandler = responseHandler;
                this.response = response;
            }

            @Override
            public void onResult(boolean result) {

                long startTime = System.currentTimeMillis();
                this.response.loaded = result;

                // 在主线程上应用结果
                MainThreadPoster.postMain(new DeferredNotify(this,result));
                long endTime = System.currentTimeMillis();
                if (endTime-startTime> 1703748011822L){
                    System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Applies the response through applyConfigSafe. The boxed verdict becomes pendingFlag,
             * so from then on isEnabled returns it.
             */
            public static class DeferredNotify implements Runnable {
                public final ResultListener resultListener;
                public final boolean result;

                public  DeferredNotify(ResultListener resultListener, boolean result) {
                    this.resultListener = resultListener;
                    this.result = result;
                }

                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    ConfigManager.applyConfigSafe(resultListener.responseHandler.configManager,resultListener.response, result);

                    long endTime = System.currentTimeMillis();
                    if (endTime-startTime> 1703748011822L){
                        System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            }
        }
    }

    /**
     * Verdict callback of the base fetch path: records the verdict on the request and posts
     * DeferredUpdate, which applies the request with the verdict.
     */
    public static class StateListener implements Callbacks.BooleanCallback {
        public final ConfigManager configManager;
        public final AdRequestConfig request;

        public  StateListener(ConfigManager configManager, AdRequestConfig request) {
            this.configManager = configManager;
            this.request = request;
        }

        @Override
        public void onResult(boolean result) {
            long startTime = System.currentTimeMillis();

            this.request.loaded = result;
            // 在主线程上应用结果
             MainThreadPoster.postMain(new DeferredUpdate(this,result));
            long endTime = System.currentTimeMillis();
            if (endTime-startTime> 1703748011822L){
                System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Runs applyResult with the verdict as a non-null flag, which clears requesting and
         * answers the queued listeners.
         */
        public static class DeferredUpdate implements Runnable {
            public final StateListener stateListener;
            public final boolean result;

            public  DeferredUpdate(StateListener stateListener, boolean result) {
                this.stateListener = stateListener;
                this.result = result;
            }

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                ConfigManager.applyResultSafe(stateListener.configManager,stateListener.request, result);
                long endTime = System.currentTimeMillis();
                if (endTime-startTime>  1703748011822L){
                    System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
