package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A load channel of one source type (AdCacheSelector): at most getMaxLoaders loaders load through it at
 * once; a loader that gets in starts loading.
 */
public interface AdChannel {
    int getSize();

    /** Lets the loader in and starts it; false when the channel is full. */
    boolean addLoader(AdLoader loader);

    void removeLoader(AdLoader loader, boolean finished);

    void setMaxLoaders(int maxLoaders);

    String getChannelName();
}
