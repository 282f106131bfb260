/*
 * Singleton gate that holds back runnables while keys are marked busy and runs them once the last
 * busy key is released. The public acquire, release and runWhenFree calls hand their work to
 * MainThreadPoster.postMainMaybeDirect, so the key and task lists change in the order those posts
 * run. Separately it keeps an enabled flag whose every assignment is pushed to registered Boolean
 * listeners.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyedTaskGate {

    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> busyKeys = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private final List<ResultCallback3<Boolean>> listeners = new CopyOnWriteArrayList<>();
    
    /**
     * Queued tasks run only after the final key is removed, in the order they were queued, and the
     * queue is then emptied.
     */
    private void releaseKey(String i) {
        busyKeys.remove(i);
        if (busyKeys.isEmpty()) {
            for (Runnable job : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                job.run();
            }
            pendingTasks.clear();
        }
    }
    
    /**
     * Null keys are ignored and a key is stored once, so a single release frees it however many
     * times it was acquired.
     */
    private void acquireKey(String i) {
        if (i == null) return;
        if (!busyKeys.contains(i)) {
            busyKeys.add(i);
        }
    }
    
    // Tasks for keys other than the busy ones wait until every key is released.
    private void runOrQueue(String i, Runnable r) {
        // Example: with busy keys {"a"}, a task for "a" runs now, a task for "b" is queued, and
        // any task runs now when no key is busy.
        if (!busyKeys.isEmpty() && !busyKeys.contains(i)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String i2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
            pendingTasks.add(r);
        } else {
            r.run();
        }
    }
    
    public static KeyedTaskGate getInstance() {
        return SingletonHolder.getInstance();
    }
    
    public void acquire(String i) {
        MainThreadPoster.postMainMaybeDirect(() -> acquireKey(i), false);
    }
    
    /**
     * Listeners are told on every call, even when the value does not change.
     */
    public void setEnabled(boolean i) {
        enabled = i;
        for (ResultCallback3<Boolean> listener : listeners) {
            listener.onResult(enabled);
        }
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void removeListener(ResultCallback3<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }
    
    public void release(String i) {
        MainThreadPoster.postMainMaybeDirect(() -> releaseKey(i), false);
    }
    
    /**
     * Null is ignored; adding the same listener twice makes it notified twice.
     */
    public void addListener(ResultCallback3<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
    
    public void runWhenFree(String i, Runnable t) {
        MainThreadPoster.postMainMaybeDirect(() -> runOrQueue(i, t), false);
    }
    
    /**
     * Holder idiom: the instance is built when this class is first initialised, which the JVM does
     * once.
     */
    public static class SingletonHolder {
        private static final KeyedTaskGate instance = new KeyedTaskGate();
    
        private SingletonHolder() {
        }
    
        public static KeyedTaskGate getInstance() {
            return instance;
        }
    }
    
    private KeyedTaskGate() {
    }
    
}
