package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* loadAD answers through the listener; showAD puts a plain view over the activity handed in (else over the activity
   in front): a click is reported, its close button reports the completion, the reward and the close. */
public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onError(new AdError(StandIn.ERROR_NO_POS_ID, "no position id"));
                    return;
                }
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        Activity host = context instanceof Activity ? (Activity) context : StandIn.frontActivity();
        if (!loaded || shown || host == null) {
            listener.onError(new AdError(5002, "not ready to show"));
            return;
        }
        shown = true;
        StandIn.showOver(host, new Runnable() {
            public void run() {
                listener.onADClick();
            }
        }, new Runnable() {
            public void run() {
                listener.onVideoComplete();
                listener.onReward(new HashMap<String, Object>());
                listener.onADClose();
            }
        });
        listener.onADShow();
        listener.onADExpose();
    }
}
