/*
 * Queues Runnables on the Android main looper or on a single shared background HandlerThread, or
 * hands them to TaskExecutor3. Both handlers are static and are created on first use under the
 * class lock, so all callers share the same queues. The cancel methods remove only work that was
 * posted to one of those handlers. Each method measures its own wall-clock time from entry and
 * prints that time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Posts runnables to the main thread or to a lazily created background handler thread.
 */
public class MainThreadPoster {
    /**
     * Bound to the main looper and created lazily by ensureMainHandler or postMainMaybeDirect;
     * cancelMain reads it without taking the lock.
     */
    private static Handler mainHandler;
    /**
     * Created together with backgroundThread in ensureBackgroundHandler and used only for delayed
     * background posts and their cancellation.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;

    /**
     * Passes forcePost as true, so r is always queued, even when the caller is already on the main
     * thread.
     */
    public static void postMain(final Runnable r) {
        long t0 = System.currentTimeMillis();
        postMainMaybeDirect(r, true);
        long dur = System.currentTimeMillis() - t0;
        // This timing check is repeated at every exit of every method: it prints the elapsed
        // milliseconds followed by a decoded suffix.
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * A null r returns before any handler is created; delay is in milliseconds, as
     * Handler.postDelayed expects.
     */
    public static void postMainDelayed(final Runnable r, final long delay) {
        long t0 = System.currentTimeMillis();
        if (r == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(r, delay);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Synchronized on the class object, which is the same lock that postMainMaybeDirect takes, so
     * the two paths cannot create two main handlers.
     */
    private static synchronized void ensureMainHandler() {
        long t0 = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void postBackground(final Runnable r) {
        long t0 = System.currentTimeMillis();
        if (r == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // Immediate background work goes to TaskExecutor3 rather than backgroundHandler, so
        // cancelBackground cannot remove it.
        TaskExecutor3.executeTimed(r);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void postBackgroundDelayed(final Runnable r, final long delay) {
        long t0 = System.currentTimeMillis();
        if (r == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        ensureBackgroundHandler();
        backgroundHandler.postDelayed(r, delay);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Uses double-checked creation: the outer null check skips the lock once the handler exists,
     * and the inner check under the lock ensures that two racing first callers start only one
     * thread.
     */
    private static void ensureBackgroundHandler() {
        long t0 = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (MainThreadPoster.class) {
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // The thread must be started before getLooper, because
                        // HandlerThread.getLooper returns null for a thread that is not alive.
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The error is rethrown after the timing print, so creation failures reach the
                // caller and backgroundHandler stays null, which means the next call tries again.
                throw e;
            }
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void cancelMain(final Runnable r) {
        long t0 = System.currentTimeMillis();
        // This is a no-op if nothing was ever posted to the main handler; removeCallbacks removes
        // every pending post of this exact Runnable instance.
        if (r != null && mainHandler != null) {
            mainHandler.removeCallbacks(r);
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void cancelBackground(final Runnable r) {
        long t0 = System.currentTimeMillis();
        // Only posts made through postBackgroundDelayed can be removed here.
        if (r != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(r);
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Runs the task directly when already on the main thread, unless forcePost is set.
    public static void postMainMaybeDirect(final Runnable r, final boolean forcePost) {
        long t0 = System.currentTimeMillis();
        if (r == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Performs the same lazy creation as ensureMainHandler, inlined under the same class lock.
        if (mainHandler == null) {
            try {
                synchronized (MainThreadPoster.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                throw e;
            }
        }
        // r runs inline only when the calling thread's looper is the main looper and forcePost is
        // false; for example, a call from the main thread with forcePost true runs r only after
        // the current message has finished.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            r.run();
        } else {
            mainHandler.post(r);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1703748012217L) System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
