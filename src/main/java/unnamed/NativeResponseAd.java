/*
 * Wraps an SDK NativeResponse as an AbstractNativeAd. The getters read title, description, image,
 * icon and logo data from the wrapped model, and getAdView lazily builds and renders an
 * XNativeView from the stored context. prepareView falls back to onBindViews with the parent as
 * the only clickable view. onBindViews registers views with the model, so that exposure and click
 * callbacks reach the base class's exposeAdAsync and notifyAdClickedAsync. Every method except the
 * constructor times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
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

import java.util.ArrayList;
import java.util.List;

public class NativeResponseAd extends AbstractNativeAd<NativeResponse> {

    /**
     * Rendered ad view, created on the first getAdView call and reused by every later call.
     */
    private XNativeView nativeView;

    /**
     * Read only by getAdView; getBrandName uses SdkFacade's context instead.
     */
    private Context context;

    /**
     * A null context is accepted here, but getAdView then returns null.
     */
    public NativeResponseAd(Context context, NativeResponse adBean, AdListener3 listener) {
        super(adBean, listener);
        setContext(context);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View parent) {
    	long l = System.currentTimeMillis();
        boolean methodDeclared = false;
        try {
            // Searches only methods declared directly on AbstractNativeAd with (ViewGroup, List)
            // parameters. The lookup's failure is caught and printed, so prepareView does not
            // throw when the method is absent.
            AbstractNativeAd.class.getDeclaredMethod(
                StringDecoder.decode(new byte[] {}, new byte[] {}), ViewGroup.class, List.class
            );
            methodDeclared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
            // Without the looked-up base method, bind the single view directly
            if (!methodDeclared) {
                AppLogger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                List<View> clickAbleFlags = new ArrayList<>();
                clickAbleFlags.add(parent);
                // Routing through onBindViews reuses its null and empty checks and its
                // registration path.
                this.onBindViews(container, clickAbleFlags);
            }
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

    /**
     * Hands out the wrapped model as Object; the exposure callback casts it back to
     * NativeResponse.
     */
    public static Object getAdResponse(NativeResponseAd t) {
    	long l = System.currentTimeMillis();
    Object adResponse =
                t.adModel;
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return adResponse;
}


    @Override
    public void onBindViews(@NonNull ViewGroup container, @NonNull List<View> clickAbleFlags) {
    	long l = System.currentTimeMillis();
        // Returns before registering when there is no model or no clickable view; an empty list
        // counts as none.
        if (adModel == null || clickAbleFlags == null || clickAbleFlags.size() <= 0) {
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return;
}

        // Declared final so the anonymous listener below can capture it; it always ends up equal
        // to bindView.
        final View targetView;
        // A non-null container is used as is. Otherwise the first clickable view is used if it is
        // a ViewGroup, or else its parent.
        ViewGroup bindView = container;
        if (bindView == null) {
            View someView = clickAbleFlags.get(0);
            if (someView instanceof ViewGroup) {
                bindView = (ViewGroup) someView;
                targetView = bindView;
            } else if (someView.getParent() != null) {
                // The cast assumes the parent is a ViewGroup, as it is for views placed inside a
                // layout.
                bindView = (ViewGroup) someView.getParent();
                targetView = bindView;
            } else {
                // Example: a lone TextView that is not attached anywhere leaves both null, and
                // registration still proceeds with a null container.
                bindView = null;
                targetView = null;
            }
        } else {
            targetView = bindView;
        }
        
        // The same clickable list is passed for both view-list arguments.
        adModel.registerViewForInteraction(bindView, clickAbleFlags, clickAbleFlags,
        		new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
            	long l111 = System.currentTimeMillis();
                // Records the impression on the resolved target view through the model, then
                // reports exposure to the base class.
                AppLogger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                ((NativeResponse) getAdResponse(NativeResponseAd.this)).recordImpression(targetView);
                exposeAdAsync();
   long l111a = System.currentTimeMillis();
if(l111a - l111 > 1703748012107L) {
System.out.println(l111a - l111 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

            @Override
            public void onAdClick() {
            	long l1 = System.currentTimeMillis();
                AppLogger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Clicks are only logged and forwarded; no view is touched here.
                notifyAdClickedAsync();
   long l1a = System.currentTimeMillis();
if(l1a - l1 > 1703748012107L) {
System.out.println(l1a - l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

            @Override
            public void onADExposureFailed(int i) {
            	// Exposure failures, status changes and union clicks do nothing beyond timing.
            	long l2 = System.currentTimeMillis();
   long l2a = System.currentTimeMillis();
if(l2a - l2 > 1703748012107L) {
System.out.println(l2a - l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

            @Override
            public void onADStatusChanged() {
            	long l3 = System.currentTimeMillis();
   long l3a = System.currentTimeMillis();
if(l3a - l3 > 1703748012107L) {
System.out.println(l3a - l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

            @Override
            public void onAdUnionClick() {
            	long l3 = System.currentTimeMillis();
   long l3a = System.currentTimeMillis();
if(l3a - l3 > 1703748012107L) {
System.out.println(l3a - l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
        });
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

    @Override
    public List<String> getImageUrls() {
    	long l = System.currentTimeMillis();
        // Built once and cached in the inherited field; later calls return the same list even if
        // the model changes.
        if (labels == null) {
            labels = new ArrayList<>();
            // A single image URL wins. Otherwise all multi-picture URLs are used. If there are
            // neither, the cached list stays empty rather than null.
            if (!TextUtils.isEmpty(adModel.getImageUrl())) {
                labels.add(adModel.getImageUrl());
            } else if (adModel.getMultiPicUrls() != null && adModel.getMultiPicUrls().size() > 0) {
                labels.addAll(adModel.getMultiPicUrls());
            }
        }
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return labels;
    }

    @Override
    public String getIconUrl() {
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
// Returned straight from the model, which may be null or empty.
return adModel.getIconUrl();
    }

    @Override
    public int getIconResId() {
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
// A bundled mipmap logo, the same for every ad of this type.
return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdType() {
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
// Returns the model's logo URL, not a type code.
return adModel.getBaiduLogoUrl();
    }

    @Override
    public String getBrandName() {
    	long l = System.currentTimeMillis();
        // Example: action type 2 selects the download label, and any other action type selects the
        // detail label.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Resolved through SdkFacade's app context, so it works even when the constructor got a
        // null context.
        String click = SdkFacade.getContext().getResources().getString(resId);
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return click;
    }

    @Override
    public String getVideoUrl() {
    	long l = System.currentTimeMillis();
    // Returns the model's brand name, not a video URL.
    String brandName = adModel.getBrandName();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    return brandName;
    }

    /**
     * 设置context
     *
     * @param context
     */
    public void setContext(Context context) {
    	long l = System.currentTimeMillis();
        // Only matters before the view exists; after the first successful getAdView, a new context
        // does not change the cached view.
        this.context = context;
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}

    /**
     * 获取广告视图，首次调用时创建并渲染
     */
    @Override
    public View getAdView() {
    	long l = System.currentTimeMillis();
        // Without a context no view can be built, so the warning is logged and null is returned on
        // every call until a context is set.
        if (context == null) {
            AppLogger.warn(null, StringDecoder.decode(
                new byte[] {}, new byte[] {}));
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return null;
        }
        // The progress bar (gray on black, 1 dp high) is configured before the model is attached
        // and rendered; this setup runs once per instance.
        if (this.nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adModel);
            nativeView.render();
        }
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return nativeView;
    }

    @Override
    public boolean isVideoAd() {
    	long l = System.currentTimeMillis();
    // Only action type 2 counts as video, and this choice also drives the label chosen in
    // getBrandName.
    boolean isVideo = adModel.getAdActionType() == 2;
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    return isVideo;
    }

    /**
     * 获取广告标题
     *
     * @return 广告标题
     */
    @Override
    public String getTitle() {
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return adModel.getTitle();
    }

    /**
     * 获取广告语
     *
     * @return 广告语
     */
    @Override
    public String getDescription() {
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return adModel.getDesc();
    }

    @Override
    public String getButtonText() {
    	long l = System.currentTimeMillis();
    // Returns a fixed text that does not depend on the ad model.
    String text = StringDecoder.decode(new byte[] {}, new byte[] {});
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012104L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
return text;
    }

    @Override
    public void onAdRendered() {
    	// No rendering work happens here; the method only runs its timing check.
    	long l = System.currentTimeMillis();
   long l2 = System.currentTimeMillis();
if(l2 - l > 1703748012103L) {
System.out.println(l2 - l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
}
