/*
 * Moves the arrow and the top episode label together, sharing one top margin chosen from the
 * fast-forward flag and the control state.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

class TopMarginUpdater(
    private val fragment: InnerDramaPlayFragment
) : (Boolean, Int) -> Unit {

    override fun invoke(showFastForward: Boolean, controlState: Int) {
        // The larger offset applies only when the flag is set and the state is 2.
        val margin = if (showFastForward && controlState == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let { arrow ->
            arrow.post {
                val marginLayoutParams = arrow.layoutParams as FrameLayout.LayoutParams
                marginLayoutParams.topMargin = margin
                arrow.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { episode ->
            episode.post {
                val marginLayoutParams = episode.layoutParams as FrameLayout.LayoutParams
                marginLayoutParams.topMargin = margin
                episode.requestLayout()
            }
        }
    }
}
