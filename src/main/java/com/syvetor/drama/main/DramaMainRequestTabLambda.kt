/*
 * Builds the main screen's tab list when invoked with a number and hands it to the presenter's
 * view through showTabPage. The home tab is chosen first. A sourceType of 2 selects
 * DramaKSHomeFragment whatever num is. Otherwise num picks one of two home fragments, or for 4
 * passes the list to DataCenter through TabFragmentCallback. A video tab follows when the channel
 * matches, and the Fuli and Mine tabs close the list. Each FragmentState gets a decoded title, two
 * parsed colors and a selected/unselected icon pair.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppContextHolder
import unnamed.ChannelResolver
import unnamed.FragmentState
import unnamed.StringDecoder

class DramaMainRequestTabLambda(private val presenter: DramaMainPresenter, private val sourceType: Int) : Function1<Int, Unit> {
	
	/**
	 * Works only while the presenter has a view: if view is null the apply block is skipped and no
	 * tabs are built or shown. For example, sourceType 0 with num 5 gives DramaHomeFragmentB, then
	 * the optional video tab, then Fuli and Mine.
	 */
	override fun invoke(num: Int) {
		presenter.view?.apply {
			val items = arrayListOf<FragmentState>()
			when {
				// sourceType is checked before num, so sourceType 2 ignores num entirely.
				sourceType == 2 -> {
					items.add(FragmentState(DramaKSHomeFragment()).apply {
						title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
						visible = true
						// endPage and pageCount both take ARGB ints from Color.parseColor, which
						// throws IllegalArgumentException on a string it cannot parse. height and
						// startPage take the selected and unselected home icon drawables.
						endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						height = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
						startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
					})
				}
				// Any num other than 4 or 5 gets the plain DramaHomeFragment, and 5 gets
				// DramaHomeFragmentB.
				num != 4 -> {
					if (num != 5) {
						items.add(FragmentState(DramaHomeFragment()).apply {
							title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
							visible = true
							endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							height = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
							startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
						})
					} else {
						items.add(FragmentState(DramaHomeFragmentB()).apply {
							title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
							visible = true

							endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

							height = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
							startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
						})
					}

				}
				else -> {
					// For num 4 no home tab is added here. The same items list goes to
					// TabFragmentCallback, and the code below keeps appending to it as soon as
					// this call returns.
					DataCenter.getInstance().fetchDramaTabs(TabFragmentCallback(items))
				}
			}
			// The video tab is added only when the app's channel equals the decoded string. Its
			// fragment comes from an ARouter path and is cast to LayoutBaseFragment.
			val channel = ChannelResolver.getChannel(AppContextHolder.getContext())
			if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
				//添加视频入口
				items.add(FragmentState(ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment).apply {
					title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
					endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					height = com.syvetor.drama.R.drawable.drama_main_tab_icon_video_selected
					startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_video_unselected
				})
			}
			// The Fuli and Mine tabs are appended on every path, so they always come last, in that
			// order.
			items.add(FragmentState(DramaFuliFragment()).apply {
				title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
				endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				height = com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_selected
				startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_tixian_unselected
			})
			items.add(FragmentState(DramaMineFragment()).apply {
				title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
				endPage = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				pageCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				height = com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_selected
				startPage = com.syvetor.drama.R.drawable.drama_main_tab_icon_mine_unselected
			})
			// showTabPage gets the list in insertion order: home (when added), video (when the
			// channel matched), Fuli, then Mine.
			showTabPage(items)
		}
	}
}
