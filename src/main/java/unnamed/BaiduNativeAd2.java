/*
 * Adapts a Baidu NativeResponse to the AbstractNativeAd contract, so callers read title,
 * description, icon, images and video through the common interface. Views are bound by passing
 * them to the response's registerViewForInteraction, whose listener records the impression and
 * forwards exposure and click events to the base class's async notifiers. prepareView reaches the
 * same binding when a reflective method lookup on AbstractNativeAd fails. The image list and the
 * video view are built lazily on first request and cached in fields, so later calls return the
 * same objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends AbstractNativeAd<NativeResponse> {
    /**
     * Set only through setContext; getAdView needs it to build the video view and returns null
     * while it is null.
     */
    private Context context;
    public BaiduNativeAd2(Context context, NativeResponse adModel, AdListener3 adListener3) {
        super(adModel, adListener3);
        setContext(context);
    }

    /**
     * Static accessor that the anonymous listener in onBindViews uses to reach the outer
     * instance's adModel.
     */
    public static Object unwrapResponse(BaiduNativeAd2 ad) {
        return ad.adModel;
    }

    @Override
    public String getIconUrl() {
        return adModel.getIconUrl();
    }

    // 首次调用时初始化图片url信息，后续直接返回
    @Override
    public List<String> getImageUrls() {
        // A non-empty single image URL wins over the multi-picture list, so a response with both
        // yields one entry; if neither is present, the empty list is cached and the response is
        // never checked again.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adModel.getImageUrl())) {
                labels.add(adModel.getImageUrl());
            } else if (adModel.getMultiPicUrls() != null && adModel.getMultiPicUrls().size() > 0) {
                labels.addAll(adModel.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // A null model or an empty click list binds nothing and registers no listener.
        if (adModel != null && clickViews != null && clickViews.size() > 0) {
            // 未传入容器时，使用第一个点击视图本身或其父视图作为容器
            final ViewGroup targetView = container != null ? container
                    : (clickViews.get(0) instanceof ViewGroup ? (ViewGroup) clickViews.get(0)
                    : (ViewGroup) (clickViews.get(0)).getParent());
            // The same click list is passed twice, as both the clickable views and the creative
            // views.
            adModel.registerViewForInteraction(targetView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) unwrapResponse(BaiduNativeAd2.this)).recordImpression(targetView);
                    exposeAdAsync();
                }

                @Override
                public void onADStatusChanged() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks are forwarded through notifyAdClickedAsync; the other callbacks in
                    // this listener only log.
                    notifyAdClickedAsync();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onAdUnionClick() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * 通过反射判断是否存在该方法，不存在时以旧方式注册展现点击事件
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        // Stays false only when getDeclaredMethod throws NoSuchMethodException for the decoded
        // name with a (ViewGroup, List) signature.
        boolean isExists = false;
        try {
            Method methodRegister = AbstractNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            if (methodRegister != null) {
                isExists = true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, this method binds nothing; otherwise it wraps the single click
        // view in a one-element list and binds through onBindViews.
        if (!isExists) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableView = new ArrayList<>();
            clickableView.add(clickView);
            onBindViews(container, clickableView);
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdType() {
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adModel.getBaiduLogoUrl());
        return adModel.getBaiduLogoUrl();
    }

    @Override
    public String getBrandName() {
        return AppContext.getContext().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getVideoUrl() {
        return adModel.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public XNativeView nativeView;
    @Override
    public View getAdView() {
        // 无视频资源时不提供视频视图
        if (TextUtils.isEmpty(adModel.getVideoUrl()) || adModel.getDuration() <= 0) {
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is created once and reused; later calls return the same instance without
        // re-attaching the response or rendering again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The response is attached before render so the view has content to draw.
            nativeView.setNativeItem(adModel);
            nativeView.render(); //渲染view
        }
        return nativeView;
    }

    @Override
    public boolean isVideoAd() {
        return adModel.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return adModel.getTitle();
    }

    @Override
    public String getDescription() {
        return adModel.getDesc();
    }

    @Override
    public String getButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdRendered() {
    }
}
