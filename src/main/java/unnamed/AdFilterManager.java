/*
 * Decides which cached ad loaders to reload once a shown ad's eCPM is high enough, using
 * per-platform rules fetched from a server. loadAds sets the shared loading flag and checks the
 * eCPM against a threshold taken from AdConfigManager. It then calls fetchAbnormalParams, which
 * posts a request and passes the parsed risk-platform list to a callback. That callback indexes
 * the rules by lowercase platform with buildPlatformMap and runs filterCandidates over the four
 * AdLoaderPool caches into one map. loadAllLoaders then starts a fresh AdLoadController for each
 * entry that passes isLoaderAllowed, and the flag is cleared on each early return and when the
 * callback finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * @Description: 广告过滤处理
 */
public class AdFilterManager {


    /**
     * Sends one POST and reports its outcome through the observer, which may be null. The observer
     * gets null on a network error, on a null response or when parsing yields null; otherwise it
     * gets whatever getRiskPlatforms returns, which may itself be null. The retry policy gives a
     * 15000 ms initial timeout, at most 3 retries and a backoff multiplier of 1.0. A caller
     * therefore has to treat both null and an empty list as "no rules", as loadAds does.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTimestamp = System.currentTimeMillis();
        // The host part depends on the ApplicationHolder mode: mode 0 picks the first decoded
        // value and any other mode picks the second. The two trailing values are passed alongside
        // it to joinWithTimestamp.
        String url = DeviceInfoUtils.joinWithTimestamp(
                ComponentRegistry.get(ApplicationHolder.class).getMode() == 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequestFactory.newBuilder(SdkFacade.getAppContext())
                .setUrl(url)
                .setSuccessCallback(res -> {
                    long timestamp1 = System.currentTimeMillis();
                    JSONObject respJson = res;

                    // Stays null unless the response exists and parses, so the observer's null
                    // case covers a missing body as well as a failed request.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (respJson != null) {
                        if (SdkFacade.isDebugMode()) {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + respJson.toString());
                        }
                        // The org.json object is turned back into text so that fastjson can bind
                        // it to AbnormalParamResp. Any field names the response uses must
                        // therefore match that class's properties.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(respJson.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            riskPlatforms = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long timestamp2 = System.currentTimeMillis();
                    if (timestamp2 - timestamp1 > 1703748011727L) {
                        System.out.println((timestamp2 - timestamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long timestamp1 = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long timestamp2 = System.currentTimeMillis();
                    if (timestamp2 - timestamp1 > 1703748011727L) {
                        System.out.println((timestamp2 - timestamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()
                .send();
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared across calls to loadAds. It is set before the request goes out and reset on every
     * early return and at the end of the response callback. A call that arrives while a fetch and
     * reload are still in progress returns at once.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Entry point, with ecpm being the value to test against the configured risk threshold. No
     * request is made when the flag is already set or when ecpm is below the threshold. Any
     * reloading happens later, inside the fetchAbnormalParams callback, not before this method
     * returns.
     */
    public static void loadAds(Context context, double ecpm) {
        long startTimestamp = System.currentTimeMillis();
        if (loading.get()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to 500 when no RiskShowEcpm config exists, otherwise uses its riskEcpm. For
        // example, ecpm 300 with no config stops here because 300 < 500, while ecpm 500 continues
        // because the comparison is strict.
        double minEcpm = 500;
        AdConfig3.RiskShowEcpm extraInfo = AdConfigManager.getInstance().getExtraInfo();
        if (extraInfo != null) {
            minEcpm = extraInfo.riskEcpm;
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm);
        }
        if (ecpm < minEcpm) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm);
            // The flag has to be reset here, because this return skips the request whose callback
            // would otherwise reset it.
            loading.set(false);
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs when the request completes, with null on error, so every path through this lambda
        // must reset loading.
        fetchAbnormalParams(reqData -> {
            long timestamp1 = System.currentTimeMillis();
            // A null or empty rule list means there is nothing to match loaders against, so no
            // cache is scanned.
            if (reqData == null || reqData.size() < 1) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long timestamp2 = System.currentTimeMillis();
                if (timestamp2 - timestamp1 > 1703748011727L) {
                    System.out.println((timestamp2 - timestamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ArrayMap<String, AbnormalParamResp.AbnormalParam> reqDataMap = buildPlatformMap(reqData);
            if (SdkFacade.isDebugMode()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(reqDataMap));
            }

            // One map collects candidates from all four caches, keyed by cache key or position id.
            // The scan order is default, secondary, primary, tertiary. When the same key appears
            // in more than one cache, the loader from the later cache replaces the earlier one, so
            // tertiary wins over the others.
            ArrayMap<String, AdLoader> loaderAdLoaders = new ArrayMap<>();
            filterCandidates(AdLoaderPool.getDefaultFactory().getAllCaches(), reqDataMap, loaderAdLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterCandidates(AdLoaderPool.getSecondaryFactory().getAllCaches(), reqDataMap, loaderAdLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterCandidates(AdLoaderPool.getPrimaryFactory().getAllCaches(), reqDataMap, loaderAdLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterCandidates(AdLoaderPool.getTertiaryFactory().getAllCaches(), reqDataMap, loaderAdLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Candidates are started before the flag is cleared, so a new loadAds cannot begin a
            // second scan while these loaders are still being started.
            loadAllLoaders(context, loaderAdLoaders);
            loading.set(false);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - timestamp1 > 1703748011727L) {
                System.out.println((timestamp2 - timestamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置缓存的loader 过滤出符合条件的loader
     */
    private static void filterCandidates(Collection<? extends SortedSet<CachedLoader>> loaderSets, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformsMap, ArrayMap<String, AdLoader> outCanLoadMap, String tag) {
        // Adds a loader to outCanLoadMap only when it passes every rule check in turn. Its
        // platform key must have a rule, its ad id and position type must be listed or matched by
        // the wildcard, and its eCPM must be strictly above the rule's. It must also satisfy the
        // bidding rule. Null sets, null entries and entries without a loader are skipped, and tag
        // only labels the log lines.
        long startTimestamp = System.currentTimeMillis();
        if (loaderSets == null || loaderSets.isEmpty()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<CachedLoader> loaderSet : loaderSets) {
            if (loaderSet == null) {
                continue;
            }

            for (CachedLoader cachedLoader : loaderSet) {
                if (cachedLoader == null) {
                    continue;
                }
                AdLoader loader = cachedLoader.loader;
                if (loader == null) {
                    continue;
                }

                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.toString());

                // The lookup key defaults to a decoded constant and is replaced by the ad source's
                // cache key when an ad source exists.
                String ext = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loader.getAdSource() != null) {
                    ext = loader.getAdSource().getCacheKey();
                }
                // Lowercasing matches how buildPlatformMap stores its keys; for example, a cache
                // key "Abc" is looked up as "abc".
                if (!riskPlatformsMap.containsKey(ext.toLowerCase())) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ext + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPlatformsMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = riskPlatformsMap.get(ext.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                // The rule's adIds list passes every loader when it contains the decoded marker
                // value. Otherwise it passes only the loader whose own ad id is listed.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // A position type of -99 in the rule's list accepts every position type. Otherwise
                // the loader's getAdPosType must be listed.
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                //ecpm
                if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                    // Reached when the rule's eCPM is at or above the loader's, so only loaders
                    // priced strictly higher continue. For example, a rule value of 100 drops a
                    // loader at 100 and keeps one at 120.
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                //如果不包含竞价广告
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isTertiaryType())) {
                    // Reached when the rule excludes bidding and the loader is either bidding or
                    // of the tertiary type. When isIncludeBid is true, both kinds are kept.
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The map key is the loader's cache key, or its position id when the cache key is
                // null or empty. Two loaders that resolve to the same key keep only the last one
                // put.
                String adkey = loader.getCacheKey();
                if (TextUtils.isEmpty(adkey)) {
                    adkey = loader.getPositionId();
                }

                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adkey);
                // The loader is marked for reload before it is collected, so every loader in the
                // output map carries the mark whether or not it is started later.
                loader.setReloadMarked(true);
                outCanLoadMap.put(adkey, loader);
            }
        }
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true only when no blocking condition holds. Each check returns false early after
     * logging, in this order: no loader or controller; already clicked; flag 1024 set; flag 256
     * set; the default pool has a loader for the position id; the secondary pool has requests
     * counted; the primary pool holds a matching loader; the tertiary pool has a loader at this
     * priority.
     */
    private static boolean isLoaderAllowed(AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();
        if (loader == null || loader.getLoadController() == null) {
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast assumes getLoadController returns an AdLoadController. Any other type would
        // throw ClassCastException here.
        AdLoadController loadController = (AdLoadController) loader.getLoadController();
        if (loadController.isClicked()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loadController.hasFlag1024()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loadController.hasFlag256()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An entry in the default pool for this position id blocks the reload.
        if (AdLoaderPool.getDefaultFactory().hasLoader(loadController.getPositionId())) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 仅预加载的策略不检查请求次数缓存
        if ((loadController.getStrategy() == null || !loadController.isPreloaded())
                && AdLoaderPool.getSecondaryFactory().getAdCount(loadController.getRequestCount(), true) > 0) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primary pool is matched on the load index, placement key and bid position id
        // together.
        if (AdLoaderPool.getPrimaryFactory().hasLoader(loadController.getLoadIndex(), loadController.getPlacementKey(), loadController.getBidPositionId())) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Any loader returned by peek at this priority blocks the reload, because only a non-null
        // result is tested.
        if (AdLoaderPool.getTertiaryFactory().peekLoader(loadController.getPriority()) != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Starts a new load for the loader's position id rather than reusing the loader object. A
     * UrlHolder is built from the position id, an AdLoadController is built on it, and initialize
     * is called. A null context or loader does nothing.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null || loader == null) {
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            // The inner block limits holder and loadController to this one start; the controller
            // is not stored anywhere by this class.
            UrlHolder holder = new UrlHolder(loader.getPositionId());
            AdLoadController loadController = new AdLoadController(context, holder);
            loadController.initialize();
        }

        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Walks the candidate map and starts each non-null loader that isLoaderAllowed accepts. A null
     * or empty map returns at once, and each key is tried once even when several loaders shared a
     * key earlier.
     */
    private static void loadAllLoaders(Context context, ArrayMap<String, AdLoader> cacheCanLoadMap) {
        long startTimestamp = System.currentTimeMillis();
        if (cacheCanLoadMap == null || cacheCanLoadMap.isEmpty()) {
            long timestamp2 = System.currentTimeMillis();
            if (timestamp2 - startTimestamp > 1703748011727L) {
                System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<String> adkeys = cacheCanLoadMap.keySet();
        for (String adkey : adkeys) {
            AdLoader loader = cacheCanLoadMap.get(adkey);
            if (loader == null) {
                continue;
            }
            if (isLoaderAllowed(loader)) {
                startLoader(context, loader);
            }
        }
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - startTimestamp > 1703748011727L) {
            System.out.println((timestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按平台名（小写）建立索引
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> reqData) {
        // Keys each rule by its platform name in lowercase, matching the lowercased lookups in
        // filterCandidates. Rules with the same platform in any case collapse to the last one in
        // the list; for example, "Abc" then "ABC" leaves only the "ABC" rule under "abc". A null
        // entry or null platform throws NullPointerException when toLowerCase is called.
        long timestamp1 = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> reqDataMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : reqData) {
            reqDataMap.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long timestamp2 = System.currentTimeMillis();
        if (timestamp2 - timestamp1 > 1703748011727L) {
            System.out.println((timestamp2 - timestamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return reqDataMap;
    }
}
