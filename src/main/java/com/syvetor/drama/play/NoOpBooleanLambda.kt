/*
 * A single-argument Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

internal object NoOpBooleanLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
