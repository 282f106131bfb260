/*
 * The built slot keeps code id, count, express size, bid markup, user id and media extra. Every
 * other builder setting is dropped and the builder returned unchanged.
 */
package com.bytedance.sdk.openadsdk;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class AdSlot {
    final String codeId;
    final int adCount;
    final float expressWidth;
    final float expressHeight;
    final String bidAdm;
    final String userId;
    final String mediaExtra;

    AdSlot(Builder b) {
        this.codeId = b.codeId;
        this.adCount = b.adCount;
        this.expressWidth = b.expressWidth;
        this.expressHeight = b.expressHeight;
        this.bidAdm = b.bidAdm;
        this.userId = b.userId;
        this.mediaExtra = b.mediaExtra;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        /**
         * One unless setAdCount is called; StandIn's loads still hand back one ad whatever the
         * count.
         */
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;
        private String bidAdm;
        private String userId;
        private String mediaExtra;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder withBid(String adm) {
            this.bidAdm = adm;
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
