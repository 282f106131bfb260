package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载
 */
public class AdLoadController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int MAX_RECORDS = 32;
    private static final int FLAG_INIT = 1;
    private String positionTypeNameUnusedGuard;
    private String adPositionTypeName;
    private int adPositionType;
    // 标志位
    private int flags = 0;
    private boolean cancelled = false;
    // 会话id
    private String sessionId;
    // 回调
    private LoadCallback2 callback;

    private final AtomicBoolean destroyed = new AtomicBoolean();
    private AdLoader fallbackLoader = null;
    private AdLoader currentLoader;
    private final Handler mainHandler;
    private final String positionId;
    private String logTag;
    private final AdPositionManager adFlowHelper;
    private static final int FLAG_BIDDING = 2;
    private boolean destroyedFlag;
    private BaseAdSlot loaderChain;
    private boolean loadingFlag;
    private AdPoolItemHolder currentStep;
    private AdRecord adConfig2;
    private static final int LIMIT_64 = 64;
    private static final int FLAG_CACHED2 = 4;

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

    public void requestAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadWithActivity(activity, -1, null);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public AdLoader createLoader(String positionId, String flowName, int queue) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = getAdData().buildLoader(positionId, flowName, queue);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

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

    public LoaderResult getCurrentResult() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        LoaderResult result = loader != null ? loader.getResult() : null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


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

    public void applyLoaderInfo(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdSlotState2 info = getEntry(positionId);
        AdStatInfo loaderStat = loader.getStatInfo();
        AdStatInfo slotStat = info.getAdStat();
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
                public void onLoaded(PositionConfigBean config) {
                    long startTime = System.currentTimeMillis();
                    showAd(AdLoadController.this, activity, adcallback, config);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1703748011770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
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
            if (this.loadingFlag) {
                // 正在拉取广告时直接回调失败
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                callback.onFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadWithConfig(activity, adcallback, config);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703748011775L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

}
