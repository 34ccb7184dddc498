/*
 * Each call searches the captured item view for cover_bg_v and returns it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class InnerBuyDramaHolderCoverBgVLambda(private val itemView: View) : Function0<View> {

    override fun invoke(): View {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
