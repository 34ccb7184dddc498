/*
 * Acts as a no-argument factory whose DataCenter has already had requestIndexByCenter called once
 * before it is handed out.
 */
package com.syvetor.drama.datacenter

/**
 * 创建 DataCenter 实例，并以 Long.MIN_VALUE 发起一次请求，结果回调为空操作。
 */
internal object DataCenterInitializer : () -> DataCenter {
    override fun invoke(): DataCenter {
        return DataCenter().also {
            it.requestIndexByCenter(Long.MIN_VALUE) {}
        }
    }
}
