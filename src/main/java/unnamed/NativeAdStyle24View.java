/*
 * Maps the ad binder's view slots onto layout yg_sdk_native_ad_style_24 for a native ad. Only
 * three slots point at real views: the root view and the banner container both answer with the
 * inherited bannerContainer itself, and the icon is looked up inside it by R.id.iv_ad_icon. The
 * title, body, image, button and click slots all answer null, so a caller has to treat each of
 * them as absent for this style. The icon lookup runs again on every getIconView call; nothing is
 * cached in this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle24View extends NativeAdBinder {

    public NativeAdStyle24View(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The layout named here must hold a view with id iv_ad_icon, or getIconView finds nothing and
     * returns null.
     */
    @Override
    public int getLayoutId() {
        long start_time_millis = System.currentTimeMillis();
        int yg_sdk_native_ad_style_24 = R.layout.yg_sdk_native_ad_style_24;
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  yg_sdk_native_ad_style_24;
    }

    /**
     * The root and the banner container are one and the same object here, so whatever a caller
     * adds to one shows in the other.
     */
    @Override
    public @NonNull View getRootView() {
        long start_time_millis = System.currentTimeMillis();
        ViewGroup mContainer1 = bannerContainer;
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  mContainer1;
    }


    /**
     * Returns null for this style, as the body, image, button and click slots below also do.
     */
    @Override
    public TextView getTitleView() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    @Override
    public TextView getBodyView() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    /**
     * Returns null whatever the layout holds, unlike getIconView, which searches bannerContainer.
     */
    public ImageView getIconView5() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    @Override
    public View getClickView() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    /**
     * findViewById searches bannerContainer's whole subtree and gives null when no view there has
     * id iv_ad_icon.
     */
    @Override
    public ImageView getIconView() {
        long start_time_millis = System.currentTimeMillis();
        ImageView mIcon = bannerContainer.findViewById(R.id.iv_ad_icon);
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  mIcon;
    }

    @Override
    public ImageView getImageView() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    @Override
    public TextView getButtonView() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  null;
    }

    /**
     * Returns the same object as getRootView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Does nothing for this style, which has no image view (getImageView is null).
     */
    @Override
    public void initImageHolder() {
        long start_time_millis = System.currentTimeMillis();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011888L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
