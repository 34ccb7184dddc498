package com.syvetor.drama.datacenter

import unnamed.DramaItem

/*
Inner lambda in DataCenter.requestDramaDetailZP: same single-item dispatch as the
requestDramaDetail variant but calls back directly without main-thread dispatch.
 */
internal class DataCenterRequestDramaDetailZpCallback(
    private val successCallback: ((DramaItem?) -> Unit)
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        if (items.isEmpty()) {
            successCallback(null)
        } else {
            successCallback(items[0])
        }
    }
}
