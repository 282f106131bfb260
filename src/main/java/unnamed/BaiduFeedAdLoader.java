/*
 * Loads one Baidu feed ad for a configured slot, keeps the first returned NativeResponse, wraps it
 * in a BaiduNativeAd2 stored as nativeAdData and tells the slot listener it loaded, while an empty
 * list or a failure callback records an error and calls loadNext. The public static methods take
 * the loader as an explicit argument, each wrapping a single field read, field write or inherited
 * call, and the anonymous callbacks inside loadAd and showAd reach loader state through them.
 * showAd depends on a completed load: it points the wrapper at the showing Activity, reports a
 * bidding success on show when isTypeFive holds, and then renders. onBidLose reports a lost
 * auction to the same stored response, so both bidding reports depend on loadAd having stored one.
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
 * 百度信息流广告加载器。
 */
public class BaiduFeedAdLoader extends BaseAdLoader {


    /**
     * Created once per loader from the constructor's context and the inherited codeId, and reused
     * for every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only after a non-empty load result; stays null after a failed or empty load, which is
     * what the null checks in onBidLose and the show listener test.
     */
    private NativeResponse nativeResponse;
    /**
     * The constructor issues no request; loading starts only when loadAd is called.
     */
    public BaiduFeedAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdSlotState adSlotState, String preCachedBiddingResult) {
        super(context, adSwitchController, positionConfigItem, listener, adSlotState, preCachedBiddingResult);
        // codeId is the inherited field as it stands once the base constructor has returned.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * Passes the message to the inherited recordError without changing it.
     */
    public static void setErrorInfo(BaiduFeedAdLoader loader, String message) {
        // Every static helper and override repeats this pattern: take the start time, do one step,
        // then print the elapsed milliseconds with a decrypted suffix only if they exceed the
        // fixed threshold; the returned value never depends on that check.
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited codeId, the same value the constructor passed to the Baidu native
     * manager.
     */
    public static String getAdUnitId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns INITIAL_STATE, not codeId; onNativeFail uses it as the log tag.
     */
    public static String getCodeId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onNativeLoad uses it only to test for null before calling onAdLoaded.
     */
    public static AdListener3 getLoaderConfig(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the anonymous callbacks a way to read the private response field through the loader
     * argument.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the same response it stores, so a caller can assign and store in one expression, as
     * onNativeLoad does.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Forwards to the inherited instance setEcpm; a null value is passed on as it is.
     */
    public static void setEcpm(BaiduFeedAdLoader loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves to the next candidate through loadNext; notifyNoAd and notifyLoadFailed make the same
     * single call.
     */
    public static void notifyNoAdFailed(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other log-tag getters here, returns INITIAL_STATE unchanged.
     */
    public static String getNoAdLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadSuccessLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, which BaiduNativeAd2 receives as its third constructor argument.
     */
    public static AdListener3 getLoaderConfigForBid(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical in effect to setErrorInfo and setLoadErrorInfo: each hands the message to
     * recordError.
     */
    public static void setLoadError(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLoadErrorInfo(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag used when logging the bidding success report in the show listener.
     */
    public static String getShowLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; called only after getLoaderConfig has shown it is not null.
     */
    public static AdListener3 getListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used for the empty-list case in onNativeLoad.
     */
    public static void notifyNoAd(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessLogTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the context given at construction; the ad wrapper starts with this context until
     * showAd replaces it with the Activity.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context result = loader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onNativeFail, after the error text has been recorded.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad wrapper in the inherited nativeAdData and returns it, the same way
     * setNativeResponse does.
     */
    public static AbstractNativeAd<?> setBiddingResult(BaiduFeedAdLoader loader, AbstractNativeAd<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAdData = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public void loadAd() {
        // This timing covers only the synchronous part of the request; each callback below times
        // its own body.
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the inherited builder and are fixed for this one
        // request.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID is set from the config's getSyncTime value before loadFeedAd, so the request
        // is sent with it.
        nativeManager.setAppSid(SdkFacade.getConfig().getSyncTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLoadSuccessLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill: the error is recorded and loadNext runs,
                // so no ad is wrapped and nativeResponse keeps its previous value.
                if (list == null || list.size() == 0) {
                    setLoadErrorInfo(BaiduFeedAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    notifyNoAd(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1703748012105L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // When isTypeFive holds, the response's ECPM level string is turned into a Double
                // by parseRatio and stored as the ecpm before the wrapper is built.
                if (isTypeFive()) {
                    Double ecpmDouble = parseRatio(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    setEcpm(BaiduFeedAdLoader.this, ecpmDouble);
                }
                // The wrapper gets the construction context, the stored response and the slot
                // listener; showAd later changes its context to the Activity.
                BaiduNativeAd2 ad = new BaiduNativeAd2(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getLoaderConfigForBid(BaiduFeedAdLoader.this));
                nativeAdData = setBiddingResult(BaiduFeedAdLoader.this, ad);
                // The null test and the call both resolve to adListener, so onAdLoaded is skipped
                // when no listener was supplied.
                if (getLoaderConfig(BaiduFeedAdLoader.this) != null) {
                    getListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The code, a decrypted separator and the SDK message are joined in that order;
                // for code 3001 and message "no fill" the text starts with "3001" and ends with
                // "no fill".
                String errorInfo = errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(getCodeId(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorInfo);
                // The error is recorded before loadNext runs, so it is already stored when the
                // next candidate starts.
                setLoadError(BaiduFeedAdLoader.this, errorInfo);
                notifyLoadFailed(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same message layout as onNativeFail; only the log tag and the helper names
                // differ, and the result is also a recorded error followed by loadNext.
                String errorInfo = errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(getNoAdLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorInfo);
                setErrorInfo(BaiduFeedAdLoader.this, errorInfo);
                notifyNoAdFailed(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download results are only logged; they change no loader state and send no
                // listener call.
                AppLogger.info(getVideoSuccessLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getVideoFailLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012105L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no wrapped ad, the listener setup is skipped, but renderAd below still runs.
        if (nativeAdData != null) {
            // Only a BaiduNativeAd2 gets the Activity; any other nativeAdData keeps the context it
            // already has.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            // The composite wraps the slot listener with null as its second argument; only
            // onAdShowed is overridden here.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The composite's own onAdShowed handling runs first, then the bidding success
                    // report.
                    super.onAdShowed();
                    // The report needs both isTypeFive and a stored response, so a loader without
                    // a successful load never reports.
                    if (BaiduFeedAdLoader.this.isTypeFive() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        AppLogger.debugChunked(BaiduFeedAdLoader.getShowLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSource().getCacheKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getAdUnitId(BaiduFeedAdLoader.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // The success report passes the response's own ECPM level back to it as
                        // the winning price.
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1703748012095L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is handed to the inherited renderAd after the listener is attached, so show
        // events reach the wrapper listener above.
        renderAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader winnerAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first; the Baidu report follows only if a response was
        // stored.
        super.onBidLose(winnerAdLoader);
        if (nativeResponse != null) {
            // The price label comes from the inherited getRatioLabel, and the map from
            // buildPlatformMap describes the winning loader.
            String winnerEcpm = getRatioLabel();
            HashMap<String, Object> map = buildPlatformMap(winnerAdLoader);
            AppLogger.debugChunked(INITIAL_STATE, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + codeId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winnerEcpm + StringCipher.decrypt(new byte[]{}, new byte[]{}) + map.toString());
            // The same label and map that were just logged are passed to biddingFail, so the log
            // matches the report.
            nativeResponse.biddingFail(winnerEcpm, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the base class; this override adds only the timing
        // check.
        boolean result = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one field from the stored response by reflection, with the field name produced by
        // StringCipher; any reflection failure propagates, as the throws Throwable clause allows.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every instance reports INTERACTION here, whatever the load result.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012094L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
