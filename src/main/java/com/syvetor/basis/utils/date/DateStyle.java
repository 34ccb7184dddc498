/*
 * SimpleDateFormat patterns; YYYY_MM_DD_HH_MM_SS uses HH, the 24-hour clock, so 3 pm prints as 15.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    /** SimpleDateFormat 的格式串 */
    public String getValue() {
        return value;
    }
}
