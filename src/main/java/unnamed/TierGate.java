package unnamed;

/**
 * The gate of AppLog: all levels are logged in a debug build, warnings and errors always.
 */
class TierGate {

    boolean isTrial() {
        return DebugConfig.isDebug();
    }

    boolean isPremium() {
        return DebugConfig.isTestMode();
    }

    boolean isLevelAtLeast(int level) {
        return isTrial() || level >= AppLog.LEVEL_WARN;
    }
}
