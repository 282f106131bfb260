/*
 * Supplies the view lookups for a native ad style without a banner. getLayoutId names the layout,
 * and each getter finds its child by id inside bannerContainer, a field held by NativeAdBinder.
 * getActionView reuses getButtonView, getAdLogoView returns null and initImageHolder does no work,
 * so this style offers no separate logo view. Each method other than the constructor times itself
 * and prints only above a fixed threshold.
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
 * 无横幅样式的原生广告视图
 */
public class NativeAdViewHolder extends NativeAdBinder {

    /**
     * Both arguments go straight to NativeAdBinder; bannerContainer, read by every lookup below,
     * is not assigned in this class.
     */
    public NativeAdViewHolder(Context activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when no descendant has R.id.title, for example if
        // bannerContainer holds another layout; each getter repeats its search instead of caching
        // the view.
        TextView result = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // The body text is the R.id.sub_title view of this layout.
        TextView result = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image slot is backed by R.id.ad_tag, so in this style getImageView returns the ad
        // tag view.
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Delegating makes the action view and the button view the same R.id.btn object.
        View result = this.getButtonView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no ad logo view, so callers always receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the inherited container itself, not a copy of it.
        ViewGroup result = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImageHolder() {
        long start = System.currentTimeMillis();
        // Only the timing check runs; this style sets up no image holder state.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // close_btn is looked up as a plain View, so the layout may use any view class for it.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // A constant from the generated R class, fixed when the app is built.
        int result = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        // No extra binding is added here; ad data handling is left entirely to
        // NativeAdBinder.setNativeDate.
        super.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
