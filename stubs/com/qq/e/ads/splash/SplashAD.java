package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* fetchAdOnly answers through the listener; showAd puts a plain view into the container and reports it present and
   exposed; a click on it reports the click, removes it and reports the dismissal. */
public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MS = 30 * 60 * 1000L;
    private final SplashADListener listener;
    private boolean loaded;
    private View view;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, posId, listener, fetchDelay, null);
    }

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(new Runnable() {
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, "no position id"));
                    return;
                }
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + VALID_MS);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (!loaded || container == null) {
            listener.onNoAD(new AdError(5003, "not ready to show"));
            return;
        }
        loaded = false;
        view = StandIn.plainView(container.getContext(), new Runnable() {
            public void run() {
                listener.onADClicked();
                container.removeView(view);
                listener.onADDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
    }
}
