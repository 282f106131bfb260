package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

// This file is one excerpt of the AdLoadController class. It holds the fields and the
// timed helper methods for loader state, flags, reporting and slot access. The members
// below are declared in other excerpts of the class and are used here:
//   private void prepareAdRequest(PositionConfigBean bean, AdLoader loader)
//   private void submitLoadTask(PageInfo pageInfo)
//   private void deliverResponse()
//   public AdSlotState2 getEntry(String key)
//   public boolean isRunning()
//   public HttpErrorInfo getStrategy2()
public class AdLoadController {

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int CHUNK_8 = 8;
    private final String positionId;

    private BaseAdSlot loaderChain;

    private final AdPositionManager adFlowHelper;
    private final AtomicBoolean loadingFlag;
    private AdLoader currentLoader;
    private long startTime;
    private boolean isLoading;
    private CompositeAdListener listener;
    private String vAdPosId;
    private int adPositionType;

    private int flags = 0;

    private static final int FLAG_CACHED = 1 << 4;
    private static final int FLAG_BIT_7 = 1 << 7;
    private String sessionId;
    private Context context;
    private String logTag;
    private AdSlotState callback2;

    private void unlockAndRegister() {
        final long timeMs1703748011775 = System.currentTimeMillis();
        loadingFlag.compareAndSet(true, false);
        if(!isLoading){
            AdRequestCache.getInstance().cancelRequest(this);
        }
        long costTime = System.currentTimeMillis() - timeMs1703748011775;
        if (costTime > 1703748011775L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchLoad() {
        final long timeMs1703748011774 = System.currentTimeMillis();
        MainThreadPoster.postMain(this::deliverResponse);
        long costTime = System.currentTimeMillis() - timeMs1703748011774;
        if (costTime > 1703748011774L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int setAdState(AdLoadController adLoadChain, int loadingType) {
        final long costTime1703748011776 = System.currentTimeMillis();
        adLoadChain.adPositionType = loadingType;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadingType;
    }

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

    private void attachLoader(AdLoader adLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        this.adFlowHelper.fetchAds(this);
        if (loadingFlag.get()) {
            submitLoadTask(new PageInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdLoader getAdLoader(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        AdLoader currentLoader = cachedAdLoader.currentLoader;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentLoader;
    }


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

    public static void bindConfig(AdLoadController cachedAdLoader, PositionConfigBean extractor, AdLoader source) {
        final long costTime1703748011776 = System.currentTimeMillis();
        cachedAdLoader.prepareAdRequest(extractor, source);
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportError(AdLoadController cachedAdLoader, PageInfo pageInfo) {
        final long costTime1703748011776 = System.currentTimeMillis();
        cachedAdLoader.submitLoadTask(pageInfo);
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

    public static String getAdSource(AdLoadController cachedAdLoader) {
        final long costTime1703748011776 = System.currentTimeMillis();
        String vAdPosId = cachedAdLoader.vAdPosId;
        final long costTime2703748011776 = System.currentTimeMillis()-costTime1703748011776;
        if (costTime2703748011776 > 1703748011776L) System.out.println(costTime2703748011776 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return vAdPosId;
    }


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
        if (hasSlotC) {
            errorStrategy = hasSlotA
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorStrategy = hasSlotA
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        AdSlotState2 entry = getEntry(entryId);
        entry.setUrl(errorStrategy);
        long costTime = System.currentTimeMillis() - timeMs1703748011773;
        if (costTime > 1703748011773L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

}
