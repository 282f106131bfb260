/*
 * Loads a full-screen video ad through the TTAdNative SDK and passes its load, show, click, skip,
 * completion and close events to the owning AdListener3. performRequest asks the SDK for the ad.
 * On success the callback stores the ad, builds the interaction listener and reports onAdLoaded;
 * on failure it hands control to loadNext and records the error. showAd depends on the ad and
 * listener saved by that success callback, so it does nothing until a load has succeeded. destroy
 * drops the stored ad, and getRequestToken builds a bidding token from a slot built the same way
 * as the one the request uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends AbstractCsjBiddingLoader {
    /**
     * Set only in the load callback and cleared by destroy; showAd and getTargetObject read it
     * afterwards.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and reattached in showAd, so each show uses the same
     * callbacks.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(final Context context, final AdSwitchController switchController, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener3 adListener, final AdSlotState adSlotState, final String extraParam) {
        super(context, switchController, positionConfigItem, adListener, adSlotState, extraParam);
    }

    @Override
    public void performRequest() {
        // buildAdSlot is also called in getRequestToken, so the loaded ad and the bidding token
        // are built from the same slot settings.
        this.createTtAdNative().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override  // com.bytedance.sdk.openadsdk.TTAdNative$FullScreenVideoAdListener
            public void onError(int code, String message) {
                AppLogger.error(FullScreenVideoAdLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before recordError, so the next source in the chain is started
                // before this failure is recorded.
                FullScreenVideoAdLoader.this.loadNext();
                FullScreenVideoAdLoader.this.recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override  // com.bytedance.sdk.openadsdk.TTAdNative$FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLogger.info(FullScreenVideoAdLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.slotId);
                // The ad has to be stored first because the following lines read it back through
                // the field.
                FullScreenVideoAdLoader.this.fullScreenAd = ad;
                // Hands the ad's media extra info to the parent before any listener is attached.
                FullScreenVideoAdLoader.this.handleExtraParams(FullScreenVideoAdLoader.this.fullScreenAd.getMediaExtraInfo());
                FullScreenVideoAdLoader.this.fullScreenAd.setDownloadListener(new AppDownloadListener());
                FullScreenVideoAdLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override  // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd$FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        AppLogger.info(FullScreenVideoAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each interaction callback checks adListener for null, so a loader
                        // without a listener still logs and, where present, still updates
                        // SdkManager.
                        if(FullScreenVideoAdLoader.this.adListener != null) {
                            // beforeAdClosed fires ahead of onAdClosed on the same listener.
                            FullScreenVideoAdLoader.this.adListener.beforeAdClosed();
                            FullScreenVideoAdLoader.this.adListener.onAdClosed();
                        }
                    }

                    @Override  // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd$FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        AppLogger.info(FullScreenVideoAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdLoader.this.slotId);
                        if(FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onAdShowed();
                        }

                        // Without a slot state an empty tag is passed, so track still runs on
                        // every show.
                        String sourceTag = FullScreenVideoAdLoader.this.slotState != null ? FullScreenVideoAdLoader.this.slotState.getSourceTag() : "";
                        SdkManager.getInstance(FullScreenVideoAdLoader.this.context).track(sourceTag);
                    }

                    @Override  // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd$FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        AppLogger.info(FullScreenVideoAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onAdClicked();
                        }
                    }

                    @Override  // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd$FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        AppLogger.info(FullScreenVideoAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onSkippedVideo();
                        }
                    }

                    @Override  // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd$FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        AppLogger.info(FullScreenVideoAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(FullScreenVideoAdLoader.this.adListener != null) {
                            FullScreenVideoAdLoader.this.adListener.onVideoFinish();
                        }

                        // reset runs after onVideoFinish whether or not a listener exists.
                        SdkManager.getInstance(FullScreenVideoAdLoader.this.context).reset();
                    }
                };
                FullScreenVideoAdLoader.this.fullScreenAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdLoader.this.interactionListener);
                // onAdLoaded fires last, after the ad, download listener and interaction listener
                // are in place, so a listener that shows the ad at once finds them set.
                if(FullScreenVideoAdLoader.this.adListener != null) {
                    FullScreenVideoAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override  // com.bytedance.sdk.openadsdk.TTAdNative$FullScreenVideoAdListener
            public void onFullScreenVideoCached() {
                // This overload only logs, and the one taking the ad below is empty, so caching
                // never changes loader state.
                AppLogger.info(FullScreenVideoAdLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override  // com.bytedance.sdk.openadsdk.TTAdNative$FullScreenVideoAdListener
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Reflection failures propagate as Throwable, for instance when fullScreenAd is null or a
     * named field is missing, and the cast requires the final method's result to be a JSONObject.
     */
    @Override
    public Object getTargetObject() throws Throwable {
        // Reads a nested field chain of the SDK ad object and invokes a method on the innermost one
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        super.destroy();
        if(this.fullScreenAd != null) {
            this.fullScreenAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A call before a successful load, after destroy, or without an activity is a silent
        // no-op.
        if(this.fullScreenAd != null && activity != null) {
            // Listeners are set again on every show, so each show reports through the listener
            // built at load time.
            this.fullScreenAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows in the GAME_GIFT_BONUS scene with no scene description.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getRequestToken() {
        // A new slot is built on each call, and the token comes from the SDK ad manager rather
        // than from the TTAdNative instance that performRequest uses.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isReady() {
        // Returns false whether or not fullScreenAd has been loaded.
        return false;
    }
}
