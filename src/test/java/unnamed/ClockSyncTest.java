/*
 * Checks the server-time clock: after syncTime, getCurrentTime runs on from the given server time
 * as the device clock moves, and isSameSlot groups times into daily slots that turn at 16:00 UTC.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The server-time clock that requests and daily counters rest on. */
@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @Test
    public void syncedTimeRunsOnFromTheServerTime() {
        long server = 1_700_000_000_000L;
        ClockSync.syncTime(server);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // The shadow clock moved exactly 5 s, so the synced time must be the server time plus
        // 5,000 ms.
        assertEquals(server + 5_000, ClockSync.getCurrentTime());
    }

    @Test
    public void daySlotTurnsAtSixteenUtc() {
        // 20,000 whole days after the epoch is midnight UTC, so each offset reads as a UTC hour:
        // 1h and 15h share a slot, 15h and 17h straddle 16:00, and 17h and the next day's 3h share
        // one.
        long day = TimeUnit.DAYS.toMillis(20_000);
        assertTrue(ClockSync.isSameSlot(day + 1 * HOUR, day + 15 * HOUR));
        assertFalse(ClockSync.isSameSlot(day + 15 * HOUR, day + 17 * HOUR));
        assertTrue(ClockSync.isSameSlot(day + 17 * HOUR, day + 24 * HOUR + 3 * HOUR));
    }
}
