package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int BUFFER_1K = 1024;
    private static final int FLAG_BIDDING = 2;
    private static final int BUFFER_2K = 2048;
    private static final int FLAG_INIT = 1;
    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_512 = 512;
    private static final int CHUNK_8 = 8;
    private static final int FLAG_CACHED = 16;
    private static final int LIMIT_128 = 128;
    private static final int LIMIT_64 = 64;
    private static final int FLAG_DESTROYED = 256;
    private static final int FLAG_CACHED2 = 4;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long TIMEOUT_MILLIS = 5000L;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private LoadCallback2 callback3;
    private long cacheTime;
    private String adPositionTypeName;
    private BaseAdSlot loaderChain;
    private String sessionId;
    private AdLoader currentLoader;
    private AdPoolItemHolder currentStep;
    private long lastElapsed;
    private boolean isLoadingFlag;
    private CompositeAdListener listener;
    private AdCacheData cachedAdData;
    public String adUnitId;
    private boolean cancelled2;
    private StringBuilder logBuilder;
    private long startTime;
    private int adPositionType;
    private long startTime2;
    private boolean cancelled;
    private AdLoadTracker loadTracker;
    private String logTag;
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private int flags = 0;
    private final Map<String, AdSlotState2> loaderCache = new ConcurrentHashMap<>();
    private boolean isDestroyedFlag = false;
    private AdLoader fallbackLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String adId;
    private final String positionId;
    private AdSlotState callback2;
    private UrlHolder adConfig;
    private String vAdPosId;
    private final AtomicBoolean destroyed;
    private final AdPositionManager adFlowHelper;
    public volatile boolean destroyed2;

    public AdLoadController(Context context, @NonNull UrlHolder adConfig) {
        this(context, adConfig, null, null);
    }

    private void recordState(AdPositionConfig adPositionConfig, SessionInfo sessionInfo) {
        long startTime = System.currentTimeMillis();
        adPositionConfig.setTitle(sessionInfo.getSessionKey());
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

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] adLoaders = AdLoaderSelector.selectTopTwoLoaders(positionId, this, null, true, false);
        AdLoader earlierLoader;
        if (adLoaders != null && adLoaders.length > 0) {
            earlierLoader = adLoaders[0];
        } else {
            earlierLoader = null;
        }
        if (earlierLoader != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + earlierLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getCacheKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + earlierLoader.getDetail()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        }
        String key = getSessionId2();
        AdLoader secondLoader;
        AdLoader laterLoader;
        if (key != null) {
            laterLoader = createLoader(key, sessionId, 0);
            if (laterLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + laterLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getCacheKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getRank()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + laterLoader.getDetail()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
            }
            secondLoader = createLoader(key, sessionId, 1);
            if (secondLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + secondLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getCacheKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getRank()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getDetail()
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
        if (secondLoader != null && (earlierLoader == null || !(earlierLoader.getPrice() > secondLoader.getPrice()))) {
            earlierLoader = secondLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011775L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return earlierLoader;
    }

    public static BaseAdSlot getStrategy(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        BaseAdSlot result = adLoadController.loaderChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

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

    public static void requestLoadRound(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        adLoadController.stopTimeout();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showAd(AdLoadController controller, Activity activity, int adPositionType, PositionConfigBean highReward) {
        long startTime = System.currentTimeMillis();
        controller.loadAdWithActivity(activity, adPositionType, highReward);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public static String setSessionId(AdLoadController controller, String adPositionTypeName) {
        long startTime = System.currentTimeMillis();
        controller.adPositionTypeName = adPositionTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adPositionTypeName;
    }

    private void dispatchConfigResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String uuid = EventReporter4.getUuid();
            AdSlotState2 entry = getEntry(uuid);
            entry.setExpireTime(this.startTime);
            if (highEcpmItem.isSuccess()) {
                new AdResultHandler(this, uuid).onConfigLoaded(highEcpmItem);
            } else {
                new AdResultHandler(this, uuid).onLog(-1, highEcpmItem.errorMsg);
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

    public static boolean setCancelled(AdLoadController adLoadController, boolean cancelled2) {
        long startTime = System.currentTimeMillis();
        adLoadController.cancelled2 = cancelled2;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1703748011776L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cancelled2;
    }
}
