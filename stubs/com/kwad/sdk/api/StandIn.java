package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The stand-in's own plumbing. A load answers on the main thread: a scene without a position id gets onError, else
   one ad without creative whose price (fen) is the "ecpm" of the bid response the scene carries (0 without one);
   a shown ad is a plain view that reports show, click and close through the listener set. */
final class StandIn {
    static final int ERROR_NO_POS_ID = 40_003;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    static View plainView(Context context, final Runnable onClick) {
        View view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        return view;
    }

    static void showOver(Activity activity, Runnable onClick, final Runnable onClose) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(plainView(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        View close = new View(activity);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                content.removeView(layer);
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
        layer.addView(close, new FrameLayout.LayoutParams(96, 96));
        content.addView(layer, new FrameLayout.LayoutParams(-1, -1));
    }

    /** The first "ecpm" number found in the bid response JSON, 0 when there is none. */
    static int priceOf(String bidResponse) {
        if (isEmpty(bidResponse)) {
            return 0;
        }
        try {
            Object found = find(new JSONObject(bidResponse));
            return found instanceof Number ? ((Number) found).intValue() : found instanceof String ? Integer.parseInt((String) found) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static Object find(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.has("ecpm")) {
                return o.opt("ecpm");
            }
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                Object f = find(o.opt(it.next()));
                if (f != null) {
                    return f;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                Object f = find(a.opt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static final class LoadManager implements KsLoadManager {
        private interface Answer {
            void run(Ad ad);
        }

        /**
         * The scene's adNum and width are never read, so each successful load yields exactly one
         * ad and the onRequestResult calls below always report 1, whereas the SDK can return up to
         * adNum ads.
         */
        private void answer(final KsScene scene, final Answer answer, final ErrorSink sink) {
            post(new Runnable() {
                public void run() {
                    if (scene == null || scene.posId <= 0) {
                        sink.error(ERROR_NO_POS_ID, "no position id");
                        return;
                    }
                    answer.run(new Ad(priceOf(scene.bidResponse)));
                }
            });
        }

        private interface ErrorSink {
            void error(int code, String msg);
        }

        public void loadDrawAd(KsScene scene, final DrawAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsDrawAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onDrawAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadConfigFeedAd(KsScene scene, final FeedAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsFeedAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onFeedAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadInterstitialAd(KsScene scene, final InterstitialAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsInterstitialAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onRequestResult(1);
                    l.onInterstitialAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadNativeAd(KsScene scene, final NativeAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsNativeAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onNativeAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    l.onRequestResult(1);
                    l.onSplashScreenAdLoad(ad);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsFullScreenVideoAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onFullScreenVideoResult(ads);
                    l.onFullScreenVideoAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener l) {
            answer(scene, new Answer() {
                public void run(Ad ad) {
                    List<KsRewardVideoAd> ads = new ArrayList<>();
                    ads.add(ad);
                    l.onRewardVideoResult(ads);
                    l.onRewardVideoAdLoad(ads);
                }
            }, new ErrorSink() {
                public void error(int code, String msg) {
                    l.onError(code, msg);
                }
            });
        }

        /** An opaque token naming the position; none for a scene without one. */
        public String getBidRequestToken(KsScene scene) {
            // The token is built readably from the position id, and is empty for a null scene or
            // an id of zero or less, whereas the SDK hands back a token of its own making.
            return scene == null || scene.posId <= 0 ? "" : "ks:" + scene.posId;
        }
    }

    /* One stand-in ad serves every kind the code loads: views report show when attached and clicks; full-screen
       kinds show over the activity and report play end (and the reward) and the close from its close button. */
    static final class Ad implements KsDrawAd, KsFeedAd, KsInterstitialAd, KsNativeAd, KsSplashScreenAd,
            KsFullScreenVideoAd, KsRewardVideoAd {
        private final int ecpm;
        private boolean shown;
        private View view;
        private KsDrawAd.AdInteractionListener drawListener;
        private KsFeedAd.AdInteractionListener feedListener;
        private KsInterstitialAd.AdInteractionListener interstitialListener;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;

        Ad(int ecpm) {
            this.ecpm = ecpm;
        }

        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        public int getECPM() {
            return ecpm;
        }

        public boolean isAdEnable() {
            return !shown;
        }

        private View attachedView(Context context, final Runnable onShow, Runnable onClick) {
            if (view == null) {
                view = plainView(context, onClick);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                        onShow.run();
                    }

                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return view;
        }

        public View getDrawView(Context context) {
            return attachedView(context, new Runnable() {
                public void run() {
                    if (drawListener != null) {
                        drawListener.onAdShow();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (drawListener != null) {
                        drawListener.onAdClicked();
                    }
                }
            });
        }

        public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
            this.drawListener = listener;
        }

        public View getFeedView(Context context) {
            return attachedView(context, new Runnable() {
                public void run() {
                    if (feedListener != null) {
                        feedListener.onAdShow();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (feedListener != null) {
                        feedListener.onAdClicked();
                    }
                }
            });
        }

        public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
            this.feedListener = listener;
        }

        /**
         * Empty body, so the flag is ignored, where the SDK turns the feed video's sound on or
         * off.
         */
        public void setVideoSoundEnable(boolean enable) {
        }

        public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
            this.interstitialListener = listener;
        }

        /**
         * The config is ignored here, as in the full-screen and reward shows below, so landscape
         * and sound settings change nothing, while the SDK applies them to the shown ad.
         */
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            showOver(activity, new Runnable() {
                public void run() {
                    if (interstitialListener != null) {
                        interstitialListener.onAdClicked();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (interstitialListener != null) {
                        interstitialListener.onVideoPlayEnd();
                        interstitialListener.onAdClosed();
                        interstitialListener.onPageDismiss();
                    }
                }
            });
            if (interstitialListener != null) {
                interstitialListener.onAdShow();
                interstitialListener.onVideoPlayStart();
            }
        }

        public String getAppIconUrl() {
            return "";
        }

        public List<KsImage> getImageList() {
            return new ArrayList<>();
        }

        public String getActionDescription() {
            return "";
        }

        public String getAdSource() {
            return "";
        }

        /**
         * The config is ignored and the result is a blank view that plays nothing and whose clicks
         * do nothing, where the SDK returns a view that plays the ad's video.
         */
        public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
            return plainView(context, null);
        }

        public int getInteractionType() {
            return 2;
        }

        public String getAppName() {
            return "";
        }

        public String getAdDescription() {
            return "";
        }

        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final KsNativeAd.AdInteractionListener l) {
            final KsNativeAd self = this;
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (l != null) {
                                l.onAdClicked(view, self);
                            }
                        }
                    });
                }
            }
            // The show is reported once, on the next main-loop turn after registering, whether or
            // not the container ever reaches the screen, whereas the SDK reports it when the ad is
            // actually exposed.
            if (l != null) {
                post(new Runnable() {
                    public void run() {
                        l.onAdShow(self);
                    }
                });
            }
        }

        /** A plain view that starts showing when attached; a click reports the click and ends the show. */
        public View getView(Context context, final SplashScreenAdInteractionListener l) {
            // No timer ends this show and onSkippedAd never fires, so only a click ends it,
            // whereas the SDK's splash ends itself when its countdown runs out.
            final View[] holder = new View[1];
            holder[0] = plainView(context, new Runnable() {
                public void run() {
                    if (l != null) {
                        l.onAdClicked();
                        l.onAdShowEnd();
                    }
                }
            });
            holder[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (l != null) {
                        l.onAdShowStart();
                    }
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
            return holder[0];
        }

        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.fullScreenListener = listener;
        }

        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            showOver(activity, new Runnable() {
                public void run() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClicked();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onVideoPlayEnd();
                        fullScreenListener.onPageDismiss();
                    }
                }
            });
            if (fullScreenListener != null) {
                fullScreenListener.onVideoPlayStart();
            }
        }

        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.rewardListener = listener;
        }

        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            showOver(activity, new Runnable() {
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onAdClicked();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onVideoPlayEnd();
                        rewardListener.onRewardVerify();
                        rewardListener.onPageDismiss();
                    }
                }
            });
            if (rewardListener != null) {
                rewardListener.onVideoPlayStart();
            }
        }
    }
}
