/*
 * Turns a success callback into one that ignores the flag and posts the center's requestCount and
 * pageSize to the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2

class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ThreadUtils2.runOnMainThreadAlways {
            callback(center.requestCount, center.pageSize)
        }
    }
}
