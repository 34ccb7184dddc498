/*
 * On each progress value, computes a millisecond delay, cancels any pending finish runnable and
 * posts a new one. When that runnable fires, it requests the play URL with locked = 2. On success
 * it marks the episode finished and tracks the view duration.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.ThreadUtils2

class VideoProgressListener(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : Lambda<Unit>(1),
    Function1<Double, Unit> {

    override operator fun invoke(progress: Double) {
        // Example: progress 0.5, duration 60 and cumulativeViewsMiss 2000 give 0.5 × 60 × 1000 −
        // 2000 = 28000 ms. toLong truncates any fraction.
        fragment.currentViewFinishEpisode =
            (progress * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss

        val viewFinishTime = fragment.currentViewFinishEpisode!!
        // Whole seconds, so 28000 gives 28. The value is captured now, so the tracked duration
        // comes from this progress call.
        val viewTime = viewFinishTime / 1000

        // Removing the previous runnable means only the task from the latest progress call can
        // fire.
        fragment.viewDramaFinishRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }

        fragment.viewDramaFinishRunnable = Runnable {
            // Without gzdpDrama, the runnable ends with no request.
            val currentGZDPDrama = dramaItem.gzdpDrama ?: return@Runnable
            DataCenter.getDataCenterHolder().requestPlayUrl(
                dramaItem = dramaItem,
                videoId = currentGZDPDrama.id.toString(),
                episodeIndex = current,
                locked = 2,
                currentGZDPDrama.title,
                currentGZDPDrama.type,
                1,
                {
                    // episodes is zero-based while current starts at 1, so episode 3 is
                    // episodes[2].
                    dramaItem.episodes[current - 1].finished = true
                    DramaTracker2.trackViewDuration(
                        dramaItem,
                        fragment.moduleName,
                        fragment.moduleOrder,
                        fragment.searchKeywords,
                        viewTime
                    )
                },
                {

                }
            )
            return@Runnable
        }
        fragment.viewDramaFinishRunnable?.let {
            // The computed value is used as the delay, so 28000 fires after 28 seconds.
            ThreadUtils2.postDelayed(
                it,
                fragment.currentViewFinishEpisode!!
            )
        }
    }
}
