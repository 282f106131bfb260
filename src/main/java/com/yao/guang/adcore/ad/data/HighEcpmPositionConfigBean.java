package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The high-ecpm ad pools (poolConfigs, errorPoolConfigs) and the bottom ad pools that ride along
 * (bottomAdPoolConfigs, errorBottomAdPoolConfigs), as the server sends them.
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-ecpm pool: a position config with its cache target and reload back-off (seconds). */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
    }
}
