/*
 * Adapts a position ad loader for one slot: it accepts only loaders that report ready, and on
 * publish caches the loader under the current ad platform, re-inserting it when a first loader
 * already exists, before handing it to the parent. Its own fill, load and show hooks do no work
 * beyond timing: fillSlot and canLoad answer false, isAvailable answers true and showAd shows
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdSlotAdapter extends PositionAdLoader {

    public AdSlotAdapter(SessionInfo2 sessionInfo, PositionConfigBean positionConfigBean) {
        super(sessionInfo, positionConfigBean);
        // The log prefix joins the ad unit id, the session host and the slot type with fixed
        // decoded pieces, so every later log line from this adapter carries them.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionInfo.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean fillSlot(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that is not ready is only logged and never reaches the parent through
        // appendLoader; ready loaders go through super.appendLoader.
        if (!adLoader.isReady()) {
            AppLogger.info(this.logTag, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.appendLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void publishLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes to the log file together with the current loading flag.
        AppLogger.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.isLoading);
        // With no first loader yet, the loader is only cached under the current ad platform.
        // Otherwise a note goes into the log buffer and the loader is removed, cached and inserted
        // again, in that order; both branches then pass it on to the parent.
        if (this.firstLoader == null) {
            this.cacheLoader(this.adPlatform, adLoader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader, false);
            this.cacheLoader(this.adPlatform, adLoader);
            this.insertLoader(adLoader);
        }
        super.publishLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
