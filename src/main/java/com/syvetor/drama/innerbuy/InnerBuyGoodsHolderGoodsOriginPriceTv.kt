/*
 * Returns the TextView with id goods_origin_price_tv under itemView. findViewById runs again on
 * every invoke.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

//goodsOriginPriceTv
class InnerBuyGoodsHolderGoodsOriginPriceTv(val itemView: View): Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.goods_origin_price_tv)
    }
}
