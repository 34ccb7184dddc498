/*
 * Exposes the drama H5 bridge to the web component through an ARouter-registered service whose
 * createWebInterface returns a new DramaWebInterface per call, while init does nothing.
 */
package com.syvetor.drama.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.drama.web.DramaWebInterface
import unnamed.WebViewLifecycle

/**
 * h5业务 接入组件化服务
 */
@Route(path = "/web_business/service/main")
class DramaWebBusinessService : IWebBusinessService {
    override fun init(context: Context?) {
    }

    override fun createWebInterface(): WebViewLifecycle {
        return DramaWebInterface()
    }
}
