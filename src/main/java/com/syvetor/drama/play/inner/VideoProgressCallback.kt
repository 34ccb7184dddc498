/*
 * Schedules a watched-to-end report from a playback progress value. It works out how much play
 * time remains, swaps out any earlier pending runnable, and posts a new one to run after that
 * delay. When the runnable fires, it requests the play URL for the current episode. On success it
 * marks that episode finished and tracks the view duration.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.ThreadUtils2

class VideoProgressCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {

    override fun invoke(progress: Double) {
        // Remaining time is progress times duration minus position. With progress 1.0, duration
        // 60000 and position 45000, this gives 15000, so delaySeconds is 15.
        fragment.currentViewFinishEpisode = (progress * view.duration).toLong() - view.currentPosition
        val num = fragment.currentViewFinishEpisode
        if (num != null) {
            val delaySeconds = num.toLong() / 1000
            // Replace any pending report with one scheduled for the remaining play time.
            if (fragment.viewDramaFinishRunnable != null) {
                ThreadUtils2.removeCallbacks(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // Nothing is requested if the drama has no gzZPDrama.
                dramaItem.gzZPDrama?.let { zpDrama ->
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem,
                        zpDrama.dramaId,
                        zpDrama.current,
                        2,
                        zpDrama.dramaName,
                        zpDrama.typeName,
                        3,
                        { result ->
                            dramaItem.episodes[zpDrama.current - 1].finished = true
                            // episodes is indexed by current - 1, so episode 1 maps to index 0.
                            DramaTracker2.trackViewDuration(
                                fragment.dramaItem,
                                fragment.moduleName,
                                fragment.moduleOrder,
                                fragment.searchKeywords,
                                delaySeconds
                            )
                        },
                        { error ->
                        }
                    )
                }
            }
            // The runnable is stored on the fragment so the next progress update can cancel it.
            ThreadUtils2.postDelayed(fragment.viewDramaFinishRunnable, num.toLong())
        }
    }
}
