/*
 * Supplies two process-wide Volley request queues, each created lazily on first request, plus a
 * shared thread pool. The default queue delivers responses through serialExecutor, which feeds
 * callbacks one at a time into the thread pool, so they run in order on pool threads. The pool
 * queue keeps Volley's own delivery. Both getters lock on the class, and every queue is started
 * before it is returned.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.toolbox.BaseHttpStack;

import com.android.volley.ExecutorDelivery;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Volley管理类
 */
public class VolleyManager {

    private VolleyManager() {
    }

    private static RequestQueue defaultRequestQueue;
    private static RequestQueue boundedRequestQueue;

    private static final int defaultThreadCount = 1;

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and may grow to 9; with 1 processor it keeps
     * 2 and may grow to 3.
     */
    private static final int corePoolSize = cpuCount + defaultThreadCount;
    private static final int maxPoolSize = cpuCount * 2 + defaultThreadCount;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(defaultThreadCount);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012193L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return thread;
        }
    };

    /**
     * Capped at 128 tasks. Threads beyond the core count start only once this queue is full. A
     * task that arrives when the queue is full and all max threads are busy is rejected with
     * RejectedExecutionException under the default policy.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * defaultThreadCount doubles as the keep-alive time, so idle threads above the core count are
     * retired after one second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, defaultThreadCount, TimeUnit.SECONDS,
            workQueue, threadFactory);


    public static synchronized RequestQueue getDefaultRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        // The queue is created once under the class lock and then reused, so concurrent first
        // callers share one queue. The Context from the first call is the one that supplies the
        // cache directory.
        if (defaultRequestQueue == null) {
            defaultRequestQueue = createRequestQueue(context, networkThreadCount);
        }
        RequestQueue queue = defaultRequestQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    /**
     * Each call builds and starts a fresh queue with threadCount network dispatchers and a disk
     * cache under the app cache directory. Nothing here keeps or reuses the result.
     */
    public static RequestQueue createRequestQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        HurlStack stack = new HurlStack();

        // the cast picks the NetworkStack constructor overload
        BasicNetwork network = new BasicNetwork((BaseHttpStack) stack);

        // Because delivery goes through serialExecutor, responses and errors are handed to the
        // thread pool one after another rather than to the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(serialExecutor));

        queue.start();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    private static void toggleCacheFile(final File cacheDir) {
        long startTime = System.currentTimeMillis();
        // The named file in cacheDir is deleted when present and created when absent, so each call
        // flips whether it exists. A failed create is only printed.
        MainThreadPoster.postBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1703748012194L)
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return executor;
    }

    private static RequestQueue createPoolRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // maxPoolSize is held between 4 and 6. With 4 processors, max 9 gives 6 threads; with 1
        // processor, max 3 is raised to 4.
        int threadCount = Math.min(6, Math.max(maxPoolSize, 4));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount);
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    public static synchronized RequestQueue getPoolRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (boundedRequestQueue == null) boundedRequestQueue = createPoolRequestQueue(context);

        RequestQueue queue = boundedRequestQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012194L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return queue;
    }

    /**
     * Runs submitted commands one at a time, in submission order, each on a thread-pool thread.
     * tasks and active are guarded by this executor's lock.
     */
    public static class SerialExecutor implements Executor{
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long taskStartTime = System.currentTimeMillis();
                    try {
                        // Calling scheduleNext in finally keeps the chain going even when command
                        // throws, so one failing callback does not stall later ones.
                        command.run();
                    } finally {
                        scheduleNext();
                        long taskElapsed = System.currentTimeMillis() - taskStartTime;
                        if (taskElapsed > 1703748012194L)
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Only a command that arrives while the executor is idle starts the chain. Later
            // commands wait in tasks until the running wrapper finishes.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012194L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // active is set to null when tasks is empty, which is what lets the next execute call
            // restart the chain.
            if ((active = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012194L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read only when getDefaultRequestQueue first builds its queue.
     */
    private static int networkThreadCount = 3;



}
