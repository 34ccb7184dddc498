/*
 * The ad formats an ad source can supply, plus the ERROR and OTHER values.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告源的广告类型
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
