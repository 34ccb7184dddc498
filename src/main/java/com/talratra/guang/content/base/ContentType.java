/*
 * Content column kinds: UNKNOWN or INFO_BAIDU.
 */
package com.talratra.guang.content.base;

/**
 * 内容栏目的类型
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
