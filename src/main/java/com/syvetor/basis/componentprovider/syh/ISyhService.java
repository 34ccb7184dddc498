package com.syvetor.basis.componentprovider.syh;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/**
 * 广告缓存服务：广告位上可用的缓存广告
 */
public interface ISyhService extends IProvider {

    /** 广告位上最多 count 条可用缓存，按 ecpm 从高到低 */
    List<ValidCache> getValidCaches(String positionId, int count);
}
