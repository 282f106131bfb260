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

    private static AdLoader create(int adType, String adId, AdListener3 listener) {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.loadAd(app, SdkConfig2.builder().appId("baidu-app").appName("app").build(), (ok, message) -> { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        return new AdLoaderFactory6().createAdLoader(app, baidu, item, listener, new AdSlotState(), "scene");
    }

    @Test
    public void fullScreenVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = create(14, "full-video-1", new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed " + reason);
            }
        });
        assertTrue(loader instanceof FullVideoAdAdapter);

        loader.prepare();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded"), events);
        assertTrue(loader.isReady());
    }

    @Test
    public void bannerRequestWithoutPlacementIdFails() {
        List<String> events = new ArrayList<>();
        AdLoader loader = create(7, "", new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed " + reason);
            }
        });
        assertTrue(loader instanceof BannerAdLoader);

        loader.prepare();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed no placement id"), events);
        assertFalse(loader.isReady());
    }
}
