package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Where a position's load gets the config that names its ad networks. The server's host is a hidden string, so the
 * config request fails; AdPositionConfigManager then hands on the config the SDK kept for the position
 * (AdPositionCache), as AdLoadController's result handler receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceLoadTest {

    @Test
    public void aFailedConfigRequestHandsOnThePositionsKeptConfig() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdPlatform(new SdkAdapterImpl().getCacheKey());
        source.setAdType(21);
        source.setAdId("csj-banner");
        PositionConfigBean kept = new PositionConfigBean();
        kept.setAdConfig(new ArrayList<>(Collections.singletonList(source)));
        kept.setBidConfigs(new ArrayList<>());
        AdPositionCache.savePositionConfigByKey("7031", kept);

        final PositionConfigBean[] handed = new PositionConfigBean[1];
        final String[] error = new String[1];
        AdPositionConfigManager.getInstance(RuntimeEnvironment.getApplication()).loadAdConfig(Profile.newBuilder()
                .withDescription("7031")
                .withLabel("session-1")
                .withCategory(new LoadCallback2() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        handed[0] = config;
                    }

                    @Override
                    public void onError(int code, String message) {
                        error[0] = code + " " + message;
                    }
                })
                .build());
        // the config request runs on Volley's threads; its answer comes back on the main thread
        for (int i = 0; i < 50 && handed[0] == null && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }

        assertNotNull(String.valueOf(error[0]), handed[0]);
        assertTrue(handed[0].isConfigFromCache());
        assertTrue(handed[0].isLocalCacheConfig());
        PositionConfigBean.PositionConfigItem handedSource = handed[0].getAdConfig().get(0);
        assertEquals("csj-banner", handedSource.getAdId());
        assertEquals(21, handedSource.getAdType());
        assertEquals("7031", handedSource.getAdPositionID());
    }
}
