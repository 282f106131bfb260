/*
 * Provides one process-wide cached thread pool through a lazily created singleton. Callers reach
 * it through getInstance or the static executeTimed, both of which hand tasks to the pool so they
 * run off the calling thread. Each method also times its own step and prints only when that
 * exceeds a fixed constant.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    /**
     * A cached pool reuses idle threads and starts new ones when none is free, so the number of
     * tasks running at once is not capped.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void executeTimed(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TaskExecutor3 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3 temp = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TaskExecutor3() {
    }

    /**
     * INSTANCE is built when this holder class is first initialized, on the first get call, and
     * JVM class initialization runs once even across threads.
     */
    public static class InstanceHolder {
        private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

        private InstanceHolder() {
        }

        public static TaskExecutor3 get() {
            long startTime = System.currentTimeMillis();
            TaskExecutor3 temp = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012216L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }
}
