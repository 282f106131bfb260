/*
 * Maps a channel key and an ad type to a concrete ad loader, passing every loader the same six
 * arguments unchanged. The channel key comes from the presenter's getCacheKey and must equal one
 * decoded constant; any other key yields null. Within that channel, types 3, 22 and 23 are tested
 * first, then 6 through 13 go through a switch. Any other type, including the -1 used when config
 * is null, also yields null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类，用于根据广告类型创建不同的广告加载器实例
 */
public class AdLoaderFactory2 {

    /**
     * 根据渠道标识与广告类型创建对应的广告加载器实例
     *
     * @param context   Android上下文对象
     * @param presenter 提供渠道标识，可为 null
     * @param config    广告位配置信息，提供广告类型，可为 null
     * @param listener  广告加载监听器
     * @param bidInfo   传给加载器的附加信息
     * @param bidId     传给加载器的标识
     * @return 对应的广告加载器；渠道或类型不匹配时返回 null
     */
    public static AdLoader createLoader(Context context, AdSwitchController presenter, PositionConfigBean.PositionConfigItem config,
                                        AdListener3 listener, AdSlotState bidInfo, String bidId) {
        // 获取广告渠道类型，处理空值情况
        String adways = presenter != null ? presenter.getCacheKey() : "";

        // 获取广告类型，处理空值情况
        int adType = config != null ? config.getAdType() : -1;

        // Stays null unless both the channel and the type match; null is the only way this method
        // reports an unsupported pair.
        AdLoader loader = null;
        // 仅支持一种渠道
        if (adways.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null presenter becomes the empty string rather than null, so the equals call
            // cannot throw. For example, a matching channel with type 22 builds a SplashAdWrapper,
            // and the switch is never reached.
            if (adType == 3) {
                loader = new NativeExpressAdProvider(context, presenter, config, listener, bidInfo, bidId);
            } else if (adType == 22) {
                loader = new SplashAdWrapper(context, presenter, config, listener, bidInfo, bidId);
            } else if (adType == 23) {
                loader = new InterstitialAdAdapter(context, presenter, config, listener, bidInfo, bidId);
            } else {
                // Types 6 to 13 each map to one loader. A value such as 5 or 14 hits no case and
                // there is no default, so loader keeps its null.
                switch (adType) {
                    case 6:
                        loader = new SplashAdAdapter(context, presenter, config, listener, bidInfo, bidId);
                        break;
                    case 7:
                        loader = new InterstitialAdWrapper(context, presenter, config, listener, bidInfo, bidId);
                        break;
                    case 8:
                        loader = new GdtInterstitialAdapter(context, presenter, config, listener, bidInfo, bidId);
                        break;
                    case 9:
                        loader = new TencentBannerAd( context,  presenter,  config,  listener,  bidInfo,  bidId);
                        break;
                    case 10:
                        loader = new NativeAdUnifiedLoader(context, presenter, config, listener, bidInfo, bidId);
                        break;
                    case 11:
                        loader = new RewardVideoTask(context, presenter, config, listener, bidInfo, bidId);
                        break;
                    case 12:
                        loader = new RewardVideoAdapter2( context,  presenter,  config,  listener,  bidInfo,  bidId);
                        break;
                    case 13:
                        loader = new GdtUnifiedNativeAd( context,  presenter,  config,  listener,  bidInfo,  bidId);
                        break;
                }
            }
        }
        // 返回创建的广告加载器实例
        return loader;
    }
}
