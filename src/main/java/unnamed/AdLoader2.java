/*
 * Loads a primary ad and, when a backup id is given, a backup ad at the same time, then tells one
 * AdLoadCallback whether an ad is ready, has expired or should be retried. loadAds builds a single
 * AdEventListener that both AdTask callbacks report into. The atomic flags it shares with the
 * timeout tasks record which ad loaded or failed and whether a ready or expired result has already
 * gone out. scheduleTimeouts posts a wait-phase task and a global timeout on the main looper. The
 * primary is announced as soon as it loads, but the backup only once the wait phase has passed.
 * showAd then picks the loaded ad with the higher eCPM, shows it and may post an auto-close.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载器2：负责主备广告加载、超时调度、赢广告选择与展示。
 */
public class AdLoader2 {
    public final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    //加载超时计时器
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Tasks returned by the ad service for each id; destroy releases and clears both.
     */
    private AdTask primaryAd, secondaryAd;
    /**
     * -1 means not yet read; getConfigTimeoutSeconds fills it from SplashTimeoutConfig on first
     * use.
     */
    private int cachedTimeoutSeconds = -1;//配置的广告等待时间

    /**
     * Starts at -1 and becomes whole seconds (ms / 1000) when markElapsed or onTimeout runs; the
     * backup's onAdLoaded multiplies it back to ms to tell whether the wait phase is over.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);//已等待的时间（秒）
    /**
     * Set only by eventListener.onAdLoaded after callback.onAdLoaded has run; once true, onTimeout
     * no longer reports expiry and later ready events are skipped.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);//标记是否已回调加载成功
    /**
     * Set when the primary task reports loaded; showAd then starts from the primary.
     */
    private final AtomicBoolean adDelivered = new AtomicBoolean(false); // 标记主广告是否加载成功
    /**
     * Set when the backup task reports loaded; read by markElapsed, showAd and the failure
     * handling.
     */
    private final AtomicBoolean useSecondary = new AtomicBoolean(false);// 标记备广告是否可用
    /**
     * Set by each task's onAdFailed; the listener's retry rule reads these two failure flags.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);//标记主广告是否失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);//标记备广告是否失败
    /**
     * Set only by onTimeout once the global timeout passes with no ready result delivered; from
     * then on eventListener.onAdLoaded returns without calling back.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);//标记是否已超时
    /**
     * Guards the check-and-set of the two result flags in onTimeout and eventListener.onAdLoaded,
     * so once one of them has reached the callback the other is blocked.
     */
    private final Object lock = new Object();
    /**
     * True when loadAds got a non-empty backup id; switches the retry rule from primary-failed to
     * both-failed.
     */
    private final AtomicBoolean secondaryConfigured = new AtomicBoolean(false);//是否配有备用广告
    private AdLoadCallback callback;
    //广告展示时长计时器
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Ad chosen by the latest showAd call, or null; onCurrentTimeout closes whatever it holds when
     * the auto-close fires.
     */
    private AdTask currentAd;
    /**
     * Outward events for the caller; setCallback stores the single receiver, and each call site
     * checks it for null.
     */
    public interface AdLoadCallback  {
        void onAdLoaded();
        void onAdExpired();
        void onAdRetry();
        void onAdClosed();
        void onAdShown();
        void onAdStateChanged(boolean canShow);
    }
    /**
     * Posts the wait-phase task and the global timeout on timeoutHandler, replacing any pending
     * ones; eventListener.onAdLoaded and the failure paths cancel them again.
     */
    public void scheduleTimeouts() {
        // Clears earlier tasks so repeated calls don't stack timers.
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        int timeout = RemoteConfig.getInstance().getTimeout();
        // Wait phase is the smaller of the configured seconds and the remote timeout, e.g. 3 s
        // config and 5000 ms remote give 3000.
        int configTimeout = computeTimeoutMs();

        // 1) 配置超时后标记已超时
        if (configTimeout > 0) {
            // Posted 10 ms early so that, when the wait phase equals the remote timeout,
            // markElapsed still runs before onTimeout; with 3000 it fires at 2990 ms. Skipped when
            // the wait phase is zero or negative.
            timeoutHandler.postDelayed(()->markElapsed(configTimeout), configTimeout - 10);
        }

        // 2) 定时器：最大超时检查
        timeoutHandler.postDelayed(() -> onTimeout(timeout), timeout);

    }

    /**
     * 全局超时
     */
    private void onTimeout(int totalTimeoutMs) {

        // Records the total wait in whole seconds, e.g. 5000 ms becomes 5.
        elapsedSeconds.set(totalTimeoutMs/1000);
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // If ready was already delivered, destroyed is true and expiry is suppressed.
        synchronized (lock) {
            //标记已超时，通知回调
            if (!destroyed.get()) {
                // Blocks any later onAdLoaded from reaching the callback.
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdExpired();
                }
            }
        }
    }
    /**
     * 显示广告
     */

    public void showAd(Activity activity) {
        // Reset so a call with no loaded ad leaves getCurrentAd returning null.
        currentAd = null;
        if (adDelivered.get()) {
            currentAd = primaryAd;
        }
        // Backup wins if the primary isn't loaded, or if both are loaded and its eCPM is strictly
        // higher; equal prices keep the primary. E.g. primary 12.0 and backup 15.5 show the
        // backup.
        if (useSecondary.get()) {
            if (currentAd == null ) {
                currentAd = secondaryAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMs()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }else {//这时出现主备广告都获取成功，判断最高价的那个
                double primaryPrice = currentAd.getAdInfo().getEcpm();
                double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondaryPrice;

                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        // 展示 primary 或 secondary
        if (currentAd != null) {
            // prepareShow runs before show on the chosen task.
            currentAd.prepareShow();
            currentAd.show(activity);
            String logId = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getSource() : "";
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + logId;

            // Stored value is in seconds; -1 disables auto-close, otherwise e.g. 5 closes the ad
            // after 5000 ms.
            int timeOut = RemoteConfig.getInstance().getStoredValue();
            if (timeOut != -1) {
                // Drops any earlier auto-close so only the latest show is timed.
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> onCurrentTimeout(timeOut), timeOut * 1000L);
            }else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }
        else{
            // Nothing to show, so any pending auto-close is dropped.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});

        }


    }

    /**
     * Runs when the wait phase ends. If the backup already loaded while waiting, its readiness is
     * delivered now; otherwise the backup's own onAdLoaded will later see the elapsed time and
     * deliver directly.
     */
    private void markElapsed(int totalTimeoutMs) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalTimeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});

        elapsedSeconds.set(totalTimeoutMs/1000);
        if (useSecondary.get()) {
            // 备广告已就绪，立即展示
            eventListener.onAdLoaded();
        }
    }
    private void onCurrentTimeout(int timeout) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Reads currentAd at fire time and closes it if set.
        AdTask ad = currentAd;
        if (ad != null) {
            ad.close();
        }
    }

    /**
     * Builds a preload request for the primary id, wires its callbacks into listener and starts
     * loading. Its visibility, state, load-state, failure and show-failure callbacks all cancel
     * the pending auto-close on delayHandler.
     */
    private void loadPrimary(Context context, String primaryId, ViewGroup containerView, @NonNull AdEventListener listener) {

        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdId(primaryId);
        request.setContainer(containerView);
        request.setPreload(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        primaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdCallback3() {
            /**
             * 预判广告可展示
             */
            private boolean canShow() {
                // Ready to show only when the task has ad info and the ad service classes its
                // source type as inner.
                boolean canShow = primaryAd != null
                        && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isInnerSource(primaryAd.getAdInfo().getSourceType());
                return canShow;
            }
            @Override
            public void onVisibilityChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(canShow());
            }

            @Override
            public void onAdStateChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdStateChanged(canShow());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marked before forwarding, so showAd and the failure handling see the primary as
                // loaded.
                adDelivered.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdShown();
            }

            @Override
            public void onLoadStateChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onLoadStateChanged(canShow());
            }
            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error;
                delayHandler.removeCallbacksAndMessages(null);
                // Set before forwarding so the listener's retry check sees this failure.
                primaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdShowFailed(CodeEntry codeEntry) {
                super.onAdShowFailed(codeEntry);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String error = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + codeEntry.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A show failure reaches the caller as a close.
                listener.onAdClosed();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        initAd(primaryAd);
    }

    /**
     * Prepares and then loads the task; shared by both ads.
     */
    private void initAd(AdTask adTask) {
        adTask.prepare();
        adTask.load();

    }


    /**
     * Same request setup as loadPrimary but for the backup id; unlike the primary, these callbacks
     * leave the auto-close timer alone.
     */
    private void loadSecondary(Context context, String secondaryId, ViewGroup containerView, AdEventListener listener) {

        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdId(secondaryId);
        request.setContainer(containerView);
        request.setPreload(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdCallback3() {
            private boolean canShow() {
                return secondaryAd != null
                        && secondaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isInnerSource(secondaryAd.getAdInfo().getSourceType());
            }
            @Override
            public void onVisibilityChanged() {
                listener.onVisibilityChanged(canShow() );
            }

            @Override
            public void onAdStateChanged() {
                listener.onAdStateChanged(canShow() );
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marked first so markElapsed can deliver it if the wait phase ends later.
                useSecondary.set(true);
                // Before markElapsed runs, elapsedSeconds is -1, giving -1000, so the backup
                // waits; after a 3000 ms wait phase it is 3, giving 3000 ≥ 3000, and the backup is
                // announced at once.
                int totalTimeoutMs = (int)(elapsedSeconds.get() * 1000L);
                // 如果主广告等待阶段已完成，则立刻展示
                if (totalTimeoutMs >= computeTimeoutMs()) {
                    listener.onAdLoaded();
                }
                // 否则等待超时处理再展示
            }


            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                listener.onAdShown();
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error;
                // Recorded so the listener can choose between retry and falling back to the other
                // ad.
                secondaryFailed.set(true);
                listener.onAdFailed(error);
            }


            @Override
            public void onLoadStateChanged() {
                listener.onLoadStateChanged(canShow() );
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + secondaryId;

        initAd(secondaryAd);
    }

    /**
     * Length of the wait phase in ms: the minimum of configured seconds × 1000 and the remote
     * timeout.
     */
    private int computeTimeoutMs() {
        int configTimeout = getConfigTimeoutSeconds() * 1000;
        int timeout = RemoteConfig.getInstance().getTimeout();
        return (configTimeout<timeout)? configTimeout:timeout;
    }


    /**
     * Created in loadAds; both task callbacks and markElapsed dispatch through it.
     */
    private AdEventListener eventListener;

    /**
     * Builds the shared listener, then starts the primary load and, if secondaryId is non-empty,
     * the backup load. No timeouts are posted here.
     */
    public void loadAds(@NonNull Context context,
                        @NonNull String primaryId,
                        @Nullable String secondaryId,
                        @NonNull ViewGroup containerView ) {

        eventListener = new AdEventListener() {
            public boolean clicked = false;

            // Visibility, state and load-state changes all map to this one outward callback.
            private void dispatchStateChanged(boolean canShow) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) callback.onAdStateChanged(canShow);
            }

            @Override
            public void onVisibilityChanged(boolean isInner) {

                dispatchStateChanged(isInner);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) callback.onAdClosed();


            }


            @Override
            public void onAdShown() {

                        if (callback != null) callback.onAdShown();


            }


            @Override
            public void onAdStateChanged(boolean canShow) {
                dispatchStateChanged(canShow);
            }

            @Override
            public void onLoadStateChanged(boolean canShow) {

                dispatchStateChanged(canShow);
            }

            @Override
            public void onAdClicked() {

                clicked = true;
            }

            @Override
            public void onAdFailed(String error) {
                // 如果没有备广告，主广告失败即重试
                if (!secondaryConfigured.get()) {
                    // Without a backup, a primary failure stops the timers and asks the caller to
                    // retry.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + error;
                        // 取消超时任务
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onAdRetry();
                        }
                    }
                    return;
                }
                // 备广告存在时，也要主备都失败才重试
                if (primaryFailed.get() && secondaryFailed.get()) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error;

                    // Both ads failed: stop the timers and ask for a retry.
                    cancelTimeouts();
                    if (callback != null) {
                        callback.onAdRetry();
                    }
                }else if (adDelivered.get() || useSecondary.get()){
                    // 至少一路已加载成功
                    cancelTimeouts();
                    // One ad failed while the other has loaded: report ready through this
                    // listener's own onAdLoaded, which still honours expiry and one-time delivery.
                    // If the other ad has neither loaded nor failed yet, nothing happens and its
                    // own result decides.
                    if (callback != null) {
                        // 直接返回可用状态，不触发重试
                        onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    // Already expired: the caller got onAdExpired, so no ready event follows.
                    if (primaryLoaded.get()) {
                        return;
                    }
                    // Stops the wait-phase and global timers even when the callback is missing.
                    cancelTimeouts();
                    if (callback != null && !destroyed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        callback.onAdLoaded();
                        // Later calls skip the callback because destroyed is now true.
                        destroyed.set(true);

                    }
                }
            }


        };
        //有备广告情况
        if (!TextUtils.isEmpty(secondaryId)) {
            // Makes the backup load run and the retry rule require both failures.
            secondaryConfigured.set(true);
        }
        //加载主广告
        loadPrimary(context, primaryId, containerView, eventListener);
        //加载备广告
        if (secondaryConfigured.get()) {
            // Both loads run in parallel; showAd decides which one is shown.
            loadSecondary(context, secondaryId, containerView, eventListener);
        }
    }

    /**
     * Internal events from the two tasks to the shared listener; the boolean carries that task's
     * canShow result.
     */
    static public interface AdEventListener {
        void onAdClosed();

        void onAdShown();

        void onAdStateChanged(boolean isInner);

        void onLoadStateChanged(boolean isInner);

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();

        void onVisibilityChanged(boolean b);
    }
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
            if (secondaryAd != null) {
                secondaryAd.destroy();
                secondaryAd = null;
        }

    }

    /**
     * Removes only timeoutHandler tasks; an auto-close on delayHandler stays pending.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }


    /**
     * JSON-bound settings with a timeout and a user-group string.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup by the separator the decoder returns; null when the field is absent.
         */
        public String[] getUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }
    public int getConfigTimeoutSeconds () {
        // -1 is the unread marker, so a config value of -1 is read again on each call.
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeoutSeconds;
    }
    /**
     * Single receiver for all outward events; when null, events are dropped.
     */
    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
    public AdTask getCurrentAd() {
        return currentAd;
    }
}
