/*
 * getValue returns the constant's own name, so renaming a constant changes the label its log lines
 * carry; for example AD_LOAD writes AD_LOAD.
 */
package com.talratra.guang.base.log;

/**
 * 可单独打开的日志类别
 */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL;

    /** 日志里标记这一类别的文字 */
    public String getValue() {
        return name();
    }
}
