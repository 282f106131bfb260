/*
 * Supplies the views for one native ad layout on top of NativeAdBinder. getLayoutId names the
 * layout resource, and each view getter looks up a child by id inside the inherited
 * bannerContainer and casts it to the type the binder expects. initImageHolder wraps the image
 * frame from getBannerContainer in a BannerImageRender and passes it to setImageRender. The
 * call-to-action getter reuses the button view, and the logo getter returns null. Each method
 * times its own body and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6View extends NativeAdBinder {

    public NativeAdStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The lookup runs again on every call and is not cached. findViewById returns null when no
     * child has the id, and a child of another type makes the cast throw a ClassCastException.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The view with id des_tv supplies the body text.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) bannerContainer.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The view with id ad_tag is what this layout returns as its image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same view as getButtonView is returned, so a click target set on one applies to both.
     */
    @NonNull
    
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView result = getButtonView();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No lookup is done, so callers always receive null from this layout.
     */
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fl_ad_img group inside bannerContainer, which is a different object from
     * bannerContainer itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The lookup is repeated on every call, including each call from getCallToActionView.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A new BannerImageRender is built around the image frame on each call, so calling this more
     * than once replaces the earlier renderer passed to setImageRender.
     */
    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is not cast, so a close control of any View type under close_btn works.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Cast to ImageView, so the icon_img id must belong to an ImageView or this call throws.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same layout resource on every call, and the id getters above depend on that
     * layout's child ids.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011891L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
