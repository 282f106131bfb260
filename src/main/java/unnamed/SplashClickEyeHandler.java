/*
 * Acts as the animation listener of a SplashAdAnimator. When the animation finishes, it asks the
 * CSJ splash ad to show its click-eye view in the shower activity's content root and then resets
 * the animator. The start callback does nothing besides its timing check.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeHandler implements SplashAdAnimator.AnimationListener {

    public final SplashAdShower activity;

    public final CSJSplashAd splashAd;

    /**
     * The animator passed in as bannerContainer; it is reset after each finished animation.
     */
    public final SplashAdAnimator callback;

    public SplashClickEyeHandler(SplashAdShower activity, CSJSplashAd csjSplashAd, SplashAdAnimator bannerContainer) {
        this.activity = activity;
        this.splashAd = csjSplashAd;
        this.callback = bannerContainer;
    }

    @Override
    public void onStarted(int from) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748012308L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinished() {
        long start = System.currentTimeMillis();
        // android.R.id.content is the activity's content root view, so the click-eye view is
        // attached there before the animator is reset.
        splashAd.showSplashClickEyeView((ViewGroup) activity.activity.findViewById(android.R.id.content));
        callback.reset();
        long end = System.currentTimeMillis();
        if (end - start > 1703748012308L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
