/*
 * Binds a native ad into a marquee-styled layout, finding the title, image, button, shake and
 * close views by id under bannerContainer and returning null for the body and icon views. The
 * constructor styles the marquee view and leaves it stopped; setAutoRefresh starts it.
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

public class MarqueeAdViewHolder extends NativeAdBinder {
    /**
     * Typed as View but cast to AdMarqueeView when styled, so the view with this id must be that
     * class.
     */
    private final View adMarqueeView;

    public MarqueeAdViewHolder(Context context, ViewGroup parent, int styleType) {
        super(context, parent);
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(styleType);
            // Style 2 sets one colour pair and style 3 two three-colour arrays; any other type
            // gets only setAdMarqueeViewStyle.
            if (styleType == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (styleType == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            AdViewHelper.stopMarquee(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public ImageView getIconView14() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getButtonView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Looks up the same id as getButtonView, typed as TextView.
     */
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initImageHolder() {
        // Images render into the fl_ad_img container from getBannerContainer, not the root
        // bannerContainer.
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        super.setAutoRefresh(autoRefresh);
        // Starts the marquee whether autoRefresh is true or false.
        AdViewHelper.startMarquee(adMarqueeView);
    }
}
