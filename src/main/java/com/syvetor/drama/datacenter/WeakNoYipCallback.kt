/*
 * Calls the callback with the negation of its argument: true gives false.
 */
package com.syvetor.drama.datacenter

class WeakNoYipCallback(val callback: (Boolean) -> Unit) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            callback(false)
        } else callback(true)
    }
}
