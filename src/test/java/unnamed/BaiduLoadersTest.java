package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu loaders as the Baidu loader creator (AdLoaderFactory6 → AdLoaderFactory3) makes them for a position's
 * ad type; once the Baidu SDK is started, a loader's turn sends the request and the answer comes back through
 * the listener handed to the creator.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest {

    /** Makes the loader of this type as the program does, starts it and lets its answer come in. */
    private static AdLoader load(int adType, String adId, List<String> events) {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.loadAd(app, SdkConfig2.builder().appId("baidu-app").appName("app").build(), (ok, message) -> { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        AdLoader loader = new AdLoaderFactory6().createAdLoader(app, baidu, item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed " + reason);
            }
        }, new AdSlotState(), "scene");
        loader.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void fullScreenVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(14, "full-video-1", events);
        assertTrue(loader instanceof FullVideoAdAdapter);
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.isReady());
    }

    @Test
    public void bannerRequestWithoutPlacementIdFails() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(7, "", events);
        assertTrue(loader instanceof BannerAdLoader);
        assertEquals(List.of("failed no placement id"), events);
        assertFalse(loader.isReady());
    }
}
