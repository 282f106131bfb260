package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.main.MainActivity;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * CSJ's splash "click-eye": a splash position configured with the icon (useIcon) hands its splash view over when its
 * countdown ends, and the next activity (SplashAdShower) moves it into a small float in its corner. GDT's open/install
 * dialog (GdtAppDialogHelper) routes the SDK's answer to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashEyeAndDialogTest {

    @Test
    public void csjSplashEndsInACornerFloatOnTheNextActivity() {
        List<String> events = new ArrayList<>();
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        // the position as the server configures it with the click-eye icon
        AdLoaderCreator csj = (context, sdk, item, listener, slotState, positionId) -> {
            item.setUseIcon(true);
            return new DefaultAdLoaderFactory().createAdLoader(context, sdk, item, listener, slotState, positionId);
        };
        AdLoader loader = NetworkLoadersTest.load(csj, new SdkAdapterImpl(), 7, "csj-splash-eye", slot, events);
        loader.show(splash, 0);
        View splashView = ((CsjSplashAdController) loader).splashAd.getSplashView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("loaded", "shown", "closed"), events);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        new SplashAdShower(next).showSplashAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, container.getChildCount());
        ViewGroup floating = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertSame(splashView, floating.getChildAt(0));
        // the click-eye size for the ad (none from the SDK: 30% of the short side, 9:16), right corner above the bottom
        assertEquals(Math.round(content.getWidth() * 0.3F), floating.getLayoutParams().width);
        assertEquals(Math.round(floating.getLayoutParams().width * 16 / 9.0F), floating.getLayoutParams().height);
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        assertEquals(content.getWidth() - animator.horizontalMargin, floating.getTranslationX() + floating.getLayoutParams().width, 0);
        assertEquals(content.getHeight() - animator.topMargin, floating.getTranslationY() + floating.getLayoutParams().height, 0);
    }

    /** GDT's SDK offers to install or open only apps its ads downloaded; the stand-in's ads download none (answer 0). */
    @Test
    public void gdtDialogWithNoAppToOfferAnswersNoAppSilently() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> heard = new ArrayList<>();
        GdtAppDialogHelper.showOpenOrInstallDialog(new ApkActionListener() {
            @Override
            public void onAction(GdtApkType.Type type) {
                heard.add("action " + type);
            }

            @Override
            public void onActionSilent(GdtApkType.Type type) {
                heard.add("silent " + type);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("silent NO_APP"), heard);
    }
}
