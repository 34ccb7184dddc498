// Stand-in for Umeng's analytics entry (see UMConfigure): takes the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
