/*
 * Wraps another EventFilter, forwards each shouldBlock call to it, and prints the elapsed
 * milliseconds plus a decoded suffix when the call exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 调用耗时超过阈值时打印耗时的 EventFilter 装饰器。
 */
public class SlowCallLogger implements EventFilter {
    /**
     * May be null, in which case no event is blocked.
     */
    private final EventFilter delegate;

    public SlowCallLogger(EventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldBlock(String eventName, JSONObject eventProperties) {
        long start = System.currentTimeMillis();
        boolean block = delegate != null && delegate.shouldBlock(eventName, eventProperties);
        long elapsed = System.currentTimeMillis() - start;
        // Printing happens only above this constant; the decision is returned unchanged either
        // way.
        if (elapsed > 1703748012067L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return block;
    }
}
