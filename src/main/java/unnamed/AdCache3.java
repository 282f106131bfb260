/*
 * Groups ad requests by placement id so that later requests for a placement are attached to a load
 * that is already running for it. loadAd queues each call onto one background thread, where
 * requestAd either takes ownership of the placement and reports false, or attaches the request to
 * the current owner and reports true. Two shared collections hold the state: loadingAds maps a
 * placement to its owning slot and the slots waiting on it, and loadingPlacements lists placements
 * with a non-loading request outstanding. Listeners on the owning load call showAd on every
 * waiting slot and then drop the placement's entry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCache3 {

    /**
     * Per placement id, an inner map whose key is the slot that registered the completion listener
     * and whose value is the list of slots queued behind it; keys are only added when the inner
     * map is empty or by reusing its first key, so it holds at most one key.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdSlot2, CopyOnWriteArrayList<AdSlot2>>> loadingAds = new ConcurrentHashMap<>();
    /**
     * Placement ids whose listener was attached in the non-loading branch; each id is removed
     * again when that load reports success or failure.
     */
    private final CopyOnWriteArrayList<String> loadingPlacements = new CopyOnWriteArrayList<>();

    /**
     * One worker thread, so requestAd calls run one at a time in submission order and their
     * check-then-act steps on the collections never interleave with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Reports through callback instead of a return value: true means the request was attached to
     * work already under way for its placement, false means it was not. A null or empty slot id
     * reports false and changes no state.
     */
    private void requestAd(AdSlotLoader request, ResultCallback3<Boolean> callback) {
        String placementId = request.getSlotId();
        if (TextUtils.isEmpty(placementId)) {
            callback.onResult(false);
            return;
        }

        AdSlot2 slot = new AdSlot2();
        AdSlot2.setRequest(slot, request);
        // A request that is already loading either meets an outstanding non-loading request for
        // the placement and reports true, or competes to own the placement's queue.
        if (request.isLoading()) {
            if (loadingPlacements.contains(placementId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
            } else {
                ConcurrentHashMap<AdSlot2, CopyOnWriteArrayList<AdSlot2>> loadingAdsMap;
                // Reuses the placement's map when one exists; if the stored value comes back null,
                // a fresh map is used but is not stored back.
                if (loadingAds.containsKey(placementId)) {
                    loadingAdsMap = loadingAds.get(placementId);
                    if (loadingAdsMap == null) loadingAdsMap = new ConcurrentHashMap<>();
                } else {
                    loadingAdsMap = new ConcurrentHashMap<>();
                    loadingAds.put(placementId, loadingAdsMap);
                }

                // An empty map means the placement has no owner yet, so this slot becomes the key
                // with an empty waiting list, and the listener below flushes that list.
                if (loadingAdsMap.isEmpty()) {
                    loadingAdsMap.put(slot, new CopyOnWriteArrayList<>());
                    AdSlot2.getRequest(slot).addListener(new AdLoadCallback(request) {
                        @Override
                        public void onAdLoaded() {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message;
                            message = request.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The waiting list is read at completion time, so slots added after
                            // registration still get showAd. The entry is removed only after the
                            // loop because getRequests finds the list through loadingAds.
                            List<AdSlot2> requests = getRequests(request);
                            if (requests == null)
                                return;
                            for (AdSlot2 adSlot : requests) {
                                AdSlot2.getRequest(adSlot).showAd();
                            }
                            loadingAds.remove(request.getSlotId());
                        }

                        @Override
                        public void onAdFailed(String errorMsg) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = request.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Failure takes the same path as success: every waiting slot still
                            // gets showAd, and then the entry is cleared.
                            List<AdSlot2> requests = getRequests(request);
                            if (requests == null)
                                return;
                            for (AdSlot2 adSlot : requests) {
                                AdSlot2.getRequest(adSlot).showAd();
                            }
                            loadingAds.remove(request.getSlotId());
                        }
                    });
                    callback.onResult(false);
                } else {
                    // A non-empty map means another loading request already owns this placement.
                    callback.onResult(true);
                }
            }
        } else {
            // A non-loading request joins the owner's waiting list when the placement has one. For
            // example, with slot A loading for placement P, a new request B is appended to A's
            // list and reports true, and B's showAd runs when A finishes.
            if (loadingAds.containsKey(placementId)) {
                ConcurrentHashMap<AdSlot2, CopyOnWriteArrayList<AdSlot2>> loadingAdsMap = loadingAds.get(placementId);
                if (loadingAdsMap != null && !loadingAdsMap.isEmpty()) {
                    Iterator<AdSlot2> iterator = loadingAdsMap.keySet().iterator();
                    if (iterator.hasNext()) {
                        AdSlot2 loadingSlot = iterator.next();
                        CopyOnWriteArrayList<AdSlot2> requestCache = loadingAdsMap.get(loadingSlot);
                        if (requestCache == null) {
                            requestCache = new CopyOnWriteArrayList<>();
                            loadingAdsMap.put(loadingSlot, requestCache);
                        }
                        requestCache.add(slot);
                        callback.onResult(true);
                        return;
                    }
                }
            }

            // With nothing in flight, the placement is marked in loadingPlacements until this
            // request's own load reports back, so a loading request for the same placement
            // arriving meanwhile reports true instead of taking ownership.
            AdSlot2.getRequest(slot).addListener(new AdLoadCallback(request) {
                @Override
                public void onAdLoaded() {
                    loadingPlacements.remove(placementId);
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    loadingPlacements.remove(placementId);
                }
            });
            loadingPlacements.add(placementId);
            callback.onResult(false);
        }
    }

    /**
     * Returns the waiting list of the first key that has a non-null list. It returns null for a
     * null id, a missing entry or an empty map, and the listeners then skip both the showAd loop
     * and the removal.
     */
    private List<AdSlot2> getRequests(AdSlotLoader request) {
        String placementId = request.getSlotId();
        if (placementId == null) return null;
        if (loadingAds.containsKey(placementId)) {
            ConcurrentHashMap<AdSlot2, CopyOnWriteArrayList<AdSlot2>> loadingAdsMap = loadingAds.get(placementId);
            if (loadingAdsMap != null && !loadingAdsMap.isEmpty()) {
                for (AdSlot2 loadingSlot : loadingAdsMap.keySet()) {
                    CopyOnWriteArrayList<AdSlot2> requests = loadingAdsMap.get(loadingSlot);
                    if (requests != null) {
                        return requests;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns at once; requestAd, and with it the callback, runs later on the executor thread.
     */
    public void loadAd(AdSlotLoader request, ResultCallback3<Boolean> callback) {
        executor.execute(() -> requestAd(request, callback));
    }

    /**
     * Holder idiom: the instance is created when AdCacheHolder is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static class AdCacheHolder {
        private static final AdCache3 instance = new AdCache3();

        private AdCacheHolder() {
        }

        public static AdCache3 getInstance() {
            return instance;
        }
    }

    public static AdCache3 getInstance() {
        return AdCacheHolder.getInstance();
    }


    /**
     * Wraps a request so that it can serve as a map key and list entry; the private constructor
     * means only AdCache3 creates slots.
     */
    public static class AdSlot2 {
        private AdSlotLoader request;

        private AdSlot2() {
        }

        /**
         * Static accessor pair; setRequest returns the request it stored.
         */
        public static AdSlotLoader setRequest(AdSlot2 adSlot, AdSlotLoader request) {
            adSlot.request = request;
            return request;
        }

        public static AdSlotLoader getRequest(AdSlot2 adSlot) {
            return adSlot.request;
        }

        /**
         * Equality and hash both delegate to the wrapped request, so two slots wrapping equal
         * requests count as the same key.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdSlot2)) return false;
            AdSlot2 adSlot = (AdSlot2) o;
            return request.equals(adSlot.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that keeps the request it was created for; requestAd supplies the load-outcome
     * overrides as anonymous subclasses.
     */
    public static class AdLoadCallback implements AdListener4 {

        public final AdSlotLoader request;

        public AdLoadCallback(AdSlotLoader request) {
            this.request = request;
        }
    }

}
