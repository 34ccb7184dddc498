/*
 * Decides whether a cached ad loader can still be reused by comparing the time since its last
 * recorded load with a limit, in seconds, set per placement and platform. loadConfig rebuilds the
 * placement-to-platform limit map from an AdConfig3, recordLoadTime stamps a loader's cache key
 * with the monotonic clock, and isValid reads both. Both maps are static plain HashMaps shared by
 * every caller. recordLoadTime must run before isValid or the loader counts as invalid, and
 * without a matching limit the allowed age falls to zero. Every method also times its own body and
 * prints only when that span exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载是否过期检查
 */
public class ExpiryChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 保存平台广告的最后加载时间
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    // 保存广告位、平台流量控制配置
    private static final Map<String, Map<String, AdConfig3.PlatformLimit>> configsByPlacement = new HashMap<>();

    /**
     * 广告加载是否过期，用于判断缓存中的是否可以直接使用
     *
     * @param loader AdLoader
     * @return false - 已经过期了，或者缓存中没有对应的广告加载器
     */
    public static boolean isValid(AdLoader loader) {
        long a = System.currentTimeMillis();
        // 加载时间，为空表示缓存中没有对应的广告加载器
        Long loadTime = lastLoadTimes.get(loader.getCacheKey());
        // A missing entry means recordLoadTime was never called with this cache key. Such a loader
        // is reported invalid without looking at any limit.
        if (loadTime == null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A null result becomes an allowed age of 0 ms, so the loader stays valid only if no
        // millisecond has passed since it was recorded. Null comes back when there is no config,
        // no entry for the placement or platform, or a bidding or startup loader on a platform
        // whose limitedBidding is false.
        Integer configTimeout = getConfigTimeout(loader, true);
        // 超时时间转成毫秒数
        long cfgTimeout = configTimeout != null ? (configTimeout * 1000L) : 0L;
        // 当前系统经过的毫秒
        long now = SystemClock.elapsedRealtime();
        // 广告加载已经过的毫秒
        long timeout = now - loadTime;
        // The boundary is inclusive. For example, limitedTime 30 gives cfgTimeout 30000, so a
        // loader recorded 12000 ms ago is valid and one recorded 31000 ms ago is not. The multiply
        // by 1000L is done in long arithmetic.
        boolean valid = timeout <= cfgTimeout;
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfgTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + valid);
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    // 获取广告位里平台的缓存时间
    public static Integer getConfigTimeout(AdLoader loader, boolean appendLog) {
        long a = System.currentTimeMillis();
        // Empty when loadConfig has never stored a placement, because it was not called, or got a
        // null cfg, null impressionLimits or an empty list.
        if (isConfigEmpty()) {
            if (appendLog) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            }
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The position type is turned into a String so it matches the String adPositionType keys
        // that loadConfig stores.
        String placementId = String.valueOf(loader.getAdPositionType());
        // This name is looked up against the limitedPlatform keys built in loadConfig.
        String platformId = loader.getSource().getAdName();
        // 是不是竞价广告，或启动加载的广告
        boolean supportBidding = loader.isBiddingAd() || loader.isStartupLoad();

        // 广告位配置
        Map<String, AdConfig3.PlatformLimit> platLimits = configsByPlacement.get(placementId);
        if (platLimits == null || platLimits.size() == 0) {
            if (appendLog) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            }
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取平台配置
        AdConfig3.PlatformLimit platCfg = platLimits.get(platformId);
        if (platCfg == null) {
            if (appendLog) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            }
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Bidding and startup loaders get a limit only from platforms with limitedBidding set.
        // Otherwise they fall through to null, which isValid treats as zero allowed age.
        if (!platCfg.limitedBidding && supportBidding) {
            if (appendLog) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey());
            }
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (appendLog) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platCfg.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        }
        // The limit is in seconds; isValid converts it to milliseconds.
        Integer t = platCfg.limitedTime;
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 记录广告加载时间
     *
     * @param loader AdLoader
     */
    public static void recordLoadTime(AdLoader loader) {
        long a = System.currentTimeMillis();
        String loaderKey = loader.getCacheKey();
        // Uses the same monotonic clock that isValid reads, so changes to the wall clock do not
        // affect the age. A later call for the same key overwrites the earlier time, and entries
        // are never removed here.
        lastLoadTimes.put(loaderKey, SystemClock.elapsedRealtime());
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告流量控制配置
     *
     * @param cfg AdConfig3
     */
    public static void loadConfig(AdConfig3 cfg) {
        long a = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first drops placements that are missing from the new config. A null cfg
        // therefore leaves no limits at all, and every lookup returns null.
        configsByPlacement.clear();
        if (cfg == null || cfg.impressionLimits == null) {
            long b = System.currentTimeMillis()-a;
            if(b>1713957208691L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdConfig3.ImpressionLimit lim : cfg.impressionLimits) {
            Map<String, AdConfig3.PlatformLimit> platLimits = new HashMap<>();
            for (AdConfig3.PlatformLimit pl : lim.platformLimits) {
                // If a placement lists the same platform twice, the later entry wins. Each
                // lim.platformLimits must be non-null or this loop throws.
                platLimits.put(pl.limitedPlatform, pl);
            }
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lim.adPositionType);
            // A repeated adPositionType replaces the earlier placement's whole platform map.
            configsByPlacement.put(lim.adPositionType, platLimits);
        }
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查对应加载器的配置是否已查到
     *
     * @param loader AdLoader
     * @return true - 已查到对应的配置
     */
    public static boolean hasConfig(AdLoader loader) {
        long a = System.currentTimeMillis();
        // Passing false skips logging. A bidding loader on a platform without limitedBidding
        // counts as having no config, even though its placement and platform entries exist.
        Integer timeout = getConfigTimeout(loader, false);
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout != null;
    }

    private static boolean isConfigEmpty() {
        long a = System.currentTimeMillis();
        boolean e = configsByPlacement.size() == 0;
        long b = System.currentTimeMillis()-a;
        if(b>1713957208691L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }
}
