/*
 * Looks up the cover_riv RoundImageView inside itemView each time it is invoked, returning null
 * when the view is not present.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

/** 懒加载查找封面RoundImageView */
internal class NewUserTipHolderCoverRiv(
    private val itemView: View
) : Function0<RoundImageView?> {

    override fun invoke(): RoundImageView? = itemView.findViewById(R.id.cover_riv)

}
