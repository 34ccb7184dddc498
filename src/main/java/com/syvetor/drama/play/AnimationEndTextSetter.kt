/*
 * Animator listener that, when an animation ends, passes fromText and toText to
 * DecimalMath.addAndFormat and shows the result followed by suffix in the view.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView

import unnamed.DecimalMath

class AnimationEndTextSetter(private val fromText: String, private val toText: String, private val view: TextView?, private val suffix: String): AnimatorListenerAdapter() {
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // An empty fromText leaves the view's text as it was.
        if (!TextUtils.isEmpty(fromText)) {
            val text = DecimalMath.addAndFormat(fromText, toText)
            view?.text = "$text$suffix"
        }
    }
}
