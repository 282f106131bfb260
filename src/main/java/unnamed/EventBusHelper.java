/*
 * Provides static wrappers over the default EventBus for registering and unregistering subscribers
 * and for posting a RequestEvent with a status code, the same kind of event CloudRequestManager
 * posts. Each call times itself and prints when the elapsed time passes a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * EventBus throws if the subscriber has no subscriber methods. That exception leaves this
     * method after the timing in finally has run.
     */
    public static void registerSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        try {
            EventBus.getDefault().register(subscriber);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012180L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        try {
            EventBus.getDefault().unregister(subscriber);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012180L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * status is passed through unchanged. Nothing here checks it against the codes 1, 2 and 3 that
     * CloudRequestManager uses.
     */
    public static void postStatus(int status) {
        long start = System.currentTimeMillis();
        try {
            EventBus.getDefault().post(new RequestEvent(status));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748012180L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
