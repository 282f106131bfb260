package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad template: the views an ad's data is bound into (AdViewFactory2 makes one by style number;
 * BaseBannerView is the base of all of them). Also stands under the names AdView2.
 */
public interface NativeAdView {

    Context getContext();

    int getLayoutId();

    /** the inflated template */
    <T extends ViewGroup> T getContainerView();

    /** where the ad's image or media view goes */
    ViewGroup getBannerContainer();

    TextView getTitleView();

    /** the ad's description */
    TextView getBodyView();

    /** the ad platform's name */
    TextView getDescriptionView();

    TextView getBrandView();

    /** call to action */
    View getButtonView();

    /** the view a click on the template goes to */
    View getClickView();

    /** the ad-tag image (icon resource or logo URL) */
    ImageView getImageView();

    ImageView getIconView();

    ImageView getLogoView();

    View getCloseButton();

    ViewGroup getShakeContainer();

    View getRootView();

    void setNativeDate(AbstractNativeAd<?> data);

    void setAutoRefresh(boolean refresh);

    void setBannerAttached(boolean attached);

    void setClickable(boolean clickable);
}
