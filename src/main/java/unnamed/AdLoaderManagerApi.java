/*
 * Adds operations keyed by position id on top of the keyed pool it extends. Only the contract is
 * declared here, so the caching each call does is up to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The default ad pool (AdLoaderPool.getDefaultFactory(), AdLoaderManager3): loaders kept per position id. */
public interface AdLoaderManagerApi extends AdLoaderFactory8 {
    AdLoader loadAdLoader(String slotId);

    boolean hasLoader(String positionId);

    void removeLoader(String positionId);

    void updateLoader(String positionId, AdLoader loader);

    void saveLoader(String positionId, AdLoader loader);

    /**
     * The loader argument may be null, as its annotation says.
     */
    AdLoader buildLoader(String positionId, @Nullable AdLoader loader, boolean preload, boolean flag);

    AdLoader loadLoaderUncached(String positionId, boolean flag);

    /**
     * Gives back an array of loaders rather than one. fixedLoader may be null.
     */
    AdLoader[] loadLoaders(String positionId, @Nullable AdLoader fixedLoader, boolean nonFixedLoader);
}
