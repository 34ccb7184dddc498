/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object MemberUserNoopCallback : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {}
}
