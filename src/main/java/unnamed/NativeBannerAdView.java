/*
 * Binds a native ad to the views of one banner layout, with each getter looking up its slot by id
 * inside the inflated container and returning null where the layout has no such slot. A scrolling
 * marquee view is found once when the object is built. It starts stopped, and then starts or stops
 * along with auto-refresh. Image rendering goes through a banner renderer placed on the inner
 * image frame rather than on the whole container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeBannerAdView
extends NativeAdBinder {
    /**
     * Field initializers run after the superclass constructor returns, so bannerContainer must
     * already be set by then; the result is null when the layout has no adMarqueeView, which the
     * constructor checks.
     */
    private final View marqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);

    public NativeBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // The marquee begins stopped, so it only scrolls after setAutoRefresh(true).
        if (this.marqueeView != null) {
            AdViewHelper.stopMarquee(this.marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes tv_ad_title is a TextView; a different view type there would throw
        // ClassCastException, while an absent id gives null.
        TextView titleView = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Not an override, and it returns null on every call, so callers get no second description
     * view from this layout.
     */
    public TextView getDescriptionView5() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the discount_tag view.
        TextView descriptionView = (TextView) this.bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is the small tag icon iv_tag, while the main image frame comes from
        // getBannerContainer.
        ImageView tagIcon = (ImageView) this.bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagIcon;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getActionButtonText: this method hands it out as a plain clickable
        // View, and the other casts it to TextView so its label can be set.
        View actionButton = this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    public TextView getActionButtonText() {
        long startTime = System.currentTimeMillis();
        TextView actionButtonText = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButtonText;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Style 8 of the SDK's native ad layouts; every id looked up by the other getters is
        // expected to exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // The renderer gets the fl_ad_img frame from getBannerContainer, so that frame must
        // already be in the inflated container when this runs.
        this.setImageRender(new BannerImageRender(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo slot.
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Null when the layout lacks fl_shake_group, as the annotation allows.
        ViewGroup shakeContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This local shadows the field of the same name, so callers get the inner fl_ad_img frame
        // and not the root container.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void setAutoRefresh(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // The base handling runs first, then the marquee follows the same flag.
        super.setAutoRefresh(enabled);
        if (enabled) {
            AdViewHelper.startMarquee(this.marqueeView);
        } else {
            AdViewHelper.stopMarquee(this.marqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = this.bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }
}
