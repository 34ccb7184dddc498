/*
 * Holds three optional listeners for subclasses to invoke. The setters only store them, so each
 * stays null until it is set, and passing null clears it.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3( activity: Activity) : BaseNavColorDialog( activity, R.style.drama_common_animation_dialog2 ) {

    /**
     * The JVM name on the property setter avoids a signature clash with the explicit
     * setPointsListener method. scrollListener and callback below do the same.
     */
    @set:JvmName("assignPointsListener")
    protected var pointsListener: ((IntArray?, IntArray?) -> Unit)? = null
    fun setPointsListener(listener: ((IntArray?, IntArray?) -> Unit)?) {
        pointsListener = listener
    }

    @set:JvmName("assignScrollListener")
    protected var scrollListener: ((IntArray?, IntArray?) -> Unit)? = null
    fun setScrollListener(listener: ((IntArray?, IntArray?) -> Unit)?) {
        scrollListener = listener
    }

    @set:JvmName("assignCallback")
    protected var callback: UserProfile? = null

    fun setCallback(callback: UserProfile?) {
        this.callback = callback
    }

}
