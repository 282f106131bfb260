/*
 * Runs a countdown and restarts it each time it finishes, until a run count is used up or forever
 * when the count is UNLIMITED_COUNT. The running2 flag makes start ignore repeated calls while a
 * run is active. Pause, stop, reset and markStopped clear that flag so the next start reaches the
 * superclass again. onFinish drives the repeat by calling restart, which resets and then starts
 * again, and reports the runs left through logProgress.
 */
package unnamed;

public class RepeatingTimer extends StopwatchTimer {

    // Count value meaning the timer repeats without limit.
    public static final int UNLIMITED_COUNT = Integer.MAX_VALUE;

    /**
     * Runs still allowed, decremented once per finish. A count of zero or below still gives one
     * run, because the pre-decrement yields a value at most zero and the timer stops.
     */
    private int remaining;
    /**
     * Set by start and cleared by pause, stop, reset and markStopped. While it is set, further
     * start calls do nothing.
     */
    private boolean running2 = false;

    public RepeatingTimer(long millisInFuture, long countDownInterval) {
        // Uses UNLIMITED_COUNT, so the timer restarts after every finish until it is stopped.
        this(millisInFuture, countDownInterval, UNLIMITED_COUNT);
    }

    public RepeatingTimer(long millisInFuture, long countDownInterval, int count) {
        super(millisInFuture, countDownInterval);
        this.remaining = count;
    }

    @Override
    public final synchronized StopwatchTimer start() {
        long t1 = System.currentTimeMillis();
        // A second start while already running returns this without calling super.start, so an
        // active countdown is not started twice.
        if (running2) {
            long spend = System.currentTimeMillis() - t1;
            if (spend > 1703748011544L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running2 = true;
        StopwatchTimer timer = super.start();
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    @Override
    public final synchronized StopwatchTimer pause() {
        long t1 = System.currentTimeMillis();
        // Clearing the flag before delegating lets the next start call reach super.start again.
        running2 = false;
        StopwatchTimer timer = super.pause();
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    public void startTimer() {
        long t1 = System.currentTimeMillis();
        start();
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * With count 3, the first finish leaves 2 and restarts, and the second leaves 1 and restarts.
     * The third reaches 0, reports 0 and clears the flag, so there are three runs in all. The
     * parameter shadows the field, hence this.remaining throughout.
     */
    @Override
    public final void onFinish(long remaining) {
        long t1 = System.currentTimeMillis();
        // Restart until the remaining count runs out; an unlimited count never decreases.
        if (this.remaining == Integer.MAX_VALUE) {
            restart();
            logProgress(Integer.MAX_VALUE);
        } else if (--this.remaining > 0) {
            restart();
            logProgress(this.remaining);
        } else {
            logProgress(0);
            // Only the local flag is cleared here; super.stop is not called.
            markStopped();
        }
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        long t1 = System.currentTimeMillis();

        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long t1 = System.currentTimeMillis();
        running2 = false;
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void pauseAndLog() {
        long t1 = System.currentTimeMillis();
        pause();
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Receives Integer.MAX_VALUE for an unlimited timer, the runs left otherwise, or 0 after the
     * last run. The value is not used in this body.
     */
    public void logProgress(int progress) {
        long t1 = System.currentTimeMillis();

        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void restart() {

        long t1 = System.currentTimeMillis();

        // reset must come first because it clears running2. That flag is still set from the
        // finished run, so without the reset, start would return early and the timer would not
        // restart.
        reset();
        start();
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public final synchronized void stop() {
        long t1 = System.currentTimeMillis();
        super.stop();
        running2 = false;
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {

        long t1 = System.currentTimeMillis();
        super.reset();
        // Like stop, this clears the flag after the superclass call, so a later start begins a
        // fresh run.
        running2 = false;
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011544L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
