package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/** The bottom ad pools: those configured ({@link #poolConfigs}) and those the server could not give ({@link #errorPoolConfigs}). */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    /**
     * Both lists are stored as given, so either may be null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        /**
         * A null or empty errorMsg counts as success. Any text marks a pool the server could not
         * give.
         */
        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }

    /** A configured pool and the fewest ads it keeps cached. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
