package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yao.guang.R;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * CSJ's jobs as its loader creator (DefaultAdLoaderFactory) makes them for a position's ad type: each loads through the
 * CSJ SDK, and showing it puts the ad where the job shows it: into the position's container (splash, native and feed
 * templates, draw, express and banner) or over the activity (interstitial, full-screen video), telling the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjLoadersTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdSlotState slot = new AdSlotState();

    {
        activity.setContentView(container);
        slot.setContainer(container);
    }

    /** Loads the CSJ ad of this type for the slot with a container and shows it in the activity. */
    private AdLoader loadAndShow(int adType) {
        AdLoader loader = NetworkLoadersTest.load(new DefaultAdLoaderFactory(), new SdkAdapterImpl(), adType, "csj-" + adType, slot, events);
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** Clicks the full-screen ad over the activity, or its close button. */
    private void clickOverlay(boolean close) {
        NetworkLoadersTest.layerOver(activity).getChildAt(close ? 1 : 0).performClick();
    }

    // ---- splash ----

    @Test
    public void splashIsShownInTheContainerAndClosesOnClick() {
        AdLoader loader = loadAndShow(7);
        assertTrue(loader instanceof CsjSplashAdController);
        assertEquals(1, container.getChildCount());
        assertSame(((CsjSplashAdController) loader).splashAd.getSplashView(), container.getChildAt(0));
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void templateSplashShowsTheFeedAdInTheSplashViewAndClosesWhenItsCountdownEnds() {
        AdLoader loader = NetworkLoadersTest.load(new DefaultAdLoaderFactory(), new SdkAdapterImpl(), 22, "csj-22", slot, events);
        assertTrue(loader instanceof SplashAdLoader);
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        assertSame(((SplashAdLoader) loader).splashAdHolder.getContainerView(), container.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "closed"), events);
    }

    // ---- over the activity ----

    /** The interstitial express (6) and the full-screen video (5) show over the activity; the close button closes
     *  each once. */
    @Test
    public void interstitialAndFullScreenVideoShowOverTheActivityAndCloseOnce() {
        Object[][] kinds = {{6, CsjInteractionExpressLoader.class}, {5, TtFullScreenVideoAdapter.class}};
        for (Object[] kind : kinds) {
            events.clear();
            AdLoader loader = loadAndShow((Integer) kind[0]);
            assertTrue(loader.getClass().getName(), ((Class<?>) kind[1]).isInstance(loader));
            clickOverlay(true);
            assertEquals(List.of("loaded", "shown", "closed"), events);
        }
    }

    @Test
    public void interactionFullScreenVideoShowsOverTheActivityAndClosesWithItsButton() {
        AdLoader loader = loadAndShow(12);
        assertTrue(loader instanceof FullScreenVideoAdLoader);
        clickOverlay(false);
        clickOverlay(true);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    // ---- native and feed in the position's template ----

    /** The template stands in the container with the ad bound to it; a click on its button reaches the listener. */
    private void assertTemplateTakesClicks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, container.getChildCount());
        ViewGroup template = (ViewGroup) container.getChildAt(0);
        assertTrue(template.findViewById(R.id.advanced_view_container).getTag(R.id.tag_native_render) instanceof NativeAdLayout);
        template.findViewById(R.id.default_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void feedAdIsShownInTheTemplate() {
        AdLoader loader = loadAndShow(4);
        assertTrue(loader instanceof NativeFeedAdLoader);
        assertTemplateTakesClicks();
    }

    @Test
    public void nativeAdIsShownInTheTemplate() {
        AdLoader loader = loadAndShow(20);
        assertTrue(loader instanceof PangleNativeAdLoader);
        assertTemplateTakesClicks();
    }

    @Test
    public void deprecatedNativeAdIsShownInTheTemplate() {
        AdLoader loader = loadAndShow(1);
        assertTrue(loader instanceof NativeAdProvider);
        assertTemplateTakesClicks();
    }

    /** The draw template (VideoDrawAdView) takes its button colour from a hidden string, so only the load is run. */
    @Test
    public void drawAdLoads() {
        AdLoader loader = NetworkLoadersTest.load(new DefaultAdLoaderFactory(), new SdkAdapterImpl(), 8, "csj-8", slot, events);
        assertTrue(loader instanceof TtDrawFeedAdLoader);
        assertTrue(loader.isReady());
        assertEquals(List.of("loaded"), events);
    }

    // ---- express views into the container ----

    @Test
    public void expressAdIsShownInAFrameInTheContainer() {
        AdLoader loader = loadAndShow(16);
        assertTrue(loader instanceof TtNativeExpressAd2);
        ViewGroup frame = (ViewGroup) container.getChildAt(0);
        assertSame(((TtNativeExpressAd2) loader).expressAd.getExpressAdView(), frame.getChildAt(0));
        frame.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void expressDrawAdIsShownInTheContainer() {
        AdLoader loader = loadAndShow(17);
        assertTrue(loader instanceof NativeExpressAdWrapper);
        assertSame(((NativeExpressAdWrapper) loader).expressAd.getExpressAdView(), container.getChildAt(0));
        assertEquals(List.of("loaded", "shown"), events);
    }

    @Test
    public void bannerIsShownInTheContainer() {
        AdLoader loader = loadAndShow(21);
        assertTrue(loader instanceof NativeExpressBannerAd);
        assertSame(((NativeExpressBannerAd) loader).expressAd.getExpressAdView(), container.getChildAt(0));
        assertEquals(List.of("loaded", "shown"), events);
    }

    // ---- no ad ----

    /** A request the SDK refuses (no ad code) is told once, with the SDK's reason, by every CSJ loader. */
    @Test
    public void refusedRequestIsToldOnce() {
        for (int adType : new int[] {1, 2, 4, 5, 6, 7, 8, 12, 16, 17, 20, 21, 22, 25}) {
            events.clear();
            NetworkLoadersTest.load(new DefaultAdLoaderFactory(), new SdkAdapterImpl(), adType, "", slot, events);
            assertEquals("ad type " + adType, List.of("failed 40004no code id"), events);
        }
    }

    // ---- bidding placeholder ----

    @Test
    public void biddingPlaceholderRequestsNothingAndPassesOn() {
        AdLoader loader = loadAndShow(15);
        assertTrue(loader instanceof PangleBiddingAd);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("failed "), events);
    }
}
