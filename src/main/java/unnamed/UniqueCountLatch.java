/*
 * Wraps a CountDownLatch so that each distinct int id counts down at most once. arrive records ids
 * in a SparseBooleanArray and counts down only on an id's first arrival, and waiters block in
 * await or awaitTimeout until count distinct ids have arrived. Example: with count 2, arrive(5),
 * arrive(5), arrive(7) releases waiters on the third call.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 唯一计数CountDownLatch
 */
public class UniqueCountLatch {

    private final CountDownLatch         latch;
    /**
     * Read and written only from synchronized arrive, so access is serialized even though
     * SparseBooleanArray has no locking of its own.
     */
    private final SparseBooleanArray seen;

    /**
     * count must not be negative, or CountDownLatch throws IllegalArgumentException; with 0, await
     * returns at once.
     */
    public UniqueCountLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.seen = new SparseBooleanArray();
    }

    private void markSeen(int id) {
        long startTime = System.currentTimeMillis();
        this.seen.put(id, true);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011807L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSeen(int id) {
        long startTime = System.currentTimeMillis();
        boolean seenBefore = seen.get(id);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011807L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seenBefore;
    }

    /**
     * Synchronization makes the check and the mark one step, so two threads arriving with the same
     * id cannot both count down. Arrivals after the latch reaches zero still record the id, but
     * the countDown has no effect.
     */
    public synchronized void arrive(int id) {
        long startTime = System.currentTimeMillis();
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011807L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false if the timeout elapses before count distinct ids arrive, and true otherwise;
     * an interrupt surfaces as the declared Exception.
     */
    public boolean awaitTimeout(long timeout,TimeUnit timeUnit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean completed = latch.await(timeout,timeUnit);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011807L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    public void await() throws Exception {
        long startTime = System.currentTimeMillis();
        this.latch.await();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011807L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
