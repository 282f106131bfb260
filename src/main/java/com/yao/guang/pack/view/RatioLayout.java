/*
 * Only the height measure spec is overridden. With a positive ratio the height becomes exact and
 * follows the offered width; otherwise the frame measures as usual.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame whose height follows its width by a width/height ratio (none while the ratio is 0). */
public class RatioLayout extends FrameLayout {

    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is width divided by ratio, truncated: width 1080 with ratio 16/9 gives
            // 607. The width spec passes on unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
