/*
 * Applies the same edge-pivoted scaling as the other transformer but with a floor of 0.9, so
 * neighboring pages shrink only slightly: full size at position 0, and 0.9 at one page away and
 * beyond.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1f
    override fun transformPage(page: View, position: Float) {
        val w = page.width
        // The vertical pivot stays centered so height shrinks evenly at the top and bottom.
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (w / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = w.toFloat()
        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            // [-1,1]
            if (position < 0) { //[0,-1]
                val scaleFactor = mDefaultScale + position * (mDefaultScale - mMinScale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = w.toFloat()
            } else { //[1,0]
                // Position 0.5 gives 1 - 0.5 × 0.1 = 0.95. Position 0 also lands here and gives
                // full scale, pivoted on the left edge.
                val scaleFactor = mDefaultScale - position * (mDefaultScale - mMinScale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = 0f
            }
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
