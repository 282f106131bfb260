/*
 * Wraps an existing NativeAdView so that its container view sits inside a new NativeAdContainer.
 * The constructor re-parents the delegate's container. The new NativeAdContainer takes the old
 * container's index and layout params in the old parent, and the old container becomes its child.
 * Every interface method forwards to the delegate except getContainerView, which returns the new
 * NativeAdContainer, so callers that lay out or attach the ad get the wrapping container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements NativeAdView {

    /**
     * 原始对象引用
     */
    public final NativeAdView delegate;

    /**
     * Created once in the constructor; it holds the delegate's original container as its first
     * child.
     */
    public final NativeAdContainer adContainer;

    public NativeAdViewWrapper(NativeAdView delegate) {
        this.delegate = delegate;
        // The delegate's container must already exist, since a null container throws
        // NullPointerException at getContext. If it has no parent, it is only moved into
        // adContainer, and the caller must attach adContainer itself.
        ViewGroup parentContainer = delegate.getContainerView();
        // 实例化广告容器
        adContainer = new NativeAdContainer(parentContainer.getContext());
        // 如果存在父容器，则修改广告的父容器为这个对象（占用原容器的位置和布局参数）
        if (parentContainer.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) parentContainer.getParent();
            int index = viewGroup.indexOfChild(parentContainer);
            ViewGroup.LayoutParams layoutParams = parentContainer.getLayoutParams();
            // The old container must be removed first, because Android throws
            // IllegalStateException when adding a view that still has a parent. Reusing index and
            // layoutParams keeps the sibling order and sizing unchanged.
            viewGroup.removeView(parentContainer);
            viewGroup.addView(adContainer, index, layoutParams);
            // After giving its old params to adContainer, the original container fills adContainer
            // in both directions.
            parentContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 将原容器放入广告容器
        adContainer.addView(parentContainer);
    }

    @Override
    public TextView getTitleView() {
        return delegate.getTitleView();
    }

    @Override
    public TextView getDescriptionView() {
        return delegate.getDescriptionView();
    }

    @Override
    public ImageView getIconView() {
        return delegate.getIconView();
    }

    @NonNull
    @Override
    public View getButtonView() {
        return delegate.getButtonView();
    }

    @Override
    public void setAutoRefresh(boolean refresh) {
        delegate.setAutoRefresh(refresh);
    }

    @Override
    public ImageView getImageView() {
        return delegate.getImageView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public void setBannerAttached(boolean attached) {
        delegate.setBannerAttached(attached);
    }

    @Override
    public void setClickable(boolean clickable) {
        delegate.setClickable(clickable);
    }

    @Override
    public TextView getBodyView() {
        return delegate.getBodyView();
    }

    @Override
    public <T extends ViewGroup> T getContainerView() {
        // The cast is unchecked: asking for a T that NativeAdContainer does not extend throws
        // ClassCastException at the call site.
        return (T) adContainer;
    }

    @Override
    public View getRootView() {
        return delegate.getRootView();
    }

    @Override
    public ImageView getLogoView() {
        return delegate.getLogoView();
    }

    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    @Override
    public TextView getBrandView() {
        return delegate.getBrandView();
    }

    @Override
    public View getClickView() {
        return delegate.getClickView();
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
    public void setNativeDate(AbstractNativeAd<?> abstractNativeAd) {
        delegate.setNativeDate(abstractNativeAd);
    }
}
