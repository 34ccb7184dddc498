package com.talratra.guang.adcore.ad.loader.config;

/** An ad network's ids as the server gives them: the platform name, its app id, key and secret, and how it bids. */
public class AdSourceIDConfig {

    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    /**
     * Leaves out key, secret and bid type; a null field prints "null".
     */
    @Override
    public String toString() {
        return platform + ":" + appId;
    }
}
