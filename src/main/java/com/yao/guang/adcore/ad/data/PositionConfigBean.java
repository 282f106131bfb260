/*
 * Holds one ad position's settings as plain fields with getters and setters, plus a nested
 * PositionConfigItem type for each ad source. The bean owns two lists of items, one under adConfig
 * and one under bidConfigs. Three derived checks read the bean's own fields: isAutoStrategy and
 * isBidStrategy test their type codes above zero, and isEmpty asks whether both lists are missing
 * or empty. Items repeat many position-wide names as separate fields and add two helpers,
 * getEcpmPrice and getRecordShowCountKey. No method validates input or copies a list or map.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One ad position's configuration as the server sends it (JSON or protobuf, see ConfigConverter):
 * the waterfall ({@link #getAdConfig()}) and bidding ({@link #getBidConfigs()}) source lists and the
 * position-wide strategy values that AdPositionConfigManager copies onto each item.
 */
public class PositionConfigBean implements Serializable {

    /**
     * The waterfall sources; null on a new bean, and isEmpty counts null the same as an empty
     * list.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * The bidding sources; isEmpty gives false if either this list or adConfig has at least one
     * item.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    /**
     * Position type code; a new bean starts at 0, the Java default, as does every int and double
     * field below.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String crowdId;
    private String audienceId;
    private String stgId;
    private String stgName;
    private String moduleId;
    private String moduleName;
    private String limitStg;
    /**
     * limitAdId and limitPlatform are held as given and are null until set; nothing here checks
     * them against the items' adId or adPlatform.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * ecpmLimit is a whole number, while bidEcpmLimit below is a double; when moving a value from
     * the double to the int, a cast drops the fraction, so 12.9 becomes 12.
     */
    private int ecpmLimit;
    /**
     * showLimit and the muted code are ints with no range check in this class.
     */
    private int showLimit;
    private int muted;
    private String ip;
    private int intervalTime;
    private int fillAdTargetNum;
    private double bidEcpmLimit;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePreStg;
    private boolean algStrategy;
    /**
     * Map from a string key to a predicted ecpm; looking up an absent key gives null, so check
     * before unboxing the Double.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Read by isAutoStrategy, where any value above 0 means on, so 0 and negatives both mean off.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    /**
     * Read by isBidStrategy in the same way: above 0 means on.
     */
    private int bidStrategyType;
    /**
     * configFromCache, localCacheConfig and useLocalStgReason are a plain flag, a plain flag and a
     * text kept with the bean; no method in this class reads them.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    /**
     * No serialVersionUID is declared for this class or PositionConfigItem, so Java derives one
     * from the fields; adding, removing or retyping a field changes it, and bytes written before
     * such a change fail to read back.
     */
    private String useLocalStgReason;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here too.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the live map, which is null until setPredictEcpmMap is called.
     */
    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * Example: autoStrategyType 2 gives true; 0, the value on a new bean, or -1 gives false.
     */
    public boolean isAutoStrategy() {
        return autoStrategyType > 0;
    }

    /**
     * Example: bidStrategyType 1 gives true and 0 gives false; the check is independent of
     * isAutoStrategy, so both can be true at once.
     */
    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    /**
     * True only when neither list has an item: null and null, null and empty, or empty and empty
     * all give true, while one item in bidConfigs alone gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad source (network code id) in a position's waterfall or bidding list. */
    public static class PositionConfigItem implements Serializable {

        /**
         * adId is the second half of the key from getRecordShowCountKey; a null or empty adId
         * makes that key null.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private String property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * Boxed so that a missing ecpm stays null rather than 0; getEcpmPrice turns null into 0
         * for callers that need a number.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private String adProductID;
        /**
         * adPositionID is the first half of the show-count key built in getRecordShowCountKey.
         */
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        /**
         * These position-wide names are fields separate from the bean's own: setting the bean's
         * stgId, crowdId or moduleId does not change any item, and the reverse holds too.
         */
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * The item's show cap is named maxShowCount, while the bean's is showLimit; nothing in
         * this class links the two.
         */
        private int maxShowCount;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        /**
         * autoStrategyType and bidStrategyType are stored here too, but the item has no check of
         * its own that reads a type above 0 as on.
         */
        private int autoStrategyType;
        private int bidStrategyType;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * May return null; use getEcpmPrice when a plain number is needed.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Accepts null, which getEcpmPrice later reads as 0.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        /**
         * The item's adPositionType is separate from the bean's; a new item starts at 0.
         */
        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }
        /** The source's own ecpm, 0 when the server gave none. */
        public double getEcpmPrice() {
            // Example: thirdEcpm 35.5 gives 35.5, and null gives 0.0 without trying to unbox the
            // missing value.
            return thirdEcpm != null ? thirdEcpm : 0;
        }

        /** Key under which this source's shows on its position are counted; null when the source has no id. */
        public String getRecordShowCountKey() {
            // The length check treats an empty adId like a null one, so neither gets a key.
            if (adId == null || adId.length() == 0) {
                return null;
            }
            // Example: adPositionID "p1" and adId "a9" give "p1_a9"; a null adPositionID still
            // yields a key, "null_a9", because string concatenation writes null as text.
            return adPositionID + "_" + adId;
        }
    }
}
