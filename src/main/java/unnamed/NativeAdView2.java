/*
 * Binds a native ad into the yg_sdk_native_ad_style_21 layout. That layout has no icon, title,
 * tag, logo or close view, so those getters return null. The ad image goes into the
 * news_single_img group through the BannerImageRender created in initImageHolder. One text view
 * carries the description, and default_btn serves as the action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdView2 extends NativeAdBinder {

    public NativeAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_21;
    }

    @Override
    public android.widget.ImageView getIconView() {
        // 没有icon
        return null;
    }

    @Override
    public void initImageHolder() {
        setImageRender(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public TextView getTitleView() {
        // 没有title
        return null;
    }

    public TextView getDesView() {
        // title 与 desc 复用一个控件
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getImageView() {
        // 没有标识
        return null;
    }

    @NonNull
    
    public View getButton() {
        // 与操作按钮是同一个控件
        return getButtonView();
    }

    @Override
    public ImageView getLogoView() {
        // 图片填充到了 getBannerContainer() 里面
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // 图片容器
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getButtonView() {
        // default_btn 这个是按钮的控件
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseButton() {
        return null;
    }
}
