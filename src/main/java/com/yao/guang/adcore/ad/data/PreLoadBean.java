package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The positions to preload at start and how many loads may run at once. */
public class PreLoadBean implements Serializable {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;
    }
}
