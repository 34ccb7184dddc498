/*
 * Finds the desc_tv TextView under itemView on every invoke, and returns null if the view is
 * absent.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/** 懒加载查找描述TextView */
internal class NewUserTipHolderDescTv(
    private val itemView: View
) : Function0<TextView?> {

    override fun invoke(): TextView? = itemView.findViewById(R.id.desc_tv)

}
