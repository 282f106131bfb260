/*
 * Binds a native ad to the views of one fixed layout and looks up each part by id inside
 * bannerContainer. The title, image, action button, close button and an inner container come from
 * that layout. Description, logo and icon have no view here and return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class DefaultBannerView extends NativeAdBinder {

    public DefaultBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        return this.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return this.bannerContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    public View getActionButton() {
        // Returns the same view as getButtonView.
        return getButtonView();
    }

    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The result is a child of bannerContainer, not bannerContainer itself. initImageHolder
        // hands this child to BannerImageRender.
        return this.bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initImageHolder() {
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public TextView getButtonView() {
        return this.bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseButton() {
        return this.bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }
}
