/*
 * Returns the TextView with id time_tv under itemView. Each invoke repeats the lookup.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

//timeTv
class InnerBuyCommentHolderTimeTv(val itemView: View): Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.time_tv)
    }
}
