/*
 * Offers a single shared object through which callers fetch ad candidates and register listeners.
 * getInstance returns the one instance held by the nested InstanceHolder. getItems forwards to
 * AdLoaderSelector.getSortedCandidates, and addListener and removeListener forward to the
 * HighEcpmPositionManager singleton, so that manager keeps the registrations. Each method times
 * itself and prints when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ItemManager {

    /**
     * The instance is created when InstanceHolder is first initialized, and the JVM's
     * class-initialization rules make that creation happen once, even with several threads.
     */
    public static ItemManager getInstance() {
        long start_time_millis = System.currentTimeMillis();
        ItemManager itemManager = InstanceHolder.get();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011793L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemManager;
    }

    /**
     * key and count are passed on unchanged, and the returned list is whatever getSortedCandidates
     * gives back; this method neither copies nor filters it.
     */
    public List<AdInfo4> getItems(@NonNull String key, int count) {
        long start_time_millis = System.currentTimeMillis();
        List<AdInfo4> stringAdLoaderData = AdLoaderSelector.getSortedCandidates(key, count);
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011793L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringAdLoaderData;
    }

    private final List<EventListener3<AdInfo4>> listeners = new ArrayList<>();

    public void addListener(EventListener3<AdInfo4> listener) {
        long start_time_millis = System.currentTimeMillis();
        HighEcpmPositionManager.getInstance().addListener(listener);
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011793L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result from HighEcpmPositionManager unchanged.
     */
    public boolean removeListener(EventListener3<AdInfo4> listener) {
        long start_time_millis = System.currentTimeMillis();
        boolean remove = HighEcpmPositionManager.getInstance().removeListener(listener);
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011793L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remove;
    }

    public static final class InstanceHolder {
        /**
         * Built during InstanceHolder's class initialization; the private constructor below means
         * the holder itself is never instantiated.
         */
        private static final ItemManager INSTANCE = new ItemManager();

        private InstanceHolder() {
        }

        public static ItemManager get() {
            long start_time_millis = System.currentTimeMillis();
            ItemManager INSTANCE1 = INSTANCE;
            long end_time_millis = System.currentTimeMillis();
            long el = end_time_millis - start_time_millis;
            if (el > 1703748011793L) {
                System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE1;
        }
    }
}
