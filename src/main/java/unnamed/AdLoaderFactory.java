/*
 * Turns a platform cache key into ad objects. AdPlatformManager.getPlatformConfig maps the key to
 * an AdLoaderEntry. Its adapterClass is instantiated reflectively into an AdSwitchController, and
 * its loaderCreatorClass into an AdLoaderCreator that builds the AdLoader. findPlatformConfig
 * yields a controller for a key, and createAdLoader reads that controller's getCacheKey to find
 * the creator again, so both lookups go through the same registry. Nothing is cached: each
 * successful call creates new objects with the no-argument constructor. Each method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Any exception from instantiation makes this return null, which createAdLoader treats as
     * having no creator. This includes a null class (NullPointerException) and a class that is not
     * an AdLoaderCreator (ClassCastException from the cast inside the try).
     */
    private static AdLoaderCreator createLoaderCreator(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoaderCreator adLoaderCreator = (AdLoaderCreator) cls.newInstance();
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - currentTimeMillis > 1703748011690L) {
                System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCreator;
        } catch (Exception e) {
            long endTimeMillis2 = System.currentTimeMillis();
            if (endTimeMillis2 - currentTimeMillis > 1703748011690L) {
                System.out.println((endTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Unlike createLoaderCreator, a null class is checked before instantiation. A failed
     * instantiation or cast leaves the result null and skips the info log.
     */
    private static AdSwitchController createPlatformConfig(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSwitchController adSwitchController = null;
        try {
            adSwitchController = cls != null ? (AdSwitchController) cls.newInstance() : null;
        } catch (Exception e) {
            // instantiation failed, no controller
        }
        if (adSwitchController != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSwitchController.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSwitchController);
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011690L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSwitchController;
    }

    public static AdLoader createAdLoader(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null controller is never dereferenced; the empty key is looked up in its place.
        String cacheKey = adSwitchController != null ? adSwitchController.getCacheKey() : "";
        AdLoaderEntry platformEntry = AdPlatformManager.getPlatformConfig(cacheKey);
        AdLoaderCreator adLoaderCreator = platformEntry != null ? createLoaderCreator(platformEntry.loaderCreatorClass) : null;
        if (adLoaderCreator != null) {
            // The creator receives all six arguments unchanged, and its result is returned
            // directly.
            AdLoader adLoader = adLoaderCreator.createAdLoader(context, adSwitchController, positionConfigItem, adListener3, adSlotState, str);
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - currentTimeMillis > 1703748011690L) {
                System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Reached when the key has no entry or the creator class could not be instantiated. A
        // warning tagged with str2 names the key, and null is returned.
        AppLogger.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTimeMillis2 = System.currentTimeMillis();
        if (endTimeMillis2 - currentTimeMillis > 1703748011690L) {
            System.out.println((endTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AdSwitchController findPlatformConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderEntry platformEntry = AdPlatformManager.getPlatformConfig(str);
        // Null results both when the key has no entry and when adapterClass is null or fails to
        // instantiate.
        AdSwitchController adSwitchController = platformEntry != null ? createPlatformConfig(platformEntry.adapterClass) : null;
        if (adSwitchController != null) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - currentTimeMillis > 1703748011690L) {
                System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSwitchController;
        }
        long endTimeMillis2 = System.currentTimeMillis();
        if (endTimeMillis2 - currentTimeMillis > 1703748011690L) {
            System.out.println((endTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
