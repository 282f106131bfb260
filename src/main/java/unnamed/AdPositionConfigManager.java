/*
 * Fetches ad-position configuration through AdConfigLoader and hands it, enriched, to result
 * callbacks. For one position, loadAdConfig sends a success into loadConfig, which may swap in a
 * locally saved strategy. deliverConfig then copies position-level fields onto every ad and bid
 * item before invoking the profile's callback, and the result is stored in AdPositionCache. A
 * failed request goes to handleLoadError, which falls back to the cached config when the profile
 * carries no values, and otherwise reports a code/message pair built by toErrorPair. Other public
 * methods fetch preload settings, product-to-position ID mappings and high-eCPM pool configs,
 * parsing JSON with fastjson. One shared instance is created lazily, and most methods time
 * themselves, printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfigManager {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed manager.
     */
    private static volatile AdPositionConfigManager instance;
    /**
     * Holds the application context, never the caller's own, because the instance lives in a
     * static field for the rest of the process.
     */
    private final Context context;
    /**
     * Issues every network request this manager makes; responses come back through the lambdas
     * passed to it.
     */
    private final AdConfigLoader configLoader;
    private final BottomAdPoolLoader dataHelper;
    private static final String encodedTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AdPositionConfigManager(Context context) {
        // Converting here means an Activity passed to the first getInstance call is not kept alive
        // by the singleton.
        this.context = context.getApplicationContext();
        configLoader = new AdConfigLoader(this.context);
        dataHelper = new BottomAdPoolLoader();
    }

    /**
     * Handles a successfully parsed config for one position: it records the position as loaded,
     * optionally replaces the config with the saved one, delivers it, and then caches whatever was
     * delivered.
     */
    private void loadConfig(Profile profile, PositionConfigBean parsedConfig) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Recorded before the null check, so the position counts as loaded even when the response
        // parsed to null.
        AdPositionCache.addLoadedPositionId(profile.getDescription());
        PositionConfigBean cachedConfig = null;
        if (parsedConfig != null) {
            // Marks the config as coming from the network; handleLoadError sets the same flag to
            // true for its cache fallback.
            parsedConfig.setLocalCacheConfig(false);
            if (parsedConfig.isUsePreStg()) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + profile.getDescription());
                // Only reached when the fresh config asks for the previous strategy; the saved
                // entry is looked up by the same description key used when storing.
                cachedConfig = AdPositionCache.loadPositionConfig(profile.getDescription());
                if (cachedConfig != null) {
                    if (SdkFacade.isDebugMode()) {
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + JSON.toJSONString(cachedConfig));
                    }
                    // The saved config is tagged with a reason so consumers can tell it replaced
                    // the fresh one.
                    cachedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        // deliverConfig gets the saved config when one was found, otherwise the fresh one; if that
        // is null or empty it reports error -1 instead of success.
        deliverConfig(profile, new LoadCallback2() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                long innerStart;
                innerStart = System.currentTimeMillis();
                if (config != null) {
                    // checkStrategy is true only when the delivered config neither asks for the
                    // previous strategy nor is a bid strategy with an empty value list; those go
                    // to savePositionConfigByKey, all others to cachePositionConfig.
                    if (checkStrategy(AdPositionConfigManager.this, profile, config)) { // 检测isUsePreStg
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                profile.getDescription() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdPositionCache.savePositionConfigByKey(profile.getDescription(), config);
                    } else {
                        AdPositionCache.cachePositionConfig(profile.getDescription(), config);
                    }
                }
                // With no category the config is still cached, but nobody is told about it.
                if (profile.getCategory() != null) {
                    profile.getCategory().onSuccess(config);
                }
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1703748011554L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                long innerStart;
                innerStart = System.currentTimeMillis();
                if (profile.getCategory() != null) {
                    profile.getCategory().onError(errCode, errMsg);
                }
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1703748011554L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, cachedConfig != null ? cachedConfig : parsedConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps parent-level fields onto each item in place, so every item carries its strategy,
     * module, limits and IDs on its own. For example, three items under a parent whose stgId is 7
     * all end with stgId 7 and the given product and position. A null list is ignored; an empty
     * one changes nothing.
     */
    private void applyPositionInfo(String product, String pos, PositionConfigBean parent,
                                   ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            // The parent must already have its IDs set, because each value is copied once and
            // later changes to the parent do not reach the items.
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(product);
            item.setAdPositionID(pos);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());
            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            // The parent's show limit becomes the item's maximum show count.
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setIp(parent.getIp());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setBidStrategyType(parent.getBidStrategyType());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final delivery step shared by loadConfig and handleLoadError. The order is: request a sync
     * for algorithmic strategies, validate the config, fill in a missing IP, stamp the items, then
     * report success.
     */
    private void deliverConfig(Profile profile, LoadCallback2 callback, PositionConfigBean config) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (config != null && config.isAlgStrategy()) {
            // Runs before the callback check, so the sync is requested even when no callback is
            // listening.
            SyncStateStore.getInstance().requestSync();
        }
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config is reported as error -1 with a fixed message, and its items are
        // not stamped.
        if (config == null || config.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(config.getIp())) {
            // Filled in before applyPositionInfo so that every item copies the session key rather
            // than a blank IP.
            config.setIp(AdConfigManager.getInstance().getSessionKey());
        }
        // Ad items and bid items both receive the profile name as product ID and its description
        // as position ID.
        applyPositionInfo(profile.getName(), profile.getDescription(), config, config.getAdConfig());
        applyPositionInfo(profile.getName(), profile.getDescription(), config, config.getBidConfigs());
        callback.onSuccess(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a Volley error into a (code, text) pair. A YGServerError keeps the server's code and
     * gets a prefix. A ParseError gets code -500 with its stack trace appended. A TimeoutError
     * gets 500, and its text is replaced by a fixed message, dropping the class name and message.
     * Anything else gets -1 with class name and message.
     */
    private Pair<Integer, String> toErrorPair(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String description = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int code;
        if (error instanceof YGServerError) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder stackBuilder = new StringBuilder();
            // Each stack frame is appended after a separator, so the text grows with the depth of
            // the trace.
            for (StackTraceElement element : error.getStackTrace()) {
                stackBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.toString());
            }
            description += stackBuilder.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            code = 500;
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            code = -1;
        }
        Pair pair = new Pair<Integer, String>(code, description);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Prepares high-eCPM pool configs so they look like position configs: the pool ID becomes both
     * the cp and virtual position ID, and the pool name becomes the position name. The items are
     * then stamped with a null product and the pool ID as position. A null list is skipped.
     */
    private void prepareAdPools(List<? extends PositionConfigBean> configs) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (configs != null) {
            for (PositionConfigBean config : configs) {
                // These setters must run before applyPositionInfo, since the items copy the pool
                // ID from these fields.
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                applyPositionInfo(null, config.getAdPoolId(), config, config.getAdConfig());
                applyPositionInfo(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response into a HighEcpmPositionConfigBean and prepares all four pool lists
     * before handing it over.
     */
    private void parseHighEcpmConfig(ResultCallback callback, JSONObject jsonConfig) {
        long startTime;
        startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = JSON.parseObject(jsonConfig.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            prepareAdPools(config.poolConfigs);
            prepareAdPools(config.errorPoolConfigs);
            prepareAdPools(config.bottomAdPoolConfigs);
            prepareAdPools(config.errorBottomAdPoolConfigs);
        }
        // Called even when parsing returned null, so the callback's success path must accept a
        // null config.
        callback.onSuccess(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point to validateStrategy, used from the anonymous callback in loadConfig; it
     * adds only timing.
     */
    public static boolean checkStrategy(AdPositionConfigManager mgr, Profile profile, PositionConfigBean config) {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean validateStrategy = mgr.validateStrategy(profile, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validateStrategy;
    }

    /**
     * Returns false when the config asks for the previous strategy, or when it is a bid strategy
     * whose profile values are null or empty. Here hasValues is true exactly when those values are
     * missing. For example, a bid strategy with no values and usePreStg false gives hasValues true
     * and valid false.
     */
    private boolean validateStrategy(Profile profile, PositionConfigBean profileBean) {
        long startTime = System.currentTimeMillis();
        boolean hasValues = profileBean.isBidStrategy() && (profile.getValues() == null || profile.getValues().size() == 0); // 是否bidStrategy values不存在
        boolean isUsePreStg = profileBean.isUsePreStg();
        boolean valid = !(isUsePreStg || hasValues);
        if (AppLogger.isEnabled()) {
            if (!valid) {
                // The previous-strategy reason is checked first, so when both conditions hold only
                // that one is logged.
                if (isUsePreStg) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    profile.getDescription() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                } else if (hasValues) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    profile.getDescription() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Handles a failed config request. Only profiles without values may fall back to the cache;
     * profiles with values just log a warning and report the error.
     */
    private void handleLoadError(Profile profile, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean useCache = null;
        if (!profile.hasValues()) {
            useCache = AdPositionCache.loadPositionConfig(profile.getDescription()); // 读缓存
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            AppLogger.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + error);
        }
        if (useCache != null) {
            // The fallback is marked as local, and its reason holds the error code and text, so
            // consumers can see why the cache was used.
            useCache.setLocalCacheConfig(true);
            Pair<Integer, String> pair = toErrorPair(error);
            useCache.setUseLocalStgReason(pair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + pair.second);
            // Passes the profile's category directly, so this path skips the caching done in
            // loadConfig; with a null category deliverConfig returns without reporting anything.
            deliverConfig(profile, profile.getCategory(), useCache);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when there is no cached config or the profile has values; the same code mapping
        // as the fallback reason is used.
        Pair<Integer, String> pair = toErrorPair(error);
        if (profile.getCategory() != null) {
            profile.getCategory().onError(pair.first, pair.second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the context matters only on the first successful call, and later
     * contexts are ignored. If construction throws, instance stays null, so the next call tries
     * again.
     */
    public static AdPositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPositionConfigManager.class) {
                if (instance == null) {
                    try {
                        AdPositionConfigManager manager = new AdPositionConfigManager(context);
                        instance = manager;
                    } catch (Throwable th) {
                        long failedElapsed = System.currentTimeMillis() - startTime;
                        if (failedElapsed > 1703748011554L) {
                            System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
            }
        }
        AdPositionConfigManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 预加载
     */
    public void preloadAds(ResultCallback<PreLoadBean> callback) {
        // Fetches basic settings and parses them into a PreLoadBean. A parse that yields null is
        // reported through onFailure with a fixed message, and a network error through onFailure
        // with the error's message.
        long startTime = System.currentTimeMillis();
        configLoader.requestBasicConfig(response -> {
            long innerStart = System.currentTimeMillis();
            PreLoadBean preload = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preload != null) {
                callback.onSuccess(preload);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1703748011554L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            callback.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1703748011554L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }, error -> {
            long innerStart;
            innerStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1703748011554L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This measures only the time taken by the requestBasicConfig call itself, not the
        // handling done inside the lambdas.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Entry point for one position: a success flows into loadConfig and an error into
     * handleLoadError, so the result reaches the profile's category either way.
     */
    public void loadAdConfig(Profile profile) {
        long startTime;
        startTime = System.currentTimeMillis();
        configLoader.requestAdConfig(profile, parsed -> loadConfig(profile, parsed), error -> handleLoadError(profile, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fetches settings and parses the array under a fixed key into product-to-position mappings.
     */
    public void loadProdIdMappings(ResultCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startTime;
        startTime = System.currentTimeMillis();
        configLoader.requestSettings(resp -> {
            long innerStart;
            innerStart = System.currentTimeMillis();
            JSONArray data = resp.optJSONArray(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (data == null) {
                // A missing array and a network error both report onFailure(null), so callers
                // cannot tell them apart.
                callback.onFailure(null);
            } else {
                // An empty array parses to an empty list and still counts as success.
                List<AdProdID2PosAdIDBean> list = JSON.parseArray(data.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(list);
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1703748011554L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long innerStart;
            innerStart = System.currentTimeMillis();
            callback.onFailure(null);
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1703748011554L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Requests the high-eCPM config; a response is parsed and pool-prepared by
     * parseHighEcpmConfig, and a network error is passed on as its message.
     */
    public void loadHighEcpmConfig(ResultCallback<HighEcpmPositionConfigBean> callback) {
        long startTime;
        startTime = System.currentTimeMillis();
        configLoader.requestWithOperationCount(resp -> {
            parseHighEcpmConfig(callback, resp);
        }, error -> {
            long innerStart;
            innerStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1703748011554L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
