/*
 * Stamps ad loaders whose source cache key equals a decoded constant with a shared token and a
 * per-instance random id. The id is drawn once in the constructor. The token starts null and is
 * filled by applyToLoader from the name of the first matching loader it sees; after that, every
 * matching loader handled by either method receives the same pair. propagateToLoaders walks the
 * linked chain from the slot's firstLoader through getNext and writes whatever pair is current, so
 * a call made before any applyToLoader match writes a null token.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Applies one token and one generated id to matching AdLoaders.
 *
 * The token is taken from the first matching loader and then shared
 * with every later matching loader.
 */
public class AdLoaderBinder {

    /**
     * Stays null until applyToLoader meets its first matching loader, then keeps that loader's
     * name for the life of this binder.
     */
    private String loaderToken = null;
    /**
     * Fixed at construction and copied unchanged onto every matching loader, so all loaders tagged
     * by one binder share it.
     */
    private int sessionId;

    public AdLoaderBinder(String token) {
        // The token argument is only logged here; it is not assigned to loaderToken.
        this.sessionId = IdGenerator.generateRandomNumber();
        AppLogger.debugChunked(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
    }

    /**
     * Tags a matching loader with the shared token and id.
     * loaderToken == null: first matching loader, take its token.
     */
    public void applyToLoader(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1703748011718L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Calling equals on the decoded constant means a null cache key counts as no match rather
        // than throwing; the ad source itself is not null-checked here, unlike in
        // propagateToLoaders.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getCacheKey())) {
            // The null check makes the first match win: later matching loaders never replace the
            // token, even if their names differ.
            if (loaderToken == null) {
                loaderToken = loader.getLoaderName();
                AppLogger.debugChunked(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToken);
            }
            // Runs for every matching loader, including the first, so the first one also receives
            // the token it supplied.
            loader.loaderToken = loaderToken;
            loader.sessionId = sessionId;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011718L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the token and id to every matching loader in the slot's chain.
     */
    public void propagateToLoaders(BaseAdSlot slot, String cRequestId) {
        long startMs = System.currentTimeMillis();
        AppLogger.debugChunked(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cRequestId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderToken);

        // A null slot leaves loader null, so the loop below does nothing.
        com.yao.guang.adcore.ad.loader.AdLoader loader = (slot != null)
                ? slot.firstLoader
                : null;
        while (loader != null) {
            // A loader without an ad source gets a null type, which the equals test below treats
            // as not matching, so that loader is skipped and the walk continues.
            String type = (loader.getAdSource() != null)
                    ? loader.getAdSource().getCacheKey()
                    : null;
            // Only overwrites the two fields; non-matching loaders keep whatever token and id they
            // already had.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                loader.loaderToken = loaderToken;
                loader.sessionId = sessionId;
            }
            // Advances through the chain until getNext returns null; a chain that loops back on
            // itself would keep this loop running.
            loader = loader.getNext();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1703748011718L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
