/*
 * Shows a three-column grid of episodes in which the episode now playing is highlighted and the
 * others are styled by a flag that depends on the user. `currentIndex`, `episodes` and
 * `onItemClickListener` are plain fields that the host sets and `onViewCreated` reads. The adapter
 * and grid are built only inside the `DataCenter` new-user callback. A tap is passed back to the
 * host as the `Episode` object taken from `episodes`.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Host fragment for the episode grid; assign its public fields before the view is created so the
 * callback below sees them.
 */
class TabEpisodePageFragment : LayoutBaseFragment() {

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    /**
     * Compared with each item's `episodeIndex`, not with its list position, so 3 highlights the
     * episode whose `episodeIndex` is 3 wherever it sits in the grid.
     */
    var currentIndex: Int? = null // 当前播放集数
    /**
     * This same list feeds the adapter and resolves click positions, so the grid order and this
     * list must stay identical.
     */
    var episodes: List<DramaItem.Episode>? = null
    /**
     * Receives the episode at the tapped position, or null when `episodes` is null.
     */
    var onItemClickListener : ((DramaItem.Episode?) -> Unit)? = null


    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)


        // Until this callback runs, the `RecyclerView` has no adapter or layout manager, and the
        // fields are read at that moment rather than when the view is created.
        DataCenter.getInstance().fetchIsNewUserDefault{ isNewUser->
            val sceneCode = DataCenter.getInstance().getSceneCode()
            // Any of these three scene codes forces the adapter flag to true, whatever `isNewUser`
            // says.
            if (UserUtil.isCode1102(sceneCode)||UserUtil.isCode1103(sceneCode)||UserUtil.isCode1104(sceneCode)){
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex,true)
            }else{
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex,isNewUser)
            }
            tabEpisodePageAdapter?.setNewData(episodes)

            // The span count of 3 matches the `GridLayoutManager` below, and the same 8dp resource
            // is passed for all four spacing arguments.
            val addItemDecoration : RecyclerView.ItemDecoration = GridSpaceItemDecoration(3, DimenUtils.dimenToPx(R.dimen.gz_dp_8),DimenUtils.dimenToPx(R.dimen.gz_dp_8),
                DimenUtils.dimenToPx(R.dimen.gz_dp_8), DimenUtils.dimenToPx(R.dimen.gz_dp_8))
            rvContent.addItemDecoration(addItemDecoration)
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }

            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter

        }

    }


    /**
     * Styles one grid cell per episode, taking the playing index and the membership flag once at
     * construction.
     */
    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * Checks run in priority order: the playing episode first, then the flag, and only then
         * the episode's `locked` state.
         */
        override fun convert(holder: BaseViewHolder, item: DramaItem.Episode?) {


            item?.let {
                it.episodeName?.let { it1 -> holder.setText(R.id.tv_title, it1) }
                if (it.episodeIndex == currentIndex){ // 当前播放
                    holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                    holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }else{
                    // When true, `locked` is never consulted for the non-playing items.
                    if (memberUserWhetherItWorks){ // 是不是会员
                        holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                    }else{ // 不是会员
                        if (it.locked) { // 锁定
                            holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }else{ // 非锁定
                            holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            holder.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }
                    }
                }

            }


        }

    }

}
