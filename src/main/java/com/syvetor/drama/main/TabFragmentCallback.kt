/*
 * Appends one home tab entry to the caller's list, choosing the fragment by key. Key 2 gives
 * DramaHomeFragmentB; any other key gives DramaHomeFragment.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * 按类型构建首页 Tab 项并加入列表。
 */
class TabFragmentCallback(private val thisApply: MutableList<FragmentState>) : (Int) -> Unit {
  override fun invoke(key: Int) {
    if (key == 2) {
      // Both branches set the same fields and drawables and differ only in the fragment class, so
      // any change to tab styling must be made in both.
      thisApply.add(FragmentState(DramaHomeFragmentB()).apply {
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        visible = true
        // Color.parseColor throws IllegalArgumentException on an invalid color string, which would
        // stop the tab from being added.
        endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The selected icon is stored in height and the unselected icon in startPage.
        height = R.drawable.drama_main_tab_icon_home_selected
        startPage = R.drawable.drama_main_tab_icon_home_unselected
      })
    } else {
      thisApply.add(FragmentState(DramaHomeFragment()).apply {
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        visible = true
        endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        height = R.drawable.drama_main_tab_icon_home_selected
        startPage = R.drawable.drama_main_tab_icon_home_unselected
      })
    }
  }
}
