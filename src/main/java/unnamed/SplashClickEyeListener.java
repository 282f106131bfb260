/*
 * Links the end of a SplashAdAnimator animation to the CSJ splash ad. When the animation finishes,
 * the stored ad shows its click-eye view inside the holder's container, and then the shared
 * animator is reset. Both callbacks time themselves and print the elapsed time with a decoded
 * suffix when it passes the threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdAnimator.AnimationListener {
    private static final long SLOW_THRESHOLD_MS = 1703748012279L;

    public final CsjSplashAdController.CsjSplashClickEyeHolder config;
    public final CSJSplashAd splashAd;

    public SplashClickEyeListener(CsjSplashAdController.CsjSplashClickEyeHolder clickEyeHolder,
                                  CSJSplashAd ad) {
        this.config = clickEyeHolder;
        this.splashAd = ad;
    }

    @Override
    public void onStarted(int duration) {
        long startTime = System.currentTimeMillis();
        // Elapsed is read straight after startTime with nothing in between, so it measures almost
        // no time.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Play the CSJ click-eye view in its container.
        splashAd.showSplashClickEyeView(config.container);
        // The reset runs only after the view has been shown, so the timing covers both steps.
        SplashAdAnimator.getInstance().reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
