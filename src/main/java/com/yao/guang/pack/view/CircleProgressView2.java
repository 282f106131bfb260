/*
 * updateProcess stores the progress and redraws, and onDraw turns it into the sweep of one arc.
 * setAnimator only keeps a reference, so the view can cancel that animator when it leaves the
 * window. Colour and width can be changed at any time, and each change redraws.
 */
package com.yao.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..1); the animator that drives it ends with the view. */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The default stroke is 4 raw pixels, not dp.
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring is not clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 0.25 sweeps 90 degrees to 3
        // o'clock, and 1 closes the ring.
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
