/*
 * Function object that takes no input and returns Unit, for use where a callback of that shape is
 * needed.
 */
package com.syvetor.drama.play

object DoubleItRedEnvelopeViewTest : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
        return
    }
}
