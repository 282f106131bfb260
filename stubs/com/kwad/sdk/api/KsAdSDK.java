package com.kwad.sdk.api;

import android.content.Context;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* init keeps the configuration; loads go through the stand-in load manager. */
public class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new StandIn.LoadManager();

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null && !StandIn.isEmpty(sdkConfig.appId);
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
