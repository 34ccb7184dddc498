/*
 * Zero-argument function returning the play activity's lock-episode view, found by id on every
 * call.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class IvDramaPlayLockEpisodeLambda(private val dramaPlayActivity: DramaPlayActivity) : Lambda<View>(0), Function0<View> {
    override fun invoke(): View = dramaPlayActivity.findViewById<View>(R.id.iv_drama_play_lock_episode)
}
