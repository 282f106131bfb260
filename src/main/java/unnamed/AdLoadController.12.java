package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_3 = 8;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_2 = 4;
    @Deprecated
    public static final String TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeout = 5000L;
    private long loadStartTime;
    private String adSource;
    private AdCallback callback;
    private String sessionId;
    private AdLoader adLoader;
    private long configTime;
    private boolean ready;
    private LoadStrategy strategy;
    public String adUnitId;
    private int adPositionType;
    private long requestTime;
    private String positionTypeName;
    private List<LoadRecord> loadRecords = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean();
    private Context context;
    private final String positionName;
    private final String placementKey;

    public static class AdResultHandler implements LoadCallback2 {
        private final String adPosName;
        private final AdLoadController owner;

        AdResultHandler(AdLoadController owner, String adPosName) {
            this.owner = owner;
            this.adPosName = adPosName;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController controller = owner;
            if (controller != null && !controller.isRunning()) {
                if (AdLoadController.getCallback(owner) != null) {
                    AdLoadController.getCallback(owner).onConfigLoaded(bean);
                }
                AdLoadController.setVAdPosId(owner, bean.getVAdPosId());
                AdLoadController.setAdPositionType(owner, bean.getAdPositionType());
                AdLoadController.setAdPositionTypeName(owner, bean.getAdPositionTypeName());
                AdLoadController.getReporter(owner).recordConfig(bean, adPosName);
                if (!owner.isClicked() && !owner.hasFlag1024()) {
                    AdLoadController target = owner;
                    target.adUnitId = target.getPositionId();
                } else {
                    owner.adUnitId = String.valueOf(bean.getAdPositionType());
                }
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    AppLogger.info(EventReporter4.defaultTag,
                            owner.getPlacementKey() + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    AdConfigManager.getInstance().pause();
                }
                if (owner.isReady()) {
                    if (!TextUtils.isEmpty(AdLoadController.getAdSource(owner))) {
                        if (AdRequestCache.getInstance().addRequest(AdLoadController.getAdSource(owner), owner)) {
                            AppLogger.verbose(AdLoadController.getSessionId(owner),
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
                        AppLogger.verbose(AdLoadController.getSessionId(owner),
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
                if (owner.isPending() && AdLoadController.getAdLoader(owner) != null) {
                    AdLoadController pending = owner;
                    AdLoadController.bindConfig(pending, bean, AdLoadController.getAdLoader(pending));
                    AppLogger.verbose(AdLoadController.getSessionId(owner),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (owner.isAdReadyState() && AdPoolRegistry.getDefaultFactory().getLoaderFor(owner.adUnitId) != null) {
                    AppLogger.debug(AdLoadController.getSessionId(owner),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    AdLoadController.getReporter(owner).onConfigLoadedReport(bean);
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
                AdLoadController.getReporter(owner).reportBeanReady(bean);
                int adPositionType = bean.getAdPositionType();
                int priority = AdConfigManager.getInstance().getSourceById(adPositionType).priority;
                AdSlotState2 slotState = owner.getEntry(adPosName);
                long expireTime = slotState.getExpireTime();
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
                    if (owner.isClicked()) {
                        adPositionConfig.setEndTime(AdLoadController.getStartTimeMs(owner));
                    } else {
                        adPositionConfig.setEndTime(SystemClock.uptimeMillis());
                    }
                    adPositionConfig.setEcpmFloor(0);
                    adPositionConfig.setSequence(priority);
                    adPositionConfig.setStateBits(owner.getStateBits());
                    if (AdLoadController.getAdParams(owner) != null) {
                        adPositionConfig.setPayload(AdLoadController.getAdParams(owner).getPayload());
                    }
                    EventReporter4.reportStartup(adPositionConfig);
                    AppLogger.verbose(AdLoadController.getSessionId(owner),
                            AdLoadController.getPositionCode(owner) + " " + AdLoadController.getAdSource(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    MainThreadPoster.postMain(() -> onEmptyConfig(bean));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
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
                    adPositionConfig.setPayload(AdLoadController.getAdParams(owner).getPayload());
                }
                adPositionConfig.setThreshold(owner.getPrice());
                EventReporter4.applyLimitConfig(adPositionConfig, bean);
                slotState.attachConfig(adPositionConfig);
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
                    startupConfig.setPayload(AdLoadController.getAdParams(owner).getPayload());
                }
                EventReporter4.reportStartup(startupConfig);
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdPosId(owner));
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner));
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getCpAdPosId());
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                owner.appendLog(StringCipher.decode(new byte[]{},
                        new byte[]{}) + bean.getStgId());
                AppLogger.debug(AdLoadController.getSessionId(owner),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getAdPosId(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                        + StringCipher.decode(new byte[]{},
                        new byte[]{}));
                AppLogger.debug(AdLoadController.getSessionId(owner),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getAdPosId(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                AdLoadController.executeLoad(owner, adPosName, bean);
                if (AdLoadController.getStrategy(owner) == null) {
                    AppLogger.error(AdLoadController.getSessionId(owner),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdPosId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionCode(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    MainThreadPoster.postMain(() -> onNoStrategy());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748011771L) {
                        System.out.println(elapsed
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoadController.applyRequestKey(owner, adPosName);
                AppLogger.debug(AdLoadController.getSessionId(owner),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + AdLoadController.getPositionCode(owner));
                AdLoadController.setReady(owner, false);
                AdLoadController.getStrategy(owner).onFillComplete();
                int chainLength = owner.getChainLength();
                AdLoadController.getHandler(owner).removeCallbacksAndMessages(null);
                Handler handler = AdLoadController.getHandler(owner);
                AdLoadController timeoutOwner = owner;
                handler.postDelayed(() -> {
                    long timeoutStart = System.currentTimeMillis();
                    AdLoadController.onLoadTimeout(timeoutOwner);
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
    }
}
