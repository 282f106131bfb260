/*
 * Wraps an ad loader pool behind the registry interface. Most public methods turn the caller's ad
 * code into a pool key by adding a fixed decoded prefix, then delegate to an inherited pool
 * operation. Lookups build an AdConfig4 request for the pool's poll methods, while saves, counts,
 * clears and set reads pass the key straight through. Every method times itself and prints the
 * elapsed milliseconds only when the call exceeds a fixed threshold. Where one method here calls
 * another (storeLoader to saveLoader, getLoader to findLoader), it passes the raw code, so the
 * prefix is applied only once.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager2 extends AdLoaderPool implements AdLoaderRegistry {
    public AdLoaderManager2() {
        // The no-argument constructor keeps the inherited tag and appends a fixed suffix, so log
        // lines from this instance, such as the one in onPoolEmpty, carry the extended tag.
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] findLoaders(String adCode, @Nullable AdLoader loader, boolean removeAfterPoll) {
        // Wall-clock start time for the slow-call check that every method below repeats.
        long startTime = System.currentTimeMillis();
        // Builds a cacheable, enabled request for the prefixed key. Tag and ad code are left null,
        // the caller's loader is attached, and removeAfterPoll is carried as the preload flag.
        // pollLoaderPair turns the request into an array of loaders.
        AdLoader[] loader1 = pollLoaderPair(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).setCacheable(true).setTag(null).setAdCode(null)
                .setLoader(loader).setPreload(removeAfterPoll).setEnabled(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the call ran longer than the threshold; the same check closes each
        // method.
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader1;
    }

    @Override
    public AdLoader findLoader(String adCode, @Nullable AdLoader loader, boolean cache) {
        long startTime = System.currentTimeMillis();
        // Unlike findLoaders, only cacheability, the loader and the cache flag (as preload) are
        // set here, so the other builder fields keep their builder defaults and pollLoader returns
        // a single loader.
        AdLoader loader1 = pollLoader(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).setCacheable(true)
                .setLoader(loader).setPreload(cache).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader1;
    }

    @Override
    public void putLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the prefixed key and loader to the pool's two-argument removeLoader, not to
        // addLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader createLoader(String adCode, String adTag, int adType) {
        long startTime = System.currentTimeMillis();
        // Delegates to getFirstAvailable with the prefixed key, and with the tag and type
        // unchanged.
        AdLoader loader = getFirstAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, adTag, adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public String describeLoaders(String adCode) {
        long startTime = System.currentTimeMillis();
        // Reassigns adCode so the key written into the text is the prefixed pool key, not the
        // caller's code.
        adCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaders map directly. When no set exists under the key, only the
        // builder's initial text is returned.
        ConcurrentSkipListSet<CachedLoader> loaderSet = loaders.get(adCode);
        if (loaderSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(adCode);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates the skip-list set in its sort order, appending each loader's name and a
            // separator. The concurrent set's iterator does not throw
            // ConcurrentModificationException if other threads change it meanwhile.
            for (CachedLoader loader : loaderSet) {
                builder.append(loader.loader.getLoaderName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    @Override
    public void storeLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw code because saveLoader adds the prefix itself and marks the loader
        // cached; prefixing here would apply the prefix twice.
        saveLoader(adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addFromSource(String tag, AdLoaderFactory8 listener) {
        long startTime = System.currentTimeMillis();
        // The source is queried with the raw tag, while its entries are merged under the prefixed
        // key.
        mergeLoadersFrom(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, listener.getEntries(tag));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean getFlag(String adCode, boolean removeAfterPoll) {
        long startTime = System.currentTimeMillis();
        boolean contains = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, removeAfterPoll);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contains;
    }

    @Override
    public AdLoader getLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        // Passes the raw code to findLoader, which adds the prefix, with no loader and with
        // preload false.
        AdLoader loader = findLoader(adCode, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public boolean isAllowedNow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always returns false; the timing block around the return has no work to measure.
        return false;
    }

    @Override
    public int getInt(String adCode, boolean removeAfterPoll) {
        long startTime = System.currentTimeMillis();
        // countLoaders runs on the prefixed key, with the flag forwarded unchanged.
        int preloadCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, removeAfterPoll);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return preloadCount;
    }

    @Override
    public AdLoader peekLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        // Same poll path as findLoader, but the request is non-cacheable and sets no loader or
        // preload flag.
        AdLoader loader = pollLoader(AdConfig4.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).setCacheable(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public void removeLoader(String adCode) {
        long startTime = System.currentTimeMillis();
        // Single-argument clearLoaders on the prefixed key, as opposed to the two-argument
        // removeLoader that putLoader uses.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String adCode, boolean removeAfterPoll) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> loaderSet = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, removeAfterPoll);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSet;
    }

    @Override
    public void onPoolEmpty(int taskStatus) {
        long startTime = System.currentTimeMillis();
        // Logs under this instance's tag, then asks the shared AdPoolManager singleton to load
        // ads.
        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolManager.getInstance().loadAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllCaches() {
        long startTime = System.currentTimeMillis();
        // Takes no ad code, so no prefix is applied here.
        Collection<? extends SortedSet<CachedLoader>> loaderSets = getAllLoaderSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSets;
    }

    @Override
    public Set<CachedLoader> getEntries(String adCode) {
        long startTime = System.currentTimeMillis();
        // Calls the inherited one-argument getLoaderSet, not the two-argument override above, so
        // no flag is passed.
        Set<CachedLoader> loaderSet = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSet;
    }

    @Override
    public void saveLoader(String adCode, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it is added under the prefixed key.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011734L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderManager2(String tag) {
        // Passes the given tag to the pool without the suffix that the no-argument constructor
        // appends.
        super(tag);
    }
}
