/*
 * Wraps a result callback so only the first onResult call, from any thread, reaches the delegate;
 * later calls are dropped, and a null delegate swallows all.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback3<T> {

    private final ResultCallback3<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(ResultCallback3<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        if (called.compareAndSet(false, true)) {
            if (null != delegate) {
                delegate.onResult(result);
            }
        }
    }
}
