package com.talratra.guang.pack.bean;

/**
 * A WeChat pay order as the server hands it (parsed from JSON), turned into a PayReq by WxPayAuthHandler.
 */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    /**
     * The timestamp is kept as text, like the other fields.
     */
    public String timestamp;
    public String sign;
}
