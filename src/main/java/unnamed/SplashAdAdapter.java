/*
 * Wraps a splash ad from the com.qq.e SDK in the shared controller flow. performRequest builds a
 * SplashAD with a listener and fetches it without showing it. The listener callbacks pass price,
 * extras and the load, show, click, tick and close events back to the controller and its
 * adListener. A failed fetch is either reported, if a load has already succeeded, or recorded and
 * handed to loadNext. Display, win and loss notices all act on the same splashAd, so
 * performRequest must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends RewardVideoAdController2 {

    /**
     * Set by performRequest. showAd, playAd, the loss notice and readAdJson all act on it, and
     * readAdJson uses it without a null check.
     */
    private SplashAD splashAd;

    /**
     * Set once onADLoaded fires. onNoAD uses it to decide whether a failure goes to the listener
     * or on to loadNext.
     */
    private boolean adLoaded;
    /**
     * Limits onAdTick to a single call per instance, since nothing here resets it.
     */
    private boolean tickHandled;

    public SplashAdAdapter(Context context, AdSwitchController switchController, PositionConfigBean.PositionConfigItem tag, AdListener3 adListener3, AdSlotState adSlotState, String adSource) {
        super(context, switchController, tag, adListener3, adSlotState, adSource);
    }

    @Override
    public void performRequest() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // 500 is used when the SDK passes no AdError, and the message then stays empty.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AppLogger.error(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // isLoading is cleared on both branches below.
                isLoading = false;
                // After a successful load, the failure goes out through notifyError and the method
                // returns without calling loadNext.
                if (adLoaded) {
                    notifyError(code, msg);
                    recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    return;
                }
                // Before any load, the failure is recorded and control moves on through loadNext.
                sendWinNotice("", 0, 3);
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
            }

            @Override
            public void onADPresent() {
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long l) {
                // Report the tick only once, when less than 900 ms remain
                if (l <= 900 && adListener != null && !tickHandled) {
                    AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    adListener.onAdTick();
                    tickHandled = true;
                }
            }

            @Override
            public void onADExposure() {
                AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long l) {
                // Price, adLoaded and extras are all set before adListener hears onAdLoaded, so
                // they are in place when it reacts.
                onPriceResult(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                handleExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        // The bidToken overload is used only when a token is present. Both calls pass the same
        // 5000 value.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(getActivity(), getCodeId(), listener, 5000);
        } else {
            splashAd = new SplashAD(getActivity(), getCodeId(), listener, 5000, bidToken);
        }
        // Loads without displaying. The ad is shown later through showAd(Activity).
        splashAd.fetchAdOnly();
    }

    @Override
    public Object getTargetObject() throws Throwable {
        return readAdJson();
    }

    @Override
    public void showAd(Activity activity) {
        showSplash(activity);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isBidSupported() {
        return true;
    }

    @Override
    public void playAd() {
        // Sends the win notice with adjustedPrice. It is skipped if performRequest has not run.
        if (splashAd != null) {
            splashAd.sendWinNotification(adjustedPrice);
        }
    }

    @Override
    public void showAd(String winVideoUrl, int winAdPrice) {
        if (splashAd != null) {
            AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + winVideoUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdPrice);
            // Passes the winning price and winVideoUrl to the SDK's loss notice. It does nothing
            // if no ad was requested.
            splashAd.sendLossNotification(winAdPrice, 1, winVideoUrl);
        }
    }

    private void showSplash(Activity activity) {
        // The ad is shown only if the slot container exists and is attached to a window, and the
        // activity is non-null and not finishing. Otherwise -500 is sent through notifyError and
        // the failure is recorded.
        boolean containerValid = slotState != null && slotState.getContainer() != null;
        boolean activityValid = activity != null && !activity.isFinishing();
        boolean isValid = containerValid && slotState.getContainer().isAttachedToWindow() && activityValid;
        AppLogger.info(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        if (isValid) {
            splashAd.showAd(slotState.getContainer());
        } else {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields by reflection to reach the ad's raw JSON data
    public JSONObject readAdJson() throws Throwable {
        // Each step reads one named field from the previous object. The chain starts two
        // superclasses above the SplashAD's runtime class and ends one superclass above the last
        // object. A null anywhere along the chain throws, and getTargetObject passes the error on
        // to its caller.
        Object splashAD = splashAd;
        Object baseSplashAD = ReflectionUtils.getFieldValue(splashAD, splashAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectionUtils.getFieldValue(baseSplashAD, baseSplashAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object gdtId = ReflectionUtils.getFieldValue(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object data = ReflectionUtils.getFieldValue(gdtId, gdtId.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataObject = ReflectionUtils.getFieldValue(data, data.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(dataObject, dataObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
