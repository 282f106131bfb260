/*
 * Keeps, per bid position id, a list of ad load controllers that wait on the same load, so that
 * one load can serve them all. addRequest adds the first controller for an id to that list, marks
 * it as loading and attaches a RequestCallback to it. Controllers added later only join the list.
 * When that first load succeeds, the callback gives its loader to every remaining entry and counts
 * each share; when it fails, it passes the error to each remaining entry's cache holder, and in
 * both cases it then drops the id from the map. cancelRequest does the same failure fan-out on
 * demand, canRequest checks a controller's own loader state, and all callers share the one map
 * reached through the holder singleton.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestCache {

    /**
     * Holder-class idiom: the JVM builds instance once, when it first initializes this nested
     * class, which happens on the first call to its getInstance.
     */
    public static class InstanceHolder {
        private static final AdRequestCache instance = new AdRequestCache();

        private InstanceHolder() {
        }

        public static AdRequestCache getInstance() {
            // Every method here reads the clock before and after its work and prints only when the
            // difference exceeds a fixed constant; the value returned does not depend on that
            // check.
            long currentTimeMillis = System.currentTimeMillis();
            AdRequestCache cache = instance;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return cache;
        }
    }

    /**
     * Static accessor for the private map, used by the callback in addRequest to drop an id once
     * its waiters are served; it returns the field itself, so removals affect the cache.
     */
    public static Map getPendingRequests(AdRequestCache cache) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<RequestEntry>> pendingRequests = cache.pendingRequests;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        return pendingRequests;
    }

    /**
     * Shared entry point; each call returns the same instance held by InstanceHolder.
     */
    public static AdRequestCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestCache instance = InstanceHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        return instance;
    }

    /**
     * Static wrapper over removeRequests, used by the callbacks; it has the same null results.
     */
    public static List pollRequests(AdRequestCache cache, AdLoadController request) {
        long currentTimeMillis = System.currentTimeMillis();
        List<RequestEntry> requestEntries = cache.removeRequests(request);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        return requestEntries;
    }

    /**
     * Maps a bid position id to the entries waiting on it. The concurrent map and copy-on-write
     * lists let callers and callbacks use them from different threads without locks, and a loop
     * over a list walks a snapshot taken when the loop starts.
     */
    private final Map<String, CopyOnWriteArrayList<RequestEntry>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Removes request's entry from its id's list and returns that same list, holding whoever is
     * left. It returns null when the id is null or unknown, or when its list is null or empty. The
     * map key is kept, so callers remove it. Example: with the list [A loading, B, C], request A
     * gives back [B, C].
     */
    private List<RequestEntry> removeRequests(AdLoadController request) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = request.getBidPositionId();
        if (id == null) {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return null;
        }
        if (!pendingRequests.containsKey(id)) {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return null;
        }
        CopyOnWriteArrayList<RequestEntry> entries = pendingRequests.get(id);
        if (entries == null || entries.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return null;
        }
        // A probe entry is enough because equality is by controller: remove drops the first entry
        // whose controller equals request, and if none matches, the list comes back unchanged.
        RequestEntry entry = new RequestEntry();
         RequestEntry.setListener(entry, request);
        entries.remove(entry);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        return entries;
    }

    // The first request for an id starts the load; later requests for the same id wait for its result.
    public boolean addRequest(String id, AdLoadController request) {
        // Returns true only when request is queued behind an entry already in the list. It returns
        // false when the id is empty, when the same controller object is already listed, when an
        // equal entry is loading, or when request became the loading entry itself.
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(id)) {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return false;
        }
        CopyOnWriteArrayList<RequestEntry> entries;
        // ConcurrentHashMap stores no null values, so a null here means the key vanished between
        // containsKey and get; the fresh list is then used without being put back into the map.
        if (pendingRequests.containsKey(id)) {
            entries = pendingRequests.get(id);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
            }
        } else {
            entries = new CopyOnWriteArrayList<>();
            pendingRequests.put(id, entries);
        }
        RequestEntry entry = new RequestEntry();
         RequestEntry.setListener(entry, request);
        // A non-empty list means a load for this id is already under way, so request only joins
        // it.
        if (!entries.isEmpty()) {
            // Controllers are compared with their own equals, so a distinct object can match; the
            // identity check next tells a repeated call apart from a distinct but equal
            // controller.
            if (entries.contains(entry)) {
                RequestEntry existingEntry = entries.get(entries.indexOf(entry));
                if ( RequestEntry.getListener(existingEntry) == request) {
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                    return false;
                }
                // An equal controller whose entry is loading is turned away; one whose entry is
                // not loading is added as another element.
                if ( RequestEntry.isLoading(existingEntry)) {
                    AppLogger.debugChunked(StringDecoder.decode(
                             new byte[] {}, new byte[] {}), StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                    return false;
                }
            }
            entries.add(entry);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return true;
        }
         // With an empty list, request becomes the one real load for this id; marking it as
         // loading lets the checks above turn away equal controllers.
         RequestEntry.setLoading(entry, true);
        // The callback fires when request's own load ends and serves every entry that joined in
        // the meantime.
        request.addListener(new RequestCallback(request) {
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Takes request's own entry out first, so the loop below sees only waiters; null
                // means the list was already empty or the id was cleared, for example by
                // cancelRequest.
                List<RequestEntry> entries = AdRequestCache.pollRequests( AdRequestCache.this, request);
                if (entries == null) {
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1703748011768L) System.out.println(elapsedTime + StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                    return;
                }
                AdLoader loader = request.getAvailableLoader();
                // Every waiter gets the same loader: beginSharing runs once, then addShareCount
                // runs once per waiter, so two waiters add two share counts. Without a loader,
                // onAdFailed runs instead. It polls again, and because request's entry is already
                // gone, it gets back the waiters still listed, or null if there are none.
                if (loader != null) {
                    loader.beginSharing();
                    for (RequestEntry entry : entries) {
                        loader.addShareCount();
                         RequestEntry.getListener(entry).setLoader(loader);
                    }
                     AdRequestCache.getPendingRequests( AdRequestCache.this).remove(request.getBidPositionId());
                } else onAdFailed(StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011768L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
            }

            @Override
            public void onAdFailed(String error) {
                long currentTimeMillis = System.currentTimeMillis();
                List<RequestEntry> entries = AdRequestCache.pollRequests( AdRequestCache.this, request);
                if (entries == null) {
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1703748011768L) System.out.println(elapsedTime + StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                    return;
                }
                // Each waiter's cache holder receives the same error string. The id is then
                // cleared, so the next addRequest for it starts a new load.
                for (RequestEntry entry : entries) {
                     RequestEntry.getListener(entry).getCacheHolder().onAdFailed(error);
                }
                 AdRequestCache.getPendingRequests( AdRequestCache.this).remove(request.getBidPositionId());
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011768L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
            }
        });
        request.resetLoaderFlag();
        entries.add(entry);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        // Returns false even though the entry was stored, which keeps true meaning only "queued
        // behind another entry".
        return false;
    }

    /**
     * Fails every other entry for request's id with a decoded message, then clears the id; a null
     * request or a null id does nothing. removeRequests takes request's own entry out first, so
     * request itself is not notified.
     */
    public void cancelRequest(AdLoadController request) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = request != null ? request.getBidPositionId() : null;
        if (id != null) {
            List<RequestEntry> entries = removeRequests(request);
            if (entries != null) {
                for (RequestEntry entry : entries) {
                     RequestEntry.getListener(entry).getCacheHolder().onAdFailed(StringDecoder.decode(
                             new byte[] {}, new byte[] {}));
                }
            }
            // Runs even when removeRequests returned null, so a stale or empty list does not stay
            // under this id.
            pendingRequests.remove(id);
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
    }

    /**
     * Returns true when there is no id, no loader, or a finished loader, and also when the loader
     * is idle with no cached ad. It returns false while an unfinished loader is loading or holds a
     * cached ad.
     */
    public boolean canRequest(AdLoadController request) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = request != null ? request.getBidPositionId() : null;
        if (id == null) {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return true;
        }
        AdLoader loader = request.getAvailableLoader();
        if (loader != null && !loader.isFinished()) {
            if (loader.isLoading()) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
                return false;
            }
            if (loader.hasCachedAd()) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
                return false;
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * Listener that keeps the controller it was made for in a public final field.
     */
    public static class RequestCallback extends TimingAdListener {
        public final AdLoadController request;

        public RequestCallback(AdLoadController request) {
            this.request = request;
        }
    }

    /**
     * One controller in a pending list; loading is set only on the entry that started the load for
     * its id.
     */
    public static class RequestEntry {
        private AdLoadController listener;
        private boolean loading;

        public static boolean isLoading(RequestEntry entry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean loading = entry.loading;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return loading;
        }

        /**
         * Both setters return the value they were given rather than the old one.
         */
        public static AdLoadController setListener(RequestEntry entry, AdLoadController listener) {
            long currentTimeMillis = System.currentTimeMillis();
            entry.listener = listener;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return listener;
        }

        public static AdLoadController getListener(RequestEntry entry) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController listener = entry.listener;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return listener;
        }

        public static boolean setLoading(RequestEntry entry, boolean loading) {
            long currentTimeMillis = System.currentTimeMillis();
            entry.loading = loading;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return loading;
        }

        /**
         * Two entries are equal when their controllers are equal; loading is ignored, which lets a
         * probe entry find a stored one. listener must be set before equals or hashCode runs, and
         * every entry made here gets it right after construction.
         */
        @Override
        public boolean equals(Object object) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == object) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
                return true;
            }
            if (!(object instanceof RequestEntry)) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                         new byte[] {}, new byte[] {}));
                return false;
            }
            boolean equals = this.listener.equals(((RequestEntry) object).listener);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return equals;
        }

        /**
         * Matches equals by hashing only the controller.
         */
        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int hashCode = this.listener.hashCode();
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011769L) System.out.println(elapsedTime + StringDecoder.decode(
                     new byte[] {}, new byte[] {}));
            return hashCode;
        }

        /**
         * The private constructor still lets the enclosing AdRequestCache create entries, since
         * nested members share access.
         */
        private RequestEntry() {
        }
    }
}
