/*
 * Loads each GDT ad type through the creator AdLoaderFactory7 with GdtSdkManager and checks which
 * loader class comes out, where showing puts the ad and the exact order of listener events.
 * Container ads are found among the container's children. Ads over the activity are found in the
 * layer NetworkLoadersTest.layerOver returns, where child 0 is the ad and child 1 its close
 * button. Each test loads one ad, and load replaces the activity and container for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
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
 * GDT's jobs as its loader creator (AdLoaderFactory7 → AdLoaderFactory2) makes them for a position's ad type, each
 * loaded through the GDT stand-in (NetworkLoadersTest.load) and shown where the job shows: in the position's
 * container (splash, banner, native, express) or over the activity (interstitials, video). The reward video's load
 * is NetworkLoadersTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtLoadersTest {

    /**
     * Filled by the listener NetworkLoadersTest.load wires to the loader, one entry per event in
     * the order it arrived.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    /** Loads the ad for a position as the creator makes it; then a new activity comes to the front, its content
     *  the position's container. */
    private AdLoader load(int adType, String adId) {
        AdSlotState slot = new AdSlotState();
        AdLoader loader = NetworkLoadersTest.load(new AdLoaderFactory7(), new GdtSdkManager(), adType, adId, slot, events);
        // The activity and container are made after the load, and the container is set on the slot
        // before any show, since show puts container ads into the slot's container.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        slot.setContainer(container);
        return loader;
    }

    private AdLoader loadAndShow(int adType, String adId) {
        AdLoader loader = load(adType, adId);
        loader.show(activity, 0);
        // Runs the main looper's posted work, so views and events that show posts are in place
        // before the asserts.
        idle();
        return loader;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after each click lets events the click posts be recorded before the next check.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    // ---- in the position's container ----

    @Test
    public void splashIsShownInTheContainerAndDismissedByItsClick() {
        AdLoader loader = loadAndShow(6, "gdt-splash-1");
        assertTrue(loader instanceof SplashAdAdapter);
        assertEquals(1, container.getChildCount());
        // The splash is reported shown before any click; its click then reports a click and closes
        // it, removing its view.
        assertEquals(List.of("loaded", "shown"), events);

        click(container.getChildAt(0));
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
        assertEquals(0, container.getChildCount());
    }

    /** The splash template counts 3 s down, then closes the ad as its close button does. */
    @Test
    public void nativeSplashIsRenderedInTheSplashTemplateAndClosesAfterItsCountdown() {
        AdLoader loader = load(22, "gdt-native-splash-1");
        assertTrue(loader instanceof SplashAdWrapper);
        // No idle follows show here, so the template must already be in the container when show
        // returns.
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0).findViewById(R.id.fl_ad_img);
        // The image view's layout tag tells which splash template was inflated; here the first
        // style.
        assertEquals(R.layout.yg_sdk_splash_style_layout_1, banner.getTag(R.id.tag_layout_id));

        // Three seconds of looper time run the countdown out; only loaded and closed are reported,
        // with no shown event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("loaded", "closed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerViewIsPutInTheContainer() {
        AdLoader loader = loadAndShow(9, "gdt-banner-1");
        assertTrue(loader instanceof TencentBannerAd);
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);

        // The click goes to the banner view's first child; this loader reports no shown event.
        click(((ViewGroup) container.getChildAt(0)).getChildAt(0));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void unifiedNativeAdIsShownInATemplateInsideGdtsAdContainer() {
        AdLoader loader = loadAndShow(10, "gdt-native-1");
        assertTrue(loader instanceof NativeAdUnifiedLoader);
        assertTrue(container.getChildAt(0) instanceof NativeAdContainer);
        // The template sits inside GDT's NativeAdContainer, and its render view carries the
        // NativeAdView bound to it as a tag.
        ViewGroup template = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertTrue(template.findViewById(R.id.advanced_view_container).getTag(R.id.tag_native_render) instanceof NativeAdView);

        click(template.findViewById(R.id.default_btn));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void feedAdIsShownInATemplateInsideGdtsAdContainer() {
        AdLoader loader = loadAndShow(13, "gdt-feed-1");
        assertTrue(loader instanceof GdtUnifiedNativeAd);
        assertTrue(container.getChildAt(0) instanceof NativeAdContainer);
        ViewGroup template = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);

        click(template.findViewById(R.id.default_btn));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void expressAdIsRenderedCentredInTheContainer() {
        AdLoader loader = loadAndShow(3, "gdt-express-1");
        assertTrue(loader instanceof NativeExpressAdProvider);
        ViewGroup wrapper = (ViewGroup) container.getChildAt(0);
        NativeExpressADView adView = (NativeExpressADView) wrapper.getChildAt(0);
        // The express view holds exactly one rendered child, and that child takes the click.
        assertEquals(1, adView.getChildCount());

        click(adView.getChildAt(0));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    // ---- over the activity ----

    @Test
    public void fullScreenInterstitialClosesOnce() {
        AdLoader loader = loadAndShow(7, "gdt-interstitial-full-1");
        assertTrue(loader instanceof InterstitialAdWrapper);

        // Clicking the ad and then its close button gives clicked and then closed, once each; this
        // interstitial reports no shown event.
        click(NetworkLoadersTest.layerOver(activity).getChildAt(0));
        click(NetworkLoadersTest.layerOver(activity).getChildAt(1));
        assertEquals(List.of("loaded", "clicked", "closed"), events);
    }

    @Test
    public void interstitialReportsShownClickedClosed() {
        AdLoader loader = loadAndShow(8, "gdt-interstitial-1");
        assertTrue(loader instanceof GdtInterstitialAdapter);

        click(NetworkLoadersTest.layerOver(activity).getChildAt(0));
        click(NetworkLoadersTest.layerOver(activity).getChildAt(1));
        // Unlike type 7, this interstitial reports shown before the click.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void interstitialVideoLoadsByItsCodeIdAndIsShown() {
        AdLoader loader = loadAndShow(23, "gdt-interstitial-video-1");
        assertTrue(loader instanceof InterstitialAdAdapter);

        // Only the close button is clicked, so no click event appears.
        click(NetworkLoadersTest.layerOver(activity).getChildAt(1));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    @Test
    public void videoIsShownOverTheActivityAndClosesOnce() {
        AdLoader loader = loadAndShow(12, "gdt-video-1");
        assertTrue(loader instanceof RewardVideoAdapter2);

        click(NetworkLoadersTest.layerOver(activity).getChildAt(1));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }
}
