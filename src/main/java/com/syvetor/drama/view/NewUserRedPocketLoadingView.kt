/*
 * Inflates a loading layout into this FrameLayout and sets its description text in init, then
 * starts the Lottie animation when playLoadingAnimation is called.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

/**
 * Description: 加载动画 View
 */

class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {


    /**
     * inflate with attachToRoot true returns the parent, so this holds the FrameLayout itself.
     */
    private lateinit var rootView: View


    var listener: ((Boolean)->Unit)? = null

    /**
     * These lazy lookups read rootView, so they must not run before init assigns it, or the
     * lateinit access throws.
     */
    private val lottieAnimationView : LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val tvDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }

    /**
     * Uses context directly when it is an Activity, otherwise asks ActivityUtils to find one; the
     * result may be null.
     */
    private val activity: Activity? get() = if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(
        context
    )

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // An empty click listener keeps taps from reaching the views underneath
        rootView.setOnClickListener {
        }

    }

    fun playLoadingAnimation (){
        lottieAnimationView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
