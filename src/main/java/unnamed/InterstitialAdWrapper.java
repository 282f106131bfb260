/*
 * Loads an interstitial ad through the SDK's UnifiedInterstitialAD, relays its callbacks to the
 * inherited adListener, and reports bidding results back to the SDK. performRequest must run
 * first: it builds the listener, creates interstitialAd and starts a full-screen load. The later
 * calls act on that instance, and playAd, both showAd methods and destroy do nothing to the SDK ad
 * while it is null. A failed load, whether from a missing activity or an onNoAD callback, calls
 * loadNext and recordError so the inherited controller can move on. Price and extras reach the
 * superclass inside onADReceive before the listener hears onAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏
 */
public class InterstitialAdWrapper extends RewardVideoAdController2 {

    /**
     * Created anew on every performRequest that passes the activity check, and null until then.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Arguments go straight to RewardVideoAdController2, and no SDK ad exists until performRequest
     * runs.
     */
    public InterstitialAdWrapper(Context context, AdSwitchController adCtrl, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdSlotState slotState, String debugId) {
        super(context, adCtrl, configItem, listener, slotState, debugId);
    }

    @Override
    public void performRequest() {
        // The SDK ad is built from an Activity, so without one the request fails at once and falls
        // through to loadNext and recordError, the same pair that onNoAD uses. The toast is shown
        // only in debug mode.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(INITIAL_STATE, msg);
            loadNext();
            recordError(msg);
            if (SdkFacade.getConfig().isDebugMode())
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorMessage() + " " + msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each callback checks adListener for null before forwarding, so the ad still loads and
        // logs when no listener is set.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADClosed() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // beforeAdClosed is always sent just ahead of onAdClosed, so listeners can
                    // rely on that order.
                    adListener.beforeAdClosed();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This runs before onAdLoaded, so the price from getECPM and getECPMLevel and the
                // extra info are already with the superclass, and loadSucceeded is set, when the
                // listener reacts.
                onPriceResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                loadSucceeded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after a successful receive. Its callbacks
                // only log, except onVideoComplete, which forwards onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, sendWinNotice is called with an empty tag, 0 and 3, the error is
                // logged, and then loadNext and recordError run with the error code and message
                // joined.
                sendWinNotice("", 0, 3);

                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                recordError(String.valueOf(adError.getErrorCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
            }
        };


        Activity activity = getActivity();


        // TextUtils.isEmpty treats both null and "" as empty, and in that case the three-argument
        // constructor is used. Otherwise slotId is passed last, with null in the fourth position.
        if (TextUtils.isEmpty(slotId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener, null, slotId);
        }
        // This only starts the load, and the result arrives later through onADReceive or onNoAD.
        interstitialAd.loadFullScreenAD();
    }

    /**
     * This reports a win to the SDK with adjustedPrice instead of showing anything, and does
     * nothing before a request has created interstitialAd.
     */
    @Override
    public void playAd() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(adjustedPrice);
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // The target object is the ad info JSON reached by extractAdJson, and any failure there
        // propagates as a Throwable.
        return extractAdJson();
    }

    @Override
    public void destroy() {
        // The superclass is torn down first, then the SDK ad if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    // Walks the SDK's internal fields by reflection down to the ad's info JSON
    public JSONObject extractAdJson() throws Throwable {
        // Each step reads one field by reflection, starting two superclasses above the ad's
        // runtime class and ending one superclass above the model's class. If interstitialAd or
        // any value along the chain is null, the next getClass call throws a NullPointerException,
        // and the final cast throws a ClassCastException when the last value is not a JSONObject.
        Object baseAd = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDelegate = ReflectionUtils.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adAdapter = ReflectionUtils.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(adAdapter, adAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // The ad is shown in the activity the caller passes here, not the one captured in
            // performRequest.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded, and loadSucceeded is not consulted.
        return true;
    }

    @Override
    public boolean isValid() {
        // Likewise returns true without any check.
        return true;
    }

    /**
     * This reports a bidding loss to the SDK. It logs the ad id, codeId, tag and price, then calls
     * sendLossNotification with the price, 1 and the tag, and does nothing while interstitialAd is
     * null.
     */
    @Override
    public void showAd(String tag, int price) {
        if (interstitialAd != null) {
            AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

            interstitialAd.sendLossNotification(price, 1, tag);
        }
    }
}
