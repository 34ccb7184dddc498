package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载缓存队列接口
 */
public interface AdLoaderStore2 extends AdRecord {
    // 移除缓存的加载器
    void removeCache(String cacheKey);

    // 是否存在指定key的加载器
    boolean hasCache(String cacheKey);

    // 缓存加载器
    void putCache(String cacheKey, AdLoader loader);

    /**
     * 获取加载器
     *
     * @param cacheKey   加载器key
     * @param effectOnly 是否只取有效的
     * @return 加载器
     */
    AdLoader getLoader(String cacheKey, boolean effectOnly);

    /**
     * 获取加载器
     *
     * @param queueKey   队列key
     * @param strategy   加载器
     * @param effectOnly 是否只取有效的
     * @return 加载器
     */
    AdLoader[] getLoaders(String queueKey, @Nullable AdLoader strategy, boolean effectOnly);

    /**
     * 更新当前的加载器
     *
     * @param cacheKey     加载器key
     * @param currentLoder 当前的加载器
     */
    void updateLoader(String cacheKey, AdLoader currentLoder);

    // 查看加载器
    AdLoader peekLoader(String cacheKey);

    AdLoader obtainLoader(String cacheKey, @Nullable AdLoader strategy, boolean onlyEffect, boolean should);
}
