/*
 * Looks up the fl_ani FrameLayout in the activity's layout on every invocation.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class FlAniLambda(
    private val activity: DramaPlayActivity,
) : Function0<FrameLayout> {
    override fun invoke(): FrameLayout {
        return activity.findViewById<FrameLayout>(R.id.fl_ani)
    }
}
