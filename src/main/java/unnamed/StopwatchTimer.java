/*
 * Abstract count-up timer that accumulates elapsed milliseconds from SystemClock.elapsedRealtime
 * deltas and reports them through onTick and onFinish. start records a baseline and posts an
 * immediate MSG_TICK to the handler. Each tick adds the time since the last timestamp, then either
 * finishes or reports and schedules the next tick. pause folds the running time into the total and
 * cancels pending ticks, stop sets a flag the handler checks, and reset zeroes the total. Every
 * method and the handler lock the same instance, so totals and timestamps change under one
 * monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class StopwatchTimer {

    /**
     * Target total; reaching it triggers onFinish.
     */
    private final long durationMillis;
    private final long intervalMillis;
    /**
     * Accumulated time, advanced only when a timestamp is replaced, so it lags real time between
     * ticks.
     */
    private long elapsedMillis = 0;
    private boolean stopped = false;
    /**
     * Baseline from elapsedRealtime; each update adds the gap since the previous value to
     * elapsedMillis.
     */
    private long lastTimestamp;

    public StopwatchTimer(long i, long countDownInterval) {
        durationMillis = i;
        intervalMillis = countDownInterval;
    }

    /**
     * Zeroes the total and clears stopped but leaves any pending tick and lastTimestamp untouched.
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        elapsedMillis = 0;
        stopped = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels pending ticks and adds time since the last timestamp, so a later start resumes from
     * this total.
     */
    public synchronized StopwatchTimer pause() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long i2 = lastTimestamp;
        lastTimestamp = SystemClock.elapsedRealtime();
        elapsedMillis += lastTimestamp - i2;
        onTick(elapsedMillis);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized StopwatchTimer start() {
        long startTime = System.currentTimeMillis();
        stopped = false;
        // At or past the duration, onFinish fires at once and no tick is posted.
        if (durationMillis <= elapsedMillis) {
            onFinish(elapsedMillis);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703748011543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // New baseline, so a first tick sent without delay adds almost nothing.
        lastTimestamp = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public final synchronized long getElapsed() {
        long startTime = System.currentTimeMillis();
        // Adds the live gap since the last timestamp to the stored total without changing either
        // field.
        long result = elapsedMillis + SystemClock.elapsedRealtime() - lastTimestamp;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public synchronized void stop() {
        long startTime = System.currentTimeMillis();
        // A tick already queued before removal still sees this flag and does nothing.
        stopped = true;
        handler.removeMessages(1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onTick(long j);

    public abstract void onFinish(long j);

    private static final int MSG_TICK = 1;

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the timer.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            long stime = System.currentTimeMillis();
            try {
                synchronized (StopwatchTimer.this) {
                    // Stopped timers drop the tick without rescheduling, ending the loop.
                    if (!stopped) {
                        long r = lastTimestamp;
                        lastTimestamp = SystemClock.elapsedRealtime();
                        elapsedMillis += lastTimestamp - r;
                        if (durationMillis <= elapsedMillis) {
                            onFinish(elapsedMillis);
                        } else {
                            onTick(elapsedMillis);
                            // Time left; when it is at most one interval the next tick lands
                            // exactly on the duration so onFinish fires then.
                            long d = durationMillis - elapsedMillis;
                            // Align the next tick to the interval grid when more than one interval remains.
                            if (d > intervalMillis) {
                                // Example: interval 1000, elapsed 2300, handling time near zero
                                // gives d = 1000 - 300 = 700, so the next tick comes at 3000.
                                d = lastTimestamp + intervalMillis - SystemClock.elapsedRealtime() - ((elapsedMillis) % intervalMillis);
                            }
                            while (d < 0) d += intervalMillis;
                            sendMessageDelayed(obtainMessage(MSG_TICK), d);
                        }
                    }
                }
            } finally {
                long etime = System.currentTimeMillis();
                long seconds = etime - stime;
                if (seconds > 1703748011543L) {
                    System.out.println(seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

}
