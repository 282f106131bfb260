package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * ViewHolder for banner/advanced style native ads.
 * Extends NativeAdBinder to bind the views of the banner style layout.
 */
public class BannerAdViewHolder extends NativeAdBinder {

    /**
     * Constructor that initializes the binder with the specified context and container.
     *
     * @param context The context passed to the binder.
     * @param container The parent ViewGroup passed to the binder.
     */
    public BannerAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the TextView for displaying the ad title.
     *
     * @return The TextView for the ad title.
     */
    @Override
    public TextView getTitleView() {
        long __entryTime = System.currentTimeMillis();

        TextView __returnValue = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the TextView for displaying the ad subtitle or secondary description.
     *
     * @return The TextView for the ad subtitle.
     */
    @Override
    public TextView getBodyView() {
        long __entryTime = System.currentTimeMillis();

        TextView __returnValue = bannerContainer.findViewById(R.id.ad_subtitle);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the ImageView for displaying the ad attribution or badge.
     *
     * @return The ImageView for the ad attribution.
     */
    @Override
    public ImageView getImageView() {
        long __entryTime = System.currentTimeMillis();

        ImageView __returnValue = bannerContainer.findViewById(R.id.ad_tag);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the View that handles call-to-action interactions.
     *
     * @return The default button view.
     */
    @NonNull
    
    public View getActionView() {
        long __entryTime = System.currentTimeMillis();

        View __returnValue = getButtonView();

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the ImageView for the ad's branding logo.
     * This layout has none.
     *
     * @return null
     */
    @Override
    public ImageView getLogoView() {
        long __entryTime = System.currentTimeMillis();

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns the container for the banner image.
     *
     * @return The advanced view container ViewGroup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long __entryTime = System.currentTimeMillis();

        ViewGroup __returnValue = bannerContainer.findViewById(R.id.advanced_view_container);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the default button for this ad view.
     *
     * @return The TextView used as the default button.
     */
    @Override
    public TextView getButtonView() {
        long __entryTime = System.currentTimeMillis();

        TextView __returnValue = bannerContainer.findViewById(R.id.default_btn);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Initializes the image holder with a banner-specific image renderer.
     * Sets the BannerImageRender to handle the specific requirements of banner style images.
     */
    @Override
    public void initImageHolder() {
        long __entryTime = System.currentTimeMillis();

        setImageRender(new BannerImageRender(getBannerContainer()));

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the container for shake gesture components, if applicable.
     *
     * @return The container ViewGroup for shake elements, or null if not applicable.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long __entryTime = System.currentTimeMillis();

        ViewGroup __returnValue = bannerContainer.findViewById(R.id.fl_shake_group);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the View that handles closing/dismissing the ad.
     *
     * @return The View for the close button, or null if not found.
     */
    @Override
    public View getCloseButton() {
        long __entryTime = System.currentTimeMillis();

        View __returnValue = bannerContainer.findViewById(R.id.close_btn);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the TextView for displaying price or discount tag information.
     *
     * @return The TextView for displaying ad price or discount formation.
     */
    @Override
    public TextView getDescriptionView() {
        long __entryTime = System.currentTimeMillis();

        TextView __returnValue = bannerContainer.findViewById(R.id.discount_tag);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the ImageView for the ad's icon.
     *
     * @return The ImageView for the ad icon.
     */
    @Override
    public ImageView getIconView() {
        long __entryTime = System.currentTimeMillis();

        ImageView __returnValue = bannerContainer.findViewById(R.id.ad_icon);

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }

    /**
     * Returns the layout resource id for the banner-style native ad layout.
     *
     * @return The layout resource ID.
     */
    @Override
    public int getLayoutId() {
        long __entryTime = System.currentTimeMillis();

        int __returnValue = R.layout.yg_sdk_native_ad_style_2;

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011887L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __returnValue;
    }
}
