/*
 * Binds a banner-style native ad layout to the generic binder it extends. getLayoutId names the
 * layout resource, getRootView hands back the inherited container, and getBannerContainer finds
 * the image area inside it. initImageHolder builds a BannerImageRender from that area with a
 * corner radius read from resources. The title, body, icon, image, description and click view
 * getters always return null. Every method wraps its work in the same elapsed-time check, which
 * prints only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeBannerAd extends NativeAdBinder {

    public NativeBannerAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so elapsed is close to zero here and in the
        // other null getters.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The root is the inherited container itself, not a view looked up inside it.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and the cast throws
        // ClassCastException if that view is not a ViewGroup.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, like the other text getters in this class.
        return null;
    }

    @Override
    public void initImageHolder() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer, so the layout must already be inside the container; the radius
        // is read as whole pixels from the dimension resource.
        setImageRender(new BannerImageRender(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, whatever view the binder might otherwise use for clicks.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This resource must contain the news_single_img view that getBannerContainer looks up.
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
