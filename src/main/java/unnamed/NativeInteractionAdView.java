/*
 * Builds an interaction-ad banner from layout yg_sdk_interction_style_11 and looks its child views
 * up by id inside bannerContainer, which the superclass supplies. The constructor starts an
 * endlessly repeating pulse on the bottom button. setNativeDate lets the superclass handle the ad
 * data first, then writes the ad's brand name onto that same button. The title getter and both
 * icon getters return null, so callers get no title or icon view from this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView extends AbstractBannerAd {

    /**
     * Looked up once in the constructor. getButtonView returns this cached view, while
     * getActionButton looks the same id up again.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        this.bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% around the view's centre. With REVERSE mode, INFINITE repeats
        // and 200 ms per pass, the button grows and shrinks in a 400 ms cycle until the animation
        // is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getBodyView() {
        return (TextView) bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public TextView getCountdownTextView() {
        return (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) bannerContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getButtonView() {
        return bottomButton;
    }

    public ImageView getIconView12() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
    }

    public TextView getActionButton() {
        return (TextView) bannerContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        // A null ad leaves the button's current text untouched.
        if (null != nativeAd) {
            bottomButton.setText(nativeAd.getBrandName());
        }
    }
}
