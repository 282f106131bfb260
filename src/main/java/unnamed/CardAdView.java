/*
 * Binds one native ad to the style-12 card layout. Each getter looks its view up by id inside the
 * inflated bannerContainer. initImageHolder renders the ad's picture into the frame that
 * getBannerContainer returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/** Native style 12 (factory style 34): a card with image, icon, title, description and button. */
public class CardAdView extends NativeAdBinder {

    public CardAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The picture frame fl_ad_img serves as the banner container, and initImageHolder hands it
        // to the image render.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        // Returns the tag view iv_tag; the large picture goes through the image render on the
        // frame instead.
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public View getButtonView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void initImageHolder() {
        setImageRender(new BannerImageRender(getBannerContainer()));
    }
}
