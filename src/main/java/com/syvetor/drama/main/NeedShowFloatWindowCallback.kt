/*
 * Maps an integer status to a boolean callback, passing true only when the value is 4.
 */
package com.syvetor.drama.main

class NeedShowFloatWindowCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
