package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** When the radar red packet has flown back to its place: the flying image goes and the packet shows again. */
class RadarAniEndListener(
    private val view: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // INVISIBLE rather than GONE keeps the image's layout space. The still packet is shown
        // only after the flying image is hidden.
        view.floatImageViewOf?.visibility = View.INVISIBLE
        showRadarRedPacket.invoke()
    }
}
