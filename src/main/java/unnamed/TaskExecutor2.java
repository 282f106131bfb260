/*
 * Runs submitted tasks one at a time, in submission order, on the single worker of a
 * holder-created singleton. Each entry point times only its own call, such as handing a task to
 * the executor, not how long the task runs.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Each call prints its duration when it takes longer than the threshold.
public class TaskExecutor2 {

    /**
     * With a single worker, a slow task delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void executeTimed(Runnable task) {
        long start = System.currentTimeMillis();
        TaskExecutor2.getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - start;
        // elapsed is compared with a fixed millisecond limit before anything is printed.
        if (elapsed > 1703748012216L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static TaskExecutor2 getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012216L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public void execute(Runnable task) {
        long start = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012216L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private InstanceHolder() {
        }

        public static TaskExecutor2 getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor2 result = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012216L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
