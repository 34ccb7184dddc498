/*
 * Ignores the position array and only runs endNoAni when invoked.
 */
package com.syvetor.drama.play

class TestEndNoAniCallback(private val endNoAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(curPosition: IntArray?) {
        endNoAni.invoke()
    }
}
