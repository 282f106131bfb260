package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);
}
