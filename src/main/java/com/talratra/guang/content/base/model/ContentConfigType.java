/*
 * Each type's string is built once by StringDecoder when the enum class loads, and getType returns
 * that same string.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 内容配置的类型：资讯流、热搜
 */
public enum ContentConfigType {
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
