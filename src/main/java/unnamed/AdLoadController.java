/*
 * Drives ad loading and display for one ad position. A bit mask in flags records which entry point
 * started the current load, and loadAd() branches on it: it may reuse a ready loader, take one
 * from the AdLoaderPool factories, replay a stored item, or request the position config
 * asynchronously. That request answers through AdResultHandler, whose onSuccess builds a
 * BaseAdSlot chain with rebuildLoaderChain, fills it and arms a timeout on mainHandler that ends
 * in unlockAndRegister. Display goes through loadAd(Activity, int, PositionConfigBean) or showAd3,
 * and requestAd(String) then reports the winning loader's bid data, kept per request key in
 * loaderCache. Each public entry that starts a load clears the mask with clearState2 and sets its
 * own bits before calling loadAd(); loadAd() and every status helper read those bits.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Holds per-position state in plain fields, two AtomicBooleans and two concurrent collections;
 * requestAd(String) is the only synchronized method. The many static accessors below give
 * AdResultHandler and the listener subclasses access to private members.
 */
public class AdLoadController {
    private static final int BUFFER_1K = 1024;
    /**
     * Bit 2 of flags; isLoading() tests it, and clearState, setStateIdle and resetState set it,
     * while reload and refresh set the same bit by its literal value.
     */
    private static final int FLAG_BIDDING = 2;
    private static final int BUFFER_2K = 2048;
    private static final int FLAG_INIT = 1;
    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_512 = 512;
    private static final int CHUNK_8 = 8;
    private static final int FLAG_CACHED = 16;
    private static final int LIMIT_128 = 128;
    /**
     * Used as the bit-64 mask in isClicked(); setConfig sets the same bit by its literal value.
     */
    private static final int LIMIT_64 = 64;
    /**
     * Bit 256, set by resetState; hasFlag256 tests the same bit by its literal value.
     */
    private static final int FLAG_DESTROYED = 256;
    /**
     * Bit 4, set by setListener(AdRecord); isPreloaded tests it, and canUseCachedAd tests the same
     * bit written as 1 << 2.
     */
    private static final int FLAG_CACHED2 = 4;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long TIMEOUT_MILLIS = 5000L;
    /**
     * Set only by setConfig; dispatchConfigResult replays it through an AdResultHandler and
     * getBidLimitEcpm reads its floor from it.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private LoadCallback2 callback3;
    /**
     * Third argument of setConfig; getStartTimeMs returns it, and AdResultHandler uses it as the
     * end time of its startup reports in some modes.
     */
    private long cacheTime;
    private String adPositionTypeName;
    /**
     * Head of the current slot chain. prepareAdRequest, prepareAdRequestWithKey and
     * rebuildLoaderChain replace it, and the chain helpers walk upward from it through
     * getParentSlot.
     */
    private BaseAdSlot loaderChain;
    /**
     * New uuid from AdReportManager on each loadAd() pass that gets past the mode hand-offs; it
     * keys the loaderCache entry for that attempt and tags log lines.
     */
    private String sessionId;
    /**
     * Loader handed in by setLoader; in bit-8 mode loadAd() or AdResultHandler.onSuccess binds it
     * to a new chain.
     */
    private AdLoader currentLoader;
    /**
     * Pool item stored by initialize(AdPoolItemHolder); deliverResponse feeds its item to an
     * AdResultHandler.
     */
    private AdPoolItemHolder currentStep;
    private long lastElapsed;
    /**
     * Read by the static isLoaded accessor, which decides whether the composite listener reports
     * to AdReporter2 and whether onSuccess may report an already pooled default loader as loaded.
     */
    private boolean isLoadingFlag;
    /**
     * Composite built by startLoading in the constructor; every success and failure notice in this
     * class goes through it.
     */
    private CompositeAdListener listener;
    /**
     * Created lazily by getAdData. The mode bits at that first call choose which factory kind it
     * is, and later mode changes do not replace it.
     */
    private AdLoaderFactory8 cachedAdData;
    /**
     * Key under which loaders are pooled and persisted. It is set from the winning loader's source
     * in loadAd(PositionConfigBean), or from the position in loadAd() and
     * AdResultHandler.onSuccess.
     */
    public String adUnitId;
    /**
     * Set true by the composite's onAdClosed; rebuildLoaderChain reads it to skip its debug
     * warning once and then clears it.
     */
    private boolean cancelled2;
    private StringBuilder logBuilder;
    private long startTime;
    private int adPositionType;
    private long startTime2;
    /**
     * Set true when loadAd(Activity, int, PositionConfigBean) hands a loader to show. While it is
     * true, getAvailableLoader falls back to selectBestLoader when the head loader is missing or
     * used. loadAd() resets it to false.
     */
    private boolean cancelled;
    /**
     * Fixed prefix plus positionId, built in the constructor; setAdTag overwrites it.
     */
    private String logTag;
    /**
     * Extra listeners registered through addListener and handed to CompositeAdListener in
     * startLoading.
     */
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keeps the ready path (bit 1) from overlapping itself. loadAd() claims it with
     * compareAndSet(false, true), and cancelTimeout or unlockAndRegister release it. While it is
     * held, showAd2 fails at once with code 701 and attachLoader posts an error event.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Mode bit mask. Bits in use are 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024 and 2048, each
     * tested by a helper such as isReady (1), isPending (8) or hasFlag1024 (1024). Zero means no
     * entry point has run, which showAd2 and loadAd(Activity, int, PositionConfigBean) treat as
     * nothing to show.
     */
    private int flags = 0;
    /**
     * Per-key AdSlotState2 records, keyed by session id or request key. getEntry creates a missing
     * entry on demand, so lookups through it never return null.
     */
    private final Map<String, AdSlotState2> loaderCache = new ConcurrentHashMap<>();
    private boolean isDestroyedFlag = false;
    /**
     * Loader most recently handed to show. requestAd(String) may prefer it over the head loader,
     * and startLoad attaches it to the chain.
     */
    private AdLoader fallbackLoader = null;
    /**
     * Nulled by doRefresh; copyDispatcher substitutes the app context when it is null.
     */
    private Context context;
    /**
     * Main-looper handler that carries only the load timeout. cancelTimeout and onSuccess clear
     * all of its messages with removeCallbacksAndMessages(null).
     */
    private final Handler mainHandler;
    /**
     * When AdConfigManager knows the configured id, adId holds that id and positionId its resolved
     * position; otherwise adId is null and positionId is the configured id itself.
     */
    private final String adId;
    private final String positionId;
    /**
     * Caller-supplied slot state. loadWithActivity replaces it only when given a non-null value,
     * doRefresh nulls it, and a closed one turns off the secondary source in
     * loadAd(PositionConfigBean).
     */
    private AdSlotState callback2;
    /**
     * Holder passed at construction; getStrategy() returns it and copyDispatcher passes it to the
     * copy.
     */
    private UrlHolder adConfig;
    /**
     * Alternate position id taken from the config. When non-empty, getPositionId() returns it
     * instead of positionId, and loadAd() and onSuccess register with AdRequestCache under it.
     */
    private String vAdPosId;
    /**
     * Set true by doRefresh, and isRunning() reads it. Every load and show path returns early
     * while it is true. Its only reset, in loadAd(), comes after the isRunning check, so a
     * controller that has run doRefresh stays stopped.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * AdPositionManager for positionId, created in the constructor; it receives request, error and
     * config events. startLoading runs before this assignment, and the composite reaches it
     * through getReporter only inside its callbacks.
     */
    private final AdPositionManager adFlowHelper;
    /**
     * Set by onAdFailed for one particular error string; only the constructor sets it back to
     * false.
     */
    public volatile boolean destroyed2;

    /**
     * Delegates with no slot state and no extra listener.
     */
    public AdLoadController(Context context, @NonNull UrlHolder adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * Writes the session key and a slot code into the record. Codes: 3 for bit 4, 4 for bit 64;
     * with bit 2 or 32 set, 1 for bit 256, 2 for bit 512 or 2048, else 0; with none of these, 0.
     * Example: resetState leaves 256|2 and gives 1; clearFlags() leaves 512|32 and gives 2.
     */
    private void recordState(AdPositionConfig adPositionConfig, AdConfigManager sessionInfo) {
        long startTime = System.currentTimeMillis();
        adPositionConfig.setTitle(sessionInfo.getSessionKey());
        // Order matters: bit 4 outranks bit 64, and both outrank the loading bits.
        if (canUseCachedAd()) {
            adPositionConfig.setSlot(3);
        } else if (isClicked()) {
            adPositionConfig.setSlot(4);
        } else if (isLoading() || isLoadingFlagSet()) {
            if (hasFlag256()) {
                adPositionConfig.setSlot(1);
            } else if (isDestroyed()) {
                adPositionConfig.setSlot(2);
            } else if (isSkipped()) {
                adPositionConfig.setSlot(2);
            } else {
                adPositionConfig.setSlot(0);
            }
        } else {
            adPositionConfig.setSlot(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011775L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects up to three candidates and keeps the highest price: the first loader from
     * AdLoaderSelector, and two made by createLoader with queue 0 and queue 1 under adUnitId.
     * Example: selector 10, queue 0 at 8, queue 1 at 12 returns the 12 loader; a selector price of
     * 15 with the same others keeps the selector's loader.
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] adLoaders = AdLoaderSelector.selectTopTwoLoaders(positionId, this, null, true, false);
        AdLoader earlierLoader;
        // A null or empty array leaves no selector candidate.
        if (adLoaders != null && adLoaders.length > 0) {
            earlierLoader = adLoaders[0];
        } else {
            earlierLoader = null;
        }
        if (earlierLoader != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + earlierLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.isLoaded()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getCacheKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getErrorMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        }
        String key = getAdUnitId();
        AdLoader secondLoader;
        AdLoader laterLoader;
        // Without an adUnitId no pooled candidates are made, so only the selector's loader can be
        // returned.
        if (key != null) {
            laterLoader = createLoader(key, sessionId, 0);
            if (laterLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + laterLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.isLoaded()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getCacheKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getErrorMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
            }
            secondLoader = createLoader(key, sessionId, 1);
            if (secondLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + secondLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.isLoaded()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getCacheKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getErrorMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
            }
        } else {
            secondLoader = null;
            laterLoader = null;
        }
        // 按出价取较高者
        if (secondLoader == null || laterLoader != null && laterLoader.getPrice() > secondLoader.getPrice()) {
            secondLoader = laterLoader;
        }
        // The selector's loader survives only when strictly dearer than the pooled pick; a tie
        // such as 12 against 12 goes to the pooled loader.
        if (secondLoader != null && (earlierLoader == null || !(earlierLoader.getPrice() > secondLoader.getPrice()))) {
            earlierLoader = secondLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011775L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return earlierLoader;
    }

    /**
     * Returns the chain head, which stays null until a chain has been built;
     * AdResultHandler.onSuccess checks it after executeLoad.
     */
    public static BaseAdSlot getStrategy(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        BaseAdSlot result = adLoadController.loaderChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores the chain-shape label from reportNodeStatus on the entry for str.
     */
    public static void applyRequestKey(AdLoadController controller, String str) {
        long startTime = System.currentTimeMillis();
        controller.reportNodeStatus(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdLoader loadAdFor(AdLoadController controller, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdLoader result = controller.loadAd(positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Only calls cancelTimeout, which drops the pending unlock and releases loadingFlag; the
     * composite calls it on every load success and failure.
     */
    public static void requestLoadRound(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        adLoadController.cancelTimeout();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the display path once a config is at hand.
     */
    public static void showAd(AdLoadController controller, Activity activity, int adPositionType, PositionConfigBean highReward) {
        long startTime = System.currentTimeMillis();
        controller.loadAd(activity, adPositionType, highReward);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a fresh controller for the same adConfig and slot state. The slot state's extras are
     * cleared first, and the app context stands in when doRefresh has nulled the old one. The copy
     * starts with flags at 0 and gets its own composite listener.
     */
    public static AdLoadController copyDispatcher(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        Context context = adLoadController.context;
        if (context == null) {
            context = SdkFacade.getAppContext();
        }
        AdSlotState adSlotState = adLoadController.callback2;
        if (adSlotState != null) {
            adSlotState.clearExtras();
        }
        AdLoadController adLoadManager = new AdLoadController(context, adLoadController.adConfig, adLoadController.callback2);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoadManager;
    }

    public static LoadCallback2 getCallback(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        LoadCallback2 adSourceChainNode = adLoadController.callback3;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceChainNode;
    }

    public static String getPositionCode(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        String str = adLoadController.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Stores the position type name in adPositionTypeName and returns it;
     * AdResultHandler.onSuccess passes bean.getAdPositionTypeName().
     */
    public static String setSessionId(AdLoadController controller, String adPositionTypeName) {
        long startTime = System.currentTimeMillis();
        controller.adPositionTypeName = adPositionTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionTypeName;
    }

    /**
     * Replays the stored high eCPM item through an AdResultHandler as if the config request had
     * answered, under a new uuid. A successful item goes to onSuccess, a failed one to onError(-1,
     * its message). With no item the listener reports a failure.
     */
    private void dispatchConfigResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String uuid = EventReporter4.getUuid();
            AdSlotState2 entry = getEntry(uuid);
            // onError reads this value back as the start of its duration report.
            entry.setExpireTime(this.startTime);
            if (highEcpmItem.isSuccess()) {
                new AdResultHandler(this, uuid).onSuccess(highEcpmItem);
            } else {
                new AdResultHandler(this, uuid).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            CompositeAdListener listener = this.listener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns isLoadingFlag.
     */
    public static boolean isLoaded(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        boolean z = adLoadController.isLoadingFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    public static CompositeAdListener getFailureListener(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener compositeAdListener = adLoadController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return compositeAdListener;
    }

    /**
     * Called from the composite's onAdClosed with true.
     */
    public static boolean setCancelled(AdLoadController adLoadController, boolean cancelled2) {
        long startTime = System.currentTimeMillis();
        adLoadController.cancelled2 = cancelled2;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cancelled2;
    }
    private String buffer;
    private boolean isDestroyed;

    /**
     * Wraps a loader that already exists in a new chain without a fresh request. SessionInfo2
     * carries this controller, the listener, the slot state and the loader's own session id, and
     * the chain is filled at once. Used by the bit-8 path in loadAd() and by bindConfig from
     * onSuccess.
     */
    private void prepareAdRequest(PositionConfigBean bean, AdLoader loader) {

        long startTime = System.currentTimeMillis();

        SessionInfo2 info = new SessionInfo2();
        info.setHolder(this);
        info.setPath(positionId);
        info.setListener(listener);
        info.setContext(context);
        info.setPolicy(callback2);
        info.setHost(bean.getStgId());
        info.setIndex(bean.getAdPositionType());

        // Bid type 0 gives level 0, any other bid type level 1; for example bid type 2 gives level
        // 1.
        info.setLevel(loader.getBidType() == 0 ? 0 : 1);
        info.setUrl(loader.getSessionId());

        loaderChain = AdChainLoader.create(info, loader);

        // appendLog keeps these lines only in debug mode.
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
        // Manual config here, whereas prepareAdRequestWithKey applies the auto config.
        adFlowHelper.applyManualConfig(bean);
        // The chain is filled only after the config has been applied to adFlowHelper.
        loaderChain.onFillComplete();


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703748011774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Like prepareAdRequest, but the chain is keyed by the given session key and the loader may
     * belong to another controller, which is marked isDestroyed. If that controller was in bit-64
     * mode, the loader's statistics take this bean's module and position fields. In bit-4 mode
     * alone nothing is changed. Otherwise name2 gets one of two labels, chosen by
     * isLocalCacheConfig.
     */
    private void prepareAdRequestWithKey(PositionConfigBean bean, AdLoader loader, String positionKey) {
        long startTime = System.currentTimeMillis();
        SessionInfo2 info = new SessionInfo2();
        info.setHolder(this);
        info.setPath(positionId);
        info.setListener(listener);
        info.setContext(context);
        info.setPolicy(callback2);
        info.setHost(bean.getStgId());
        info.setIndex(bean.getAdPositionType());
        info.setUrl(positionKey);
        info.setLevel(loader.getBidType() == 0 ? 0 : 1);
        // Casts the loader's untyped controller reference.
        AdLoadController oldController = AdLoadController.getController(loader);
        if (oldController != null) {
            oldController.isDestroyed = true;
            if (oldController.canUseCachedAd() || oldController.isClicked()) {
                if (oldController.isClicked()) {
                    loader.getStatistics().setVersion2(bean.getModuleId());
                    loader.getStatistics().setSubtitle(bean.getModuleName());
                    loader.getStatistics().setAdPosName(bean.getAdPosName());
                    loader.getStatistics().setAdPositionType(bean.getAdPositionType());
                    loader.getStatistics().setPredictLabel(bean.getAdPositionTypeName());
                }
            } else {
                if (!bean.isLocalCacheConfig()) {
                    loader.getStatistics().setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatistics().setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        loaderChain = AdChainLoader.create(info, loader);
        // This controller gets the same isDestroyed mark as the previous owner above.
        isDestroyed = true;
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
        adFlowHelper.applyAutoConfig(bean);
        loaderChain.onFillComplete();
        long endTime1 = System.currentTimeMillis();
        long costTime = endTime1 - startTime;
        if (costTime > 1703748011774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Called from AdResultHandler.onSuccess to rebuild the chain for the request key.
     */
    public static void executeLoad(AdLoadController controller, String positionKey, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.rebuildLoaderChain(positionKey, bean);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Looks for a pooled loader in three sources. The secondary factory, keyed by requestCount, is
     * used only when the slot state is open and HighEcpmPositionManager allows the position. The
     * primary factory is keyed by the position type. The default factory, keyed by
     * getPositionId(), is used only when the bean enables caching. The best by eCPM is marked
     * consumed, and its source decides adUnitId.
     */
    private AdLoader loadAd(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        String firstKey = this.getPositionId();
        String secondKey = this.getRequestCount();
        String thirdKey = this.getLoadIndex();
        // 策略已关闭时不使用高eCPM加载器
        boolean flag = callback2 != null && callback2.isClosed();
        AdLoader secondLoader = null;
        if (!flag && HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, bean)) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 从二级工厂获取加载器
            secondLoader = AdLoaderPool.getSecondaryFactory().getAdLoader(secondKey, false);
            if (secondLoader != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getName());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getWeight());
            } else {
                // On a miss, the secondary key is handed to HighEcpmPositionManager.loadPosition,
                // and this call continues without that loader.
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 尝试加载高eCPM广告
                HighEcpmPositionManager.getInstance().loadPosition(secondKey);
            }
        } else {
            if (flag) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Asked for in every case; isLoaderReady is checked separately for the (position, type)
        // pair and is used only in the null check further down.
        AdLoader highEcpmLoader = AdLoaderPool.getPrimaryFactory().createLoader(thirdKey, getPlacementKey(), getBidPositionId(), false);
        boolean containsDefault = AdLoaderPool.getPrimaryFactory().isLoaderReady(firstKey, thirdKey);
        if (highEcpmLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getName());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getWeight());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The secondary and primary candidates are combined first and then weighed against this
        // default one, both times with pickBetterLoader.
        AdLoader defaultLoader = null;
        // 如果启用了缓存机制，就从缓存中加载广告
        if (bean.isEnableCache()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 从默认工厂获取加载器
            defaultLoader = AdLoaderPool.getDefaultFactory().loadAdLoader(firstKey);
            if (defaultLoader != null) {
                // 如果从默认工厂获取到了加载器
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getName());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getWeight());
            } else {
                // 如果从默认工厂也没获取到加载器
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 如果没有启用缓存机制，就不从缓存中加载广告
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 先在 secondLoader 与 highEcpmLoader 中择优，再与 defaultLoader 择优
        AdLoader bestLoader = pickBetterLoader(defaultLoader, pickBetterLoader(secondLoader, highEcpmLoader));
        // 二级加载器与缓存加载器均为空，且主工厂中也没有时，不返回加载器
        if (secondLoader == null && defaultLoader == null && !containsDefault) {
            // Reached when neither the secondary nor the default source gave a loader and
            // isLoaderReady said no; even a primary loader is then dropped.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        // Ties in both pickBetterLoader calls go to the first argument, so secondary beats primary
        // and then default beats both. Example: secondary 5, primary 7 and default 7 end with the
        // default loader.
        if (bestLoader != null) {
            // A losing secondary loader records its own weight and the winner's weight as
            // threshold in its statistics.
            if (secondLoader != null && bestLoader != secondLoader) {
                secondLoader.getStatistics().setDefaultWeight(secondLoader.getWeight());
                double thresholdWeight = bestLoader.getWeight();
                secondLoader.getStatistics().setThreshold(thresholdWeight);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName());
            bestLoader.markConsumed();
            // adUnitId follows the winner's source: a cache loader gives requestCount, a
            // high-priority one the type key, any other getPositionId().
            if (bestLoader.isFromCache()) {
                adUnitId = secondKey;
            } else if (bestLoader.isHighPriority()) {
                adUnitId = thirdKey;
            } else {
                adUnitId = firstKey;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703748011774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }


        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 添加标志位
     */
    private void addFlags(int mask) {
        long startTime = System.currentTimeMillis();
        // Only ORs bits in and never clears any, so callers that want a clean mode call
        // clearState2 first.
        flags |= mask;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703748011773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private boolean isLoading;
    private static final int FLAG_BIT_7 = 1 << 7;

    /**
     * Body of the timeout posted by onSuccess. It releases loadingFlag, and while isLoading is
     * still false (as setReady left it, meaning no result arrived) it withdraws this controller
     * from AdRequestCache.
     */
    private void unlockAndRegister() {
        final long timeMs1703748011775 = System.currentTimeMillis();
        loadingFlag.compareAndSet(true, false);
        if(!isLoading){
            AdRequestCache.getInstance().cancelRequest(this);
        }
        long costTime = System.currentTimeMillis() - timeMs1703748011775;
        if (costTime > 1703748011775L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts deliverResponse through MainThreadPoster; loadAd() uses it in bit-1024 mode.
     */
    private void dispatchLoad() {
        final long timeMs1703748011774 = System.currentTimeMillis();
        MainThreadPoster.postMain(this::deliverResponse);
        long costTime = System.currentTimeMillis() - timeMs1703748011774;
        if (costTime > 1703748011774L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the position type; getLoadIndex and getPriority turn it into string keys.
     */
    public static int setAdState(AdLoadController adLoadChain, int loadingType) {
        final long costTime1703748011776 = System.currentTimeMillis();
        adLoadChain.adPositionType = loadingType;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadingType;
    }

    /**
     * Removes the given bits; for example flags 6 with flag 2 leaves 4.
     */
    private void clearFlags(int flag) {
        final long timeMs1703748011773 = System.currentTimeMillis();
        this.flags &= ~flag;
        long costTime = System.currentTimeMillis() - timeMs1703748011773;
        if (costTime > 1703748011773L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getLogTag(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        String logTag = cachedAdLoader.logTag;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Asks adFlowHelper to fetch ads for this controller. While loadingFlag is still held, it also
     * posts an error event with code 500.
     */
    private void attachLoader(AdLoader adLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        this.adFlowHelper.fetchAds(this);
        if (loadingFlag.get()) {
            postReportEvent(new PageInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** The controller that requested the loader (AdLoader keeps it untyped). */
    public static AdLoadController getController(AdLoader loader) {
        // A stored object that is not an AdLoadController makes the cast throw ClassCastException;
        // null passes through the cast.
        return (AdLoadController) loader.getLoadController();
    }

    /** The slot (chain) the loader belongs to (AdLoader keeps it untyped). */
    public static BaseAdSlot getOwnerSlot(AdLoader loader) {
        return (BaseAdSlot) loader.getOwner();
    }

    public static AdLoader getAdLoader(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        AdLoader currentLoader = cachedAdLoader.currentLoader;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentLoader;
    }


    /**
     * Shows through the chain only when the controller is live and a chain exists; otherwise it
     * does nothing. The request start and the position and slot-id pair are reported before the
     * chain is asked to show.
     */
    private void showAd3(Activity activity, int code) {
        final long timeMs1703748011776 = System.currentTimeMillis();
        if (!isRunning() && loaderChain != null) {
            this.adFlowHelper.startRequest(this, positionId, loaderChain.getSlotId());
            EventReporter4.reportStringPair(positionId, loaderChain.getSlotId());
            loaderChain.showAd(activity, code);
        }
        long costTime = System.currentTimeMillis() - timeMs1703748011776;
        if (costTime > 1703748011776L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by onSuccess to bind the bit-8 pending loader.
     */
    public static void bindConfig(AdLoadController cachedAdLoader, PositionConfigBean extractor, AdLoader source) {
        final long costTime1703748011776 = System.currentTimeMillis();
        cachedAdLoader.prepareAdRequest(extractor, source);
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the error to adFlowHelper through postReportEvent.
     */
    public static void reportError(AdLoadController cachedAdLoader, PageInfo pageInfo) {
        final long costTime1703748011776 = System.currentTimeMillis();
        cachedAdLoader.postReportEvent(pageInfo);
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdSlotState getAdParams(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        AdSlotState callback2 = cachedAdLoader.callback2;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback2;
    }

    /**
     * Returns vAdPosId.
     */
    public static String getAdSource(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        String vAdPosId = cachedAdLoader.vAdPosId;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return vAdPosId;
    }


    /**
     * Sorts the chain shape into one of four labels and stores it in the entry's url field. The
     * label depends on whether any slot holds two or more loaders, and on whether the head is an
     * AdLoadManager. The walk stops once both a single-loader and a multi-loader slot have been
     * seen. Example: a head with 3 loaders whose parent has 1 sets both flags and breaks after the
     * parent.
     */
    private void reportNodeStatus(String entryId) {
        final long timeMs1703748011773 = System.currentTimeMillis();
        BaseAdSlot root = loaderChain;
        boolean hasSlotA = root instanceof AdLoadManager;
        boolean hasSlotB = false;
        boolean hasSlotC = false;

        // Walk the slot chain until both kinds of slot have been seen
        BaseAdSlot current = root;
        while (current != null) {
            if (current.getLoaderCount() < 2) {
                if (!hasSlotB) {
                    hasSlotB = true;
                }
            } else if (!hasSlotC) {
                hasSlotC = true;
            }
            if (hasSlotB && hasSlotC) {
                break;
            }
            current = current.getParentSlot();
        }

        String errorStrategy;
        // Only hasSlotC and the head's type pick the label; hasSlotB serves to end the walk early.
        if (hasSlotC) {
            errorStrategy = hasSlotA
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorStrategy = hasSlotA
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // getLoaderName and requestAd(String) read this label back from the entry.
        AdSlotState2 entry = getEntry(entryId);
        entry.setUrl(errorStrategy);
        long costTime = System.currentTimeMillis() - timeMs1703748011773;
        if (costTime > 1703748011773L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a 701 response with whatever data is at hand: slot-state ids if a slot state exists,
     * and position fields from the given bean or, when that is null, from the cached config.
     * entryCount is sent as token2; the show path passes its container index here.
     */
    private void reportPositionEvent(PositionConfigBean configBean, int entryCount) {
        final long timeMs1703748011775 = System.currentTimeMillis();
        final AdPositionConfig ADPositionConfig = new AdPositionConfig();
        if (this.callback2 != null) {
            ADPositionConfig.setAdId(callback2.getAdId());
            ADPositionConfig.setPositionId(this.positionId);
            ADPositionConfig.setAuthor(this.callback2.getAdId());
            ADPositionConfig.setPayload(this.callback2.getExtras());
        }

        final PositionConfigBean targetConfig = configBean == null ? AdPositionCache.getPositionConfig(this.positionId) : configBean;
        if (targetConfig != null) {
            ADPositionConfig.setCpAdPosId(targetConfig.getCpAdPosId());
            ADPositionConfig.setVAdPosId(targetConfig.getVAdPosId());
            ADPositionConfig.setVadPosName(targetConfig.getVadPosName());
            ADPositionConfig.setAdPosName(targetConfig.getAdPosName());
            ADPositionConfig.setAdPositionType(targetConfig.getAdPositionType());
            ADPositionConfig.setAdPositionTypeName(targetConfig.getAdPositionTypeName());
            ADPositionConfig.setUrl3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ADPositionConfig.setToken2(String.valueOf(entryCount));
            ADPositionConfig.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ADPositionConfig.setName3(targetConfig.getStgId());
            ADPositionConfig.setDomain(targetConfig.getStgName());
            ADPositionConfig.setHash(targetConfig.getCrowdId());
            ADPositionConfig.setVersion2(targetConfig.getModuleId());
            ADPositionConfig.setSubtitle(targetConfig.getModuleName());
            ADPositionConfig.setMaxItems(targetConfig.getEcpmLimit());
            ADPositionConfig.setSessionId(this.sessionId);
        }

        EventReporter4.reportResponse(ADPositionConfig, getStrategy2(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - timeMs1703748011775;
        if (costTime > 1703748011775L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private static final int FLAG_MASK_4 = 1 << 2;
    private static final int FLAG_MASK_8 = 1 << 3;
    private static final int FLAG_MASK_32 = 1 << 5;
    private static final int FLAG_MASK_64 = 1 << 6;
    private static final int FLAG_READY = 1 << 7;

    private static final int FLAG_RUNNING = 1 << 10;
    private static final int ECPM_THRESHOLD_LOW = 1 << 9;
    private static final int ECPM_THRESHOLD_HIGH = 1 << 11;

    private AdRecord adRecord;
    private long loadStartTime;
    // endregion



    private void loadAd() {
        // Central load dispatcher, run by each entry point after it sets flags. It stops when the
        // SDK is not initialized, the controller is stopped, or the position is on the closed
        // list. Bits 64 and 1024 hand off through TaskExecutor3, and bit 1 tries pooled or
        // existing loaders under loadingFlag. Bit 8 binds currentLoader and bit 128 reuses a
        // default-pool loader. Whatever falls through requests the position config with an
        // AdResultHandler.
        long startTime = System.currentTimeMillis();


        // 检查SDK是否已初始化
        if (!SdkFacade.isInitialized()) {
            // 回调失败
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1. 检查是否正在运行
        if (isRunning()) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 重置状态
        destroyed.set(false);
        // cancelled is reset so getAvailableLoader stops substituting selectBestLoader until the
        // next show.
        cancelled = false;

        // 3. 检查位置是否关闭
        AdConfig3 adMode = AdPositionCache.getAdList();
        List<String> blockedPositions = adMode != null ? adMode.closePositionList : null;
        // Positions listed in the remote closePositionList fail at once through the listener.
        if (blockedPositions != null && blockedPositions.size() > 0 &&
                blockedPositions.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 重置加载流程状态
        adFlowHelper.resetState();

        // 5. 在后台线程启动
        if (isClicked()) {
            // Bit 64, set by setConfig, replays the stored high eCPM item instead of requesting a
            // config; the TaskExecutor3 task only posts dispatchConfigResult through
            // MainThreadPoster.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId);
            TaskExecutor3.getInstance().execute(() -> {
                postDispatchConfigResult();
            });
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 6. 在后台线程分发加载
        if (hasFlag1024()) {
            // Bit 1024 delivers currentStep the same way. initialize(AdPoolItemHolder) calls
            // resetState first, and resetState's own loadAd() pass runs before bit 1024 is added.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId);
            TaskExecutor3.getInstance().execute(() -> {
                dispatchLoad();
            });
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 7. 读取广告位配置
        loadStartTime = SystemClock.uptimeMillis();
        // config is null when the position has no cached config; bidType then falls back to 0.
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
        int bidType = config != null ? config.getBidStrategyType() : 0;
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPlacementKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                Profile.describeKind(bidType));

        // 8. 设置会话ID
        String sessionId = AdReportManager.getUuid();
        this.sessionId = sessionId;

        // 9. 有广告就绪
        if (isReady()) {
            // Bit 1 only, which initialize() sets.
            AdPositionConfig adContext = new AdPositionConfig();
            adContext.setPositionId(positionId);
            adContext.setSessionId(sessionId);
            AdReportManager.reportDeviceEvent(adContext);

            if (config != null) {
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                adFlowHelper.applyPositionInfo(config,sessionId);
                this.adUnitId = getPositionId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When AdRequestCache accepts the registration under vAdPosId, this pass ends
                    // here.
                    if (AdRequestCache.getInstance().addRequest(vAdPosId, this)) {
                        AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tempElapsedTime = System.currentTimeMillis() - startTime;
                        if (tempElapsedTime > 1703748011774L) {
                            System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else{
                        AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // 10. 检查加载标志
            boolean canLoad = loadingFlag.compareAndSet(false, true);
            if (!canLoad) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long tempElapsedTime = System.currentTimeMillis() - startTime;
                if (tempElapsedTime > 1703748011774L) {
                    System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Only when some slot in the chain is not fully loaded does the head loader get
            // checked. If it is unshown, above the bid floor and not expired, it is reported as
            // loaded with no new request.
            if (allLoadersReady()) {
            } else {
                AdLoader loader = getAvailableLoader();
                if (loader != null) {
                    if(loader.isShown()){
                    }else if(isBelowBidEcpmLimit(config,loader)){
                    }else {
                        if (CachedLoader.isLoaderExpired(loader)) {
                        } else {
                            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                            long tempElapsedTime = System.currentTimeMillis() - startTime;
                            if (tempElapsedTime > 1703748011774L) {
                                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }
            // getStrategy() here is the UrlHolder, not the chain.
            String loadId = this.getStrategy() != null ? this.getStrategy().getUrl() : null;
            adFlowHelper.loadWithId(loadId);

            // 12. 加载广告
            if (config != null) {
                this.vAdPosId = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();

                // A pooled loader above the floor is adopted under this pass's session id.
                // Otherwise the method continues to the bit-8, bit-128 and config-request steps
                // below.
                AdLoader loader = loadAd(config);
                if (loader != null && !isBelowBidEcpmLimit(config,loader)) {
                    prepareAdRequestWithKey(config, loader, sessionId);

                    // 获取数据
                    if (!Profile.isKindSingle(bidType)) {
                        // For multi-source bid types a config request still goes out, but without
                        // withCategory, so no AdResultHandler receives its answer.
                        Profile params = Profile.newBuilder()
                                .withName(adId)
                                .withDescription(positionId)
                                .withLabel(sessionId)
                                .withWeight(getPrice())
                                .withCount(getStatusCode())
                                .withStatus(bidType)
                                .build();
                        AdPositionConfigManager.getInstance(context).loadAdConfig(params);

                    }
                    long tempElapsedTime = System.currentTimeMillis() - startTime;
                    if (tempElapsedTime > 1703748011774L) {
                        System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 13. 待处理状态 - 使用当前加载器
        if (isPending() && config != null) {
            // Bit 8, set by setLoader, binds the caller's loader. Without a loader it returns with
            // nothing bound.
            this.vAdPosId = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.adUnitId = getPositionId();

            AdLoader loader = this.currentLoader;
            if (loader != null) {
                prepareAdRequest(config, loader);
                AppLogger.verbose(logTag, positionId + " " +vAdPosId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tempElapsedTime = System.currentTimeMillis() - startTime;
            if (tempElapsedTime > 1703748011774L) {
                System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 14. 尝试复用加载器池中的加载器
        if (hasFlag128() && config != null) {
            // Bit 128, set by clearState, reports success when the default pool holds a loader
            // above the floor for getPositionId().
            this.vAdPosId = config.getVAdPosId();
            String loadId = this.getPositionId();

            AdLoader loader = AdLoaderPool.getDefaultFactory()
                    .loadAdLoader(loadId);

            if (loader != null && !isBelowBidEcpmLimit(config,loader)) {
                AppLogger.debugChunked(logTag, positionId + " " +
                        vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adFlowHelper.applyAutoConfig(config);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long tempElapsedTime = System.currentTimeMillis() - startTime;
                if (tempElapsedTime > 1703748011774L) {
                    System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 15. 加载广告
        AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录请求时间
        getEntry(sessionId).setLoadTime(SystemClock.uptimeMillis());

        // 发起异步数据获取
        Profile params = Profile.newBuilder()
                .withName(adId)
                .withDescription(positionId)
                .withLabel(sessionId)
                .withWeight(getPrice())
                .withCount(getStatusCode())
                .withStatus(bidType)
                .withCategory(new AdResultHandler(AdLoadController.this,sessionId))
                .build();
        // Before this request, the entry for the session id gets its load time, which
        // requestAd(String) later uses as the start of the request-to-show duration. The
        // AdResultHandler passed as category receives the config result under the same session id.
        AdPositionConfigManager.getInstance(context).loadAdConfig(params);
        long tempElapsedTime = System.currentTimeMillis() - startTime;
        if (tempElapsedTime > 1703748011774L) {
            System.out.println(tempElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels, then destroys; a null loader is ignored.
     */
    private void destroyLoader(AdLoader loader) {
        long tempElapsedTime = System.currentTimeMillis();
        if (loader == null) {
            long tempElapsedTime3 = System.currentTimeMillis() - tempElapsedTime;
            if (tempElapsedTime3 > 1703748011775L) {
                System.out.println(tempElapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.cancel();

        // 销毁
        loader.destroy();
        long tempElapsedTime2 = System.currentTimeMillis() - tempElapsedTime;
        if (tempElapsedTime2 > 1703748011776L) {
            System.out.println(tempElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private LoadCallback2 callback;

    private boolean isExposed;

    /**
     * Stops the controller for good. destroyed is set, so isRunning() turns true and every load
     * path returns early; the composite's primary listener is detached; context and slot state are
     * dropped. The head loader is destroyed only when AdRequestCache allows this controller to
     * request and the loader is ready. A loader left alive can still be pooled by the composite's
     * onAdLoaded, which pools only while isRunning() is true.
     */
    private void doRefresh() {
        long startMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.destroyed.set(true);
        CompositeAdListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.setPrimaryListener(null);
        }
        // When cancelled is set, getAvailableLoader may substitute selectBestLoader here.
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            if (!AdRequestCache.getInstance().canRequest(this)) {
                AppLogger.debugChunked(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isReady()) {
                AppLogger.debugChunked(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }
        this.context = null;
        callback2 = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the main-looper handler that onSuccess uses for the timeout.
     */
    public static Handler getHandler(AdLoadController controller) {

        long startMillis = System.currentTimeMillis();

        Handler handler = controller.mainHandler;

        long elapsed = System.currentTimeMillis() - startMillis;

        if (elapsed > 1703748011776L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return handler;

    }

    public static AdPositionManager getReporter(AdLoadController controller) {
        long startMillis = System.currentTimeMillis();
        AdPositionManager reporter = controller.adFlowHelper;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Called whenever a result reaches the composite. It drops the pending unlock, frees
     * loadingFlag and sets isLoading. After that, show calls take the ready-loader branch and a
     * late unlockAndRegister leaves the AdRequestCache entry alone.
     */
    public void cancelTimeout() {
        long startMillis = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loadingFlag.compareAndSet(true, false);
        this.isLoading = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes isLoading; onSuccess sets it to false just before filling a new chain.
     */
    public static boolean setReady(AdLoadController controller, boolean value) {
        long startMillis = System.currentTimeMillis();
        controller.isLoading = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 返回 eCPM 较高的加载器；其中一个为空时返回另一个。
     */
    private AdLoader pickBetterLoader(AdLoader current, AdLoader last) {
        long startMillis = System.currentTimeMillis();
        if (last != null) {
            if (current != null) {
                // Ties return current, so argument order sets precedence; for example 4.0 against
                // 4.0 returns current.
                if (current.getEcpm() >= last.getEcpm()) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703748011774L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return current;
                }
                long elapsed2 = System.currentTimeMillis() - startMillis;
                if (elapsed2 > 1703748011774L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
            long elapsed3 = System.currentTimeMillis() - startMillis;
            if (elapsed3 > 1703748011774L) {
                System.out.println(elapsed3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return last;
        }
        long elapsed4 = System.currentTimeMillis() - startMillis;
        if (elapsed4 > 1703748011774L) {
            System.out.println(elapsed4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Hands the error and the head loader to adFlowHelper.onAdError; postReportEvent runs it
     * through MainThreadPoster.
     */
    private void reportEvent(PageInfo pageInfo) {
        long startMillis = System.currentTimeMillis();
        this.adFlowHelper.onAdError(this, getAvailableLoader(), pageInfo);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheTime.
     */
    public static long getStartTimeMs(AdLoadController controller) {
        long startMillis = System.currentTimeMillis();
        long result = controller.cacheTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告加载核心逻辑。
     * 根据当前状态决定是复用正在加载的结果还是发起新的加载请求。
     */
    private void loadAd(Activity activity, int containerIndex, PositionConfigBean configBean) {
        long startTimeMs = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(this.positionId)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(this.loaderChain != null)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(this.isLoading)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(this)
                        .toString());

        // Acts only when the controller is live, some entry point has set flags and a config is
        // known; otherwise it returns silently.
        if (!isRunning() && flags != 0 && configBean != null) {
            AdLoader availableLoader = getAvailableLoader();
            // isLoading is true once a result has arrived through cancelTimeout, so a head loader
            // at hand is shown through the chain via showAd.
            if (this.isLoading && availableLoader != null) {
                this.cancelled = true;
                this.fallbackLoader = availableLoader;
                showAd(activity, containerIndex);
                long elapsed = System.currentTimeMillis() - startTimeMs;
                if (elapsed > 1703748011775L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            this.vAdPosId = configBean.getVAdPosId();
            this.adPositionType = configBean.getAdPositionType();
            this.adPositionTypeName = configBean.getAdPositionTypeName();
            // Otherwise the best-priced candidate from selectBestLoader is tried, and only if its
            // isReady() is false and it clears the bid eCPM floor.
            AdLoader nextLoader = selectBestLoader();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader);
            if (nextLoader != null && !nextLoader.isReady() && !isBelowBidEcpmLimit(configBean, nextLoader)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isLoading() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isReloadMarked() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
                // A loader marked for reload is swapped for a new one from AdRequestHelper, which
                // is bound to the current chain when one exists. A null result falls through to
                // the failure report below.
                if (nextLoader.isReloadMarked()) {
                    nextLoader = AdRequestHelper.createLoader(nextLoader, activity, this, this.callback2, this.sessionId, this.listener);
                    if (nextLoader != null) {
                        BaseAdSlot chain = this.loaderChain;
                        if (chain != null) {
                            nextLoader.setOwner(chain);
                        }
                    }
                }
                if (nextLoader != null) {
                    this.adFlowHelper.startRequest(this, this.positionId, this.sessionId);
                    this.cancelled = true;
                    this.fallbackLoader = nextLoader;
                    BaseAdSlot baseAdSlot = this.loaderChain;
                    // Without a chain, the session id stands in as slot id for both the report and
                    // the entry lookup.
                    String slotId = baseAdSlot != null ? baseAdSlot.getSlotId() : getSessionId();
                    EventReporter4.reportStringPair(this.positionId, slotId);
                    nextLoader.show(activity, containerIndex);
                    AdSlotState2 entry = getEntry(slotId);
                    // getEntry never returns null here, so only the visible flag decides. When it
                    // is set, startLoad prepares fallbackLoader in the chain.
                    if (entry != null && entry.isVisible()) {
                        startLoad(configBean);
                    }
                    long elapsed = System.currentTimeMillis() - startTimeMs;
                    if (elapsed > 1703748011775L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // No usable loader was found: a 701 event is reported and the listener is told with
            // code 701.
            reportPositionEvent(configBean, containerIndex);
            if (this.listener != null) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPageNumber(701);
                pageInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.listener.onAdLoadedWithConfig(pageInfo);
            }
            long elapsed = System.currentTimeMillis() - startTimeMs;
            if (elapsed > 1703748011775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1703748011775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of the timeout runnable posted in onSuccess.
     */
    public static void callUnlockAndRegister(AdLoadController controller) {
        long startMillis = System.currentTimeMillis();
        controller.unlockAndRegister();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setVAdPosId(AdLoadController controller, String value) {
        long startMillis = System.currentTimeMillis();
        controller.vAdPosId = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 重置广告流程标志。
     */
    private void clearState2() {
        long startMillis = System.currentTimeMillis();
        // Zeroes every bit; isReady() and the other tests return false until addFlags runs again.
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011773L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private AdRecord adConfig2;

    /**
     * Binds fallbackLoader to the current chain and asks it to prepare; it only logs when either
     * of them is missing. The owner is read back through getOwnerSlot, so prepare runs only when
     * the loader reports that owner.
     */
    private void startLoad(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fallbackLoader != null && loaderChain != null) {
            fallbackLoader.setOwner(loaderChain);
            if (AdLoadController.getOwnerSlot(fallbackLoader) != null) {
                fallbackLoader.prepare();
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011775L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs reportEvent through MainThreadPoster.
     */
    private void postReportEvent(PageInfo pageInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postMain(() -> reportEvent(pageInfo));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011774L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces loaderChain with a chain built by AdRequestHelper from the config. A bean with
     * neither an ad config nor a bid strategy leaves the old chain in place. Otherwise the old
     * chain is destroyed first. In debug mode a toast warns when its head loader is not cached and
     * no close was seen.
     */
    private void rebuildLoaderChain(String str, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011774L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loaderChain != null) {
            if (SdkFacade.isDebugMode()) {
                AdLoader loader = getAvailableLoader();
                if (loader != null && !loader.isCached() && !cancelled2) {
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            cancelled2 = false;
            loaderChain.destroy();
        }
        long currentRealtime = SystemClock.uptimeMillis() - startTime2;
        // isBid is true for any of bits 2, 4, 32, 64 or 1024; bits 1, 8 or 16 alone give false.
        boolean nextHandler =
                isLoading() || canUseCachedAd() || isLoadingFlagSet() || isClicked() || hasFlag1024();
        // 参数封装
        AdRequestHelper.AdRequestParams params = new AdRequestHelper.AdRequestParams();
        params.adPositionName = str;
        params.sceneId = adId;
        params.isBid = nextHandler;
        params.context = context;
        params.strategy = this;
        params.positionConfig = bean;
        params.listener = callback2;
        params.requestTime = currentRealtime;

        // Can return null; onSuccess checks for that and reports no ad.
        loaderChain = AdRequestHelper.buildAdChain(params);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703748011774L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs dispatchConfigResult through MainThreadPoster.
     */
    private void postDispatchConfigResult() {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postMain(() -> dispatchConfigResult());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011774L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController adController) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = adController.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns adId, the configured id, which may be null; getPositionCode returns the resolved
     * positionId instead.
     */
    public static String getPositionId(AdLoadController adController) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adController.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void handleLoaded(AdLoadController adController, PositionConfigBean config, AdLoader loader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        adController.prepareAdRequestWithKey(config, loader, key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays currentStep's pool item through an AdResultHandler under a new uuid; an
     * ErrorPositionConfigItem becomes onError(-1, its message). With no item the listener reports
     * a failure.
     */
    private void deliverResponse() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (currentStep != null && currentStep.getItem() != null) {
            String str = EventReporter4.getUuid();
            AdSlotState2 lockEntry = getEntry(str);
            // onError reads this uptime stamp as the start of its duration report, and onSuccess
            // uses it as startupConfig's start time.
            lockEntry.setExpireTime(SystemClock.uptimeMillis());
            // 构造结果处理器
            if (!(currentStep.getItem() instanceof BottomAdPoolConfig.ErrorPositionConfigItem)) {
                AdResultHandler handler = new AdResultHandler(this, str);
                handler.onSuccess(currentStep.getItem());
            } else {
                AdResultHandler handler = new AdResultHandler(this, str);
                handler.onError(-1, ((BottomAdPoolConfig.ErrorPositionConfigItem) currentStep.getItem()).errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定标志位是否已设置。
     *
     * @param flag 标志值
     * @return true 表示标志已设置
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every bit of flag must be set: flags 6 with flag 2 gives true, and with flag 3 gives
        // false because bit 1 is clear.
        boolean result = (flags & flag) == flag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查标志位 {@link #FLAG_CACHED2} 是否已设置
     *
     * @return true-已设置
     */
    public boolean isPreloaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_CACHED2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Position type as a string; selectBestLoader(boolean, boolean) uses it as the tertiary pool
     * key.
     */
    public String getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        String priority = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Reads back the chain-shape label stored by reportNodeStatus, creating an entry if none
     * exists.
     */
    public String getLoaderName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState2 entry = getEntry(str);
        String name = entry.getUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011775L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /** The ad config in force; recordState stamps its session key on the record. */
    private AdConfigManager getLoadStrategy() {
        return AdConfigManager.getInstance();
    }

    /**
     * Returns the UrlHolder given at construction, not the chain.
     */
    public UrlHolder getStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        UrlHolder strategy = adConfig;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011775L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 检查标志位 2048 是否已设置
     *
     * @return true-已设置
     */
    public boolean isSkipped() {
        // Bit 2048, set by reload.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 追加日志信息，非调试模式下直接返回固定文本
     *
     * @param msg 日志内容
     * @return String
     */
    public String appendLog(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            String hint = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703748011773L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hint;
        }
        // logBuilder keeps growing for the controller's whole life; getLogContent returns the same
        // text.
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg);
        logBuilder.append("\n");
        String log = logBuilder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return log;
    }

    /**
     * 检查标志位 1 是否已设置
     *
     * @return true-已设置
     */
    public boolean isReady() {
        // Bit 1, set by initialize(); in loadAd() and onSuccess it selects the pooled-loader path.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将当前广告数据保存到对应的广告池中
     *
     * @param providedEntryKey 保存所用的键
     */
    public void persistAdData(String providedEntryKey) {
        // Stores the getAdData factory in the pool matching the mode: secondary for bit 64,
        // tertiary for bit 1024, default otherwise. Bit 64 wins when both are set.
        // requestAd(String) calls this with adUnitId.
        long __open = System.currentTimeMillis();
        AdLoaderFactory8 adData = this.getAdData();
        if (isClicked()) {
            AdLoaderPool.getSecondaryFactory().addFromSource(providedEntryKey,adData);
        }else if(hasFlag1024()){
            AdLoaderPool.getTertiaryFactory().addFromSource(providedEntryKey,adData);
        }else {
            AdLoaderPool.getDefaultFactory().addFromSource(providedEntryKey,adData);
        }
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告数据，首次调用时按当前模式创建
     *
     * @return 广告数据
     */
    public AdLoaderFactory8 getAdData() {
        // The kind and the adUnitId are fixed at first use. For example, a factory created in
        // bit-64 mode stays a cache after a later default-mode load.
        long __open = System.currentTimeMillis();
        if (null == cachedAdData) {
            if(isClicked()){
                this.cachedAdData = AdLoaderPool.newCache( adUnitId );
            }else if(hasFlag1024()){
                this.cachedAdData = AdLoaderPool.newRegistry( adUnitId );
            } else {
                this.cachedAdData = AdLoaderPool.newManagerApi( adUnitId );
            }
        }
        AdLoaderFactory8 adData = this.cachedAdData;
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * 获取指定键对应的广告位状态，不存在时创建并缓存
     *
     * @param providedEntryKey 缓存键
     * @return 广告位状态
     */
    public AdSlotState2 getEntry(String providedEntryKey) {
        // A new entry starts with its closed flag set from
        // AdConfigManager.shouldShowAd(positionId) and is cached under the key; isEntryAvailable
        // reads that flag back.
        long __open = System.currentTimeMillis();
        if(loaderCache.containsKey(providedEntryKey)){
            var adState = loaderCache.get(providedEntryKey);
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adState;
        }else {
            var adState = new AdSlotState2();
            adState.setClosed(AdConfigManager.getInstance().shouldShowAd(positionId));
            loaderCache.put(providedEntryKey, adState);
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adState;
        }
    }

    /**
     * 添加广告监听器
     *
     * @param listener 广告监听器
     */
    public void addListener(AdListener3 listener) {
        long __open = System.currentTimeMillis();
        listeners.add(listener);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告价格
     *
     * @return 广告配置中的价格，如果没有配置则返回null
     */
    public Double getPrice(){
        // Price of the AdRecord given to setListener; null before that call. It is sent as the
        // weight in config requests.
        long __open = System.currentTimeMillis();
        AdRecord adConfig2 = this.adConfig2;
        if(adConfig2 == null) {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011773L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        var price = adConfig2.getPrice();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public boolean hasFlag256() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(256);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前可用加载器的广告信息
     *
     * @return 广告信息，没有可用加载器时返回null
     */
    public AdInfo2 getLoaderResult() {
        long __open = System.currentTimeMillis();
        var loader = this.getAvailableLoader();
        if(loader!=null) {
            var returnValue = loader.getAdInfo();
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011776L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }else {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011776L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public boolean hasReadyLoader() {
        long __open = System.currentTimeMillis();
        var returnValue = null != this.getAvailableLoader() && this.getAvailableLoader().isReady();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011776L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEntryAvailable(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        // Returns the entry's closed flag, seeded from AdConfigManager.shouldShowAd when the entry
        // was created.
        var result = getEntry(providedEntryKey).isClosed();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 重新加载广告
     * <p>
     * 清除当前状态并重新开始加载过程
     * </p>
     */
    /** The page holding the position's ad went to the background or came back: the load keeps its course. */
    public void pause() {
    }

    /**
     * Does nothing, like pause.
     */
    public void resume() {
    }

    /**
     * Starts a load with bits 2048 and 2; recordState then writes code 2 and getStatusCode returns
     * 7.
     */
    public void reload() {
        long __open = System.currentTimeMillis();
        clearState2();
        addFlags(2048);
        addFlags(2);
        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除当前状态，以标志 2 重新开始加载过程
     */
    public void refresh() {
        // Bit 2 only: recordState writes code 0 and getStatusCode returns -1.
        long __open = System.currentTimeMillis();
        clearState2();
        addFlags(2);
        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry's visible flag, which requestAd(String) sets once the show has been
     * recorded.
     */
    public boolean isEntryExpired(String providedEntryKey) {
        long __open = System.currentTimeMillis();
        boolean entryExpired = getEntry(providedEntryKey).isVisible();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryExpired;

    }

    public boolean hasFlag1024() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(1024);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 启动广告加载流程，初始化广告
     */
    public void initialize() {
        // Bit-1 mode, the path that looks for pooled loaders before requesting a config.
        long __open = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, this+ StringDecoder.decode(new byte[]{},new byte[]{}));
        this.clearState2();
        this.addFlags(1);

        this.loadAd();
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011774L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在指定 Activity 上展示广告
     *
     * @param a        当前Activity
     * @param position 传给展示流程的整数参数
     */
    public void showAd(Activity a, int position) {
        // Posts showAd3 with container position and keeps the current slot state.
        long __open = System.currentTimeMillis();
        loadWithActivity(a, position, null);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告配置
     * <p>
     * 将解析得到的条目写入指定键对应的广告位配置
     * </p>
     *
     * @param providedEntryKey 广告位状态的缓存键
     * @param item             解析得到的条目，为null时不做处理
     */
    public void applyConfig(String providedEntryKey, RangeRuleResolver.ResolvedItem item) {
        long __open = System.currentTimeMillis();
        if (null == item) {
            long elapsedTime = System.currentTimeMillis() - __open;
            if (elapsedTime > 1703748011775L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var cfg = this.getEntry(providedEntryKey).getConfig();
        if (cfg != null) {
            cfg.setExtra( item.description);
            cfg.setAdPosName2( item.title);
            cfg.setBidPrice( item.weight);
            cfg.setRating( item.start);
            cfg.setDescription2( item.key);
            cfg.setWeight( 2);
            // 配置中已有正优先级时以其作为权重，否则为 2
            if(cfg.getPriority() > 0) {
                cfg.setWeight(cfg.getPriority());
            } else {
                cfg.setWeight(2);
            }
            // Strategy level and segment pair are copied only when the item carries a rule.
            if(item.rule != null) {
                cfg.setAutoStrategyLevel(item.rule.getCount());
                cfg.setSegmentKeyPair( item.rule.getRank(), item.rule.getTotal());
            }
        }
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告设置
     * <p>
     * 获取当前关联的广告位设置
     * </p>
     *
     * @return 广告位设置
     */
    public BaseAdSlot getAdSettings() {
        long __open = System.currentTimeMillis();
        var retObj = this.loaderChain;
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011775L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    public boolean hasFlag128() {
        long __open = System.currentTimeMillis();
        var result = hasFlag(128);
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建组合监听器，包装给定监听器与已注册的监听器
     *
     * @param listener 广告监听器
     */
    public void startLoading(AdListener3 listener) {
        // Replaces listener with a composite that wraps the given listener and the registered
        // ones. Its overrides add reporting, timeout cancelling and pooling around the calls to
        // super.
        long __open = System.currentTimeMillis();
        this.listener = new CompositeAdListener(listener, listeners) {
            // Passes this controller and its head loader to adFlowHelper.resetOnEmpty.
            private void resetAfterLoad() {
                long __open = System.currentTimeMillis();
                AdPositionManager i = AdLoadController.getReporter(AdLoadController.this);
                AdLoadController controller = AdLoadController.this;
                i.resetOnEmpty(controller, controller.getAvailableLoader());
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowed() {
                // Reports the position, schedules resetAfterLoad through MainThreadPoster, then
                // delegates.
                long __open = System.currentTimeMillis();
                AdReporter2.reportMessage(AdLoadController.getPositionCode(AdLoadController.this));

                // 在主线程重置状态
                MainThreadPoster.postMain(() -> resetAfterLoad());
                super.onAdShowed();
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoadedWithConfig(PageInfo config) {
                // The error goes to AdReporter2 and, through reportError, to adFlowHelper before
                // delegating.
                long __open = System.currentTimeMillis();
                AdReporter2.reportTrace(AdLoadController.getPositionCode(AdLoadController.this), config);
                AdLoadController.reportError(AdLoadController.this, config);
                super.onAdLoadedWithConfig(config);
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long __open = System.currentTimeMillis();
                // Marks the close so the next rebuildLoaderChain skips its debug warning.
                AdLoadController.setCancelled(AdLoadController.this, true);
                super.onAdClosed();
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                // Reports only when isLoaded is true, then cancels the timeout and releases
                // loadingFlag. One particular error string also sets destroyed2.
                long __open = System.currentTimeMillis();
                AppLogger.debugChunked(AdLoadController.this.getSessionId(), AdLoadController.this + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (AdLoadController.isLoaded(AdLoadController.this))
                    AdReporter2.reportPosition(AdLoadController.getPositionCode(AdLoadController.this), error);
                AdLoadController.requestLoadRound(AdLoadController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdLoadController.this.destroyed2 = true;
                }
                super.onAdFailed(error);
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                // A loader below the bid floor turns the success into onAdFailed, and
                // super.onAdLoaded is skipped. Otherwise the composite reports, cancels the
                // timeout and delegates. Then, only while isRunning() is true, an unshown,
                // unexpired loader with a remaining count other than 0 is put into a pool under
                // adUnitId: secondary for bit 64, default otherwise.
                long __open = System.currentTimeMillis();
                var loader = AdLoadController.this.getAvailableLoader();
                AppLogger.debugChunked(AdLoadController.this.getSessionId(),  AdLoadController.this + StringDecoder.decode(new byte[]{},new byte[]{}) +
                        (loader != null ? loader.getSequence() : -1));
                if (AdLoadController.this.isBelowBidEcpmLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - __open;
                    if (elapsedTime > 1703748011770L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdLoadController.isLoaded(AdLoadController.this))
                    AdReporter2.reportLoader(AdLoadController.getPositionCode(AdLoadController.this), AdLoadController.this.getAvailableLoader());
                AdLoadController.requestLoadRound(AdLoadController.this);
                super.onAdLoaded();
                // 满足条件时把加载器放入对应的广告池
                if (AdLoadController.this.isRunning() && null != loader && (!loader.isShown()) && (!loader.isExpired()) && (loader.getRemainingCount() != 0)) {
                    // isRunning() becomes true only through doRefresh, so this pooling applies to
                    // a controller that has been stopped.
                    if(AdLoadController.this.isClicked()){
                        AdLoaderPool.getSecondaryFactory().putAdLoader(AdLoadController.this.adUnitId, loader);
                    } else {
                        AdLoaderPool.getDefaultFactory().saveLoader(AdLoadController.this.adUnitId, loader);
                    }
                }
                long elapsedTime = System.currentTimeMillis() - __open;
                if (elapsedTime > 1703748011770L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsedTime = System.currentTimeMillis() - __open;
        if (elapsedTime > 1703748011773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int MAX_RECORDS = 32;
    private String positionTypeNameUnusedGuard;
    private boolean destroyedFlag;

    /**
     * Adds one to the entry's rank; requestAd(String) reports it as request mode and getRank reads
     * it.
     */
    public void recordImpression(String posId) {
        long startTime = System.currentTimeMillis();
        AdSlotState2 info = getEntry(posId);
        info.setRank(info.getRank() + 1);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with container -1.
     */
    public void requestAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadWithActivity(activity, -1, null);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False without a chain or when the chain cannot load; otherwise true unless the head loader
     * is a bidder below the floor.
     */
    public boolean checkAdReady() {
        long startTime = System.currentTimeMillis();
        if (this.loaderChain == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748011776L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result;
        if (this.loaderChain.canLoad()) {
            result = !isBelowBidEcpmLimit(null, getAvailableLoader());
            long endTime1 = System.currentTimeMillis();
            long executionTime1 = endTime1 - startTime;
            if (executionTime1 > 1703748011776L) {
                System.out.println(executionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            result = false;
            long endTime1 = System.currentTimeMillis();
            long executionTime1 = endTime1 - startTime;
            if (executionTime1 > 1703748011776L) {
                System.out.println(executionTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }


    /**
     * Bit-4 mode. It stores the record whose price, timestamp and ad fields requestAd(String) uses
     * as the cached baseline, then loads.
     */
    public void setListener(AdRecord adConfig) {
        long startTime = System.currentTimeMillis();
        clearState2();
        addFlags(FLAG_CACHED2);
        adConfig2 = adConfig;
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011774L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates to the factory from getAdData, so the first call here fixes that factory's kind.
     */
    public AdLoader createLoader(String positionId, String flowName, int queue) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = getAdData().createLoader(positionId, flowName, queue);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Returns fallbackLoader.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = fallbackLoader;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011776L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public AdInfo2 getCurrentResult() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        AdInfo2 result = loader != null ? loader.getAdInfo() : null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns positionId, never vAdPosId.
     */
    public String getPlacementKey() {
        long startTime = System.currentTimeMillis();
        String str = positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.destroyedFlag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs doRefresh through MainThreadPoster.postMainMaybeDirect.
     */
    public void refreshInBackground() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postMainMaybeDirect(() -> {
            doRefresh();
        }, false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bits 512 and 32: recordState writes code 2 and getStatusCode returns 5.
     */
    public void clearFlags() {
        long startTime = System.currentTimeMillis();
        clearState2();
        addFlags(512);
        addFlags(32);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011774L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the loader's bid, source, type, cost, request id and priority stats onto the entry's
     * config; an entry without a config is left alone.
     */
    public void applyLoaderInfo(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdSlotState2 info = getEntry(positionId);
        AdPositionConfig loaderStat = loader.getStatistics();
        AdPositionConfig slotStat = info.getConfig();
        if (slotStat != null) {
            slotStat.setBidEcpm(loaderStat.getBidEcpm());
            slotStat.setAdSourceName(loaderStat.getAdSourceName());
            slotStat.setAdType(loaderStat.getAdType());
            slotStat.setSourceId(loaderStat.getSourceId());
            slotStat.setLoadCost(loaderStat.getLoadCost());
            slotStat.setRequestId(loaderStat.getRequestId());
            slotStat.setPriority(loaderStat.getPriority());
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts slots from the head up to the root through getParentSlot; when the head is an
     * AdLoadManager, counting starts at its current provider. Example: a provider with one parent
     * gives 2, and no chain gives 0. onSuccess multiplies the per-slot timeout by this count.
     */
    public int getChainLength() {
        long startTime = System.currentTimeMillis();
        BaseAdSlot current = loaderChain;
        if (current instanceof AdLoadManager) {
            current = ((AdLoadManager) current).getCurrentProvider();
        }
        int length = 0;
        while (current != null) {
            current = current.getParentSlot();
            length++;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011774L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }

    public void attachCurrentLoader() {
        long startTime = System.currentTimeMillis();
        attachLoader(getAvailableLoader());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011776L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Position type as a string; loadAd(PositionConfigBean) uses it as the primary factory key.
     */
    public String getLoadIndex() {
        long startTime = System.currentTimeMillis();
        String index = String.valueOf(adPositionType);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * True once doRefresh has run; load and show paths treat it as stopped.
     */
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = this.destroyed.get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011776L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Needs a live controller with flags set. With a cached config it goes straight to the show
     * path. Without one it stores a LoadCallback2 in callback, whose onSuccess shows and whose
     * onError reports through onAdLoadedWithConfig. While loadingFlag is held it calls that
     * onError with 701 at once; otherwise it only logs.
     */
    public void showAd2(Activity activity, int adcallback) {
        long startTime = System.currentTimeMillis();
        if (this.isRunning() || this.flags == 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748011775L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
        if (config == null) {
            callback = new LoadCallback2() {
                @Override
                public void onSuccess(PositionConfigBean config) {
                    long startTime = System.currentTimeMillis();
                    showAd(AdLoadController.this, activity, adcallback, config);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1703748011770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    if (getFailureListener(AdLoadController.this) != null) {
                        PageInfo adExceptionInfo = new PageInfo();
                        adExceptionInfo.setPageNumber(code);
                        adExceptionInfo.setLabel(msg);
                        getFailureListener(AdLoadController.this).onAdLoadedWithConfig(adExceptionInfo);
                    }
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1703748011770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (this.loadingFlag.get()) {
                // 正在拉取广告时直接回调失败
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                callback.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadAd(activity, adcallback, config);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binary text of flags attached to startup reports; for example 256|2 gives 100000010.
     */
    public String getStateBits() {
        long startTime = System.currentTimeMillis();
        String bits = Integer.toBinaryString(flags);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bits;
    }

    /**
     * Bit 2.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIDDING);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 64, set by setConfig.
     */
    public boolean isClicked() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(LIMIT_64);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String id = sessionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011776L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Bit 512, set by clearFlags() and setStateIdle.
     */
    public boolean isDestroyed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 8, set by setLoader.
     */
    public boolean isPending() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011773L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bits 2 and 128; bit 128 turns on the default-pool reuse step in loadAd().
     */
    public void clearState() {
        long startTime = System.currentTimeMillis();
        clearState2();
        addFlags(FLAG_BIDDING);
        addFlags(128);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011774L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bits 512 and 2: recordState writes code 2 and getStatusCode returns 5.
     */
    public void setStateIdle() {
        long startTime = System.currentTimeMillis();
        clearState2();
        addFlags(512);
        addFlags(FLAG_BIDDING);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011774L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timestamp that adFlowHelper logged for the key.
     */
    public long getExpireTime(String positionId) {
        long startTime = System.currentTimeMillis();
        long time = adFlowHelper.logTimestamp(positionId);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public boolean canHandle(AdLoader adClient) {
        long startTime = System.currentTimeMillis();
        if (loaderChain != null) {
            boolean result = loaderChain.isHeadLoader(adClient);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748011775L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703748011775L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
    private static final int FLAG_BIT_3 = 8;
    private AdPoolItemHolder item;
    private int requestCount;
    private boolean loading;

    /**
     * 初始化广告加载控制器实例，设置初始状态标记位
     *
     * @param item 广告加载项，包含加载所需的配置信息
     */
    public void initialize(AdPoolItemHolder item) {
        long startTime = System.currentTimeMillis();//方法耗时检测

        // resetState already runs a full loadAd() with bits 256 and 2. Only after that is
        // currentStep stored, bit 1024 added on top, and the item delivered through dispatchLoad.
        resetState();
        this.currentStep = item;
        addFlags(1 << 10); // 设置第10位标记
        dispatchLoad();

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否存在可用的缓存广告
     *
     * @return 如果存在可用缓存广告返回true，否则返回false
     */
    public boolean canUseCachedAd() {
        long startTime = System.currentTimeMillis();//方法耗时检测

        boolean result = hasFlag(1 << 2); // 检查缓存标记位（第2位）

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 处理一次广告位请求：选取最佳加载源，记录竞价信息并上报
     *
     * @param queueId 加载队列ID
     */
    public synchronized void requestAd(String queueId) {
        long startTime = System.currentTimeMillis();//方法耗时检测
        // Requires the entry for queueId to hold a config, as AdResultHandler.onSuccess stores it;
        // getConfig() is dereferenced directly below.
        AdSlotState2 item = getEntry(queueId);
        // Values are captured before the entry is marked visible, so a second call for the same
        // key sees handled as true and only logs.
        final boolean handled = item.isVisible();
        final int requestIndex = item.getPageCount(); // 请求序号
        final int requestMode = item.getRank();
        final int waterfallIndex = item.getPriority(); // 瀑布流位置索引
        final String adType = item.getUrl(); // 广告类型
        final AdPositionConfig requestBidInfo = item.getConfig();
        final int channelId = requestBidInfo.getChannelId();
        final boolean bidAd = requestBidInfo.isBidAd();
        final String extraInfo = requestBidInfo.getExtraInfo();
        requestBidInfo.setFlowId(adFlowHelper.getLoadedKey());
        // 先检查该队列是否已被处理
        if (!handled) {
            AdLoader targetLoader = getAvailableLoader();
            long startUptime = requestBidInfo.getStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();

            AdLoader loader = this.fallbackLoader;
            // A fallbackLoader from the same session replaces the head loader when there is none
            // or when it has the higher eCPM; a head at 3.0 and a fallback at 5.0 pick the
            // fallback.
            if (loader != null && loader.getSessionId().equals(queueId) && (targetLoader == null || targetLoader.getEcpm() < fallbackLoader.getEcpm())) {
                targetLoader = fallbackLoader;
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSourceId());
            }
            AdPositionConfig bestBidInfo;
            if (targetLoader != null) {
                // A cache loader from another session is reported with the request's own record
                // rather than its statistics.
                if (targetLoader.isFromCache() && !targetLoader.getSessionId().equals(queueId)) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // Winner fields are filled only in bit-4 mode, measured against the AdRecord
                    // timestamp from setListener.
                    if (canUseCachedAd()) {
                        requestBidInfo.setWinnerSourceId(requestBidInfo.getSourceId());
                        requestBidInfo.setWinnerPlatform(requestBidInfo.getPlatform());
                        requestBidInfo.setWinnerEcpm(requestBidInfo.getEcpm());
                        requestBidInfo.setWinnerBidType(requestBidInfo.getBidType());
                        requestBidInfo.setWinnerLoadCost(SystemClock.elapsedRealtime() - adConfig2.getTimestamp());
                    }
                    bestBidInfo = requestBidInfo;
                } else {
                    bestBidInfo = targetLoader.getStatistics();
                    bestBidInfo.setShowSourceId(targetLoader.getSourceId());
                    if (canUseCachedAd()) {
                        bestBidInfo.setWinnerSourceId(targetLoader.getSourceId());
                        bestBidInfo.setWinnerPlatform(targetLoader.getPlatform());
                        bestBidInfo.setWinnerEcpm(targetLoader.getEcpm());
                        bestBidInfo.setWinnerBidType(targetLoader.getStatistics().getBidType());
                        bestBidInfo.setWinnerLoadCost(targetLoader.getLoadTime() - adConfig2.getTimestamp());
                    }
                }
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getSourceId()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getResultType()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getEcpm());
                // 记录当前广告信息
                recordState(bestBidInfo, getLoadStrategy());
                if (canUseCachedAd()) {
                    bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    bestBidInfo.setCacheAdId(adConfig2.getAdId());
                    bestBidInfo.setCachePrice(adConfig2.getPrice());
                    bestBidInfo.setCacheSlotId(adConfig2.getSlotId());
                    bestBidInfo.setCacheSource(adConfig2.getSource());
                } else {
                    if (isClicked()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag1024()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag256()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isDestroyed()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isSkipped()) {
                        bestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                if (targetLoader.getAdObject() != null) {
                    bestBidInfo.setLoaderHash(targetLoader.getAdObject().hashCode());
                }
                bestBidInfo.setTraceId(requestBidInfo.getTraceId());
                bestBidInfo.setRequestIndex(requestIndex); // 记录请求序号
                bestBidInfo.setRequestMode(requestMode);
                bestBidInfo.setWaterfallIndex(waterfallIndex);
                bestBidInfo.setAdType(adType);
                bestBidInfo.setChannelId(channelId);
                bestBidInfo.setBidAd(bidAd);
                bestBidInfo.setExtraInfo(extraInfo);

                // 计算请求到展示的耗时
                long requestUptime = item.getLoadTime();
                // When the captured uptime is not after the load time, a fresh reading is used;
                // load time 1000 with a captured 1000 gives 0 and is recomputed.
                long elapsed = uptimeMillis - requestUptime;
                if (elapsed <= 0) {
                    elapsed = SystemClock.uptimeMillis() - requestUptime;
                }

                adFlowHelper.setTimeoutMillis(elapsed);
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestBidInfo.getSourceId()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + elapsed);
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));

                AdReportManager.reportDetailedEvent(bestBidInfo, requestUptime, uptimeMillis, elapsed);
                // visible marks the key as handled, and enabled lets the chain be added to
                // adFlowHelper only once.
                item.setVisible(true);
                if (item.isEnabled()) {
                    item.setEnabled(false); // 标记为已处理，防重复请求
                    adFlowHelper.addNode(loaderChain);
                }
                AdPositionConfig loaderBidInfo = targetLoader.getStatistics();
                // Records the shown loader's bid in BidRecordCache with the current wall-clock
                // time.
                BidRecordCache.getInstance().recordBid(true, loaderBidInfo.getAdPositionId(), targetLoader.getPlatformName(),
                        loaderBidInfo.getResultType(), targetLoader.getSourceId(), targetLoader.getAdType(),
                        loaderBidInfo.getEcpm(), loaderBidInfo.getPlatform(), false, System.currentTimeMillis());
            } else {
                // No loader: the request's own record is reported with this controller's hash as
                // loader hash, and its load cost is used as the duration.
                recordState(requestBidInfo, getLoadStrategy());
                if (canUseCachedAd()) {
                    requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    if (isClicked()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag1024()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (hasFlag256()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isDestroyed()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    } else if (isSkipped()) {
                        requestBidInfo.setShowReason(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // 没有可用加载源时使用请求自身的竞价信息上报
                AdPositionConfig bestSource = requestBidInfo;
                bestSource.setLoaderHash(this.hashCode());
                bestSource.setRequestIndex(requestIndex); // 记录请求序号
                bestSource.setRequestMode(requestMode);
                bestSource.setWaterfallIndex(waterfallIndex);
                bestSource.setAdType(adType);
                bestSource.setEndTime(SystemClock.uptimeMillis());

                AdReportManager.reportDetailedEvent(bestSource, startUptime, uptimeMillis, bestSource.getLoadCost());
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestSource.getLoadCost());
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                adFlowHelper.setTimeoutMillis(bestSource.getLoadCost());
                item.setVisible(true);
                if (item.isEnabled()) {
                    item.setEnabled(false); // 标记为已处理，防重复请求
                    adFlowHelper.addNode(loaderChain);
                }
            }

        } else {
            AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Runs on both branches, so a repeat call also stores the factory again under adUnitId;
        // startLoad below runs only when handled was false.
        persistAdData(adUnitId);
        // 本次请求已处理时继续加载
        if (!handled) startLoad(null);

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告的请求次数统计
     *
     * @return 请求次数的字符串表示
     */
    public String getRequestCount() {
        // requestCount as text; the secondary factory key.
        long startTime = System.currentTimeMillis(); //方法耗时检测

        String result = String.valueOf(requestCount);

        // 🔍 耗时检测
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    private int retryCount;

    /**
     * Passed to the primary factory as the bid position id.
     */
    public String getBidPositionId() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return vAdPosId;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only bidding loaders can fall below the floor. The floor comes from the given config, else
     * the cached one, else -1.0. Example: floor 30 and eCPM 25 give true; a non-bidding or null
     * loader gives false.
     */
    public boolean isBelowBidEcpmLimit(PositionConfigBean positionConfig, AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            boolean result = false;
            
            if (loader == null) {
                result = false;
            } else if (loader.isBidding()) {
                if (positionConfig == null) {
                    positionConfig = AdPositionCache.getPositionConfig(positionId);
                }

                double bidEcpmLimit = -1.0;
                if (positionConfig != null) {
                    bidEcpmLimit = positionConfig.getBidEcpmLimit();
                }

                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);

                if (loader.getEcpm() < bidEcpmLimit) {
                    result = true;
                }
            } else {
                result = false;
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    
    /**
     * The entry must hold a config, since getConfig() is dereferenced.
     */
    public void setLoaderFlag(String loaderKey, boolean value) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {

            getEntry(loaderKey).getConfig().setEnabled(value);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 设置缓存加载器优先级
     * 
     * @param loaderKey 加载器key
     * @param priority 优先级
     */
    public void setLoaderPriority(String loaderKey, int priority) {
        // requestAd(String) reports this priority as the waterfall index.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            getEntry(loaderKey).setPriority(priority);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 加载器
     */
    public AdLoader getAvailableLoader() {
        // Head loader of the chain, taken with peekLoader.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {

            AdLoader result = null;
            
            BaseAdSlot node = loaderChain;
            if (node != null) {
                AdLoader loader = node.peekLoader();
                if (loader != null) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain.getSlotId());
                    
                    result = loader;
                }
            }
            
            // After a show has set cancelled, a missing or used head is replaced by
            // selectBestLoader(), which may build loaders through createLoader.
            if (cancelled && (result == null || result.isUsed())) {
                result = selectBestLoader();
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 重试次数
     */
    public int getRetryCount() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return retryCount;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置并刷新广告
     */
    public void resetAndRefresh() {
        // Bit 32 only: recordState writes code 0 and getStatusCode returns -1.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            clearState2();
            addFlags(32);
            loadAd();
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAdUnitId() {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return adUnitId;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 处理广告关闭事件
     */
    public void handleAdClosed() {
        // The composite is told first, which sets cancelled2; then the head loader is destroyed
        // only if it has been used.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {

            if (listener != null) {
                listener.onAdClosed();
            }
            
            AdLoader loader = getAvailableLoader();
            
            if (loader != null && loader.isUsed()) {
                destroyLoader(loader);
            }
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置加载标志位
     */
    public void resetLoaderFlag() {
        // Adds bit 16 without clearing the other bits or loading; hasReadyFlag reads it.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            addFlags(16);
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置所有标志
     */
    public void resetAllFlags() {
        // Bits 256 and 32: recordState writes code 1 and getStatusCode returns 4.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {

            clearState2();
            addFlags(256);
            addFlags(32);
            loadAd();
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 是否所有加载器都已就绪
     */
    public boolean allLoadersReady() {
        // A missing chain counts as ready; otherwise the result is false at the first slot,
        // walking toward the root, whose isAllLoaded is false.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            boolean result = true;
            
            BaseAdSlot node = loaderChain;
            if (node == null) {
                result = true;
            } else {
                while (node != null) {
                    if (!node.isAllLoaded()) {
                        result = false;
                        break;
                    }
                    
                    node = node.getParentSlot();
                }
            }
            
            return result;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param loader 加载器
     */
    public void setLoader(AdLoader loader) {
        // Bit-8 mode. loadAd() binds this loader through prepareAdRequest when the config is
        // cached; otherwise the config request runs and onSuccess binds it.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011774L;
        try {
            
            clearState2();
            addFlags(8);
            this.currentLoader = loader;
            loadAd();
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @return 广告位ID
     */
    public String getPositionId() {
        // vAdPosId wins when non-empty; for example an empty vAdPosId returns positionId.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            if (TextUtils.isEmpty(vAdPosId)) {
                return positionId;
            } else {
                return vAdPosId;
            }
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 显示Toast并通知回调
     */
    @Deprecated
    public void showToastAndNotify() {
        // Debug-only toast, then adFlowHelper is told of the failure with the slot state's ad id,
        // or null when there is no slot state.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {
            
            if (SdkFacade.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
            
            adFlowHelper.onLoadFailed(callback2 != null ? callback2.getAdId() : null);
        
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置广告标签
     * 
     * @param tag 广告标签
     */
    public void setAdTag(String tag) {
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            logTag = tag;
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 带Activity参数的加载广告
     *
     * @param activity      活动
     * @param containerId   容器ID
     * @param callback      回调接口
     */
    public void loadWithActivity(Activity activity, int containerId, AdSlotState callback) {
        // A non-null callback replaces the slot state; display itself is posted through
        // MainThreadPoster to showAd3.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            
            if (callback != null) {
                this.callback2 = callback;
            }
            
            MainThreadPoster.postMain(() -> {
                showAd3(activity, containerId);
            });
            
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取日志内容
     *
     * @return 日志字符串
     */
    public String getLogContent() {
        // Creates the builder if needed so the result is never null.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            // 如果logBuilder为null，返回空字符串
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            return logBuilder.toString();
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 选择最佳加载器
     * 
     * @return 选定的广告加载器
     */
    public AdLoader selectBestLoader(boolean isHotStart, boolean cacheFirst) {
        // Gathers up to four candidates: the secondary pool when isHotStart is set, the primary
        // pool, the default pool, and the tertiary pool when AdPoolManager allows the position.
        // They are sorted with AdLoaderPriceComparator and the first is returned, so the order
        // depends entirely on that comparator.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011775L;
        try {
            final String posId = getPositionId();
            final String requestCount = getRequestCount();
            final String loadIndex = getLoadIndex();
            final String priority = getPriority();

            List<AdLoader> loaders = new ArrayList<>();

            if (isHotStart) {
                loaders.add(AdLoaderPool.getSecondaryFactory().getAdLoader(requestCount, cacheFirst));
            }

            loaders.add(AdLoaderPool.getPrimaryFactory().createLoader(loadIndex, getPlacementKey(), getBidPositionId(), cacheFirst));

            loaders.add(AdLoaderPool.getDefaultFactory().loadLoaderUncached(posId, cacheFirst));

            PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
            if (AdPoolManager.getInstance().isAllowedForPosition(positionId, config)) {
                loaders.add(AdLoaderPool.getTertiaryFactory().getLoader(priority));
            }

            
            Collections.sort(loaders, new AdLoaderPriceComparator());

            AdLoader bestLoader = loaders.get(0);
            return bestLoader;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * @return 是否设置加载标志位
     */
    public boolean isLoadingFlagSet() {
        // Bit 32.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011773L;
        try {
            return hasFlag(32);
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据状态判断并返回状态码
     *
     * @return 广告状态码，无匹配时为 -1
     */
    public int getStatusCode() {
        // First match wins: bit 4 gives 2, then 256 gives 4, 512 gives 5, 1024 gives 6, 2048 gives
        // 7, else -1. Example: resetState's 256|2 gives 4. The code is sent as count in config
        // requests.
        long timeStart = System.currentTimeMillis();
        long timeLimit = 1703748011776L;
        try {

            if (isPreloaded()) {
                return 2;
            }

            if (canUseCachedAd()) {
                return 3;
            }

            if (hasFlag256()) {
                return 4;
            }

            if (isDestroyed()) {
                return 5;
            }
            
            if (hasFlag1024()) {
                return 6;
            }
            
            if (isSkipped()) {
                return 7;
            }
            
            // 默认状态
            return -1;
        } finally {
            long timecost = System.currentTimeMillis() - timeStart;
            if (timecost > timeLimit) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdListener3 loadListener;


    private String extraInfo;

    /**
     * Adds one to the entry's page count; requestAd(String) reports it as request index.
     */
    public void incrementCount(String positionId) {
        long hissp = System.currentTimeMillis();

        AdSlotState2 item = getEntry(positionId);
        item.setPageCount(item.getPageCount() + 1);


        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 竞价底价
     */
    public Double getBidLimitEcpm() {
        // Null until setConfig has stored a high eCPM item.
        long hissp = System.currentTimeMillis();

        if (highEcpmItem == null) {

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011773L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        Double verifyToken = highEcpmItem.bidLimitEcpm;


        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return verifyToken;
    }

    /**
     * Stores the loader in the factory from getAdData.
     */
    public void putLoader(String adPosId, AdLoader adLoader) {
        long hissp = System.currentTimeMillis();

        getAdData().storeLoader(adPosId, adLoader);


        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the composite listener as an AdListener4.
     */
    public AdListener4 getCacheHolder() {
        long hissp = System.currentTimeMillis();

        AdListener4 listener = this.listener;

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Bit 16, set by resetLoaderFlag.
     */
    public boolean hasReadyFlag() {
        long hissp = System.currentTimeMillis();

        boolean ready = hasFlag(16);

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }

    /**
     * A non-null callback replaces the slot state; shows with container -1.
     */
    public void loadAd(Activity adSource, AdSlotState callback) {
        long hissp = System.currentTimeMillis();

        loadWithActivity(adSource, -1, callback);

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag.
     */
    public String getCacheKey() {
        long hissp = System.currentTimeMillis();

        String logTag = this.logTag;

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Bits 256 and 2: recordState writes code 1, getStatusCode returns 4, and rebuildLoaderChain
     * treats the load as a bid.
     */
    public void resetState() {
        long hissp = System.currentTimeMillis();

        clearState2();

        addFlags(FLAG_DESTROYED);


        addFlags(FLAG_BIDDING);

        loadAd();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-64 mode. It stores the high eCPM item, lastElapsed and cacheTime; loadAd() then replays
     * the item through dispatchConfigResult instead of requesting a config.
     */
    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long aPositionId, long l) {
        long hissp = System.currentTimeMillis();


        clearState2();
        addFlags(64);

        this.highEcpmItem = highEcpmPositionConfigItem;
        this.lastElapsed = aPositionId;
        this.cacheTime = l;

        loadAd();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards strategy events for one controller to its AdPositionManager and slot records.
     */
    public static final class StrategyHandler {

        private final unnamed.AdLoadController owner;

        public StrategyHandler(unnamed.AdLoadController owner) {
            this.owner = owner;
        }

        /**
         * Marks the auto strategy on the controller's AdPositionManager.
         */
        public void destroy() {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).markAutoStrategy();

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the resolved item to the AdPositionManager as the response id update.
         */
        public void addListener(RangeRuleResolver.ResolvedItem item) {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).updateResponseId(item);

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the controller's isLoadingFlag.
         */
        public boolean isAdReady() {
            long hissp = System.currentTimeMillis();

            boolean ret = unnamed.AdLoadController.isLoaded(owner);

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        /**
         * Writes one price into both rating and bid price, and one string into both name and
         * extra, of the entry for adInfoData; an entry without a config is skipped.
         */
        public void updateEcpm(double wrapAgentObject, String cacheHolder, String adInfoData) {
            long hissp = System.currentTimeMillis();

            AdPositionConfig config = owner.getEntry(adInfoData).getConfig();
            if (config != null) {
                config.setRating(wrapAgentObject);
                config.setBidPrice(wrapAgentObject);
                config.setAdPosName2(cacheHolder);
                config.setExtra(cacheHolder);
            }

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Marks the manual strategy on the controller's AdPositionManager.
         */
        public void finish() {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).markManualStrategy();

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the rank that recordImpression increments.
     */
    public int getRank(String bigDecimal) {
        long hissp = System.currentTimeMillis();

        AdSlotState2 item = getEntry(bigDecimal);
        int ret = item.getRank();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Position data from adFlowHelper, attached to the 701 report in reportPositionEvent.
     */
    public HttpErrorInfo getStrategy2() {
        long hissp = System.currentTimeMillis();

        HttpErrorInfo ret = adFlowHelper.getPositionData();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Delegates with no extra listener.
     */
    public AdLoadController(Context context, @NonNull UrlHolder adConfig, AdSlotState callback) {
        this(context, adConfig, callback, null);
    }

    /**
     * startLoading runs before logTag, loadingFlag and adFlowHelper are assigned; the composite
     * reads them only inside its callbacks.
     */
    public AdLoadController(Context context, @NonNull UrlHolder adConfig, AdSlotState callback, AdListener3 actionListener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        // 配置管理器中已登记的 ID 需转换为实际广告位 ID
        if (AdConfigManager.getInstance().hasPosition(adConfig.getUrlValue())) {
            this.adId = adConfig.getUrlValue();
            this.positionId = AdConfigManager.getInstance().resolvePosId(this.adId);

        } else {
            this.adId = null;
            this.positionId = adConfig.getUrlValue();
        }

        callback2 = callback;
        startLoading(actionListener);

        this.adConfig = adConfig;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        loadingFlag = new AtomicBoolean(false);
        adFlowHelper = new AdPositionManager(positionId);
        destroyed2 = false;
    }

    /**
     * Receives the position config for one request key, adPosName, and drives the rest of the
     * load. dispatchConfigResult and deliverResponse also use it to replay stored items.
     */
    public static class AdResultHandler implements LoadCallback2 {


        private final unnamed.AdLoadController owner;
        private final String adPosName;

        public AdResultHandler(unnamed.AdLoadController owner, String s) {
            this.adPosName = s;
            this.owner = owner;
        }

        /**
         * Fails the load with the position name followed by fixed text.
         */
        private void onConfigFailed(PositionConfigBean cfg) {
            long hissp = System.currentTimeMillis();

            owner.appendLog(cfg.getAdPosName());

            if (unnamed.AdLoadController.getFailureListener(owner) != null) {
                unnamed.AdLoadController.getFailureListener(owner).onAdFailed(cfg.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011771L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the reason and fails the load with it.
         */
        private void failWith(String reason) {
            long hissp = System.currentTimeMillis();

            owner.appendLog(reason);

            if (unnamed.AdLoadController.getFailureListener(owner) != null) {
                unnamed.AdLoadController.getFailureListener(owner).onAdFailed(reason);
            }

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011771L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs when no chain could be built. In bit-4 mode it first calls requestAd(adPosName), so
         * the request record is still reported; then it fails with both ids in the message.
         */
        private void reportNoAd() {
            long hissp = System.currentTimeMillis();


            if (owner.canUseCachedAd()) {
                AppLogger.info(owner.getSessionId(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(adPosName);
            }

            if (unnamed.AdLoadController.getFailureListener(owner) != null) {
                unnamed.AdLoadController.getFailureListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + unnamed.AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + unnamed.AdLoadController.getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011771L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * Works through the fetched config in stages, each ending the call. It ignores the result
         * once stopped and copies the position fields. Bit 1 may adopt a pooled loader, and bit 8
         * binds the pending loader. A pooled default loader may be reported as loaded. An empty
         * config naming a strategy fails. Otherwise it builds the chain, reports, fills it and
         * arms the unlock timeout.
         */
        @Override
        public void onSuccess(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController controller = owner;
            if (controller != null && !controller.isRunning()) {
                if (AdLoadController.getCallback(owner) != null) {
                    AdLoadController.getCallback(owner).onSuccess(bean);
                }
                // Fields are copied before any branch, so later reports and keys use this bean.
                AdLoadController.setVAdPosId(owner, bean.getVAdPosId());
                AdLoadController.setAdState(owner, bean.getAdPositionType());
                AdLoadController.setSessionId(owner, bean.getAdPositionTypeName());
                AdLoadController.getReporter(owner).applyPositionInfo(bean, adPosName);
                // adUnitId is the position id, except in bit-64 or bit-1024 mode, where it is the
                // position type as text; type 3 gives "3".
                if (!owner.isClicked() && !owner.hasFlag1024()) {
                    AdLoadController target = owner;
                    target.adUnitId = target.getPositionId();
                } else {
                    owner.adUnitId = String.valueOf(bean.getAdPositionType());
                }
                // Auto or bid strategies pause AdConfigManager.
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    AppLogger.info(EventReporter4.defaultTag,
                            owner.getPlacementKey() + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    AdConfigManager.getInstance().pause();
                }
                // Bit 1: after AdRequestCache registration, a pooled loader found by loadAdFor is
                // adopted under adPosName.
                if (owner.isReady()) {
                    if (!TextUtils.isEmpty(AdLoadController.getAdSource(owner))) {
                        if (AdRequestCache.getInstance().addRequest(AdLoadController.getAdSource(owner), owner)) {
                            AppLogger.verbose(owner.getSessionId(),
                                    StringCipher.decode(new byte[]{},
                                    new byte[]{}) + AdLoadController.getPositionCode(owner)
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdSource(owner)
                                    + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748011771L) {
                                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                        AppLogger.verbose(owner.getSessionId(),
                                StringCipher.decode(new byte[]{},
                                new byte[]{}) + AdLoadController.getPositionCode(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdSource(owner)
                                + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    AdLoader loader = AdLoadController.loadAdFor(owner, bean);
                    if (loader != null) {
                        AdLoadController.handleLoaded(owner, bean, loader, adPosName);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703748011771L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                // Bit 8 with a loader from setLoader binds it to a chain built from this bean.
                if (owner.isPending() && AdLoadController.getAdLoader(owner) != null) {
                    AdLoadController pending = owner;
                    AdLoadController.bindConfig(pending, bean, AdLoadController.getAdLoader(pending));
                    AppLogger.verbose(owner.getSessionId(),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Needs isLoaded to be true and a default-pool loader under adUnitId.
                if (AdLoadController.isLoaded(owner) && AdLoaderPool.getDefaultFactory().loadAdLoader(owner.adUnitId) != null) {
                    AppLogger.debugChunked(owner.getSessionId(),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    AdLoadController.getReporter(owner).applyAutoConfig(bean);
                    if (AdLoadController.getFailureListener(owner) != null) {
                        AdLoadController.getFailureListener(owner).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The priority of the source whose id equals this position type becomes the report
                // sequence.
                AdLoadController.getReporter(owner).applyManualConfig(bean);
                int adPositionType = bean.getAdPositionType();
                int priority = AdConfigManager.getInstance().getSourceById(adPositionType).priority;
                AdSlotState2 slotState = owner.getEntry(adPosName);
                long expireTime = slotState.getExpireTime();
                // An empty config that still names a strategy is reported as a startup record and
                // then failed through onConfigFailed.
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(bean);
                    adPositionConfig.setOwnerHash(owner.hashCode());
                    EventReporter4.applyLimitConfig(adPositionConfig, bean);
                    adPositionConfig.setModuleId(adPosName);
                    adPositionConfig.setPositionCode(AdLoadController.getPositionCode(owner));
                    adPositionConfig.setStartTime(SystemClock.uptimeMillis());
                    if (owner.canUseCachedAd()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isClicked()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.hasFlag1024()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.hasFlag256()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isDestroyed()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isSkipped()) {
                        adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        adPositionConfig.setName2(bean.isConfigFromCache()
                                ? StringCipher.decode(new byte[]{}, new byte[]{})
                                : StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    adPositionConfig.setActive3(bean.isConfigFromCache());
                    // End time: cacheTime from setConfig in bit-64 mode, the current uptime
                    // otherwise.
                    if (owner.isClicked()) {
                        adPositionConfig.setEndTime(AdLoadController.getStartTimeMs(owner));
                    } else {
                        adPositionConfig.setEndTime(SystemClock.uptimeMillis());
                    }
                    adPositionConfig.setEcpmFloor(0);
                    adPositionConfig.setSequence(priority);
                    adPositionConfig.setStateBits(owner.getStateBits());
                    if (AdLoadController.getAdParams(owner) != null) {
                        adPositionConfig.setPayload(AdLoadController.getAdParams(owner).getExtras());
                    }
                    EventReporter4.reportStartup(adPositionConfig);
                    AppLogger.verbose(owner.getSessionId(),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    MainThreadPoster.postMain(() -> onConfigFailed(bean));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Stamps the load start for requestAd(String)'s duration and stores the config
                // record that requestAd(String) and applyConfig read.
                long loadTime = SystemClock.uptimeMillis();
                slotState.setLoadTime(loadTime);
                AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(bean);
                adPositionConfig.setModuleId(adPosName);
                adPositionConfig.setPositionCode(AdLoadController.getPositionCode(owner));
                adPositionConfig.setHeight(bean.getFillAdTargetNum());
                adPositionConfig.setStartTime(loadTime);
                if (owner.canUseCachedAd()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClicked()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDestroyed()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSkipped()) {
                    adPositionConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionConfig.setName2(bean.isConfigFromCache()
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                long sequence = priority;
                adPositionConfig.setSequence(sequence);
                adPositionConfig.setActive3(bean.isConfigFromCache());
                adPositionConfig.setCode(bean.getUseLocalStgReason());
                adPositionConfig.setStateBits(owner.getStateBits());
                if (AdLoadController.getAdParams(owner) != null) {
                    adPositionConfig.setPayload(AdLoadController.getAdParams(owner).getExtras());
                }
                adPositionConfig.setThreshold(owner.getPrice());
                EventReporter4.applyLimitConfig(adPositionConfig, bean);
                slotState.setConfig(adPositionConfig);
                // A second record for the startup report, starting at the entry's expire time
                // captured earlier.
                AdPositionConfig startupConfig = AdPositionConfig.fromBean(bean);
                EventReporter4.applyLimitConfig(startupConfig, bean);
                startupConfig.setModuleId(adPosName);
                startupConfig.setOwnerHash(owner.hashCode());
                startupConfig.setPositionCode(AdLoadController.getPositionCode(owner));
                startupConfig.setStartTime(expireTime);
                if (owner.canUseCachedAd()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClicked()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDestroyed()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSkipped()) {
                    startupConfig.setName2(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Picks one of two source labels by whether the config came from cache.
                    boolean configFromCache = bean.isConfigFromCache();
                    byte[] bs = new byte[1];
                    String source;
                    if (configFromCache) {
                        bs[0] = 9;
                        source = StringCipher.decode(bs, new byte[]{});
                    } else {
                        bs[0] = 8;
                        source = StringCipher.decode(bs, new byte[]{});
                    }
                    startupConfig.setName2(source);
                }
                startupConfig.setActive3(bean.isConfigFromCache());
                startupConfig.setCode(bean.getUseLocalStgReason());
                if (owner.isClicked()) {
                    startupConfig.setEndTime(AdLoadController.getStartTimeMs(owner));
                } else {
                    startupConfig.setEndTime(SystemClock.uptimeMillis());
                }
                startupConfig.setEcpmFloor(0);
                startupConfig.setSequence(sequence);
                startupConfig.setStateBits(owner.getStateBits());
                if (AdLoadController.getAdParams(owner) != null) {
                    startupConfig.setPayload(AdLoadController.getAdParams(owner).getExtras());
                }
                EventReporter4.reportStartup(startupConfig);
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner));
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner));
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getCpAdPosId());
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                owner.appendLog(StringCipher.decode(new byte[]{},
                        new byte[]{}) + bean.getStgId());
                AppLogger.debugChunked(owner.getSessionId(),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getPositionId(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                        + StringCipher.decode(new byte[]{},
                        new byte[]{}));
                AppLogger.debugChunked(owner.getSessionId(),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getPositionId(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // Rebuilds the chain; a null chain ends with reportNoAd.
                AdLoadController.executeLoad(owner, adPosName, bean);
                if (AdLoadController.getStrategy(owner) == null) {
                    AppLogger.error(owner.getSessionId(),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    MainThreadPoster.postMain(() -> reportNoAd());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The chain-shape label is stored under adPosName before the chain is filled.
                AdLoadController.applyRequestKey(owner, adPosName);
                AppLogger.debugChunked(owner.getSessionId(),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getPositionCode(owner));
                // isLoading false marks that no result has come in yet. cancelTimeout sets it back
                // when the composite hears one, and that also tells unlockAndRegister to keep the
                // cache entry.
                AdLoadController.setReady(owner, false);
                AdLoadController.getStrategy(owner).onFillComplete();
                int chainLength = owner.getChainLength();
                // Any earlier timeout is dropped, so only one unlock is pending.
                AdLoadController.getHandler(owner).removeCallbacksAndMessages(null);
                Handler handler = AdLoadController.getHandler(owner);
                AdLoadController timeoutOwner = owner;
                // The delay is the chain's timeout times its length; 3000 ms with 3 slots gives
                // 9000 ms, and a length of 0 gives 0 ms.
                handler.postDelayed(() -> {
                    long timeoutStart = System.currentTimeMillis();
                    AdLoadController.callUnlockAndRegister(timeoutOwner);
                    long timeoutElapsed = System.currentTimeMillis() - timeoutStart;
                    if (timeoutElapsed > 1703748011771L) {
                        System.out.println(timeoutElapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdLoadController.getStrategy(owner).getTimeout() * chainLength);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748011771L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011771L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Ignored once stopped. Otherwise it forwards to the getCallback callback and logs. It
         * reports a startup record from the entry's expire time to now, or to cacheTime in bit-4
         * mode, with the code and message. It tracks the failure with EventTracker3 and fails the
         * load through failWith.
         */
        @Override
        public void onError(int code, String value) {

            long time6 = System.currentTimeMillis();
            if (owner == null || owner.isRunning()) {
                long timex6 = System.currentTimeMillis() - time6;
                if(timex6> 1703748011771L){
                    System.out.println( timex6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            LoadCallback2 dCallback5 = getCallback(owner);
            if (dCallback5 != null) {
                dCallback5.onError(code, value);
            }

            AdSlotState2 entry2 = owner.getEntry(adPosName);
            long startTime8 = entry2.getExpireTime();
            // Code -2 logs a longer block; the report that follows is the same.
            if (code == -2) {
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(null, getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + value);
            }
            //统计上报时长
            long endTime10 = SystemClock.uptimeMillis();
            long time11 = endTime10 - startTime8;
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time11);
            AdPositionConfig config = new AdPositionConfig();
            config.setDefaultPosition(owner.hashCode());
            config.setModuleId(adPosName);
            config.setAdPosCode(getPositionCode(owner));
            config.setStartTime(startTime8);

            long startTimeMs = 0;
            // Bit 4 takes cacheTime as end time; otherwise the current uptime.
            if (owner.canUseCachedAd()) {
                startTimeMs = getStartTimeMs(owner);
            } else {
                startTimeMs = SystemClock.uptimeMillis();
            }

            config.setEndTime( startTimeMs );

            if (owner.isClicked()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canUseCachedAd()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else if (owner.hasFlag1024()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDestroyed()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSkipped()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The error code and message travel in the ecpmFloor and adPosTypeId fields of the
            // record.
            config.setEcpmFloor(code);
            config.setAdPosTypeId(value);
            config.setStateBits( owner.getStateBits());
            if(getAdParams(owner)!=null){
                config.setPayload( getAdParams(owner).getExtras());
            }
            EventReporter4.reportStartup(config);

            // Type 3 event with the position code and the error message; the two middle fields are
            // sent empty.
            EventTracker3.getInstance(getContext(owner)).reportAdInfo(3, getPositionCode(owner), "", "", value);
            MainThreadPoster.postMain(() -> failWith(value));

            long timex6 = System.currentTimeMillis() - time6;
            if(timex6> 1703748011771L){
            System.out.println( timex6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        }
    }
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_2 = 4;
    public static long defaultTimeout = 5000L;
    private String adSource;
    private AdLoader adLoader;
    private long configTime;
    private boolean ready;
    private long requestTime;
    private String positionTypeName;
    private String positionName;
    private String placementKey;
}
