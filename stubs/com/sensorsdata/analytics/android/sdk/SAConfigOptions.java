package com.sensorsdata.analytics.android.sdk;

/** Stand-in for the SensorsData SDK's start options: the server URL, auto-tracked events, log and collection switches. */
public class SAConfigOptions {
    private final String serverUrl;
    private int autoTrackEventType;
    private boolean logEnabled;
    private boolean dataCollectEnabled = true;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        this.dataCollectEnabled = false;
        return this;
    }

    /**
     * Only option read back; the URL, event flags and log switch have no effect.
     */
    boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }
}
