package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdClose(JSONObject info);
}
