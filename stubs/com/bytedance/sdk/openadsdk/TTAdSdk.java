package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* init keeps the configuration; start answers success when an app id was given, else fail. */
public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new StandIn.Manager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        final TTAdConfig c = config;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (c == null || StandIn.isEmpty(c.appId)) {
                    callback.fail(4000, "no app id");
                } else {
                    callback.success();
                }
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
