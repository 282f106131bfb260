package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AbstractNativeAd;
import unnamed.AdInfo2;
import unnamed.AdListener3;
import unnamed.AdPositionConfig;
import unnamed.AdSlotState;
import unnamed.AdSourceMapper;
import unnamed.AdStatsRecorder;
import unnamed.AdSwitchController;
import unnamed.AdViewFactory2;
import unnamed.BaseAdView;
import unnamed.MainThreadPoster;
import unnamed.NativeAdView;
import unnamed.SdkFacade;
import unnamed.UrlHolder;

/**
 * One ad request of one ad network for one position: made by the loader factories from a position config
 * item, linked with the other loaders of a position into a chain (next/prev), loaded, priced, cached in the
 * pools and shown. A network's loader extends it and fills the hooks loadAd(), showAd(Activity), destroy()
 * and getAdSourceType(); the chain and the pools read its state through the members below.
 */
public abstract class AdLoader {
    public static final String INITIAL_STATE = "AdLoader";

    // what the factory hands in
    protected Context context;
    protected AdSwitchController adSource;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected AdListener3 adListener;
    protected AdSlotState slotState;
    protected String sceneId;
    /** The native ad a feed/native loader holds after its load and hands to the view. */
    protected AbstractNativeAd<?> nativeAdData;
    /** The loader's state as the bidding and show steps set it (2 shown, 4 and 8 bid steps). */
    protected int status;
    protected String logTag = INITIAL_STATE;

    // who it is
    protected String positionId;
    protected String codeId;
    protected String sourceId;
    protected String adPositionName;
    protected int adType;
    protected String adTitle;
    protected int positionType;
    protected PositionConfigBean positionConfig;

    // the chain
    private AdLoader next;
    private AdLoader prev;
    private Object owner;
    private Object listener;
    private UrlHolder urlHolder;
    private Object loadController;
    /** The loader this one's price is measured against in a bid (AdLoadManager sets it). */
    private AdLoader floorLoader;
    private int index;

    // price and order
    protected double ecpm;
    public boolean ecpmReady;
    public int priority;
    public int weight;
    public int ecpmRank;
    protected int bidType;
    public boolean isBidding;
    /** The price a bid answered with (a bidding loader sets it; AdLoadManager compares the chain's bids). */
    public Double bidPrice;
    /** The loader has its price (setEcpm), as AdChain reads it. */
    public boolean isPriced;
    public boolean bidEnabled;

    // state
    public boolean started;
    public boolean ready;
    public boolean cancelled;
    public boolean expired;
    public boolean completed;
    public boolean shown;
    public boolean loadSucceeded;
    public boolean isActive = true;
    protected boolean isLoading;
    protected boolean isRunning;
    protected boolean hasLoaded;
    protected int reportAdLoadedFor;
    private boolean used;
    private boolean fromCache;
    private boolean destroyed;
    private boolean reloadMarked;
    private boolean showCountLimited;
    private int shareCount;
    private String errorMessage;

    // times
    protected long requestTime;
    protected long loadTime;
    protected long cacheTime;
    protected int expireMinutes;

    /** The loader's statistics record (AdContext in the notes): what it did and when, for EventReporter4. */
    protected AdPositionConfig statistics = new AdPositionConfig();

    // where a pooled loader came from (AdChainLoader: the cache, preload and high-eCPM pools)
    protected boolean preloaded;
    protected boolean prefetched;
    protected boolean highPriority;
    protected boolean pinned;
    /** What the position's controller was doing when this loader went into a pool (AdLoaderPool). */
    protected int poolLevel;
    public boolean loadFailed;
    public boolean ecpmFiltered;
    public boolean isSubRequest;

    /** Session number and loader token AdLoaderBinder stamps on the loader. */
    public int sessionId;
    public String loaderToken;

    public AdLoader(Context context, AdSwitchController adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener3 adListener, AdSlotState slotState, String sceneId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener == null ? null : new LoadStateListener(adListener);
        this.slotState = slotState;
        this.sceneId = sceneId;
        if (positionConfigItem != null) {
            this.codeId = positionConfigItem.getAdId();
            this.positionId = positionConfigItem.getAdPositionID();
            this.adType = positionConfigItem.getAdType();
            this.positionType = positionConfigItem.getAdPositionType();
            this.adPositionName = positionConfigItem.getAdPosName();
        }
    }

    // ---- hooks of a network's loader ----

    /** Sends the request to the ad network; the network's answer comes back through the listener. */
    public void loadAd() {
    }

    /** Runs this loader's turn; the default sends the request. */
    public void doLoad() {
        loadAd();
    }

    /** Shows the loaded ad in the activity. */
    public void showAd(Activity activity) {
    }

    /** The kind of ad, by the network's table of ad types (AdSourceMapper); OTHER when it has none. */
    public AdSourceType getAdSourceType() {
        return AdSourceMapper.resolveSourceType(this);
    }

    public AdSwitchController getAdSource() {
        return adSource;
    }

    public boolean isReady() {
        return loadSucceeded && !shown && !isExpired() && !destroyed;
    }

    public boolean isAvailable() {
        return !destroyed;
    }

    public void reportDeviceInfo() {
    }

    /** The page holding the ad is in front again. */
    public void resume() {
    }

    /** Draws the loaded native ad (nativeAdData) in the position's container, in the position's template
     *  style (an interstitial's template when the ad is one); the network may wrap the template for its own
     *  click tracking (wrapInteractionView, wrapCallback). */
    protected void renderAd() {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (container == null || nativeAdData == null) {
            return;
        }
        NativeAdView view = getAdSourceType() == AdSourceType.INTERACTION
                ? wrapCallback(AdViewFactory2.createLegacyAdView(getAdStyle(), context, container, nativeAdData))
                : wrapInteractionView(AdViewFactory2.createAdView(getAdStyle(), context, container, nativeAdData));
        view.setNativeDate(nativeAdData);
        container.removeAllViews();
        container.addView(view.getContainerView());
    }

    /** The view a native ad is shown in, as the network wraps it; unwrapped here. */
    public NativeAdView wrapInteractionView(NativeAdView view) {
        return view;
    }

    /** The interstitial template view (with its countdown) as the network wraps it; unwrapped here. */
    public BaseAdView wrapCallback(BaseAdView view) {
        return view;
    }

    /** The user id and extra data the network's server-side reward check gets. */
    public String getUserId() {
        return SdkFacade.getConfig() != null ? SdkFacade.getConfig().getUserId() : null;
    }

    public String getMediaExtra() {
        return slotState != null && slotState.getExtras() != null ? slotState.getExtras().toString() : null;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The network's ad object (a network's loader returns it); none here. */
    public Object getAdObject() {
        return null;
    }

    /** How many more times this loaded ad may be handed out: a pooled ad is shown once. */
    public int getRemainingCount() {
        return shown || destroyed ? 0 : 1;
    }

    /** The network's own ad object, read by reflection for reports; none here. */
    public Object getTargetObject() throws Throwable {
        return null;
    }

    public void destroy() {
        destroyed = true;
        isLoading = false;
    }

    // ---- loading ----

    /** Starts this loader once: marks it loading and runs its turn. */
    public void prepare() {
        if (isLoading || destroyed) {
            return;
        }
        isLoading = true;
        isRunning = true;
        requestTime = System.currentTimeMillis();
        doLoad();
    }

    /** A load channel let this loader in: it starts. */
    public void onAddedToQueue() {
        prepare();
    }

    /** This loader gives its turn up: it is marked failed and the listeners hear of it on the main thread, with the
     *  error the loader records (the networks' loaders record it before or after this call). */
    public void loadNext() {
        MainThreadPoster.postMain(() -> onLoadFailed(errorMessage));
    }

    /** The network's answer came; whether the ad loaded is told after. */
    public void finishLoading() {
        isLoading = false;
    }

    /** Starts the given loader (this one when none is given). */
    public void loadNext(AdLoader other) {
        (other != null ? other : this).prepare();
    }

    public void loadWith(AdLoader other) {
        loadNext(other);
    }

    public boolean canLoadNext() {
        return !isLoading && !destroyed;
    }

    /** The network answered with an ad. */
    public void onLoadSucceeded() {
        markLoaded();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** The network answered with no ad (or the request failed). */
    public void onLoadFailed(String reason) {
        markFailed(reason);
        if (adListener != null) {
            adListener.onAdFailed(reason);
        }
    }

    private void markLoaded() {
        isLoading = false;
        isRunning = false;
        loadSucceeded = true;
        hasLoaded = true;
        completed = true;
        ready = true;
        loadTime = System.currentTimeMillis();
    }

    private void markFailed(String reason) {
        isLoading = false;
        isRunning = false;
        loadSucceeded = false;
        completed = true;
        errorMessage = reason;
    }

    /** The listener a network's loader tells: a load's answer marks the loader's state first (what the chain and
     *  show() read), whether the loader calls onLoadSucceeded/onLoadFailed or tells the listener itself. */
    private final class LoadStateListener implements AdListener3 {
        private final AdListener3 target;

        LoadStateListener(AdListener3 target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            markLoaded();
            target.onAdLoaded();
        }

        @Override
        public void onAdFailed(String reason) {
            markFailed(reason);
            target.onAdFailed(reason);
        }

        @Override
        public void onAdClicked() {
            target.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            target.onSkippedVideo();
        }

        @Override
        public void onAdShowed() {
            target.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            target.onAdShowFailed();
        }

        @Override
        public void onAdExposed() {
            target.onAdExposed();
        }

        @Override
        public void onAdRequested() {
            target.onAdRequested();
        }

        @Override
        public void onRewardFinish() {
            target.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            target.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            target.onStimulateSuccess();
        }

        @Override
        public void onAdReady() {
            target.onAdReady();
        }

        @Override
        public void onAdExpired() {
            target.onAdExpired();
        }

        @Override
        public void onAdRetry() {
            target.onAdRetry();
        }

        @Override
        public void onAdRendered() {
            target.onAdRendered();
        }

        @Override
        public void onAdData(Object data) {
            target.onAdData(data);
        }

        @Override
        public void onVideoStarted() {
            target.onVideoStarted();
        }

        @Override
        public void beforeAdClosed() {
            target.beforeAdClosed();
        }

        @Override
        public void onAdTick() {
            target.onAdTick();
        }
    }

    public void cancel() {
        cancelled = true;
        isLoading = false;
    }

    public void release() {
        destroy();
    }

    /** Shows the ad if it is loaded and not shown yet. */
    public void show(Activity activity, int type) {
        if (!loadSucceeded || shown || destroyed) {
            return;
        }
        shown = true;
        used = true;
        if (showCountLimited && positionConfigItem != null) {
            // the position caps this ad's shows: AdRequestHelper reads the count before the ad is loaded again
            AdStatsRecorder.getInstance().incrementKey(positionConfigItem.getRecordShowCountKey());
        }
        showAd(activity);
    }

    public void logMessage(String message) {
        Log.i(logTag, message);
    }

    public void recordError(String message) {
        errorMessage = message;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // ---- the chain ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** The first loader from this one on that has an ad ready. */
    public AdLoader getReadyLoader() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    public AdLoader getCachedNext() {
        for (AdLoader l = next; l != null; l = l.next) {
            if (l.fromCache) {
                return l;
            }
        }
        return null;
    }

    /** The slot (chain) this loader belongs to: BaseAdSlot.getOwner(loader) gives it typed. */
    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public Object getListener() {
        return listener;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    /** The position request this loader serves. */
    public void setListener(UrlHolder urlHolder) {
        this.urlHolder = urlHolder;
    }

    public UrlHolder getUrlHolder() {
        return urlHolder;
    }

    /** The position's controller that requested this loader: AdLoadController.getController(loader) gives it typed. */
    public Object getLoadController() {
        return loadController;
    }

    public void setLoadController(Object loadController, String adPositionName) {
        this.loadController = loadController;
        this.adPositionName = adPositionName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSequence() {
        return index;
    }

    // ---- who it is ----

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdId() {
        return codeId;
    }

    public String getAdCodeId() {
        return codeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getAdSourceId() {
        return sourceId;
    }

    /** The network's name: the key of its adapter. */
    public String getSourceName() {
        return adSource != null ? adSource.getCacheKey() : sourceId;
    }

    public String getPlatform() {
        return getSourceName();
    }

    public String getPlatformName() {
        return getSourceName();
    }

    public String getCacheKey() {
        return getSourceName();
    }

    public AdSwitchController getSource() {
        return adSource;
    }

    public AdSwitchController getAdapter() {
        return adSource;
    }

    public AdSwitchController getAdAdapter() {
        return adSource;
    }

    /** Network and code id: names this loader in logs and keys. */
    public String getLoaderName() {
        return getSourceName() + "_" + codeId;
    }

    public String getName() {
        return getLoaderName();
    }

    public String getLoaderId() {
        return getLoaderName();
    }

    public String getKey() {
        return getLoaderName();
    }

    public String getTag() {
        return getLoaderName();
    }

    public String getSessionId() {
        return sceneId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getAdPosType() {
        return positionType;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public AdListener3 getAdListener() {
        return adListener;
    }

    // ---- price and order ----

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmReady = true;
        this.isPriced = true;
    }

    public double getPrice() {
        return ecpm;
    }

    public double getPriceLevel() {
        return ecpm;
    }

    public double preemptOtherLoaders() {
        return ecpm;
    }

    public boolean hasEcpm() {
        return ecpmReady;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSubPriority() {
        return weight;
    }

    public int getWeight() {
        return weight;
    }

    public int getBidType() {
        return bidType;
    }

    public boolean isBidding() {
        return isBidding;
    }

    public boolean isBiddingLoader() {
        return isBidding;
    }

    public boolean isBidSupported() {
        return isBidding;
    }

    /** The bid's outcome: this loader lost to the winner. */
    public void onBidLose(AdLoader winner) {
    }

    /** The bid's outcome: this loader won over the loser. */
    public void onBidWin(AdLoader loser) {
    }

    /** Tells this bidding loader the bid's winner: it won (over its floor loader) or lost to the winner. */
    public void notifyBidResult(AdLoader winner) {
        if (winner == this) {
            onBidWin(floorLoader);
        } else {
            onBidLose(winner);
        }
    }

    public boolean canJoinBidding() {
        return isBidding && bidEnabled;
    }

    public void setBidEnabled(boolean bidEnabled) {
        this.bidEnabled = bidEnabled;
    }

    /** The three kinds of priced ads: client bidding (1), multi-price (2) and server bidding (3). */
    public boolean isPrimaryType() {
        return bidType == 1;
    }

    public boolean isSecondaryType() {
        return bidType == 2;
    }

    public boolean isTertiaryType() {
        return bidType == 3;
    }

    public boolean hasBid() {
        return isBidding && ecpmReady;
    }

    // ---- state ----

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadSuccess() {
        return loadSucceeded;
    }

    public boolean hasAdData() {
        return loadSucceeded;
    }

    public boolean isLoadFinished() {
        return completed;
    }

    public boolean isFinished() {
        return completed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public void markTaken() {
        used = true;
    }

    public void markConsumed() {
        used = true;
    }

    public boolean isCanceled() {
        return cancelled;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Loaded, not shown, not past its cache time. */
    public boolean isValid() {
        return loadSucceeded && !shown && !isExpired();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    /** A loaded ad that was not shown can be shown again from the pool. */
    public boolean isReusable() {
        return loadSucceeded && !shown && !destroyed;
    }

    public boolean isExpired() {
        if (expired) {
            return true;
        }
        if (expireMinutes <= 0 || loadTime <= 0) {
            return false;
        }
        return System.currentTimeMillis() - loadTime > expireMinutes * 60_000L;
    }

    public boolean supportsExpiry() {
        return expireMinutes > 0;
    }

    public void setExpireTime(int expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isCached() {
        return fromCache;
    }

    public void markCached() {
        fromCache = true;
    }

    public boolean hasCachedAd() {
        return fromCache && loadSucceeded;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setReloadMarked(boolean reloadMarked) {
        this.reloadMarked = reloadMarked;
    }

    public boolean isReloadMarked() {
        return reloadMarked;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isPrefetched() {
        return prefetched;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int getPoolLevel() {
        return poolLevel;
    }

    public void setPoolLevel(int poolLevel) {
        this.poolLevel = poolLevel;
    }

    public void setFinished(boolean finished) {
        this.completed = finished;
    }

    public int getStatus() {
        return status;
    }

    public void setFloorLoader(AdLoader floorLoader) {
        this.floorLoader = floorLoader;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    public AdPositionConfig getStatistics() {
        return statistics;
    }

    /** What the app is told of this loader's ad (AdLoadController.getLoaderResult). */
    public AdInfo2 getAdInfo() {
        AdInfo2 info = new AdInfo2();
        info.setSource(getAdSourceType());
        info.setName(getSourceName());
        info.setPrice(ecpm);
        return info;
    }

    // ---- one request shared by several positions ----

    public void beginSharing() {
        shareCount = 1;
    }

    public void addShareCount() {
        shareCount++;
    }

    public int getShareCount() {
        return shareCount;
    }
}
