/*
 * The ad classes in these stubs drop these parameters: setRequestParameters has empty bodies, and
 * SplashAd's constructor never stores them.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class RequestParameters {
    final int width;
    final int height;
    final Map<String, String> extras;
    final Map<String, String> custExt;

    RequestParameters(Builder b) {
        this.width = b.width;
        this.height = b.height;
        this.extras = new HashMap<>(b.extras);
        this.custExt = new HashMap<>(b.custExt);
    }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();
        private final Map<String, String> custExt = new HashMap<>();

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
