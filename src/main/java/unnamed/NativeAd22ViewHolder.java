/*
 * Adapts the style-22 native ad layout to NativeAdBinder: getLayoutId names the layout, and the
 * view getters tell the base class which views it can bind inside bannerContainer. Only the close
 * button and the icon are looked up by id. The title, body, ad image, logo and button getters
 * return null, so this style binds no such views. getRootView and getBannerContainer both hand
 * back bannerContainer itself, so the root and the container are one view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAd22ViewHolder extends NativeAdBinder {

    /**
     * bannerContainer is inherited from NativeAdBinder and is not declared here. Every getter that
     * reads it needs the base class to have set it.
     */
    public NativeAd22ViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * A null title view means this layout supplies no separate title text.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public ImageView getAdImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The root is the container itself and not a child inflated into it.
        ViewGroup viewGroup = bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImageHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the close_btn id is not in the layout currently inside
        // bannerContainer. It throws if bannerContainer itself is null.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same lookup rules as the close button: null if iv_ad_icon is absent from the container's
        // views.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource the base class is expected to inflate into bannerContainer for this
        // style.
        int layoutId = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
