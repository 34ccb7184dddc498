package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

/*
Inner lambda in DataCenter.requestDramaDetail: wraps the caller callback to always run
on the main thread, forwarding the first item, or null when the list is null or empty.
 */
internal class DataCenterRequestDramaDetailCallback(
    private val successCallback: ((DramaItem?) -> Unit)
) : (List<DramaItem>?) -> Unit {
    override fun invoke(items: List<DramaItem>?) {
        ThreadUtils2.runOnMainThreadAlways {
            if (items.isNullOrEmpty()) {
                successCallback(null)
            } else {
                successCallback(items[0])
            }
        }
    }
}
