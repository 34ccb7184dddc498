/*
 * Hosts an inflated layout that plays two looping effects together: an image swept diagonally
 * across its own size, and a Lottie animation. startLightAnimation creates both on first use and
 * replays the same objects on later calls. stopLightAnimation clears the image animation and
 * cancels the Lottie playback.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	
	private var contentView: View? = null
	private var translateAnimation: Animation? = null
	/**
	 * The lookup waits until first use, which comes after init has inflated the layout.
	 */
	private val lightImageLazy = lazy { contentView?.findViewById<ImageView>(R.id.light_iv) }
	private var lottieView: LottieAnimationView? = null
	
	init {
		// Inflating with this view as the parent attaches the layout to the frame and returns the
		// frame itself, so later lookups search this view.
		contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
	}
	
	private fun getLightImage() = lightImageLazy.value
	
	fun stopLightAnimation() {
		getLightImage()?.clearAnimation()
		lottieView?.cancelAnimation()
	}
	
	fun startLightAnimation() {
		if (translateAnimation == null) {
			// Moves the image from one full width and height up-left of its place to one full
			// width and height down-right, sweeping diagonally every 3 s.
			translateAnimation = TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f
			)
			translateAnimation?.run {
				duration = 3000
				repeatCount = Animation.INFINITE
				repeatMode = Animation.RESTART
			}
		}
		getLightImage()?.startAnimation(translateAnimation)
		
		if (lottieView == null) {
			lottieView = contentView?.findViewById(R.id.lottie_animation_view)
			lottieView?.apply {
				//动画文件
				if (UserUtil.getGuideType() == 1) {
					// The asset chosen depends on whether UserUtil reports a guide type of 1.
					setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				} else {
					setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				}
				//重复播放
				repeatCount = LottieDrawable.INFINITE
				repeatMode = LottieDrawable.RESTART
				
			}
		}
		// Plays the same Lottie view again on every call.
		lottieView?.playAnimation()
	}
}
