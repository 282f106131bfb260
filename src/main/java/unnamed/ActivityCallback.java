package unnamed;

/** Progress of the privacy step at start (PrivacyManager.showPrivacyPolicy). */
public interface ActivityCallback {
    /** 0: dialog shown, 1: agreed, 2: declined. */
    void report(int state);

    void complete();
}
