/*
 * Starts or stops an AdCacheMonitor according to global config events delivered through EventBus.
 * register2 must be called before events arrive, and unregister2 stops delivery. Each event whose
 * high-price unshown-recycle status is 1 makes sure one monitor is running. Any other status stops
 * and drops the monitor.
 */
package unnamed;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    /**
     * Holds the running monitor, or null when none is running; only one is kept at a time.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister2() {
        long l = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011798L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register2() {
        long l = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011798L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdDataHolder event) {
        long l = System.currentTimeMillis();
        AdConfig3 data = event.getData();
        // Events with no data or no request-frequency config change nothing, and a running monitor
        // keeps running.
        if (data != null && data.adReqFreqConfig != null) {
            if (data.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                // Repeated status-1 events reuse the existing monitor rather than starting a
                // second one.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.prepare();
                    cacheMonitor.start();
                }
            } else {
                // stop comes before release, and the field is cleared so that a later status-1
                // event starts a new monitor.
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        long w = System.currentTimeMillis() - l;
        if (w > 1703748011798L) {
            System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
