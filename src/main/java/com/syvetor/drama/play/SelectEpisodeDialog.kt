/*
 * Shows a dialog for picking an episode of a drama, with the episode list split into tabs of up to
 * 21 episodes each. init reads the title, total, source id and watch progress from the item
 * according to its sourceType, then builds one TabEpisodePageFragment per chunk. Those fragments
 * are wrapped in EpisodeTab holders and fed to a ViewPager2 through EpisodeTabAdapter, and a
 * TabLayoutMediator links the pager to the tab strip. Tapping an episode dismisses the dialog and
 * passes that episode to onEpisodeClickListener, while cancelling passes null instead. The ticket
 * area's visibility comes from two asynchronous queries, and its count is refreshed by a
 * DataCenter callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.StringDecoder
import unnamed.AnimationHelper
import unnamed.ListChunker

/**
 * The three callbacks are vars, so the caller can swap them after construction; the lambdas built
 * in init read the current property each time they fire.
 */
class SelectEpisodeDialog(val activity: FragmentActivity,
                          val dramaItem: DramaItem,
                          var onEpisodeClickListener: (episode: DramaItem.Episode?) -> Unit,
                          var onTicketContentClickListener: () -> Unit,
                          var onTabChangeClickListener: () -> Unit) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Created and attached once in init.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * Builds a fresh slide-up set from the dialog's context on each call.
     */
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpSet(getContext())
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownSet(getContext())
    }

    @SuppressLint("")
    override fun init() {
        // window can be null, in which case the navigation bar calls are skipped.
        window?.let {
            //修改底部导航栏颜色
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            //隐藏虚拟导航栏
            BarUtils.setNavBarVisibility(it, false)
        }
        // Each lookup is nullable, and most views below are updated with safe calls. tabLayout and
        // viewPager2 are later forced with !!, so the layout must contain both.
        val titleView: TextView? = findViewById(R.id.drama_title)
        val totalEpisode: TextView? = findViewById(R.id.drama_episode_total)
        val ticketCount: TextView? = findViewById(R.id.current_tickect_count)
        val tabLayout: TabLayout? = findViewById(R.id.tab_episode_layout)
        val viewPager2: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        val ticketGroup: Group? = findViewById(R.id.g_tickect)
        val tvMineDesc: TextView? = findViewById(R.id.drama_mine_desc)
        tvMineDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tvTickectDesc: TextView? = findViewById(R.id.tv_more_tickect_desc)
        tvTickectDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // These defaults stay in place when sourceType is neither 1 nor 3; in that case the title
        // and total are never set.
        var sourceId = ""
        var progress = 1
        if (dramaItem.sourceType == 1) {
            titleView?.text = dramaItem.name
            totalEpisode?.text = StringBuilder().apply {
                // gzdpTotal == 0 picks the suffix form (total, then decoded text). Any other value
                // picks the prefix form (decoded text, total, then a fixed character).
                if (dramaItem.gzdpTotal == 0) {
                    append(dramaItem.total)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(dramaItem.total)
                    append('\u96c6')
                }
            }.toString()
            sourceId = dramaItem.sourceId
            progress = dramaItem.progress
        } else if (dramaItem.sourceType == 3) {
            titleView?.text = dramaItem.gzZPDrama.dramaName
            totalEpisode?.text = dramaItem.gzZPDrama.maxEpisodeNo.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            sourceId = dramaItem.gzZPDrama.dramaId
            progress = dramaItem.gzZPDrama.current
        }
        // The lambda captures the local sourceId var, which holds its final value by the time a
        // click can happen. The dialog is dismissed before the callback runs and the play event is
        // posted.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener { view ->
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(DramaPlayEvent(1))
            DramaRouterPath.navigate {
                // The route path and extra keys are decoded at click time. The string extra joins
                // the value that DramaRouterPath.navigate supplies as it, a decoded separator and
                // sourceId.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceId)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The ticket group is hidden with INVISIBLE rather than GONE, so it keeps its layout
        // space. In modes other than 4 or 5, user status codes 1102, 1103 or 1104 also hide it.
        OperateModeUtil.getInstance().queryOperateMode {
            //运营模式为4或5时直接隐藏观影券区域
            if (it != 4 && it != 5) {
                DataCenter.getInstance().queryUserStatus { code ->
                    if (UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
                        ticketGroup?.visibility = View.INVISIBLE
                    } else {
                        ticketGroup?.visibility = View.VISIBLE
                    }
                }
            } else {
                ticketGroup?.visibility = View.INVISIBLE
            }
        }

        // Only the first callback argument is shown; the second is ignored.
        DataCenter.getInstance().addCallback { count, _ ->
            ticketCount?.text = "$count"
        }

        val episodes = dramaItem.episodes
        // Example with episodes indexed 1 to 50 and progress 30: the chunks have 21, 21 and 8
        // items, and the titles are "1-21", "22-42" and "43-50". Only the first chunk ends below
        // 30, so selectTabIndex becomes 1 and the second tab opens. The count assumes episodes are
        // in ascending episodeIndex order.
        val episodeChunks = ListChunker.chunk(episodes, 21)
        val episodeTabs: MutableList<EpisodeTab> = ArrayList()
        var selectTabIndex = 0
        episodeChunks.forEach { episodeChunkList ->
            val endEpisodeIndex = episodeChunkList[episodeChunkList.size - 1].episodeIndex
            // A chunk of one episode is titled with that single index and no range.
            var title =
                if (episodeChunkList.size > 1) episodeChunkList[0].episodeIndex.toString() + "-" + endEpisodeIndex else episodeChunkList[0].episodeIndex.toString()
            if (endEpisodeIndex < progress) {
                selectTabIndex++
            }
            val tabEpisodePageFragment = TabEpisodePageFragment()
            // Each page gets its own mutable copy rather than the chunk list itself.
            val tempEpisodeList: MutableList<DramaItem.Episode> = ArrayList<DramaItem.Episode>()
            tempEpisodeList.addAll(episodeChunkList)
            tabEpisodePageFragment.episodes = tempEpisodeList
            // Every page receives the same progress value, not an index local to its chunk.
            tabEpisodePageFragment.currentIndex = progress
            tabEpisodePageFragment.onItemClickListener = {
                dismiss()
                onEpisodeClickListener(it)
            }
            episodeTabs.add(EpisodeTab(title, tabEpisodePageFragment))
        }
        val adapter = EpisodeTabAdapter(activity, episodeTabs)
        viewPager2?.adapter = adapter


        // At setup, only the tab at selectTabIndex gets the bold, underlined style; every later
        // change goes through the listener added below.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager2!!) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == selectTabIndex)
            tab.text = episodeTabs[position].getTitle()
            // Returning true consumes long presses on the tab view.
            tab.view.setOnLongClickListener {
                true
            }
            //列表tab点击不需要上报神策
            tab.view.setOnClickListener {
            }
        }
        tabLayoutMediator!!.attach()

        // Deferred with post so the jump runs after the adapter and mediator are in place. The
        // selection listener is added only after currentItem is requested.
        viewPager2.post {
            viewPager2.currentItem = selectTabIndex
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, true) }
                    // Runs on every tab selection after registration, together with the
                    // selected-tab tracking call.
                    onTabChangeClickListener()
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        // Only a cancel reaches this listener, not the dismiss() calls above, so a null episode
        // means the user left without picking one.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }


    /**
     * Depends on the custom view set in the mediator's tab configuration: customView is forced
     * non-null and must contain text1 and under_line. The selected style uses bold text, one
     * decoded color and a visible underline; the unselected style uses normal text, another
     * decoded color and an underline that is INVISIBLE, so it keeps its space.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val textLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            textLine.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val textLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            textLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns the fragments already built in init by position instead of creating new ones, so the
     * page count always equals the number of chunks.
     */
    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: MutableList<EpisodeTab>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].getFragment()
        }
    }


    /**
     * Mutable holder pairing a tab title with its page fragment; the adapter reads the fragment
     * and the mediator reads the title.
     */
    class EpisodeTab(private var title: String, private var fragment: TabEpisodePageFragment) {

        fun getTitle(): String {
            return title
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun setFragment(fragment: TabEpisodePageFragment) {
            this.fragment = fragment
        }

        fun getFragment(): TabEpisodePageFragment {
            return this.fragment
        }
    }

    companion object {
        /**
         * Builds the dialog, shows it immediately and returns it so the caller can keep a
         * reference.
         */
        fun showDialog(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (item: DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit,
        ): SelectEpisodeDialog {
            val selectEpisodeDialog = SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener, onTabChangeClickListener)
            selectEpisodeDialog.show()
            return selectEpisodeDialog
        }
    }
}
