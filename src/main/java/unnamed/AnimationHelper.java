/*
 * Static helpers that build or start view animations: slide, shake, fade and scale, height change,
 * a three-part property animation on a text view, and a shared-element transition bundle. The
 * methods that return an AnimationSet only build it, so the caller must attach it to a view and
 * start it. shake, playRotateFadeAnimation and animateHeight start their animation at once. The
 * three interpolator fields are created once in the static block, and playRotateFadeAnimation
 * reuses two of them on every call. The constructor always throws, so the class is used only
 * through its static methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    /**
     * Shared interpolator instances, assigned once in the static block at the end of the class
     * before any static method can run.
     */
    private static BounceInterpolator bounceInterpolator;
    private static AccelerateInterpolator accelerateInterpolator;
    private static OvershootInterpolator overshootInterpolator;
    
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static AnimationSet slideInFromTop(Context context) {
        AnimationSet animationSet = new AnimationSet(context, (AttributeSet) null);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the values are fractions of the view's own
        // size. X stays at 0 and Y goes from 0 to 1.0, so a 200 px tall view moves 200 px down
        // from its layout position over 250 ms.
        TranslateAnimation enablefillafter = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        enablefillafter.setDuration(250);
        animationSet.addAnimation(enablefillafter);
        return animationSet;
    }
    
    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, (AttributeSet) null);
        // Uses the same relative units with Y reversed: the view starts one full height below its
        // layout position (1.0) and ends on it (0.0).
        TranslateAnimation enablefillafter = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        enablefillafter.setDuration(250);
        animationSet.addAnimation(enablefillafter);
        return animationSet;
    }
    
    public static void shake(View view) {
        // Offsets are absolute pixels, so the view moves 5 px left. With repeat count 3 and repeat
        // mode 2 (REVERSE) there are four 100 ms passes: 0 to -5, -5 to 0, 0 to -5, -5 to 0. The
        // view ends where it started after about 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(2);
        view.startAnimation(translateAnimation);
    }
    
    /**
     * Plays objectAnimator first, then objectAnimator1 and objectAnimator2 together, each for 250
     * ms, so the sequence lasts about 500 ms. The animated property names come from StringDecoder.
     */
    public static void playRotateFadeAnimation(TextView textView, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0F, 360.0F});
        objectAnimator.setDuration(250L);
        // The accelerate interpolator makes the 0 to 360 sweep start slowly and end fastest.
        objectAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        objectAnimator1.setDuration(250L);
        // The shared overshoot interpolator has tension 4.0, so the value passes beyond 1.0 before
        // it settles back.
        objectAnimator1.setInterpolator(overshootInterpolator);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        objectAnimator2.setDuration(250L);
        objectAnimator2.setInterpolator(overshootInterpolator);
        // Only objectAnimator2 carries the caller's listener. It runs in the second phase and ends
        // together with objectAnimator1, so its end callback marks the end of the whole sequence.
        objectAnimator2.addListener(animatorListenerAdapter);
        animationSet.play(objectAnimator1).with(objectAnimator2).after(objectAnimator);
        animationSet.start();
    }
    
    public static AnimationSet fadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, (AttributeSet) null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Pivot type 1 at 0.5, 0.5 scales about the view's center. A 100 px wide view starts 80 px
        // wide, inset 10 px on each side.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 0.5F);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // A set built this way shares its interpolator, so the bounce applies to both the 100 ms
        // fade and the 150 ms scale.
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }
    
    public static AnimationSet fadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, (AttributeSet) null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        // Mirrors fadeScaleIn: the view shrinks from full size to 0.8 about its center while its
        // alpha goes from 1 to 0.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.5F, 1, 0.5F);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }
    
    /**
     * Height is read when the method is called, which is 0 for a view not yet laid out. The
     * animator counts from 1 to 100, and each value divided by 100 gives the fraction IntEvaluator
     * uses between that height and height1.
     */
    public static void animateHeight(final View view, final int height1, long duration, Animator.AnimatorListener animatorListener) {
        final int height3 = view.getHeight();
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{1, 100});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                IntEvaluator intEvaluator = new IntEvaluator();
                // Example: from 200 to 400, an animated value of 50 gives 0.5 and a height of 300.
                // Because the count starts at 1, the first frame is already 1% of the way.
                view.getLayoutParams().height = intEvaluator.evaluate((float) ((Integer) valueAnimator.getAnimatedValue()).intValue() / 100.0F, Integer.valueOf(height3), Integer.valueOf(height1)).intValue();
                // Writing the LayoutParams field alone does not re-measure the view, so each frame
                // has to request a new layout.
                view.requestLayout();
            }
        });
        // A null listener is simply not attached; the animation still runs.
        if (animatorListener != null) {
            ofInt.addListener(animatorListener);
        }
        ofInt.setDuration(duration).start();
    }
    
    /**
     * With a null shareView the pair array is empty, so the bundle carries scene-transition
     * options with no shared element. sharekey is the transition name the launched activity must
     * use for the matching view.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View shareView, String sharekey) {
        List<Pair> pairs = new ArrayList();
        if (shareView != null) {
            pairs.add(Pair.create(shareView, sharekey));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }
    
    public static AnimationSet scaleInWithBounce(Context context) {
        AnimationSet animationSet = new AnimationSet(context, (AttributeSet) null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Scales from half size to full size about the center over 3000 ms, bouncing at the end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
        scaleAnimation.setDuration(3000);
        // fillAfter keeps the full-size state after the animation ends, and fillBefore false
        // leaves the half-size transform unapplied before the animation starts.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }
    
    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator();
        // Tension 4.0 is twice the library default of 2.0, so the overshoot is larger.
        overshootInterpolator = new OvershootInterpolator(4.0F);
    }
}
