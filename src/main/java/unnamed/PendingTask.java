package unnamed;

/** A task that waits for StartupController's logout/unusable check. */
public interface PendingTask {
    /** @param blocked true when a logout or unusable notice was shown instead */
    void complete(boolean blocked);

    /** The task will not run (no activity to run it on). */
    void cancel();
}
