/*
 * Loads a full-screen video ad through TTAdNative, keeps the returned ad, forwards its show,
 * click, close, completion and skip events to the inherited adListener, and displays it on
 * request. performRequest must have reached onFullScreenVideoAdLoad before showAd does anything,
 * because showAd needs fullScreenAd to be non-null. On a load error it calls loadNext and
 * recordError. getRequestToken asks the SDK for a bidding token for the same slot, and
 * getTargetObject reads a JSON object out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends AbstractCsjBiddingLoader {
    /**
     * Null until onFullScreenVideoAdLoad assigns it; showAd and getTargetObject both read it.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and attached again in showAd just before display, so events
     * report through these callbacks.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem slot, AdListener3 listener, AdSlotState info, String sourceTag) {
        super(context, controller, slot, listener, info, sourceTag);
    }

    @Override
    public void performRequest() {
        TTAdNative adNative = createTtAdNative();
        AdSlot adSlot = buildAdSlot();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the error code and message with the slot id and ad type, calls loadNext,
                // then passes recordError the code and message joined into one string.
                AppLogger.error(codeId, toString()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + slotId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adType
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message
                );
                loadNext();
                recordError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLogger.info(codeId, toString()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + slotId
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adType
                );
                // The ad is stored before the download and interaction listeners are set on it,
                // and handleExtraParams receives the ad's media extra info map.
                fullScreenAd = ad;
                handleExtraParams(ad.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AppDownloadListener());
                // Each callback logs and then forwards to adListener only when adListener is
                // non-null.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.info(codeId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + slotId
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adType
                        );
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When slotState is null, track is given an empty source tag instead of
                        // failing.
                        SdkManager.getInstance(context).track(slotState != null ? slotState.getSourceTag() : "");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.info(codeId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.info(codeId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // beforeAdClosed is always called ahead of onAdClosed on the same
                            // listener.
                            adListener.beforeAdClosed();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(codeId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // reset runs only when playback completes, not from onSkippedVideo.
                        SdkManager.getInstance(context).reset();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.info(codeId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is attached, so a show
                // triggered from it already has callbacks in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // This overload only logs; the overload that receives the ad does nothing.
            @Override
            public void onFullScreenVideoCached() {
                AppLogger.info(codeId, toString()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Reads a private field of fullScreenAd, then a field of that object, then calls a method on
     * the result and returns the JSONObject it gives; any failure along the chain propagates as
     * the declared Throwable.
     */
    @Override
    public Object getTargetObject() throws Throwable {
        // Walks the SDK's private fields down to the object that exposes the extra info
        Object adAdapter = ReflectUtils.reflect(fullScreenAd)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        Object nativeAd = ReflectUtils.reflect(adAdapter)
                .field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        JSONObject extraInfo = ReflectUtils.reflect(nativeAd)
                .method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        return extraInfo;
    }


    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad has loaded yet or the activity is null.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public String getRequestToken() {
        // Builds a fresh AdSlot from the same configuration and passes it to the ad manager with
        // the fixed arguments true and 8.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    /**
     * Returns true whatever the state of fullScreenAd, even before any load.
     */
    public boolean isAdValid2() {
        return true;
    }
}
