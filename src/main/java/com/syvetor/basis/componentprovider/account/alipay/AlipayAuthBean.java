/*
 * Immutable pair of Alipay identifiers returned by authorization; both final fields are set once
 * in the constructor.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果
 */
public class AlipayAuthBean {
    public final String aliOpenId;
    public final String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
