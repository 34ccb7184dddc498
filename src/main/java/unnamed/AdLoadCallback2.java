package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载回调接口，定义加载结果回调方法
 */
public interface AdLoadCallback2 {
    // 加载结果回调方法
    void onLoadResult(ItemRecord itemRecord, AdLoader adLoader);
}
