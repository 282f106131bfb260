/*
 * Tracks start and result pairs inside a sliding time window and returns a limit code when too
 * many are outstanding or recently completed. reportStart records a pending key built from type
 * and session. reportResult removes that key and, only if it was present, appends the current
 * elapsedRealtime to the timestamp queue. reportCode evicts timestamps older than the window and
 * compares completed-plus-pending against maxEntries. Every report method does nothing unless
 * configure has enabled tracking and screenName equals one decoded value. The set and list are
 * shared without synchronization.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimitedTracker implements AdReporter {

    /**
     * Window length in seconds; it stays 0, which keeps tracking disabled, until configure is
     * called.
     */
    private int windowSeconds = 0;
    private int maxEntries = 0;
    /**
     * Keys from buildKey; a second start with the same type and session collapses into one entry.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Holds elapsedRealtime values in insertion order, and because that clock is monotonic, the
     * oldest entry sits at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    private String buildKey(String scope, String key) {
        long t = System.currentTimeMillis();
        String k = scope + StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return k;
    }

    // Drops timestamps older than the configured window
    private void evictExpired() {
        long t = System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        // Since timestamps increase, stopping at the first head still inside the window is enough;
        // for example, a 60-second window evicts entries 60000 ms old or older.
        while (head != null && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportStart(String type, String sessionId, String screenName) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(screenName)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The key stays pending until a matching reportResult removes it, so it counts toward the
        // limit in the meantime.
        pendingKeys.add(buildKey(type, sessionId));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportResult(String type, String sessionId, String screenName, int resultCode, String detail) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(screenName)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // remove returns false for a result without a matching start, so such a result adds no
        // timestamp.
        boolean matched = pendingKeys.remove(buildKey(type, sessionId));
        if (matched) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int reportCode(String status, String screenName, String category, boolean isResponse, boolean blockedByRules) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(screenName)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Responses return 0 before eviction or counting, so they never trigger the limit.
        if (isResponse) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        evictExpired();
        // For example, with a 60-second window and a max of 3, two completions within the last 60
        // s plus one pending start give a total of 3, and 3 >= 3 returns 6.
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer buf = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(status);
        buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamps.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingKeys.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (total >= maxEntries) {
            // append returns the same buffer, so info is buf with one extra decoded suffix for the
            // limit case.
            StringBuffer info = buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), info.toString());
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        }
        // Below the limit the counts are still logged, and 0 is returned.
        HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), buf.toString());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public void configure(int seconds, int max) {
        long t = System.currentTimeMillis();
        windowSeconds = seconds;
        maxEntries = max;
        // Both values must be positive, so configure(0, 5) disables tracking; pending keys and
        // timestamps are not cleared either way.
        enabled = seconds > 0 && max > 0;
        // Logs the new window and max together with a marker chosen by whether tracking is now
        // enabled.
        HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + max + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-36, -113, -74, -43, -88, -105}, new byte[]{}) : StringDecoder.decode(new byte[]{-36, -74, -123, -39, -81, -107}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011675L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
