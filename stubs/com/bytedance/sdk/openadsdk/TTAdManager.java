package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getBiddingToken(AdSlot adSlot, boolean express, int adType);
}
