/*
 * Specializes AdChainLoader2 in three ways: its log prefix names the active bidding strategy, only
 * loaded ad loaders join the chain, and published loaders are cached under the ad platform before
 * the superclass handles them. The constructor builds logPrefix once from the session host and
 * inherited fields. appendLoader and publishLoader use that prefix in their log lines. fillSlot
 * and canLoad always return false.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载链处理器
 */
public class TimedAdLoader extends AdChainLoader2 {
    public TimedAdLoader(SessionInfo2 sessionInfo2) {
        super(sessionInfo2);
        String tag;
        String watchdog = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Strategies are checked in a fixed order, and the first one that holds sets the tag. The
        // comp-bid case also replaces the watchdog part of the prefix. When no strategy matches,
        // the tag is the empty string, so the prefix is still built.
        if (AppSettings2.isDefaultStrategy()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isMaxPriceStrategy()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isAlternateStrategy()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings2.isCompBidStrategy()) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            watchdog = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            tag = "";
        }
        // logPrefix is computed once here. A later change in strategy, or in the inherited
        // adUnitId and slotType, does not show up in later log lines.
        logPrefix = watchdog + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionInfo2.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean fillSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1703748011708L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long morning;
        long night;
        morning = System.currentTimeMillis();
        // A loader that is not loaded yet is only logged and then returned from, so it never
        // reaches super.appendLoader and is not added to the chain.
        if (!loader.isLoaded()) {
            AppLogger.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            night = System.currentTimeMillis() - morning;
            if (night > 1703748011708L) {
                System.out.println(night + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        night = System.currentTimeMillis() - morning;
        if (night > 1703748011708L) {
            System.out.println(night + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long l;
        l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748011708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1703748011708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void publishLoader(AdLoader loader) {
        long begin = System.currentTimeMillis();
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), isLoading);
        // Without an observable, the loader is only cached under adPlatform. With one, a note is
        // appended to logBuffer, and the loader is removed (passing false), cached and inserted
        // again. Both paths then end in super.publishLoader.
        if (observable == null) {
            cacheLoader(adPlatform, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            cacheLoader(adPlatform, loader);
            insertLoader(loader);
        }
        super.publishLoader(loader);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1703748011708L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
