package unnamed;

/** EventBus event of AppLifecycleTracker: the app came to the foreground (1) or went to the background (2). */
public class LifecycleEvent {
    public final int state;

    public LifecycleEvent(int state) {
        this.state = state;
    }
}
