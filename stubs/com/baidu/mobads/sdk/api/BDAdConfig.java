package com.baidu.mobads.sdk.api;

import android.content.Context;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class BDAdConfig {
    static String currentAppSid;

    private final String appName;
    private final String appsid;

    BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    /** Makes this configuration the SDK's: its app sid is used where a request names none. */
    public void init() {
        currentAppSid = appsid;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appsid);
        }
    }
}
