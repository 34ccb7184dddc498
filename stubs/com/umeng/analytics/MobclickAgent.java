// Stand-in for Umeng's analytics entry (see UMConfigure): takes the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
