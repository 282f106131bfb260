/*
 * Keeps a bounded set of ad loaders behind a read/write lock, with the limit set through
 * setMaxLoaders. addLoader compares the current count with maxLoaders and logs a rejection when
 * the queue is full. Otherwise it posts the loader's onAddedToQueue callback, inserts the loader
 * under the write lock and logs the acceptance. removeLoader removes the exact instance, or
 * failing that, one loader with the same source id and code id. Every method times itself and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderQueue implements AdChannel {

    /**
     * A HashSet, so add and remove depend on AdLoader's own equality.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Stays 0 until setMaxLoaders runs, so addLoader rejects every loader before then, because a
     * count of 0 is already >= 0.
     */
    public int maxLoaders;
    /**
     * Built on the first reportEvent from a decoded prefix plus that loader's position id, then
     * reused for every later event, whichever loader is reported.
     */
    public String logKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Removes a loader equal by source and code id when the instance itself is not in the set
    private void removeSameLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Stops at the first match, so at most one loader is removed even if several share both
        // ids.
        for (Iterator<AdLoader> iterator = loaders.iterator(); iterator.hasNext(); ) {
            AdLoader next = iterator.next();
            if (next.getSourceId().equals(adLoader.getSourceId()) && next.getAdCodeId().equals(adLoader.getAdCodeId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        // The finally block releases the read lock even though the value is returned from inside
        // try.
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void removeLoader(final AdLoader adLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Falls back to the id match only when this exact object was absent, for example a
            // different instance with the same source and code ids; the fallback also runs under
            // the write lock because it changes the set.
            if (!loaders.remove(adLoader)) {
                removeSameLoader(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean addLoader(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Read without the lock and before insertion, so a success log shows the size before this
        // add; with maxLoaders 3 and two loaders held, 2 < 3 passes and the log shows 2.
        int loaderCount = getLoaderCount();
        if (loaderCount >= maxLoaders) {
            reportEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Posted before the set changes, so the callback is queued even if the insertion below
        // then throws.
        MainThreadPoster.postMain(adLoader::onAddedToQueue);
        lock.writeLock().lock();
        try {
            // Adding a loader the set already holds leaves the set unchanged, yet the method still
            // logs success and returns true.
            loaders.add(adLoader);
        } catch (Throwable e) {
            // Only the failure path unlocks here before rethrowing; the normal path unlocks after
            // the try block.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        reportEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1703748011748L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same value as getSize but without the read lock; addLoader relies on it.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void reportEvent(AdLoader adLoader, String str) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so the key is built the first time and kept
        // afterward.
        if (TextUtils.isEmpty(logKey)) {
            logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId();
        }
        AppLogger.debugChunked(logKey, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxLoaders(int i) {
        long startTime = System.currentTimeMillis();
        // A plain write with no lock; it affects only later addLoader checks, and loaders already
        // held stay even if the new limit is lower.
        maxLoaders = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
