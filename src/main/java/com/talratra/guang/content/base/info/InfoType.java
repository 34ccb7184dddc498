package com.talratra.guang.content.base.info;

/**
 * What a content feed item is: an ad, an article, a picture set or a video.
 */
public enum InfoType {
    /**
     * Ad keeps its mixed-case name, and code that matches on name() must use it exactly as
     * written.
     */
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
