/*
 * Loads one Baidu feed ad for a slot, wraps the result as a native ad, and sends Baidu's bidding
 * win and loss reports at show time and on a lost bid. loadAd starts the request, and the listener
 * callbacks do all result handling. On success they keep the first NativeResponse, wrap it in a
 * BaiduNativeAd2 and store it in nativeAdData. On any failure they record an error message and
 * call loadNext. The static helpers give the anonymous listeners access to one field or method of
 * this loader each.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告的加载与展示
 *
 */
public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Built once in the constructor for this slot's codeId, and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response from the latest non-empty load. It stays null until onNativeLoad succeeds,
     * and showAd's listener, onBidLose and getTargetObject all check or read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config, AdListener3 adListener, AdSlotState requestInfo, String adSlotId) {
        super(context, controller, config, adListener, requestInfo, adSlotId);
        // codeId is an inherited field, so it can only be read here, after super() has run.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app sid is set on the manager before each request, so a changed config value takes
        // effect on the next load.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        // loadAd does not handle any outcome itself. Success, failure and no-fill are each dealt
        // with inside these callbacks.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AppLogger.info(getNativeLoadLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are treated the same. Both record a message and
                // move on through loadNext without touching nativeResponse or nativeAdData.
                if (list == null || list.size() == 0) {
                    setEmptyMessage(BaiduFeedAd.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoadFailed(BaiduFeedAd.this);
                } else {
                    // Only index 0 is kept. For example, with three responses the second and third
                    // are dropped.
                    setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // The ECPM is recorded only for loaders where isTypeFive() is true. parseRatio
                    // turns the response's ECPM level into a double, which is boxed into
                    // reportEcpm's Double parameter.
                    if (isTypeFive()) {
                        double ecpm = parseRatio(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, ecpm);
                    }
                    // The wrapper gets the loader's construction context. showAd later swaps that
                    // context for the showing Activity.
                    setCurrentAd(BaiduFeedAd.this, new BaiduNativeAd2(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getListenerForBuild(BaiduFeedAd.this)));
                    // With no listener, the ad is still stored but no one is told it loaded.
                    // getAdListener and getLoadedListener both return the same adListener field.
                    if (getAdListener(BaiduFeedAd.this) != null) {
                        getLoadedListener(BaiduFeedAd.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errCode, String errMsg) {
                long start = System.currentTimeMillis();
                // The message joins the numeric code, a fixed separator and the SDK text. For
                // example, code 40 with text T becomes "40", the separator, then T.
                String msg = errCode + StringCipher.decode(new byte[]{}, new byte[]{}) + errMsg;
                AppLogger.error(getLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // The error message is stored before loadNext is called, so it is already set
                // whatever loadNext does next.
                setFailMessage(BaiduFeedAd.this, msg);
                notifyNativeFailed(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String errMsg) {
                long start = System.currentTimeMillis();
                // No-fill follows the same path as onNativeFail: it builds the same message,
                // stores it as the error and calls loadNext. Only the log tag helper differs.
                String msg = errCode + StringCipher.decode(new byte[]{}, new byte[]{}) + errMsg;
                AppLogger.error(getNoAdLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdMessage(BaiduFeedAd.this, msg);
                notifyNoAdFailed(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // Video download success is only logged and changes no loader state.
                AppLogger.info(getVideoSuccessLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // A failed video download is only logged. It does not fail the load or call
                // loadNext.
                AppLogger.error(getVideoFailLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1703748012097L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // When nothing was loaded, the listener setup is skipped, but renderAd below still runs.
        if (nativeAdData != null) {
            // Only a Baidu wrapper gets the Activity as its context. Any other AbstractNativeAd
            // keeps the context it already has.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            AbstractNativeAd oldAd = nativeAdData;
            // This replaces the ad's listener with one that wraps adListener, so events still
            // reach the loader's listener and show events also trigger the bidding report.
            oldAd.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();
                    // super runs first so the wrapped listener hears about the show before the win
                    // is reported to Baidu.
                    super.onAdShowed();
                    // The win is reported only for type-five loaders that hold a response. Without
                    // these checks, getNativeResponse could return null and the next line would
                    // throw.
                    if (BaiduFeedAd.this.isTypeFive() && getNativeResponse(BaiduFeedAd.this) != null) {
                        AppLogger.debugChunked(getShowLogTag(BaiduFeedAd.this), StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduFeedAd.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        // The response's own ECPM level is passed back as the winning price.
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748012103L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is left to the base class. It runs on every showAd call, whether or not
        // nativeAdData was set.
        renderAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader newLoader) {
        long start = System.currentTimeMillis();
        // The base loss handling always runs first. The Baidu-specific loss report below is added
        // only when a response exists.
        super.onBidLose(newLoader);
        // If no response was ever loaded, nothing is reported to Baidu.
        if (nativeResponse != null) {
            // The ratio label and the map built from the winning loader are both logged and then
            // passed unchanged to biddingFail.
            String ratio = getRatioLabel();
            HashMap extraParams = buildPlatformMap(newLoader);
            AppLogger.debugChunked(INITIAL_STATE, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + codeId + StringCipher.decode(new byte[]{}, new byte[]{}) + ratio + StringCipher.decode(new byte[]{}, new byte[]{}) + extraParams.toString());
            nativeResponse.biddingFail(ratio, extraParams);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // This adds no rule of its own and returns the base class result as is.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a named field from the Baidu response by reflection. Any reflection failure is
        // thrown to the caller, which the throws Throwable clause allows.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always returns FEED, whatever was loaded.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * This and setFailMessage and setEmptyMessage all call setErrorMessage. They differ only in
     * which callback uses them.
     */
    public static void setNoAdMessage(BaiduFeedAd baiduFeedAd, String str) {
        long start = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same codeId the manager was built with, used in the show-time log.
     */
    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String slotId = baiduFeedAd.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Every log tag helper in this class returns INITIAL_STATE from this loader.
     */
    public static String getLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only for the null check before onAdLoaded is called.
     */
    public static AdListener3 getAdListener(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        AdListener3 listener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Can return null before a successful load, so callers check it before calling methods on it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns its argument so it can be used inline, and overwrites any response from an earlier
     * load.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Takes a boxed Double, so the double from parseRatio is boxed at the call site.
     */
    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double d) {
        long start = System.currentTimeMillis();
        baiduFeedAd.setEcpm(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * notifyNoAdFailed, notifyEmptyLoadFailed and notifyNativeFailed all just call loadNext. The
     * three names only mark which failure led there.
     */
    public static void notifyNoAdFailed(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        baiduFeedAd.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNativeLoadLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, which is handed to the BaiduNativeAd2 built on success.
     */
    public static AdListener3 getListenerForBuild(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        AdListener3 listener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setFailMessage(BaiduFeedAd baiduFeedAd, String str) {
        long start = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEmptyMessage(BaiduFeedAd baiduFeedAd, String str) {
        long start = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same field as getAdListener, read again after the null check to call onAdLoaded.
     */
    public static AdListener3 getLoadedListener(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        AdListener3 listener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyEmptyLoadFailed(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        baiduFeedAd.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessLogTag(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context given at construction, not the Activity that showAd sets later.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void notifyNativeFailed(BaiduFeedAd baiduFeedAd) {
        long start = System.currentTimeMillis();
        baiduFeedAd.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in nativeAdData, replacing any earlier ad, and returns it unchanged.
     * showAd acts on nativeAdData only when this has run.
     */
    public static AbstractNativeAd setCurrentAd(BaiduFeedAd baiduFeedAd, AbstractNativeAd abstractNativeAd) {
        long start = System.currentTimeMillis();
        baiduFeedAd.nativeAdData = abstractNativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748012098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return abstractNativeAd;
    }
}
