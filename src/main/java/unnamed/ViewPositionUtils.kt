/*
 * Reports where a view sits in its window and how big it is.
 */
package unnamed

import android.view.View

object ViewPositionUtils {
    /**
     * Returns [x, y, width, height] in window coordinates. It returns null when the width or
     * height is zero.
     */
    fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }
}
