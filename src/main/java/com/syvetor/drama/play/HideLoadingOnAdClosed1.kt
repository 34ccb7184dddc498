/*
 * Callback for a DramaPlayActivity that hides its loading indicator and ignores the Boolean it
 * receives.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

internal class HideLoadingOnAdClosed1(private val owner: DramaPlayActivity) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        owner.hideLoading()
    }
}
