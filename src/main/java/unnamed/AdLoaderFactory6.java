/*
 * Builds an ad loader for one position by checking the flow controller's cache key and then
 * handing off to AdLoaderFactory3. A null controller or null position info falls back to an empty
 * key and an ad type of -1, and these values are only logged. A key that does not match the fixed
 * decoded value, ignoring case, ends with a warning and a null result. A matching key passes every
 * argument unchanged to AdLoaderFactory3.createLoader, and that result, null or not, is logged and
 * returned.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderCreator {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, AdSwitchController flowUp, PositionConfigBean.PositionConfigItem positionInfo, AdListener3 parentAdListener, AdSlotState stateBean, String key) {
        long startTime = System.currentTimeMillis();
        String tagId = "";
        if (flowUp != null) {
            tagId = flowUp.getCacheKey();
        }
        int adType = -1;
        if (positionInfo != null) {
            adType = positionInfo.getAdType();
        }
        // The per-call tag wraps the caller's key, so every log line from one request carries it.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!tagId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null from the delegate is not retried here; it is only logged as an error together
        // with the ad type.
        AdLoader loader = AdLoaderFactory3.createLoader(context, flowUp, positionInfo, parentAdListener, stateBean, key);
        if (loader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
