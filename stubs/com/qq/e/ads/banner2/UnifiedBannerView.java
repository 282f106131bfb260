package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The banner is itself the view the code adds to its container: loadAD answers through the listener and fills it
   with a plain view; attached to a window it reports exposure, a click on it is reported. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final int ecpm;
    private final UnifiedBannerADListener listener;
    private int refresh;
    String biddingResult;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        this.ecpm = StandIn.priceOf(token);
    }

    public void setRefresh(int seconds) {
        this.refresh = seconds;
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, "no position id"));
                    return;
                }
                removeAllViews();
                addView(StandIn.plainView(getContext(), new Runnable() {
                    public void run() {
                        listener.onADClicked();
                    }
                }), new LayoutParams(-1, -1));
                listener.onADReceive();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm < 0 ? "" : String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        biddingResult = "win " + price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        biddingResult = "loss " + price + " " + reason;
    }

    public void destroy() {
        removeAllViews();
    }
}
