/*
 * Exposes an ad loader pool through the AdLoaderManagerApi interface by handing each call to an
 * inherited AdLoaderPool operation. Each such call is timed with System.currentTimeMillis, and the
 * elapsed milliseconds are printed only when they pass a fixed threshold. addFromSource is the
 * only method with its own logic: it takes a factory's entries for a thread name, sends loaders
 * whose eCPM meets the configured floor to the primary factory, drops expired ones, and merges
 * what is left back in. The polling methods build an AdConfig4 with its builder and hand it to
 * pollLoader or pollLoaderPair.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager3 extends AdLoaderPool implements AdLoaderManagerApi {

    /**
     * Appends a decoded suffix to the inherited tag instead of replacing it, so log lines keep the
     * pool's base tag.
     */
    public AdLoaderManager3() {
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderManager3(String tag) {
        super(tag);
    }

    /**
     * The disabled flag is written to the inherited field only after super(tag) has finished.
     */
    public AdLoaderManager3(String tag, boolean disabled) {
        super(tag);
        this.disabled = disabled;
    }

    @Override
    public AdLoader loadAdLoader(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loads = buildLoader(slotId, null, false, false);
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed threshold; otherwise the call is
        // silent, and every method below repeats this pattern.
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loads;
    }

    @Override
    public AdLoader createLoader(String adType, String slotId, int id) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader firstAvailable = getFirstAvailable(adType, slotId, id);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstAvailable;
    }

    @Override
    public void storeLoader(String threadName, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the overridden saveLoader, which calls addLoader, so storing a loader is also
        // timed at two levels.
        saveLoader(threadName, loader);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addFromSource(String currentThreadName, AdLoaderFactory8 factory) {
        long currentTimeMillis = System.currentTimeMillis();
        Set loaders = factory.getEntries(currentThreadName);
        // A null or empty entry set only logs the thread name and returns, so mergeLoaders is
        // never reached for it.
        if (loaders == null || loaders.isEmpty()) {
            AppLogger.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentThreadName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Collects the entries to take out of the set; it stays empty when the switch is off or no
        // floor is set, and it is also passed to mergeLoaders.
        HashSet hashSet = new HashSet();
        // Filtering runs only when the config switch is on and a floor exists; in every other case
        // the entry set reaches mergeLoaders unchanged.
        if (AdConfigManager.isSwitchOn()) {
            Double ecpmFloor = AdConfigManager.getEcpmFloor();
            if (ecpmFloor != null) {
                double doubleValue = ecpmFloor;
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                // Loaders whose eCPM reaches the floor are handed to the primary manager and dropped from this pool
                Iterator it = loaders.iterator();
                while (it.hasNext()) {
                    CachedLoader next = (CachedLoader) it.next();
                    AdLoader loader = next.loader;
                    // Expired loaders are marked for removal but are not forwarded to the primary
                    // factory.
                    if (loader.isExpired()) {
                        hashSet.add(next);
                    } else {
                        int groupId = loader.getAdType();
                        // A loader stays in this pool if it has no eCPM or its eCPM is below the
                        // floor, and only the missing-eCPM case is logged. With a floor of 10.0, a
                        // loader at 12.5 is forwarded and removed, while one at 8.0 stays.
                        if (!loader.hasEcpm() || loader.getEcpm() < doubleValue) {
                            if (!loader.hasEcpm()) {
                                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            AppLogger.debugChunked(this.tag, loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                            // The primary factory keys the loader by its ad type turned into a
                            // string, for example type 3 becomes "3".
                            AdLoaderPool.getPrimaryFactory().storeLoader(String.valueOf(groupId), next.loader);
                            hashSet.add(next);
                        }
                    }
                }
                // When removeAll reports the set unchanged, each marked entry is removed again one
                // at a time.
                if (!hashSet.isEmpty() && !loaders.removeAll(hashSet)) {
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        loaders.remove((CachedLoader) it2.next());
                    }
                }
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs in both the filtered and unfiltered paths, receiving the remaining entries along
        // with the ones taken out.
        mergeLoaders(currentThreadName, loaders, hashSet);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String posID) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports whether the pool holds ready loaders for this position ID, delegating to
        // hasReadyLoaders.
        boolean hasReadyLoaders = hasReadyLoaders(posID);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasReadyLoaders;
    }

    @Override
    public void evictExpired(ConcurrentSkipListSet<CachedLoader> loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs the explicit super call because this class overrides evictExpired; calling it
        // unqualified would call this method again without end.
        super.evictExpired(loaders);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The one-argument removeLoader clears every loader under the key through clearLoaders.
        clearLoaders(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateLoader(String str, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves to the two-argument removeLoader(String, AdLoader), not this class's
        // one-argument removeLoader, so only the given loader is handled.
        removeLoader(str, loader);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveLoader(String posID, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The inherited addLoader does the actual insertion; this override only adds timing around
        // it.
        addLoader(posID, loader);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String posID, boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedLoader> loaders = getLoaders(posID, cached);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader buildLoader(String posID, @Nullable AdLoader loader, boolean preload, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cacheable is always true here; the caller decides the fixed loader (which may be null),
        // preload and enabled.
        AdLoader pollLoader = pollLoader(AdConfig4.AdConfigBuilder.create(posID).setCacheable(true).setLoader(loader).setPreload(preload).setEnabled(flag).build());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public AdLoader loadLoaderUncached(String posID, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the same config as buildLoader with a null loader and preload false, and
        // cacheable is still set to true.
        AdLoader pollLoader = pollLoader(AdConfig4.AdConfigBuilder.create(posID).setCacheable(true).setLoader(null).setPreload(false).setEnabled(z).build());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllCaches() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the pool's own collection of sorted loader sets from getAllLoaderSets without
        // wrapping it.
        Collection allLoaderSets = getAllLoaderSets();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allLoaderSets;
    }

    @Override
    public Set<CachedLoader> getEntries(String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the pool's one-argument getLoaderSet, which is separate from this class's
        // two-argument getLoaderSet that uses getLoaders.
        Set loaderSet = getLoaderSet(adType);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public AdLoader[] loadLoaders(String adType, @Nullable AdLoader fixedLoader, boolean nonFixedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tag and ad code are set to null and enabled is always true; nonFixedLoader becomes the
        // preload flag, and pollLoaderPair returns the loaders as an array.
        AdLoader[] pollTwoLoaders = pollLoaderPair(AdConfig4.AdConfigBuilder.create(adType).setCacheable(true).setTag(null).setAdCode(null).setLoader(fixedLoader).setPreload(nonFixedLoader).setEnabled(true).build());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1703748011728L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollTwoLoaders;
    }

}
