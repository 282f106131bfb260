/*
 * Builds an AdLoader for one position config. Only when the controller's cache key equals a
 * decoded string does it switch on the config's ad type and construct the matching loader class,
 * passing all six arguments through unchanged. Types 2 to 15 each map to a distinct class. Any
 * other type, a null config or a non-matching key yields null. The call's duration is measured,
 * and it is printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    /**
     * 根据配置项中的广告类型，创建对应类型的广告加载器实例。
     * 仅当控制器返回的key与指定值相同时才会创建。
     *
     * @param context    Android上下文对象
     * @param controller 提供key的控制器，可为null
     * @param config     配置项，提供广告类型，可为null
     * @param listener   广告加载器监听器
     * @param adState    广告装载状态接口
     * @param tag        传递给加载器的字符串参数
     * @return 广告加载器实例，如果条件不匹配则返回null
     */
    public static AdLoader createLoader(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState adState, String tag) {
        long start = System.currentTimeMillis();
        // A null controller gives an empty key instead of a NullPointerException, so the gate
        // below decides the result rather than crashing.
        String cacheKey = controller != null ? controller.getCacheKey() : "";
        // -1 matches no case, so a null config always reaches the default branch and the method
        // returns null.
        int adType = config != null ? config.getAdType() : -1;
        Object loader = null;
        // Both the key gate and the type switch must pass for a loader to be built; if either
        // fails, loader stays null.
        if (cacheKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 1 and below have no case. As an example of the mapping, adType 6 builds
            // RewardVideoAdWrapper, while adType 11 builds RewardVideoAdLoader.
            switch (adType) {

                case 2:
                    loader = new BaiduSplashAdapter(context, controller, config, listener, adState, tag);
                    break;
                case 3:
                    loader = new BaiduFeedAd(context, controller, config, listener, adState, tag);
                    break;
                case 4:
                    loader = new BaiduFeedAd5(context, controller, config, listener, adState, tag);
                    break;
                case 5:
                    loader = new BaiduFeedAd3(context, controller, config, listener, adState, tag);
                    break;
                case 6:
                    loader = new RewardVideoAdWrapper(context, controller, config, listener, adState, tag);
                    break;
                case 7:
                    loader = new BannerAdLoader(context, controller, config, listener, adState, tag);
                    break;
                case 8:
                    loader = new BaiduFeedAdLoader(context, controller, config, listener, adState, tag);
                    break;
                case 9:
                    loader = new BaiduExpressAdLoader(context, controller, config, listener, adState, tag);
                    break;
                case 10:
                    loader = new BaiduExpressInterstitialAdapter(context, controller, config, listener, adState, tag);
                    break;
                case 11:
                    loader = new RewardVideoAdLoader(context, controller, config, listener, adState, tag);
                    break;
                case 12:
                    loader = new BaiduFeedAd4(context, controller, config, listener, adState, tag);
                    break;
                case 13:
                    loader = new BaiduFeedAd2(context, controller, config, listener, adState, tag);
                    break;
                case 14:
                    loader = new FullVideoAdAdapter(context, controller, config, listener, adState, tag);
                    break;
                case 15:
                    loader = new InterstitialAdLoader(context, controller, config, listener, adState, tag);
                    break;
                default:
                    loader = null;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        // The elapsed milliseconds are compared with a fixed constant and printed with a decoded
        // suffix only when above it; the same pattern recurs in the other files.
        if (elapsed > 1703748012103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Each branch yields an Object that is cast to AdLoader here; a null loader passes the
        // cast unchanged.
        return (AdLoader) loader;
    }
}
