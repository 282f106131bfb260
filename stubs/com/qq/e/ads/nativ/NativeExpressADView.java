package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* An express ad is itself a view: render fills it with a plain view and reports success; attached to a window it
   reports exposure, a click on it is reported. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;
    String biddingResult;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, final int ecpm) {
        super(context);
        this.listener = listener;
        this.data = new AdData() {
            public int getECPM() {
                return ecpm;
            }

            public String getECPMLevel() {
                return ecpm < 0 ? "" : String.valueOf(ecpm);
            }
        };
    }

    public AdData getBoundData() {
        return data;
    }

    public void render() {
        final NativeExpressADView self = this;
        removeAllViews();
        addView(StandIn.plainView(getContext(), new Runnable() {
            public void run() {
                listener.onADClicked(self);
            }
        }), new LayoutParams(-1, -1));
        StandIn.post(new Runnable() {
            public void run() {
                listener.onRenderSuccess(self);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onADExposure(this);
        }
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
