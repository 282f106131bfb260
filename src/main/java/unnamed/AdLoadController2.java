/*
 * Abstract controller for one ad position that feeds a list of ad loaders to an AdChain manager
 * and drives the inherited loader chain. onFillComplete refreshes the log setup of the manager and
 * of the requester, then stops, takes the cached path, or asks the requester for loaders.
 * applyLoaders stores that list in loaders and in loadManager, then calls startLoading.
 * startLoading either asks the manager for the next load and rewinds loadChain.current to
 * firstLoader, or calls onStart when there is nothing to load. Chain events (loader added or
 * loaded, promotion, priority comparison, finish, destroy) are forwarded to loadManager, and apart
 * from the constructor every concrete method times itself and prints its runtime when it passes a
 * fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply isAvailable and hasCache; hasCache picks the cached branch in onFillComplete.
 */
public abstract class AdLoadController2 extends AdChainLoader2 {
    /**
     * Returned by getTag, and used as the tag for the chain state dump and for loadManager.init.
     */
    public static final String tag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Final and created in the constructor, so later methods use it without a null check; it
     * receives the loader list, the per-loader added and loaded events, priority comparisons and
     * destroy.
     */
    public final AdLoaderManager loadManager;
    // 分批加载广告条目
    public List<AdCandidate> loaders;
    //加载的位置id
    public String positionId;
    /**
     * Must be set before onFillComplete or resetState2 runs, since both call methods on it
     * directly.
     */
    public AdPositionLoader requester;
    // 构造函数，开启加载并创建加载管理器
    public AdLoadController2(SessionInfo2 context,
                             PositionConfigBean positionConfigBean) {
        super(context);
        loadRunning = true;
        // The chain manager is built around this controller before any loader list exists, so
        // loaders stays null until applyLoaders runs.
        loadManager = new AdChain(this);
    }

    /**设置广告加载方并开始加载广告*/
    private void applyLoaders(List loaders) {
        // l3 is this method's own runtime in milliseconds; it is printed only when it is greater
        // than l2, and the other methods repeat the same check.
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        this.loaders = loaders;
        loadManager.setLoaders(loaders);
        startLoading();
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getTag() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        String localObject = tag;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localObject;
    }


    @Override
    public void clearLoaders(boolean isForceMode) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 调试日志开启时输出加载链中各加载器的状态，然后交给父类处理。
     */
    @Override
    public void resetState() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;

        if (isNetworkAvailable()) {
            AppLogger.debugChunked(getTag(), logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            AdLoader localAdLoader = firstLoader;

            // Walks the inherited linked chain from firstLoader through getNext, asking
            // loadManager for a state string for every loader; the walk ends at the first null.
            while(localAdLoader != null) {
                String adState = loadManager.describeState(localAdLoader);
                AppLogger.debugChunked(
                        getTag(),
                        logPrefix + StringDecoder.decode(new byte[]{},new byte[]{})
                                + localAdLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{})
                                +localAdLoader.priority + StringDecoder.decode(new byte[]{},new byte[]{}) + adState
                );

                localAdLoader = localAdLoader.getNext();
            }
            // The loader in use is logged separately at info level, with its own getStatus instead
            // of the manager's description.
            if (currentLoader != null) {
                AppLogger.info(
                        getTag(),
                        logPrefix + StringDecoder.decode(new byte[]{},new byte[]{})
                                +currentLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{})
                                +currentLoader.priority + StringDecoder.decode(new byte[]{},new byte[]{}) +
                                currentLoader.getStatus() + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            AppLogger.debugChunked(getTag(), logPrefix  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The parent reset runs whether or not logging is on; the dump comes first, so it shows
        // the state before the reset.
        super.resetState();

        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 默认返回false，不拦截后续加载。
     */
    public boolean hasPendingLoad() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;

        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // With false here, onFillComplete always continues to the cache or request branch unless a
        // subclass overrides this.
        return false;
    }

    @Override
    public void scheduleLoad() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Does nothing but the timing check; onFillComplete calls it just before onStart on the cached
     * path, so a subclass can hook in there.
     */
    public void handleCachedLoad() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**判断当前聚合是否为空*/
    @Override
    public boolean isEmpty() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        // True when the parent reports empty, when no list has been applied (null before
        // applyLoaders or after destroy), or when the list has zero entries.
        boolean bool = ((super.isEmpty() || loaders == null || loaders.size() == 0));
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    /**开始加载聚合*/
    public void startLoading() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // After destroy nothing is started and only the timing check runs.
        if (isDestroyed) {
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > l2) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            // loaderList is cleared before the emptiness check, so both the start branch and the
            // empty branch begin without stale entries.
            loaderList.clear();
            if (!isEmpty()) {
                logBuffer.append(positionId).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                loadManager.requestNext();
                // Rewinds the chain pointer to its head, so the walk starts at the first loader.
                loadChain.current = firstLoader;
                long l3 = System.currentTimeMillis() - l1;
                if (l3 > l2) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                // With nothing to load, onStart is called directly and loadManager is not asked
                // for a request.
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                onStart();
                long l3 = System.currentTimeMillis() - l1;
                if (l3 > l2) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }
    }

    public abstract boolean isAvailable();
    /**
     * Checked in onFillComplete only after hasPendingLoad has returned false.
     */
    public abstract boolean hasCache();

    @Override
    public boolean canPromote(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        boolean bool = loadManager.tryLoadNext(adLoader);
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    /**
     * Called first in onFillComplete, so loadManager and requester carry the current tag and
     * prefix on every path that follows; clearLoaded runs before init.
     */
    public void resetState2() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        loadManager.clearLoaded();
        loadManager.init(logTag, logPrefix, getTag());
        requester.setLogInfo(getTag(), logPrefix);
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**检查调试日志是否开启*/
    public boolean isNetworkAvailable() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        boolean bool = AppLogger.isEnabled();
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    /**加载管理器已完成且加载模式大于1时返回true*/
    @Override
    public boolean isCountChanged() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // For example, loadMode 2 with a finished manager gives true, while loadMode 1 gives false
        // whatever the manager's state.
        boolean bool = loadManager.isFinished() && loadMode > 1;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // The parent check runs first and short-circuits; a loader the parent rejects still counts
        // as ready once it reports isLoaded.
        boolean bool = super.isLoaderReady(loader) || loader.isLoaded();
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    @Override
    public void checkCacheLimit(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // Every branch needs validateChain(). With refs below loadMode, a load starts with the
        // current ref count; with loadMode above 1 and refs at or past it, a banner is only
        // logged; with loadMode 1 or less, an info line is only logged. For example, loadMode 3
        // with refs 2 calls onLoadStart(adLoader, 2), refs 3 only logs, and loadMode 1 with refs 1
        // takes the info branch. When validateChain is false, nothing happens.
        if (callbackHolder.getRefs() < loadMode && validateChain()) {
            AppLogger.logInfoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + callbackHolder.getRefs() + StringDecoder.decode(new byte[]{},new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{},new byte[]{}));
            loadManager.onLoadStart(adLoader, callbackHolder.getRefs());
        } else if (validateChain() && loadMode > 1 && callbackHolder.getRefs() >= loadMode) {
            AppLogger.logInfoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + callbackHolder.getRefs() + StringDecoder.decode(new byte[]{},new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (validateChain() && loadMode <= 1) {
            AppLogger.info(logTag, logPrefix  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        // Same onLoadFailed, parent handling, startLoader order as onLoaderLoaded, but with the
        // flag true, which is the only difference between the two paths here.
        loadManager.onLoadFailed(loader, true);
        super.onLoaderAdded(loader);
        loadManager.startLoader(loader, true);
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // Parent teardown runs before the manager is destroyed; clearing loaders afterwards makes
        // isEmpty report true from then on.
        super.destroy();
        loadManager.destroy();
        loaders = null;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackTiming() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        // Only marks the manager finished; isCountChanged then depends on loadManager.isFinished
        // and loadMode.
        loadManager.markFinished();
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011689L;
        loadManager.onLoadFailed(loader, false);
        super.onLoaderLoaded(loader);
        loadManager.startLoader(loader, false);
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    //比较高价
    @Override
    public boolean isHigherEcpm(AdLoader candidate, AdLoader active) {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        // Argument order matters: candidate is passed first and the active loader second.
        boolean bool = loadManager.hasHigherPriority(candidate, active);
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > l2) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bool;
    }

    /**加载完成*/
    @Override
    public void onFillComplete() {
        long l1 = System.currentTimeMillis();
        long l2 = 1703748011690L;
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{})+ positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        resetState2();
        // Three exits: a pending load stops after the log and reset; a cache runs handleCachedLoad
        // and then onStart without a request; otherwise the requester is asked for loaders.
        if (hasPendingLoad()) {
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > l2) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else if (hasCache()) {
            AppLogger.warn(logTag, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            handleCachedLoad();
            onStart();
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > l2) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            // This method does not start the chain itself; startLoading runs inside applyLoaders
            // once the requester hands back its list.
            requester.loadAds(this::applyLoaders);
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > l2) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }


}
