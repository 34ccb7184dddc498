/*
 * Tracks an ad eCPM event for the current drama item, using the eCPM taken from the given
 * ValidCache.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker2

internal class RadarRedpackCallback18(
    private val activity: DramaPlayActivity
) : (ValidCache) -> Unit {

    override fun invoke(cache: ValidCache) {
        // Module name, order and search keywords come from the activity.
        DramaTracker2.trackAdEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder,activity.searchKeywords, cache.ecpm)
    }
}
