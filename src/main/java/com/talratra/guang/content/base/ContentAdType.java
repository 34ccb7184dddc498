package com.talratra.guang.content.base;

/**
 * 内容页中广告的类型（内容广告回调 {@code ContentAdListener2} 按它区分广告）。
 * 代码只把它当作类型传递，未点名任何取值。
 */
public enum ContentAdType {
}
