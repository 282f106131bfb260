package com.yao.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** One ad network's ids for this app (app id, key, secret) and the bid type the server sets. */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
