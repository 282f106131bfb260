package unnamed;

/** Sticky EventBus event of PrefsManager.setFlagAndNotify: the splash flag was switched on or off. */
public class SplashEventHandler {
    private final boolean enabled;

    public SplashEventHandler(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
