package com.talratra.guang.adcore.ad.loader;

/**
 * The ad networks the SDK knows, each with the lowest version of its source module that the SDK
 * requires (checked in debug builds by AdSourceManager). This build requires none: 0, any version.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    /**
     * Always 0 here, so every installed module version passes.
     */
    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        // Exactly the constant name, e.g. "TopOn".
        return name();
    }
}
