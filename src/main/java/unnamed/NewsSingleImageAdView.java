/*
 * Maps the views of a single-image news feed ad layout onto the slots that NativeAdBinder asks
 * for. Each getter either looks up a child of the inherited bannerContainer by resource id, or
 * returns null for a slot this layout does not provide (body, icon and action). initImageHolder
 * wraps the child image container from getBannerContainer in a BannerImageRender with a corner
 * radius read from resources. It then hands that render to setImageRender. Every method is timed
 * with currentTimeMillis and prints the elapsed time only above a fixed constant.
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
 * 适用场景：资讯信息流中的原生单图
 */

public class NewsSingleImageAdView extends NativeAdBinder {

    public NewsSingleImageAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the caller this layout has no body text view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the container and its descendants and returns null when no view
        // has this id.
        TextView title = bannerContainer.findViewById(R.id.news_title);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is filled with the ad_tag view, not with the main picture; the picture is
        // placed through the container returned by getBannerContainer.
        ImageView adTag = bannerContainer.findViewById(R.id.ad_tag);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the whole container rather than a child view. Because the method is marked
        // @NonNull, bannerContainer must already be set whenever this is called.
        ViewGroup rootView = bannerContainer;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //图标
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        //广告图片容器
        ViewGroup imageContainer = bannerContainer.findViewById(R.id.news_single_img);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageContainer;
    }

    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        //交互按钮布局
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension resource to a whole number of pixels, which
        // is used as the corner radius. If news_single_img is absent from the layout, the render
        // receives a null container.
        BannerImageRender wrapper = new BannerImageRender(getBannerContainer(), bannerContainer.getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageRender(wrapper);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button slot is the iv_btn view from the layout.
        View closeView = bannerContainer.findViewById(R.id.iv_btn);
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The child ids looked up by the getters must exist in this layout; otherwise those
        // getters return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748011888L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
