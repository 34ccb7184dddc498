/*
 * Declares a cache of AdLoader instances keyed by a location string, on top of whatever AdRecord
 * already requires. Implementations store, replace, look up and remove loaders for each location,
 * and report a priority rank for one location. No shared state or required call order is fixed at
 * this level.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存管理接口。
 */
public interface AdLoaderCache6 extends AdRecord {
    /**
     * Interface fields are implicitly public static final, so this value is computed once, when
     * the interface is initialized.
     */
    String KEY = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 获取与指定位置关联的广告加载器
     */
    AdLoader obtainLoader(String location, boolean preloadData);

    /**
     * 获取或创建一个广告加载器
     */
    AdLoader getOrCreateLoader(String location, @Nullable AdLoader expiredCallback, boolean forceUpdate, boolean persist);

    /**
     * 移除指定位置的广告加载器
     */
    void removeLoader(String location);

    /**
     * 设置与指定位置关联的广告加载器
     */
    void setLoader(String location, AdLoader loader);

    /**
     * 添加一个广告加载器到指定位置
     */
    void addLoader(String location, AdLoader loader);

    /**
     * 检查是否存在指定位置的广告加载器
     */
    boolean containsLoader(String location);

    /**
     * 获取指定位置的广告加载器
     */
    AdLoader getLoader(String location);

    /**
     * 获取指定位置广告加载器的排名
     */
    int getPriorityRank(String location, boolean checkOnly);

    /**
     * 获取与指定位置关联的所有广告加载器
     */
    AdLoader[] getLoaders(String location, @Nullable AdLoader expiredCallback, boolean forceUpdate);
}
