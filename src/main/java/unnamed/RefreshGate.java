package unnamed;

/**
 * Caches and persists the last refresh timestamp, reloading it from storage
 * once the cached value is older than the refresh interval.
 */
public class RefreshGate {
    /**
     * Refresh interval in milliseconds.
     */
    private static final int REFRESH_INTERVAL = 30000; // 30 seconds

    /**
     * Storage component for persisting refresh data.
     */
    private final PrefsStore store;

    /**
     * Cached value of the last refresh timestamp.
     */
    private long lastRefreshTime = 0;

    /**
     * Initializes the refresh gate controller with necessary dependencies.
     */
    public RefreshGate() {
        this.store = new PrefsStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Retrieves the configured refresh interval duration.
     *
     * @return The refresh interval in milliseconds.
     */
    public long getRefreshInterval() {
        long __entryTime = System.currentTimeMillis();

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011904L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return REFRESH_INTERVAL;
    }

    /**
     * Gets the timestamp of the most recent refresh operation.
     *
     * @return The last refresh time in milliseconds since epoch.
     */
    public long getLastRefreshTime() {
        long __entryTime = System.currentTimeMillis();

        long currentTime = System.currentTimeMillis();
        // Reload from the store once the cached value is older than the interval
        if (currentTime - lastRefreshTime > REFRESH_INTERVAL) {
            lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long __returnValue = lastRefreshTime;

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011904L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Updates the timestamp of the last refresh operation.
     *
     * @param refreshTime The time to set as the last refresh time in milliseconds since epoch.
     */
    public void setLastRefreshTime(long refreshTime) {
        long __entryTime = System.currentTimeMillis();

        // Persist the refresh time using the data store
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), refreshTime);
        // Update our local cache
        this.lastRefreshTime = refreshTime;

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011904L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
