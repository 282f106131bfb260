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

    private final View adMarqueeView;

    public MarqueeAdHolder(Context context, ViewGroup rootView, int style) {
        super(context, rootView);
        adMarqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            // 用来存放多个广告的view
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}
                        , new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }

            AdViewHelper.bindMarqueeView(adMarqueeView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView8() {
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionButtonText() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }


    @Override
    public void initImageHolder() {
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public void setAutoRefresh(boolean isAutoRefresh) {
        super.setAutoRefresh(isAutoRefresh);
        AdViewHelper.updateMarqueeView(adMarqueeView);
    }

}
