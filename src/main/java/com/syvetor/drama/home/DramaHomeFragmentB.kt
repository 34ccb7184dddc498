/*
 * Home screen fragment that shows a horizontal recent-watch strip above a tab bar and a ViewPager2
 * of category pages, with pull-to-refresh. When the view is created it asks the presenter for the
 * category list. The answer comes back through allDramaListByHeatTypeCallback, which stores the
 * pages and, once OperateModeUtil's callback fires, builds the tabs and pager and hides the
 * loading view. Every onResume asks for watch history, which is answered by
 * dramaListHistoryCallback. pageItemViewHolder is shared by the adapter, the scroll listener and
 * onResume, so bound holders receive resume and scroll-stop signals. isRefresh ties a pull gesture
 * to the next presenter callback, which ends the refresh animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.ActivityHelper
import unnamed.DimenUtils
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.DramaTracker2
import unnamed.MediaLoader
import unnamed.SearchEventTracker
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaHomeFragmentB: BasePresenterFragment<DramaHomePresenter>(), DramaHomeView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is found lazily from the fragment's root view on first access, so these must not
     * be read before the view exists, because the lazy delegate would then keep the null result
     * for good.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchIconV: View? by lazy { view?.findViewById(R.id.search_icon_v) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val dramaBalanceView:DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }

    /**
     * Set when a pull-to-refresh starts and cleared by checkRefresh in whichever presenter
     * callback arrives next.
     */
    private var isRefresh = false
    /**
     * Backing list for the recent-watch adapter, which reads it directly; it changes only in
     * dramaListHistoryCallback, always paired with range notifications.
     */
    private val recentWatchList = mutableListOf<DramaItem>()

    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    /**
     * Category pages from the presenter; they drive the tab count, the pager item count and tab
     * titles, and each detail fragment receives this same list instance.
     */
    private val dramaListByHeatList = mutableListOf<DramaPage>()
    /**
     * Looked up by pager position in getCacheFragment before a new detail fragment is built.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragmentB>()
    /**
     * Fixed pixel widths used by the fallback tab layout: dp73 for the first tab, dp56 for every
     * other tab.
     */
    private val dp73 = DimenUtils.getDimenPx(R.dimen.gz_dp_73)
    private val dp56 = DimenUtils.getDimenPx(R.dimen.gz_dp_56)
    private val dp49 = DimenUtils.getDimenPx(R.dimen.gz_dp_49)
    override fun layoutResID() =  R.layout.gz_drama_home_fragment_b

    /**
     * Stores the presenter in the inherited field and sets this fragment as its view, so results
     * come back through the DramaHomeView callbacks below.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * History is requested on every resume, so the strip reflects progress made elsewhere; each
     * currently bound holder is then told to resume, and the balance view refreshes.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        for (value in pageItemViewHolder) {
            value.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * initView runs first, so the adapter and refresh listener are in place before any presenter
     * callback; the loading view stays visible until allDramaListByHeatTypeCallback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        ComponentManager.getInstance().findDeskService().addListener {
            DramaEventTracker.markReady()
        }
        StatsTracker.endSession()
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull re-requests the categories, and the flag makes the next presenter callback finish
        // the header animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchEventTracker.trackClick()
            // The search screen opens only while the fragment has a host activity; both tracking
            // calls run either way.
            activity?.let { host -> DramaSearchActivity.startActivity(host) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Places the balance view below the status bar by using the bar height as its top margin;
        // the cast requires the view's parent to be a ConstraintLayout.
        dramaBalanceView?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ActivityHelper.getStatusBarHeight(activity)
            it.requestLayout()
        }
    }

    /**
     * Both presenter callbacks call this first, so the first one to return after a pull ends the
     * refresh and later calls do nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * The stored pages are replaced wholesale. Every branch builds the tabs and hides loading.
     * When the second callback value is 5, that waits until DataCenter.isLoadingCallbacks runs its
     * block; otherwise it happens at once. Example: (4, 5) takes the first branch, because drama
     * == 5 is checked before logoTitle == 4.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaPage>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.getInstance().getAllOperateMode { logoTitle, drama ->
            when {
                drama == 5 -> {
                    DataCenter.getInstance().isLoadingCallbacks {
                        initTabLayout()
                        hideLoading()
                    }
                }

                logoTitle == 4 -> {
                    initTabLayout()
                    hideLoading()
                }

                else -> {
                    initTabLayout()
                    hideLoading()
                }
            }
        }
    }


    /**
     * Returns early when the first new item has the same sourceId and progress as the current
     * first item. Only the head is compared, so differences further down are ignored in that case.
     * Example: an old head (A, 10) and a new head (A, 10) return; (A, 12) rebuilds. An empty new
     * list never matches, so it clears the strip.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].sourceId == dramaList[0].sourceId && recentWatchList[0].progress == dramaList[0].progress) {
            //无更新的剧集列表
            return
        }
        // The old size is captured before clearing so the removal notification matches what the
        // adapter last saw. Example: 3 old and 5 new items give remove(0, 3) and then insert(0,
        // 5).
        if (recentWatchList.isNotEmpty()) {
            val removeListCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, removeListCount)
        }

        val addListCount = dramaList.size
        if (addListCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, addListCount)
        }

        // Title and strip are shown or hidden together, so an empty history leaves no orphan
        // header.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE

        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE

        }
    }

    /**
     * Sets up a horizontal list whose adapter reads recentWatchList live and records its holders
     * in pageItemViewHolder.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount() = recentWatchList.size
                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing and then adding keeps each holder in the list exactly once, even
                    // though onCreateViewHolder already added it and rebinding happens repeatedly.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val recentWatchHolder = DramaHomeFragment.RecentWatchHolder(inflate)
                    pageItemViewHolder.add(recentWatchHolder)
                    // Gives the holder a reference to the recycler view that hosts it.
                    recentWatchHolder.recyclerView = this@apply
                    return recentWatchHolder
                }

                // A recycled holder leaves the list, so it no longer gets onResume or onScrollStop
                // calls.
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires once per transition into idle. Example: DRAGGING,
                    // SETTLING, IDLE calls it once, and a repeated IDLE does not. Because the last
                    // state starts at -1, a first reported IDLE also fires.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (value in pageItemViewHolder) {
                            value.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = this@DramaHomeFragmentB.recentWatchAdapter
            // RecyclerView 的大小固定
            setHasFixedSize(true)
            val space = DimenUtils.getDimenPx(R.dimen.gz_dp_8)
            addItemDecoration(SpaceItemDecoration(space, DimenUtils.getDimenPx(R.dimen.gz_dp_12), space))
        }
    }

    /**
     * Previous scroll state seen by the listener above; -1 until the first scroll event.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Called from the category callback. The tab click listener only reports to analytics, while
     * selection itself is left to TabLayout.
     */
    fun initTabLayout() {
        tabLayout?.apply {
            // 添加Tab
            for (i in 0 until dramaListByHeatList.size) {
                val tab = newTab()
                tab.view.setOnLongClickListener { true } // 完全消耗长按事件
                tab.view.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                addTab(tab)
            }
        }
        dramaViewPager?.apply {
            // Keeps one neighbouring page on each side of the current page alive.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int) = getCacheFragment(position)
                override fun getItemCount() = dramaListByHeatList.size
            }
        }
        // With five or fewer categories, each title is measured at the 15dp text size, and the
        // remaining tab bar width is split evenly as a left margin. Example: width 1000px and four
        // titles totalling 400px give tabDp = (1000 - 400) / 4 = 150. The width is read at this
        // moment, so a tab bar not yet laid out gives 0 and a negative tabDp.
        val list = dramaListByHeatList.size
        if (tabLayout != null && dramaViewPager != null) {
            val width= tabLayout!!.width
            var all = 0F
            var tabDp=0
            if (list<=5){
                val paint=TextPaint()
                paint.setTextSize((DimenUtils.getDimenPx(R.dimen.gz_dp_15).toFloat()))
                dramaListByHeatList.forEach {
                    all += paint.measureText(it.typeName)
                }
                // Guards the division when there are no categories; tabDp then stays 0.
                if (list>0)
                tabDp=((width-all)/list).toInt()
            }


            // For each position the title is set, the custom tab layout is inflated and its line
            // view hidden. The measured-margin layout is used only when tabDp and the measured
            // total are both positive; otherwise the first tab is left-aligned at dp73 and the
            // rest are centred at dp56. In the margin layout, the first tab gets no left margin.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val customView = tab.customView
                if (customView != null) {
                    val layout = customView.findViewById<RelativeLayout>(R.id.tab_content)!!
                    customView.findViewById<View>(R.id.line)!!.visibility = View.GONE

                    if (list<=5&&tabDp>0&&all>0){
                        if (position == 0) {
                            (layout.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }else{
                            (layout.layoutParams as FrameLayout.LayoutParams).apply {
                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                leftMargin=tabDp
                            }
                        }

                    }else {
                        if (position == 0) {
                            (layout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                            customView.layoutParams.width = dp73
                        } else {
                            (layout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                            customView.layoutParams.width = dp56
                        }
                    }

                    customView.requestLayout()
                }

                // 初始化Tab样式
                updateTabTextView(tab, position == 0)
            }.attach()

            // After the initial styling in the mediator, this listener keeps bold text, colour and
            // underline in step with selection changes; reselecting changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Do nothing
                }
            })
        }
    }


    /**
     * Returns the fragment stored for the position if one exists. Otherwise it creates one from
     * that category's typeName and position and hands it the full page list by reference.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            fragment = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[position].typeName, position)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * 更新 TabLayout 中的文本样式
     * @param tab TabLayout的Tab
     * @param isSelect 是否选中，true表示选中状态，false表示未选中状态
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // 获取Tab的自定义布局
        val customView = tab.customView ?: return
        // Both branches require the custom layout to contain android.R.id.text1 and under_line, or
        // the !! throws. The unselected state uses INVISIBLE rather than GONE, so the underline
        // keeps its space and the tab height does not shift.
        if (isSelect) {
            // 对于已选中的Tab,文本加粗并设置选中颜色,显示下划线
            val title = customView.findViewById<TextView>(android.R.id.text1)!!
            val underLine = customView.findViewById<View>(R.id.under_line)!!
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            // 对于未选中的Tab,隐藏下划线,文本恢复常规字重并设置未选中颜色
            val title = customView.findViewById<TextView>(android.R.id.text1)!!
            val underLine = customView.findViewById<View>(R.id.under_line)!!
            underLine.visibility = View.INVISIBLE
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * This screen ignores the user level, mode, bind info and balance callbacks.
     */
    override fun userLevelCallback(userLevel: Int) {

    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun balanceInfoCallback(balance: UserProfileData.BalanceInfo) {
    }

    /**
     * Holders currently bound in the recent-watch strip. The adapter maintains this list, and
     * onResume and the scroll listener read it.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Binds one DramaItem into the cover, title, watched and total views, and opens playback on
     * click.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based: position 0 becomes 1, and the same value is passed to the
            // tracker and to navigateToDrama.
            moduleOrder = position + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.url)
            titleTv?.text = item.name
            watchedNoTv?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo+""
            totalNoTv?.text =  item.total.toString()+""

            // The tag holds the adapter position at bind time and is updated whenever the holder
            // is rebound.
            itemView.tag = position
            itemView.setOnClickListener {
                val londStytle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker2.trackPageLeave(item, londStytle, position + 1)
                if (it != null) {
                    DramaPlayActivity.navigateToDrama(item.sourceId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Adds the refresh layout's top to the title's top, each relative to its own parent and 0 if
     * the view is missing. Example: 100 + 40 gives 140.
     */
    override fun getDramaDataTop(): Int {
        var tabLayoutTop = (refreshLayout?.top ?: 0)
        tabLayoutTop += (recentWatchTitleTv?.top ?: 0)
        return tabLayoutTop
    }
}
