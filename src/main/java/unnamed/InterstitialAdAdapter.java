/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen ad to the RewardVideoAdController2 lifecycle,
 * while reporting itself as a reward-video source. performRequest builds the SDK ad with one
 * anonymous listener, applies the mute setting and starts loading. The listener turns SDK events
 * into calls on the shared adListener, reports the price through onPriceResult, and fails over
 * through loadNext and recordError. The interstitialAD field is the state the other methods share:
 * it stays null until performRequest passes its Activity check. While it is null, both showAd
 * overloads, playAd, destroy and applyVideoOption skip their SDK call.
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
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds one SDK ad at a time; each performRequest call that gets an Activity assigns a new
 * UnifiedInterstitialAD to interstitialAD, and destroy releases only the one currently held.
 */
public class InterstitialAdAdapter extends RewardVideoAdController2 {
    /**
     * Null until performRequest gets an Activity, then set before applyVideoOption and
     * loadFullScreenAD run; the listener callbacks read it through InterstitialAdAdapter.this.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Every argument passes straight to RewardVideoAdController2; no SDK object is created here,
     * so there is nothing to show until performRequest has run and the load has succeeded.
     */
    public InterstitialAdAdapter(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        super(context, adSwitchController, positionConfigItem, adListener3, adSlotState, str);
    }

    // 0 leaves the SDK default; 1 mutes the video, any other value plays it with sound
    private void applyVideoOption() {
        VideoOption build;
        long currentTimeMillis = System.currentTimeMillis();
        // The null check makes this do nothing if called before the SDK ad exists. Example:
        // getMuted() == 1 builds an option with autoplay and detail page both muted; getMuted() ==
        // 2 builds one with both unmuted; getMuted() == 0 sets no option at all.
        if (this.interstitialAD != null && this.positionConfigItem.getMuted() != 0) {
            if (this.positionConfigItem.getMuted() == 1) {
                build = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            } else {
                build = new VideoOption.Builder().setAutoPlayMuted(false).setDetailPageMuted(false).build();
            }
            // Applies to the current instance only; a later performRequest builds a new instance
            // and calls this again.
            this.interstitialAD.setVideoOption(build);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override // unnamed.RewardVideoAdController2
    public void performRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an Activity the SDK ad cannot be constructed, so the request fails over at once:
        // loadNext moves on to the next source and recordError stores the same message that was
        // logged.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[0], new byte[0]);
            AppLogger.info(INITIAL_STATE, msg);
            loadNext();
            recordError(msg);
            // Debug builds also show a toast with duration 0, which is Toast.LENGTH_SHORT, with
            // the current isLoading value and the message appended.
            if (SdkFacade.getConfig().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[0], new byte[0]) + isLoading + " " + msg, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012005L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // One listener serves the whole life of this ad instance; each callback reaches the
        // adapter through InterstitialAdAdapter.this, so it sees whatever adListener holds when
        // the event fires, not when the request started.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                // Every forwarding callback checks adListener for null first, so with no listener
                // attached the event is only logged.
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                // onRewardFinish is sent before onAdClosed, so the listener records completion
                // before it handles the close; the listener has no reward event, so the close is
                // the only place this class sends onRewardFinish.
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onRewardFinish();
                    InterstitialAdAdapter.this.adListener.onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Opening is only logged; the shown event goes out from onADExposure instead.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                InterstitialAdAdapter adapter = InterstitialAdAdapter.this;
                // The price is reported first: onPriceResult receives getECPM() and getECPMLevel()
                // before the listener hears of the load, so the price is already recorded when
                // onAdLoaded runs. interstitialAD is non-null here because the SDK can only call
                // back after it was constructed with this listener.
                adapter.onPriceResult(adapter.interstitialAD.getECPM(), InterstitialAdAdapter.this.interstitialAD.getECPMLevel());
                InterstitialAdAdapter.this.handleExtras(InterstitialAdAdapter.this.interstitialAD.getExtraInfo());
                // loadSucceeded is set before onAdLoaded, so anything the listener checks during
                // that call already sees a successful load.
                InterstitialAdAdapter.this.loadSucceeded = true;
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // before this point are not observed; a repeated onADReceive attaches a fresh one.
                InterstitialAdAdapter.this.interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoInit() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoLoading() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoReady(long duration) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // The reported duration is appended to the log text unchanged.
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]) + duration);
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoStart() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPause() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoComplete() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        // Video completion is the only media event forwarded, as onVideoFinish;
                        // every other media callback only logs.
                        if (InterstitialAdAdapter.this.adListener != null) {
                            InterstitialAdAdapter.this.adListener.onVideoFinish();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // Unlike onNoAD, this handler checks adError for null and logs only the
                        // prefix in that case.
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]) + (adError != null ? StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorCode() : ""));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageOpen() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageClose() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1703748012004L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // A failed fill is first reported through sendWinNotice with an empty string, 0
                // and 3; loadNext then tries the next source and recordError stores the error code
                // joined to the message.
                InterstitialAdAdapter.this.sendWinNotice("", 0, 3);
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                InterstitialAdAdapter.this.loadNext();
                InterstitialAdAdapter.this.recordError(adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Render results are not acted on; load success is decided in onADReceive and failure
            // in onNoAD.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]));
                if (InterstitialAdAdapter.this.adListener != null) {
                    // Exposure, not onADOpened, is what triggers onAdShowed on the listener.
                    InterstitialAdAdapter.this.adListener.onAdShowed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1703748012005L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one selects the plain constructor;
        // otherwise the token goes in as the last argument, with null as the fourth, for a
        // bid-based load.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.codeId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.codeId, listener, null, this.bidToken);
        }
        // Must follow construction, since applyVideoOption does nothing while interstitialAD is
        // null.
        applyVideoOption();
        // Loading is asynchronous; the outcome arrives later through onADReceive or onNoAD, and
        // this method returns before either.
        this.interstitialAD.loadFullScreenAD();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012005L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Shows nothing; it only sends the SDK a win notification carrying adjustedPrice, the price
     * field of the base class, and does nothing if no SDK ad was created.
     */
    @Override // unnamed.RewardVideoAdController2
    public void playAd() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(adjustedPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the raw ad JSON from getRawAdJson; any exception from the reflection walk propagates
     * to the caller as a Throwable.
     */
    @Override // unnamed.RewardVideoAdController2
    public Object getTargetObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawAdJson = getRawAdJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rawAdJson;
    }

    /**
     * The base class is torn down first, then the SDK ad if one was created.
     */
    @Override // unnamed.RewardVideoAdController2
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Shows the full-screen ad in the Activity passed here, which need not be the one used for
     * loading; with no SDK ad the call is ignored.
     */
    @Override // unnamed.RewardVideoAdController2
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always returns true without checking interstitialAD or loadSucceeded, so it gives the same
     * answer before a load, after a failure and after destroy.
     */
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Reports a lost bid: after logging the source cache key, positionId, str and i, it calls
     * sendLossNotification with i first, the constant 1 second and str third; nothing is sent if
     * no SDK ad exists.
     */
    @Override // unnamed.RewardVideoAdController2
    public void showAd(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            AppLogger.debugChunked(INITIAL_STATE, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[0], new byte[0]) + this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]) + i);
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The returned type is REWARD_VIDEO, not an interstitial value, regardless of the SDK ad class
     * used.
     */
    @Override // unnamed.RewardVideoAdController2
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    // Walks the SDK's private object graph by reflection to reach the raw ad JSON
    public JSONObject getRawAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Five hops, each reading one named field: the first looks the field up on the grandparent
        // class of the ad's runtime class, the next three on each value's own class, and the last
        // on the superclass of the fourth value's class, cast to JSONObject. interstitialAD must
        // be non-null, or getClass() throws.
        Object fieldValue = ReflectionUtils.getFieldValue(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        // Each getClass() call dereferences the value from the previous hop, so a null at any hop
        // ends the walk with a NullPointerException.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        // A last value that is not a JSONObject makes this cast throw ClassCastException, which
        // reaches the caller through the throws clause.
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Always reports bid support; whether a given request is bid-based is decided by bidToken in
     * performRequest.
     */
    @Override // unnamed.RewardVideoAdController2
    public boolean isBidSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012005L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }
}
