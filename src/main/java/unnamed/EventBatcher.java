/*
 * Buffers analytics events in a StatDispatcher and starts uploads either through the store's
 * threshold call or through a delayed flush on an Android Handler. track stores an event, calls
 * requestUploadAbove with BATCH_SIZE and arms a delayed run. run clears the pending flag and
 * requests an upload. The flushScheduled flag is shared by scheduleFlush, run and cancelScheduled,
 * so at most one delayed flush is posted at a time.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements EventSink, Runnable, Batcher {

    private Handler handler;

    /**
     * Threshold passed to requestUploadAbove after each tracked event.
     */
    private static final int BATCH_SIZE = 20;

    /**
     * Delay before a scheduled flush runs: 15 seconds, which is 15000 ms.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    /**
     * True from the moment scheduleFlush posts this runnable until run executes; volatile so a
     * write from one thread is seen by reads on others.
     */
    private volatile boolean flushScheduled;

    final private StatDispatcher store;


    /**
     * The handler must exist before scheduleFlush(1), which posts on it; the store is asked to
     * flush and upload with threshold 1 before the first delay is armed.
     */
    public EventBatcher(AppConfig4 config) {
        this.store = new StatDispatcher(config, this);
        this.handler = StatUtils.createDefaultHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.store.requestFlush();
        this.store.requestUploadAbove(1);
        scheduleFlush(1);
    }

    /**
     * Removes a pending flush and drops the handler. flushScheduled stays true, so later
     * scheduleFlush calls return at the early check and never use the null handler; if nothing was
     * pending, the handler is kept.
     */
    public void cancelScheduled() {
        long t0=System.currentTimeMillis();
        if (flushScheduled) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this);
                this.handler = null;
            }
        }
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The code is only logged: the constructor passes 1 and track passes 3. The flag is set before
     * posting, so a second call within the 15 s window returns early.
     */
    @Override
    public void scheduleFlush(int code) {
        long t0=System.currentTimeMillis();
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        // Only one delayed flush is pending at a time
        if (flushScheduled) {
            long t1=System.currentTimeMillis();
            if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        flushScheduled = true;
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long t2=System.currentTimeMillis();
        if((t2-t0)>1703748012061L)System.out.println((t2-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests an upload at once and leaves the delayed flush and its flag untouched.
     */
    @Override
    public void flush() {
        long t0=System.currentTimeMillis();
        store.requestUpload();
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Because the delayed flush is armed here, stored events still reach requestUpload about 15 s
     * later even when the threshold call does not upload them.
     */
    @Override
    public void track(String event, JSONObject eventData) {
        long t0=System.currentTimeMillis();
        store.postStat(event, eventData);
        store.requestUploadAbove(BATCH_SIZE);
        scheduleFlush(3);
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores JSON through postJson with no threshold call and no delayed flush, so these events
     * wait for an upload started elsewhere.
     */
    public void addEvent(JSONObject eventData) {
        long t0=System.currentTimeMillis();
        store.postJson(eventData);
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handler callback for the delayed flush; clearing the flag first lets the next track call arm
     * a new delay.
     */
    @Override
    public void run() {
        long t0=System.currentTimeMillis();
        flushScheduled = false;
        store.requestUpload();
        long t1=System.currentTimeMillis();
        if((t1-t0)>1703748012061L)System.out.println((t1-t0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
