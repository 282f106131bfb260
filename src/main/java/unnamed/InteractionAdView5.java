/*
 * Binds a native ad into the yg_sdk_interction_style_4 layout. Each getter looks up one child view
 * by resource id inside the inherited bannerContainer. setNativeDate lets the superclass bind the
 * ad first, then draws the ad's image into the logo view through an ImageViewTarget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView5 extends AbstractBannerAd {
    public InteractionAdView5(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.des);
    }

    @Override
    public TextView getCountdownTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getButtonView() {
        return bannerContainer.findViewById(R.id.btn);
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.banner_2);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container);
    }


    /**
     * Looks up the same btn view as getButtonView, but returned as a TextView so callers can set
     * its text directly.
     */
    public TextView getActionButton() {
        return bannerContainer.findViewById(R.id.btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.little_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        // The banner_2 view serves as the image slot; if the layout lacks it, rendering is skipped
        // instead of failing.
        ImageView bannerView = getLogoView();
        if (bannerView != null) {
            ImageViewTarget render = new ImageViewTarget(bannerView);
            render.bindItem(nativeAd);
        }
    }
}
