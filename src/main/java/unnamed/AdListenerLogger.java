/*
 * Implements every AdListener3 callback as an empty method, so an instance can go wherever an
 * AdListener3 is needed and every ad event is ignored, including failures with their message and
 * the onAdData payload.
 */
package unnamed;

public class AdListenerLogger implements AdListener3 {

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdData(Object adListener) {

    }

    @Override
    public void onAdExpired() {

    }

    @Override
    public void onAdRetry() {

    }

    @Override
    public void onAdRendered() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
