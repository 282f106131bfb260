/*
 * Delivers message snapshots to one listener through a fixed set of single-thread queues, so
 * snapshots for different ids can be handled in parallel while those for one id stay in order.
 * enqueue picks a queue and records the id in that queue's pending list while holding the
 * flowQueues lock, then posts the snapshot. The queue's thread calls the listener and afterwards
 * drops one copy of the id under the same lock.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowPool {


    /**
     * Shared by every queue; its onMessage runs on whichever queue thread the snapshot was posted
     * to.
     */
    private final MessageDispatcher.MessageListener callback;
    /**
     * Fixed at construction; also serves as the lock that guards every queue's pendingIds.
     */
    private final List<FlowQueue> flowQueues;


    public class FlowQueue {
        private final Executor executor;
        /**
         * May hold the same id several times, once per snapshot still waiting or running; only
         * read or changed under the flowQueues lock.
         */
        private final List<Integer> pendingIds = new ArrayList<>();

        public FlowQueue(int index) {
            // A pool of one thread, so snapshots posted to this queue run one after another in
            // posting order.
            executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + index);
        }

        public void post(final MessageSnapshot messageSnapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The id stays pending while the listener runs, so a new snapshot for that id
                    // arriving now is routed to this same queue and waits behind it.
                    callback.onMessage(messageSnapshot);

                    synchronized (flowQueues) {
                        // The cast selects List.remove(Object), which drops one occurrence of the
                        // id; without it remove(int) would treat the id as an index.
                        pendingIds.remove((Integer)messageSnapshot.getId());
                    }
                }
            });
        }

        /**
         * Not locked here; enqueue calls it only while holding the flowQueues lock.
         */
        public void addId(int id) {
            pendingIds.add(id);
        }
    }


    public FlowPool(int poolCount, MessageDispatcher.MessageListener callback) {
        this.callback = callback;

        flowQueues = new ArrayList<FlowQueue>();
        for (int i = 0; i < poolCount; i++) {
            flowQueues.add(new FlowQueue(i));
        }
    }

    /**
     * Reuses a queue that already holds this id; otherwise takes the first empty queue or the one
     * with the fewest pending ids.
     */
    public void enqueue(final MessageSnapshot messageSnapshot) {
        FlowQueue flowQueue = null;
        // Zero means no candidate yet, because any queue with size 0 is chosen at once and ends
        // the loop.
        int minSize = 0;

        try {
            synchronized (flowQueues) {
                final int id = messageSnapshot.getId();

                // Keep messages of the same id on the same queue to preserve their order
                for (FlowQueue item : flowQueues) {
                    if (item.pendingIds.contains(id)) {
                        flowQueue = item;
                        break;
                    }
                }

                // Example: pending sizes [2, 1, 3] pick queue 0 first (min 2), then queue 1 (min
                // 1); queue 2 is larger, so queue 1 wins.
                if (flowQueue == null) {
                    for (FlowQueue item : flowQueues) {
                        if (item.pendingIds.size() <= 0) {
                            flowQueue = item;
                            break;
                        }

                        if (minSize == 0 || item.pendingIds.size() < minSize) {
                            minSize = item.pendingIds.size();
                            flowQueue = item;
                        }
                    }
                }

                // Recorded before the post, so a later enqueue for this id already finds it here.
                flowQueue.addId(id);
            }
        } finally {
            // Runs after the synchronized block has exited, so execute is never called while
            // holding the lock.
            flowQueue.post(messageSnapshot);
        }
    }
}
