package com.sensorsdata.analytics.android.sdk;

/** Stand-in for the SensorsData SDK's auto-tracked event flags (combined with |). */
public final class SensorsAnalyticsAutoTrackEventType {
    public static final int APP_START = 1;
    public static final int APP_END = 1 << 1;

    private SensorsAnalyticsAutoTrackEventType() {
    }
}
