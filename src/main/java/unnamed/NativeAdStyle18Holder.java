/*
 * Supplies the layout resource for native ad style 18 and answers the NativeAdBinder superclass's
 * requests for each ad slot by looking up a view by id inside the inherited bannerContainer field.
 * The icon, logo and ad-choices slots return null. getRootView returns bannerContainer itself,
 * while getBannerContainer returns its fl_ad_img child. initImageHolder passes that child to a
 * BannerImageRender, so it depends on bannerContainer already holding the inflated views. Every
 * method apart from the constructor wraps its work in the same timing check, which prints only
 * when the elapsed milliseconds exceed a fixed threshold.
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
 * Native ad renderer for layout style 18; icon, main image and ad-choices views are not used.
 */
public class NativeAdStyle18Holder extends NativeAdBinder {
    /**
     * Passes the context and container straight to NativeAdBinder and looks up nothing here, so
     * each getter searches bannerContainer again on every call.
     */
    public NativeAdStyle18Holder(Context mContext, ViewGroup adContainer) {
        super(mContext, adContainer);
    }

    @Override
    public TextView getBrandView() {
        long startTime = System.currentTimeMillis();

        // The brand slot reads the tv_ad_icon_name text view; findViewById yields null if
        // bannerContainer holds no view with that id.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_icon_name);

        long elapsedTime = System.currentTimeMillis() - startTime;
        // A single lookup takes only a few milliseconds, so the print runs only above the fixed
        // threshold, and the lookup result is returned either way.
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // The image slot is backed by the iv_tag view, which may be null if the layout lacks it.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_tag);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return imageView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        // The root is the container itself rather than a child, so callers get the whole style-18
        // view tree.
        View containerView = bannerContainer;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return containerView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // This layout has no view for the logo slot, so null is returned.
        ImageView imageView = null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Despite the method name, this is the fl_ad_img frame inside bannerContainer, not the
        // bannerContainer field itself, which getRootView returns.
        ViewGroup adBannerFrameLayout = bannerContainer.findViewById(R.id.fl_ad_img);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return adBannerFrameLayout;
    }

    /**
     * Forwards to getTitleView, so it returns the same tv_ad_title view or null.
     */
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();

        TextView titleView = getTitleView();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return titleView;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();

        // The render receives the fl_ad_img frame from getBannerContainer, or null if that lookup
        // failed, so call this only once bannerContainer holds the style-18 views.
        setImageRender(new BannerImageRender(getBannerContainer()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * This method carries no override annotation and returns null, so this layout exposes no
     * ad-choices view.
     */
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();

        View adChoicesView = null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return adChoicesView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // The icon slot is null here, even though getBrandView reads a view named tv_ad_icon_name.
        ImageView iconView = null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return iconView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Resource id of the style-18 layout, reported to the superclass through this override.
        int i = R.layout.yg_sdk_native_ad_style_18;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703748011886L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return i;
    }
}
