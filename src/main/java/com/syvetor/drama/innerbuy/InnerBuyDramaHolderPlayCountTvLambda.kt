/*
 * Each call looks up play_count_tv in the captured item view and returns that TextView.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyDramaHolderPlayCountTvLambda(private val itemView: View) : Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.play_count_tv)
    }
}
