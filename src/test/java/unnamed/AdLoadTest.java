package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A position's ad as the app's modules ask for it: the main screen starts the SDK (SdkService.init), then
 * ComponentManager's ad service hands out an AdSlotTask whose load runs AdSlotLoader and AdLoadController.
 * The position's config is asked of the server, whose host is a hidden string, so the load ends in the
 * controller's error path and the caller hears of the failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    @Test
    public void positionLoadAsksForItsConfigAndReportsTheFailedRequest() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        assertTrue(SdkFacade.isInitialized());

        final String[] outcome = new String[1];
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdId("1001");
        AdTask task = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdCallback3() {
            @Override
            public void onAdFailed(String error) {
                outcome[0] = "failed " + error;
            }

            @Override
            public void onAdLoaded() {
                outcome[0] = "loaded";
            }
        });
        assertTrue(task instanceof AdSlotTask);
        task.load();
        // the config request runs on Volley's threads; its answer comes back on the main thread
        for (int i = 0; i < 50 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(outcome[0]), outcome[0] != null && outcome[0].startsWith("failed") && outcome[0].contains("VolleyError"));
    }
}
