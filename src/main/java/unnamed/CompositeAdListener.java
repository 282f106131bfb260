/*
 * Fans out ad lifecycle callbacks from a single AdListener4 to an optional primary AdListener3 and
 * a list of further AdListener3 instances. Each event goes first to the primary listener and then
 * to each non-null list entry in list order. A null primary or null list is skipped. Callbacks
 * that exist only on AdListener4 reach only listeners that also implement it. onAdRequested is
 * routed through onAdLoadedWithConfig with a placeholder PageInfo, so each listener receives both
 * kinds of call.
 */
package unnamed;

import java.util.List;

/**
 * 复合广告监听器，管理所有广告事件回调
 */
public class CompositeAdListener implements AdListener4 {
    
    /**
     * May be null and is not final, so setPrimaryListener can replace it; when set, it is notified
     * before any list entry.
     */
    private AdListener3 primaryListener; // 主广告监听器
    /**
     * Stored by reference as passed to the constructor, so later changes to the caller's list
     * change who is notified; a null list turns off list dispatch.
     */
    private final List<AdListener3> listeners; // 次广告监听器列表
    
    /**
     * Builds a composite with no primary listener; one can be attached later with
     * setPrimaryListener.
     */
    public CompositeAdListener(List<AdListener3> list) {
        this(null, list);
    }
    
    
    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        // The primary listener goes first; an exception thrown by any listener propagates out of
        // this method and the remaining listeners do not receive the event.
        if (primaryListener != null) {
            primaryListener.onAdShowed();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                // Null entries in the list are skipped instead of failing the whole dispatch.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // Elapsed milliseconds are printed with a text from lIIl.iIiil1 only above this threshold;
        // dispatch is unaffected either way.
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();
        // Placeholder page info with page number -500 and an empty label, because AdListener4
        // listeners are reached through onAdLoadedWithConfig, which needs a PageInfo.
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNumber(-500);
        pageInfo.setLabel("");
        // onAdRequested itself is sent from inside onAdLoadedWithConfig, so this method only
        // builds the placeholder and delegates.
        onAdLoadedWithConfig(pageInfo);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Replaces the primary listener; passing null stops primary dispatch, while the list listeners
     * are unaffected.
     */
    public void setPrimaryListener(AdListener3 primaryListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show failure carries no details and is sent to the primary and then to each non-null list
     * entry.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdShowFailed();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdShowFailed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward completion uses the same order: primary first, then list entries in order.
     */
    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onRewardFinish();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only listeners that also implement AdListener4 receive this, since plain AdListener3 has no
     * such callback; the others are skipped. The argument named error is a PageInfo and is passed
     * on unchanged.
     */
    @Override
    public void onAdRequestStarted(PageInfo error) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener4) {
            ((AdListener4) primaryListener).onAdRequestStarted(error);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener4) {
                    ((AdListener4) listener).onAdRequestStarted(error);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same AdListener4-only filtering; the same PageInfo instance goes to every listener, so
     * changes one listener makes through its setters are seen by those after it.
     */
    @Override
    public void onAdConfigUpdated(PageInfo pageInfo) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener4) {
            ((AdListener4) primaryListener).onAdConfigUpdated(pageInfo);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener4) {
                    ((AdListener4) listener).onAdConfigUpdated(pageInfo);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Per listener, the AdListener4 callback, when available, comes before onAdRequested, so plain
     * AdListener3 listeners still learn of the request even though they cannot take the page info.
     */
    @Override
    public void onAdLoadedWithConfig(PageInfo pageInfo) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof AdListener4) {
                ((AdListener4) primaryListener).onAdLoadedWithConfig(pageInfo);
            }
            if (primaryListener != null) {
                primaryListener.onAdRequested();
            }
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener4) {
                        ((AdListener4) listener).onAdLoadedWithConfig(pageInfo);
                    }
                    listener.onAdRequested();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Video completion goes to the primary and then to each non-null list entry, in list order.
     */
    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onVideoFinish();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click events follow the same order as the other callbacks.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events are forwarded without any state change in this class, so it can keep
     * dispatching afterwards.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same errorMsg reference, null included, is handed to every listener unchanged.
     */
    @Override
    public void onAdFailed(String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(errorMsg);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(errorMsg);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load success is forwarded only as the plain callback; onAdLoadedWithConfig is a separate
     * path.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip events follow the same primary-then-list order.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703748011679L){
            System.out.println(cost + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main constructor; both arguments may be null, and the list is kept as given.
     */
    public CompositeAdListener(AdListener3 adListener3, List<AdListener3> list) {
        this.primaryListener = adListener3;
        this.listeners = list;
    }
}
