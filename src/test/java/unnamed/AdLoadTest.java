package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A position's ad as the app's modules ask for it: the main screen starts the SDK (SdkService.init), then
 * ComponentManager's ad service hands out an AdSlotTask whose load runs AdSlotLoader and AdLoadController.
 * The position's config is asked of the server, whose host is a hidden string, so the load ends in the
 * controller's error path and the caller hears of the failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    @Before
    public void startTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
    }

    /** Asks the ad service for the position's ad, loads it and returns what the caller then hears. */
    private static String loadPosition(String positionId) throws InterruptedException {
        final String[] outcome = new String[1];
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdId(positionId);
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
        return outcome[0];
    }

    /** A config the SDK kept for a position: one CSJ reward video source in its waterfall. */
    private static PositionConfigBean keptConfig() {
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdPlatform(new SdkAdapterImpl().getCacheKey());
        source.setAdType(2);
        source.setAdId("csj-reward");
        PositionConfigBean kept = new PositionConfigBean();
        kept.setAdConfig(new ArrayList<>(Collections.singletonList(source)));
        return kept;
    }

    @Test
    public void positionLoadAsksForItsConfigAndReportsTheFailedRequest() throws Exception {
        assertTrue(SdkFacade.isInitialized());
        String outcome = loadPosition("1001");
        assertTrue(String.valueOf(outcome), outcome != null && outcome.startsWith("failed") && outcome.contains("VolleyError"));
    }

    /** With the config the SDK kept for the position, the controller builds the position's loader chain from it
     *  (AdRequestHelper); no loader creator is entered under the network name the config gives (the networks' names
     *  are hidden strings), so the chain has no loader and the caller hears there is no ad, not a failed request. */
    @Test
    public void positionWithAKeptConfigButNoStartedNetworkHasNoAd() throws Exception {
        PositionConfigBean kept = keptConfig();
        kept.setBidConfigs(new ArrayList<>());
        AdPositionCache.savePositionConfigByKey("1002", kept);

        String outcome = loadPosition("1002");
        assertNull(AdPlatformManager.getPlatformConfig(kept.getAdConfig().get(0).getAdPlatform()));
        assertTrue(String.valueOf(outcome), outcome != null && outcome.startsWith("failed")
                && outcome.endsWith("1002") && !outcome.contains("VolleyError"));
    }

    /** A kept config may come without bidding sources at all (no list): the chain is built from its waterfall. */
    @Test
    public void keptConfigWithoutBiddingSourcesIsBuilt() throws Exception {
        AdPositionCache.savePositionConfigByKey("1003", keptConfig());

        String outcome = loadPosition("1003");
        assertTrue(String.valueOf(outcome), outcome != null && outcome.startsWith("failed")
                && outcome.endsWith("1003") && !outcome.contains("VolleyError"));
    }
}
