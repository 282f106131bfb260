package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdSlotInfo)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703748011683L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlotInfo adInfo = (AdSlotInfo) arg;
        String method = adInfo.label;
        // dispatch on the event label carried by the notification
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(method)) {
            AppLogger.debugChunked(TAG,
                    slotId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (IS_CACHE) {
                handleCacheMode();
            } else {
                handleNormalMode();
            }
            scheduleNextRefresh();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(method)) {
            appendLog(adInfo.callback);
            notifyShowingAd(adInfo.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
            AppLogger.debugChunked(TAG,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.weight);
            MainThreadPoster.postMain(() -> onAdLoading(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(method)) {
            AppLogger.debugChunked(TAG,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (IS_CACHE) {
                handleCacheMode();
            } else {
                handleNormalMode();
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703748011683L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);
}
