/*
 * Supplies a native-ad binder whose layout holds a scrolling view for several ads, and only
 * supplies the view styling. The constructor finds that view in bannerContainer, sets its style
 * and colors, and stops its scrolling; setAutoRefresh starts it again. Each slot getter looks up a
 * fixed id in bannerContainer, and the description, icon and logo slots return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

/**
 * 多个广告轮播类型的广告view Holder 仅仅只是提供view样式
 */
public class MarqueeAdHolder extends NativeAdBinder {

    /**
     * Null when the layout has no view with the adMarqueeView id, in which case the constructor
     * skips all styling.
     */
    private final View adMarqueeView;

    public MarqueeAdHolder(Context context, ViewGroup rootView, int style) {
        super(context, rootView);
        // bannerContainer must already be set by the superclass constructor before this lookup
        // runs.
        adMarqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            // 用来存放多个广告的view
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets two equal colors through setColors, and style 3 gets two three-color
            // arrays. Any other style keeps only the style value.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}
                        , new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }

            // Scrolling stays stopped after construction until setAutoRefresh is called.
            AdViewHelper.stopMarquee(adMarqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getButtonView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Returns the same view as getButtonView, typed as a TextView so its label can be set.
     */
    public TextView getActionButtonText() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }


    @Override
    public void initImageHolder() {
        // Images draw into the fl_ad_img group returned by getBannerContainer, not into the whole
        // bannerContainer.
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public void setAutoRefresh(boolean isAutoRefresh) {
        super.setAutoRefresh(isAutoRefresh);
        // Starts scrolling whether isAutoRefresh is true or false.
        AdViewHelper.startMarquee(adMarqueeView);
    }

}
