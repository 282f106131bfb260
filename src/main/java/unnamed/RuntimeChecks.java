/*
 * Answers yes/no questions by comparing the string from SdkFacade.getDeviceInfo with identifiers
 * from SdkFacade.getConfig or with a decoded constant. Each check records a start time, computes
 * its result, then hands the start time to logTime. logTime prints the elapsed milliseconds with a
 * decoded suffix when they exceed the given threshold. The nested ModeChecks reuse the outer
 * checks under their own threshold. No state is kept between calls, so every check fetches fresh
 * values.
 */
package unnamed;

public class RuntimeChecks {

    private static final long SLOW_THRESHOLD_MS = 1703748011897L;
    private static final long MODE_SLOW_THRESHOLD_MS = 1703748011896L;

    /**
     * Elapsed time runs from the caller's startTime, and only a duration strictly greater than
     * threshold is printed, so an equal duration stays silent.
     */
    private static void logTime(long startTime, long threshold) {
        long duration = System.currentTimeMillis() - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPrimaryEnvironment() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkFacade.getDeviceInfo();
        SdkConfig2 config = SdkFacade.getConfig();
        boolean result;
        // String.equals gives an exact, case-sensitive match, and a null id from the config simply
        // yields false.
        if (deviceId.equals(config.getPrimaryId())) {
            result = true;
        } else {
            result = false;
        }
        logTime(startTime, SLOW_THRESHOLD_MS);
        return result;
    }

    public static boolean isSecondaryEnvironment() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkFacade.getDeviceInfo();
        SdkConfig2 config = SdkFacade.getConfig();
        boolean result;
        if (deviceId.equals(config.getSecondaryId())) {
            result = true;
        } else {
            result = false;
        }
        logTime(startTime, SLOW_THRESHOLD_MS);
        return result;
    }

    public static boolean isDefaultEnvironment() {
        long startTime = System.currentTimeMillis();
        String deviceId = SdkFacade.getDeviceInfo();
        // The expected value is decoded again on every call rather than held in a field.
        String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result;
        if (deviceId.equals(expectedValue)) {
            result = true;
        } else {
            result = false;
        }
        logTime(startTime, SLOW_THRESHOLD_MS);
        return result;
    }

    public static class ModeChecks {
        /**
         * Returns false only when isSecondaryEnvironment fails and the parsed value lies in
         * 61..72: "65" gives false, while "80" or "abc" gives true.
         */
        public static boolean checkVersionRange() {
            long startTime = System.currentTimeMillis();
            String deviceIdStr = SdkFacade.getDeviceInfo();
            // Starting at 0 means a string that parseInt rejects leaves 0, which falls outside the
            // range and passes.
            int deviceId = 0;
            try {
                deviceId = Integer.parseInt(deviceIdStr);
            } catch (Exception ignored) {
            }

            // Values 61..72 are rejected unless the secondary environment matches.
            boolean result;
            // This call times and logs itself against the outer threshold, nested inside this
            // method's own timing.
            if (isSecondaryEnvironment()) {
                result = true;
            } else if (deviceId >= 0x3D && deviceId <= 0x48) {
                result = false;
            } else {
                result = true;
            }
            logTime(startTime, MODE_SLOW_THRESHOLD_MS);
            return result;
        }

        public static boolean isKnownState() {
            long startTime = System.currentTimeMillis();
            String deviceIdStr = SdkFacade.getDeviceInfo();
            SdkConfig2 config = SdkFacade.getConfig();
            // The || short-circuits, so the secondary id is compared only when the primary
            // comparison fails.
            boolean isKnown = deviceIdStr.equals(config.getPrimaryId()) || deviceIdStr.equals(config.getSecondaryId());
            logTime(startTime, MODE_SLOW_THRESHOLD_MS);
            return isKnown;
        }

        public static boolean alwaysPass() {
            long startTime = System.currentTimeMillis();
            // There is no work between the two clock reads, so the logged duration is near zero.
            logTime(startTime, MODE_SLOW_THRESHOLD_MS);
            return true;
        }

        public static boolean isAllowedEnvironment() {
            long startTime = System.currentTimeMillis();
            String deviceInfoStr = SdkFacade.getDeviceInfo();
            // Passes on a match with the secondary id, or with a constant decoded the same way as
            // in isDefaultEnvironment.
            boolean allowed = deviceInfoStr.equals(SdkFacade.getConfig().getSecondaryId())
                    || deviceInfoStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logTime(startTime, MODE_SLOW_THRESHOLD_MS);
            return allowed;
        }
    }
}
