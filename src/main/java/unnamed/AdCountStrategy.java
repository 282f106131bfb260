/*
 * Counts revenue prompts and keeps the running total in MMKV so it survives restarts. The
 * constructor seeds the in-memory count from storage. Each setCallback call adds one, reports the
 * new total as a string to the given callback and saves it, unless the user service says the user
 * was last active more than a day ago. execute does no work, so only setCallback drives this
 * policy.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 计数策略实现
 * 每次调用累加计数，回调计数值并持久化到 MMKV
 */
public class AdCountStrategy implements AdClickPolicy {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LAST_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    /**
     * Shared counter, changed only under the write lock; it starts at the stored value, or 0 when
     * nothing is stored.
     */
    private int count;

    public AdCountStrategy() {
        this.storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.count = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void execute(AdLoader loader, RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011791L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setCallback(RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        // With no registered user service the activity check is skipped and the call always
        // counts.
        UserService userService = ComponentRegistry.get(UserService.class);
        if (null != userService) {
            long lastActiveTime = userService.getLastActiveTime();
            // 距上次活跃超过一天则不计数
            if (System.currentTimeMillis() - lastActiveTime > 86400000L) {
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011791L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The write lock makes increment, callback and save one step, so two concurrent calls
        // report 1 and 2 rather than the same value twice. The callback runs while the lock is
        // held, so a slow callback stalls other callers.
        lock.writeLock().lock();
        try {
            count++;
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // If the callback is null or throws, the count has already risen in memory but is not
            // saved, and the finally block still releases the lock.
            callback.onRevenue(String.valueOf(count));
            storage.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011791L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPolicyCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011791L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 10030;
    }
}
