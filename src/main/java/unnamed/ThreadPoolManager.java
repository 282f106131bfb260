/*
 * Runs background tasks on one lazily built, process-wide thread pool. getInstance returns the
 * singleton, getExecutor builds an ExecutorPool sized from the CPU count on first use, and
 * ExecutorPool creates the underlying ThreadPoolExecutor only when the first task is submitted.
 * Double-checked locking on volatile fields guards creation of the singleton and the ExecutorPool,
 * and synchronized methods guard the pool itself. All threads come from one static factory that
 * numbers them with a shared counter.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description 线程池管理类
 *
 */
public class ThreadPoolManager {

    /**
     * Static, so every pool using this factory shares the counter; thread names get suffixes 1, 2,
     * 3 and so on in creation order, and getAndIncrement keeps them unique across threads.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {

            long startTime = System.currentTimeMillis();

            Thread tmp = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());

            long progressTime = System.currentTimeMillis() - startTime;

            if (progressTime > 1703748012217L) {

                System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            return tmp;
        }
    };

    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * built.
     */
    private static volatile ThreadPoolManager instance;
    private volatile ExecutorPool executor;
    /**
     * Per-instance lock object that guards the lazy creation of executor.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {

        long startTime = System.currentTimeMillis();

        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test stops two threads that both saw null from creating two managers.
        if (instance == null) {

            synchronized (ThreadPoolManager.class) {

                if (instance == null) {
                    instance = new ThreadPoolManager();
                }

            }

        }

        ThreadPoolManager tmp = instance;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748012217L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;

    }

    /**
     * 获取线程工厂
     */
    public static ThreadFactory getThreadFactory() {

        long startTime = System.currentTimeMillis();

        ThreadFactory tmp = threadFactory;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748012217L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;
    }

    public ExecutorPool getExecutor() {

        long startTime = System.currentTimeMillis();

        if (executor == null) {

            synchronized (lock) {

                if (executor == null) {

                    // Sizes the pool from the CPU count: with 4 CPUs it keeps 5 core threads,
                    // grows to at most 9, and lets extra threads sit idle for 30 000 ms before
                    // they exit.
                    int cpuCount = DeviceInfo3.getCpuCount();

                    executor = new ExecutorPool(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);

                }

            }

        }

        ExecutorPool tmp = executor;

        long progressTime = System.currentTimeMillis() - startTime;

        if (progressTime > 1703748012217L) {

            System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return tmp;
    }

    /**
     * Holds the pool settings and defers building the ThreadPoolExecutor until the first execute
     * call.
     */
    public static class ExecutorPool {

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        private volatile ThreadPoolExecutor pool;

        public ExecutorPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized, so the null check and the creation of pool happen only once even when
         * tasks are submitted concurrently.
         */
        public synchronized void execute(Runnable runnable) {

            long startTime = System.currentTimeMillis();

            if (pool == null) {

                // With a queue bounded at 128, threads above the core count start only once the
                // queue is full. When the queue is full and all maximum threads are busy,
                // DiscardOldestPolicy drops the oldest queued task to admit the new one.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());

            }

            pool.execute(runnable);

            long progressTime = System.currentTimeMillis() - startTime;

            if (progressTime > 1703748012217L) {

                System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        }

        /**
         * Removal takes a task out of the queue only if it has not started yet. A null task, a
         * pool not yet built, or a pool that is shut down or terminated is skipped without error.
         */
        public synchronized void remove(Runnable runnable) {

            long startTime = System.currentTimeMillis();

            if (runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {

                pool.remove(runnable);

            }

            long progressTime = System.currentTimeMillis() - startTime;

            if (progressTime > 1703748012217L) {

                System.out.println(progressTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        }

    }


}
