/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object DramaIndexNoopCallback: (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {}
}
