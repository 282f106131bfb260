/*
 * Drives the ad templates through AdViewFactory2's two factories, createAdView and
 * createLegacyAdView. Each test builds a template from a style number and the test's LoadedAd,
 * fills it with setNativeDate, then checks which class was chosen, what the views show, and how
 * closing and countdowns behave. The last three tests drive BannerImageRender and
 * NativeAdViewWrapper on a banner that has been laid out. setUp gives each test a fresh activity,
 * parent and ad. The ad's listener only sets closed, so tests can see that onAdClosed ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yao.guang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The ad templates: picked by style number, filled from a loaded ad, closed, counted down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTemplatesTest {

    /** a loaded ad as the networks' adapters hand it to the templates */
    static class LoadedAd extends AbstractNativeAd<Object> {
        /**
         * These fields are mutable so a test can change the ad between factory calls or rebinds.
         * images starts with one placeholder drawable, and the image count helps choose the
         * template. adView stays null unless a test sets it.
         */
        String title = "Title";
        String description = "Description";
        String platform;
        List<String> images = new ArrayList<>(Collections.singletonList("drawable://" + R.drawable.yg_sdk_placeholder));
        View adView;

        /**
         * A bare Object stands in for the network's ad. The listener goes to the base class, which
         * calls onAdClosed on close.
         */
        LoadedAd(AdListener3 listener) {
            super(new Object(), listener);
        }

        @Override public String getTitle() { return title; }
        @Override public String getIconUrl() { return null; }
        @Override public String getDescription() { return description; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public int getIconResId() { return 0; }
        @Override public String getBrandName() { return "Brand"; }
        @Override public String getButtonText() { return "Open"; }
        @Override public String getVideoUrl() { return null; }
        @Override public View getAdView() { return adView; }
        /**
         * Setting adView turns the ad into a video ad, which sends its view to the banner
         * container.
         */
        @Override public boolean isVideoAd() { return adView != null; }
        @Override public void onAdRendered() { }
        /**
         * This returns null until a test sets platform, which keeps the platform label hidden.
         */
        @Override public String getPlatformName() { return platform; }
    }

    private Activity activity;
    private FrameLayout parent;
    private boolean closed;
    private LoadedAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheInitializer.initialize(activity.getApplication());
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Only onAdClosed is overridden. The close and splash tests read the flag it sets.
        ad = new LoadedAd(new AdListener3() {
            @Override
            public void onAdClosed() {
                closed = true;
            }
        });
    }

    @Test
    public void nativeTemplateOfStyleShowsTheAd() {
        // Style 1, with the ad's one image, gives NativeAdLayout.
        NativeAdView view = AdViewFactory2.createAdView(1, activity, parent, ad);
        assertTrue(view instanceof NativeAdLayout);
        view.setNativeDate(ad);
        assertEquals("Title", view.getTitleView().getText().toString());
        assertEquals("Description", view.getBodyView().getText().toString());
        // The banner container is tagged with the layout resource that style 1 inflated.
        assertEquals(R.layout.yg_sdk_native_ad_style_1, view.getBannerContainer().getTag(R.id.tag_layout_id));
        // Filling a template stores that template in the ad's adData, so the ad knows what shows
        // it.
        assertSame(view, ad.adData);
    }

    @Test
    public void factoryPicksTemplateByStyleAndContent() {
        // An unknown style, such as 999, falls back to NativeAdLayout.
        assertTrue(AdViewFactory2.createAdView(999, activity, parent, ad) instanceof NativeAdLayout);
        // With one image, style 4 gives BannerAdViewHolder. After a second image is added, the
        // same style gives NativeAdRenderer, so the image count decides.
        assertTrue(AdViewFactory2.createAdView(4, activity, parent, ad) instanceof BannerAdViewHolder);
        ad.images.add("drawable://" + R.drawable.yg_sdk_placeholder);
        assertTrue(AdViewFactory2.createAdView(4, activity, parent, ad) instanceof NativeAdRenderer);
        assertTrue(AdViewFactory2.createAdView(46, activity, parent, ad) instanceof NativeAdStyle24View);
        // The legacy factory maps style 26 to InteractionAdView4 and falls back to
        // NativeInteractionBannerView for 999.
        assertTrue(AdViewFactory2.createLegacyAdView(26, activity, parent, ad) instanceof InteractionAdView4);
        assertTrue(AdViewFactory2.createLegacyAdView(999, activity, parent, ad) instanceof NativeInteractionBannerView);
        // an ad with neither images nor a view of its own gets the template without a banner
        ad.images.clear();
        assertTrue(AdViewFactory2.createAdView(1, activity, parent, ad) instanceof NativeAdViewHolder);
        assertTrue(AdViewFactory2.createLegacyAdView(26, activity, parent, ad) instanceof InteractionStyle6AdView);
    }

    /** every style of both factories fills its template from a loaded ad, which then knows its template */
    @Test
    public void everyStyleFillsItsTemplate() {
        // With two images, the loop below checks 61 styles in both factories, which is 122
        // templates. The assertion message names the failing template's class.
        ad.images.add("drawable://" + R.drawable.yg_sdk_placeholder);
        for (int style = 0; style <= 60; style++) {
            for (NativeAdView view : new NativeAdView[] {AdViewFactory2.createAdView(style, activity, parent, ad),
                    AdViewFactory2.createLegacyAdView(style, activity, parent, ad)}) {
                view.setNativeDate(ad);
                assertSame(view.getClass().getSimpleName(), view, ad.adData);
            }
        }
    }

    @Test
    public void platformNameShowsOnlyWhenTheAdHasOne() {
        NativeAdView view = AdViewFactory2.createAdView(1, activity, parent, ad);
        view.setNativeDate(ad);
        // With platform null, the description view, which shows the platform name, stays GONE.
        assertEquals(View.GONE, view.getDescriptionView().getVisibility());
        ad.platform = "Network";
        // Rebinding the same template after platform is set makes the view visible with that name.
        view.setNativeDate(ad);
        assertEquals(View.VISIBLE, view.getDescriptionView().getVisibility());
        assertEquals("Network", view.getDescriptionView().getText().toString());
    }

    @Test
    public void videoAdViewGoesIntoTheBannerContainer() {
        // A non-null adView makes isVideoAd true.
        ad.adView = new View(activity);
        NativeAdView view = AdViewFactory2.createAdView(1, activity, parent, ad);
        view.setNativeDate(ad);
        assertSame(view.getBannerContainer(), ad.adView.getParent());
    }

    @Test
    public void closeRemovesTheTemplateAndTellsTheListener() {
        NativeAdView view = AdViewFactory2.createAdView(1, activity, parent, ad);
        ViewGroup template = view.getContainerView();
        // The test attaches the template itself; addView would throw if the factory had already
        // given it a parent. A null parent afterwards proves that the close removed it.
        parent.addView(template);
        view.setNativeDate(ad);
        view.getCloseButton().performClick();
        assertNull(template.getParent());
        assertTrue(closed);
    }

    @Test
    public void splashClosesItselfWhenItsCountdownEnds() {
        SplashAdView view = new SplashAdView(activity, parent);
        ViewGroup template = view.getContainerView();
        parent.addView(template);
        view.setNativeDate(ad);
        assertEquals("Title", view.getTitleView().getText().toString());
        // Ten seconds of simulated main-looper time lets the splash countdown run out without a
        // click.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(template.getParent());
        assertTrue(closed);
    }

    @Test
    public void countdownHidesItsTextWhenItRunsOut() {
        // Legacy style 20 gives a BaseAdView with a countdown text. A shake type of 3 keeps the
        // text visible, and -1 hides it.
        BaseAdView view = AdViewFactory2.createLegacyAdView(20, activity, parent, ad);
        TextView countdown = view.getCountdownTextView();
        view.setShakeType(3);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        view.setShakeType(-1);
        assertEquals(View.GONE, countdown.getVisibility());
    }

    /** a banner 320 wide and 100 high, laid out in the screen */
    private FrameLayout laidOutBanner() {
        FrameLayout banner = new FrameLayout(activity);
        parent.addView(banner, new FrameLayout.LayoutParams(320, 100));
        // Measuring and laying out the parent at exactly 320 by 600 gives the banner a real width
        // of 320 before a renderer reads it.
        parent.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 320, 600);
        return banner;
    }

    /** a wide picture sets the banner's height by its own shape; a tall one (at most 0.8 wide per high) gets 16:9 */
    @Test
    public void bannerImageSizesItsContainerByThePicturesShape() {
        FrameLayout banner = laidOutBanner();
        BannerImageRender render = new BannerImageRender(banner);
        ImageView image = render.createImageView();
        // A 200 by 100 picture is 2.0 wide per high, so the height becomes 320 / 2 = 160 and the
        // picture is stretched with FIT_XY.
        render.applyBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), image);
        assertEquals(160, banner.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        // A 60 by 100 picture is 0.6 wide per high, which is at most 0.8, so the banner takes
        // 16:9: 320 × 9 / 16 = 180.
        render.applyBitmap(Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888), render.createImageView());
        assertEquals(180, banner.getLayoutParams().height);
    }

    /** a video ad's view sizes the banner only once it has a size of its own; before that the banner keeps its height */
    @Test
    public void videoBannerWaitsForTheAdViewsSize() {
        FrameLayout banner = laidOutBanner();
        BannerImageRender render = new BannerImageRender(banner);
        render.setImageStyle(0);
        ad.adView = new View(activity);
        render.bindItem(ad);
        // The ad view has not been laid out, so its size is zero and the banner keeps the 100 set
        // by laidOutBanner.
        ad.adView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(100, banner.getLayoutParams().height);
        // Only after the view is laid out at 200 by 100 does the next global layout resize the
        // banner, here to 568.
        ad.adView.layout(0, 0, 200, 100);
        ad.adView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(568, banner.getLayoutParams().height);
    }

    /** a template wrapped for a network's clicks keeps its place among its siblings and its size */
    @Test
    public void wrappedTemplateKeepsItsPlaceAndSize() {
        // The column holds a view before and after the template, so the template sits at index 1.
        LinearLayout column = new LinearLayout(activity);
        column.addView(new View(activity));
        NativeAdView view = AdViewFactory2.createAdView(1, activity, parent, ad);
        ViewGroup template = view.getContainerView();
        // The template is detached first, because addView below needs a view that has no parent.
        ViewUtils.removeFromParent(template);
        column.addView(template, new LinearLayout.LayoutParams(320, 150));
        column.addView(new View(activity));
        // The wrapper takes the template's place at index 1 with the template inside it, and it
        // carries the template's 150 height.
        new NativeAdViewWrapper(view);
        assertSame(template, ((ViewGroup) column.getChildAt(1)).getChildAt(0));
        assertEquals(150, column.getChildAt(1).getLayoutParams().height);
    }
}
