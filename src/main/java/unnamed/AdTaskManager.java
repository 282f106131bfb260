/*
 * Keeps one ad task per ad id, loads it through the app's ad provider, and passes each callback of
 * that task to an EventReporter as a small JSON event. getOrCreateTask must run first for an id:
 * it caches the task in tasks, marks the id as not loaded, and starts loading. onAdLoaded then
 * marks the id as loaded, and onShowRequest shows the task only after that. handleClose and
 * handleComplete forward to the cached task. The static lastShowTime and needsRefresh are shared
 * by all instances: onAdShowed sets needsRefresh, and onAdClosed or onAdShowFailed clears it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTaskManager {
    /** Where the ad task's events go back to the page, as JSON (the ad id and the event's code). */
    public interface EventReporter {
        void report(String json);
    }

    /**
     * Cached tasks keyed by ad id; getOrCreateTask adds entries and this class never removes them.
     */
    public HashMap<String, AdTask> tasks = new HashMap<>();
    /**
     * Per ad id, whether the current load has finished. Every getOrCreateTask call resets it to
     * false, only onAdLoaded sets it to true, and onShowRequest ignores the id until it is true.
     */
    public HashMap<String, Boolean> loadedStates = new HashMap<>();

    private static final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so every manager shares it: the time in milliseconds written by onAdClosed when a
     * close follows a show.
     */
    private static long lastShowTime = 0;
    /**
     * onAdShowed sets it to true; onAdClosed and onAdShowFailed set it to false. onAdClosed only
     * updates lastShowTime while it is true, so each show stamps the time at most once.
     */
    private static boolean needsRefresh;

    private Activity activity;
    public static long setLastShowTime(long i) {
        lastShowTime = i;
        return i;
    }

    public static boolean setNeedsRefresh(boolean value) {
        needsRefresh = value;
        return value;
    }

    public static boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }
    /**
     * Only destroy() sets it. Once true, showTask returns early, but loading and event reporting
     * carry on.
     */
    private boolean destroyed;


    /**
     * The activity is the context for every load and the fallback host for showing.
     */
    public AdTaskManager(Activity activity) {
        this.activity = activity;
    }




    /**
     * Shows over the top activity reported by ActivityUtils so the ad appears on whatever screen
     * is in front, and falls back to the constructor's activity when none is reported.
     */
    private void showTask(AdTask task) {
        if (destroyed) { // 如果管理器已销毁，不执行后续操作
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (null == topActivity) {
            task.show(activity);
        } else {
            task.show(topActivity);
        }
    }

    /**
     * Returns false for null input, an empty id or an id with no cached task; otherwise it closes
     * that task and returns true.
     */
    public boolean handleClose(JSONObject jsonObject){
        if(jsonObject == null){
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdTask adTask = tasks.get(adId);
            if (adTask != null) {
                adTask.close();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id, or a load not yet reported, is ignored silently. The show goes through
     * MainThreadPoster, and the destroyed check happens later, inside showTask.
     */
    public void onShowRequest(JSONObject jsonObject) throws JSONException {
        if (tasks == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTask adTask = tasks.get(key);
        if (null != adTask && Boolean.TRUE.equals(loadedStates.get(key))) {
            MainThreadPoster.postMainMaybeDirect(() -> showTask(adTask), false);
        }
    }

    /**
     * Returns null for null input. Otherwise a task is created only when none is cached for the
     * id. Every call, new or cached, resets the loaded flag and calls load(), so a cached id is
     * loaded again and cannot be shown until the next onAdLoaded. A cached task keeps the reporter
     * and event JSON from the call that created it.
     */
    public AdTask getOrCreateTask(JSONObject jsonObject,EventReporter eventReporter) throws JSONException {
        if(jsonObject == null || tasks==null){
            return null;
        }
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This one JSON object, holding the id, is shared by all of this task's callbacks. Each
        // callback overwrites the code field before reporting, so each report carries only the
        // latest code.
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        final JSONObject json  = jsonObject2;

        AdTask adTask = tasks.get(key);
        // Reset before the cache check, so a reloaded cached task is not shown until its new load
        // is reported.
        loadedStates.put(key, false);
        if (null == adTask) {
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(activity);
            adRequest.setAdId(key);
            // Event codes sent by the callbacks: onAdLoaded 1, onAdFailed 2, onAdClicked 3,
            // onAdShowed 4, onAdShowFailed 5, onAdClosed 6, onVideoFinished 7, onRewardFinished 8,
            // onVideoSkipped 9, onStimulateSuccess 10. If building the JSON throws, the stack
            // trace is printed and that event is not reported.
            adTask = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adRequest, new AdCallback3() {
                @Override
                public void onAdLoaded() {
                    // Set before code 1 is reported, so the id is already marked loaded when the
                    // page receives the event.
                    loadedStates.put(key, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first close after a show stamps the time. For example, a show
                    // followed by a close at 5000 ms sets lastShowTime to 5000 and clears the
                    // flag; a second close with no new show leaves 5000 unchanged.
                    if (AdTaskManager.isNeedsRefresh()) {
                        AdTaskManager.setNeedsRefresh(false);
                        AdTaskManager.setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdShowFailed(CodeEntry codeEntry) {
                    super.onAdShowFailed(codeEntry);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Writes the static field directly, with the same effect as
                    // setNeedsRefresh(false); a failed show leaves lastShowTime untouched.
                    needsRefresh = false;
                }

                @Override
                public void onRewardFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoSkipped() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after reporting code 4, so the next onAdClosed records lastShowTime.
                    setNeedsRefresh(true);
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String s2) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + s2;
                    try {

                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        eventReporter.report(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            String fornatted = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            // The task is cached once loadAd returns it, and later calls with this id reuse it and
            // its callback.
            tasks.put(key, adTask);
        }

        final AdTask task = adTask;
        // Runs for both new and cached tasks, so each call starts a fresh load.
        task.load();
        return adTask;
    }

    /**
     * Same lookup as handleClose, but calls complete(). Returns true only when a non-empty id has
     * a cached task.
     */
    public boolean handleComplete(JSONObject jsonObject){
        if(jsonObject == null){
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdTask adTask = tasks.get(adId);
            if (adTask != null) {
                adTask.complete();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Only stops later shows. Cached tasks are neither closed nor removed, and their callbacks
     * still report events.
     */
    public void destroy() {
        this.destroyed = true;
    }


}
