/*
 * Makes no ad request: load succeeds or fails only on whether a placement id and an app sid are
 * set, and any request parameters are ignored, unlike the real SDK, which fetches the ad from its
 * servers.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* load answers through the listener; show puts a plain view over the activity and reports exposure, click and close. */
public class ExpressInterstitialAd {
    private final Context context;
    private final String placeId;
    private String appSid;
    private ExpressInterstitialListener listener;
    private boolean ready;
    String biddingResult;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        final String error = BaiduNativeManager.failure(placeId, appSid);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onNoAd(BaiduNativeManager.ERROR_NO_AD, error);
                    return;
                }
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onADExposureFailed();
            }
            return;
        }
        ready = false;
        StandIn.showOver(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        if (listener != null) {
            listener.onADExposed();
        }
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win " + ecpmLevel;
    }

    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = "fail " + reason;
    }
}
