/*
 * Loads one template-rendered (express) ad through BaiduNativeManager, renders it, and later adds
 * the rendered view to the slot's container. loadAd only sends the request. The SDK listener then
 * takes one of two paths. On failure it records an error and calls loadNext to hand over to the
 * next source. On success it keeps the first response in expressResponse, sets a price for
 * type-five positions, wires interaction callbacks and calls render, and adListener hears
 * onAdLoaded only once rendering succeeds. showAd, onBidLose and getTargetObject all read
 * expressResponse, so they only do real work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Fields and helpers such as codeId, logTag, slotState, adListener, recordError, loadNext and
 * notifyCallback are not declared here and come from BaseAdLoader.
 */
public class BaiduExpressAdLoader extends BaseAdLoader {

    /**
     * Bound to this slot's codeId once in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the single response kept from the latest successful load. It stays null until
     * onNativeLoad gets a non-empty list, and the interaction listener, showAd, onBidLose and
     * getTargetObject all read it.
     */
    private ExpressResponse expressResponse;
    /**
     * Compared with getStyleType() in showAd to pick the narrower three-quarter-width layout.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;//模板渲染广告的样式标识

    public BaiduExpressAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdSlotState adStateInfo, String slotId) {
        super(context, adSwitchController, positionConfigItem, listener, adStateInfo, slotId);
        // codeId is read here, so the super constructor must already have set it.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        long methodStart = System.currentTimeMillis();
        // The request parameters come from the base class builder, so any per-slot options are
        // decided there.
        RequestParameters build = buildRequestParameters().build();
        // The manager's app id is set again before each request, from the value SdkFacade's config
        // returns.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        // The load is asynchronous, so loadAd returns straight away and every outcome arrives
        // through this listener.
        nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String s) {
                long stepStart = System.currentTimeMillis();
                // The error text joins the SDK error code and message. Recording it and then
                // calling loadNext makes the next configured source try, so a no-fill never ends
                // the chain here.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordError(errorMsg);
                loadNext();
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeFail(int code, String s) {
                // A native failure takes exactly the same path as onNoAd: record the error, then
                // move on with loadNext.
                long stepStart = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordError(errorMsg);
                loadNext();
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download events are only logged and change no load state.
                long stepStart = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long stepStart = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long stepStart = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like no ad. The early return keeps the code
                // below from calling list.get(0) on an empty list.
                if (list == null || list.size() == 0) { // 数据异常，当做无广告处理
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long stepEnd = System.currentTimeMillis();
                    if (stepEnd - stepStart > 1703748012106L) {
                        System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 只取一条数据
                expressResponse = list.get(0);

                // 报价
                if (isTypeFive()) {
                    // For type-five positions the SDK's ECPM level string is turned into a number
                    // by parseRatio and stored with setEcpm, so this loader carries a price into
                    // bidding.
                    double bidEcpmInUsd = parseRatio(expressResponse.getECPMLevel());
                    setEcpm(bidEcpmInUsd);
                }

                // 广告交互回调
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long stepStart = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 上报点击回调
                        if(adListener !=null){
                            // Clicks are forwarded only when a listener exists; a null adListener
                            // makes the click a log-only event.
                            adListener.onAdClicked();
                        }
                        long stepEnd = System.currentTimeMillis();
                        if (stepEnd - stepStart > 1703748012108L) {
                            System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long stepStart = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long stepEnd = System.currentTimeMillis();
                        if (stepEnd - stepStart > 1703748012108L) {
                            System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long stepStart = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 上报曝光回调
                        if(adListener!=null){
                            adListener.onAdExposed();
                        }
                        // Exposure is where this loader reports a bidding win to the SDK, using
                        // the response's own ECPM level as the winning price.
                        if (expressResponse != null) {
                            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());

                            // 竞胜上报
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long stepEnd = System.currentTimeMillis();
                        if (stepEnd - stepStart > 1703748012108L) {
                            System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long stepStart = System.currentTimeMillis();
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) { // 加载成功
                            adListener.onAdLoaded();
                        }
                        long stepEnd = System.currentTimeMillis();
                        if (stepEnd - stepStart > 1703748012108L) {
                            System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long stepStart = System.currentTimeMillis();
                        // A render failure counts as a load failure, the same as onNoAd: the error
                        // is recorded and the next source is tried.
                        String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        recordError(errorMsg);
                        loadNext();
                        long stepEnd = System.currentTimeMillis();
                        if (stepEnd - stepStart > 1703748012108L) {
                            System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // 渲染广告
                expressResponse.render();
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long stepStart = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stepEnd = System.currentTimeMillis();
                if (stepEnd - stepStart > 1703748012106L) {
                    System.out.println(stepEnd - stepStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long methodStart = System.currentTimeMillis();
        // Reports code -100 through notifyCallback when nothing was loaded or the SDK says the
        // response is no longer usable.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyCallback(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View expressAdView = expressResponse.getExpressAdView(); // 获取模板渲染广告view
            // Both a container and a view are needed. If either is null, the caller gets the same
            // -100 callback as an unloaded ad.
            if (slotState.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // 该样式宽度取屏幕宽度的3/4，高度自适应
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams = new ViewGroup.LayoutParams(width, height);
                } else {
                    // 其他样式铺满宽度，高度自适应
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams = new ViewGroup.LayoutParams(width, height);
                }
                // 绑定广告交互的当前Activity
                expressResponse.bindInteractionActivity(activity);
                // 获取当前页面的广告容器，进行广告的添加
                slotState.getContainer().addView(expressAdView, layoutParams);
            } else {
                notifyCallback(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader loser) {
        long methodStart = System.currentTimeMillis();
        // The base class handles the loss first; the SDK loss report below only happens when a
        // response was actually loaded.
        super.onBidLose(loser);
        if (expressResponse != null) {
            String ratioLabel = getRatioLabel();
            // The loser's details go into a map that is sent to the SDK with the price label in
            // biddingFail, and the same values are logged first.
            HashMap loseReasonCode = buildPlatformMap(loser);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReasonCode.toString());
            expressResponse.biddingFail(ratioLabel, loseReasonCode);
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long methodStart = System.currentTimeMillis();
        // Availability is decided entirely by the base class.
        boolean available = super.isAvailable();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long methodStart = System.currentTimeMillis();
        // Returns the value of a field of expressResponse, read by name through reflection. Any
        // failure propagates through the declared throws Throwable.
        Object object = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStart = System.currentTimeMillis();
        // The source type is always FEED, whatever style the loaded response has.
        AdSourceType adSourceType = AdSourceType.FEED;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1703748012102L) {
            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
