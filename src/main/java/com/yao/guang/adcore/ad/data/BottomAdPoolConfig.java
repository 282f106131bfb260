/*
 * Groups two lists of pool entries, both subclasses of PositionConfigBean, so each entry carries a
 * full position config plus one extra field of its own.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The bottom (fallback) ad pools: those that loaded (with their cache target) and those in error. */
public class BottomAdPoolConfig implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    /**
     * Stores both lists by reference, without copying; either may be null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * A whole-number cache target, 0 on a new item.
         */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
