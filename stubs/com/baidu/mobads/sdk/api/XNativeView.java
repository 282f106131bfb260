package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
        this.showProgress = show;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int dp) {
        this.progressHeightDp = dp;
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    /** Shows the item's (empty) video as a plain view. */
    public void render() {
        removeAllViews();
        if (item != null) {
            addView(StandIn.plainView(getContext(), null), new LayoutParams(-1, -1));
        }
    }
}
