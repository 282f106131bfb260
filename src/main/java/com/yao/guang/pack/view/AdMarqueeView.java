/*
 * The view draws a rounded stroke just inside its edges, shaded by a SweepGradient centred on the
 * view and turned by the current angle. start lazily creates one infinite linear animator and
 * reuses it; each frame stores the angle and redraws, so the colours travel around the border once
 * every two seconds. stop cancels the animator, and leaving the window calls stop.
 */
package com.yao.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A running light around an ad: a rounded border painted with a sweep of colours that turns while started.
 * Style 2 and 3 differ in border width; setMultiColors puts separator colours between the main ones.
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();
    private int[] colors = {0xFFFFCC00, 0xFFFF5959};
    private int style = 2;
    private float angle;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * Main and separator colours are interleaved: main [A,B,C] with separators [X,Y] gives
     * A,X,B,Y,C. Once the separators run out, the remaining slots take main colours clamped to the
     * last one, so main [A] with separators [X,Y] gives A,X,A.
     */
    public void setMultiColors(int[] gradientColors, int[] separatorColors) {
        int[] merged = new int[gradientColors.length + separatorColors.length];
        for (int i = 0; i < merged.length; i++) {
            merged[i] = i % 2 == 0 || i / 2 >= separatorColors.length ? gradientColors[Math.min(i / 2, gradientColors.length - 1)] : separatorColors[i / 2];
        }
        this.colors = merged;
        invalidate();
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                angle = (Float) a.getAnimatedValue();
                invalidate();
            });
        }
        // This guard keeps a running animation from restarting. After stop the animator is no
        // longer started, so a later start runs again from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 3 dp for style 3 and 2 dp for any other style; at density 3 that is 9 px
        // or 6 px.
        float width = getResources().getDisplayMetrics().density * (style == 3 ? 3 : 2);
        paint.setStrokeWidth(width);
        // SweepGradient needs at least two colours, so a single colour is doubled into a flat
        // ring.
        int[] shader = colors.length > 1 ? colors : new int[]{colors[0], colors[0]};
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, shader, null);
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // Insetting by half the stroke keeps the whole line inside the view. The corner radius is
        // four stroke widths, 24 px for a 6 px stroke.
        bounds.set(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2);
        canvas.drawRoundRect(bounds, width * 4, width * 4, paint);
    }
}
