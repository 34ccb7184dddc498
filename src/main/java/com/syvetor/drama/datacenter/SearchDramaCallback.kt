/*
 * Keeps items whose name contains dramaName (a case-sensitive match), appends them to the shared
 * result list and hands that whole list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaItemsList: List<DramaItem>) {
        for (current in dramaItemsList) {
            // dramaItemResult is not cleared here, so each call adds to the matches from earlier
            // calls.
            if (current.name.contains(dramaName)) {
                dramaItemResult.add(current)
            }
        }
        ThreadUtils2.runOnMainThreadAlways {
            callback(dramaItemResult)
        }
    }
}
