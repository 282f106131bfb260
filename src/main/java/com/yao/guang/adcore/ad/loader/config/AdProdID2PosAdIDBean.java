package com.yao.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** Maps a product's position id to the ad position id the SDK loads. */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
