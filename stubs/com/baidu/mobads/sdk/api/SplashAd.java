package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* load answers through the listener; show puts a plain view into the container and reports it present;
   a click on it reports the click, then the dismissal, and removes it. */
public class SplashAd {
    private final Context context;
    private final String placeId;
    private final SplashInteractionListener listener;
    private String appSid;
    private boolean ready;
    private View view;
    String biddingResult;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        final String error = BaiduNativeManager.failure(placeId, appSid);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(final ViewGroup container) {
        if (!ready || container == null) {
            listener.onAdFailed(ready ? "no container" : "not loaded");
            return;
        }
        ready = false;
        view = StandIn.plainView(container.getContext(), new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
                container.removeView(view);
                listener.onAdDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        ready = false;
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
