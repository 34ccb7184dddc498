/*
 * Converts server configuration messages into the client's config objects: convertAdConfig turns
 * one ad-position response into a PositionConfigBean, and convertResponse turns a global response
 * into an AdConfig3 by handing each nested message to a private converter. Every converter returns
 * null for a null input; otherwise it builds a new target object and copies fields one by one.
 * List helpers loop over their input and can nest, so convertImpressionLimits calls
 * convertPlatformLimits for each item and convertFreqConfig calls convertHighPriceFields. Every
 * method times itself with the wall clock. The class keeps no fields, so its methods can be called
 * in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配置转换器类
 * 负责将各种配置对象进行转换
 */
public class ConfigConverter {

    /**
     * 转换PoolConfig对象列表
     *
     * @param model 原始配置列表
     * @return 转换后的配置列表
     */
    private static List<AdConfig3.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> model) {
        // The start time is taken before the null check so that the early-return path also goes
        // through the same elapsed-time report.
        long startTime = System.currentTimeMillis();
        // A null list gives null, not an empty list, so readers of the resulting AdConfig3 field
        // must handle null; an empty input list gives an empty ArrayList.
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Prints the elapsed milliseconds with a decoded suffix only when the elapsed time
            // exceeds this fixed constant; nothing else in the method depends on this check.
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : model) {
            AdConfig3.PoolConfig config = new AdConfig3.PoolConfig();
            config.adType = item.getAdType();
            config.poolId = item.getPoolId();
            // The list from the getter is stored as it is, without the new ArrayList wrapping used
            // for fillAudience, so the target holds whatever list that getter returns.
            config.positionIds = item.getPositionIdList();
            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 转换RiskShowVo对象到RiskEcpm对象
     *
     * @param model 原始配置
     * @return 转换后的配置
     */
    private static AdConfig3.RiskEcpm convertRiskShow(GlobalConfigBeanPb.RiskShowVo model) {
        // Wraps the single riskEcpm value in a RiskEcpm object, or returns null when there is no
        // source message.
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskEcpm config = new AdConfig3.RiskEcpm();
        config.riskEcpm = model.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 转换AdReqFreqConfigDto对象到FreqConfig对象
     *
     * @param model 原始配置
     * @return 转换后的配置
     */
    private static AdConfig3.FreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto model) {
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.FreqConfig config = new AdConfig3.FreqConfig();
        config.fillSkipRate = model.getFillSkipRate();
        // The audience list is copied into a fresh ArrayList, so later changes to
        // config.fillAudience do not depend on the message's own list.
        config.fillAudience = new ArrayList<>(model.getFillAudienceList());
        config.freqTime = model.getFreqTime();
        config.freqAdIdCeil = model.getFreqAdIdCeil();
        config.shareEcpm = model.getShareEcpm();
        config.shareStatus = model.getShareStatus();
        config.mergeStatus = model.getMergeStatus();
        config.firstUnshowRecycleStatus = model.getFirstUnshowRecycleStatus();
        // The nested high-price list goes through convertHighPriceFields, so a null list here
        // leaves this field null and an empty list leaves it empty.
        config.highPriceUnShowRecycleFields = convertHighPriceFields(model.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = model.getHighPriceCacheTime();
        config.highPriceBackendNotify = model.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = model.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = model.getBidCacheStatus();
        // The unused share-pool list is assigned only when it has at least one entry; with zero
        // entries the field keeps the initial value that FreqConfig gives it.
        if (model.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(model.getUnusedSharePoolPositionListList());
        }
        // switchEnabled is filled from the message's clientBid value.
        config.switchEnabled = model.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 转换AdConfigResp对象到PositionConfigBean对象
     *
     * @param response 广告配置响应对象
     * @return 转换后的配置
     */
    public static PositionConfigBean convertAdConfig(AdConfigProto.AdConfigResp response) {
        // Builds a PositionConfigBean from one ad-position response. Collections and text fields
        // are set only when they hold data, scalar flags and numbers are copied as they are, and
        // each rule entry goes through convertAdRule.
        long startTime = System.currentTimeMillis();
        if (response == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        PositionConfigBean bean = new PositionConfigBean();
        
        // 基本字段
        if (response.getConfigsList() != null && response.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : response.getConfigsList()) {
                // convertAdRule returns null only for a null rule, so a null entry in the source
                // list becomes a null item in the bean's list.
                items.add(convertAdRule(item));
            }
            bean.setAdConfig(items);
        }
        // The position type is copied without a check, so a zero value overwrites the bean's
        // default as well.
        bean.setAdPositionType(response.getAdPositionType());
        // TextUtils.isEmpty is true for both null and zero-length strings, so an empty string from
        // the response never replaces the bean's default; the same guard is used for every string
        // field below.
        if (!TextUtils.isEmpty(response.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(response.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(response.getAdPosName())) {
            bean.setAdPosName(response.getAdPosName());
        }
        if (!TextUtils.isEmpty(response.getCrowdId())) {
            bean.setAudienceId(response.getCrowdId());
        }
        // The bidding rules go through the same convertAdRule path as the main rule list but are
        // stored separately with setBidConfigs.
        if (response.getBidConfigsList() != null && response.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : response.getBidConfigsList()) {
                items.add(convertAdRule(item));
            }
            bean.setBidConfigs(items);
        }
        bean.setCacheEmptyAutoPush(response.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(response.getPriceRatioStatus());
        if (!TextUtils.isEmpty(response.getCpAdPosId())) {
            bean.setCpAdPosId(response.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(response.getCrowdId())) {
            bean.setCrowdId(response.getCrowdId());
        }
        bean.setEnableCache(response.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(response.getHighStatus());
        // The interval is narrowed with an int cast, so a source value outside the int range is
        // not kept unchanged.
        bean.setIntervalTime((int) response.getIntervalTime());
        if (response.getLimitAdIdList() != null && response.getLimitAdIdList().size() > 0) {
            // The limit lists are copied into new ArrayLists and set only when non-empty, as with
            // the rule lists.
            bean.setLimitAdId(new ArrayList<>(response.getLimitAdIdList()));
        }
        if (response.getLimitPlatformList() != null && response.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(response.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(response.getLimitStg())) {
            bean.setLimitStg(response.getLimitStg());
        }
        // A module id of 0 counts as absent; any other value is stored as its decimal string, for
        // example 42 becomes "42".
        if (response.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(response.getModuleId()));
        }
        if (!TextUtils.isEmpty(response.getModuleName())) {
            bean.setModuleName(response.getModuleName());
        }
        bean.setMuted(response.getMuted());
        if (!TextUtils.isEmpty(response.getStgId())) {
            bean.setStgId(response.getStgId());
        }
        if (!TextUtils.isEmpty(response.getStgName())) {
            bean.setStgName(response.getStgName());
        }
        bean.setUsePreStg(response.getUsePreStg());
        if (!TextUtils.isEmpty(response.getVrAdPosId())) {
            bean.setVAdPosId(response.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(response.getVrAdPosName())) {
            bean.setVadPosName(response.getVrAdPosName());
        }
        
        bean.setAlgStrategy(response.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap only when it has at least one entry;
        // an empty map leaves the bean's value untouched.
        if (response.getPredictEcpmMapMap() != null && response.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(response.getPredictEcpmMapMap()));
        }
        bean.setPredictId(response.getPredictId());
        // The fill target is clamped to at least 1: a source of 0 or -3 gives 1, and 5 stays 5.
        bean.setFillAdTargetNum(Math.max(1, response.getFillAdTargetNum()));
        bean.setBidEcpmLimit(response.getBidShowTargetEcpm());
        bean.setAutoStrategyType(response.getStrategyAudienceType());
        bean.setAutoStrategyId(response.getAutoStrategyId());
        bean.setIp(response.getIp());
        bean.setBidStrategyType(response.getRealTimeBidType());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * 转换PositionAdTypeConfig对象列表
     *
     * @param configs 配置列表
     * @return 转换后的配置列表
     */
    private static List<AdConfig3.PositionAdTypeConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> configs) {
        // Builds one PositionAdTypeConfig per source entry. It starts from the createDefault
        // result and overrides adType always, and the expire and over times only when positive.
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : configs) {
            AdConfig3.PositionAdTypeConfig adTypeConfig = null;
            AdConfig3.PositionAdTypeConfig defaultConfig = adTypeConfig.createDefault();
            
            try {
                // adType arrives as a string and is parsed as a decimal int, so "12" gives 12,
                // while "" or "abc" throws NumberFormatException.
                defaultConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw exception;
            }
            
            // Only a positive expire time overrides the default; 0 or a negative value keeps the
            // value from createDefault.
            if (config.getExpireTime() > 0) {
                defaultConfig.expireTime = config.getExpireTime();
            }
            // Same rule as the expire time: the default overTime stays unless the source value is
            // above zero.
            if (config.getOverTime() > 0) {
                defaultConfig.overTime = config.getOverTime();
            }
            result.add(defaultConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换WaterfallParallel对象到AdLimitCounts对象
     *
     * @param model 原始配置
     * @return 转换后的配置
     */
    private static AdConfig3.AdLimitCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel model) {
        // Copies five parallel-count values from the waterfall message into an AdLimitCounts, or
        // returns null when the message is null.
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.AdLimitCounts counts = new AdConfig3.AdLimitCounts();
        counts.totalCount = model.getCsjParallelNum();
        counts.csjCount = model.getGdtParallelNum();
        counts.gdtCount = model.getBaiduParallelNum();
        counts.ksCount = model.getKsParallelNum();
        counts.bdCount = model.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * 转换HighPriceUnShowRecycleField对象列表到EcpmInfo对象列表
     *
     * @param model 原始配置列表
     * @return 转换后的配置
     */
    private static List<AdConfig3.EcpmInfo> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> model) {
        // Maps each high-price recycle field to an EcpmInfo that keeps only its ecpm and
        // positionType. The output keeps the input order and size.
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.EcpmInfo> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : model) {
            AdConfig3.EcpmInfo info = new AdConfig3.EcpmInfo();
            info.ecpm = field.getEcpm();
            info.positionType = field.getPositionType();
            configs.add(info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 转换单个AdRuleConfig对象
     *
     * @param rule 规则配置
     * @return 转换后的配置项
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig rule) {
        // Converts one rule entry into a PositionConfigItem. Strings are set only when non-empty,
        // adStyle only when non-zero, and the remaining flags and numbers always.
        long startTime = System.currentTimeMillis();
        if (rule == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(rule.getAdId())) {
            item.setAdId(rule.getAdId());
        }
        if (!TextUtils.isEmpty(rule.getAdName())) {
            item.setAdName(rule.getAdName());
        }
        if (!TextUtils.isEmpty(rule.getAdPlatform())) {
            item.setAdPlatform(rule.getAdPlatform());
        }
        // An adStyle of 0 is treated as unset, so the item keeps its own default style.
        if (rule.getAdStyle() != 0) {
            item.setAdStyle(rule.getAdStyle());
        }
        // Unlike adStyle, adType is copied even when it is 0.
        item.setAdType(rule.getAdType());
        if (!TextUtils.isEmpty(rule.getAdTypeName())) {
            item.setAdTypeName(rule.getAdTypeName());
        }
        item.setOpenShare(rule.getOpenShare());
        item.setPriorityS(rule.getOutSort());
        item.setProperty(rule.getProperty());
        item.setRevealEcpm(rule.getRevealEcpm());
        item.setShakeStatus(rule.getShakeStatus());
        // The rule's ecpm value is stored as the item's thirdEcpm.
        item.setThirdEcpm(rule.getEcpm());
        item.setUseIcon(rule.getUseIcon());
        item.setWeightL(rule.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * 转换PlatformLimitVO对象列表到PlatformLimit对象列表
     *
     * @param model 原始配置列表
     * @return 转换后的配置
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> model) {
        // Converts each platform limit entry into a PlatformLimit with its bidding flag, platform
        // and time. Null gives null and an empty list gives an empty list.
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PlatformLimit> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO item : model) {
            AdConfig3.PlatformLimit config = new AdConfig3.PlatformLimit();
            config.limitedBidding = item.getLimitedBidding();
            config.limitedPlatform = item.getLimitedPlatform();
            config.limitedTime = item.getLimitedTime();
            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 转换Resp对象到AdConfig3对象
     *
     * @param resp 全局配置响应
     * @return 转换后的配置
     */
    public static AdConfig3 convertResponse(GlobalConfigBeanPb.Resp resp) {
        // Builds the global AdConfig3 from the response. Plain values are copied, nested messages
        // go through the private converters, and the result is optionally logged as JSON in debug
        // mode.
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3 adConfig = new AdConfig3();
        adConfig.appSourceConfig = resp.getAppSourceConfig();
        adConfig.isUserMustang = resp.getUserMustang();
        adConfig.projectId = resp.getProjectId();
        // Both prices are turned into strings with String.valueOf, so the AdConfig3 fields hold
        // the source numbers' text form.
        adConfig.wiPrice = String.valueOf(resp.getWiPrice());
        adConfig.faPrice = String.valueOf(resp.getFaPrice());
        adConfig.uploadRate = resp.getUploadRate();
        // These three lists are assigned straight from the getters without copying, unlike the
        // lists in convertAdConfig.
        adConfig.uploadMissPositions = resp.getUploadMissPositionList();
        adConfig.closePositionList = resp.getClosePositionListList();
        adConfig.filterEventList = resp.getFilterEventListList();
        adConfig.cacheMinutes = resp.getBidCacheTime();
        // This call can throw a RuntimeException for a non-numeric adType, which ends the whole
        // conversion.
        adConfig.positionAdTypeConfigs = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        adConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adConfig.adReqFreqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // Base and high pools share one converter, so both fields follow the same null and empty
        // rules.
        adConfig.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        adConfig.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        adConfig.ip = resp.getIp();
        adConfig.ksMediaId = resp.getKsMediaId();
        adConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        adConfig.pendingCount = resp.getWaterfallDropNum();
        adConfig.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());
        
        adConfig.bidCacheLimit = resp.getBidCacheLimit();
        // sessionCount is filled from the preset strategy timeout value.
        adConfig.sessionCount = resp.getPresetStrategyTimeout();
        adConfig.pendingCount = resp.getWaterfallDropNum();
        adConfig.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());
        
        // Logging runs only when AppCore.isDebug() returns true, and the JSON work is handed to
        // TaskExecutor.execute as a lambda instead of running inline.
        if (AppCore.isDebug()) {
            TaskExecutor.execute(() -> {
                long taskStartTime = System.currentTimeMillis();
                // The lambda captures adConfig, which is also returned to the caller, so if the
                // executor runs it after this method returns, the JSON shows any changes the
                // caller has made by then.
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfig));
                // The background task keeps its own timer, so its report covers only the
                // serialization and logging, not the conversion.
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1713957208532L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }
    
    /**
     * 转换ImpressionLimitVO对象列表到ImpressionLimit对象列表
     *
     * @param model 原始配置列表
     * @return 转换后的配置
     */
    private static List<AdConfig3.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> model) {
        // Converts each impression limit entry, keeping its position type and passing its platform
        // limit list to convertPlatformLimits. A null source list gives null, and an empty one
        // gives an empty result.
        long startTime = System.currentTimeMillis();
        if (model == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ImpressionLimit> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO item : model) {
            AdConfig3.ImpressionLimit config = new AdConfig3.ImpressionLimit();
            config.adPositionType = item.getAdPositionType();
            // Each item's nested list follows convertPlatformLimits' rules, so an item whose
            // platform list is null gets null platformLimits.
            config.platformLimits = convertPlatformLimits(item.getPlatformLimitsList());
            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }
}
