/*
 * Wraps a third-party SDK splash ad as one of the program's ad loaders, turning SDK callbacks into
 * calls on the shared adListener. loadAd builds the request, creates the SplashAd with an
 * anonymous listener, sets the app sid and starts loading. A cache success reports the ad as
 * loaded, a present reports it as shown and accepts the bid, and a failure records the error and
 * passes control on through loadNext. showAd and getTargetObject rely on loadAd having run first,
 * because splashAd is only assigned there. onBidLose and destroy report a lost bid to the SDK and
 * release the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends BaseAdLoader {
    /**
     * Null until loadAd runs, and replaced by a new instance on each later loadAd call; destroy,
     * onAdPresent and onBidLose check it for null, but showAd and getTargetObject use it directly.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState state, String tag) {
        super(context, controller, config, listener, state, tag);
    }

    @Override
    public void loadAd() {
        long murmur = System.currentTimeMillis();
        // The request is sized to the full screen in dp, taken from the context's current
        // configuration, so it follows the configuration at load time; it also carries three extra
        // key/value pairs.
        RequestParameters.Builder addExtra = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK ad is built with the application context rather than the loader's context, and
        // codeId selects the slot configured for this loader.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isTypeFive()) {
                    double parseRatio = parseRatio(splashAd.getECPMLevel());
                    setEcpm(parseRatio);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long murmur = System.currentTimeMillis();
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long murmur = System.currentTimeMillis();
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordError(message);
                loadNext();
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long murmur = System.currentTimeMillis();
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid comes from the global SDK config and is set after the ad is built but before
        // load, so the request goes out with it.
        splashAd.setAppSid(SdkFacade.getConfig().getSyncTime());
        splashAd.load();
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long murmur = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long murmur = System.currentTimeMillis();
        if (slotState.getContainer() == null) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long murmur2 = System.currentTimeMillis() - murmur;
            if (murmur2 > 1703748012095L) {
                System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        splashAd.show(slotState.getContainer());
        long murmur3 = System.currentTimeMillis() - murmur;
        if (murmur3 > 1703748012095L) {
            System.out.println(murmur3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLose(AdLoader adLoader) {
        long murmur = System.currentTimeMillis();
        super.onBidLose(adLoader);
        if (splashAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap buildPlatformMap = buildPlatformMap(adLoader);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPlatformMap.toString());
            splashAd.biddingFail(ratioLabel, buildPlatformMap);
        }
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long murmur = System.currentTimeMillis();
        boolean isAvailable = super.isAvailable();
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    // Reads the SDK's inner ad object through two nested reflected fields.
    @Override
    public Object getTargetObject() throws Throwable {
        long murmur = System.currentTimeMillis();
        // Reads one field of splashAd, then a field of that value. If either field is missing or
        // splashAd is null, the failure is thrown to the caller, which the throws Throwable clause
        // allows.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long murmur = System.currentTimeMillis();
        // Every instance reports the same splash source type, whatever its configuration.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
