/*
 * Binds a native ad to the video draw-style layout, looking up each view by id inside
 * bannerContainer. getButtonView restyles the call-to-action button on every call: it gets a
 * rounded gradient background from gradientColors and, when the value is non-zero,
 * buttonTextColor. setGradientColors and setButtonTextColor only change these fields, so they take
 * effect on the next getButtonView call. initImageHolder wraps getBannerContainer in a
 * BannerImageRender whose style comes from getImageStyle. getCloseButton and getCornerIcon return
 * null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawAdView extends NativeAdBinder {
    /**
     * Default button gradient of two opaque ARGB colors, used as the start and end of a
     * bottom-left to top-right gradient.
     */
    private int[] gradientColors =
            new int[]{0xfff5454d, 0xffc835f4};

    /**
     * Parsed once when the view is created; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse. Zero means leave the button's text color unchanged.
     */
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawAdView(Context context,
                           ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @ImageStyle
    public int getImageStyle() {
        // Fixed style code 2, handed to BannerImageRender in initImageHolder; a subclass
        // overriding this changes the render style.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The main image view is the ad_tag child.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public ImageView getCornerIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The ad_view_container child; initImageHolder passes this result to BannerImageRender as
        // its host.
        ViewGroup imageContainer = (ViewGroup) bannerContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageContainer;
    }

    public void setGradientColors(int[] mGradientColors) {
        // Arrays of two or more colors are stored by reference, so later edits by the caller show
        // up on the next getButtonView. A single color is doubled, so {0xff000000} becomes
        // {0xff000000, 0xff000000} and GradientDrawable still gets two stops, drawing one solid
        // color. Null or empty input keeps the current colors.
        long startTime = System.currentTimeMillis();
        if (mGradientColors != null && mGradientColors.length > 1) {
            gradientColors = mGradientColors;
        } else if (mGradientColors != null && mGradientColors.length == 1) {
            gradientColors = new int[]{mGradientColors[0], mGradientColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The layout must contain ad_btn, because the styling below calls methods on the result.
        TextView button = (TextView) bannerContainer.findViewById(R.id.ad_btn);

        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on each call from the current gradientColors, replacing any
            // earlier background.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                    gradientColors);
            // 22 dp, converted to pixels for the screen density by DensityUtils.dpToPx.
            drawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);

            button.setBackground(drawable);
        }
        // 0 is also fully transparent black, so setButtonTextColor(0) cannot request transparent
        // text; it leaves whatever color the TextView already has.
        if (buttonTextColor != 0) {
            button.setTextColor(buttonTextColor);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public void initImageHolder() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs another lookup here, so the layout must already be inside
        // bannerContainer when this is called.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        imageRender.setImageStyle(getImageStyle());
        setImageRender(imageRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // This style supplies no close button.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void setButtonTextColor(int buttonTextColor) {
        long startTime = System.currentTimeMillis();
        // Only stored; applied on the next getButtonView call.
        this.buttonTextColor = buttonTextColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Icon view is the ad_icon child.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource whose ids all the getters above look up.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011894L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }
}
