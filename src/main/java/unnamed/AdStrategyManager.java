/*
 * Loads ad strategy configuration and tracks whether a load has finished. requestStrategy fetches
 * a protobuf response, records the load state and releases the callbacks queued by whenReady,
 * which answers at once after the state leaves idle. loadCachedStrategy and fetchStrategy build a
 * Report from JSON or file responses. Each merges directly parsed sections with sections resolved
 * asynchronously by the shared AdAutoStrategyManager store before calling back. fetchAndCache,
 * fetchConfig and storeValue go through a DownloadCache built on that same store, and one shared
 * instance comes from a holder class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略配置的管理器
 */
public class AdStrategyManager {

    /**
     * 空闲状态，默认状态，也是初始化策略之前的状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * 策略已加载
     */
    public static final int STATE_LOADED = 1;
    /**
     * 策略请求失败
     */
    public static final int STATE_FAILED = 2;

    private static final String label = lIIl.iIiil1(new byte[]{},
            new byte[]{});
    private final AdStrategyFetcher strategyApi;
    /**
     * Holds callbacks registered by whenReady while the state is idle. Every access locks on the
     * list itself, and flushPendingCallbacks empties it.
     */
    private final List<ResultCallback3<Boolean>> pendingCallbacks;

    /**
     * 加载状态
     */
    private int loadState;

    public static final boolean VERBOSE_MODE = false;
    /**
     * This is the shared store singleton. The constructor registers this manager as its listener
     * and wraps it in strategyLoader, so downloads and section resolution use the same store.
     */
    private final AdAutoStrategyManager cacheStore = AdAutoStrategyManager.getInstance();
    private final DownloadCache strategyLoader;

    public static AdStrategyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call, and the JVM runs that initialization once.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {}

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }

    public AdStrategyManager() {
        this.pendingCallbacks = new ArrayList<>();
        // Requires SdkFacade to already have a context, because the fetcher is built from it here.
        this.strategyApi = new AdStrategyFetcher(SdkFacade.getContext());
        this.loadState = STATE_IDLE;
        this.cacheStore.setListener(this);
        this.strategyLoader = new DownloadCache(cacheStore);
    }

    private void onRequestSuccess(ResultCallback<Report> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {

        // The state is set before the flush, so a whenReady call made after this point answers
        // true directly instead of queueing.
        this.loadState = STATE_LOADED;
        callback.onSuccess(AdAutoStrategyConverter.convertResponse(response));
        this.flushPendingCallbacks(true);
    }

    private void onRequestError(ResultCallback<Report> callback, VolleyError error) {
        callback.onFailure(error.getMessage());

        // A LOADED state is kept, so a later failed request does not make whenReady start
        // answering false.
        if (this.loadState == STATE_IDLE) {
            // 只在仍为空闲状态时标记为失败
            this.loadState = STATE_FAILED;
        }

        this.flushPendingCallbacks(false);
    }

    private void flushPendingCallbacks(final boolean result) {
        // 等待回调队列
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                AppLogger.warn(null, lIIl.iIiil1(new byte[]{},
                        new byte[]{}));
            }

            for (final ResultCallback3<Boolean> pendingCallback : this.pendingCallbacks) {
                // Callbacks are posted to the main thread rather than invoked here, so they run
                // after the lock is released and after the list is cleared.
                MainThreadPoster.postMain(() -> pendingCallback.onResult(result));
            }

            this.pendingCallbacks.clear();
        }
    }

    public void whenReady(ResultCallback3<Boolean> callback) {
        // When idle, the callback is queued. Otherwise it is answered on the caller's thread:
        // LOADED gives true and FAILED gives false.
        if (this.loadState == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                // 尚无结果，放入等待队列
                AppLogger.warn(null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
        } else {
            // 请求已结束
            callback.onResult(this.loadState == STATE_LOADED);
        }
    }

    public void requestStrategy(ResultCallback<Report> callback) {
        // Each call sends a new request. The caller's callback receives the converted report
        // before any queued whenReady callbacks are flushed.
        this.strategyApi.requestAdStrategy(
            response -> onRequestSuccess(callback, response),
            error -> onRequestError(callback, error)
        );
    }

    public void loadCachedStrategy(
        Response.Listener<Report> callback,
        Response.ErrorListener failed
    ) {

        this.strategyApi.requestAdStrategyJson(obj ->
                parseCachedJson(callback, obj), failed
        );
    }

    private void parseCachedJson(
        Response.Listener callback, JSONObject obj
    ) {
        final Report ret = new Report();
        final ArrayList<Report.Section> all = new ArrayList<>();
        // ret keeps a reference to the list all, so sections appended later, including those from
        // the async resolution, show up in the report the callback receives.
        ret.setSecondarySections(all);

        JSONArray sections = obj.optJSONArray(lIIl.iIiil1(new byte[]{},
                new byte[]{}));

        List<Report.Section> parsedSections = JSON.parseArray(
                sections.toString(), Report.Section.class);

        all.addAll(parsedSections);

        JSONArray unresolved = obj.optJSONArray(lIIl.iIiil1(new byte[]{},
                new byte[]{}));

        // The callback fires only after resolution finishes, by which point all holds the directly
        // parsed sections followed by the resolved ones.
        this.cacheStore.resolveFromJson(unresolved, parsed -> {
            all.addAll(parsed);

            if (callback != null) {
                callback.onResponse(ret);
            }
        });
    }

    public void fetchStrategy(
            Response.Listener<Report> callback,
            Response.ErrorListener failed
    ) {

        this.strategyApi.requestAdStrategyFile(
            file -> handleFileResponse(callback, file),
            failed
        );
    }

    /**
     * The secondary sections end up as the primary sections followed by the resolved ones. For
     * example, 2 primary and 3 resolved give 5 secondary, and the primary list stays as it was.
     */
    private void handleFileResponse(final Response.Listener callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse file) {
        final Report ret = AutoStrategyConverter.parseResponse(file);

        final ArrayList<Report.Section> all = new ArrayList<>();

        final ArrayList<Report.Section> primary = ret.getPrimarySections();
        all.addAll(primary);

        // 保存主要策略
        for (final Report.Section section : primary) {
            // Each primary section is saved to the store before the secondary sections are
            // resolved.
            this.cacheStore.saveStrategy(section);
        }

        this.cacheStore.resolveStrategies(ret.getSecondarySections(), parsed -> {
            all.addAll(parsed);
            ret.setSecondarySections(all);

            if (callback != null) {
                callback.onResponse(ret);
            }
        });
    }

    public void fetchAndCache(final String url, String key) {
        // On success the result is cast to String but not used, and the store applies the file
        // strategy for this url and key. Failures are ignored.
        strategyLoader.load(url, key, new ResultCallback() {
            public void onLoaded(String result) {
                getCacheStore(AdStrategyManager.this).applyFileStrategy(url, key);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(Object result) {
                onLoaded((String) result);
            }
        });
    }

    public void storeValue(String key, String val) {
        this.strategyLoader.refresh(key, val);
    }

    public boolean isLoaded() {
        // Returns true after either success or failure, so it means the request has finished, not
        // that it succeeded.
        return this.loadState != STATE_IDLE;
    }

    public void removeCallback(ResultCallback3<Boolean> callback) {
        synchronized (this.pendingCallbacks) {
            // Only affects callbacks that have not been flushed yet.
            this.pendingCallbacks.remove(callback);
        }
    }

    /**
     * Static accessor used by the anonymous callback in fetchAndCache.
     */
    public static AdAutoStrategyManager getCacheStore(AdStrategyManager manager) {
        return manager.cacheStore;
    }

    public void fetchConfig(String url, String key, ResultCallback<String> callback) {
        this.strategyLoader.load(url, key, callback);
    }
}
