/*
 * Loads one Baidu native feed ad for an ad position and fits it into the program's loader chain.
 * loadAd builds request parameters and registers an anonymous FeedAdListener with the
 * BaiduNativeManager. On success, the first NativeResponse is stored, priced for bidding in the
 * type-five case, wrapped in a BaiduNativeAd2 and announced through adListener; failure and no-ad
 * callbacks record the error text and call loadNext. The stored nativeResponse is then shared by
 * onBidLose, getTargetObject and the listener showAd installs, so those act only after a
 * successful load. Each method prints its elapsed time only when that time exceeds a fixed
 * threshold.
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
 * 百度信息流广告
 */
public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * Created once in the constructor from codeId; every loadAd call reuses this same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null until onNativeLoad receives a non-empty
     * list, so every reader checks it first.
     */
    private NativeResponse nativeResponse;

    /**
     * The superclass constructor runs first and must already have set codeId, because the manager
     * is built from it on the next line.
     */
    public BaiduFeedAd2(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem adModel, AdListener3 listener, AdSlotState sharedState, String adCode) {
        super(context, controller, adModel, listener, sharedState, adCode);
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Starts an asynchronous request; results come later through the listener callbacks, never as
     * a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fresh request parameters are built from the base-class builder on each call.
        RequestParameters build = buildRequestParameters().build();
        // The app SID is set on the shared manager before each request, taken from the value
        // SdkFacade's config returns from getSyncTime.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        BaiduNativeManager.FeedAdListener listener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getPositionIdOnLoad(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and takes the else branch, which
                // falls through to the next loader.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    setNativeResponse(BaiduFeedAd2.this, list.get(0));
                    // Only in the type-five case is the response's ECPM level parsed by parseRatio
                    // and stored as the price through setEcpm; otherwise the price is left as the
                    // base class holds it.
                    if (isTypeFive()) {
                        double d = parseRatio(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        setBiddingPrice(BaiduFeedAd2.this, d);
                    }
                    // The wrapper gets the loader's context, the stored response and the same
                    // adListener, so later events of the native ad reach the listener that also
                    // saw the load.
                    setLoadedAd(BaiduFeedAd2.this, new BaiduNativeAd2(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdListenerForNativeAd(BaiduFeedAd2.this)));
                    // Both helpers read the same adListener field, so this null check guards the
                    // onAdLoaded call that follows.
                    if (getAdListenerOnLoad(BaiduFeedAd2.this) != null) {
                        getAdListenerOnLoaded(BaiduFeedAd2.this).onAdLoaded();
                    }
                } else {
                    // The message is recorded with recordError before loadNext runs, so the error
                    // is already stored when the next source is tried.
                    setEmptyLoadMessage(BaiduFeedAd2.this, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(BaiduFeedAd2.this);
                }
                // Milliseconds spent inside this callback, printed only above the threshold.
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure text is the error code, then a separator from lIIl.iIiil1, then the
                // SDK message; code 3 with message m gives "3", the separator, then "m".
                final String msg = i + lIIl.iIiil1(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getPositionIdOnFail(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                // Same record-then-advance order as the empty-list branch of onNativeLoad.
                setFailMessage(BaiduFeedAd2.this, msg);
                notifyFailed(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download results are only logged; they change no loader state and do not
                // reach the listener.
                AppLogger.info(getPositionIdOnVideoSuccess(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));// 视频加载成功
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getPositionIdOnVideoFail(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));// 视频加载失败
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getPositionIdOnClose(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));// 从Landing Page（内置浏览器）返回
                // Coming back from the landing page is passed to adListener as onAdClosed, but
                // only when a listener is set.
                if (getAdListener(BaiduFeedAd2.this) != null)
                    getAdListenerOnClose(BaiduFeedAd2.this).onAdClosed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same code-separator-message format as onNativeFail.
                final String msg = i + lIIl.iIiil1(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getPositionIdOnNoAd(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + msg);
                setNoAdMessage(BaiduFeedAd2.this, msg);
                // A no-ad answer is handled the same way as a failure: record the message, then
                // move on to the next loader.
                notifyNoAd(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703748012096L) {
                    System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Hands the request and listener to the SDK; this call returns before any callback runs.
        nativeManager.loadFeedAd(build, listener);
        // Measures only the request setup here, not the wait for the SDK's answer.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the chain on by calling loadNext; used by onNoAd.
     */
    public static void notifyNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-ad message through recordError.
     */
    public static void setNoAdMessage(BaiduFeedAd2 baiduFeedAd2, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.recordError(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the INITIAL_STATE field, used as the log tag for no-ad logging; the other
     * getPositionIdOn helpers return the same field.
     */
    public static String getPositionIdOnNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the wrapped ad in nativeAdData, which showAd later reads, and returns the same
     * object.
     */
    public static AbstractNativeAd setLoadedAd(BaiduFeedAd2 baiduFeedAd2, AbstractNativeAd baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.nativeAdData = baiduNativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd;
    }

    /**
     * Used for the empty-list case; like notifyNoAd and notifyFailed, it only calls loadNext.
     */
    public static void notifyLoadFailed(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the empty-list message through recordError.
     */
    public static void setEmptyLoadMessage(BaiduFeedAd2 baiduFeedAd2, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.recordError(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the video-download success callback; same INITIAL_STATE value.
     */
    public static String getPositionIdOnVideoSuccess(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Log tag for the video-download failure callback.
     */
    public static String getPositionIdOnVideoFail(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Log tag for the landing-page close callback.
     */
    public static String getPositionIdOnClose(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener for the close callback; it may be null, which onLpClosed checks through
     * getAdListener first.
     */
    public static AdListener3 getAdListenerOnClose(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd2.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called from onNativeFail; moves to the next loader.
     */
    public static void notifyFailed(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the failure message through recordError.
     */
    public static void setFailMessage(BaiduFeedAd2 baiduFeedAd2, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.recordError(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the load-failure callback.
     */
    public static String getPositionIdOnFail(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reads the same adListener field as the other listener getters; used for the null check
     * before onAdClosed.
     */
    public static AdListener3 getAdListener(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd2.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the response shared by onBidLose, getTargetObject and the show-time listener, and
     * returns it unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Log tag for the load-success callback.
     */
    public static String getPositionIdOnLoad(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Always reports FEED as the source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Runs when this loader loses a bid; the superclass handling goes first, then the loss is
     * reported on the Baidu response.
     */
    @Override
    public void onBidLose(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBidLose(adLoader);
        // With no stored response there is nothing to notify, so only the superclass handling
        // happens.
        if (nativeResponse != null) {
            final String ratioLabel = getRatioLabel();
            // The platform map is built from the winning loader passed in; it is logged with the
            // cache key, codeId and ratio label, then sent along with the loss.
            final HashMap hashMap = buildPlatformMap(adLoader);
            AppLogger.debugChunked(INITIAL_STATE, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + codeId + lIIl.iIiil1(new byte[]{}, new byte[]{}) + ratioLabel + lIIl.iIiil1(new byte[]{}, new byte[]{}) + hashMap.toString());
            // biddingFail tells the SDK that this response lost, passing the label from
            // getRatioLabel and the map.
            nativeResponse.biddingFail(ratioLabel, hashMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers entirely to the base class.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reads a field of the stored response by name through ReflectUtils; any error reaches the
     * caller as a Throwable.
     */
    @Override
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field name comes from lIIl.iIiil1, and the value is read from nativeResponse as set
        // by the last successful load.
        Object target = ReflectUtils.reflect(nativeResponse).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Installs the show listener and then renders; setStatus and renderAd run even when no ad was
     * loaded.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Only a BaiduNativeAd2 is given the activity as its context, so it renders with the
            // showing activity rather than the context used at load time.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            // Wraps adListener so that show events still reach it through super, with bid-win
            // reporting added on top.
            CompositeAdListener nl = new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported only in the type-five case and only when a response is
                    // stored, the same condition under which loadAd set the price.
                    if (BaiduFeedAd2.this.isTypeFive() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        // 竞胜-上报价格
                        AppLogger.debugChunked(getPositionIdOnBidding(BaiduFeedAd2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getAdSource().getCacheKey() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdCode(BaiduFeedAd2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        // biddingSuccess is sent with the response's own ECPM level as the winning
                        // price, at show time rather than at load time.
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703748012102L) {
                        System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Replaces the ad's listener; this must happen before renderAd so the first show event
            // reaches the wrapper.
            nativeAdData.setListener(nl);
        }
        setStatus(2);
        renderAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId for the show-time bid log.
     */
    public static String getAdCode(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = baiduFeedAd2.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Log tag for the show-time bid log.
     */
    public static String getPositionIdOnBidding(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = baiduFeedAd2.INITIAL_STATE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the stored response, which is null before a successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd2.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns adListener for the null check in onNativeLoad.
     */
    public static AdListener3 getAdListenerOnLoad(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd2.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener, on which onNativeLoad calls onAdLoaded.
     */
    public static AdListener3 getAdListenerOnLoaded(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd2.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener, handed to the BaiduNativeAd2 built in onNativeLoad.
     */
    public static AdListener3 getAdListenerForNativeAd(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = baiduFeedAd2.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the parsed ratio to setEcpm; the double from onNativeLoad is boxed to Double on the
     * way in.
     */
    public static void setBiddingPrice(BaiduFeedAd2 baiduFeedAd2, Double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(ratio);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context given to the constructor, used to build the BaiduNativeAd2 at load time.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        Context ctx = baiduFeedAd2.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748012095L) {
            System.out.println(l + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return ctx;
    }
}
