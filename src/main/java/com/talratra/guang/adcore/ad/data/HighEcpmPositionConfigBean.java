package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * The high-eCPM ad pools the server configures: pools to keep filled ({@link #poolConfigs}), pools it
 * could not give ({@link #errorPoolConfigs}), and the bottom pools that back the positions up.
 */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: its position config, how many ads it keeps, and the refill delays from minDuration to maxDuration over stepCount steps. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * Boxed, so it stays null when the JSON carries no limit.
         */
        public Double bidLimitEcpm;
        public int minCacheCount;
        public int stepCount;
        public int maxDuration;
        public int minDuration;
        public String errorMsg;

        /**
         * A null or empty errorMsg means success, as in BottomAdPoolConfigItem.
         */
        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }
}
