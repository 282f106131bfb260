/*
 * Coordinates a one-shot report flow whose result depends on the order of calls to its two public
 * entry points. resolvePending checks eligibility, then acts on pendingValue: it waits up to five
 * seconds for onValueReady, fails at once for NO_VALUE, or loads an ad task for the value. A
 * loaded task's source, ecpm, category and label are posted as JSON through RequestClient, and
 * success stores a flag and the ecpm text in PrefsManager. The flows end in dispatchResult or
 * completeRequest, which refresh the state provider, post a sticky EventBus event and notify the
 * result provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 上报信息
 */
public class ReportManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ReportManager instance;
    /**
     * Value handed in by onValueReady before resolvePending runs; 0 means nothing has arrived yet
     * and NO_VALUE means the supplier has none.
     */
    private final  AtomicLong pendingValue = new AtomicLong(0);
    /**
     * Sentinel for onValueReady and pendingValue meaning no value; either path then reports
     * dispatchResult(false, false).
     */
    public static final long NO_VALUE = -1L;

    /**
     * Task created by requestValue; cancelRequest destroys and clears it before a new one is made.
     */
    public AdTask currentRequest; // 当前请求
    /**
     * Handle of the five-second wait started by resolvePending; disposeTimer cancels it when the
     * value arrives in time.
     */
    private Disposable timerDisposable; // 计时器 Disposable
    /**
     * Null means not yet computed; isEligible fills it on first call and returns it afterwards, so
     * later preference changes are not seen.
     */
    private Boolean cachedEligibility;
    // 为 true 时表示正在等待 onValueReady 传入值
    private AtomicBoolean loading = new AtomicBoolean(false);

    private ReportManager() {
    }

    // 单例获取
    public static ReportManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only onReportSuccess passes fromCache true; the same flag becomes the sticky event payload
     * and the onResult argument.
     */
    private void dispatchResult(boolean ok, boolean fromCache) {
        postStickyEvent(fromCache);
        ComponentManager.Companion.getInstance().getResultProvider().onResult(ok, fromCache);
    }

    /**
     * Timeout path: same sticky event with false, but onResultTimeout is called instead of
     * onResult.
     */
    private void completeRequest() {
        postStickyEvent(false);
        ComponentManager.Companion.getInstance().getResultProvider().onResultTimeout();
    }

    /**
     * The value becomes the ad id as a decimal string, for example 12345 becomes "12345".
     */
    private void requestValue(long value) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (tryLocalReport()) {
            return;
        }

        // Destroys any earlier task so that only one is live and its callbacks cannot read the new
        // currentRequest.
        cancelRequest();

        AdRequest recordEvent = new AdRequest();
        recordEvent.setContext(AppUtils4.getApplication());
        recordEvent.setAdId(String.valueOf(value));

        currentRequest = ComponentManager.Companion.getInstance().getAdProvider().createTask(recordEvent);
        currentRequest.setCallback(new AdCallback3() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // currentRequest may be cleared by cancelRequest before this runs; with no ad info
                // there is nothing to post, so an uncached result is sent.
                if (currentRequest == null) {
                    dispatchResult(true, false);
                    return;
                }
                AdInfoBuilder tag = currentRequest.getAdInfo();
                if (tag == null) {
                    dispatchResult(true, false);
                    return;
                }
                postReport(tag);
            }

            @Override
            public void onAdFailed(String errorCode) {
                super.onAdFailed(errorCode);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failed load still reports ok true, only without the cached flag.
                dispatchResult(true, false);
            }
        });
        currentRequest.load();
    }

    private void postReport(AdInfoBuilder tag) {
        try {
            JSONObject postParams = new JSONObject();
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag.getSource());
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag.getEcpm());
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag.getCategory());
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag.getLabel());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + postParams.toString();

            // Asynchronous; the outcome arrives later in onReportSuccess or onReportError, each
            // ending in dispatchResult.
            RequestClient.getInstance().requestAsync(postParams,
                    response -> onReportSuccess(tag, response),
                    error -> onReportError(error));
        } catch (Exception e) {
            // Any exception while building the JSON or issuing the request falls back to an
            // uncached result so the caller is still notified.
            e.printStackTrace();
            dispatchResult(true, false);
        }
    }

    private void onReportSuccess(AdInfoBuilder tag, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Once this flag is stored, a later first computation in isEligible returns false; the
        // ecpm is kept as text, for example 1.5 becomes "1.5".
        PrefsManager.getInstance().setMmkvFlag(true);
        PrefsManager.getInstance().setMmkvText(String.valueOf(tag.getEcpm()));
        dispatchResult(true, true);
    }

    private void onReportError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchResult(true, false);
    }

    /**
     * Returns true only when it has taken over the report; in debug builds the configured value
     * must be non-empty, differ from the decoded string and parse as a double, for example "2.5"
     * gives ecpm 2.5, while "abc" returns false so the real load runs.
     */
    private boolean tryLocalReport() {
        if (DebugConfig.isDebug()) {
            String config = InformationEdit.getDebugValue();
            if (!TextUtils.isEmpty(config) &&
                    !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config)) {
                AdInfoBuilder tag = new AdInfoBuilder();
                tag.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tag.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tag.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    tag.setEcpm(Double.parseDouble(config));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                postReport(tag);
                return true;
            }
        }
        return false;
    }

    private void startTimer() {
        // Emits once after 5000 ms on the io scheduler, so onTimerFired runs off the main thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> onTimerFired(aLong));
    }

    private void onTimerFired(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing loading makes a late onValueReady store its value instead of starting a request
        // after the timeout was reported.
        loading.set(false);
        completeRequest();
    }

    private void postStickyEvent(boolean fromCache) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + fromCache;
        ComponentManager.Companion.getInstance().getStateProvider().refreshState();
        // Sticky so that subscribers registering after the result still receive the last one.
        EventBus.getDefault().postSticky(new MainActivityEventHandler(fromCache));
    }

    private void cancelRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * Example: onValueReady(42) called earlier stored 42, so 42 is requested at once; with no
     * earlier call the value is 0 and the timer waits. pendingValue is not reset here.
     */
    public void resolvePending() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
            long value = pendingValue.get();
            if (value == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(true);
                startTimer();
            } else if (value == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(false);
                dispatchResult(false, false);
            } else {
                loading.set(false);
                requestValue(value);
            }
        } else {
            loading.set(false);
            dispatchResult(false, false);
        }
    }

    /**
     * Checks in order: default flag off gives false; never-enabled gives true regardless of
     * account; a non-empty account id or the stored report flag gives false; otherwise true.
     */
    public boolean isEligible() {
        if (cachedEligibility == null) {
            if (!PrefsManager.getInstance().isFlagEnabledDefault()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligibility = false;
                return false;
            }
            if (PrefsManager.getInstance().isNeverEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligibility = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId())
                    || PrefsManager.getInstance().getMmkvFlag()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligibility = false;
                return false;
            }
            cachedEligibility = true;
        }
        return cachedEligibility;
    }

    public void onValueReady(long value) {
        // When resolvePending is waiting, the timer is stopped and the value is acted on now;
        // otherwise it is kept for the next resolvePending.
        if (loading.get()) {
            loading.set(false);
            disposeTimer();
            if (value != NO_VALUE) {
                requestValue(value);
            } else {
                dispatchResult(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    public void disposeTimer() {
        // Null until resolvePending has taken the wait path at least once.
        if(timerDisposable != null){
            timerDisposable.dispose();
        }
    }

}
