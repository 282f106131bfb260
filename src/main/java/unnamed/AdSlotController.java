/*
 * Decides whether an ad slot can load and hands display to AdCascadeController. canLoad first
 * looks at a cached loader taken with pollCachedLoader. If that loader is not usable, it swaps in
 * a replacement from pollLoader and checks again by calling itself. With no cached loader it
 * defers to the parent slot. isAvailable never reports a usable cache.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位控制器
 *
 */
public class AdSlotController extends PositionAdLoader {
    /**
     * 构造函数
     *
     * @param parentSlot        父广告位
     * @param positionConfigBean {@link PositionConfigBean}
     */
    public AdSlotController(SessionInfo2 parentSlot,
            PositionConfigBean positionConfigBean) {
        // The superclass must run first, since the prefix below reads adUnitId and slotType, which
        // are used here as already-set fields.
        super(parentSlot, positionConfigBean);
        // Builds the prefix that canLoad puts in front of its log messages, using the ad unit id,
        // the parent slot's host and the slot type.
        logPrefix =
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + adUnitId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + parentSlot.getHost()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slotType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 当前广告位是否有可用的缓存
     *
     * @return 是否可用
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011701l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This override reports no usable cache whatever loaders are held, so callers must rely on
        // canLoad instead.
        return false;
    }

    /**
     * 是否能够继续加载
     *
     * @return true - 可以加载
     */
    @Override
    public boolean canLoad() {
        // Returns true, false or the parent's answer along four separate paths, and each path
        // checks its own elapsed time before it returns.
        long startTime = System.currentTimeMillis();
        // 从已缓存的loader中查找
        AdLoader cachedLoader = pollCachedLoader(true);
        // Because && binds tighter than ||, the check below passes when the loader is idle (not
        // loading, not loaded, not cached) or when it is unshown and not expired. For example, a
        // loader that is still loading but unshown and unexpired fails the first group, passes the
        // second, and returns true.
        if (cachedLoader != null) {
            // 缓存loader的状态允许时直接返回可加载
            if (!cachedLoader.isLoading() && !cachedLoader.isLoadSuccess() && !cachedLoader.isCached()
                    || !cachedLoader.isShown() && !CachedLoader.isLoaderExpired(cachedLoader)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748011701l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // 取出另一个loader替换当前缓存后重新判断
            AdLoader nextLoader = pollLoader(cachedLoader.isCached());
            // The replacement is polled using the rejected loader's cached flag. If none comes
            // back, the rejected loader stays in place and the result is false.
            if (nextLoader != null) {
                AppLogger.infoWithFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getPositionId(), isLoading);
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The old loader is discarded before the new one is inserted, so the recursive
                // call below finds the replacement as the cached loader.
                discardLoader(cachedLoader);
                insertLoader(nextLoader);
                // The recursion ends only when a loader passes the check or pollLoader returns
                // null. Each round discards one loader.
                boolean result = canLoad();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703748011701l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703748011701l) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 没有缓存的loader时交由父广告位判断
        if (parentSlot != null) {
            // This path runs only when no cached loader exists, and the answer comes entirely from
            // the parent slot.
            boolean result = parentSlot.canLoad();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703748011701l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011701l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * All display work, including how adFilter is used, is done by AdCascadeController with this
     * slot passed in.
     */
    @Override
    public void showAd(Activity activity, int adFilter) {
        long startTime = System.currentTimeMillis();
        AdCascadeController.displayAd(this, activity, adFilter);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011701l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
