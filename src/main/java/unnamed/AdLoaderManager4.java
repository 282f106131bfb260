/*
 * Declares the contract for getting, creating, storing, checking and removing AdLoader instances
 * identified by a scene plus optional page and slot ids, on top of AdLoaderFactory8. Only
 * signatures are given, so all behaviour lives in implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager4 extends AdLoaderFactory8 {

    /**
     * Interface fields are implicitly public static final, so this value is computed once when the
     * interface is initialized.
     */
    String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader loadAd(String scene, @Nullable String pageId, @Nullable String slotId);

    AdLoader loadAdWithFallback(String scene, @Nullable String pageId, @Nullable String slotId, @Nullable AdLoader ownAdLoader, boolean allowAsyncLoad, boolean allowDefaultAdd);

    AdLoader[] loadAdList(String scene, @Nullable String pageId, @Nullable String slotId, @Nullable AdLoader ownAdLoader, boolean allowDefaultAdd);

    AdLoader createLoader(String scene, @Nullable String pageId, @Nullable String slotId, boolean isDefault);

    void setLoader(String key, AdLoader loader);

    void removeLoader(String key);

    boolean hasLoader(String scene, @Nullable String pageId, @Nullable String slotId);

    boolean isLoaderReady(String scene, String pageId);

    void putLoader(String scene, AdLoader adLoader);

}
