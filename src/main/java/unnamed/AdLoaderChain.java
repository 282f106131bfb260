/*
 * Decides whether an ad slot can load by inspecting its cached loader and its parent slot, and
 * passes display to AdCascadeController. When the cached loader has loaded, is cached or is
 * bidding but has expired, canLoad discards it, inserts a freshly polled loader and checks again.
 * With no cached loader, the answer comes from the parent slot.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载链
 */
public class AdLoaderChain extends BaseNativeAdController {

    public AdLoaderChain(SessionInfo2 sessionInfo2, PositionConfigBean positionConfigBean) {
        super(sessionInfo2, positionConfigBean);
        // The log prefix combines adUnitId, the session host and slotType, so log lines from
        // different chains can be told apart.
        logPrefix = lIIl.iIiil1(new byte[]{}, new byte[]{}) + adUnitId + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + sessionInfo2.getHost() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + slotType
                + lIIl.iIiil1(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean canLoad() {
        AdLoader cachedLoader = pollCachedLoader(true);
        if (cachedLoader != null) {
            // A cached loader is replaced only when it has produced something and has expired, by
            // its own flag or by CachedLoader's check; otherwise canLoad returns true below.
            if ((cachedLoader.isLoaded() || cachedLoader.isCached() || cachedLoader.isBidding()) && (cachedLoader.isExpired() || CachedLoader.isLoaderExpired(cachedLoader))) {
                // The expired loader's bidding flag is passed on to pollLoader.
                AdLoader unCacheLoader = pollLoader(cachedLoader.isBidding());
                if (unCacheLoader != null) {
                    AppLogger.infoWithFile(logTag, logPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{})
                            + unCacheLoader.getPositionId(), isLoading);
                    logBuffer.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    this.discardLoader(cachedLoader);
                    this.insertLoader(unCacheLoader);
                    // Re-runs the check after the swap; the recursion ends when pollLoader gives
                    // null or a cached loader no longer matches the expiry condition.
                    return this.canLoad();
                }
                return false;
            }
            return true;
        }
        // False when there is no parent slot.
        return parentSlot != null && parentSlot.canLoad();
    }



    @Override
    public void showAd(Activity activity, int currentMediaId) {
        AdCascadeController.displayAd(this, activity, currentMediaId);
    }
}
