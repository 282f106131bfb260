package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** CSJ (Pangle) SDK start-up: without an app id it reports failure and stays startable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkAdapterImplTest {

    @Test
    public void startWithoutAppIdFailsAndCanBeRetried() {
        SdkAdapterImpl adapter = new SdkAdapterImpl();
        SdkConfig2 config = SdkConfig2.builder().appName("app").build();
        List<Boolean> results = new ArrayList<>();

        adapter.loadAd(RuntimeEnvironment.getApplication(), config, (ok, message) -> results.add(ok));
        // a failed start leaves no start "in progress": a second call runs again instead of waiting for the first
        adapter.loadAd(RuntimeEnvironment.getApplication(), config, (ok, message) -> results.add(ok));

        assertEquals(2, results.size());
        assertFalse(results.get(0));
        assertFalse(results.get(1));
        assertFalse(adapter.isReady());
        assertFalse(adapter.initializing.get());
    }
}
