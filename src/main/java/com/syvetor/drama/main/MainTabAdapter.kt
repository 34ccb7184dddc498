/*
 * Binds each FragmentState to a bottom-tab item and sets its title, text colour and icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

/**
 * bottom 栏 adapter
 *
 */
class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(holder: BaseViewHolder, item: FragmentState) {
        holder.setText(R.id.drama_tab_text, item.title)
        // Visible items take endPage as colour and height as icon, while hidden ones take
        // pageCount and startPage.
        holder.setTextColor(R.id.drama_tab_text, if (item.visible) item.endPage else item.pageCount)
        holder.setImageResource(R.id.drama_tab_icon,
            if (item.visible) item.height else item.startPage
        )
    }
}
