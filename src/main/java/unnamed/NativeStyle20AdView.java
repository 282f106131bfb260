/*
 * Binds a native ad to layout style 20, whose views are all found by id inside the bannerContainer
 * inherited from NativeAdBinder. This style exposes only an icon, a close button and an image
 * container. The title, body, image, logo and description getters return null. initImageHolder
 * attaches the image container to a BannerImageRender, so the layout must already be under
 * bannerContainer when it runs. Every method prints its elapsed time only past a fixed threshold.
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
 * 样式20
 */
public class NativeStyle20AdView extends NativeAdBinder {

    public NativeStyle20AdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null: style 20 has no title view.
        return null;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull View getRootView() {
        long start = System.currentTimeMillis();
        // The root is the whole container itself, unlike getBannerContainer, which returns a child
        // of it.
        ViewGroup root = bannerContainer;
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null: style 20 has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The local name shadows the field; this returns the news_single_img child, or null if the
        // layout lacks that id.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageHolder() {
        long start = System.currentTimeMillis();
        // The corner radius comes from the yg_sdk_ad_style_15_corner dimension, which
        // getDimensionPixelSize converts to whole pixels; getBannerContainer does a fresh lookup
        // on each call.
        BannerImageRender render = new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageRender(render);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Looked up on each call rather than cached; null if the layout has no close_btn.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // Same lookup pattern for the icon, via iv_ad_icon.
        ImageView iconView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This layout supplies the ids news_single_img, close_btn and iv_ad_icon that the getters
        // above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long end = System.currentTimeMillis();
        if (end - start > 1703748011887L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
