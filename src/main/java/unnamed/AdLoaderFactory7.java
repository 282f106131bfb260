/*
 * Builds an ad loader only when the controller's cache key matches one fixed key, ignoring case,
 * and returns null for every other key. An accepted request passes all six arguments unchanged to
 * AdLoaderFactory2.createLoader. It then logs either the simple class name of the loader that came
 * back or a warning naming the ad type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderCreator {

    /**
     * Null comes back both when the key check fails and when the delegate builds nothing, so
     * callers must handle null from either path.
     */
    @Override
    public AdLoader createAdLoader(
            Context context,
            AdSwitchController controller,
            PositionConfigBean.PositionConfigItem adWaterConfig,
            AdListener3 adLoadListener,
            AdSlotState adState,
            String tagId
    ) {
        long startTime = System.currentTimeMillis();
        String cacheKey;
        // A null controller gives an empty key, which still goes through the same comparison below
        // instead of being rejected here.
        if (controller != null) {
            cacheKey = controller.getCacheKey();
        } else {
            cacheKey = "";
        }
        // Without a config, -1 is used, and only in log text; the delegate still gets the
        // original, possibly null, adWaterConfig.
        int adType = -1;
        if (adWaterConfig != null) {
            adType = adWaterConfig.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // On this path the error is logged and null is returned before the delegate is ever
        // called, so no loader is built.
        if (!cacheKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011999L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = AdLoaderFactory2.createLoader(context, controller, adWaterConfig, adLoadListener, adState, tagId);
        // The class name is read only on a non-null loader; a null result takes the warning branch
        // and is still returned.
        if (adLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
