/*
 * Wraps a ResultCallback3 so that it is fed a preset result if nothing arrives before a delay. The
 * constructor posts a task to the main thread. When that task fires, dispatch passes the preset
 * result through onResult and then runs the completion hook. onResult cancels the pending task
 * before forwarding to the delegate, so an earlier result stops the preset one from being posted.
 */
package unnamed;

public class DelayedConsumer<T> implements ResultCallback3<T> {
    private final ResultCallback3<T> delegate;
    private final Runnable task;
    /**
     * Read only in dispatch, so it runs only on the timed-out path and must be set before the task
     * fires; null is skipped.
     */
    private Runnable onComplete;

    public DelayedConsumer(ResultCallback3<T> delegate, int delayTime, T result) {
        this.delegate = delegate;
        // 到期后以给定结果回调；若提前回调则在 accept 中取消
        this.task = () -> this.dispatch(result);
        MainThreadPoster.postMainDelayed(task, delayTime);
    }

    private void dispatch(T result) {
        long start = System.currentTimeMillis();
        onResult(result);
        if (onComplete != null) {
            onComplete.run();
        }
        long endTime = System.currentTimeMillis();
        long exceeded = endTime - start;
        if (exceeded > 1703748011797L){
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T ad) {
        long s2 = System.currentTimeMillis();
        MainThreadPoster.cancelMain(task);
        if (delegate != null) {
            delegate.onResult(ad);
        }
        long endTime1 = System.currentTimeMillis();
        long exceeded = endTime1 - s2;
        if (exceeded > 1703748011797L){
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnComplete(Runnable onComplete) {
        long start = System.currentTimeMillis();
        this.onComplete = onComplete;
        long endTime2 = System.currentTimeMillis();
        long exceeded = endTime2 - start;
        if (exceeded > 1703748011797L){
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
