/*
 * Loads one native feed ad through BaiduNativeManager, wraps the first returned NativeResponse in
 * a renderable ad object, and reports bidding results around it. loadAd builds request parameters,
 * sized to the slot container's width when it has one, and registers a FeedAdListener. When an ad
 * arrives, that listener stores the response, records its ECPM when isTypeFive() is true, picks a
 * wrapper by style type and notifies adListener; otherwise it records an error and calls loadNext.
 * showAd later attaches a listener to the stored wrapper that reports a bidding win once the ad is
 * shown, and onBidLose reports a bidding loss with the winner's details. The nativeResponse field
 * and the inherited nativeAdData field carry state from the load callback to showAd, onBidLose and
 * getTargetObject, so those calls are meant to follow a successful load. The static helpers at the
 * end each read or write one field, or forward to one base method, for the anonymous listeners to
 * use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader built on BaseAdLoader; getAdSourceType reports AdSourceType.FEED, which places it
 * with the other feed sources.
 */
public class BaiduFeedAd5 extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call on this instance.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and replaced on each later successful
     * load; the show, bid-loss and reflection paths all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd5(Context context, AdSwitchController switchController,
                        PositionConfigBean.PositionConfigItem config, AdListener3 listener,
                        AdSlotState slotState, String placementId) {
        super(context, switchController, config, listener, slotState, placementId);
        // Reads the inherited codeId after the base constructor has run, so the manager is bound
        // to whatever placement id the base stored there.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        
        // Starts from the base class's request builder; only the width is adjusted here.
        RequestParameters.Builder requestParametersBuilder = buildRequestParameters();
        // Width stays 0 when there is no slot state, no container, or the container has not been
        // laid out yet (an Android view reports width 0 before layout).
        int width = 0;
        if (this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        // Only a positive width is sent. For example, a 720-pixel container gives setWidth(720),
        // while an unlaid container leaves the builder's own default in place.
        if (width > 0) {
            requestParametersBuilder.setWidth(width);
        }
        // The app sid is set on the manager before every request, using the value that getSyncTime
        // on SdkFacade's config returns.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        // The callbacks below run after the SDK answers, not inside loadAd, so loadAd returns
        // before any result or error is known.
        nativeManager.loadFeedAd(requestParametersBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long methodStartTime = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd5.getLogTagLoad(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The error is recorded and loadNext is
                // called through finishLoadAfterSuccess, which despite its name runs the same
                // loadNext as the failure paths.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd5.setErrorForFail(BaiduFeedAd5.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd5.finishLoadAfterSuccess(BaiduFeedAd5.this);
                    
                                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1703748012101L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps list.get(0) below from running on an empty list.
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                NativeResponse response = list.get(0);
                // The response must be stored first, because the ECPM and style checks below read
                // it back through getNativeResponse.
                BaiduFeedAd5.setNativeResponse(BaiduFeedAd5.this, response);

                // 竞价模式下，设置本次返回的 ECPM
                if (BaiduFeedAd5.this.isTypeFive()) {
                    // The SDK's ECPM level string is turned into a number by the inherited
                    // parseRatio, then stored through reportEcpm, which forwards it to setEcpm.
                    double ecpm = BaiduFeedAd5.this.parseRatio(getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                    BaiduFeedAd5.reportEcpm(BaiduFeedAd5.this, ecpm);
                }

                // 判断是否为视频广告
                if (getNativeResponse(BaiduFeedAd5.this).getStyleType() == 37) {
                    AppLogger.info(BaiduFeedAd5.getLogTagVideo(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video wrapper receives the loader's context, the stored response and
                    // adListener. showAd later replaces that context with the showing Activity.
                    BaiduFeedAd5.setCurrentAd(BaiduFeedAd5.this, new NativeResponseAd(BaiduFeedAd5.getContext(BaiduFeedAd5.this), BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this), BaiduFeedAd5.getAdCallbackForVideo(BaiduFeedAd5.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd5.this)).preloadVideoMaterial();
                } else {
                    AppLogger.info(BaiduFeedAd5.getLogTagWrapper(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The non-video wrapper gets no context, so showAd's setContext step does not
                    // apply to it.
                    BaiduFeedAd5.setRenderer(BaiduFeedAd5.this, new BaiduNativeAd(BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this), BaiduFeedAd5.getAdCallbackForWrapper(BaiduFeedAd5.this)));
                }
                // The null check and the onAdLoaded call both read the same adListener field
                // through different helpers, so a null listener simply skips the load
                // notification.
                if (BaiduFeedAd5.getAdCallback(BaiduFeedAd5.this) != null) {
                    BaiduFeedAd5.getAdCallbackForLoaded(BaiduFeedAd5.this).onAdLoaded();
                }
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long methodStartTime = System.currentTimeMillis();
                // The error text joins the numeric code, a decoded separator and the SDK message.
                // For example, code 3 with message "x" gives "3", the separator, then "x".
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                AppLogger.error(BaiduFeedAd5.getLogTagFail(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // Records the message through recordError, then moves on with loadNext, the same
                // pair of steps the empty-list and no-ad paths use.
                BaiduFeedAd5.setErrorForLoad(BaiduFeedAd5.this, errMsg);
                BaiduFeedAd5.finishLoadAfterFail(BaiduFeedAd5.this);
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long methodStartTime = System.currentTimeMillis();
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                AppLogger.error(BaiduFeedAd5.getLogTagNoAd(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // A no-ad answer is handled exactly like a load failure: the combined message is
                // recorded and loadNext is called.
                BaiduFeedAd5.setErrorMessage(BaiduFeedAd5.this, errMsg);
                BaiduFeedAd5.finishLoad(BaiduFeedAd5.this);
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long methodStartTime = System.currentTimeMillis();
                // Video download success is only logged; no state changes and adListener is not
                // told.
                AppLogger.info(BaiduFeedAd5.getLogTagLoadSuccess(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long methodStartTime = System.currentTimeMillis();
                // A failed video download is only logged as well, so an already-announced load is
                // not withdrawn.
                AppLogger.info(BaiduFeedAd5.getLogTagDownloadFail(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long methodStartTime = System.currentTimeMillis();
                // Closing the landing page is logged only.
                AppLogger.info(BaiduFeedAd5.getLogTagRequest(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1703748012101L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no wrapper loaded, no show listener is attached and no bidding win can be reported,
        // but renderAd below still runs.
        if (nativeAdData != null) {
            // Only the video wrapper takes the Activity, so it renders against the showing screen
            // rather than the context passed to the constructor.
            if (nativeAdData instanceof NativeResponseAd) {
                ((NativeResponseAd) nativeAdData).setContext(activity);
            }
            // Wraps adListener so that its callbacks still reach it, while onAdShowed is
            // intercepted to add the bidding-win report.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long methodStartTime = System.currentTimeMillis();
                    // Calling super first lets the wrapped listener see the show event before the
                    // win is reported to the SDK.
                    super.onAdShowed();
                    // 百度信息流广告使用了竞价模式，在这里上报竞胜
                    if (BaiduFeedAd5.this.isTypeFive()) {
                        // Guards against a wrapper that exists while no response is stored, since
                        // the report needs the response.
                        if (BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this) != null) {
                            AppLogger.debugChunked(BaiduFeedAd5.getLogTagShow(BaiduFeedAd5.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            BaiduFeedAd5.this.getAdSource().getCacheKey() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd5.getPlacementId(BaiduFeedAd5.this) +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                            // The response's own ECPM level is sent back as the winning price, so
                            // the win is reported at the price the SDK quoted.
                            BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).biddingSuccess(BaiduFeedAd5.getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                        }
                    }
                    
                                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1703748012104L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is left to the base class and runs whether or not a wrapper was loaded.
        renderAd();
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader bidSuccessLoader) {
        // 百度信息流广告使用了竞价模式，在这里上报竞败
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK-side loss report follows only if a
        // response was ever stored.
        super.onBidLose(bidSuccessLoader);
        if (nativeResponse != null) {
            // The price label comes from the inherited getRatioLabel, and the map describing the
            // winning loader comes from buildPlatformMap; the same values are logged and then
            // sent.
            String ecpm = getRatioLabel();
            HashMap failInfo = buildPlatformMap(bidSuccessLoader);
            AppLogger.debugChunked(INITIAL_STATE,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getCacheKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo.toString());
            // Reports the loss to the SDK with that price and the winner map.
            nativeResponse.biddingFail(ecpm, failInfo);
        }
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided entirely by the base class; this override adds nothing to the
        // result.
        boolean super_result = super.isAvailable();
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return super_result;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name taken from
        // StringDecoder. Any reflection error reaches the caller through the declared throws
        // Throwable.
        ReflectUtils reflectUtils = ReflectUtils.reflect(nativeResponse);
        ReflectUtils fieldReflect = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object result = fieldReflect.get();
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        
                long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1703748012094L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The helpers below let the anonymous listeners reach instance fields and base methods through
     * the outer instance passed in as the first argument.
     */
    public static AdListener3 getAdCallback(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
           }

    /**
     * finishLoad, finishLoadAfterFail and finishLoadAfterSuccess all just call loadNext; the
     * callbacks pick one by name, but they behave the same.
     */
    public static void finishLoad(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

    /**
     * setErrorMessage, setErrorForLoad and setErrorForFail all just pass the message to
     * recordError.
     */
    public static void setErrorMessage(BaiduFeedAd5 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordError(message);
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public static void finishLoadAfterFail(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Stores the response and returns the same value it was given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd5 ad, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeResponse;
    }

    /**
     * Takes a boxed Double; the double from parseRatio is autoboxed at the call in onNativeLoad.
     */
    public static void reportEcpm(BaiduFeedAd5 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Returns whatever the load callback stored last, or null before any successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static void setErrorForLoad(BaiduFeedAd5 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordError(message);
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public static void setErrorForFail(BaiduFeedAd5 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordError(message);
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public static Context getContext(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        Context result = ad.context;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    /**
     * setCurrentAd and setRenderer both write nativeAdData, so whichever runs last on a load
     * decides which wrapper showAd uses. Each returns its argument.
     */
    public static AbstractNativeAd setCurrentAd(BaiduFeedAd5 ad, AbstractNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdData = nativeAd;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAd;
    }

    public static AbstractNativeAd setRenderer(BaiduFeedAd5 ad, AbstractNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdData = nativeAd;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAd;
    }

    /**
     * getAdCallbackForVideo, getAdCallbackForWrapper, getAdCallbackForLoaded and getAdCallback all
     * return the same adListener field.
     */
    public static AdListener3 getAdCallbackForVideo(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static AdListener3 getAdCallbackForWrapper(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static AdListener3 getAdCallbackForLoaded(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = ad.adListener;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    /**
     * Every getLogTag helper returns the same INITIAL_STATE value, so all of this class's log
     * lines share one tag.
     */
    public static String getLogTagShow(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagLoad(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagVideo(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagWrapper(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagFail(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagNoAd(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagDownloadFail(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagRequest(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    public static String getLogTagLoadSuccess(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.INITIAL_STATE;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    /**
     * Returns codeId, the value the manager was built with, which the show log prints next to the
     * cache key and ECPM level.
     */
    public static String getPlacementId(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.codeId;
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    /**
     * Used on the empty-list path in onNativeLoad; like the other finish helpers, it only calls
     * loadNext.
     */
    public static void finishLoadAfterSuccess(BaiduFeedAd5 ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        
                        long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1703748012094L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
}
