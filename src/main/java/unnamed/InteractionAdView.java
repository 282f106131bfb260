/*
 * Ad view with an interaction layout that supplies AbstractBannerAd with its layout id and its
 * child views, each looked up in bannerContainer. A bottom button pulses without end, acts as the
 * click view and shows the ad's brand name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView extends AbstractBannerAd {

    /**
     * Looked up once in the constructor, then reused as the click view and relabeled in
     * setNativeDate.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);

        // This relies on the superclass constructor having set bannerContainer. If the layout
        // lacks R.id.bottom_btn, findViewById returns null and setAnimation below throws.
        this.bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // The button scales between 90% and 105% about its own center. At 200 ms per pass,
        // reversing without end, one grow-and-shrink cycle takes 400 ms.
        ScaleAnimation animation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f, ScaleAnimation.RELATIVE_TO_SELF,0.5f, ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        this.bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Unlike bottomButton, these getters search the view tree on every call instead of caching
        // the result.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getButtonView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }


    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The @NonNull contract holds only while the layout contains R.id.bottom_btn.
        return this.bottomButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public void setNativeDate(AbstractNativeAd<?> abstractNativeAd) {
        super.setNativeDate(abstractNativeAd);
        // super.setNativeDate still receives a null ad; only the brand label update is skipped.
        if(abstractNativeAd != null) {
            bottomButton.setText(abstractNativeAd.getBrandName());
        }
    }

    @Override
    public int getImageStyle() {
        return 1;
    }
}
