package com.yao.guang.adcore.global;

/** The kind of ad a loader delivers; each ad-network loader names its own. */
public enum AdSourceType {
    ERROR,
    OTHER,
    FEED,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH,
    INTERACTION,
    BANNER,
    NOTIFICATION
}
