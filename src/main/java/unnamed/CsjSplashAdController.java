/*
 * Loads a splash ad through the ad SDK, reports load, render, show, click and close events to
 * `adListener`, and moves on to the next source with `loadNext` when loading or rendering fails.
 * Render success stores the ad in `splashAd`, and `showAd` needs it, so a show only works after a
 * successful request. When `useIcon` is set, `showAd` also fills the shared `SplashAdAnimator`
 * singleton with the splash view, its screen position and target sizes. `CsjSplashClickEyeHolder`
 * then animates the view to a corner and hands over to the SDK's small view. The close handler and
 * the holder both read and reset that same singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdController extends AbstractCsjBiddingLoader {

    /**
     * Null until `onSplashRenderSuccess` assigns it; `showAd`, `getAdObject` and `getTargetObject`
     * all read it.
     */
    public CSJSplashAd splashAd;

    /**
     * Read once from the position config at construction; it picks the custom slot in
     * `buildAdSlot4` and turns on the click-eye setup in `showAd`.
     */
    public final boolean useIcon;

    /**
     * Both are assigned only in `showAd`, when `useIcon` is set and the SDK returns a splash view;
     * until then `handleClickEyeState` skips its icon branch.
     */
    public CsjSplashClickEyeHolder clickEyeHolder;
    public SplashAdAnimator clickEyeManager;

    public CsjSplashAdController(Context context, AdSwitchController adSwitchController,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener,
            AdSlotState slotState, String logDesc) {
        super(context, adSwitchController, positionConfigItem, listener, slotState, logDesc);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Receives the SDK's small-view callbacks for one shown ad, keeping the view and container
     * that the corner animation moves between.
     */
    public static class CsjSplashClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {

        /**
         * 持有Activity对象的软引用，避免内存泄漏
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public View splashView;
        /**
         * View容器
         */
        public ViewGroup container;

        /**
         * `showAd` passes `slotState.isVisible()` here; only when it is true does
         * `onSplashClickEyeReadyToShow` run the animation.
         */
        public boolean iconMode = false;

        public CsjSplashClickEyeHolder(Activity activity, CSJSplashAd splashAd,
                ViewGroup container, View splashView, boolean iconMode) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.iconMode = iconMode;
        }

        @Override
        public void onSplashClickEyeClick() {
            AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
            boolean hasAnimated = clickEyeManager.hasAnimated;
            // Resets the same singleton instance that `showAd` populated, once the small view
            // closes.
            clickEyeManager.reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Set before the checks below, so `onSplashAdClose` will not reset the animator
            // afterwards, even if no animation ends up running.
            SplashAdAnimator.getInstance().hasAnimated = true;
            // The activity is held softly and may already be collected; in that case nothing is
            // animated or shown.
            if (null != activityRef.get() && splashAd != null && container != null) {
                if (iconMode) {
                    SplashAdAnimator.getInstance().animateToCorner(
                            splashView,
                            container, new SplashAdAnimator.AnimationListener() {

                                @Override
                                public void onStarted(int duration) {
                                }

                                @Override
                                public void onFinished() {
                                    // The SDK's small view is shown only after the corner
                                    // animation finishes; clearing the fields drops the view
                                    // references, and a later ready callback then fails the
                                    // `container` null check.
                                    ad.showSplashClickEyeView(container);
                                    splashView = null;
                                    container = null;
                                }
                            });
                }
            }
        }


    }

    @Override
    public void performRequest() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createTtAdNative();
        // The final argument, 5000, is passed to the SDK as the load timeout.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The waterfall advances first, then the error text is built as the code, a
                // separator and the SDK message.
                loadNext();
                String errorMsg = csjAdError.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg();
                recordError(errorMsg);
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is handled exactly like a load failure.
                loadNext();
                String errorMsg = csjAdError.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg();
                recordError(errorMsg);
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The ad is stored before `onAdLoaded` fires, so a listener that calls `showAd`
                // from that callback finds it.
                splashAd = csjSplashAd;
                handleExtraParams(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                int interactionType = csjSplashAd.getInteractionType();
                if (interactionType == 4) {
                    //为下载广告设置下载监听器
                    csjSplashAd.setDownloadListener(new AppDownloadListener());
                }

                // Registered at render time so that show, click and close events are already wired
                // before `showAd` runs.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + closeType);
                        // Runs for every close type, before any listener callback.
                        handleClickEyeState();
                        // Close type 1 and type 3 only close. Types 2 and 4 first report
                        // `onSkippedVideo` and then close. Any other value also just closes.
                        if (closeType == 1) {
                            AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2
                                || closeType == 4) {
                            AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // The animator is reset here only when icon mode is on and no
                        // ready-to-show callback has set `hasAnimated`. Otherwise the holder's
                        // close callback does the reset.
                        boolean hasAnimated = SplashAdAnimator.getInstance().hasAnimated;
                        if (useIcon && !hasAnimated) {
                            //关闭，动画重置
                            SplashAdAnimator.getInstance().reset();
                        }
                    }
                });
            }
        }, 5000);
    }

    //构建开屏广告需要的参数
    public final AdSlot buildAdSlot4() {
        // In icon mode the accepted size starts at 1080x1920. A laid-out container replaces it
        // with its own size. A container still at 0x0 gets the app screen size instead. A null
        // container keeps 1080x1920. Without icon mode the base `buildAdSlot` is used.
        AdSlot ttAdSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup adContainer = slotState.getContainer();
            if (adContainer != null) {
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    int screenWidth = ScreenUtils.getAppScreenWidth();
                    int screenHeight = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                }
            }
            // The bid markup is attached only when it is non-empty, so non-bidding loads omit it.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyPrimeRitConfig(builder);
            ttAdSlot = builder.build();
        } else {
            ttAdSlot = buildAdSlot();
        }
        return ttAdSlot;
    }

    /**
     * A static entry point to the private check, for callers that hold a controller reference.
     */
    public static void handleClickEyeState(CsjSplashAdController controller) {
        controller.handleClickEyeState();
    }

    /**
     * In icon mode, after `showAd` has set up the animator, this logs whether the animation ran.
     * In debug builds it also shows a toast when it did not. If icon mode is on but no animator
     * was set, nothing happens.
     */
    private void handleClickEyeState() {
        if (useIcon && clickEyeManager != null) {
            boolean hasAnimated = clickEyeManager.hasAnimated;
            String tip = StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasAnimated;
            AppLogger.warn(null, tip);
            if (SdkFacade.isDebugMode() && !hasAnimated) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLogger.debugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        JSONObject networkRitInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .get();
        return networkRitInfo;
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing is shown unless rendering produced an ad and the slot has a container.
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            //展示广告，并传入广告展示的容器
            splashAd.showSplashView(slotState.getContainer());

            if (useIcon) {
                AppLogger.warn(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                //开启开屏点眼功能
                View splashView = splashAd.getSplashView();
                if (splashView != null) {
                    clickEyeHolder = new CsjSplashClickEyeHolder(activity,
                            splashAd, slotState.getContainer(), splashView, slotState.isVisible());
                    //设置点眼的监听
                    splashAd.setSplashClickEyeListener(clickEyeHolder);
                    // These singleton fields must be filled before the SDK fires
                    // `onSplashClickEyeReadyToShow`, because the holder's `animateToCorner` call
                    // runs on this same instance.
                    clickEyeManager = SplashAdAnimator.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                    clickEyeManager.cachedView = splashView;
                    // Fills the animator's location array in place with the splash view's current
                    // on-screen x and y.
                    splashView.getLocationOnScreen(clickEyeManager.screenLocation);
                    clickEyeManager.defaultWidth = decorView.getWidth();
                    clickEyeManager.defaultHeight = decorView.getHeight();
                    Context appContext = SdkFacade.getContext();
                    // The shorter display side, used only by the fallback sizing below.
                    int minSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> reference = clickEyeManager.splashAdRef;
                    // When the SDK gives a small-view size in dp, entry 0 becomes `targetWidth`
                    // and entry 1 becomes `bottomMargin`, each converted to pixels.
                    if (reference != null && reference.get() != null
                            && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.targetWidth = DensityUtils.dpToPx(
                                clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.bottomMargin = DensityUtils.dpToPx(
                                clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 默认点眼尺寸：短边的 30%，宽高比 9:16
                        clickEyeManager.targetWidth = Math.round(minSide * 0.3F);
                        // Example: with a shorter side of 1080, `targetWidth` is round(324.0) =
                        // 324. `bottomMargin` is then round(324 * 16 / 9.0) = 576.
                        clickEyeManager.bottomMargin = Math.round(clickEyeManager.targetWidth * 16 / 9.0F);
                    }
                }
            } else {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getRequestToken() {
        // The token is requested with the same slot that `performRequest` loads with, so the bid
        // matches the later load.
        AdSlot adSlot = buildAdSlot4();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        return bidToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tells the shared loader logic that this source serves splash ads.
        return AdSourceType.SPLASH;
    }

}
