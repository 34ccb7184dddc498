/*
 * Holds one ad position's config as plain fields with getters and setters, filled by setters or
 * JSON binding. Its two source lists, adConfig and bidConfigs, carry PositionConfigItem entries,
 * and isEmpty treats a null list like an empty one. Three integer strategy codes are read as
 * on/off flags through isAlgStrategy, isBidStrategy and isAutoStrategy, where any non-zero value
 * counts as on. The nested item carries many of the same position-level fields beside its own
 * source fields, and AdLoader reads its id, type, priority, weight and configured price.
 */
package com.talratra.guang.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告位配置：瀑布流与竞价的广告源（{@link PositionConfigItem}）及广告位的策略参数
 */
public class PositionConfigBean {

    /**
     * Null until set, unlike bidConfigs, so callers of getAdConfig must allow for null, as isEmpty
     * does.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Starts as an empty list, so getBidConfigs stays non-null unless setBidConfigs is given null.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * Defaults to 0. AdLoader reads the position type from its config item rather than from this
     * bean, so the two values can differ.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    private String stgId;
    private String stgName;
    private String limitStg;
    private String useLocalStgReason;
    /**
     * usePreStg, usePresetCache, configFromCache and localCacheConfig are independent flags that
     * default to false; no method here combines them.
     */
    private boolean usePreStg;
    private boolean usePresetCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    /**
     * autoStrategyType, bidStrategyType and algStrategy hold int codes; the is...Strategy methods
     * only ask whether each is non-zero.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private int bidStrategyType;
    private int algStrategy;
    /**
     * bidEcpmLimit is a double while ecpmLimit and showLimit are ints, so only bidEcpmLimit can
     * hold a fractional limit such as 1.5.
     */
    private double bidEcpmLimit;
    private int ecpmLimit;
    private int showLimit;
    private int fillAdTargetNum;
    private int intervalTime;
    private String crowdId;
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String ip;
    /**
     * Read through getMuted rather than an is-prefixed getter.
     */
    private boolean muted;
    /**
     * The cache flags all default to false until set.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Null until set. A key absent from the map gives null from get, not 0, so readers must check
     * before unboxing to double.
     */
    private HashMap<String,Double> predictEcpmMap;
    private String predictId;

    public ArrayList<PositionConfigItem> getAdConfig() {
        // Returns the live list rather than a copy, so adding or removing entries changes this
        // bean and what isEmpty reports.
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        // The live list: changes through it show in this bean.
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        // Null is accepted; isEmpty then counts the bid side as empty.
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getVAdPosId() {
        // Pairs with setVAdPosId; getVadPosName below belongs to the separate vadPosName field,
        // which differs only in letter case.
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public void setAlgStrategy(int algStrategy) {
        this.algStrategy = algStrategy;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean getMuted() {
        // Returns the stored flag, false by default.
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public HashMap<String,Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String,Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }


    public boolean isAlgStrategy() {
        // Any non-zero code counts as on, negatives included; e.g. 2 and -1 both give true, and
        // only 0 gives false.
        return algStrategy != 0;
    }

    public boolean isBidStrategy() {
        // True for any non-zero bidStrategyType, including negatives.
        return bidStrategyType != 0;
    }

    public boolean isAutoStrategy() {
        // True for any non-zero autoStrategyType; the id in autoStrategyId plays no part.
        return autoStrategyType != 0;
    }

    /** 没有任何广告源 */
    public boolean isEmpty() {
        // True only when both lists are null or empty; e.g. adConfig null with one item in
        // bidConfigs gives false, and two empty lists give true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** 广告位里的一个广告源 */
    public static class PositionConfigItem {

        /**
         * AdLoader takes this as its placementId and copies it into all of its id aliases, so a
         * null here leaves every id there null.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * AdLoader.getAdType returns this value, or -1 when the loader has no item; an item whose
         * type was never set gives 0.
         */
        private int adType;
        private String adTypeName;
        private int adStyle;
        private String adProductID;
        private String adPositionID;
        /**
         * AdLoader.getAdPositionType reads this per-item value, -1 there only when there is no
         * item.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private String adPosName;
        /**
         * These position fields repeat the bean's; nothing here keeps an item's copies in step
         * with its bean.
         */
        private String vAdPosId;
        private String vadPosName;
        private String cpAdPosId;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String ip;
        private boolean muted;
        private int ecpmLimit;
        /**
         * maxShowCount and recordShowCountKey are only stored here, with 0 and null as defaults.
         */
        private int maxShowCount;
        private String recordShowCountKey;
        /**
         * The configured price, 0.0 by default. AdLoader.getEcpm falls back to it through
         * getEcpmPrice until a bid price sets the loader's ecpm.
         */
        private double revealEcpm;
        /**
         * A separate price from revealEcpm; getEcpmPrice never reads it.
         */
        private double thirdEcpm;
        /**
         * AdLoader's constructor copies priorityS and weightL into its priority and weight, which
         * getAdInfo then puts into the source config; both stay 0 when never set.
         */
        private int priorityS;
        private int weightL;
        private int property;
        private boolean openShare;
        private boolean shakeStatus;
        /**
         * Readable through isUseIcon and false by default.
         */
        private boolean useIcon;
        /**
         * The item carries its own copies of the strategy fields, set independently of the bean's
         * codes.
         */
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        /** 排序用的价格：配置的 ecpm（存入缓存时仍记在 revealEcpm 下，读回时才有） */
        @JSONField(name = "revealEcpm")
        public double getEcpmPrice() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            // Writes the field that getEcpmPrice reads, so this setter and that getter are the two
            // sides of the price.
            this.revealEcpm = revealEcpm;
        }

        public double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

    }
}
