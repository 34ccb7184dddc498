/*
 * Inflates a loading layout into this frame, sets its description text from StringDecoder output
 * at construction, and plays a Lottie animation when playAnimation is called. The lazy view
 * lookups depend on rootView, so init must assign it before reading tvDesc.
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
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0):
    FrameLayout(context, attrs, defStyleRes) {

    /**
     * Boolean callback held for outside code; nothing in this class calls it.
     */
    var listener: ((Boolean) -> Unit)? = null
    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDesc: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }
    private lateinit var rootView: View

    init {
        // With attachToRoot true, inflate returns this frame itself with the layout added as its
        // child.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Swallows clicks so they do not reach the views underneath
        rootView.setOnClickListener {

        }
        // If the layout has no tv_desc view, tvDesc is null and no text is set.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun playAnimation(){
        lottieAnimationView?.playAnimation()
    }

    /**
     * Uses the context when it is an Activity; otherwise ActivityUtils looks one up from the
     * context, which may give null.
     */
    private val activity: Activity?
        get() {
            var activity: Activity? = null
            if (context is Activity) {
                activity = context as Activity
            }
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    companion object {
        @JvmField
        val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
