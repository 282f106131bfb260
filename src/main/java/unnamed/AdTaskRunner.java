/*
 * Drives one ad-loading round by reading and setting flags on a shared AdLoadManager, and keeps no
 * state of its own beyond that reference. The AdStatsTracker callbacks forward into the manager.
 * start posts a display task if the loaders are not ready, and isChainReady moves the provider
 * chain on or ends it. finishRound and finishAll close the round. Closing and the timeout path
 * both branch on the manager's cacheEnabled flag: they post a display task when it is set and
 * schedule a refresh otherwise.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdTaskRunner implements AdStatsTracker {
    private final AdLoadManager task;

    public AdTaskRunner(AdLoadManager task) {
        this.task = task;
    }

    /**
     * Runs only when the Runnable from getTimeoutRunnable is executed. Unlike finishRound, it sets
     * usedFallback from what is ready. With cacheEnabled it is true only when selectBestLoader
     * returns a loader; otherwise it is whatever hasAvailableAd reports.
     */
    private void loadAd() {

        long start = System.currentTimeMillis();
        // Set before branching, so the display task or refresh started below already sees
        // canFallback true.
        task.canFallback = true;

        AppLogger.infoWithFile(task.logTag, task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.logBuffer, task.isLoading);

        if (task.cacheEnabled) {
            AdLoader best = task.selectBestLoader();
            task.usedFallback = best == null ? false : true;
            task.postDisplayTask();
        } else {
            task.usedFallback = task.hasAvailableAd();
            task.scheduleRefresh();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long start = System.currentTimeMillis();
        // Guarded by isCacheEnabled, which it then sets, so the display task is posted at most
        // once while that flag stays true. The cacheEnabled field read by loadAd and finishRound
        // is a separate field.
        if (!task.isCacheEnabled && !task.areLoadersReady()) {
            task.isCacheEnabled = true;
            AppLogger.debugChunked(task.logTag, task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            task.postDisplayTask();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isChainReady() {
        // Returns false when the manager reports finished after this step, having already closed
        // the round through finishRound; true means the chain goes on. With no current provider
        // the manager is marked exhausted before the finished check.
        long start = System.currentTimeMillis();
        if (task.currentProvider != null) {
            task.currentProvider.onFillComplete();
        } else {
            task.exhausted = true;
            task.biddingEnabled2 = true;
        }
        if (task.isFinished()) {
            finishRound();
            long end = System.currentTimeMillis();
            if (end - start > 1703748011715L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long start = System.currentTimeMillis();
        // Each call builds a new Runnable; nothing is loaded until the caller executes it.
        Runnable result = () -> loadAd();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void finishRound() {
        long start = System.currentTimeMillis();
        // Cleared unconditionally, so a round closed here never counts as having used fallback,
        // whatever loadAd set earlier.
        task.usedFallback = false;
        if (task.cacheEnabled) {
            task.postDisplayTask();
        } else {
            task.scheduleRefresh();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishAll() {
        long start = System.currentTimeMillis();
        // Set before finishRound, so the closing display or refresh sees canFallback true.
        task.canFallback = true;
        finishRound();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
