/*
 * Carries the server's risk list as a Serializable response. An outer holder keeps one list, with
 * a nested AbnormalParam per platform. Both are plain getters and setters with no checks.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The ad platforms the server marks as risky, each with the ids, position types and ecpm it applies to. */
public class AbnormalParamResp implements Serializable {
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam implements Serializable {
        private String platform;
        /**
         * adIds and adPosTypes are stored by reference and are null until set; Integer elements
         * may be null, so check before unboxing a position type.
         */
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * A double that is 0.0 on a new entry; includeBid below is false on a new entry.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
