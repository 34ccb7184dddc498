package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The positions to preload at start, in order, and how many loads may run at once. */
public class PreLoadBean {

    /**
     * Public fields with no setters, so fastjson fills them straight from JSON.
     */
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** A position to preload: its ad position id and the id it is shown under. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
