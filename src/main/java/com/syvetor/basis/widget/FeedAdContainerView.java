package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a page that holds its feed ads (FeedAdController): each ad's own container is put
 * in, moved to where the page shows the ad, and taken out again.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** puts an ad's container in, as wide as given (full width when 0) */
    public void attachAd(int width, ViewGroup adContainer) {
        if (adContainer.getParent() == this) {
            return;
        }
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        addView(adContainer, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** takes an ad's container out */
    public void detachAd(ViewGroup adContainer, boolean visible) {
        if (adContainer != null && adContainer.getParent() == this) {
            removeView(adContainer);
        }
    }

    /** moves an ad's container to (x, y) of this layer and shows or hides it */
    public void updateAdLayout(ViewGroup adContainer, int x, int y, boolean visible, boolean moving) {
        if (adContainer.getParent() != this) {
            return;
        }
        adContainer.setX(x);
        adContainer.setY(y);
        adContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
