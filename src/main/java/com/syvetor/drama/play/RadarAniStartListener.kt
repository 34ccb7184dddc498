/*
 * When the radar animation starts, this listener hands startAction the position array and two
 * lambdas. The first stops the radar set, swaps the visible views and slides the float image back
 * to its start offset. The second reveals the red packet and empties the animation container. The
 * running float set is stored on the view so a later call can cancel it.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarAniStartListener(
    private val startAction: (
        curPosition: IntArray,
        aniEnd: () -> Unit,
        innerRedPacket: () -> Unit
    ) -> Unit,
    private val ints: IntArray,
    private val view: RadarRedPacketsView,
    private val endTranslationX: Float,
    private val startTranslationX: Float,
    private val endTranslationY: Float,
    private val startTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        startAction.invoke(
            ints,
            {
                // The background is recoloured only if the radar set was still running, so the
                // check must come before the cancel below.
                if (radarAnimatorSetOf(view)?.isRunning == true) {
                    view.flAniOf
                        .setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
                radarAnimatorSetOf(view)?.cancel()
                view.lottieViewOf?.visibility = View.INVISIBLE
                view.bigLightImageViewOf?.visibility = View.INVISIBLE
                view.floatImageViewOf?.visibility = View.VISIBLE
                // Any earlier float set is cancelled before the new one is built, so two sets
                // never drive the same translations.
                floatAnimatorSetOf(view)?.cancel()
                val aniSet = AnimatorSet()
                // Both axes run together for 500 ms with acceleration, moving from the end offset
                // back to the start one. For example, an X end of 300 and start of 0 slides the
                // image 300 px back to its origin.
                aniSet.playTogether(
                    ValueAnimator.ofFloat(endTranslationX, startTranslationX).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            view.floatImageViewOf?.translationX = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(endTranslationY, startTranslationY).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            view.floatImageViewOf?.translationY = it.animatedValue as Float
                        }
                    }
                )
                // showRadarRedPacket is passed on, so the end listener can use the same reveal
                // action as the second lambda.
                aniSet.addListener(
                    RadarAniEndListener(view, showRadarRedPacket)
                )
                aniSet.start()
                // Keep the running set so it can be cancelled later
                setFloatAnimatorSetOf(view, aniSet)
            },
            {
                // The red packet is shown first, then the container is recoloured and all its
                // child views are removed.
                showRadarRedPacket.invoke()
                view.flAniOf
                    .setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                view.flAniOf.removeAllViews()
            }
        )
    }
}
