package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yao.guang.R;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Kuaishou jobs other than the reward video (NetworkLoadersTest), each made by Kuaishou's loader creator
 * (AdLoaderFactoryImpl → AdLoaderFactory9) for the ad type it maps to that loader, loaded through the SDK and shown
 * where the job shows: the splash, draw, feed and native ads in the position's container, the interstitial and the
 * full-screen videos over the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouLoadersTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdSlotState slot = new AdSlotState();

    private AdLoader loadAndShow(int adType) {
        activity.setContentView(container);
        slot.setContainer(container);
        AdLoader loader = NetworkLoadersTest.load(new AdLoaderFactoryImpl(), new AdSdkAdapter(), adType, "4000002", slot, events);
        loader.show(activity, 0);
        idle();
        return loader;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the full-screen kinds put over the activity's content: the ad's layer, its close button last. */
    private View overlay() {
        View layer = NetworkLoadersTest.layerOver(activity);
        assertNotSame(container, layer);
        return layer;
    }

    private void close(View overlay) {
        ViewGroup layer = (ViewGroup) overlay;
        layer.getChildAt(layer.getChildCount() - 1).performClick();
        idle();
    }

    @Test
    public void splashIsShownInTheSlotContainerAndEndsOnClick() {
        AdLoader loader = loadAndShow(11);
        assertTrue(loader instanceof KsSplashAdProvider);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "shown"), events);

        container.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
        assertTrue(loader.isShown());
    }

    /** The draw ad (5) and the feed ad (4) are shown in the slot's container and take its clicks. */
    @Test
    public void drawAndFeedAdsAreShownInTheSlotContainer() {
        Object[][] kinds = {{5, KsDrawAdAdapter.class}, {4, KsFeedAdAdapter.class}};
        for (Object[] kind : kinds) {
            events.clear();
            container.removeAllViews();
            AdLoader loader = loadAndShow((Integer) kind[0]);
            assertTrue(((Class<?>) kind[1]).isInstance(loader));
            assertEquals(1, container.getChildCount());

            container.getChildAt(0).performClick();
            idle();
            assertEquals(List.of("loaded", "shown", "clicked"), events);
        }
    }

    /** The native ad is drawn in the position's template; a click on the template reaches the position's listener. */
    @Test
    public void nativeAdIsDrawnInTheTemplateInTheSlotContainer() {
        AdLoader loader = loadAndShow(3);
        assertTrue(loader instanceof KsNativeAdLoader);
        assertEquals(1, container.getChildCount());
        ViewGroup template = (ViewGroup) container.getChildAt(0);
        // the position names no style: the default template, with Kuaishou's tag art bound
        assertTrue(template.findViewById(R.id.advanced_view_container).getTag(R.id.tag_native_render) instanceof NativeAdLayout);
        ImageView tag = template.findViewById(R.id.ad_tag);
        assertEquals(com.yao.guang.adsource.kuaishousource.R.drawable.ygsdk_kuaishou_ad_tag, shadowOf(tag.getDrawable()).getCreatedFromResId());

        template.performClick();
        idle();
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void interstitialIsShownOverTheActivityAndClosed() {
        AdLoader loader = loadAndShow(7);
        assertTrue(loader instanceof KsInterstitialAdWrapper);
        View overlay = overlay();
        assertEquals(List.of("loaded", "shown"), events);

        close(overlay);
        assertEquals(List.of("loaded", "shown", "closed"), events);
        assertTrue(overlay.getParent() == null);
    }

    /** The full-screen videos (both loaders) tell the video's start (onVideoStarted), not onAdShowed, and their
     *  page's dismissal as one close. */
    @Test
    public void fullScreenVideosAreShownOverTheActivityAndClosed() {
        Object[][] videos = {{2, FullScreenVideoAdAdapter.class}, {9, FullScreenVideoAdAdapter2.class}};
        for (Object[] video : videos) {
            events.clear();
            AdLoader loader = loadAndShow((Integer) video[0]);
            assertTrue(loader.getClass().getName(), ((Class<?>) video[1]).isInstance(loader));
            View overlay = overlay();
            assertEquals(List.of("loaded"), events);

            close(overlay);
            assertEquals(List.of("loaded", "closed"), events);
            assertTrue(overlay.getParent() == null);
        }
    }

    /** A refused request gives the loader's turn up with the reason the loader records just after giving it up. */
    @Test
    public void refusedRequestTellsTheRecordedReason() {
        AdLoader loader = NetworkLoadersTest.load(new AdLoaderFactoryImpl(), new AdSdkAdapter(), 7, "0", slot, events);
        assertNotNull(loader.getErrorMessage());
        assertEquals(List.of("failed " + loader.getErrorMessage()), events);
    }
}
