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
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState state, String tag) {
        super(context, controller, config, listener, state, tag);
    }

    @Override
    public void loadAd() {
        long murmur = System.currentTimeMillis();
        RequestParameters.Builder addExtra = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        splashAd = new SplashAd(context.getApplicationContext(), posId, addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClosed();
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long murmur = System.currentTimeMillis();
                AppLogger.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isTypeFive()) {
                    double parseRatio = parseRatio(splashAd.getECPMLevel());
                    reportEcpm(parseRatio);
                }
                if (callback != null) {
                    callback.onAdLoaded();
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
                AppLogger.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdShow();
                }
                if (splashAd != null) {
                    AppLogger.debugChunked(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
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
                AppLogger.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClicked();
                }
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long murmur = System.currentTimeMillis();
                AppLogger.error(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(message);
                onLoadFailedCleanup();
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
                AppLogger.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long murmur2 = System.currentTimeMillis() - murmur;
                if (murmur2 > 1703748012106L) {
                    System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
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
    public void show(Activity activity) {
        long murmur = System.currentTimeMillis();
        if (AdContainer.getActivity() == null) {
            AppLogger.error(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long murmur2 = System.currentTimeMillis() - murmur;
            if (murmur2 > 1703748012095L) {
                System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        splashAd.show(AdContainer.getActivity());
        long murmur3 = System.currentTimeMillis() - murmur;
        if (murmur3 > 1703748012095L) {
            System.out.println(murmur3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFailed(AdLoader adLoader) {
        long murmur = System.currentTimeMillis();
        super.onBiddingFailed(adLoader);
        if (splashAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap buildPlatformMap = buildPlatformMap(adLoader);
            AppLogger.debugChunked(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildPlatformMap.toString());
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
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long murmur2 = System.currentTimeMillis() - murmur;
        if (murmur2 > 1703748012095L) {
            System.out.println(murmur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
