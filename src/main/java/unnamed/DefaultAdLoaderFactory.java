/*
 * Builds the ad loader for one ad position. It reads an ad-source key from the switch controller
 * and an ad type from the position config, rejects any source other than the one it accepts, then
 * picks a concrete loader class by ad type. Each loader receives the same six arguments unchanged.
 * The result, or null, is logged under a tag built around positionId, and the elapsed time is
 * printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 负责创建 {@link AdLoader} 的实例
 */
public class DefaultAdLoaderFactory implements AdLoaderCreator {

    @Override
    public AdLoader createAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 catty, AdSlotState adSlotState, String positionId) {
        long start = System.currentTimeMillis();
        // A null controller gives an empty source key, which must still pass the check below or
        // the method returns null.
        String adSource = adSwitchController != null ? adSwitchController.getCacheKey() : "";
        // A null config gives type -1, which matches no case in the switch and so yields no
        // loader.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The same tag is used for the info, error and warn logs, so all entries for one
        // positionId can be found together.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // Case-insensitive gate: a source key that fails it is logged as an error, and null is
        // returned before any loader is built.
        if (!adSource.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1703748012276L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = null;
        // A second, case-sensitive comparison guards the switch; a key that passed the gate but
        // fails this test leaves adLoader null.
        if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each supported ad type maps to one loader class; types 23, 26 and 27 share
            // AdSourceLoader. Types with no case, such as 3, 9 or -1, fall to default.
            switch (adType) {
                case 1:
                    adLoader = new NativeAdProvider(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 2:
                    adLoader = new RewardVideoAdController(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 4:
                    adLoader = new NativeFeedAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 5:
                    adLoader = new TtFullScreenVideoAdapter(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 6:
                    adLoader = new CsjInteractionExpressLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 7:
                    adLoader = new CsjSplashAdController(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 8:
                    adLoader = new TtDrawFeedAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 12:
                    adLoader = new FullScreenVideoAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 15:
                    adLoader = new PangleBiddingAd(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 16:
                    adLoader = new TtNativeExpressAd2(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 17:
                    adLoader = new NativeExpressAdWrapper(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 20:
                    adLoader = new PangleNativeAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 21:
                    adLoader = new NativeExpressBannerAd(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 22:
                    adLoader = new SplashAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 23:
                    adLoader = new AdSourceLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);  // no loader of this type in the code: the chain's own placeholder, which passes on to the next
                    break;
                case 25:
                    adLoader = new ResumableNativeFeedAdLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);
                    break;
                case 26:
                    adLoader = new AdSourceLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);  // no loader of this type in the code: the chain's own placeholder, which passes on to the next
                    break;
                case 27:
                    adLoader = new AdSourceLoader(context, adSwitchController, positionConfigItem, catty, adSlotState, positionId);  // no loader of this type in the code: the chain's own placeholder, which passes on to the next
                    break;
                // Leaving adLoader null here is reported as a warning below, and the caller
                // receives null.
                default:
                    break;
            }
        }

        // Logs the chosen class's simple name, so the log shows which loader a type resolved to;
        // for example, type 2 shows RewardVideoAdController.
        if (adLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if (end - start > 1703748012276L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null comes back when the type has no case and also when the case-sensitive source
        // comparison fails, so callers must handle both.
        return adLoader;
    }
}
