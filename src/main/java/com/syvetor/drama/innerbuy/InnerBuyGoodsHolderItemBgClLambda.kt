/*
 * Each call looks up item_bg_cl in the captured item view and returns it as a ConstraintLayout.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class InnerBuyGoodsHolderItemBgClLambda(private val itemView: View) : Function0<ConstraintLayout> {

    override fun invoke(): ConstraintLayout {
        return itemView.findViewById(R.id.item_bg_cl)
    }
}
