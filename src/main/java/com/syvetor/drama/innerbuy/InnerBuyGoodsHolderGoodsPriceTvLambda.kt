/*
 * Each call looks up goods_price_tv in the captured item view and returns that TextView.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsHolderGoodsPriceTvLambda(private val itemView: View) : Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.goods_price_tv)
    }
}
