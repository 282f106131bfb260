/*
 * Checks that CompositeAdListener passes each event first to the primary listener and then to each
 * added listener in list order, skipping null entries. It also checks that either the primary
 * listener or the added list may be absent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A position's listener fans each ad event out to the app's listener and to every added one. */
public class CompositeAdListenerTest {

    /**
     * Each recorder writes name:event into the one shared list, so the list shows the order calls
     * reach all listeners together.
     */
    private static AdListener3 recorder(final List<String> events, final String name) {
        return new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add(name + ":loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add(name + ":failed:" + reason);
            }
        };
    }

    @Test
    public void eventsReachThePrimaryListenerFirstThenEachAddedOneSkippingEmptySlots() {
        List<String> events = new ArrayList<>();
        // The null between a and b must be passed over without stopping delivery to b.
        CompositeAdListener composite = new CompositeAdListener(recorder(events, "app"),
                Arrays.asList(recorder(events, "a"), null, recorder(events, "b")));

        composite.onAdLoaded();
        composite.onAdFailed("no fill");

        assertEquals(Arrays.asList("app:loaded", "a:loaded", "b:loaded",
                "app:failed:no fill", "a:failed:no fill", "b:failed:no fill"), events);
    }

    @Test
    public void worksWithoutAPrimaryListenerOrWithoutAddedOnes() {
        List<String> events = new ArrayList<>();
        // One constructor takes only added listeners; the other gets a null list; each still
        // delivers the event once.
        new CompositeAdListener(Arrays.asList(recorder(events, "only"))).onAdLoaded();
        new CompositeAdListener(recorder(events, "app"), null).onAdLoaded();

        assertEquals(Arrays.asList("only:loaded", "app:loaded"), events);
    }
}
