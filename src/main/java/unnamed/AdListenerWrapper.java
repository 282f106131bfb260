/*
 * Forwards each NativeAdView call, unchanged, to the wrapped template and returns the delegate's
 * answer as of that call. A subclass overrides just the calls it wants to change and inherits
 * plain forwarding for the rest. The wrapper keeps no state besides the delegate, so any number of
 * wrappers can be stacked around one template.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A template that hands every call to another one (base of the wrappers a loader puts around a template). */
public class AdListenerWrapper implements NativeAdView {

    /**
     * This field is public and final, so subclasses can reach the wrapped template directly and it
     * cannot be swapped after construction. The constructor does no null check, so a null delegate
     * fails with a NullPointerException on the first forwarded call.
     */
    public final NativeAdView delegate;

    public AdListenerWrapper(NativeAdView delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    /**
     * T is inferred where the result is assigned and passed through to the delegate unchecked.
     * Asking for the wrong ViewGroup subtype fails with a ClassCastException at that assignment,
     * not here.
     */
    @Override
    public <T extends ViewGroup> T getContainerView() {
        return delegate.getContainerView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public TextView getTitleView() {
        return delegate.getTitleView();
    }

    @Override
    public TextView getBodyView() {
        return delegate.getBodyView();
    }

    @Override
    public TextView getDescriptionView() {
        return delegate.getDescriptionView();
    }

    @Override
    public TextView getBrandView() {
        return delegate.getBrandView();
    }

    @Override
    public View getButtonView() {
        return delegate.getButtonView();
    }

    @Override
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public ImageView getImageView() {
        return delegate.getImageView();
    }

    @Override
    public ImageView getIconView() {
        return delegate.getIconView();
    }

    @Override
    public ImageView getLogoView() {
        return delegate.getLogoView();
    }

    @Override
    public View getCloseButton() {
        return delegate.getCloseButton();
    }

    @Override
    public ViewGroup getShakeContainer() {
        return delegate.getShakeContainer();
    }

    @Override
    public View getRootView() {
        return delegate.getRootView();
    }

    /**
     * The ad data goes straight to the delegate; the wrapper keeps no copy, so later getters see
     * only what the delegate did with it.
     */
    @Override
    public void setNativeDate(AbstractNativeAd<?> data) {
        delegate.setNativeDate(data);
    }

    @Override
    public void setAutoRefresh(boolean refresh) {
        delegate.setAutoRefresh(refresh);
    }

    @Override
    public void setBannerAttached(boolean attached) {
        delegate.setBannerAttached(attached);
    }

    @Override
    public void setClickable(boolean clickable) {
        delegate.setClickable(clickable);
    }
}
