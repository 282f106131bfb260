/*
 * The Builder collects the position id, ad count (default 1), width and bid response, but reward
 * callback data set on it never reaches the built scene.
 */
package com.kwad.sdk.api;

import java.util.Map;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class KsScene {
    final long posId;
    final int adNum;
    final int width;
    final String bidResponse;

    KsScene(Builder b) {
        this.posId = b.posId;
        this.adNum = b.adNum;
        this.width = b.width;
        this.bidResponse = b.bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
