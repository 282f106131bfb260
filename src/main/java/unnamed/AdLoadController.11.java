package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int FLAG_INIT = 1;

    private static final int FLAG_BIDDING = 1 << 1;

    private static final int FLAG_CACHED2 = 1 << 2;

    private static final int FLAG_DESTROYED = 1 << 8;

    private static final int CHUNK_8 = 8;

    private static final int BATCH_SIZE = 32;

    @Deprecated()
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long cacheTime;

    private AdLoader currentLoader;

    private AdLoadListener loadListener;

    private long lastElapsed;

    private LoadSession loadSession;

    private String extraInfo;

    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingFlag;

    private final Handler mainHandler;

    private final String adId;

    private final String positionId;

    private AdSlotState callback2;

    private final AdPositionManager adFlowHelper;

    public volatile boolean destroyed2;

    private Context context;

    private UrlHolder adConfig;

    private String logTag;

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

    public void putLoader(String adPosId, AdLoader adLoader) {
        long hissp = System.currentTimeMillis();

        getAdData().put(adPosId, adLoader);


        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdListener4 getCacheHolder() {
        long hissp = System.currentTimeMillis();

        AdLoadListener listener = this.loadListener;

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public boolean hasReadyFlag() {
        long hissp = System.currentTimeMillis();

        boolean ready = hasFlag(16);

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }

    public void loadAd(Activity adSource, AdSlotState callback) {
        long hissp = System.currentTimeMillis();

        loadWithActivity(adSource, -1, callback);

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long hissp = System.currentTimeMillis();

        String logTag = this.logTag;

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011773L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    public void resetState() {
        long hissp = System.currentTimeMillis();

        clearState2();

        addFlags(FLAG_DESTROYED);


        addFlags(FLAG_BIDDING);

        startLoad();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long aPositionId, long l) {
        long hissp = System.currentTimeMillis();


        clearState2();
        addFlags(64);

        this.highEcpmItem = highEcpmPositionConfigItem;
        this.lastElapsed = aPositionId;
        this.cacheTime = l;

        startLoad();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class StrategyHandler {

        private final unnamed.AdLoadController owner;

        public StrategyHandler(unnamed.AdLoadController owner) {
            this.owner = owner;
        }

        public void destroy() {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).markAutoStrategy();

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(RangeRuleResolver.ResolvedItem item) {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).updateResponseId(item);

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isAdReady() {
            long hissp = System.currentTimeMillis();

            boolean ret = unnamed.AdLoadController.isLoaded(owner);

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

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

        public void finish() {
            long hissp = System.currentTimeMillis();

            unnamed.AdLoadController.getReporter(owner).markManualStrategy();

            long duration = System.currentTimeMillis() - hissp;
            if (duration > 1703748011770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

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

    public HttpErrorInfo getStrategy2() {
        long hissp = System.currentTimeMillis();

        HttpErrorInfo ret = adFlowHelper.getPositionData();

        long duration = System.currentTimeMillis() - hissp;
        if (duration > 1703748011774L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    public AdLoadController(Context context, @NonNull UrlHolder adConfig, AdSlotState callback) {
        this(context, adConfig, callback, null);
    }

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

    public static class AdResultHandler implements LoadCallback2 {


        private final unnamed.AdLoadController owner;
        private final String adPosName;

        public AdResultHandler(unnamed.AdLoadController owner, String s) {
            this.adPosName = s;
            this.owner = owner;
        }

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

        private void reportNoAd() {
            long hissp = System.currentTimeMillis();


            if (owner.canUseCachedAd()) {
                AppLogger.info(unnamed.AdLoadController.getSessionId(owner),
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
    }

}
