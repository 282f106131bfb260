/*
 * Loads ads for one ad position on top of AdLoadController2, adding a one-time start step that can
 * wait for the ad strategy to become ready. hasPendingLoad calls tryStartLoad, which either runs
 * onLoadResult at once or registers a delayed callback with AdStrategyManager. onLoadResult sets
 * the slot's loader flag, assigns prices from zeroed platform weights and marks the loader as
 * requesting. While a start is deferred, hasPendingLoad stores a placeholder result that
 * handleCachedLoad later applies to the ad slot.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdLoader extends AdLoadController2 {
    public final String adTag;
    public final PositionConfigBean positionConfig;
    /**
     * Placeholder set by hasPendingLoad when a deferred start begins; it stays null until then,
     * and handleCachedLoad passes it to the ad slot as it is.
     */
    public RangeRuleResolver.ResolvedItem adResult;

    /**
     * Reads adUnitId and loadManager after the superclass constructor has run. positionId is
     * assigned before it goes to loadManager.setSlotId, and the requester is built last, after the
     * fields above are set.
     */
    public PositionAdLoader(SessionInfo2 context, PositionConfigBean config) {
        super(context,config);
        adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = config;
        loadManager.setSlotId(positionId);
        requester = new TimingAdLoader(this,config,context,isAvailable());
    }

    /**
     * Maps each platform named in the position's ad config to 0.0. Duplicate platforms collapse
     * into one key, and a missing config or item list gives an empty map; for example, items for
     * platforms A, B, A give {A=0.0, B=0.0}.
     */
    private java.util.Map<String, Double> createPlatformWeights() {
        long start = System.currentTimeMillis();
        java.util.HashMap<String, Double> result = new java.util.HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                result.put(item.getAdPlatform(), 0.0);
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the flag for slotId only when an ad slot exists; with none, the call does nothing.
     */
    private void setLoadingState(boolean loading) {
        long start = System.currentTimeMillis();
        if (getAdSlot() != null) {
            getAdSlot().setLoaderFlag(slotId, loading);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only on the deferred path in tryStartLoad, so onFillComplete runs right after the
     * result is handled; the immediate path calls onLoadResult directly and skips it.
     */
    private void invokeCallback(ResultCallback3<Boolean> callback, Boolean result) {
        long start = System.currentTimeMillis();
        callback.onResult(result);
        onFillComplete();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String result = adTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011688L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onFillComplete() {
        long start = System.currentTimeMillis();
        super.onFillComplete();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011688L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when resultMap is null, empty, or holds only null values, and false as soon as
     * one non-null resolved item is found; for example {x=null, y=item} gives false. Only the
     * all-null case logs a warning.
     */
    @Override
    public boolean hasCache() {
        long start = System.currentTimeMillis();
        if (resultMap == null || resultMap.size() == 0) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1703748011689L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasResult = false;
        for (RangeRuleResolver.ResolvedItem resolvedItem : resultMap.values()) {
            if (resolvedItem != null) {
                hasResult = true;
                break;
            }
        }
        boolean result = !hasResult;
        if (result) {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A deferred start counts as pending and records a zero-priced placeholder for groupId. When
     * tryStartLoad returns false, including after an immediate start, the superclass decides.
     */
    @Override
    public boolean hasPendingLoad() {
        long start = System.currentTimeMillis();
        if (tryStartLoad()) {
            adResult = RangeRuleResolver.ResolvedItem.create(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1703748011689L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean b = super.hasPendingLoad();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public void handleCachedLoad() {
        long start = System.currentTimeMillis();
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(slotId, adResult);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean argument is not read. Setting requesting last blocks any further start through
     * tryStartLoad for this loader.
     */
    private void onLoadResult(Boolean result) {
        long start = System.currentTimeMillis();
        setLoadingState(RangeRuleResolver.hasMatch(slotIndex, groupId, getMaxLoaders()));
        assignPrices(createPlatformWeights(), this);
        requesting = true;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts only when the loader is not empty, loadMode is 1 and no request is under way. If ad
     * stats are cached or the strategy manager is already loaded, onLoadResult runs synchronously
     * and the method still returns false. Otherwise the start waits on whenReady and the method
     * returns true.
     */
    public boolean tryStartLoad() {
        long start = System.currentTimeMillis();
        if (!isEmpty() && loadMode == 1 && !requesting) {
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback3<Boolean> callback = this::onLoadResult;
            Report stats = AdPositionCache.getAdStats();
            if (stats != null || AdStrategyManager.getInstance().isLoaded()) {
                // Passes true only when stats exist; the already-loaded-manager case passes false.
                callback.onResult(stats != null);
            } else {
                // On this path the result reaches onLoadResult through invokeCallback, so
                // onFillComplete follows it. The OnceCallback and DelayedConsumer wrappers decide
                // when and how often that delivery happens.
                ResultCallback3<Boolean> onceCallback = result -> invokeCallback(callback, result);
                OnceCallback<Boolean> onceWrapper = new OnceCallback<>(onceCallback);
                DelayedConsumer<Boolean> delayedCallback = new DelayedConsumer<>(onceWrapper, 0x3C, false);
                // When the delayed consumer completes, it removes itself from AdStrategyManager,
                // undoing the whenReady registration below.
                delayedCallback.setOnComplete(() -> {
                    long innerStart = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(delayedCallback);
                    long innerEnd = System.currentTimeMillis();
                    long innerDuration = innerEnd - innerStart;
                    if (innerDuration > 1703748011689L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Registration comes after setOnComplete, so the cleanup hook is already in place
                // if the manager fires the callback during this call.
                AdStrategyManager.getInstance().whenReady(delayedCallback);
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1703748011689L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748011689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
