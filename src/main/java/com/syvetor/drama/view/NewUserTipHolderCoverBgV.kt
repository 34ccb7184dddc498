/*
 * Looks up the cover_bg_v child of itemView each time it is invoked, or returns null when there is
 * none.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

/** 懒加载查找封面背景View */
internal class NewUserTipHolderCoverBgV(
    private val itemView: View
) : Function0<View?> {

    override fun invoke(): View? = itemView.findViewById(R.id.cover_bg_v)

}
