/*
 * Checks MainThreadPoster against Robolectric's main looper, which runs posted work only when the
 * test idles it: background work runs on another thread, main-thread posts wait for the loop, the
 * direct variant runs inline on the main thread, and delayed or cancelled posts follow the
 * looper's clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Posting work to the main thread and to the background, as the SDK's callbacks do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadPosterTest {

    @Test
    public void backgroundWorkRunsOffTheMainThreadAndPostsItsResultBack() throws Exception {
        List<String> order = new ArrayList<>();
        // The latch proves the background task has already queued its main-thread post before the
        // main looper is idled; idling earlier could miss that post.
        CountDownLatch posted = new CountDownLatch(1);
        MainThreadPoster.postBackground(() -> {
            order.add(Looper.myLooper() == Looper.getMainLooper() ? "bg-on-main" : "bg");
            MainThreadPoster.postMain(() -> order.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "not-main"));
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("bg", "main"), order);
    }

    @Test
    public void onTheMainThreadDirectRunsAtOnceAndPostWaitsForTheLoop() {
        List<String> order = new ArrayList<>();
        MainThreadPoster.postMain(() -> order.add("posted"));
        // The test body runs on the main thread, so this runs inline and lands ahead of the work
        // posted just before it.
        MainThreadPoster.postMainMaybeDirect(() -> order.add("direct"), false);
        assertEquals(List.of("direct"), order);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("direct", "posted"), order);
    }

    @Test
    public void delayedWorkWaitsAndCancelledWorkNeverRuns() {
        List<String> order = new ArrayList<>();
        Runnable cancelled = () -> order.add("cancelled");
        MainThreadPoster.postMainDelayed(() -> order.add("delayed"), 1_000);
        MainThreadPoster.postMainDelayed(cancelled, 1_000);
        MainThreadPoster.cancelMain(cancelled);
        // A null runnable is accepted without throwing and adds nothing to the list.
        MainThreadPoster.postMain(null);

        // At 999 ms neither delayed task is due; one more millisecond reaches 1000, running
        // "delayed", while the cancelled task was already removed.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), order);
        ShadowLooper.idleMainLooper(Duration.ofMillis(1).toMillis(), TimeUnit.MILLISECONDS);
        assertEquals(List.of("delayed"), order);
    }
}
