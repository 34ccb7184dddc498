/*
 * Plain holder of one platform's access keys; all fields are public and null until filled.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容平台的接入密钥（按平台 + 类型保存）
 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
