/*
 * Loads and shows a banner ad through the SDK's UnifiedBannerView as one ad source in its parent
 * controller's flow. performRequest builds a UnifiedBannerADListener whose callbacks forward
 * price, extra info, load, exposure, click and close events to the inherited adListener. A failed
 * load moves the flow on through loadNext and records the error once. showAd(Activity) attaches
 * the loaded view to the slot's container, while playAd and showAd(String, int) report bid results
 * to the view. bannerView stays null until performRequest runs with an activity, so playAd,
 * destroy and both showAd methods test it before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Relies on inherited state and steps: context, adListener, slotState, codeId, slotId,
 * INITIAL_STATE, isLoading and adjustedPrice, plus loadNext, recordError, onPriceResult,
 * handleExtras and sendWinNotice.
 */
public class TencentBannerAd extends RewardVideoAdController2  {
    /**
     * Replaced with a new view on each performRequest that finds an activity. A call without an
     * activity returns early and leaves the field as it was.
     */
    private UnifiedBannerView bannerView;
    /**
     * Guards onNoAD so failure handling runs once. The shown code only ever sets it to true, so
     * any later onNoAD on this instance only logs.
     */
    private boolean loadFailed;

    public TencentBannerAd(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem firstItem, AdListener3 adListener, AdSlotState adSlotParam, String placementId) {
        super( context,adSwitchController, firstItem, adListener, adSlotParam, placementId);
    }

    /**
     * Static accessors like this one let the anonymous listener reach instance fields through
     * TencentBannerAd.this. Each listener pair here returns the same adListener field: the
     * callbacks use the OrNull variant for the null test and the other one for the call.
     */
    public static AdListener3 getLoadListenerOrNull(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListenerOrNull(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListener(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExposureListenerOrNull(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives INITIAL_STATE, which onNoAD uses as its log tag.
     */
    public static String getLogTag(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.INITIAL_STATE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static UnifiedBannerView getBannerView(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView view = ad.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Stores the flag and hands the same value back to the caller.
     */
    public static boolean setLoadFailed(TencentBannerAd ad, boolean value) {
        long startTime = System.currentTimeMillis();
        ad.loadFailed = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getCloseListenerOrNull(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExposureListener(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseListener(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the message straight to the inherited recordError.
     */
    public static void reportErrorMessage(TencentBannerAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoadFailed(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        boolean failed = ad.loadFailed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    public static AdListener3 getClickListener(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes control to the inherited loadNext, which the failure paths use to move on.
     */
    public static void onLoadFailed(TencentBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without an activity the banner view cannot be built. The method logs the cause, calls
     * loadNext, records the cause, shows a debug toast with isLoading when debug mode is on, and
     * returns without touching bannerView.
     */
    @Override
    public void performRequest() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String cause = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AppLogger.info(INITIAL_STATE, cause);
            loadNext();
            recordError(cause);
            if (SdkFacade.getConfig().isDebugMode()) {
                Toast.makeText(
                        context,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + isLoading + " " + cause, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012001L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // Reads eCPM and eCPM level from the view and passes them to onPriceResult before
                // onAdLoaded fires, so the price is handed on before listeners hear of the load.
                onPriceResult(getBannerView(TencentBannerAd.this).getECPM(), getBannerView(TencentBannerAd.this).getECPMLevel());
                // Passes the view's extra info to handleExtras, also ahead of the load callback.
                handleExtras(getBannerView(TencentBannerAd.this).getExtraInfo());
                // adListener may be null; in that case the load is still priced but nobody is
                // told.
                if (getLoadListenerOrNull(TencentBannerAd.this) != null) {
                    getLoadListener(TencentBannerAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is forwarded only when a listener is set; there is no other
                // bookkeeping.
                if (getExposureListenerOrNull(TencentBannerAd.this) != null) {
                    getExposureListener(TencentBannerAd.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                // Closing is only forwarded. The view is not destroyed here; that happens in
                // destroy.
                if (getCloseListenerOrNull(TencentBannerAd.this) != null) {
                    getCloseListener(TencentBannerAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // Logs the error code on every call, including repeat calls that the loadFailed
                // guard then skips.
                AppLogger.info(getLogTag(TencentBannerAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                if (!isLoadFailed(TencentBannerAd.this)) {
                    // Calls sendWinNotice with an empty string, 0 and 3 as they stand, then
                    // advances the flow through loadNext.
                    sendWinNotice("", 0, 3);
                    onLoadFailed(TencentBannerAd.this);
                    // The recorded cause joins the error code, a separator string and the error
                    // message.
                    String errorCause = error.getErrorCode() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                    reportErrorMessage(TencentBannerAd.this, errorCause);
                    // The flag is set after the failure handling, so the whole block runs only on
                    // the first onNoAD.
                    setLoadFailed(TencentBannerAd.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (getClickListenerOrNull(TencentBannerAd.this) != null) {
                    getClickListener(TencentBannerAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012001L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // When slotId is null or empty, the three-argument constructor is used. Otherwise slotId
        // goes to the five-argument form with null as its fourth argument.
        if (TextUtils.isEmpty(slotId)) {
            bannerView = new UnifiedBannerView(activity, codeId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, listener, null, slotId);
        }
        // The refresh setting is applied before loadAD starts the request.
        bannerView.setRefresh(0);
        // Results come back only through the listener callbacks above: onADReceive on success,
        // onNoAD on failure.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void playAd() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(adjustedPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = fetchExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        AppLogger.info(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three of view, slot state and container must be present, or nothing is shown.
        if (bannerView != null && slotState != null && slotState.getContainer() != null) {
            // Checking for a parent stops the view being added twice, since Android's addView
            // rejects a child that already has a parent.
            if (bannerView.getParent() == null) {
                slotState.getContainer().addView(bannerView);
                // Registers destroy with ViewRemoveUtil for this container and view pair.
                ViewRemoveUtil.bindRemoveListener(slotState.getContainer(), bannerView, this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the ad as showable, whether or not a load succeeded.
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Follows a fixed chain of ten private fields by reflection, starting at bannerView. Each step
     * names its field with a decoded string and looks it up in a chosen class: the object's own
     * class, its superclass, or, in the second step, the superclass's superclass. The result
     * therefore depends on the SDK's internal class layout. A null bannerView or null link throws
     * from getClass(), and a final value that is not a JSONObject throws ClassCastException.
     */
    public JSONObject fetchExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectionUtils.getFieldValue(obj, obj.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraInfo = (JSONObject) ReflectionUtils.getFieldValue(obj, obj.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void showAd(final String groupId, final int currentPrice) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            AppLogger.debugChunked(INITIAL_STATE,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice);
            bannerView.sendLossNotification(currentPrice, 1, groupId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
