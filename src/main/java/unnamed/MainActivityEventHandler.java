package unnamed;

/** Sticky EventBus event of ReportManager: the attribution report ended; fromCache is true when the server took the report. */
public class MainActivityEventHandler {
    private final boolean fromCache;

    public MainActivityEventHandler(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
