package unnamed;

/** The server environment the SDK runs against (UserAccountManager keys its cached user and config by it). */
public final class SdkEnvironment {
    private SdkEnvironment() {
    }

    /** The current environment's name: the server picked in the debug settings, else the release one. */
    public static String current() {
        return DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug());
    }
}
