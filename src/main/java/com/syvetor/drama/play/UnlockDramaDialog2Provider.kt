/*
 * Builds a new UnlockDramaDialog2 for the given activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialog2Provider(
    private val activity: DramaPlayActivity
):Function0<UnlockDramaDialog2> {
    override fun invoke():UnlockDramaDialog2 {
        return UnlockDramaDialog2(activity)
    }
}
