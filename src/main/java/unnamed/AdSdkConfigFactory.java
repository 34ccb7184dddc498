/*
 * Builds and caches the single ad SDK configuration for the app. A holder class creates the only
 * instance. getAdConfig assembles an AdConfig6 on its first call from the load parameters, fixed
 * setting keys, the app context, device information and the log switches, then returns that same
 * object on every later call. buildLogConfigs turns the switch object into the SDK's log
 * categories while the config is built.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfigFactory {
    /**
     * Reads the holder's instance during class initialization, so both static fields refer to one
     * object and getInstance never creates another.
     */
    private final static AdSdkConfigFactory instance = AdSdkConfigFactory.InstanceHolder.getInstance();

    /**
     * Null until the first successful getAdConfig call; once set it is never replaced.
     */
    private AdConfig6 config;

    public static class InstanceHolder {
        private final static AdSdkConfigFactory instance = new AdSdkConfigFactory();

        private InstanceHolder() {

        }

        public static AdSdkConfigFactory getInstance() {
            return instance;
        }
    }

    private AdSdkConfigFactory() {

    }

    /**
     * Adds one category per enabled switch, in the fixed order below. When every switch is off the
     * result is an empty array, not the default pair used for a null argument.
     */
    private LogConfigE[] buildLogConfigs(LogSwitches logSwitches) {
        if (logSwitches == null) {
            // 无开关配置时只打开广告加载/来源
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> list = new ArrayList<>();
        // 按开关添加对应的日志分类
        if (logSwitches.isUserTagEnabled()) list.add(LogConfigE.USER_TAG);
        if (logSwitches.isAdStatUploadEnabled()) list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (logSwitches.isAdStatistLogEnabled()) list.add(LogConfigE.AD_STATIST_LOG);
        if (logSwitches.isRecordAdShowCountEnabled()) list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (logSwitches.isAdLoadEnabled()) list.add(LogConfigE.AD_LOAD);
        if (logSwitches.isHighEcpmEnabled()) list.add(LogConfigE.HIGH_ECPM);
        if (logSwitches.isNetRequestEnabled()) list.add(LogConfigE.NET_REQUEST);
        if (logSwitches.isInnerSensorsDataEnabled()) list.add(LogConfigE.INNER_SENSORS_DATA);
        if (logSwitches.isWindControlEnabled()) list.add(LogConfigE.WIND_CONTROL);
        if (logSwitches.isBehaviorEnabled()) list.add(LogConfigE.BEHAVIOR);
        if (logSwitches.isAdSourceEnabled()) list.add(LogConfigE.AD_SOURCE);
        if (logSwitches.isPushEnabled()) list.add(LogConfigE.PUSH);
        if (logSwitches.isAdLoaderInterceptEnabled()) list.add(LogConfigE.AD_LOADER_INTERCEPT);
        return list.toArray(new LogConfigE[0]);
    }

    /**
     * 获取SDK配置信息
     */
    public AdConfig6 getAdConfig(@NonNull AdLoadParams adLoadParams) {
        // Only the first call's adLoadParams take effect. The slotId, userId, adType and
        // logSwitches passed on later calls are ignored, because the cached config is returned as
        // is.
        if (config == null) {
            // networkType is 0 when hasPrefixThree is true, otherwise 2 when hasPrefixTwo is true,
            // otherwise 1. For example, both false gives 1, and both true gives 0. The oaid
            // supplier is a lambda, so the device provider is queried only when the config invokes
            // it, not while the builder runs.
            AdConfig6.AdConfigBuilder builder = AdConfig6.builder()
                    .slotId(adLoadParams.slotId)
                    .networkType(DeviceInfoBuilder.hasPrefixThree() ? 0 : (DeviceInfoBuilder.hasPrefixTwo() ? 2 : 1))
                    .appKey(SettingKeys.APP_KEY)
                    .sdkName(SettingKeys.SDK_NAME)
                    .appId(SettingKeys.APP_ID)
                    .productId(SettingKeys.PRODUCT_ID)
                    .appName(SettingKeys.APP_ID)
                    .secret(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .tokenKey(SettingKeys.TOKEN_KEY)
                    .channel(ChannelResolver.getChannel(AppContextHolder.getContext()))
                    .userAgent(SettingKeys.USER_AGENT)
                    .platform(SettingKeys.PLATFORM)
                    .region(SettingKeys.REGION)
                    .appLabel(AppContextHolder.getContext().getResources().getString(R.string.app_name))
                    .oaidSupplier(() -> ComponentManager.Companion.getInstance().getDeviceProvider().getOaid())
                    .userId(SettingKeys.USER_ID)
                    .sessionKey(SettingKeys.SESSION_KEY)
                    .cacheKey(SettingKeys.CACHE_KEY)
                    .extraKey(SettingKeys.EXTRA_KEY)
                    .mediaKey(SettingKeys.MEDIA_KEY)
                    .bannerKey(SettingKeys.BANNER_KEY)
                    .ttKey(SettingKeys.TT_KEY)
                    .dmKey(SettingKeys.DM_KEY)
                    .metaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .metaKey(SettingKeys.META_KEY)
                    .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .sourceUid(adLoadParams.userId)
                    .flags(FeatureFlags.getFlagGolf())
                    .enabled(true)
                    .adapterClass(AdSdkAdapter.class)
                    .bootId(ConfigProvider.getBootId())
                    .debugFlag(ConfigProvider.isDebug() ? 1 : 0)
                    .priority(0)
                    .sessionTag(ConfigProvider.getSessionTag())
                    .validator(new ValidationTask())
                    .adType(adLoadParams.adType)
                    .deviceBrand(DeviceWhitelistChecker.getBrandName(AppContextHolder.getContext()))
                    .modelName(DeviceWhitelistChecker.getModelName())
                    // 将日志开关映射为SDK日志子分类
                    .logConfigs(buildLogConfigs(adLoadParams.logSwitches));

            // meteorAppId is set apart from the chain so that anything it throws, an Error
            // included, leaves only that field unset and still lets the config build.
            try {
                // 设置失败时忽略
                builder.meteorAppId(SettingKeys.METEOR_APP_ID);
            } catch (Throwable ignore) {
            }
            // Assigned only after build returns; if build throws, config stays null and the next
            // call starts over.
            config = builder.build();
        }
        return config;
    }

    /**
     * Returns the instance created through InstanceHolder; no constructor call happens here.
     */
    public static AdSdkConfigFactory getInstance() {
        return AdSdkConfigFactory.instance;
    }

}
