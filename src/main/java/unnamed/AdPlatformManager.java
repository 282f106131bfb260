/*
 * Keeps one process-wide instance that builds and tracks AdSwitchController adapters from the
 * credentials an SdkConfig2 supplies. Construction clears the adapter map and tries each platform
 * in a fixed list. A platform counts as loaded only when none of its credential strings is empty
 * and the factory returns a real adapter rather than a FallbackAdapter; its upper-cased key then
 * joins enabledKeys. loadConfigs later adds platforms from AdSourceConfigManager's configs.
 * Callers must call initInstance before getInstance, and can then start or await adapter loading
 * through initAdapters, loadAdapterAsync and refreshAdapter.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdPlatformManager {
    /**
     * Maps a platform key to the adapter class that createAdapter instantiates by reflection;
     * loadConfigs checks these keys to choose between createAdapter and loadPlatform.
     */
    private static final Map<String, Class<? extends AdSwitchController>> platformClasses = new HashMap<>();
    /**
     * Static registry shared by the whole process, filled by registerPlatformConfig and read by
     * getPlatformConfig; a later entry with the same key replaces the earlier one.
     */
    private static final Map<String, AdLoaderEntry> platformConfigs = new HashMap<>();
    private final String[] keys = new String[]{};
    private static AdPlatformManager sInstance;
    /**
     * Upper-cased keys of platforms whose adapter was created or loaded; getLoadedKeys exposes it
     * read-only.
     */
    private Set<String> enabledKeys;
    /**
     * loadAdapter stores under the platform key, even for a FallbackAdapter, while createAdapter
     * and instantiateAdapter store under the adapter's own getCacheKey().
     */
    private Map<String, AdSwitchController> adapters;
    private SdkConfig2 provider;
    /**
     * Set after initAdapters has run, so later calls return at once.
     */
    private boolean initialized = false;

    private AdPlatformManager(SdkConfig2 provider) {
        this.provider = provider;
        this.enabledKeys = new HashSet<>();
        // Runs inside the constructor, so the adapters are in place before initInstance assigns
        // sInstance.
        this.reloadAdapters();
    }

    private void notifyCallback(AdSwitchController.ResultListener callback, boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
        }
    }

    /**
     * Throws a RuntimeException until initInstance has created the instance.
     */
    public static AdPlatformManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return sInstance;
    }

    /**
     * Double-checked creation under the class lock; only the first call that creates the instance
     * uses its provider, and later calls return the existing instance unchanged.
     */
    public static AdPlatformManager initInstance(SdkConfig2 provider) {
        if (sInstance == null) {
            synchronized (AdPlatformManager.class) {
                if (sInstance == null) {
                    sInstance = new AdPlatformManager(provider);
                }
            }
        }
        return sInstance;
    }

    public static @Nullable AdLoaderEntry getPlatformConfig(String key) {
        return platformConfigs.get(key);
    }

    /**
     * True only when SdkFacade has a config and ConfigManager reports not enabled; reloadAdapters
     * uses it to decide whether to call initAdapters straight away.
     */
    private boolean canRun() {
        if (SdkFacade.getConfig() == null) {
            return false;
        }
        return !ConfigManager.getInstance().isEnabled();
    }

    /**
     * Static bridge that lets the listener built in loadAdapterAsync route its result through
     * notifyCallback, which drops the result when the callback is null.
     */
    public static void dispatchCallback(AdPlatformManager manager, AdSwitchController.ResultListener callback, boolean success, String message) {
        manager.notifyCallback(callback, success, message);
    }

    /**
     * Returns false without touching the adapter map if any credential is empty; otherwise the
     * adapter is stored, and true means it is not a FallbackAdapter. For example, loadPlatform(k,
     * "id", "") returns false, while loadPlatform(k) with no credentials goes ahead, because
     * hasEmptyKey treats an empty array as nothing missing.
     */
    private boolean loadPlatform(String key, String... secrets) {
        if (!hasEmptyKey(secrets)) {
            boolean success = loadAdapter(key);
            // checkVersion either returns true or throws, so the key is recorded exactly when a
            // real adapter was found.
            if (success && checkVersion(key)) {
                this.enabledKeys.add(key.toUpperCase());
                return true;
            }
            return success;
        } else {
            return false;
        }
    }


    public static void registerPlatformConfig(AdLoaderEntry config) {
        if (config != null && !TextUtils.isEmpty(config.key)) {
            platformConfigs.put(config.key, config);
        }
    }

    /**
     * Acts only in debug mode: it throws when the cached target code is below the one
     * AdVersionRegistry now targets, for example cached 3 against targeted 5. No cached info, or
     * an equal or higher code, passes.
     */
    private boolean checkVersion(String key) {
        if (SdkFacade.isDebugMode()) {
            AdVersionRegistry.AdVersionInfo cached = AdVersionRegistry.getCachedInfo(key);
            AdVersionRegistry.AdVersionInfo targeted = AdVersionRegistry.getAdInfo(key);
            if (cached != null && cached.getTargetCode() < targeted.getTargetCode()) {
                throw new RuntimeException(lIIl.iIiil1(new byte[]{}, new byte[]{}) + key + lIIl.iIiil1(new byte[]{}, new byte[]{}) + targeted.getTargetName());
            }
        }
        return true;
    }

    private boolean loadAdapter(String key) {
        AdSwitchController adapter = resolveAdapter(key);
        this.adapters.put(key, adapter);
        // The adapter stays in the map either way; only the return value marks a FallbackAdapter
        // as a failure.
        return !(adapter instanceof FallbackAdapter);
    }

    /**
     * True when at least one entry is null or empty; a null or zero-length array yields false.
     */
    private boolean hasEmptyKey(String... secrets) {
        if (secrets == null || secrets.length == 0) {
            return false;
        }
        for (String secret : secrets) {
            if (TextUtils.isEmpty(secret)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reflective creation whose failures are only printed; on success the adapter is stored under
     * its cache key and the upper-cased key is marked loaded.
     */
    private void instantiateAdapter(String key, Class<? extends AdSwitchController> adapterClass) {
        AdSwitchController adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getCacheKey(), adapter);
            this.enabledKeys.add(key.toUpperCase());
        }
    }

    /**
     * Starting from an empty map, each loadPlatform call below pairs a platform key with the
     * provider credentials it needs. A platform with an empty credential is just skipped, since
     * the result of loadPlatform is ignored here.
     */
    private void reloadAdapters() {
        if (this.adapters == null) {
            this.adapters = new HashMap<>();
        } else {
            this.adapters.clear();
        }

        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getClientKey());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId(), this.provider.getAppKey());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId(), this.provider.getAppKey());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getSyncTime());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getVersionName());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId(), this.provider.getAppKey());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId());
        loadPlatform(lIIl.iIiil1(new byte[]{}, new byte[]{}), this.provider.getAppId(), this.provider.getAppKey());


        // Adapters start here only when canRun allows it; otherwise initAdapters has to be called
        // later.
        if (canRun()) {
            initAdapters();
        }
    }

    /**
     * Unlike loadPlatform, an unregistered key throws IllegalArgumentException. Empty credentials
     * or a failed newInstance only log a warning and leave both collections unchanged.
     */
    private void createAdapter(String key, String... secrets) {
        Class<? extends AdSwitchController> adapterClass = platformClasses.get(key);
        if (adapterClass == null) {
            throw new IllegalArgumentException(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        } else if (!hasEmptyKey(secrets)) {
            AdSwitchController adapter = null;

            try {
                adapter = (AdSwitchController) adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.warn((String) null, adapterClass.getSimpleName() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            if (adapter != null) {
                this.adapters.put(adapter.getCacheKey(), adapter);
                this.enabledKeys.add(key.toUpperCase());
                AppLogger.info((String) null, lIIl.iIiil1(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        } else {
            AppLogger.warn((String) null, lIIl.iIiil1(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a copy, so callers can iterate over it while the adapter map changes.
     */
    public List<AdSwitchController> getAdapters() {
        return new ArrayList<>(this.adapters.values());
    }

    public Set<String> getLoadedKeys() {
        // A read-only view that still reflects keys added later.
        return Collections.unmodifiableSet(this.enabledKeys);
    }

    /**
     * Passes the flag to each stored adapter's logStatus.
     */
    public void applyToAdapters(boolean show) {
        if (this.adapters == null) {
            AppLogger.warn((String) null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        } else {
            Collection<AdSwitchController> adapterList = this.adapters.values();
            for (AdSwitchController adapter : adapterList) {
                adapter.logStatus(show);
            }
        }
    }

    public void initAdapters() {
        if (this.initialized) return;

        for (String key : this.keys) {
            AdSwitchController adapter = this.getAdapter(key);
            if (adapter != null && !adapter.isReady()) {
                synchronized (key) {
                    // Checked again under the lock so that an adapter that became ready while
                    // waiting, or a blocked one, is not loaded.
                    if (!adapter.isReady() && !adapter.isBlocked()) {
                        adapter.doLoad(SdkFacade.getContext(), SdkFacade.getConfig());
                    }
                }
            }
        }
        this.initialized = true;
    }

    public AdSwitchController getAdapter(String key) {
        return adapters.get(key);
    }

    /**
     * Walks AdSourceConfigManager's configs and, for each key not yet in enabledKeys, builds the
     * adapter from that config's non-empty appId, appKey and appSecret, in that order.
     */
    public void loadConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        Set<String> configKeys = configs.keySet();
        Iterator<String> iterator = configKeys.iterator();

        while (iterator.hasNext()) {
            String configKey = iterator.next();
            AdSourceIDConfig config = configs.get(configKey);
            if (!enabledKeys.contains(configKey) && config != null) {
                List<String> secretList = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    secretList.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    secretList.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    secretList.add(config.appSecret);
                }
                // Empty values were dropped above, so hasEmptyKey never rejects this array. For
                // example, appId "a", appKey "", appSecret "s" gives two credentials, and a config
                // with all three empty gives none and still goes ahead.
                String[] secrets = secretList.toArray(new String[0]);
                if (SdkFacade.isDebugMode()) {
                    AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + configKey + " " + config.toString());
                    // only the count is logged, the key values stay out of the log
                    AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + configKey + " " + secrets.length);
                }
                // A registered class takes precedence and is built by createAdapter; otherwise
                // loadPlatform uses the factory lookup. Both receive config.platform as the
                // platform key.
                if (platformClasses.containsKey(configKey)) {
                    AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    this.createAdapter(config.platform, secrets);
                } else {
                    AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    this.loadPlatform(config.platform, secrets);
                }
            } else {
                AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + configKey + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Reports through the callback in every branch: false when no adapter is stored under the key,
     * true with an empty message when it is already ready, and otherwise the outcome of loadAd
     * once it completes.
     */
    public void loadAdapterAsync(String adapterKey, AdSwitchController.ResultListener callback) {
        AdSwitchController adapter = this.getAdapter(adapterKey);
        if (adapter == null) {
            notifyCallback(callback, false, lIIl.iIiil1(new byte[]{}, new byte[]{}));
        } else if (!adapter.isReady()) {
            synchronized (adapterKey) {
                // Checked again after taking the lock on the key, so a load that finished while
                // waiting is reported as success and not started again.
                if (!adapter.isReady()) {
                    adapter.loadAd(SdkFacade.getContext(), SdkFacade.getConfig(), new AdSwitchController.ResultListener() {
                        @Override
                        public void onResult(boolean success, String message) {
                            AdPlatformManager.dispatchCallback(AdPlatformManager.this, callback, success, message);

                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }

    }

    /**
     * Works like loadAdapterAsync but with no callback and uses doLoad; a missing or already ready
     * adapter is left alone.
     */
    public void refreshAdapter(String key) {
        AdSwitchController adapter = this.getAdapter(key);
        if (adapter != null && !adapter.isReady()) {
            synchronized (key) {
                if (!adapter.isReady()) {
                    adapter.doLoad(SdkFacade.getContext(), SdkFacade.getConfig());
                }
            }
        }

    }

    /**
     * Never returns null: when AdLoaderFactory has nothing for the key, it logs an error and
     * returns a FallbackAdapter for that key, which loadAdapter then treats as a failed load.
     */
    public AdSwitchController resolveAdapter(String key) {

        AdSwitchController adapter = AdLoaderFactory.findPlatformConfig(key);
        if (adapter != null) {
            AppLogger.info(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + key);
        } else {

            AppLogger.error(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + key + lIIl.iIiil1(new byte[]{}, new byte[]{}) + key + lIIl.iIiil1(new byte[]{}, new byte[]{}) + key + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            adapter = new FallbackAdapter(key);
        }
        return adapter;
    }
}
