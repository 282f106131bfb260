package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yao.guang.R;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu jobs the Baidu loader creator (AdLoaderFactory6 → AdLoaderFactory3) reaches for a position's ad type,
 * each loaded through the Baidu SDK as NetworkLoadersTest.load starts it, then shown where the job shows:
 * in the position's container (splash, express feed, banner) or over the activity (interstitials, reward videos).
 * Full-screen video, the banner without a placement id and the feed ad in its template are tested elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    /** A slot whose container stands in the activity's window. */
    private AdSlotState slotInActivity() {
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        return slot;
    }

    private AdLoader load(int adType, String adId, AdSlotState slot) {
        return NetworkLoadersTest.load(new AdLoaderFactory6(), new AdSdkInitializer(), adType, adId, slot, events);
    }

    private void show(AdLoader loader) {
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page last started from the app's context (the SDK's own video page), opened as the system would. */
    private static Activity startedPage() throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent last = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            last = next;
        }
        assertNotNull(last);
        return Robolectric.buildActivity(Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class), last).setup().get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- shown in the position's container ----

    @Test
    public void splashIsShownInTheContainerAndClosesOnClick() {
        AdLoader loader = load(2, "splash-1", slotInActivity());
        assertTrue(loader instanceof BaiduSplashAdapter);
        assertEquals(List.of("loaded"), events);

        show(loader);
        assertEquals(1, container.getChildCount());
        click(container.getChildAt(0));
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void expressFeedAdIsRenderedThenPutIntoTheContainer() {
        AdLoader loader = load(9, "express-1", slotInActivity());
        assertTrue(loader instanceof BaiduExpressAdLoader);
        // loaded once the SDK has rendered the ad's view
        assertEquals(List.of("loaded"), events);

        show(loader);
        assertEquals(1, container.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().width);
        click(container.getChildAt(0));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void bannerWithPlacementIdIsShownInTheContainer() {
        AdLoader loader = load(7, "banner-1", slotInActivity());
        assertTrue(loader instanceof BannerAdLoader);
        assertEquals(List.of("loaded"), events);

        show(loader);
        assertEquals(1, container.getChildCount());
        assertTrue(loader.shown);
        assertEquals(List.of("loaded", "shown"), events);
    }

    // ---- native feed ads, each wrapped by its loader and drawn in the position's template ----

    /** Shows the loaded feed ad: the container holds the template the ad is bound to; a click on its button. */
    private void showInTemplateAndClick(AdLoader loader) {
        show(loader);
        assertEquals(1, container.getChildCount());
        click(boundTemplate(container.getChildAt(0)).getButtonView());
    }

    /** The template bound to the view or to one of its descendants (its banner area). */
    private static NativeAdView boundTemplate(View view) {
        if (view.getTag(R.id.tag_native_render) instanceof NativeAdView) {
            return (NativeAdView) view.getTag(R.id.tag_native_render);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NativeAdView found = boundTemplate(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each Baidu feed loader (sized by the container, 16:9 with its video view, plain style, type 13)
     *  draws its ad in the position's template; a click on the template's button reaches the position's listener. */
    @Test
    public void feedAdsAreShownInTheirTemplates() {
        Object[][] feeds = {{4, BaiduFeedAd5.class}, {5, BaiduFeedAd3.class},
                {12, BaiduFeedAd4.class}, {13, BaiduFeedAd2.class}};
        for (Object[] feed : feeds) {
            openActivity();
            events.clear();
            AdLoader loader = load((Integer) feed[0], "feed-" + feed[0], slotInActivity());
            assertTrue(loader.getClass().getName(), ((Class<?>) feed[1]).isInstance(loader));
            showInTemplateAndClick(loader);
            assertEquals(List.of("loaded", "clicked"), events);
        }
    }

    /** Baidu's native interstitial (an interaction ad) is drawn in an interstitial template (with its countdown);
     *  a click on the template's button reaches the position's listener. */
    @Test
    public void nativeInterstitialIsShownInAnInterstitialTemplate() {
        AdLoader loader = load(8, "feed-8", slotInActivity());
        assertTrue(loader instanceof BaiduFeedAdLoader);
        show(loader);
        assertEquals(1, container.getChildCount());
        NativeAdView template = boundTemplate(container.getChildAt(0));
        assertTrue(String.valueOf(template), template instanceof BaseAdView);
        click(template.getButtonView());
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void videoRatioFeedAdWithoutContainerGivesItsTurnUp() {
        AdLoader loader = load(5, "feed-16-9-2", new AdSlotState());
        show(loader);
        assertEquals(2, events.size());
        assertTrue(events.get(1).startsWith("failed"));
        assertFalse(loader.isReady());
    }

    // ---- shown over the activity ----

    @Test
    public void expressInterstitialIsShownOverTheActivity() {
        AdLoader loader = load(10, "express-interstitial-1", new AdSlotState());
        assertTrue(loader instanceof BaiduExpressInterstitialAdapter);
        assertEquals(List.of("loaded"), events);

        show(loader);
        click(NetworkLoadersTest.layerOver(activity).getChildAt(0));
        click(NetworkLoadersTest.layerOver(activity).getChildAt(1));
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void interstitialIsShownOverTheActivity() {
        AdLoader loader = load(15, "interstitial-1", new AdSlotState());
        assertTrue(loader instanceof InterstitialAdLoader);
        assertEquals(List.of("loaded"), events);

        show(loader);
        ViewGroup layer = NetworkLoadersTest.layerOver(activity);
        click(layer.getChildAt(1));
        assertEquals(List.of("loaded", "shown", "closed"), events);
        assertNull(layer.getParent());
    }

    @Test
    public void rewardVideoIsShownInTheSdksOwnPageAndClosed() throws Exception {
        AdLoader loader = load(6, "reward-1", new AdSlotState());
        assertTrue(loader instanceof RewardVideoAdWrapper);
        assertEquals(List.of("loaded"), events);

        // made with the app's context, the video is shown in the SDK's own page
        show(loader);
        Activity page = startedPage();
        assertEquals(List.of("loaded", "shown"), events);
        click(NetworkLoadersTest.layerOver(page).getChildAt(1));
        assertEquals(List.of("loaded", "shown", "closed"), events);
        assertTrue(page.isFinishing());
    }

    @Test
    public void rewardVideoAsFullVideoCountsLoadedOnceItsVideoIsDownloaded() throws Exception {
        AdLoader loader = load(11, "reward-as-full-1", new AdSlotState());
        assertTrue(loader instanceof RewardVideoAdLoader);
        assertEquals(List.of("loaded"), events);

        show(loader);
        click(NetworkLoadersTest.layerOver(startedPage()).getChildAt(0));
        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }
}
