package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * What a preload may not take from the loader pools (AdLoaderPool's polls with the preload flag set).
 * A loader its position pooled while that position was at work (clicked, reused or busy: the pool level
 * AdLoaderPool.storeLoader stamps on it, 0 when no position held it) stays for that position.
 */
public final class PreloadFilter {

    private PreloadFilter() {
    }

    public static boolean shouldSkip(AdLoader loader) {
        return loader != null && loader.getPoolLevel() > 0;
    }
}
