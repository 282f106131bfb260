package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of a loaded ad as the app's modules see it in its ad info (one for each of the SDK's AdSourceType). */
public enum AInfoAdSourceType {
    ERROR, OTHER, REWARD_VIDEO, FULL_VIDEO, FEED, INTERACTION, SPLASH, BANNER, NOTIFICATION
}
