/*
 * Keeps a running total of usage time in preferences, counted on a background HandlerThread. start
 * records an uptime timestamp and schedules run 60 seconds ahead. Each run saves a full 60000 ms
 * chunk and schedules the next one. pause saves the partial interval since the last timestamp and
 * cancels the pending run. Only one shared instance exists, reached through InstanceHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Persistent usage timer that accumulates elapsed time using a background thread.
 */
public class UsageTimer implements TimerControl, Runnable {

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int timeoutMs = 60000;

    private TimerHandler handler;
    /**
     * Uptime in ms when the current interval began. 0 means no interval is open.
     */
    private long startTime;
    /**
     * Read once, when the singleton is built, and then kept up to date by saveElapsed.
     */
    private long totalMillis = AppPrefs.openSecondary(AppUtils4.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    /**
     * Adds elapsed time to the saved total duration.
     */
    private void saveElapsed(long elapsedMs) {
        AppPrefs prefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        totalMillis += elapsedMs;
        prefs.putLong(storageKey, totalMillis);
        prefs.commit2();
    }

    /**
     * Returns the singleton instance.
     */
    public static UsageTimer getInstance() {
        return UsageTimer.InstanceHolder.get();
    }

    @Override
    public void pause() {
        if (startTime != 0) {
            // SystemClock.uptimeMillis does not count deep sleep, so time spent asleep is not
            // added. Example: start at 1000 and pause at 31000 saves 30000.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Elapsed time of timeoutMs or more is dropped here rather than saved.
            if (elapsed < timeoutMs) saveElapsed(elapsed);
        }
        // Cancels the pending run so no extra 60000 ms chunk is added after a pause.
        handler.removeCallbacks(this);
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, timeoutMs);
    }

    @Override
    public void restart() {
        start();
    }

    /**
     * Returns the total elapsed usage time in milliseconds, combining persisted and current session.
     */
    public long getElapsedMillis() {
        long currentElapsed = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return AppPrefs.openSecondary(AppUtils4.getApplication()).getLong(storageKey, 0L) + currentElapsed;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void run() {
        // Clears startTime before saving so getElapsedMillis does not count this minute twice.
        // Example: start at 1000, run fires at 61000 and adds 60000, then start resets the
        // timestamp to 61000.
        startTime = 0;
        saveElapsed(timeoutMs);
        start();
    }

    private UsageTimer() {
        // The handler thread is started before its looper is read, because getLooper waits for a
        // started thread.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    /**
     * Internal handler using a background looper.
     */
    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Lazy holder for singleton instance.
     */
    public static class InstanceHolder {
        private static final UsageTimer instance = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer get() {
            return instance;
        }
    }
}
