package unnamed;

/**
 * What ConfigManager starts with the SDK's settings once a config reply leaves the user not enabled
 * (ConfigManager.launchFeatures). The first commit names only of(config).launch(); what it starts is not in it.
 */
public class FeatureLauncher {
    private final SdkConfig2 config;

    private FeatureLauncher(SdkConfig2 config) {
        this.config = config;
    }

    public static FeatureLauncher of(SdkConfig2 config) {
        return new FeatureLauncher(config);
    }

    public void launch() {
    }
}
