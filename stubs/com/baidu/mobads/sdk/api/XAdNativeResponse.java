/*
 * The price comes from the constructor. Registering views wires clicks and reports exposure;
 * recordImpression only sets a flag.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* A loaded native ad of the stand-in: no creative (empty texts and pictures), no price unless the request carried one. */
public class XAdNativeResponse implements NativeResponse {
    final String placeId;
    final String ecpmLevel;
    boolean impressed;
    String biddingResult;

    XAdNativeResponse(String placeId, String ecpmLevel) {
        this.placeId = placeId;
        this.ecpmLevel = ecpmLevel;
    }

    /**
     * Empty in this stub, so no video is fetched.
     */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        // Fixed at 1 for every ad in this stub.
        return 1;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    @Override
    public void biddingSuccess(String ecpmLevel) {
        biddingResult = "win " + ecpmLevel;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> extras) {
        biddingResult = "fail " + reason;
    }

    /** Clicks on the click views report onAdClick; the registered ad counts as exposed. */
    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                });
            }
        }
        // Exposure is posted straight after registering, without checking whether the view is on
        // screen.
        if (listener != null) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onADExposed();
                }
            });
        }
    }

    @Override
    public void recordImpression(View view) {
        // Only marks the ad; no listener hears of it.
        impressed = true;
    }
}
