/*
 * Accepts an Int and does nothing, so it fits wherever an (Int) -> Unit is required.
 */
package com.syvetor.drama.datacenter

object RequestIndexNoOp : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
