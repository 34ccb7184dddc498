/*
 * A no-argument callback that, when invoked, reports a module action for its drama item with the
 * fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker2

internal class CSJDramaPlayFragmentRequestDetailAction(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment
) : Function0<Unit> {

    override fun invoke() {
        DramaTracker2.trackModuleAction(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
