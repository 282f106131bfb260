/*
 * Manager makes an AdNative for a context, and each AdNative load goes through answer, which posts
 * to the shared main-thread handler and checks the code id there. A successful load builds one
 * NativeAd, ExpressAd, VideoAd or SplashAd, according to the load called. When shown, these are
 * laid out with plainView or showOver and report to whatever listener was set at that moment.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The stand-in's own plumbing. A load answers on the main thread: a slot without a code id gets onError, else one
   ad without creative; a shown ad is a plain view that reports show, click and close through the listeners set. */
final class StandIn {
    /**
     * The code given to onError and CSJAdError whenever the slot is null or has no code id.
     */
    static final int ERROR_NO_CODE_ID = 40_004;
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
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        return view;
    }

    /** Full-screen plain view over the activity; a click reports onClick, its close button removes it and reports onClose. */
    static void showOver(Activity activity, Runnable onClick, final Runnable onClose) {
        // The layer is added to content last, so it covers the activity. The close view is added
        // after the ad view, so it sits above it at the layer's top left.
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(plainView(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        View close = new View(activity);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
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

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative(context);
        }

        /** An opaque token naming the slot and type; none for a slot without code id. */
        @Override
        public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
            if (adSlot == null || isEmpty(adSlot.codeId)) {
                return "";
            }
            // For code id "901", adType 5 and express true the token is "901:5:express"; with
            // express false it is "901:5".
            return adSlot.codeId + ":" + adType + (express ? ":express" : "");
        }
    }

    static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        private interface Answer {
            void run(boolean ok);
        }

        /**
         * The check runs later on the main thread, so a load called on the main thread returns
         * before its listener hears anything. The check fails for a null slot or an empty code id.
         */
        private void answer(final AdSlot slot, final Answer answer) {
            post(new Runnable() {
                @Override
                public void run() {
                    answer.run(slot != null && !isEmpty(slot.codeId));
                }
            });
        }

        @Override
        public void loadNativeAd(final AdSlot slot, final NativeAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    List<TTNativeAd> ads = new ArrayList<>();
                    // One ad per load, whatever adCount the slot holds.
                    ads.add(new NativeAd(context));
                    l.onNativeAdLoad(ads);
                }
            });
        }

        @Override
        public void loadFeedAd(AdSlot slot, final FeedAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    List<TTFeedAd> ads = new ArrayList<>();
                    ads.add(new NativeAd(context));
                    l.onFeedAdLoad(ads);
                }
            });
        }

        @Override
        public void loadDrawFeedAd(AdSlot slot, final DrawFeedAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    List<TTDrawFeedAd> ads = new ArrayList<>();
                    ads.add(new NativeAd(context));
                    l.onDrawFeedAdLoad(ads);
                }
            });
        }

        /**
         * Shared by the four express loads, which differ only in name; each hands back one
         * ExpressAd.
         */
        private void express(AdSlot slot, final NativeExpressAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    ads.add(new ExpressAd(context));
                    l.onNativeExpressAdLoad(ads);
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
            express(slot, l);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
            express(slot, l);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
            express(slot, l);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
            express(slot, l);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    VideoAd ad = new VideoAd();
                    l.onFullScreenVideoAdLoad(ad);
                    // Both cached callbacks fire right after the load, the one without the ad
                    // first.
                    l.onFullScreenVideoCached();
                    l.onFullScreenVideoCached(ad);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener l) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onError(ERROR_NO_CODE_ID, "no code id");
                        return;
                    }
                    VideoAd ad = new VideoAd();
                    l.onRewardVideoAdLoad(ad);
                    l.onRewardVideoCached();
                    l.onRewardVideoCached(ad);
                }
            });
        }

        @Override
        public void loadSplashAd(AdSlot slot, final CSJSplashAdListener l, int timeout) {
            answer(slot, new Answer() {
                public void run(boolean ok) {
                    if (!ok) {
                        l.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "no code id"));
                        return;
                    }
                    // The splash is reported rendered straight after loading, with no separate
                    // render step.
                    l.onSplashLoadSuccess();
                    l.onSplashRenderSuccess(new SplashAd(context));
                }
            });
        }
    }

    /* Native, feed and draw ad: registered click views report clicks; registering counts as shown. */
    static final class NativeAd implements TTDrawFeedAd {
        private final Context context;
        private View adView;

        NativeAd(Context context) {
            this.context = context;
        }

        public String getTitle() {
            return "";
        }

        public String getDescription() {
            return "";
        }

        public String getButtonText() {
            return "";
        }

        public String getSource() {
            return "";
        }

        public TTImage getIcon() {
            return null;
        }

        public List<TTImage> getImageList() {
            return new ArrayList<>();
        }

        /**
         * Made on first call and reused, so every later call returns the same view.
         */
        public View getAdView() {
            if (adView == null) {
                adView = plainView(context, null);
            }
            return adView;
        }

        public int getInteractionType() {
            return 3;
        }

        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener l) {
            // Inside the click listener this would name the listener, so the ad is captured here
            // for onAdClicked and onAdShow.
            final TTNativeAd self = this;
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
            // Reported as shown on a later main-thread turn, whether or not the container is on
            // screen.
            if (l != null) {
                post(new Runnable() {
                    public void run() {
                        l.onAdShow(self);
                    }
                });
            }
        }

        public void destroy() {
        }

        public void setActivityForDownloadApp(Activity activity) {
        }

        public void setCanInterruptVideoPlay(boolean can) {
        }
    }

    /* Express ad: render makes a plain view; it is shown when attached to a window, a click on it is reported;
       as an interstitial it shows over the activity and reports dismissal on close. */
    static final class ExpressAd implements TTNativeExpressAd {
        private final Context context;
        private ExpressAdInteractionListener listener;
        private View view;

        ExpressAd(Context context) {
            this.context = context;
        }

        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        public void setCanInterruptVideoPlay(boolean can) {
        }

        /**
         * Each render replaces view. The click callback reads the field when clicked, so it
         * reports the latest view.
         */
        public void render() {
            view = plainView(context, new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onAdClicked(view, 3);
                    }
                }
            });
            // Fires on every attach, so a view that is detached and attached again reports
            // onAdShow again.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(v, 3);
                    }
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
            // Render success arrives after view is set, with a size of 0 by 0.
            post(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onRenderSuccess(view, 0, 0);
                    }
                }
            });
        }

        public View getExpressAdView() {
            return view;
        }

        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        public void showInteractionExpressAd(Activity activity) {
            showOver(activity, new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onAdClicked(view, 3);
                    }
                }
            }, new Runnable() {
                public void run() {
                    // The close button reaches only a listener that also implements
                    // AdInteractionListener; any other listener hears nothing on close.
                    if (listener instanceof AdInteractionListener) {
                        ((AdInteractionListener) listener).onAdDismiss();
                    }
                }
            });
            if (listener != null) {
                listener.onAdShow(view, 3);
            }
        }

        public void destroy() {
            view = null;
        }
    }

    /* Full-screen and reward video: shows over the activity; its close button reports the video complete (and the reward) and the close. */
    static final class VideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {
        /**
         * One hour from the moment the ad object is made at load: made at time t, it expires at t
         * + 3,600,000 ms.
         */
        private static final long VALID_MS = 60 * 60 * 1000L;
        private final long expiration = System.currentTimeMillis() + VALID_MS;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;

        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.fullScreenListener = listener;
        }

        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.rewardListener = listener;
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        public void showFullScreenVideoAd(Activity activity) {
            showOver(activity, new Runnable() {
                public void run() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdVideoBarClick();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onVideoComplete();
                        fullScreenListener.onAdClose();
                    }
                }
            });
            if (fullScreenListener != null) {
                fullScreenListener.onAdShow();
            }
        }

        /**
         * scene and sceneName are ignored.
         */
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            showFullScreenVideoAd(activity);
        }

        public void showRewardVideoAd(Activity activity) {
            showOver(activity, new Runnable() {
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onAdVideoBarClick();
                    }
                }
            }, new Runnable() {
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                        // The reward is reported as verified every time, with amount 0 and an
                        // empty bundle.
                        rewardListener.onRewardArrived(true, 0, new Bundle());
                        rewardListener.onAdClose();
                    }
                }
            });
            if (rewardListener != null) {
                rewardListener.onAdShow();
            }
        }

        public long getExpirationTimestamp() {
            return expiration;
        }
    }

    /* Splash: showSplashView puts a plain view into the container; a click reports the click, then the close. When
       its 5 s countdown ends unclicked, a click-eye listener set hears that the small view may be shown (the splash
       view is left to the app to move), then the close (countdown over, 2); without one the view is removed. */
    static final class SplashAd implements CSJSplashAd {
        static final long COUNTDOWN_MS = 5_000;
        private final Context context;
        private SplashAdListener listener;
        private SplashClickEyeListener clickEyeListener;
        private View view;
        /**
         * Reads view, which showSplashView has already created through getSplashView before
         * posting this.
         */
        private final Runnable countdownOver = new Runnable() {
            public void run() {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeReadyToShow(SplashAd.this);
                } else if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (listener != null) {
                    listener.onSplashAdClose(SplashAd.this, 2);
                }
            }
        };

        SplashAd(Context context) {
            this.context = context;
        }

        public int getInteractionType() {
            return 3;
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        public void showSplashView(final ViewGroup container) {
            final CSJSplashAd self = this;
            container.addView(getSplashView(), new ViewGroup.LayoutParams(-1, -1));
            // The countdown starts only when the view is shown; a click cancels it through
            // removeCallbacks.
            MAIN.postDelayed(countdownOver, COUNTDOWN_MS);
            if (listener != null) {
                listener.onSplashAdShow(self);
            }
        }

        public View getSplashView() {
            if (view == null) {
                final CSJSplashAd self = this;
                view = plainView(context, new Runnable() {
                    public void run() {
                        // Without this, a click followed by the countdown's end would report the
                        // close twice, first with type 1 and then with 2.
                        MAIN.removeCallbacks(countdownOver);
                        if (listener != null) {
                            listener.onSplashAdClick(self);
                        }
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        if (listener != null) {
                            listener.onSplashAdClose(self, 1);
                        }
                    }
                });
            }
            return view;
        }

        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
            this.clickEyeListener = listener;
        }

        /** The stand-in names no size for its click-eye (small floating) view: the app picks its own. */
        public int[] getSplashClickEyeSizeToDp() {
            return null;
        }

        public void showSplashClickEyeView(ViewGroup container) {
        }

        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }
    }
}
