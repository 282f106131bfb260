package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the SensorsData analytics SDK (not served as a JVM-runnable package): keeps the identity, the
 * super properties and the tracked events in memory; it sends nothing anywhere.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private boolean dataCollect = true;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<String> trackedEvents = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        INSTANCE.dataCollect = options == null || options.isDataCollectEnabled();
    }

    public void enableDataCollect() {
        dataCollect = true;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void profileSet(JSONObject properties) {
        copy(properties, profile);
    }

    public void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Keeps just the event name while collection is on; properties and super properties are
     * dropped, unlike the real SDK, which merges them into the event it queues.
     */
    public void track(String eventName, JSONObject properties) {
        if (dataCollect) {
            trackedEvents.add(eventName);
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /**
     * Tracked again on every call, without the real SDK's once-per-install check.
     */
    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (Exception ignored) {
            }
        }
    }
}
