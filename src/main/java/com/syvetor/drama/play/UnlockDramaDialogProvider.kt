/*
 * Builds a new UnlockDramaDialog for the given activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialogProvider(
    private val activity: DramaPlayActivity
):Function0<UnlockDramaDialog> {
    override fun invoke():UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }
}
