package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yao.guang.R;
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
 * A loaded native ad shown in its position's template: the Baidu feed loader, made by the Baidu loader creator
 * (AdLoaderFactory6 → AdLoaderFactory3) for a position with a container and a style, loads through the SDK;
 * showing it puts the template AdViewFactory2 picks into the container with the ad bound to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeTemplateShowTest {

    @Test
    public void loadedFeedAdIsShownInThePositionsTemplate() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);

        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.loadAd(app, SdkConfig2.builder().appId("baidu-app").appName("app").build(), (ok, message) -> { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdId("feed-1");
        item.setAdStyle(1);
        List<String> events = new ArrayList<>();
        AdLoader loader = new AdLoaderFactory6().createAdLoader(app, baidu, item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        }, slot, "scene");
        assertTrue(loader instanceof BaiduFeedAd);
        loader.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isReady());

        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in's ad carries no picture, so the factory gives the template without a banner
        assertEquals(1, container.getChildCount());
        ViewGroup template = (ViewGroup) container.getChildAt(0);
        assertTrue(template.getTag(R.id.tag_native_render) instanceof NativeAdViewHolder);
        assertEquals(R.layout.yg_sdk_native_ad_style_no_banner, template.getTag(R.id.tag_layout_id));
        // the Baidu ad's tag art is bound, and a click on the template's button reaches the position's listener
        ImageView tag = template.findViewById(R.id.ad_tag);
        assertEquals(com.yao.guang.adsource.baidusource.R.mipmap.ygsdk_baidu_ad_logo, shadowOf(tag.getDrawable()).getCreatedFromResId());
        template.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "clicked"), events);
    }
}
