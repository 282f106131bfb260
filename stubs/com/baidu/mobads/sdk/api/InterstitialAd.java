package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* loadAd answers through the listener (with no placement id or app sid it fails); showAd puts a plain view over the
   activity and reports it present; a click is reported, its close button reports the dismissal. */
public class InterstitialAd {
    private final String placeId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String error = BaiduNativeManager.failure(placeId, null);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready || activity == null) {
            if (listener != null) {
                listener.onAdFailed(ready ? "no activity to show in" : "not loaded");
            }
            return;
        }
        ready = false;
        StandIn.showOver(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick(InterstitialAd.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        });
        if (listener != null) {
            listener.onAdPresent();
        }
    }

    public void destroy() {
        ready = false;
    }
}
