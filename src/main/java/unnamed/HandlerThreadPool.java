/*
 * Spreads Runnables over two HandlerThreads, each fronted by a CountingHandler that counts the
 * messages it has queued but not yet dispatched. post and postDelayed pick the handler with the
 * fewest pending messages, and cancel removes a Runnable from every handler. start must run before
 * any post, since only start fills the handler array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerThreadPool {
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{}); // 线程名前缀
    private static final int POOL_SIZE = 2; //池子的大小
    /**
     * post, postDelayed and sendMessage all reach sendMessageAtTime, so the count rises when a
     * message is queued and falls after it runs.
     */
    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPending(CountingHandler countingHandler) {
            return countingHandler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

    /**
     * Strict < keeps the earliest handler on a tie: pending counts {2, 2} pick index 0, and {3, 1}
     * pick index 1.
     */
    private CountingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler bestHandler = handlers[0];
            for (CountingHandler handler : handlers) {
                if (CountingHandler.getPending(handler) < CountingHandler.getPending(bestHandler)) {
                    bestHandler = handler;
                }
            }
            return bestHandler;
        }
        return null;
    }

    public void post(Runnable runnable) {
        postInternal(runnable, false);
    }

    /**
     * The Runnable may have gone to either thread, so it is removed from every handler.
     */
    public void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            thread.start();
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }


    /**
     * When the caller already runs on the chosen handler's thread and serial is false, the
     * Runnable runs inline at once; serial true always queues it behind the pending work.
     */
    public void postInternal(Runnable runnable, boolean serial) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            boolean isCurrentThread = Looper.myLooper() == handler.getLooper();
            if (isCurrentThread && !serial) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }
}
