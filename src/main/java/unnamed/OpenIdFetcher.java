/*
 * Obtains a device identifier through the cn.shuzilm Main SDK and reports it through Callback2,
 * with a 3 s timeout. init arms the timeout on the main looper, configures the SDK, then after 200
 * ms requests the OAID and, on matching manufacturers, an HMS id as well. Each listener stores its
 * value and calls resolveId. resolveId waits until the needed ids differ from PLACEHOLDER_ID,
 * prefers the HMS id, cancels the timeout and reports success or error. If the timeout fires first
 * the callback is released, so later results reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdFetcher {
    /**
     * Time before releaseCallback reports an error: 3000 ms.
     */
    private static final long TIMEOUT_MS = 3000;
    public static final int FAILURE_CODE = -1;
    /**
     * Delay before the id requests start, passed to postBackgroundDelayed.
     */
    public static final int INIT_DELAY_MS = 200;
    /**
     * Code given to onError when the timeout fires.
     */
    public static final int CALLBACK_DELAY_MS = 500;
    /**
     * Marks an id as still pending; resolveId waits while a needed id equals it.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When true, resolveId also waits for the HMS id before reporting.
     */
    private boolean hmsAvailable = false;

    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Id from getHMSOpenAnmsID; used in preference to oaid unless it equals PLACEHOLDER_ID or is
     * empty.
     */
    private String cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Timeout handler and runnable; resolveId cancels and nulls both, so the timeout cannot fire
     * after a result.
     */
    private Handler timeoutHandler;

    private Runnable timeoutRunnable;

    private Callback2 callback;

    /**
     * Timeout path: reports onError(500) and nulls the callback; returns at once if the callback
     * is already gone.
     */
    private void releaseCallback() {
        long t0=System.currentTimeMillis();
        if (callback == null) {
            long t11=System.currentTimeMillis();
            if((t11-t0)>1703748011804L)System.out.println((t11-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        callback.onError(CALLBACK_DELAY_MS);
        AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static setters used by the anonymous listeners; each returns the value it stored.
     */
    public static String setOaid(OpenIdFetcher stats, String code) {
        long t0=System.currentTimeMillis();
        stats.oaid = code;
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    public static String setCachedId(OpenIdFetcher stats, String code) {
        long t0=System.currentTimeMillis();
        stats.cachedId = code;
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    // Waits for the pending ids, prefers the HMS id and falls back to the OAID
    private void resolveId() {
        long t0=System.currentTimeMillis();
        // Nothing is reported until the OAID request has answered.
        if (PLACEHOLDER_ID.equals(oaid)) {
            long t21=System.currentTimeMillis();
            if((t21-t0)>1703748011804L)System.out.println((t21-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With HMS in use, also wait for its id, so whichever listener answers second triggers the
        // report.
        if (hmsAvailable && PLACEHOLDER_ID.equals(cachedId)) {
            long t31=System.currentTimeMillis();
            if((t31-t0)>1703748011804L)System.out.println((t31-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String id;
        // Example: cachedId "" with oaid "abc" gives "abc"; cachedId "xyz" gives "xyz" whatever
        // oaid holds.
        if (PLACEHOLDER_ID.equals(cachedId) || TextUtils.isEmpty(cachedId)) {
            id = oaid;
        } else {
            id = cachedId;
        }
        // timeoutHandler is null if init never ran or an earlier call already cleared it.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }
        // An empty id, or one equal to any of three decoded strings, counts as failure and gets
        // onError(-1).
        if (TextUtils.isEmpty(id) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (callback != null) {
                callback.onError(-1);
            }
        } else {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

            // The callback is kept after success, so a later listener call that gets this far
            // reports again.
            if (callback != null) {
                callback.onSuccess(id);
            }
        }
        long t11=System.currentTimeMillis();
        if((t11-t0)>1703748011804L)System.out.println((t11-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean setHmsAvailable(OpenIdFetcher stats, boolean f) {
        long t0=System.currentTimeMillis();
        stats.hmsAvailable = f;
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f;
    }

    /**
     * Gives the anonymous listeners access to the private resolveId.
     */
    public static void triggerResolve(OpenIdFetcher stats) {
        long t0=System.currentTimeMillis();
        stats.resolveId();
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The timeout is armed first, so the 3 s count starts before any SDK call.
     */
    public void init(final Context context, String appId) {
        long t0=System.currentTimeMillis();
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> {
            releaseCallback();
        };
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        MainThreadPoster.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long t01=System.currentTimeMillis();
                setOaid(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setCachedId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The HMS flag is set before either request, so resolveId knows whether to wait
                // for the HMS id.
                if (DeviceInfo3.isManufacturerMatch()) {
                    setHmsAvailable(OpenIdFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long t02=System.currentTimeMillis();
                            setCachedId(OpenIdFetcher.this, id);
                            triggerResolve(OpenIdFetcher.this);
                            long t12=System.currentTimeMillis();
                            if((t12-t02)>1703748011803L)System.out.println((t12-t02)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                } else {
                    setHmsAvailable(OpenIdFetcher.this, false);
                }

                // Requested in both cases; without HMS, its answer alone completes resolution.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long t03=System.currentTimeMillis();
                        setOaid(OpenIdFetcher.this, id);
                        triggerResolve(OpenIdFetcher.this);
                        long t13=System.currentTimeMillis();
                        if((t13-t03)>1703748011804L)System.out.println((t13-t03)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long t11=System.currentTimeMillis();
                if((t11-t01)>1703748011804L)System.out.println((t11-t01)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, INIT_DELAY_MS);
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748011804L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nothing starts until init is called; the callback is held until a result or the timeout.
     */
    public OpenIdFetcher(Callback2 c) {
        this.callback = c;
    }

    /**
     * onError receives -1 for an unusable id or 500 on timeout; onSuccess receives the chosen id.
     */
    public interface Callback2 {

        void onError(int code);

        void onSuccess(@NonNull String oaid);
    }
}
