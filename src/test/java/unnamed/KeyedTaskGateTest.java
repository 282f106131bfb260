/*
 * Drives the shared KeyedTaskGate singleton: while one key is acquired, work for other keys is
 * held until release, work for the held key still runs, and work for any key runs once nothing is
 * held.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The gate an ad task passes before its position loads: one busy position holds the others back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyedTaskGateTest {

    @Test
    public void otherPositionsWaitUntilTheBusyOneIsReleased() {
        KeyedTaskGate gate = KeyedTaskGate.getInstance();
        List<String> ran = new ArrayList<>();

        gate.acquire("splash");
        gate.runWhenFree("reward", () -> ran.add("reward"));
        // Same key as the acquired one, so it runs while "reward" stays held back.
        gate.runWhenFree("splash", () -> ran.add("splash"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash"), ran);

        gate.release("splash");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash", "reward"), ran);

        // Nothing is held after the release, so "feed" runs as soon as the looper idles.
        gate.runWhenFree("feed", () -> ran.add("feed"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash", "reward", "feed"), ran);
    }
}
