/*
 * Keeps ad loaders in the inherited pool, but adds a fixed prefix to every category key before it
 * reaches the base-class pool methods, so this manager's entries stay apart from unprefixed ones.
 * Most public methods are thin wrappers: they build the prefixed key, pass it to one pool call
 * such as addLoader, pollLoader, getLoaders or clearLoaders, and return that call's result.
 * isLoaderReady does its own work: it reads the pooled set directly, drops expired entries, can
 * filter unused loaders while ad config is paused, and then looks for a loader whose controller
 * has the requested position id. Every method also times itself and prints the elapsed time only
 * when it is above a fixed threshold.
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

/**
 * Loader pool whose keys all carry a fixed prefix before they reach the base pool.
 */
public final class AdCacheManager3 extends AdLoaderPool implements AdLoaderManager4 {

    /**
     * The decoded fragment is appended to the inherited tag, so debug logging in isLoaderReady
     * uses the extended tag.
     */
    public AdCacheManager3() {
        tag += lIIl.iIiil1(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoaderReady(final String cate, final String category) {
        // The start time is used only for the threshold check before each return, and it never
        // changes the result. The same timing block appears in every method below.
        long beginTime = System.currentTimeMillis();
        // The key is built from category, not cate. cate is only compared with each controller's
        // position id further down. A null category returns false without touching the pool.
        if (category == null) {
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1703748011730L) {
                System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = lIIl.iIiil1(new byte[]{}, new byte[]{}) + category;
        // A missing key skips straight to the final false.
        if (loaders.containsKey(key)) {
            ConcurrentSkipListSet<CachedLoader> loaderSet = this.loaders.get(key);

            // Expired entries are evicted only from a non-empty set, so the scan below sees only
            // entries that are still live.
            if (loaderSet != null && !loaderSet.isEmpty()) {
                this.evictExpired(loaderSet);
            }
            if (SdkFacade.isDebugMode()) {
                AppLogger.info(tag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + key
                        + lIIl.iIiil1(new byte[]{}, new byte[]{}) + loaderSet.toString());
            }

            Collection<CachedLoader> pooledLoaders;
            // While config is paused, matching runs on a copy that leaves out loaders flagged by
            // isUnusedLoader. The pooled set itself is not changed. Otherwise the live set is
            // scanned directly.
            if (AdConfigManager.getInstance().isPaused()) {
                pooledLoaders = new HashSet<>();
                for (CachedLoader loader : loaderSet) {
                    if (this.isUnusedLoader(loader.loader)) {
                        continue;
                    }
                    pooledLoaders.add(loader);
                }
            } else {
                pooledLoaders = loaderSet;
            }

            // A raw iterator is used because pooledLoaders may be either the filtered HashSet or
            // the live skip-list set. Each element is cast back to CachedLoader.
            Iterator iterator = pooledLoaders.iterator();

            while (iterator.hasNext()) {
                CachedLoader loader = (CachedLoader) iterator.next();
                AdLoadController controller = (AdLoadController) loader.loader.getLoadController();
                // Loaders without a controller are skipped. The first controller whose position id
                // equals cate makes the method return true. For example, category "x" and cate
                // "p1" return true if any loader under prefix+"x" reports position "p1".
                if (controller != null && controller.getPositionId().equals(cate)) {
                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1703748011730L) {
                        System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        // This is reached when the key is absent or when no pooled loader matches the position id.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader createLoader(String cate, String category, int wrapperType) {
        long beginTime = System.currentTimeMillis();
        // Only cate gets the prefix. category and wrapperType are passed to getFirstAvailable
        // unchanged.
        AdLoader adLoader = this.getFirstAvailable(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, category, wrapperType);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public String describeLoaders(String cate) {
        long beginTime = System.currentTimeMillis();
        // If no set exists for the key, only this opening fragment is returned.
        StringBuilder shower = new StringBuilder(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        // cate is reassigned to the prefixed key, so both the lookup and the printed key carry the
        // prefix.
        cate = lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate;
        ConcurrentSkipListSet<CachedLoader> loaderSet = this.loaders.get(cate);
        if (loaderSet != null) {
            shower.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            shower.append(cate);
            shower.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            // Each loader adds its isLoading flag and a separator, in the set's sorted iteration
            // order.
            for (CachedLoader loader : loaderSet) {
                shower.append(loader.loader.isLoading());
                shower.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
        String info = shower.toString();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void putLoader(String cate, AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // The loader is marked as cached before it enters the pool under the prefixed key.
        adLoader.markCached();
        this.addLoader(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, adLoader);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String cate, AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // storeLoader and putLoader have the same effect. Both mark the loader and add it under
        // the prefixed key.
        this.putLoader(cate, adLoader);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addFromSource(String cate, AdLoaderFactory8 factory) {
        long beginTime = System.currentTimeMillis();
        // The factory is asked for entries under the unprefixed cate, but the results are merged
        // under the prefixed key.
        this.mergeLoadersFrom(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, factory.getEntries(cate));
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader loadAd(String cate, @Nullable String tag, @Nullable String plan) {
        long beginTime = System.currentTimeMillis();
        // This is the only poll built with setCacheable(false). tag and plan go into the config
        // and may be null.
        AdLoader adLoader = this.pollLoader(AdConfig4.AdConfigBuilder.create(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate).setCacheable(false).setTag(tag).setAdCode(plan).build());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader loadAdWithFallback(
            String cate,
            @Nullable String tag,
            @Nullable String plan,
            @Nullable AdLoader backupLoader,
            boolean queued,
            boolean skipCache) {
        long beginTime = System.currentTimeMillis();
        // queued is passed to setPreload, and skipCache is passed to setEnabled. The optional
        // backup loader goes to setLoader.
        AdLoader adLoader = this.pollLoader(AdConfig4.AdConfigBuilder.create(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate)
                .setCacheable(true)
                .setTag(tag)
                .setAdCode(plan)
                .setLoader(backupLoader)
                .setPreload(queued)
                .setEnabled(skipCache)
                .build());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader createLoader(String cate, @Nullable String tag, @Nullable String plan, boolean fallback) {
        long beginTime = System.currentTimeMillis();
        // fallback is passed to setEnabled. No backup loader or preload flag is set here.
        AdLoader adLoader = this.pollLoader(AdConfig4.AdConfigBuilder.create(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate).setCacheable(true).setTag(tag).setAdCode(plan).setEnabled(fallback).build());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader[] loadAdList(
            String cate,
            @Nullable String tag,
            @Nullable String plan,
            @Nullable AdLoader backupLoader,
            boolean queued) {
        long beginTime = System.currentTimeMillis();
        // This asks the pool for a pair of loaders instead of a single loader. setEnabled is
        // always true here, whatever the caller passes.
        AdLoader[] adLoaders = this.pollLoaderPair(AdConfig4.AdConfigBuilder.create(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate)
                .setCacheable(true)
                .setTag(tag)
                .setAdCode(plan)
                .setLoader(backupLoader)
                .setPreload(queued)
                .setEnabled(true)
                .build());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String cate, boolean tolerant) {
        long beginTime = System.currentTimeMillis();
        // tolerant is passed through unchanged to the base lookup.
        Set<CachedLoader> loaders = this.getLoaders(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, tolerant);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public boolean hasLoader(String cate, @Nullable String tag, @Nullable String plan) {
        long beginTime = System.currentTimeMillis();
        // tag and plan are passed through with the prefixed key, and either may be null.
        boolean exist = this.hasMatchingLoaderForKeys(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, tag, plan);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return exist;
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllCaches() {
        long beginTime = System.currentTimeMillis();
        // No prefix is applied here, so this returns whatever getAllLoaderSets gives for the whole
        // pool.
        Collection<? extends SortedSet<CachedLoader>> loaders = this.getAllLoaderSets();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<CachedLoader> getEntries(String cate) {
        long beginTime = System.currentTimeMillis();
        // This delegates to the single-argument base getLoaderSet. The two-argument getLoaderSet
        // above goes through getLoaders instead.
        Set<CachedLoader> loaderSet = this.getLoaderSet(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void setLoader(String cate, AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // Despite its name, setLoader removes the given loader from the prefixed key's set.
        this.removeLoader(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate, adLoader);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String cate) {
        long beginTime = System.currentTimeMillis();
        // All loaders stored under the prefixed key are cleared.
        this.clearLoaders(lIIl.iIiil1(new byte[]{}, new byte[]{}) + cate);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1703748011730L) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
