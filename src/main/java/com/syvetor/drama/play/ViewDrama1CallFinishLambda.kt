/*
 * Uses neither argument from the version check and always goes on to
 * UserUtil.needShowNewUserRedPocket, with a nested lambda that carries the episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDrama1CallFinishLambda(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isForbidden: Boolean, councilStatus: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDrama1CallFinishNestedLambda(activity, episodeIndex)
        )

    }
}
