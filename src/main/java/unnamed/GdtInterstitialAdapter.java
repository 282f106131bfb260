/*
 * Wraps a Tencent GDT unified interstitial ad so the mediation base controller can drive it.
 * performRequest checks for an Activity, builds an UnifiedInterstitialAD with or without a bid
 * token, applies the mute setting and starts loading. The SDK then calls an anonymous listener,
 * which either records price, extras and readiness and forwards load, exposure, click and close
 * events to the inherited adListener, or ends loading and reports the error. The static helpers
 * give that listener access to the adapter's inherited fields and methods. playAd, both showAd
 * overloads and destroy act on the single ad field created by the last request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fields used here without a declaration (logTag, adListener, ready, context, codeId, bidToken,
 * positionConfigItem, adjustedPrice, isLoading) and the callbacks onLoadFailed, finishLoading,
 * onPriceResult, handleExtras and sendWinNotice come from RewardVideoAdController2.
 */
public class GdtInterstitialAdapter extends RewardVideoAdController2 {
    /**
     * Stays null until performRequest gets past its Activity check, and is replaced by each new
     * request. The SDK calls go through this field, so after a second request they reach only the
     * newest ad.
     */
    private UnifiedInterstitialAD ad;

    /**
     * All arguments go unchanged to the base controller. No SDK object is made here, so nothing
     * can be shown until performRequest has run.
     */
    public GdtInterstitialAdapter(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        super(context, adSwitchController, positionConfigItem, adListener3, adSlotState, str);
    }

    /**
     * The static helpers below let the anonymous listener in performRequest read or call members
     * through a plain adapter argument. Each one returns the field it reads unchanged. This one
     * supplies the tag for the no-ad log line.
     */
    public static String getTagForNoAd(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener for the null test in onADReceive. The call itself goes through
     * getListenerForLoad, which reads the same field, so both see the same reference unless the
     * field is reassigned in between.
     */
    public static AdListener3 getListenerForLoadCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the onAdLoaded call that follows a passing null check.
     */
    public static AdListener3 getListenerForLoad(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns the current ad. onADReceive calls it three times, so price, level and extras all
     * come from whatever ad the field holds when the callback runs.
     */
    public static UnifiedInterstitialAD getUnifiedAd(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAdapter.ad;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Writes the inherited ready flag and returns the value it was given. For example,
     * setAdReady(a, true) sets ready to true and returns true.
     */
    public static boolean setAdReady(GdtInterstitialAdapter gdtInterstitialAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.ready = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Supplies the log tag used when an ad is received.
     */
    public static String getTagForReceive(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Forwards the failure message to the inherited onLoadFailed. In onNoAD this runs only after
     * dispatchFinishLoading.
     */
    public static void dispatchLoadFailed(GdtInterstitialAdapter gdtInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Supplies the log tag for click events.
     */
    public static String getTagForClick(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener for the onAdShowed call in onADExposure.
     */
    public static AdListener3 getListenerForExposure(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null test that guards the exposure notification.
     */
    public static AdListener3 getListenerForExposureCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the onAdClosed call.
     */
    public static AdListener3 getListenerForClose(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null test before the close notification.
     */
    public static AdListener3 getListenerForCloseCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Supplies the log tag for exposure events.
     */
    public static String getTagForExposure(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Forwards to the inherited finishLoading. The listener's failure path calls this before
     * reporting the error, the same order performRequest uses when no Activity is available.
     */
    public static void dispatchFinishLoading(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.finishLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener3 getListenerForClick(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns adListener for the null test before the click notification.
     */
    public static AdListener3 getListenerForClickCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = gdtInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    // Mode 0 keeps the SDK default; 1 mutes the video, any other mode plays it with sound.
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // The mode is read from the position config on every call, so a change there takes effect
        // the next time this runs, either at load or at show.
        if (ad != null && positionConfigItem.getMuted() != 0) {
            boolean z = true;
            if (positionConfigItem.getMuted() != 1) {
                z = false;
            }
            // One flag sets both auto-play and detail-page muting, so the two can never differ.
            // For example, mode 1 gives true for both.
            ad.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void performRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object needs an Activity. Without one, the request ends right away and the base
        // controller sees a failed load instead of waiting for a callback that would never come.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[0], new byte[0]);
            AppLogger.info(logTag, message);
            // Loading is ended before the failure is reported, which matches the order in onNoAD.
            finishLoading();
            onLoadFailed(message);
            if (SdkFacade.getConfig().isDebug()) {
                // This toast appears only in debug builds. The duration value 0 is
                // Toast.LENGTH_SHORT. isLoading is read after finishLoading has run, so the toast
                // shows the state left by that call.
                Toast.makeText(context, StringDecoder.decode(new byte[0], new byte[0]) + isLoading + " " + message, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012010L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        // A new listener is built for each request. It captures this adapter, and every callback
        // reaches the adapter's state through the static helpers above.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(GdtInterstitialAdapter.getTagForReceive(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                // The price is reported before readiness is set and before onAdLoaded fires. A
                // listener reacting to the load therefore already sees the eCPM and its level
                // recorded.
                GdtInterstitialAdapter.this.onPriceResult(GdtInterstitialAdapter.getUnifiedAd(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getUnifiedAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                gdtInterstitialAdapter.handleExtras(GdtInterstitialAdapter.getUnifiedAd(gdtInterstitialAdapter).getExtraInfo());
                // Readiness is set when the ad is received, not when its video is cached or
                // rendered. Those callbacks do nothing here.
                GdtInterstitialAdapter.setAdReady(GdtInterstitialAdapter.this, true);
                // If no listener is attached, the load still counts as ready but nobody is
                // notified.
                if (GdtInterstitialAdapter.getListenerForLoadCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForLoad(GdtInterstitialAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(GdtInterstitialAdapter.getTagForNoAd(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                // Called with an empty string, zero and 3 before loading is ended, so the base
                // controller handles this notice while the request still counts as loading.
                GdtInterstitialAdapter.this.sendWinNotice("", 0, 3);
                GdtInterstitialAdapter.dispatchFinishLoading(GdtInterstitialAdapter.this);
                // The failure text is the numeric error code, then a fixed separator, then the
                // SDK's error message.
                GdtInterstitialAdapter.dispatchLoadFailed(GdtInterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(GdtInterstitialAdapter.getTagForExposure(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                // onAdShowed fires only on exposure, and only when a listener is attached.
                if (GdtInterstitialAdapter.getListenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForExposure(GdtInterstitialAdapter.this).onAdShowed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(GdtInterstitialAdapter.getTagForClick(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                // Clicks are logged every time, but they reach the listener only when one is
                // attached.
                if (GdtInterstitialAdapter.getListenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info((String) null, StringDecoder.decode(new byte[0], new byte[0]));
                // The close notification is forwarded only when a listener is attached.
                if (GdtInterstitialAdapter.getListenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClose(GdtInterstitialAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no token, which selects the plain
        // constructor. Any non-empty token selects the bidding constructor, with null passed as
        // its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            this.ad = new UnifiedInterstitialAD(activity, codeId, interstitialListener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity, codeId, interstitialListener, null, bidToken);
        }
        // The mute option is applied before loadAD and again in showAd(Activity), so the config
        // mode is in place on both paths.
        applyVideoOption();
        this.ad.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void playAd() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.ad;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(adjustedPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractAdObject = extractAdObject();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return extractAdObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base controller is torn down first, then the SDK ad. The field keeps its reference
        // afterwards.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            applyVideoOption();
            ad.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Walks the SDK's internal objects by reflection to reach the ad's raw JSON data.
    public JSONObject extractAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The walk makes eight field reads. The first is declared two superclasses above the ad's
        // runtime class. The next five are declared on each value's own class. The last two are
        // declared on each value's superclass. A null at any step makes the following getClass()
        // call throw NullPointerException, and a final value that is not a JSONObject makes the
        // cast throw ClassCastException.
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue6 = ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue7 = ReflectionUtils.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void showAd(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[0], new byte[0]) + codeId + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]) + i);
            ad.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
