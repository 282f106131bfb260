package unnamed;

/** Batches cached statistics events and uploads them on a delay (EventBatcher); the code says why. */
public interface Batcher {

    void scheduleFlush(int code);
}
