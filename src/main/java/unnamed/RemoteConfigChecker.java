/*
 * Decides whether an ad request is enabled. A shared static flag, read from secondary preferences
 * or set elsewhere, wins when it is true; otherwise config.enabled is reported. notifyEnabled
 * first calls fetchConfig, which can block the calling thread, and then answers through the
 * callback.
 */
package unnamed;

public class RemoteConfigChecker implements Callbacks {
    public static Boolean enabledCache = null;

    public void fetchConfig() {
        if (!PrefsManager.getInstance().hasStoredValue()) {
            // With nothing stored, polls for enabledCache to be set elsewhere, at most 20 times
            // with 50 ms sleeps (about one second in all). An interrupt only prints the trace, and
            // the loop goes on.
            for (int retryCount = 0; enabledCache == null && retryCount < 20; retryCount++) {
                try {
                    StringDecoder.decode(
                             new byte[] {}, new byte[] {});
                    String message = StringDecoder.decode(
                             new byte[] {}, new byte[] {}) + retryCount;
                     Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (enabledCache == null) {
                // Read only while the flag is null, with false passed as the default.
                AppPrefs appPrefs = AppPrefs.openSecondary( AppUtils4.getApplication());
                enabledCache = appPrefs.getBoolean(StringDecoder.decode(
                         new byte[] {}, new byte[] {}), false);
            }
            StringDecoder.decode(
                     new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(
                     new byte[] {}, new byte[] {}) + enabledCache;
        }
    }

    @Override
    public void notifyEnabled(AdRequestConfig config, Callbacks.BooleanCallback callback) {
        fetchConfig();
        // A null flag counts as not enabled, so config.enabled decides.
        if (enabledCache != null && enabledCache) {
            StringDecoder.decode(
                     new byte[] {}, new byte[] {});
            StringDecoder.decode(
                     new byte[] {}, new byte[] {});
            callback.onResult(true);
        } else {
            StringDecoder.decode(
                     new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(
                     new byte[] {}, new byte[] {}) + config.enabled;
            callback.onResult(config.enabled);
        }
    }
}
