package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单业务广告策略控制器，管理单个业务场景的广告加载流程。
 */
public class AdLoadController {

    private static final int FLAG_BIDDING = 1 << 1;

    private static final int FLAG_CACHED2 = 1 << 2;

    private boolean isDestroyed;

    private static final int FLAG_DESTROYED = 1 << 8;

    private final String adId;

    private final Map<String, AdSlotState2> loaderCache = new ConcurrentHashMap<>();
    private boolean cancelled2;
    /** 状态位标志 */
    private int flags = 0;
    private long startTime2;
    private AdRecord adConfig2;
    private BaseAdSlot loaderChain;
    private AdLoader fallbackLoader = null;
    private AdPoolItemHolder currentStep;
    private CompositeAdListener listener;
    private AdSlotState callback2;
    private int adPositionType;
    private UrlHolder adConfig;
    private StringBuilder logBuilder;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Context context;
    private long cacheTime;
    private String vAdPosId;
    private String logTag;

    private void startLoad(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fallbackLoader != null && loaderChain != null) {
            fallbackLoader.setLoaderChain(loaderChain);
            if (fallbackLoader.getLoaderChain() != null) {
                fallbackLoader.load(fallbackLoader.getLoaderChain().getRequestParams());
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

    private void postReportEvent(PageInfo pageInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postMain(() -> reportEvent(pageInfo));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011774L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        loaderChain = AdRequestHelper.buildAdChain(params);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703748011774L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void deliverResponse() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (currentStep != null && currentStep.getItem() != null) {
            String str = EventReporter4.getUuid();
            AdSlotState2 lockEntry = getEntry(str);
            lockEntry.setExpireTime(SystemClock.uptimeMillis());
            // 构造结果处理器
            if (currentStep.getItem().isSuccess()) {
                AdResultHandler handler = new AdResultHandler(this, str);
                handler.onSuccess(currentStep.getItem());
            } else {
                AdResultHandler handler = new AdResultHandler(this, str);
                handler.onLog(-1, currentStep.getItem().errorMsg);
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

    public String getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        String priority = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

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
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703748011773L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
