/*
 * Declares only the contract, with no default methods, so an implementation must supply every
 * step. Most steps take the AdLoader they concern, which lets one scheduler handle the whole
 * candidate list given to setLoaders.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** The load scheduler of a batch slot (AdChain for AdLoadController2): priority windows, load channels, timeouts. */
public interface AdLoaderManager {
    void init(String logTag, String logPrefix, String debugTag);

    void setSlotId(String id);

    void setLoaders(List<AdCandidate> candidates);

    boolean tryLoadNext(AdLoader loader);

    void requestNext();

    void startLoader(AdLoader loader, boolean delayLoad);

    void onLoadStart(AdLoader loader, int priority);

    void onLoadFailed(AdLoader loader, boolean isLastLoader);

    boolean hasHigherPriority(AdLoader host, AdLoader fallback);

    String describeState(AdLoader loader);

    void clearLoaded();

    void markFinished();

    boolean isFinished();

    void destroy();
}
