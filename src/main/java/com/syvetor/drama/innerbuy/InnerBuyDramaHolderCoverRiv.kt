/*
 * Returns the RoundImageView with id cover_riv under itemView. findViewById runs again on every
 * invoke.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

//coverRiv
class InnerBuyDramaHolderCoverRiv(val itemView: View): Function0<RoundImageView> {

    override fun invoke(): RoundImageView {
        return itemView.findViewById(R.id.cover_riv)
    }
}
