/*
 * Points each slot of the interstitial binder at a view of layout yg_sdk_interction_style_1,
 * looked up by id inside bannerContainer on every call, so a slot is null when the layout lacks
 * that id. The ad's content goes into the advanced_view_container child rather than the root, and
 * the close button and countdown text get slots of their own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/** Interstitial style 1 (the factory's default): image, title, description, button and countdown. */
public class NativeInteractionBannerView extends AbstractBannerAd {

    public NativeInteractionBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_1;
    }

    /**
     * The container slot is a child view of the layout, not bannerContainer itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    /**
     * The image slot is bound to the view with id ad_tag.
     */
    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public View getButtonView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }
}
