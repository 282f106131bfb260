package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four networks' loaders as each network's loader creator makes them for a position's ad type
 * (DefaultAdLoaderFactory; AdLoaderFactory7 → AdLoaderFactory2; AdLoaderFactoryImpl → AdLoaderFactory9;
 * AdLoaderFactory6 → AdLoaderFactory3). AdLoaderFactory
 * picks the creator by the registry key of the network's SDK adapter, a hidden string, so the test makes it. Once the
 * main screen has started the ad SDK and the adapter is started as AdPlatformManager starts it, a loader's turn sends
 * the request and the answer comes back through the listener handed to the creator.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLoadersTest {

    /** Starts the ad SDK and the network's SDK adapter, makes the loader of this type as the program does for the slot
     *  (its container, where one is shown), starts it and lets its answer come in; the listener notes what it hears. */
    static AdLoader load(AdLoaderCreator creator, AdSwitchController sdk, int adType, String adId, AdSlotState slot, List<String> events) {
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        Application app = RuntimeEnvironment.getApplication();
        sdk.loadAd(app, SdkConfig2.builder().appId("network-app").appName("app").build(), (ok, message) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        AdLoader loader = creator.createAdLoader(app, sdk, item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed " + reason);
            }

            @Override
            public void onAdShowed() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        }, slot, "scene");
        loader.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** What a full-screen ad shown over the activity put there: its last layer (the ad's view, then its close button). */
    static ViewGroup layerOver(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** The start-up config names no CSJ app id (SdkConfig2 has no writer for it), so CSJ's adapter answers its start
     *  with a failure; the CSJ stand-in, like the loader, does not wait for the start. */
    @Test
    public void csjRewardVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(new DefaultAdLoaderFactory(), new SdkAdapterImpl(), 2, "csj-reward-1", new AdSlotState(), events);
        assertTrue(loader instanceof RewardVideoAdController);
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void gdtRewardVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(new AdLoaderFactory7(), new GdtSdkManager(), 11, "gdt-reward-1", new AdSlotState(), events);
        assertTrue(loader instanceof RewardVideoTask);
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.isReady());
    }

    /** A position that caps its ad's shows marks the loader (AdRequestHelper, which reads the count before it loads the
     *  ad again); the loader counts its show under the ad's key. An uncapped position's show is not counted. */
    @Test
    public void showOfACappedPositionsAdIsCounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader capped = load(new AdLoaderFactory7(), new GdtSdkManager(), 11, "gdt-capped-1", new AdSlotState(), events);
        String key = capped.getPositionConfigItem().getRecordShowCountKey();
        capped.setShowCountLimited(true);
        capped.show(activity, 0);
        assertEquals(1, AdStatsRecorder.getInstance().getStringCount(key));

        AdLoader uncapped = load(new AdLoaderFactory7(), new GdtSdkManager(), 11, "gdt-capped-1", new AdSlotState(), events);
        uncapped.show(activity, 0);
        assertTrue(uncapped.shown);
        assertEquals(1, AdStatsRecorder.getInstance().getStringCount(key));
    }

    /** A loader whose ad was shown is no longer ready: the chain hands out the next loaded one, not the shown one. */
    @Test
    public void chainPassesOverAShownAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader first = load(new AdLoaderFactory7(), new GdtSdkManager(), 11, "gdt-reward-1", new AdSlotState(), events);
        AdLoader second = load(new AdLoaderFactory7(), new GdtSdkManager(), 11, "gdt-reward-2", new AdSlotState(), events);
        first.setNext(second);
        first.show(activity, 0);
        assertSame(second, first.getReadyLoader());
    }

    @Test
    public void kuaishouRewardVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(new AdLoaderFactoryImpl(), new AdSdkAdapter(), 1, "4000001", new AdSlotState(), events);
        assertTrue(loader instanceof RewardVideoAdapter);
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void baiduFullScreenVideoLoadAnswersLoaded() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(new AdLoaderFactory6(), new AdSdkInitializer(), 14, "full-video-1", new AdSlotState(), events);
        assertTrue(loader instanceof FullVideoAdAdapter);
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.isReady());
    }

    @Test
    public void baiduBannerRequestWithoutPlacementIdFails() {
        List<String> events = new ArrayList<>();
        AdLoader loader = load(new AdLoaderFactory6(), new AdSdkInitializer(), 7, "", new AdSlotState(), events);
        assertTrue(loader instanceof BannerAdLoader);
        assertEquals(List.of("failed no placement id"), events);
        assertFalse(loader.isReady());
    }
}
