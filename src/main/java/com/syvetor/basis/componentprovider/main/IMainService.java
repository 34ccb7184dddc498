/*
 * Contract for running tasks on the main thread: posted, run at once when the caller is already
 * there, or held until components are ready; it also returns a device identifier.
 */
package com.syvetor.basis.componentprovider.main;

/**
 * 主线程任务服务：任务在主线程执行；要等组件就绪的任务，就绪后再执行
 */
public interface IMainService {

    /** 投递到主线程 */
    void post(Runnable task);

    /** 在主线程执行（已在主线程则立即执行） */
    void execute(Runnable task);

    void runTask(Runnable task);

    void postAction(Runnable task);

    /** 组件就绪后在主线程执行 */
    void runWhenReady(Runnable task);

    void runOnReady(Runnable task);

    void runAfterInit(Runnable task);

    /** 设备标识（OAID） */
    String getComponentId();
}
