package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送服务（由推送组件以 ARouter 服务提供）
 */
public interface IPushService extends IProvider {
}
