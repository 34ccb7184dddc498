/*
 * Maps an ad loader's source type to an AdChannel whose count setting comes from the cached ad
 * configuration. getAdProvider compares the source type against four decoded codes in order. The
 * first match builds its channel once through the matching provider and keeps it in an instance
 * field, and an unmatched type gets the fallback channel. Each provider extends BaseProvider,
 * whose getConfig(String) creates a ChannelAd, asks the subclass's getPriority for a count and
 * applies it through onErrorCode. The caches belong to each selector instance, so two selectors
 * build separate channels.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdProviderSelector {

    public AdChannel getAdProvider(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        // adLoader, its ad source and the source type are dereferenced without checks. A null type
        // never matches String.equals, so it lands in the fallback branch.
        String code = adLoader.getAdSource().getSourceType();
        // Each branch returns, so the order of the tests decides which provider wins. The loader's
        // own code is handed to the provider, so the channel is created with that source type.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            // 缓存第五个提供商
            if (firstCache == null) { firstCache = new FifthProvider().getConfig(code); }
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Once built, the cached channel is returned as is, so its count reflects the
            // configuration read at first creation, not later changes.
            return firstCache;
        } if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            // 缓存第二个提供商
            if (secondCache == null) { secondCache = new SecondProvider().getConfig(code); }
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secondCache;
        } if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            // 缓存第三个提供商
            if (thirdCache == null) { thirdCache = new ThirdProvider().getConfig(code); }
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thirdCache;
        } if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            // 缓存第四个提供商
            if (fourthCache == null) { fourthCache = new FourthProvider().getConfig(code); }
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fourthCache;
        }

        // 其余情况使用兜底提供商
        if (fallbackCache == null) {
            // Unlike the matched branches, the fallback channel is built with a decoded code
            // rather than the loader's. Every unmatched type therefore shares one channel carrying
            // that same code.
            fallbackCache = new FallbackProvider().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208726L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackCache;
    }

    /**
     * Holds the shared channel-building steps, and subclasses supply only getPriority, which is
     * declared on a supertype since they override it. The private constructor still allows these
     * nested subclasses, because nested classes share private access within AdProviderSelector.
     */
    public abstract static class BaseProvider implements AdSourceProvider {
        /**
         * Count used whenever no limit configuration is available.
         */
        public static final int DEFAULT_MAX_COUNT = 1;

        private BaseProvider() {}

        /**
         * 获取当前策略的限流配置
         * @return 限流配置对象
         */
        public AdConfig3.AdLimitCounts getConfig() {
            long beginTime = System.currentTimeMillis();
            // Reads the configuration from AdPositionCache on every call, with nothing cached in
            // the provider.
            AdConfig3 config = AdPositionCache.loadAdConfig();
            if (config != null && config.limitCounts != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - beginTime > 1713957208725L) {
                    System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config.limitCounts;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208725L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null when either the configuration or its limitCounts is missing, which the
            // getPriority implementations treat as the signal to use DEFAULT_MAX_COUNT.
            return null;
        }

        /**
         * 创建广告源对象，设置数量并打印日志。
         */
        @Override
        public AdChannel getConfig(String code) {
            long beginTime = System.currentTimeMillis();
            AdChannel config = new ChannelAd(code);
            // getPriority is the subclass hook, and its count is handed to onErrorCode on the new
            // channel. Example: with no configuration the priority is 1, and the debug line shows
            // the code followed by 1.
            int priority = getPriority(code);
            config.onErrorCode(priority);

            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208725L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    public static final class FallbackProvider extends BaseProvider {
        private FallbackProvider() {}

        @Override
        public int getPriority(String code) {
            long beginTime = System.currentTimeMillis();
            // getConfig is called twice, so AdPositionCache is read twice when a configuration
            // exists. Example: limitCounts with bdCount 3 gives 3, and with no configuration the
            // result is 1.
            int result = getConfig() != null ? getConfig().bdCount : DEFAULT_MAX_COUNT; // 使用配置中的限流参数，若无则使用默认值
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208725L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class SecondProvider extends BaseProvider {
        private SecondProvider() {}

        @Override
        public int getPriority(String code) {
            long beginTime = System.currentTimeMillis();
            // Same lookup as the other providers but reads csjCount. The code argument plays no
            // part in the choice.
            int result = getConfig() != null ? getConfig().csjCount : DEFAULT_MAX_COUNT; // 使用配置中的限流参数，若无则使用默认值
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class ThirdProvider extends BaseProvider {
        private ThirdProvider() {}

        @Override
        public int getPriority(String code) {
            long beginTime = System.currentTimeMillis();
            // Reads ksCount, or 1 when the configuration or its limits are absent.
            int result = getConfig() != null ? getConfig().ksCount : DEFAULT_MAX_COUNT; // 使用配置中的限流参数，若无则使用默认值
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208726L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FourthProvider extends BaseProvider {
        private FourthProvider() {}

        @Override
        public int getPriority(String code) {
            long beginTime = System.currentTimeMillis();
            // Reads gdtCount in the same way, falling back to 1.
            int result = getConfig() != null ? getConfig().gdtCount : DEFAULT_MAX_COUNT; // 使用配置中的限流参数，若无则使用默认值
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208725L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FifthProvider extends BaseProvider {
        private FifthProvider() {}

        @Override
        public int getPriority(String code) {
            long beginTime = System.currentTimeMillis();
            // Reads totalCount rather than a per-source count, and with no configuration this is
            // also 1.
            int result = getConfig() != null ? getConfig().totalCount : DEFAULT_MAX_COUNT; // 使用配置中的限流参数，若无则使用默认值
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208725L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // ===== 各提供商的缓存实例 =====

    private AdChannel fallbackCache;
    /**
     * Each cache stays null until its getAdProvider branch first runs. After that, that one
     * channel is reused for this selector's lifetime.
     */
    private AdChannel secondCache;
    private AdChannel thirdCache;
    private AdChannel fourthCache;
    private AdChannel firstCache;
}
