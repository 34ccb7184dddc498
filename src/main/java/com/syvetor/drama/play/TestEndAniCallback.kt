/*
 * Ignores the position array and only runs endAni when invoked.
 */
package com.syvetor.drama.play

class TestEndAniCallback(private val endAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(curPosition: IntArray?) {
        endAni.invoke()
    }
}
