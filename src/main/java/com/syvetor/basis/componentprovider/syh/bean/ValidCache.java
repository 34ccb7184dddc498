/*
 * Plain mutable record for one cached ad: key, ecpm, value and amount.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告位上一条可用的缓存广告
 */
public class ValidCache {
    public String key;
    public double ecpm;
    public double value;
    public double amount;
}
