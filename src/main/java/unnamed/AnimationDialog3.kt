package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3( activity: Activity) : BaseNavColorDialog( activity, R.style.drama_common_animation_dialog2 ) {

    private var pointsListener: ((IntArray, IntArray) -> Unit)? = null
    fun setPointsListener(listener: ((IntArray, IntArray) -> Unit)?) {
        pointsListener = listener
    }
    fun getPointsListener(): ((IntArray, IntArray) -> Unit)? = pointsListener

    private var scrollListener: ((IntArray, IntArray) -> Unit)? = null
    fun setScrollListener(listener: ((IntArray, IntArray) -> Unit)?) {
        scrollListener = listener
    }
    fun getScrollListener(): ((IntArray, IntArray) -> Unit)? = scrollListener

    private var callback: UserProfile? = null

    fun setCallback(callback: UserProfile?) {
        this.callback = callback
    }

    fun getCallback(): UserProfile? {
        return callback
    }

}
