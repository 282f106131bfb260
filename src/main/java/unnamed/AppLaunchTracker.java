/*
 * Reports an app-launch event when an activity starts after the session has lapsed.
 * onActivityPaused stamps the current time into RefreshGate, and onActivityStarted compares the
 * time since that stamp with RefreshGate's interval. On expiry it makes sure a session id is
 * stored, switches FlagStore off if it is on, and tracks an event holding eventSent and the
 * activity's class name. The first such event carries false for eventSent and every later one in
 * this instance carries true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听 Activity 生命周期，会话过期时生成会话ID并上报启动事件
 */
public class AppLaunchTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * False only until the first launch event is sent by this instance.
     */
    private boolean eventSent = false;
    private StringStore stringStore = new StringStore();
    private FlagStore flagStore = new FlagStore();
    private RefreshGate refreshGate = new RefreshGate();
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011900L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long beginTime = System.currentTimeMillis();
        try {
            // A JSONException from the first put skips the tracking call entirely.
            if (isSessionExpired()) {
                ensureSessionId();
                if (flagStore.isEnabled()) {
                    flagStore.setEnabled(false);
                }
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSent);
                try {
                    // Has its own catch so a failure here drops only the class name, not the
                    // event.
                    extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
                eventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Only pausing refreshes the timestamp, so expiry is measured from the last time any
        // activity was paused.
        refreshGate.setLastRefreshTime(System.currentTimeMillis());
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查会话过期
     */
    private boolean isSessionExpired() {
        long beginTime = System.currentTimeMillis();
        // Clamps the current time to at least a fixed floor; Math.abs makes a clock moving
        // backwards past the interval count as expiry too.
        long currentTime = Math.max(System.currentTimeMillis(), 946656000000L);
        boolean flag = Math.abs(currentTime - refreshGate.getLastRefreshTime()) > refreshGate.getRefreshInterval();
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 检查会话ID
     */
    private void ensureSessionId() {
        long beginTime = System.currentTimeMillis();
        // Writes a formatted current-time id only when none is stored, so an existing id survives
        // later expiries.
        if (TextUtils.isEmpty(stringStore.getString())) {
            stringStore.putString(DateUtils3.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011901L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
