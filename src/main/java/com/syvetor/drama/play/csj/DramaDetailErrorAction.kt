/*
 * A no-argument callback that tells the fragment's host a reward was claimed, then tracks a module
 * refresh with the fragment's module fields.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker2

class DramaDetailErrorAction(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Lambda<Unit>(0),
    Function0<Unit> {

    override operator fun invoke() {
        // With no host callback set, only the tracking runs.
        fragment.dramaPlayCallBack?.onRewardClaimed()
        DramaTracker2.trackModuleRefresh(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
