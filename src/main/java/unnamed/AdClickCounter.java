/*
 * Counts clicks on ads of two particular types and keeps the running total across restarts in an
 * MMKV store. The total is loaded once when the instance is built. Each qualifying execute call
 * then raises it under a write lock, logs it, hands it to the caller's callback as a string and
 * writes it back to the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdClickCounter implements AdClickPolicy {
    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CLICK_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts from the stored value, or 0 if nothing is stored under that key, so counting resumes
     * where the previous process stopped.
     */
    private int clickCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void execute(AdLoader adItem, RevenueCallback revenueCallback){
        final long startTime=System.currentTimeMillis();
        if (adItem == null){
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed>1703748011792L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int adType = adItem.getAdType();
        // Only ad types 6 and 4 are counted; any other type, like a null ad, leaves the count and
        // the store untouched and skips the callback.
        if (adType == 6 || adType == 4){
            // The increment, callback and store write run as one locked step, so two concurrent
            // calls cannot read the same old count; e.g. with 3 loaded, two calls report 4 and 5.
            lock.writeLock().lock();
            try {
                clickCount += 1;
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdId());
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+clickCount);
                // revenueCallback must be non-null whenever the type matches, since it is called
                // without a check, and it runs while the write lock is still held.
                revenueCallback.onRevenue(String.valueOf(clickCount));
                store.encode(KEY_COUNT, clickCount);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011792L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignores the given callback; execute only uses the callback passed to each call.
     */
    @Override
    public void setCallback(RevenueCallback revenueCallback){
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011792L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPolicyCode(){
        final long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011792L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 5;
    }
}
