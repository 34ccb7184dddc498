/*
 * Callback that takes a nullable position and records a floating-red-packet tracking event built
 * from the activity's drama item, module name, module order and search keywords, a decoded label
 * and that position.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda10(
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(position: String?) {
        // A null position makes the whole call a no-op.
        if (position != null) {
            DramaTracker2.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                position,
            )
        }
    }
}
