package com.talratra.guang.adcore.ad.loader.config;

/** Which ad position stands for a product id. */
public class AdProdID2PosAdIDBean {

    /**
     * Plain fields with nothing checking them, so either may be null.
     */
    public String productID;
    public String positionId;
}
