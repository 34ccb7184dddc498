/*
 * Checks a given eCPM against a price threshold and, if it is high enough, fetches a list of risky
 * ad platforms from the server, flags the matching cached ad loaders and starts new loads for
 * them. filterRiskAds guards each run with the static loading flag, reads the threshold from
 * DeviceInfo (500 when none is set) and calls fetchRiskPlatforms, whose observer does the rest of
 * the work. That observer builds a lowercase platform map with buildPlatformMap and runs
 * collectLoaders over the key, position, style and slot caches into one map keyed by reload
 * position id. releaseLoaders then passes each loader through isLoaderUsable and reloads it
 * through loadAd. The flag is cleared when the eCPM is below the threshold, when the fetched list
 * is null or empty, and when the observer finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 风险广告过滤器
 */

public class RiskAdFilter {



    // 🔒 定义一个 AtomicBoolean 作为锁
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * @param context
     * @param ecpm 与阈值比较的 eCPM 值
     */

    public static void filterRiskAds(Context context, double ecpm) {
        // 耗时统计：阈值极大，实际不会输出
        long startTime = System.currentTimeMillis();
        // 🚫 如果正在加载（锁还没打开），就直接 return，保证串行
        if (loading.get()) {
            // This branch runs when an earlier call has set the flag and its observer has not yet
            // cleared it. The new call is dropped, not queued, so its eCPM is never compared.
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 🔒 锁起来，后续不允许其他调用
        loading.set(true);
        // The flag is set before the threshold check and before the request, so any call made
        // while the request is still open returns in the branch above.
        Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        /**
         * 1.根据 ecpm 判断是否满足阈值，未配置时默认 500
         */
        double epcmThreshold = 500.0d;

        // A null PriceThreshold keeps the 500 default. Otherwise the configured value replaces it,
        // even when it is lower than 500 or zero.
        ThresholdConfig.PriceThreshold priceThresholds = DeviceInfo.getInstance().getPriceThreshold();
        if (null != priceThresholds) {
            epcmThreshold = priceThresholds.threshold;
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + epcmThreshold);
        }

        // Example: with the default 500, an eCPM of 480 stops here and releases the flag, while
        // 500 or 650 goes on to the fetch. Equality passes because the test is strictly less than.
        if (ecpm < epcmThreshold) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + epcmThreshold);
            loading.set(false); // ❌释放锁 不再继续执行
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Everything after the fetch happens in this observer, which fetchRiskPlatforms calls from
        // the request's success or error handler. The flag stays set until one of the observer's
        // exits clears it.
        fetchRiskPlatforms(list -> {
            long callbackStart = System.currentTimeMillis();
            // A failed request reaches this point as null and a response without risky platforms
            // as an empty list. Both end the run here without scanning any cache.
            if (list == null || list.size() < 1) {
                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false); // ❌释放锁 不再继续执行
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713957208705L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Keys are lowercased, and collectLoaders lowercases the loader's platform name the
            // same way, so matching ignores letter case on both sides.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(list);

            // The full platform map is serialized with fastjson for the log only in debug builds.
            if (AppContext.isDebug()) {
                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap));
            }

            /**
             * 需要重新加载的广告单元（代码位）
             */
            ArrayMap<String, AdLoader> reloadAdUnits = new ArrayMap<>();

            /**从各缓存池中收集代码位
             */
            collectLoaders(
                    AdCacheManager.keyCache().getEntrySets(),
                    platformMap,
                    reloadAdUnits,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All four pools write into the same reloadAdUnits map. A loader found later under the
            // same reload id replaces the earlier one. The last argument is used only in log
            // messages.
            collectLoaders(
                    AdCacheManager.positionCache().getEntrySets(),
                    platformMap,
                    reloadAdUnits,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(
                    AdCacheManager.styleCache().getEntrySets(),
                    platformMap,
                    reloadAdUnits,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The slot pool is scanned last, so its loaders win any reload id collision with the
            // other three pools.
            collectLoaders(
                    AdCacheManager.slotCache().getEntrySets(),
                    platformMap,
                    reloadAdUnits,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Reloading starts only after all four pools are scanned. collectLoaders only flags
            // loaders and fills the map, and it removes no cache entries, so isLoaderUsable sees
            // the caches unchanged.
            releaseLoaders(context, reloadAdUnits); // 重新加载广告

            // ✅ 这里才是真正的结束点（所有任务都跑完）
            loading.set(false); // 释放锁
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208705L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This times only the synchronous part of filterRiskAds, up to sending the request. The
        // observer times itself separately from callbackStart.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 2.请求配置接口获取风险平台配置
     * @param observer 接口回调
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // One of two decoded base addresses is chosen depending on whether the timeout value from
        // AppInfoProvider2 is zero. The chosen address is then passed with two more decoded
        // strings to UrlBuilder.build.
        String url = ServiceLocator.get(AppInfoProvider2.class).getTimeoutMillis() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        url = UrlBuilder.build(url, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((JsonRequestBuilder) JsonRequestBuilder.with(AppContext.getContext())
                .url(url)
                .onSuccess(httpResult -> {
                    long callbackStart = System.currentTimeMillis();
                    // rskLst stays null when the result or the parsed response is null. The
                    // observer then receives null, which filterRiskAds handles like an empty list.
                    List<AbnormalParamResp.AbnormalParam> rskLst = null;
                    if (httpResult != null) {
                        // 打印网络接口服务的返回值
                        if (AppContext.isDebug()) {
                            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + httpResult.toString());
                        }
                        // The result is turned into text with toString and parsed by fastjson into
                        // AbnormalParamResp. Only the riskPlatforms list from it is passed on.
                        AbnormalParamResp response = JSON.parseObject(httpResult.toString(), AbnormalParamResp.class);
                        if (null != response) {
                            rskLst = response.getRiskPlatforms();
                        }
                    }
                    // filterRiskAds always passes a lambda here, so this check matters only for
                    // other callers.
                    if (null != observer) {
                        observer.onChanged(rskLst);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713957208705L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // 监听事件发生错误
                    if (null != observer) {
                        // An error is passed on as null, the same value sent for a null or empty
                        // success result, so the observer cannot tell a failed request from a
                        // response without risky platforms.
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713957208705L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).method(1).retryPolicy(new RetryPolicy(15 * 1000, 3, 1))
                .build())
                .send();
        // Like the outer method, this times only building and sending the request, not the
        // handlers.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 3.按平台名（小写）建立风险平台配置的映射
     * @param platforms
     * @return
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> platforms) {
        long startTime = System.currentTimeMillis();
        // ArrayMap keeps one value per key. Platforms whose names differ only in case share a key,
        // and the later entry in the list wins.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMaps = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam parameter : platforms) {
            // Every entry and its platform name must be non-null, because toLowerCase is called on
            // the name directly.
            paramMaps.put(parameter.getPlatform().toLowerCase(), parameter);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramMaps;
    }

    /**
     * 4.遍历缓存池中的代码位
     * @param cachePool 缓存池
     * @param adPlatformParams 配置的风险广告平台类型
     * @param releaseLoaders 需要重新加载的代码位
     * @param poolName 缓存池名称
     */
    private static void collectLoaders(Collection<? extends SortedSet<CacheEntry>> cachePool,
                                       ArrayMap<String, AbnormalParamResp.AbnormalParam> adPlatformParams,
                                       ArrayMap<String, AdLoader> releaseLoaders,
                                       String poolName) {
        long startTime = System.currentTimeMillis();
        // A null or empty pool is logged with its name and returns, adding nothing to the reload
        // map.
        if (null == cachePool || cachePool.isEmpty()){
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<CacheEntry> cacheEntries : cachePool) {
            // Null sets, null entries and entries without a loader are skipped one by one, so one
            // bad element does not stop the rest of the pool.
            if (cacheEntries == null) continue;
            for (CacheEntry e : cacheEntries) {
                if (e == null) continue;
                AdLoader loader = e.loader;
                if (loader == null) continue;

                // Each candidate is logged with its pool name and the entry's toString before any
                // matching is done.
                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());

                // 获取广告信息
                String platformName = loader.getSourceInfo() != null ? loader.getSourceInfo().getName() : StringDecoder.decode(new byte[]{}, new byte[]{});

                // 匹配度判断
                if (!adPlatformParams.containsKey(platformName.toLowerCase())) {
                    // A loader whose platform is not in the map is left alone. The log lists the
                    // known keys to show why it did not match.
                    Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformParams.keySet().toString());
                    continue;
                }

                // With a map from buildPlatformMap, this returns the entry that containsKey just
                // found. The null check only matters for a map holding null values.
                AbnormalParamResp.AbnormalParam param = adPlatformParams.get(platformName.toLowerCase());
                if (param == null) continue;
                // The ad id test passes when the configured id list holds either a fixed decoded
                // string or the loader's own ad id. getAdIds must not return null.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(loader.getAdId())) {
                    Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 匹配广告类型，-99 表示全部类型
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    // Example: with adPosTypes [1, 3], a loader of type 2 stops here and type 3
                    // passes. A list that also holds -99 passes every type.
                    Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // 只处理 eCPM 高于配置 eCPM 的广告
                if (param.getEcpm() >= loader.getEcpm()) {
                    // Example: a configured eCPM of 300 skips loaders at 300 or 250 and keeps one
                    // at 301. Only loaders strictly above the configured value are flagged.
                    Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                // 配置不包含竞价时，竞价类广告不处理
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    // When includeBid is false, both client bidding and server bidding loaders are
                    // skipped. When it is true, the bidding state is not checked at all.
                    Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The map key is the reload position id, or the loader's own position id when that
                // is empty. Several loaders that share a reload id collapse into one entry.
                String uniqueId = loader.getReloadPositionId();

                // 重新加载的代码位没有设置 则使用当前代码位信息
                if (TextUtils.isEmpty(uniqueId)) {
                    uniqueId = loader.getAdPositionId();
                }

                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);

                // The flag is set on every loader that passes all checks. It stays set even if a
                // later loader replaces this one in the map or isLoaderUsable rejects it
                // afterwards.
                loader.setRiskFlagged(true);
                releaseLoaders.put(uniqueId, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 5.重新加载各广告单元
     */
    private static void releaseLoaders(Context context, ArrayMap<String, AdLoader> reloadAdUnits) {
        long startTime = System.currentTimeMillis();
        // A null or empty map returns at once, which happens when no loader in any pool passed the
        // checks.
        if (null == reloadAdUnits || reloadAdUnits.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Set<String> adUnits = reloadAdUnits.keySet();
        for (String key : adUnits) {
            // The loop only reads the map, so the map is not changed while its key set is being
            // iterated.
            AdLoader loader = reloadAdUnits.get(key);
            if (loader == null) continue;

            // 判断是否满足重新加载要求
            if (!isLoaderUsable(loader)) continue;

            // 重新加载
            loadAd(context, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 6.判断代码位是否满足重新加载的条件
     * @param loader 广告代码位
     * @return 是否可用
     */
    private static boolean isLoaderUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader without a load controller has no state to check and is never reloaded.
        if (null == loader
                || null == loader.getLoadController()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The checks run in a fixed order and the first hit returns false: loading, showing and
        // cached on the controller, then a non-null find in the key, position, style and slot
        // caches.
        AdLoadController controller = loader.getLoadController();
        if (controller.isLoading()) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (controller.isShowing()) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (controller.isCached()) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A non-null result from the key cache for the controller's cache key blocks the reload.
        if (null != AdCacheManager.keyCache().find(controller.getCacheKey())) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A null load config counts as fallback not allowed, so the position cache check below
        // then runs.
        boolean allowFallback = (controller.getLoadConfig() != null && controller.getLoadConfig().isFallbackAllowed());
        // The position cache is checked only when fallback is not allowed. With fallback allowed,
        // an entry for this position does not block the reload.
        if (!allowFallback && null != AdCacheManager.positionCache().find(controller.getPositionKey(), true)) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The style cache is searched with the controller's style id, type and size together.
        if (null != AdCacheManager.styleCache().find(controller.getStyleId(),
                controller.getStyleType(), controller.getStyleSize(), true)) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The slot cache is the last lookup. Passing it means every earlier check also passed.
        if (null != AdCacheManager.slotCache().find(controller.getSlotId())) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when none of the three controller states is set and none of the four cache
        // lookups finds an entry.
        return true;
    }

    /**
     * 7.加载指定代码位的广告
     * @param context 上下文
     * @param loader 加载器实体
     */
    private static void loadAd(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader returns without loading. releaseLoaders already skips null
        // loaders, so from that path only a null context ends the method here.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the loader's position id goes into the new AdRequest. The reload id used as the map
        // key and the flagged loader itself are not reused.
        AdRequest adRequest = new AdRequest(loader.getAdPositionId());

        // 创建控制器并加载广告
        new AdLoadController(context, adRequest).load();
        // The load is only started here, and its result is not awaited or checked in this method.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
