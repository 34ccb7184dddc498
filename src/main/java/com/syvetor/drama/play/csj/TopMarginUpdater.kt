/*
 * Sets the top margin of the arrow and top episode views. It uses fragment.dp62 only when
 * isPortrait is true and heightDiff is exactly 2, and fragment.dp16 otherwise.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

class TopMarginUpdater(
    private val fragment: CSJDramaPlayFragment
) : Lambda<Unit>(2),
    Function2<Boolean, Int, Unit> {

    override operator fun invoke(isPortrait: Boolean, heightDiff: Int) {
        val margin =
            if (isPortrait && heightDiff == 2) fragment.dp62 else fragment.dp16

        fragment.ivArrow?.apply {
            // The update is posted to the view's queue. The cast requires the view's params to be
            // FrameLayout.LayoutParams.
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin = margin
                requestLayout()
            }
        }

        fragment.topDramaEpisode?.apply {
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin = margin
                requestLayout()
            }
        }
    }
}
