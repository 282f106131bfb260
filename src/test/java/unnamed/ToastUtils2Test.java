/*
 * Shows two messages through ToastUtils2 under Robolectric, draining the main looper after each so
 * queued work has run, then reads the text back from ShadowToast and compares toast instances
 * through getCurrentToast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app's toasts (the code's Notifier): one toast, reused, showing the latest message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtils2Test {

    @Test
    public void showsTheMessageAndReusesTheToastForTheNext() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils2.showToast(app, "saved");
        // Drained before the check, so the assertion also holds if the toast is shown from a task
        // posted to the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // Kept for the identity check below; a new Toast per message would fail assertSame.
        Toast first = ToastUtils2.getCurrentToast();

        // Only the text and the instance are checked here, not the duration the true flag selects.
        ToastUtils2.showToastWithDuration(app, "network error", true);
        ShadowLooper.idleMainLooper();
        assertEquals("network error", ShadowToast.getTextOfLatestToast());
        assertSame(first, ToastUtils2.getCurrentToast());
    }
}
