/*
 * Turns a position configuration into the ad entries this loader works with, and passes each
 * entry's placement data to its AdLoader. getAds walks the configured items and resolves each
 * item's platform to a PlaceLookup.PlaceInfo through adManager.loaderMap, using getPlaceInfo. It
 * then picks a source for the item's eCPM with PlaceLookup.findRegion, drops items priced below
 * the place's floor and wraps the rest in AdLoadState. bindLoader later reads configHolder and
 * adSource from those entries. logAdList also records the list size in AdStats, and the other
 * overrides run the AdListLoader2 behaviour and time it.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 按广告位配置加载广告的Loader封装
 */
public class AdListLoader extends AdListLoader2 {
    /**
     * 广告管理器
     */
    public AbstractLoaderChain adManager;

    /**
     * Passes everything to AdListLoader2 and also keeps adManager here, because getPlaceInfo reads
     * its loaderMap directly.
     */
    public AdListLoader(AbstractLoaderChain adManager, PositionConfigBean positionConfig, ViewState2 adContext, boolean singleSource) {
        super(adManager, positionConfig, adContext, singleSource);
        this.adManager = adManager;
    }

    /**
     * Runs the parent logging first, then adds the number of entries to the AdStats loaded-ads
     * counter, so ads must not be null.
     */
    @Override
    public void logAdList(List<AdLoadState> ads) {
        // Start time for measuring the call. The elapsed milliseconds are printed only when they
        // exceed the fixed limit below, and this timing does not change what the method returns or
        // does.
        long callStartTime_execute_0 = System.currentTimeMillis();
             super.logAdList(ads);
        AdStats.getInstance().recordCount(AdStats.STAT_ADS_LOADED, ads.size());
        long executeConsumeForTimingLimit_0 = System.currentTimeMillis() - callStartTime_execute_0;
        if (executeConsumeForTimingLimit_0 > 1713957208692L) {   
            System.out.println(executeConsumeForTimingLimit_0 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns the list from AdListLoader2.filterAds unchanged.
     */
    @Override
    public List filterAds(List ads) {
        long callStartTime_initState_1 = System.currentTimeMillis();
        List back =  super.filterAds(ads);
        long initStateConsumeForTimingLimit_1 = System.currentTimeMillis() - callStartTime_initState_1;
        if (initStateConsumeForTimingLimit_1 > 1713957208692L) {   
            System.out.println(initStateConsumeForTimingLimit_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }

    /**
     * Looks up the PlaceInfo for a platform alias in adManager.loaderMap. An alias that is not a
     * key is replaced by a fixed fallback key from StringDecoder, so unknown platforms share that
     * key's entry. The result is still null when the fallback key is absent too.
     */
    public PlaceLookup.PlaceInfo getPlaceInfo(String alias) {
        long callStartTime_initState_2 = System.currentTimeMillis();
        if (!adManager.loaderMap.containsKey(alias)) {
            alias = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        PlaceLookup.PlaceInfo adConfig = adManager.loaderMap.get(alias);
        long initStateConsumeForTimingLimit_2 = System.currentTimeMillis() - callStartTime_initState_2;
        if (initStateConsumeForTimingLimit_2 > 1713957208692L) {   
            System.out.println(initStateConsumeForTimingLimit_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adConfig;
    }

    /**
     * 从广告配置中获取广告
     * @return List<AdLoadState>
     */
    @Override
    public List<AdLoadState> getAds() {
        // Builds a new list on every call. For each item, the price is its eCPM, the place comes
        // from getPlaceInfo(platform) and the source from PlaceLookup.findRegion(price, place). An
        // item is kept only when a source is found and the price clears the place's floor;
        // otherwise it is logged and skipped. A null or empty config list yields an empty list.
        long callStartTime_getAds_3 = System.currentTimeMillis();
        List<AdLoadState> adLoadStates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        if (null != adConfigs && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : adConfigs) {
                double price = config.getEcpmPrice();
                // The place is looked up by platform, not by ad id, so items on the same platform
                // get the same PlaceInfo object in their entries.
                PlaceLookup.PlaceInfo adConfig = getPlaceInfo(config.getAdPlatform());
                Order.Dimensions loaderConfig = null;
                if (adConfig != null) {
                    // 根据价格查找对应的广告源配置
                    loaderConfig = PlaceLookup.findRegion(price, adConfig);
                }
                // The floor is adConfig.latitude, and a value of 0 or less turns the check off.
                // Example: with latitude 10, price 8 skips the item and price 12 keeps it.
                // adConfig is non-null here, because loaderConfig is only assigned when adConfig
                // is non-null. This warning is not wrapped in the LogHelper.getEnabled() check
                // that the other messages use.
                if (loaderConfig != null
                        && adConfig.latitude > 0
                        && price < adConfig.latitude) {
                    // 报价低于下限，跳过
                    LogHelper.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.padding + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.latitude + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    continue;
                }
                // 广告配置
                if (null != loaderConfig) {
                    // Each kept item becomes one AdLoadState holding the place, the original
                    // config item and the chosen source. bindLoader reads configHolder and
                    // adSource from it later.
                    AdLoadState item = new AdLoadState();
                    item.configHolder = adConfig;
                    item.positionItem = config;
                    item.adSource = loaderConfig;
                    adLoadStates.add(item);
                    // 输出日志
                    if (LogHelper.getEnabled()) {
                        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.padding
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getWidth()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getDepth()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                } else {
                    // The two failure cases get separate warnings: no place was found for the
                    // platform, or a place exists but findRegion matched no source for this price.
                    if (null == adConfig) {
                        if (LogHelper.getEnabled()) {
                            LogHelper.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    } else {
                        if (LogHelper.getEnabled()) {
                            LogHelper.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.padding
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    }
                }
            }
        }
        long getAdsConsumeForTimingLimit_3 = System.currentTimeMillis() - callStartTime_getAds_3;
        if (getAdsConsumeForTimingLimit_3 > 1713957208692L) {   
            System.out.println(getAdsConsumeForTimingLimit_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adLoadStates;
    }

    /**
     * Forwards the new configuration to AdListLoader2 unchanged. getAds reads the positionConfig
     * field each time it runs.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long callStartTime_setPositionConfig_4 = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long setPositionConfigConsumeForTimingLimit_4 = System.currentTimeMillis() - callStartTime_setPositionConfig_4;
        if (setPositionConfigConsumeForTimingLimit_4 > 1713957208692L) {   
            System.out.println(setPositionConfigConsumeForTimingLimit_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Calls the parent binding first, then gives the loader the place and source stored on the
     * entry. This relies on the entry having been built by getAds, which is where both fields are
     * set.
     */
    @Override
    public void bindLoader(AdLoadState entry, AdLoader adLoader) {
        long callStartTime_bindLoader_5 = System.currentTimeMillis();
        super.bindLoader(entry, adLoader);
        adLoader.setPlaceInfo(entry.configHolder, entry.adSource);
        long bindLoaderConsumeForTimingLimit_5 = System.currentTimeMillis() - callStartTime_bindLoader_5;
        if (bindLoaderConsumeForTimingLimit_5 > 1713957208692L) {   
            System.out.println(bindLoaderConsumeForTimingLimit_5 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void recordPosition(String key, String adId) {
        long callStartTime_recordPosition_6 = System.currentTimeMillis();
        super.recordPosition(key, adId);
        long recordPositionConsumeForTimingLimit_6 = System.currentTimeMillis() - callStartTime_recordPosition_6;
        if (recordPositionConsumeForTimingLimit_6 > 1713957208692L) {   
            System.out.println(recordPositionConsumeForTimingLimit_6 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Delegates loading to AdListLoader2, passing the callback through untouched.
     */
    @Override
    public void loadAds(@MainThread ResultCallback17<List<AdLoadState>> callback) {
        long callStartTime_load_7 = System.currentTimeMillis();
        super.loadAds(callback);
        long loadConsumeForTimingLimit_7 = System.currentTimeMillis() - callStartTime_load_7;
        if (loadConsumeForTimingLimit_7 > 1713957208692L) {   
            System.out.println(loadConsumeForTimingLimit_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Deduplication is done entirely by AdListLoader2; this override only times it and returns its
     * list.
     */
    @Override
    public List dedupeAds(List ads){
        long callStartTime_getTestAd_8 = System.currentTimeMillis();
        List back =  super.dedupeAds(ads);
        long getTestAdConsumeForTimingLimit_8 = System.currentTimeMillis() - callStartTime_getTestAd_8;
        if (getTestAdConsumeForTimingLimit_8 > 1713957208692L) {   
            System.out.println(getTestAdConsumeForTimingLimit_8 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }

    /**
     * Sorting is done by AdListLoader2 with the given comparator, and the list it returns is
     * passed back as is.
     */
    @Override
    public List sortAds(List ads, Comparator comparator) {
        long callStartTime_getTestAd_9 = System.currentTimeMillis();
        List back =  super.sortAds(ads, comparator);
        long getTestAdConsumeForTimingLimit_9 = System.currentTimeMillis() - callStartTime_getTestAd_9;
        if (getTestAdConsumeForTimingLimit_9 > 1713957208692L) {   
            System.out.println(getTestAdConsumeForTimingLimit_9 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }
}
