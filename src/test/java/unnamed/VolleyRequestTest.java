/*
 * Runs one request through the shared queue while Robolectric's main looper is paused, so anything
 * posted to the main looper runs only when the test idles it.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A request on the SDK's pooled Volley queue: the server's address is a hidden string, so it ends in the error callback. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VolleyRequestTest {

    @Test
    public void requestWithoutAHostEndsInItsErrorCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ParsedStringRequest request = new ParsedStringRequest(Request.Method.GET, StringDecoder.decode(new byte[]{}, new byte[]{}),
                body::set, error::set);
        VolleyManager.getPoolRequestQueue(context).add(request);
        // The loop polls up to 200 times at 25 ms each, about five seconds, and stops as soon as
        // the error arrives. The sleep gives the queue's own threads time to work, and idling the
        // paused main looper runs any callback posted there.
        for (int i = 0; i < 200 && error.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error.get());
        // A request that failed must not also have delivered a body.
        assertNull(body.get());
    }
}
