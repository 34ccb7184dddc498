/*
 * Pairs a Fragment with mutable page-range, page-count, height, title and visibility values, and
 * gives the class value equality over those six values.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var endPage = 0
    var height = 0
    var pageCount = 0
    var startPage = 0
    var title: String? = null
    var visible = false

    /**
     * Only an exact FragmentState matches, never a subclass, and every field except fragment is
     * compared, so states wrapping different fragments but holding equal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val c = other?.javaClass
        if (FragmentState::class.java != c) {
            return false
        }
        if (other == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val i = other as FragmentState
        if (visible != i.visible) {
            return false
        }
        if (title != i.title) {
            return false
        }
        if (endPage != i.endPage) {
            return false
        }
        if (pageCount != i.pageCount) {
            return false
        }
        if (startPage != i.startPage) {
            return false
        }
        return height == i.height
    }

    /**
     * Hashes the same six fields as equals, folded with multiplier 31, leaving out fragment so
     * equal states hash alike; a null title contributes 0.
     */
    override fun hashCode(): Int {
        return 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * visible.hashCode()
                                                + (title?.hashCode() ?: 0))
                                + endPage)
                                + pageCount)
                        + startPage) + height
    }
}
