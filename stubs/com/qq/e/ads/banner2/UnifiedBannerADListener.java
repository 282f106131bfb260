package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
