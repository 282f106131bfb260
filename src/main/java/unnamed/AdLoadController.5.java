package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int LIMIT_64 = 64;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final Handler mainHandler;

    private Context context;

    private final AdPositionManager adFlowHelper;

    public String adUnitId;

    private AdLoaderFactory8 cachedAdData;

    private long cacheTime;

    private long startTime2;

    private int flags = 0;
    private boolean isLoading;

    private LoadCallback2 callback;

    private boolean cancelled = false;

    private String sessionId;

    private boolean isExposed;
    private final String positionId;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    /** 当前正在展示广告的加载器 */
    private AdLoader fallbackLoader = null;
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    private BaseAdSlot loaderChain;
    /** 组合监听器 */
    private CompositeAdListener listener;

    private AdSlotState callback2;

    private final AtomicBoolean destroyed = new AtomicBoolean();
    private final AtomicBoolean loadingFlag;

    private String logTag;

    private void doRefresh() {
        long startMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.destroyed.set(true);
        CompositeAdListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.setPrimaryListener(null);
        }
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

    private void cancelTimeout() {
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

    private void reportEvent(PageInfo pageInfo) {
        long startMillis = System.currentTimeMillis();
        this.adFlowHelper.onAdError(this, getAvailableLoader(), pageInfo);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011776L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        if (!isRunning() && flags != 0 && configBean != null) {
            AdLoader availableLoader = getAvailableLoader();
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
            AdLoader nextLoader = selectBestLoader();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader);
            if (nextLoader != null && !nextLoader.isReady() && !isBelowBidEcpmLimit(configBean, nextLoader)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isLoading() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.needsReload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
                if (nextLoader.needsReload()) {
                    nextLoader = nextLoader.reloadWithAnchor(activity, this, this.callback2, this.sessionId, this.listener);
                    if (nextLoader != null) {
                        BaseAdSlot chain = this.loaderChain;
                        if (chain != null) {
                            nextLoader.linkToChain(chain);
                        }
                    }
                }
                if (nextLoader != null) {
                    this.adFlowHelper.startRequest(this, this.positionId, this.sessionId);
                    this.cancelled = true;
                    this.fallbackLoader = nextLoader;
                    BaseAdSlot baseAdSlot = this.loaderChain;
                    String slotId = baseAdSlot != null ? baseAdSlot.getSlotId() : getSessionId();
                    EventReporter4.reportStringPair(this.positionId, slotId);
                    nextLoader.display(activity, containerIndex, true);
                    AdSlotState2 entry = getEntry(slotId);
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
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703748011773L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
