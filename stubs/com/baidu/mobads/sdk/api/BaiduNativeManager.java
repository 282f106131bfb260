/*
 * No request leaves the device: whether a load succeeds depends only on whether a placement id and
 * an app sid are set, unlike the real SDK, which asks its ad servers for ads.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* A load answers on the main thread: with no placement id or app sid it fails (onNoAd), else it hands one stand-in ad. */
public class BaiduNativeManager {
    static final int ERROR_NO_AD = 40_100;

    private final Context context;
    private final String placeId;
    private String appSid;

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    /**
     * cacheVideoOnlyWifi is ignored here, while the real SDK uses it to limit video caching to
     * Wi-Fi.
     */
    public BaiduNativeManager(Context context, String placeId, boolean cacheVideoOnlyWifi) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    static String failure(String placeId, String appSid) {
        if (StandIn.isEmpty(placeId)) {
            return "no placement id";
        }
        if (StandIn.isEmpty(appSid) && StandIn.isEmpty(BDAdConfig.currentAppSid)) {
            return "no app sid";
        }
        return null;
    }

    public void loadFeedAd(RequestParameters params, final FeedAdListener listener) {
        final String error = failure(placeId, appSid);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNoAd(ERROR_NO_AD, error);
                    return;
                }
                List<NativeResponse> list = new ArrayList<>();
                list.add(new XAdNativeResponse(placeId, ""));
                listener.onNativeLoad(list);
            }
        });
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener listener) {
        final String error = failure(placeId, appSid);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNoAd(ERROR_NO_AD, error);
                    return;
                }
                List<ExpressResponse> list = new ArrayList<>();
                list.add(new Express(context));
                listener.onNativeLoad(list);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /* The stand-in's express ad: render makes a plain view; it is exposed when attached to a window, a click on it is reported. */
    static final class Express implements ExpressResponse {
        private final Context context;
        private ExpressInteractionListener listener;
        private View view;
        String biddingResult;

        Express(Context context) {
            this.context = context;
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public void biddingSuccess(String ecpmLevel) {
            biddingResult = "win " + ecpmLevel;
        }

        @Override
        public void biddingFail(String reason, HashMap<String, Object> extras) {
            biddingResult = "fail " + reason;
        }

        @Override
        public void render() {
            view = StandIn.plainView(context, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdRenderSuccess(view, 0, 0);
                    }
                }
            });
        }

        @Override
        public boolean isAdAvailable() {
            return true;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getStyleType() {
            return 0;
        }

        @Override
        public void bindInteractionActivity(Activity activity) {
        }
    }
}
