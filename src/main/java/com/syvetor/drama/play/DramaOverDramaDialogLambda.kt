/*
 * Creates a new DramaOverDramaDialog bound to the activity on each invocation.
 */
package com.syvetor.drama.play

class DramaOverDramaDialogLambda(
    private val activity: DramaPlayActivity,
) : Function0<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}
