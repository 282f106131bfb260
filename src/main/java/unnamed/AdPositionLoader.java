/*
 * Turns one ad position's configured items into ad loaders and hands the kept candidates back to
 * the caller. loadAds moves the work to a background thread. There, loadAndNotify builds one
 * candidate per config item, sorts the candidates from high to low ecpm and gives each a dense
 * rank. It then asks AdRequestHelper for a loader per candidate and keeps only those that got one,
 * binding each loader and appending it to the slot. The resulting read-only list is posted back to
 * the main thread, and the run reads positionConfig, logTag and logPrefix from the fields at the
 * moment each step executes.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Supplies the build, sort, rank and prepare steps for one slot; loadAndNotify is what chains them
 * in that order.
 */
public class AdPositionLoader implements AdItemProcessor {
    public SessionInfo2 dataSource;
    public String logPrefix;
    public String logTag;
    /**
     * Set from the constructor's isBid flag and copied into every request as isBid.
     */
    public boolean enabled;
    public PositionConfigBean positionConfig;

    /**
     * Supplies the unit id, loader limit, context, strategy, stats reporter and expiry used for
     * requests, and collects every loader created in prepareItems.
     */
    public BaseAdSlot adSlot;

    public AdPositionLoader(BaseAdSlot adSlot, PositionConfigBean positionConfig, SessionInfo2 dataSource, boolean isBid) {
        this.enabled = isBid;
        this.positionConfig = positionConfig;
        this.adSlot = adSlot;
        this.dataSource = dataSource;
    }


    /**
     * Runs on the background thread posted by loadAds. The order matters: rankByEcpm only gives
     * correct ranks on a list already sorted by descending ecpm, and prepareItems needs the ranks
     * set so that bindLoader can copy them onto loaders.
     */
    private void loadAndNotify(ResultCallback3<List<AdCandidate>> didPositionsEcpmLogged) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        List<AdCandidate> items = buildItems();
        List<AdCandidate> sortedItems = sortItems(items, new EcpmComparator());
        items = rankByEcpm(sortedItems);

        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + items.size()
        );
        List<AdCandidate> preparedItems = prepareItems(items);
        final List<AdCandidate> latestOutput = preparedItems;

        // The callback is posted rather than called directly, so it runs on the main thread as
        // loadAds' parameter marking expects.
        MainThreadPoster.postMain(() -> {
            long callbackStart = System.currentTimeMillis();
            // 回调到主线程
            didPositionsEcpmLogged.onResult(latestOutput);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1703748011722L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only writes a debug line; the candidates passed in are not read.
     */
    public void logResults(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAds(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postBackground(() -> loadAndNotify(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Links candidate and loader both ways: the loader takes the candidate's ecpm rank, and the
     * candidate keeps the loader for the logging and result that follow.
     */
    public void bindLoader(AdCandidate candidate, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        ad.ecpmRank = candidate.rank;
        candidate.loader = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public List<AdCandidate> buildItems() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                AdCandidate adCandidate = new AdCandidate();
                adCandidate.item = item;
                candidates.add(adCandidate);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return candidates;
    }

    @Override
    public List<AdCandidate> sortItems(List<AdCandidate> list, Comparator<AdCandidate> comparator) {
        long startTime = System.currentTimeMillis();
        // Sorts in place by descending ecpm price and returns the same list instance.
        Collections.sort(list, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public List<AdCandidate> prepareItems(List<AdCandidate> items) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        List<AdCandidate> result = new ArrayList<>();

        // The type config is looked up once, keyed by the slot's max-loaders value, and reused for
        // every item.
        AdConfig3.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getSourceById(adSlot.getMaxLoaders());
        // A platform filter exists only in debug mode; otherwise null is passed, which checkItem
        // accepts.
        AdPlatformFilter platformFilter = SdkFacade.isDebugMode() ? new AdPlatformFilter() : null;

        AdLoaderBinder binder = new AdLoaderBinder(adSlot.getAdUnitId());
        AdRequestHelper.AdRequestParams params = buildRequestParams();
        boolean containsDirection = false;
        for (AdCandidate candidate : items) {
            // 按单条广告配置进行加载
            AdRequestHelper.LoadResult taskAd = checkItem(candidate.item, adTypeConfig, params, platformFilter);
            // OR-accumulates, so a single item marked handled is enough to show the notice once
            // after the loop.
            containsDirection |= taskAd.handled;
            if (taskAd.loader != null) {
                AdLoader ad = taskAd.loader;
                bindLoader(candidate, ad);
                result.add(candidate);
                // Each loader gets the slot's ad unit id and is appended to the slot, so the slot
                // receives loaders in ecpm order.
                binder.applyToLoader(ad);
                adSlot.appendLoader(ad);
            }
        }
        // 如果有广告被定向处理了 进行个提示
        if (containsDirection){
            Toast.makeText(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        // adCandidate.loader is non-null in this loop because only candidates with a loader were
        // added to result.
        if (AppLogger.isEnabled() && result.size() > 0) {
            for (AdCandidate adCandidate : result) {
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adCandidate.loader.ecpmRank + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
        // Made read-only before it leaves the method, so the main-thread callback cannot add or
        // remove entries.
        result = Collections.unmodifiableList(result);
        logResults(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();
        double lastPrice = -999.0D;
        int rank = 0;
        for (AdCandidate candidate : candidates) {
            double ecpmPrice = candidate.item.getEcpmPrice();
            if (lastPrice != ecpmPrice) {
                rank++;
            }
            candidate.rank = rank;
            if (AppLogger.isEnabled()) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.item.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpmPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + rank
                );
            }
            lastPrice = ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to AdRequestHelper.loadSingleAd and, when no loader came back, logs the helper's
     * message if it has one. The result is returned either way, so prepareItems can still read its
     * handled flag.
     */
    public AdRequestHelper.LoadResult checkItem(PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig3.PositionAdTypeConfig adTypeConfig, AdRequestHelper.AdRequestParams adRequestParams,
                                        @Nullable PlatformFilter pf) {
        long startTime = System.currentTimeMillis();
        AdRequestHelper.LoadResult ad = AdRequestHelper.loadSingleAd(adRequestParams, positionConfigItem, adTypeConfig, pf);
        if (ad.loader == null) {
            if (!TextUtils.isEmpty(ad.message)) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + ad.message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ad;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Builds one params object that prepareItems shares across all items of a load; the request
     * time is taken from the expiry of the slot's callback holder.
     */
    public AdRequestHelper.AdRequestParams buildRequestParams() {
        long startTime = System.currentTimeMillis();
        AdRequestHelper.AdRequestParams adRequestParams = new AdRequestHelper.AdRequestParams();
        adRequestParams.adPositionName = this.adSlot.slotId;
        adRequestParams.isBid = this.enabled;
        adRequestParams.context = this.adSlot.context;
        adRequestParams.positionConfig = this.positionConfig;
        adRequestParams.strategy = this.adSlot.adSlot;
        adRequestParams.listener = this.adSlot.statsReporter;
        adRequestParams.requestTime = this.adSlot.callbackHolder.getExpiry();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011722L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adRequestParams;
    }

    @Override
    public void setLogInfo(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * A raw Comparator, so compare casts both arguments to AdCandidate; any other type fails with
     * ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o, Object o2) {
            long startTime = System.currentTimeMillis();
            // ecpm从大到小排
            int i = compareEcpm((AdCandidate) o, (AdCandidate) o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return i;
        }

        /**
         * Returns -1 when o has the higher ecpm, so higher prices sort first. For example, 12.0
         * against 8.5 gives -1, 8.5 against 12.0 gives 1, and equal prices give 0, which keeps
         * their relative order under the stable Collections.sort. Both prices are read before the
         * identity check, so a candidate with a null item fails even when compared with itself.
         */
        public int compareEcpm(AdCandidate o, AdCandidate o2) {
            long startTime = System.currentTimeMillis();
            double e1 = o.item.getEcpmPrice();
            double e2 = o2.item.getEcpmPrice();
            if (o == o2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            } else if (e1 > e2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011721L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return e1 < e2 ? 1 : 0;
            }
        }
    }
}
