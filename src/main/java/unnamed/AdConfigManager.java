/*
 * Keeps process-wide ad configuration behind one shared instance: remote settings, a cached copy,
 * and two product-to-position tables that callers use to map and look up position ids. init()
 * loads the stored or bundled position table, then schedules or defers a remote load of the
 * product mapping. loadConfig() or fetchRemoteConfig() pulls the main settings and applies them
 * through applyConfig(), which fills the sampling, price and bidding fields read by the getters.
 * shouldShowAd() also drives refreshes, re-fetching when the last fetch or strategy sync is older
 * than twelve hours. A read-write lock guards the two position tables, and an atomic flag keeps a
 * single strategy fetch in flight.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {
    /**
     * Twelve hours in milliseconds (43,200,000), the age after which shouldShowAd() and
     * refreshIfStale() trigger a new fetch.
     */
    private static final long refreshIntervalMs = 12L * 60 * 60 * 1000;

    private static final long shortTimeoutMs = 5L * 60 * 1000;
    public List<String> whitelist;
    private List<String> enabledPositions;
    private BigDecimal rateMultiplier;
    private BigDecimal minPrice;
    private boolean enabled;
    private String channelId;
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Map<String, String> productToPos = new HashMap<>();
    private final Map<String, String> posIdMap = new HashMap<>();
    private final Map<Integer, AdConfig3.PositionAdTypeConfig> sourceById = new HashMap<>();
    /**
     * Elapsed-realtime stamp of the last applied main config: -1 means none yet and disables the
     * age check in shouldShowAd(), and 0 is written after a failed remote fetch.
     */
    private long lastFetchElapsed = -1;
    /**
     * Percentage gate used by shouldShowAd(); applyConfig() resets it to 100 when the config has
     * no rate or is null.
     */
    public int sampleRate = 100;
    /**
     * Taken from the config's bidCacheLimit; getMaxRetry() substitutes 3 for values below 1.
     */
    public int maxRetry = 3;
    /**
     * Set by init() when the remote position load must wait; scheduleStart() consumes it once.
     */
    private boolean pendingStart = false;

    /**
     * True while a strategy fetch is in flight; set by fetchConfigOnce() and cleared by either of
     * its callbacks.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Static, so each distinct error string can trigger at most one markReported() fetch per
     * process.
     */
    private static final Set<String> reportedKeys = new HashSet<>();
    private boolean forcePaused;
    /**
     * Elapsed-realtime stamp of the last strategy sync: -1 means never synced, 0 means the last
     * attempt failed, and refreshIfStale() fetches again on 0.
     */
    private long lastSyncElapsed = -1;
    /**
     * Null until loadBidType() finds a source config; getBidType() falls back to 1 while it stays
     * null.
     */
    private Integer bidType;
    private final AtomicBoolean cacheInUse = new AtomicBoolean(false);


    /**
     * Error callback of fetchConfigOnce(): releases the in-flight flag and zeroes lastSyncElapsed
     * so the next refreshIfStale() call retries immediately.
     */
    private void onLoadError(VolleyError e) {
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        loading.set(false);
        lastSyncElapsed = 0;
    }

    /**
     * Leaves bidType unchanged when no source config exists, so a later getBidType() call tries
     * again.
     */
    private void loadBidType() {
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
    }

    private AdConfigManager() {
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this class, which the class-loading
     * rules make thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 加载广告位配置信息 并生成本地缓存
     */
    private void loadAdPositions() {

        // Measures the mapping request for reporting: the start and end uptimes bracket the call,
        // and the ecpm floor field carries the outcome, 0 for a usable list and -1 for failure.
        final AdPositionConfig position = new AdPositionConfig();
        // 设置为当前真实开机毫秒数
        position.setStartTime(SystemClock.uptimeMillis());

        AdPositionConfigManager.getInstance(SdkFacade.getAppContext()).loadProdIdMappings(new ResultCallback() {
            public void handlePositions(List<AdProdID2PosAdIDBean> positions) {

                // An empty list is dropped without recording a measurement and without touching
                // either table.
                if (positions.isEmpty()) {return;}
                position.setEndTime(SystemClock.uptimeMillis());
                position.setEcpmFloor(0);
                EventReporter4.measureRecord(position);
                try {
                    // Entries are merged into productToPos under the write lock, so readers in
                    // resolvePosId() and hasPosition() never see a half-filled table.
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < positions.size(); i++) {
                        AdProdID2PosAdIDBean p = positions.get(i);
                        AdConfigManager.getProductPosMap(AdConfigManager.this).put(p.productID, p.positionId);
                    }

                    // Once the remote table has data, the local table is emptied and the remote
                    // one is persisted, so the next init() reloads it via loadLocalPositions().
                    if(!AdConfigManager.getProductPosMap(AdConfigManager.this).isEmpty()){
                        AdConfigManager.getPosIdMap(AdConfigManager.this).clear();
                        //将最后的数据存储到 本地
                        AdPositionCache.saveSourceMap(AdConfigManager.getProductPosMap(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                }
            }

            @Override
            public void onFailure(String msg) {

                position.setEcpmFloor(-1);
                position.setEndTime(SystemClock.uptimeMillis());
                EventReporter4.measureRecord(position);
            }

            @Override
            public void onSuccess(Object data) {

                // The request returns an untyped object that is cast to the expected list; a
                // different type would throw ClassCastException here.
                handlePositions((List<AdProdID2PosAdIDBean>) data);
            }
        });

    }


    /**
     * 获取当前最新ecpm底价
     */
    public static Double getEcpmFloor() {

        // Returns null rather than a default when no cached config or frequency block exists, so
        // callers must check.
        AdConfig3 adList = AdPositionCache.getAdList();
        return adList != null && adList.adReqFreqConfig != null ? adList.adReqFreqConfig.shareEcpm : null;
    }

    /**
     * 整条广告位配置缓存表
     */
    public static Map getProductPosMap(AdConfigManager am) {

        // Static accessors let the anonymous callbacks reach private state; the raw Map type means
        // callers lose the String generics.
        return am.productToPos;
    }
    public static Map getPosIdMap(AdConfigManager am) {

        return am.posIdMap;
    }



    /**
     * Prefers the persisted table; only when it is missing or empty is the bundled asset parsed
     * through TaskExecutor3. The stored map is copied in without taking cacheLock.
     */
    private void loadLocalPositions() {

        Map<String, String> sourceMap = AdPositionCache.loadSourceMap();
        if (sourceMap != null && !sourceMap.isEmpty()) {
            posIdMap.putAll(sourceMap);
            return;
        }
        TaskExecutor3.executeTimed(() -> loadPositionsFromAssets());
    }

    private void refreshIfStale() {

        // Fires when the last sync failed (0) or is older than twelve hours; the initial -1 never
        // triggers it.
        if (lastSyncElapsed == 0 || lastSyncElapsed > 0 && SystemClock.elapsedRealtime() - lastSyncElapsed > refreshIntervalMs) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchConfigOnce();
        }

    }

    /**
     * Reads a JSON array from the app assets; a missing file or a parse error leaves posIdMap
     * untouched.
     */
    private void loadPositionsFromAssets() {

        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json == null) {
            return;
        }
        List<AdProdID2PosAdIDBean> list = null;
        try {
            list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) return;
        try {
            cacheLock.writeLock().lock();
            for (int i = 0; i < list.size(); i++) {
                AdProdID2PosAdIDBean p = list.get(i);
                posIdMap.put(p.productID, p.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Success callback of fetchConfigOnce(): releases the in-flight flag before persisting the
     * report, then stamps the sync time that refreshIfStale() ages against.
     */
    private void onConfigLoaded(Report report) {

        if (AppLogger.isEnabled()) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serialize(report));
        }
        loading.set(false);
        AdPositionCache.saveAdStats(report);
        lastSyncElapsed = SystemClock.elapsedRealtime();
    }

    /**
     * Copies remote settings into the fields; when config is null only the whitelist and sample
     * rate are reset, and the event is still posted with null.
     */
    private void applyConfig(AdConfig3 config) {

        if (config != null) {
            this.whitelist = config.uploadMissPosition;
            this.sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfig != null) {
                this.enabledPositions = config.adReqFreqConfig.unusedSharePoolPositionList;
                // Fields in this block keep their previous values when the config has no frequency
                // block.
                this.enabled = config.adReqFreqConfig.clientBid;
            }
            // If wiPrice fails to parse, the exception skips faPrice as well, so both keep their
            // old values and the getters fall back to 1.
            try {
                this.rateMultiplier = new BigDecimal(config.wiPrice);
                this.minPrice = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            String appSourceConfig = config.appSourceConfig;
            this.channelId = config.projectId;
            // A non-empty source config is saved, the source cache cleared, and platforms reloaded
            // before bidType is re-read from the fresh configs; errors here are swallowed.
            if (!TextUtils.isEmpty(appSourceConfig)) {
                AdPositionCache.saveAdSourceConfigs(appSourceConfig);
                AdSourceConfigManager.clear();
                try {
                    AdPlatformManager.getInstance().loadConfigs();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            List<AdConfig3.PositionAdTypeConfig> positionAdTypeConfigs = config.positionAdTypeConfigs;
            // Entries are keyed by adType and only added or overwritten, so types missing from a
            // newer config keep their older entry.
            if (positionAdTypeConfigs != null && !positionAdTypeConfigs.isEmpty()) {
                for (AdConfig3.PositionAdTypeConfig cfg : config.positionAdTypeConfigs) {
                    sourceById.put(cfg.adType, cfg);
                }
            }
            AdCache2.updateConfig(config);
            this.maxRetry = config.bidCacheLimit;
        } else {
            // No-config fallback: an empty whitelist and a rate of 100 let shouldShowAd() decide
            // through random sampling alone.
            this.whitelist = new ArrayList<>();
            this.sampleRate = 100;
        }
        EventBus.getDefault().post(new AdDataHolder(config));

    }

    public static ReadWriteLock getCacheLock(AdConfigManager am) {

        return am.cacheLock;
    }

    public int getMaxRetry() {

        // Guards against a missing or zero limit from the config, e.g. bidCacheLimit 0 gives 3.
        return maxRetry < 1 ? 3 : maxRetry;
    }

    public AdConfig3.PositionAdTypeConfig getSourceById(int positionID) {

        // The lookup key is compared against adType values; an unknown key yields a fresh default
        // object instead of null.
        return sourceById.containsKey(positionID) ? sourceById.get(positionID) : AdConfig3.PositionAdTypeConfig.createDefault();
    }

    public int getBidType() {

        // Retries the lookup on every call until a source config supplies a value.
        if (bidType == null) {
            loadBidType();
        }
        return bidType == null ? 1 : bidType;
    }

    public AdConfig3.RiskShowEcpm getExtraInfo() {

        AdConfig3 adList = AdPositionCache.getAdList();
        AdConfig3.RiskShowEcpm riskShowEcpm = null;
        if (adList != null) {
            riskShowEcpm = adList.riskShowEcpm;
        }
        return riskShowEcpm;
    }

    /**
     * 检查是否暂停广告查询
     */
    public boolean isPaused() {

        // 如果被强制暂停，优先返回 true
        if (forcePaused) {
            AppLogger.info(EventReporter4.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // 否则根据广告层配置（bidCacheStatus为 true 时暂停）
        AdConfig3 adList = AdPositionCache.getAdList();
        // False when nothing is cached, so queries run until a config turns bidCacheStatus on.
        return adList != null && adList.adReqFreqConfig != null && adList.adReqFreqConfig.bidCacheStatus;
    }

    /**
     * 将请求中的 positionId 映射为 代码位
     */
    public String resolvePosId(String posId) {

        try {
            cacheLock.readLock().lock();
            Map<String, String> table = posIdMap;
            // The remote table wins whenever it has entries; the local table serves only before
            // the remote mapping arrives.
            if (productToPos != null && !productToPos.isEmpty()) {
                table = productToPos;
            }
            if (table != null && table.containsKey(posId)) {
                String mapped = table.get(posId);
                // An empty mapped value is treated as no mapping.
                if (!TextUtils.isEmpty(mapped)) return mapped;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        // Unmapped ids pass through unchanged, e.g. an id absent from both tables is returned as
        // is.
        return posId;
    }

    /**
     * Lazily defaults to 1 when the config supplied no parsable price.
     */
    public BigDecimal getRateMultiplier() {

        if (rateMultiplier == null) {
            rateMultiplier = BigDecimal.valueOf(1);
        }
        return rateMultiplier;
    }

    public boolean isInWhitelist(String posId) {

        if (TextUtils.isEmpty(posId)) return false;
        // Checks membership in the config's unused share pool list; a null or empty list means
        // every id is rejected.
        if (enabledPositions != null && enabledPositions.size() > 0) {
            boolean found = enabledPositions.contains(posId);
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + found);
            return found;
        }
        return false;
    }

    public synchronized void markReported(String error) {

        // Skips the fixed decoded value, repeats, and calls made while a fetch is already running;
        // such calls are not recorded, so they can report later.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) return;
        if (reportedKeys.contains(error)) return;
        if (loading.get()) return;
        // 仅在网络可用时上报错误
        if (!DeviceInfo3.isNetworkConnected(SdkFacade.getAppContext())) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is recorded only after the network check, so an error seen offline can still
        // trigger a fetch once connectivity returns.
        reportedKeys.add(error);
        fetchConfigOnce();
    }

    /**
     * 判断指定 positionId 是否为预加载列表中的 adId
     */
    public boolean hasPosition(String positionId) {

        try {
            cacheLock.readLock().lock();
            // 优先使用远程配置（productToPos），如果没有则使用本地配置（posIdMap）
            Map<String, String> table = posIdMap;
            if (productToPos != null && !productToPos.isEmpty()) {
                table = productToPos;
            }
            // Uses the same table preference as resolvePosId(), so the two agree on which ids are
            // known.
            if (table == null) return false;
            return table.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 启动预热模式
     */
    public void scheduleStart() {

        // Runs at most once per deferral from init(); the flag is cleared before posting so
        // repeated calls do not queue duplicate loads.
        if (pendingStart) {
            pendingStart = false;
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {

                    loadPositionsFor(AdConfigManager.this);
                }
            });
        }
    }

    public boolean isEnabled() {

        return enabled;
    }

    public void pause() {

        this.forcePaused = true;
    }

    public String getAppId() {

        AdConfig3 adList = AdPositionCache.getAdList();
        return adList != null ? adList.ksMediaId : "";
    }

    public void init() {

        // Reloads source configs first so later bid-type lookups see them, then restores the local
        // position table whatever the cache setting.
        AdSourceConfigManager.reload();
        this.loadLocalPositions();
        if (!SdkFacade.getConfig().isCacheEnabled()) {
            return;
        }
        // When the SDK is not initializing, or the config is paid-only, the remote load waits for
        // scheduleStart(); otherwise it runs on the main thread after three seconds.
        if (!SdkFacade.isSdkInitializing() || SdkFacade.getConfig().isPaidOnly()) {
            pendingStart = true;
            return;
        }
        MainThreadPoster.postMainDelayed(() -> loadAdPositions(), 3000);
    }

    /** Whether CSJ loaders hand the network their chain's first code id and their place in it. */
    public boolean isPrimeRitEnabled() {
        AdConfig3 adList = AdPositionCache.getAdList();
        return adList != null && adList.primeRitEnabled;
    }

    /**
     * Returns the cached ip field, or an empty string when nothing is cached.
     */
    public String getSessionKey() {

        AdConfig3 adList = AdPositionCache.getAdList();
        return adList != null ? adList.ip : "";
    }

    public void loadConfig() {

        // The flag stays set only while the cached copy is being checked and is cleared on both
        // exits.
        cacheInUse.set(true);
        AdConfig3 cachedConfig = AdPositionCache.getAdList();
        // 如果有缓存且不是Debug模式，则优先使用缓存
        if (cachedConfig != null && !SdkFacade.isDebugMode()) {
            // The cached copy is used when it was saved under 30 minutes (1,800,000 ms) ago by
            // wall clock; debug mode always skips it and fetches.
            long lastUpdateTime = AdPositionCache.getLastUpdateTime();
            // 如果缓存有效期,避免频繁更新
            if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime < 30L * 60 * 1000) {
                cacheInUse.set(false);
                applyConfig(cachedConfig);
                // Stamping the fetch time here starts shouldShowAd()'s twelve-hour timer from the
                // cache hit.
                lastFetchElapsed = SystemClock.elapsedRealtime();
                // 缓存使用日志
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        cacheInUse.set(false);
        fetchRemoteConfig();
    }

    public String getChannelId() {

        return channelId;
    }

    /**
     * False when no cached config or frequency block exists.
     */
    public boolean isAutoRefresh() {

        AdConfig3 adList = AdPositionCache.getAdList();
        return adList != null && adList.adReqFreqConfig != null ? adList.adReqFreqConfig.mergeStatus : false;
    }

    public void warmUp() {

    }

    /**
     * Success applies, persists and timestamps the config, then passes its frequency limits to
     * CallTimer; failure re-applies whatever cached copy exists, which may be null.
     */
    public void fetchRemoteConfig() {

        ApiRepository.getInstance(SdkFacade.getAppContext()).requestData(new ResultCallback() {
            public void handleConfig(AdConfig3 cfg) {

                applyConfigFor(AdConfigManager.this, cfg);
                AdPositionCache.saveAdList(cfg);
                setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                if (cfg.adReqFreqConfig != null) {
                    AdConfig3.AdReqFreqConfig reqConfig = cfg.adReqFreqConfig;
                    // Only configs with a frequency block update the batch settings; otherwise the
                    // previous ones stay.
                    CallTimer.dispatchBatch(reqConfig.freqTime, reqConfig.freqAdIdCeil, reqConfig.fillSkipRate, reqConfig.fillAudience);
                }
            }

            @Override
            public void onFailure(String msg) {

                // After a failure lastFetchElapsed becomes 0, so shouldShowAd() refetches only
                // once elapsedRealtime exceeds twelve hours.
                AdConfig3 cached = AdPositionCache.getAdList();
                applyConfigFor(AdConfigManager.this, cached);

                // 标记为网络获取失败
                setLastFetchTime(AdConfigManager.this, 0);
            }

            @Override
            public void onSuccess(Object data) {

                handleConfig((AdConfig3) data);
            }
        });
    }

    public void fetchConfigOnce() {

        // The compare-and-set lets only the first caller start a fetch; later callers return at
        // once until a callback clears the flag.
        if (loading.compareAndSet(false, true)) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().fetchStrategy(rp -> onConfigLoaded(rp), err -> onLoadError(err));
        }
    }

    public void checkNightlyRefresh() {

        // With pending stats and outside debug mode, a fetch is skipped in two windows, and each
        // skip still stamps lastSyncElapsed to hold refreshIfStale() off.
        if (AdPositionCache.hasPendingStats() && !SdkFacade.isDebugMode()) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = calendar.get(java.util.Calendar.MINUTE);
            // The first window is 00:00 to 00:10 local time on devices matching the manufacturer
            // check, e.g. at 00:07 no fetch is made.
            if (DeviceInfo3.isManufacturerMatchAlt() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncElapsed = SystemClock.elapsedRealtime();
                return;
            }
            // 如果超过2小时没有刷新，强制刷新
            long lastRefreshTime = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second is a stored refresh time under two hours (7,200,000 ms) old by wall
            // clock; 0 or a missing value never skips.
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 2 * 60 * 60 * 1000) {
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncElapsed = SystemClock.elapsedRealtime();
                return;
            }
        }
        fetchConfigOnce();
    }

    /**
     * Decides whether to serve a position and doubles as a refresh trigger, possibly starting both
     * the config fetch and the strategy fetch.
     */
    public boolean shouldShowAd(String positionId) {


        if (lastFetchElapsed >= 0 && SystemClock.elapsedRealtime() - lastFetchElapsed > refreshIntervalMs) {
            fetchRemoteConfig();
        }
        refreshIfStale();

        // Positions on the whitelist always pass, before any sampling.
        if (whitelist != null && whitelist.contains(positionId)) {
            AppLogger.debugChunked(EventReporter4.defaultTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // nextInt(99) yields 0 to 98, so with sampleRate 30 a draw of 29 passes and 30 fails.
        int random = new Random().nextInt(99);
        System.out.println(random);
        AppLogger.debugChunked(EventReporter4.defaultTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (random < sampleRate) {
            AppLogger.debugChunked(EventReporter4.defaultTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AppLogger.debugChunked(EventReporter4.defaultTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Lazily defaults to 1, like getRateMultiplier().
     */
    public BigDecimal getMinPrice() {

        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1);
        }
        return minPrice;
    }


    /**
     * Returns the value written so the callback can set it in one expression.
     */
    public static long setLastFetchTime(AdConfigManager am, long v) {

        return am.lastFetchElapsed = v;
    }

    public static void applyConfigFor(AdConfigManager am, AdConfig3 config) {

        am.applyConfig(config);
    }

    /**
     * False when no cached config or frequency block exists.
     */
    public static boolean isSwitchOn() {

        AdConfig3 adList = AdPositionCache.getAdList();
        if (adList != null && adList.adReqFreqConfig != null) {
            return adList.adReqFreqConfig.shareStatus;
        } else {
            return false;
        }
    }

    public static AdConfigManager getInstance() {

        return SingletonHolder.getInstance();
    }

    /**
     * Entry point for the posted runnable in scheduleStart() into the private loader.
     */
    public static void loadPositionsFor(AdConfigManager am) {

        am.loadAdPositions();
    }
}
