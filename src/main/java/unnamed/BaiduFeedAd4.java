/*
 * Loads one Baidu feed ad through a BaiduNativeManager built once per loader, wraps the first
 * returned response in a native-ad object, and feeds bidding results back to the SDK. loadAd
 * starts the request, and the listener callbacks handle the outcome. A usable response is stored
 * in nativeResponse and nativeAdData, and adListener.onAdLoaded is called. An empty list, a
 * failure or no ad records an error and calls loadNext, so the load falls through to the next
 * source. showAd, onBidLose and getTargetObject later read the stored response, so they depend on
 * a successful load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response from the latest successful load and stays null until onNativeLoad
     * receives a non-empty list; showAd's listener, onBidLose and getTargetObject all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdSlotState adContainerState, String traceId) {
        super(context, adSwitchController, configItem, listener, adContainerState, traceId);
        // codeId comes from the base class, so it is read only after the super constructor has
        // run.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void loadAd() {
        // Each method records its start time and prints the elapsed time only when it passes a
        // fixed threshold; this check never changes the method's result.
        long startTime = System.currentTimeMillis();
        RequestParameters requestParam = buildRequestParameters().build();
        // The app id is set again before each request, from the current SdkFacade config value.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        nativeManager.loadFeedAd(requestParam, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure: the error is recorded and loadNext
                // is called, and the early return keeps onAdLoaded from firing.
                if (list == null || list.size() == 0) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012097L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);

                // For this loader type, the response's ECPM level string is parsed into a number
                // and stored with setEcpm, so the bidding code can compare it with other sources.
                if (isTypeFive()) {
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ratio);
                }

                // style type 37 carries video material that is preloaded before showing
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This wrapper is given the loader's context now; showAd later replaces it
                    // with the showing activity.
                    nativeAdData = new NativeResponseAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd(nativeResponse, adListener);
                }
                // adListener may be null, so the loaded notification is guarded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();
                // The message joins the SDK reason code and text with a separator, so the same
                // string goes to both the log and recordError.
                String finalMessage = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMessage);
                recordError(finalMessage);
                // recordError runs before loadNext, so the failure is recorded before the next
                // source is tried.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();
                String finalMessage = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMessage);
                recordError(finalMessage);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If nothing loaded, no listener is attached, but the status is still set and renderAd
        // still runs.
        if (nativeAdData != null) {
            // Only the video wrapper holds a context, and it gets the activity so that rendering
            // happens in the showing screen.
            if (nativeAdData instanceof NativeResponseAd) {
                ((NativeResponseAd) nativeAdData).setContext(activity);
            }
            // The composite listener wraps adListener, so the caller's callbacks still fire; only
            // onAdShowed is extended.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // super.onAdShowed forwards the show event to the wrapped listener before any
                    // bidding report is sent.
                    super.onAdShowed();
                    if (isTypeFive()) {
                        if (nativeResponse != null) {
                            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            // A show counts as a bid win, reported to the SDK with the response's
                            // own ECPM level as the price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012108L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The status is set before renderAd on every call, whether or not a load succeeded.
        setStatus(2);
        renderAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onBidLose(AdLoader sucLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only if this loader actually
        // received a response.
        super.onBidLose(sucLoader);
        if (nativeResponse != null) {
            String ratioLabel = getRatioLabel();
            // The platform map is built from the winning loader and passed to the SDK together
            // with the ratio label.
            HashMap platform = buildPlatformMap(sucLoader);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.toString());
            nativeResponse.biddingFail(ratioLabel, platform);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // This only delegates to the base class; availability rules live there.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports the FEED source type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // A named field is read from the stored response by reflection; any Throwable from the
        // lookup reaches the caller, as the signature declares.
        Object targetObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetObject;
    }
}
