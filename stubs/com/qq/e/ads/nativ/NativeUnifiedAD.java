/*
 * Ads are built locally on the main thread, with no request to an ad server as the SDK makes. Each
 * ad's price comes only from the bidding token, else -1. A bound ad reports an exposure each time
 * its container is attached, and win or loss notices are only recorded on the ad.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* loadData answers through the listener with ads without creative; a bound ad reports exposure once its container is
   attached to a window and clicks on its click views. */
public class NativeUnifiedAD {
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void loadData(final int count) {
        StandIn.post(new Runnable() {
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, "no position id"));
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new Data(StandIn.priceOf(token)));
                }
                listener.onADLoaded(ads);
            }
        });
    }

    static final class Data implements NativeUnifiedADData {
        private final int ecpm;
        private NativeADEventListener eventListener;
        String biddingResult;

        Data(int ecpm) {
            this.ecpm = ecpm;
        }

        /**
         * Unlike the SDK, whose getters return the loaded ad's material, every ad here has an
         * empty title, description, icon and image list, pattern type 1 and no app information.
         */
        public String getTitle() {
            return "";
        }

        public String getDesc() {
            return "";
        }

        public String getIconUrl() {
            return "";
        }

        public String getImgUrl() {
            return "";
        }

        public List<String> getImgList() {
            return new ArrayList<>();
        }

        public int getAdPatternType() {
            return 1;
        }

        public boolean isAppAd() {
            return false;
        }

        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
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

        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (eventListener != null) {
                                eventListener.onADClicked();
                            }
                        }
                    });
                }
            }
            if (container != null) {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                        if (eventListener != null) {
                            eventListener.onADExposed();
                        }
                    }

                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        /** The stand-in's ads have no video: the media view stays empty and no media event is reported. */
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        }

        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        public void resume() {
        }

        public void destroy() {
            eventListener = null;
        }
    }
}
