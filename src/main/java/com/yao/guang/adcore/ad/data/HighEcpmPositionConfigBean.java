package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The high-ecpm ad pools (poolConfigs, errorPoolConfigs) and the bottom ad pools that ride along
 * (bottomAdPoolConfigs, errorBottomAdPoolConfigs), as the server sends them.
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-ecpm pool: a position config with its cache target and reload back-off (seconds). */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        /** The pool's bid floor (AdLoadController.getBidLimitEcpm); null when the server sets none. */
        public Double bidLimitEcpm;
        /** Why the server put this pool among the error pools. */
        public String errorMsg;

        /** False for an entry of errorPoolConfigs (as BottomAdPoolConfig's Success/Error items). */
        public boolean isSuccess() {
            return !(this instanceof ErrorPositionConfigItem);
        }
    }

    /** An entry of errorPoolConfigs. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
