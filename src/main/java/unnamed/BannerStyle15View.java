/*
 * Binds native ad style 15, a large rounded image with title, source text and a button, to views
 * in its own layout. The inherited bannerContainer field holds the inflated root, and each getter
 * looks up one child in it by resource id. The icon, close-button and image getters return null
 * because this layout has no such views. initImageHolder sets up a corner-rounding renderer on the
 * image container, and getActionView reuses the button as the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 原生广告样式15模版（大图）
 * <p>
 * 标题 + 信息源 + 按钮
 * 圆角大图
 *
 */
public class BannerStyle15View extends NativeAdBinder {

    /**
     * Both arguments go unchanged to NativeAdBinder. The layout comes from getLayoutId.
     */
    public BannerStyle15View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * 标题
     *
     * @return TextView
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call and nothing is cached. It returns null if R.id.news_title
        // is missing from the inflated layout.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011885l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * 信息源
     *
     * @return TextView
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // The source line of the ad fills the body slot in this style.
        TextView infoView = (TextView) bannerContainer.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011885l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    /**
     * 小的icon，本样式没有
     *
     * @return ImageView
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011885l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null result tells the binder that this style has no icon view.
        return null;
    }

    /**
     * 关闭按钮，本样式没有
     *
     * @return ImageView
     */
    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * banner图ImageView对应的ViewGroup
     *
     * @return ViewGroup
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local variable hides the field: this.bannerContainer is the root that is searched,
        // and the returned value is the news_single_img child.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * 按钮
     *
     * @return {@link TextView}
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011885l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    /**
     * 初始化背景渲染器
     */
    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // The renderer gets the image container and a corner radius in pixels, read from the
        // style-15 dimension resource. The radius depends on the device density.
        setImageRender(
                new BannerImageRender(getBannerContainer(), getContext().getResources()
                        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad Logo，本样式没有
     *
     * @return {@link View}
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 动作按钮
     *
     * @return {@link View}
     */
    
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The button view also serves as the action view, so clicks are handled on the same
        // TextView that getButtonView returns.
        TextView actionView = getButtonView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * 得到的原生广告布局
     *
     * @return 资源layout id
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain news_title, news_info, news_single_img and tv_btn, because the
        // getters above look up those ids.
        int layoutRes = R.layout.yg_sdk_native_ad_style_15;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011886l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
