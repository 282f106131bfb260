/*
 * Wraps a native ad slot that accepts only loaders that have already finished loading, and does no
 * loading or showing of its own. canLoad and fillSlot answer false, isAvailable answers true, and
 * showAd returns without action. appendLoader logs and drops unloaded loaders and passes the rest
 * to the base controller. onLoaderLoaded caches each finished loader for the ad platform; when a
 * current loader already exists it also removes the new loader and inserts it again. It then hands
 * control to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告控制器
 * 只接收已加载完成的广告加载器
 */
public class ExpressAdWrapper extends BaseNativeAdController {
    
    public ExpressAdWrapper(SessionInfo2 sessionInfo, PositionConfigBean positionConfig) {
        super(sessionInfo, positionConfig);
        // The prefix joins the ad unit id, session host and slot type taken from the base class,
        // so every later log line from this controller carries them.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionInfo.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean fillSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only loaded loaders reach the base list; an unloaded one is logged and the method
        // returns, so this controller never tracks it.
        if (!loader.isLoaded()) {
            AppLogger.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int deeplinkOpenCount) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        // With no current loader the new one is only cached. Otherwise a note goes to the log
        // buffer, and the loader is removed with false as the second argument, cached and inserted
        // again, in that order.
        if (currentLoader == null) {
            cacheLoader(adPlatform, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            cacheLoader(adPlatform, loader);
            insertLoader(loader);
        }
        // The base handler runs last, so the loader is already cached before any superclass work
        // on it begins.
        super.onLoaderLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
