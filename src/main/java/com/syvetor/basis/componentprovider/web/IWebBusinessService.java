/*
 * ARouter contract that supplies a WebViewLifecycle object for the web container to use as its
 * JavaScript interface.
 */
package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebViewLifecycle;

/**
 * 网页业务服务（ARouter 服务）：给网页容器提供应用的 JS 接口
 */
public interface IWebBusinessService extends IProvider {

    WebViewLifecycle createWebInterface();
}
