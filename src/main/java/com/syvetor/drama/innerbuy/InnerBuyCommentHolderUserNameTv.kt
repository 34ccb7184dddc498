/*
 * Returns the TextView with id user_name_tv under itemView. Each invoke repeats the lookup.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

//userNameTv
class InnerBuyCommentHolderUserNameTv(val itemView: View): Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.user_name_tv)
    }
}
