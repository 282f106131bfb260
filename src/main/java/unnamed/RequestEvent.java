package unnamed;

/** Posted on EventBus around a cloud-data request: 1 started, 2 succeeded, 3 failed. */
public class RequestEvent {
    private final int state;

    public RequestEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
