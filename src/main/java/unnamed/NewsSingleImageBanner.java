/*
 * Single-image news-style banner that binds ad parts to views in one inflated layout. getLayoutId
 * names the layout, and each getter finds its view by id inside bannerContainer, so they only work
 * once that container holds the inflated layout. The image renderer is attached to the inner
 * single-image group, while the root view is the container itself. This style has no icon or brand
 * view, so those getters return null.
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
 * 模板广告展示
 */
public class NewsSingleImageBanner extends NativeAdBinder {

    public NewsSingleImageBanner(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // Layout resource for this style; the id lookups below expect to find their views in it.
        int ret = R.layout.yg_sdk_native_ad_style_3;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescriptionView() {
        long time = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, and that null is passed back to
        // the caller.
        TextView descView = bannerContainer.findViewById(R.id.news_info);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView descView = bannerContainer.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so callers always receive null.
        return null;
    }

    @Override
    public TextView getBrandView() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        // No brand view exists in this layout, so this always returns null.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();
        // The container itself is the root, unlike the other getters, which search inside it.
        View descView = bannerContainer;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public void initImageHolder() {
        long time = System.currentTimeMillis();
        // getBannerContainer is the override below, so the renderer targets the single-image group
        // rather than the whole bannerContainer. No image style is set, so the renderer keeps its
        // defaults.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        setImageRender(imageRender);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Returns a child group, not the field of the same name. Code asking for the banner
        // container gets only the image area, while bannerContainer still holds the whole layout.
        ViewGroup descView = bannerContainer.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // The image view handed out is the one with the ad-tag id, not the single-image group.
        ImageView adIcon = bannerContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return adIcon;
    }

    @Override
    public View getCloseButton() {
        long time = System.currentTimeMillis();
        // May be null when the layout has no close button; callers receive it as is.
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748011890L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }
}
