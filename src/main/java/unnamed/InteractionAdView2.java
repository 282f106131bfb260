/*
 * Binds an interstitial-style ad layout to the view roles that AbstractBannerAd asks for, and
 * makes the bottom button pulse without end. Each getter looks up its view by id inside the
 * bannerContainer supplied by the superclass.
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

public class InteractionAdView2  extends AbstractBannerAd {

    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Looked up after super returns, because bannerContainer is set up by the superclass
        // constructor.
        TextView bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        this.bottomButton = bottomButton;

        // Scales from 90% to 105% around the view's centre. With REVERSE and INFINITE repeats at
        // 200 ms per leg, one full pulse lasts 400 ms and never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getCountdownTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    /**
     * Returns the same TextView that carries the pulse animation, so the click target is the
     * animated button.
     */
    @NonNull
    @Override
    public View getButtonView() {
        return getBottomButton();
    }

    /**
     * This layout has no logo view, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner container view found by id, not the bannerContainer field itself.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    public TextView getBottomButton() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }
}
