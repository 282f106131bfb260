/*
 * Wraps one NativeUnifiedADData from the qq.e ad SDK so the generic AbstractNativeAd API can read
 * its icon, images, title and description and attach it to host views. onBindViews is the main
 * path. It finds or creates a NativeAdContainer around the host container and binds the ad to it
 * with a list of click views. It then routes the SDK's click and exposure callbacks to the base
 * class, and its error callback to EventTracker3. getAdView lazily creates the shared MediaView
 * for video-pattern ads, and onBindViews binds video playback only if that field is already set,
 * so getAdView must run first. slotId, adDesc and reportTag are kept only to label error reports.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通（GDT）原生广告数据
 */
public class UnifiedNativeAd extends AbstractNativeAd<NativeUnifiedADData> {

    /**
     * 点击区域View尺寸
     */
    private static final int CLICK_VIEW_SIZE = DensityUtils.dpToPx(15.0F);

    private final String slotId;

    private final String adDesc;

    /**
     * Created lazily by getAdView and read in onBindViews; it stays null for ads whose pattern
     * type is not 2, and then no media binding happens.
     */
    private MediaView mediaView;

    private final String reportTag;

    /**
     * Null when built through the shorter constructor; onBindViews then replaces it with a
     * default-built option the first time a media view is bound.
     */
    private VideoOption videoOption;

    public UnifiedNativeAd(NativeUnifiedADData adEntity, String slotId, String adDesc, String tag, AdListener3 listener) {
        // Delegates with a null video option, so a default one is built later if needed.
        this(adEntity, null, slotId, adDesc, tag, listener);
    }

    public UnifiedNativeAd(NativeUnifiedADData adEntity, VideoOption videoOption, String slotId, String adDesc, String tag, AdListener3 listener) {
        super(adEntity, listener);
        this.slotId = slotId;
        this.adDesc = adDesc;
        this.reportTag = tag;
        this.videoOption = videoOption;
    }

    @Override
    public String getIconUrl() {
        return adModel.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the inherited labels list, so later calls return the same list
        // instance. When the image list is null or empty, the single image URL is added instead,
        // so the list always holds at least one entry.
        if (labels == null) {
            labels = new ArrayList<>();
            List<String> imageList = adModel.getImgList();
            if (null != imageList && !imageList.isEmpty()) {
                labels.addAll(imageList);
            } else {
                labels.add(adModel.getImgUrl());
            }
        }
        return labels;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getButtonText() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVideoUrl() {
        return adModel.getTitle();
    }

    @Override
    public View getAdView() {
        // 2: 视频类型广告
        if (adModel.getAdPatternType() == 2) {
            // Reused across calls so that onBindViews binds the same MediaView instance the caller
            // received.
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getContext());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public boolean isVideoAd() {
        return adModel.isAppAd();
    }

    @Override
    public void onAdRendered() {
        if (adModel != null) {
            try {
                adModel.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getTitle() {
        // Prefers the app name from getAppMiitInfo when that info exists and the name is
        // non-empty; otherwise it falls back to the ad title.
        if (adModel.getAppMiitInfo() != null &&
                !TextUtils.isEmpty(adModel.getAppMiitInfo().getAppName())) {
            return adModel.getAppMiitInfo().getAppName();
        }
        return adModel.getTitle();
    }

    @Override
    public String getDescription() {
        return adModel.getDesc();
    }

    @Override
    public void onBindViews(@NonNull ViewGroup adViewContainer, @NonNull List<View> clickViews) {
        if (adViewContainer == null && clickViews != null && clickViews.size() > 0) {
            return;
        }
        final Context context = adViewContainer.getContext();
        // Looks for a container among up to six ancestors. If none is found, a new one is added to
        // fill the host, and a CLICK_VIEW_SIZE square view inside it becomes the only view
        // registered with the SDK.
        NativeAdContainer container = findAdContainer(adViewContainer);
        List<View> bindViews;
        if (container == null) {
            container = new NativeAdContainer(context);
            adViewContainer.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final View clickView = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(clickView);
            container.addView(clickView, CLICK_VIEW_SIZE, CLICK_VIEW_SIZE);
            // 将外部点击转发给容器内的点击区域View
            clickViews.get(0).setOnClickListener(v -> {
                clickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // An existing ancestor container is taken to already wrap the caller's views, so the
            // click views are registered directly.
            bindViews = clickViews;
        }

        AppLogger.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + clickViews.size());

        adModel.bindAdToView(context, container, null, bindViews);
        // SDK callbacks are mapped onto the base class: clicks and exposures are passed on
        // asynchronously, and status changes are ignored.
        adModel.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                notifyAdClickedAsync();
            }

            @Override
            public void onADError(AdError adError) {
                String errorInfo = adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg();
                // Reports the constant 1 with this ad's slot, description and tag; the static
                // getters reach the outer instance's private fields from the anonymous listener.
                EventTracker3.getInstance(SdkFacade.getContext()).reportAdInfo(1, getSlotId(UnifiedNativeAd.this), getAdDesc(UnifiedNativeAd.this), getReportTag(UnifiedNativeAd.this), errorInfo);
            }

            @Override
            public void onADExposed() {
                exposeAdAsync();
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        // A default VideoOption is built at most once and stored, so later binds reuse it.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Every playback callback is empty, so video events are not passed on.
            adModel.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adView, @NonNull View view) {
        boolean ret = true;
        try {
            // Looks up a method on AbstractNativeAd whose name is encoded, taking (ViewGroup,
            // List) parameters; only whether the lookup succeeds matters, and the returned Method
            // is discarded.
            AbstractNativeAd.class.getDeclaredMethod(StringCipher.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
        } catch (NoSuchMethodException e) {
            ret = false;
            e.printStackTrace();
        }
        // When the lookup fails, binding falls back to onBindViews with the single given view as
        // the click list.
        if (!ret) {
            AppLogger.warn(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onBindViews(adView, clickViews);
        }
    }

    /**
     * Starts at the view's parent and checks at most six ancestors, stopping at the first
     * NativeAdContainer or at the top of the tree. For example, a container that is the
     * grandparent is found on the second pass, when i is 1.
     */
    private NativeAdContainer findAdContainer(ViewGroup view) {
        NativeAdContainer res = null;
        ViewParent parent = view.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                res = (NativeAdContainer) parent;
                break;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }
        return res;
    }

    /**
     * Static accessors used by the anonymous event listener inside onBindViews.
     */
    public static String getReportTag(UnifiedNativeAd nativeAd) {
        return nativeAd.reportTag;
    }

    public static String getAdDesc(UnifiedNativeAd nativeAd) {
        return nativeAd.adDesc;
    }

    public static String getSlotId(UnifiedNativeAd nativeAd) {
        return nativeAd.slotId;
    }

}
