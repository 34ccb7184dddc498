/*
 * Drives the short-drama home screen: wallet balance, avatar and level, a horizontal row of
 * recently watched dramas, and a tab strip paired with a pager of category pages. Requests go out
 * through DramaHomePresenter, which answers through the DramaHomeView callbacks below; those
 * callbacks fill this fragment's lists and update views. onViewCreated registers with EventBus,
 * wires the views, shows the loading cover and sends the first requests, and onDestroyView
 * unregisters. The adapters read this fragment's lists directly, so each change to a list is
 * paired with an adapter notify call or a pager rebuild.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ChannelResolver
import unnamed.DeviceWhitelistChecker
import unnamed.DimenUtils
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaHomeView
import unnamed.DramaTracker2
import unnamed.DramaPage
import unnamed.MediaLoader
import unnamed.Placeholder
import unnamed.RequestManagerProvider
import unnamed.SearchEventTracker
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 短剧-首页
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView {
    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Each view getter runs findViewById on the current root view at every access, so it yields
     * null before the view exists or after it is destroyed; every use below is therefore
     * null-safe.
     */
    private val refreshLayout
        get() = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)

    private val searchLl
        get() = view?.findViewById<LinearLayout>(R.id.search_ll)

    private val searchTv
        get() = view?.findViewById<TextView>(R.id.search_tv)


    private val amountTv
        get() = view?.findViewById<TextView>(R.id.amount_tv)

    private val recentWatchTitleTv
        get() = view?.findViewById<TextView>(R.id.recent_watch_title_tv)

    private val recentWatchRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)

    private val dramaViewPager
        get() = view?.findViewById<ViewPager2>(R.id.drama_view_pager)

    private val tabLayout
        get() = view?.findViewById<TabLayout>(R.id.drama_tab_layout)

    private val withdrawTv
        get() = view?.findViewById<TextView>(R.id.withdraw_tv)

    private val pageLoadingView
        get() = view?.findViewById<View>(R.id.page_loading)

    private val userLevelCl
        get() = view?.findViewById<ViewGroup>(R.id.user_level_cl)
    private val userHeadIv
        get() = view?.findViewById<ImageView>(R.id.user_head_iv)
    private val userLevelNumTv
        get() = view?.findViewById<TextView>(R.id.user_level_num_tv)
    private val userLevelTextTv
        get() = view?.findViewById<TextView>(R.id.user_level_text_tv)
    private val myPocketTextTv
        get() = view?.findViewById<TextView>(R.id.my_pocket_text_tv)

    private val amountUnitTv
        get() = view?.findViewById<TextView>(R.id.amount_unit_tv)

    /**
     * Set only by the pull-to-refresh listener and cleared by checkRefresh, so it is true just
     * between a pull and the first data callback that follows it.
     */
    private var isRefresh = false//是否主动刷新

    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * Backing list for the recent-watch adapter; dramaListHistoryCallback is the only writer, and
     * it pairs each change with an item-range notification.
     */
    private val recentWatchList: MutableList<DramaItem> = ArrayList<DramaItem>()

    /**
     * One entry per pager page and per tab; its position index is shared by the tab mediator, the
     * pager adapter and getCacheFragment.
     */
    private val dramaListByHeatList: MutableList<DramaPage> = ArrayList<DramaPage>()

    /**
     * Detail fragments keyed by pager position, consulted by getCacheFragment before it builds a
     * new one.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> =
        HashMap<Int, DramaHomeDetailFragment>()


    /**
     * Any callback may arrive first after a pull; whichever does ends the refresh spinner, and
     * resetting the flag keeps later callbacks from finishing it again.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }


    /**
     * Returns the map entry for the position when there is one; otherwise it builds a detail
     * fragment named by that page's typeName and hands it the whole shared page list rather than a
     * single page.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var f = fragments[position]
        if (f == null) {
            f = DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].typeName)
            f.dramaList = dramaListByHeatList
        }
        return f
    }

    /**
     * Holder for one card in the recent-watch row; the lazy lookups run findViewById once per
     * holder and reuse the result on every rebind.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            // The base bind runs first, then moduleName and moduleOrder are set; moduleOrder is
            // 1-based, so the card at position 2 reports 3.
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1

            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.getUrl())

            titleTv?.text = item.getName()
            // The watched count is appended to a decoded prefix, and the empty-string suffix
            // forces string conversion of the number.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = item.getTotal().toString() + ""
            itemView.tag = position


            // A tap records leaving the page with the 1-based card order before opening the player
            // for the item's source id, passing that same order.
            itemView.setOnClickListener {
                val from = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker2.trackPageLeave(item, from, position + 1)
                if (it != null) {
                    DramaPlayActivity.navigateToDrama(item.getSourceId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }

            }
        }
    }


    /**
     * Adds the refresh layout's top within its parent to the title's top within its parent, with a
     * missing view counting as 0; for example 120 and 36 give 156.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Tab widths used by the mediator: 80dp for the first tab, 49dp for the last, 69dp for each
     * tab between.
     */
    private val dp80 = DimenUtils.getDimenPx(R.dimen.gz_dp_80)

    private val dp69 = DimenUtils.getDimenPx(R.dimen.gz_dp_69)

    private val dp49 = DimenUtils.getDimenPx(R.dimen.gz_dp_49)

    /**
     * Holders that are currently created or bound; they receive the fragment's onResume and the
     * row's scroll-stop signal.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    /**
     * Every resume re-requests the balance, watch history, user info and level, so returning from
     * the player or the wallet shows fresh values.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()

        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()//检查升级中心 userLevel 是否有变化
        // Forwards the resume to every tracked card so each can act on it.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Starts at -1, which matches no scroll state, so the first IDLE the listener sees also counts
     * as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                // Removing before adding keeps one entry per holder even when the same holder is
                // bound again, and moves it to the end of the list.
                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = RecentWatchHolder(view)
                    // Tracked from creation so a new card receives resume and scroll-stop calls
                    // before its first bind.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = recyclerView
                    return holder
                }

                // A recycled holder leaves the tracked list and rejoins it on its next bind.
                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a change into IDLE from another state counts: DRAGGING, SETTLING, IDLE
                    // notifies once, while a repeated IDLE does nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            recyclerView.adapter = recentWatchAdapter
            // Fixed size is safe here because item changes do not resize the row itself.
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(SpaceItemDecoration(DimenUtils.getDimenPx(R.dimen.gz_dp_8), DimenUtils.getDimenPx(R.dimen.gz_dp_12), DimenUtils.getDimenPx(R.dimen.gz_dp_8)))
        }
    }

    /**
     * Runs on every category-list callback, building the tab strip and the pager from
     * dramaListByHeatList as it stands at that moment.
     */
    private fun initTabLayout() {
        tabLayout?.let {
            for (i in 0 until dramaListByHeatList.size) {
                val newTab = it.newTab()

                // Consuming the long click blocks the tab's long-press action.
                newTab.view.setOnLongClickListener { true }//禁止长按

                newTab.view.setOnClickListener {
                }
                it.addTab(newTab)
            }
        }
        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1//缓存页面
            val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
            it.adapter = adapter
        }
        if (null != tabLayout && null != dramaViewPager) {
            // attach() fills the strip from the pager adapter and runs this block once per page;
            // on each tab it sets the title, custom layout, width, alignment and divider.
            val mediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val tabView = tab.customView
                tabView?.let { item ->
                    val relativeLayout = item.findViewById<RelativeLayout>(R.id.tab_content)!!
                    val line = item.findViewById<View>(R.id.line)!!
                    // With a single page only the first branch runs, so a lone tab is 80dp wide
                    // and left-aligned with its divider shown.
                    if (position == 0) {
                        (relativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        item.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {
                        (relativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        item.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {
                        (relativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        item.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }
                    item.requestLayout()
                }
                // The bold, underlined style is first applied to position 0; after that the
                // selection listener below moves it with the selection.
                updateTabTextView(tab, position == 0)

            }
            mediator.attach()

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {  updateTabTextView(it, true) }
                    // Reports the tab selection to the analytics SDK's auto-track helper.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    /**
     * TabLayout writes the tab title into the custom view's android.R.id.text1, so that view is
     * restyled here together with the under_line view; both must exist in the layout or the
     * non-null assertions throw.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let { item ->
            if (isSelect) {
                val textView = item.findViewById<TextView>(android.R.id.text1)!!
                val underLine = item.findViewById<View>(R.id.under_line)!!
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = item.findViewById<TextView>(android.R.id.text1)!!
                val underLine = item.findViewById<View>(R.id.under_line)!!
                underLine.visibility = View.INVISIBLE
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }

        }
    }


    /***
     * 设置搜索栏显示的第一个短剧名字
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaPage>) {
        // Returns without change when the list is empty, the first page has no items, or the first
        // item's name is null or empty; otherwise the name goes to both DramaUtil.currentSource
        // and the search bar.
        if (dramaTypeList.isNotEmpty()) {
            if (null == dramaTypeList[0].items || dramaTypeList[0].items.isEmpty())
                return
            var text = dramaTypeList[0].items[0].getName()
            if (text == null || text.isEmpty())
                return
            DramaUtil.currentSource = text
            searchTv?.let {
                it.text = text
            }
        }
    }


    /***
     * 全部热门短剧列表回调
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaPage>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Replaces the page list in place so the tabs, pager and detail fragments that share this
        // list see the new pages.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()

        setNumOneDramaName(dramaTypeList)
    }

    /***
     * 余额信息回调

     * @param info 钱包余额信息
     */
    override fun balanceInfoCallback(info: UserProfileData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = info.showBalance

    }

    /***
     * 短剧最近观看列表回调
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The early return below still ends a pending refresh because checkRefresh runs before it.
        checkRefresh()
        // Only the first entries are compared: if both lists start with the same source id and
        // progress, the whole update is skipped even when later entries differ. An empty dramaList
        // never takes this return.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0
            && recentWatchList[0].getSourceId() == dramaList[0].getSourceId()
            && recentWatchList[0].getProgress() == dramaList[0].getProgress()) {
            return//进度和模块都一样，说明没有改变，不会通知RecyclerView, 不造成无效刷新
        }

        // Alias of recentWatchList, not a copy, so the emptiness check reads the current list.
        val dramaUpdate = recentWatchList

        if (dramaUpdate.isNotEmpty()) {
            val count = recentWatchList.size
            recentWatchList.clear()
            // Removal is reported before insertion so the adapter's counts match each step: 3 old
            // and 2 new items give remove(0, 3) then insert(0, 2).
            recentWatchAdapter?.notifyItemRangeRemoved(0, count)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // The section hides when the new history is empty, and reappears as soon as a later
        // callback brings items.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /***
     * 下拉刷新数据

     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /***
     * 账号信息回调

     * @param userIconUrl 用户头像地址
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty address falls back to the bundled default avatar; otherwise the image
        // loads with a circular crop.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                RequestManagerProvider.getRequestManager(it.context)
                        .load(userIconUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(it)
            }
        }
    }

    /**
     * Creates the presenter, links it back to this view, stores it in the inherited field and
     * returns it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /***
     * 用户等级回调
     */
    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString() + ""
    }

    /***
     * 用户模式回调
     */
    override fun userModeCallback(userMode: String?) {
        // DataCenter decides from the mode string whether the level block is shown or removed from
        // the layout.
        if (DataCenter.getInstance().isUserModeEnabled(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Unregistering here matches the register in onViewCreated, so a recreated view registers
        // again without a duplicate registration.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before the first requests so the balance refresh event is handled
        // from the start.
        EventBus.getDefault().register(this)
        // initView runs before requestData so the recent-watch adapter and refresh header exist
        // when the first callbacks arrive.
        initView()
        showLoading()
        requestData()
        StatsTracker.endSession()

        // Marks the event tracker ready once the ad service reports it is ready.
        ComponentManager.getInstance().adService().runWhenReady(Runnable {
            DramaEventTracker.markReady()
        })
    }

    /**
     * Any posted Placeholder event re-requests the balance on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(@Suppress("UNUSED_PARAMETER") obj: Placeholder) {
        presenter?.requestBalanceInfo()
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        withdrawTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        recentWatchTitleTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The header is set once here, separately from the refresh listener.
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))//监听事件外统一设置header
        // Sends the same requests as the first load and sets the flag, so the next callback ends
        // the spinner.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchLl?.setOnClickListener { _ ->
            SearchEventTracker.trackClick()
            activity?.let { DramaSearchActivity.startActivity(it) }
        }

        // Tapping the level block asks the presenter to check and bind the user, unless the device
        // passes the primary whitelist check and its channel equals a fixed decoded value.
        userLevelCl?.setOnClickListener {
            var isMatch = false
            activity?.let {
                val appChannel = ChannelResolver.getChannel(it)
                if (DeviceWhitelistChecker.isPrimaryMatch(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == appChannel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isMatch = true
                }
            }
            if (!isMatch) {
                presenter.checkAndBindUser()
            }
        }

        withdrawTv?.setOnClickListener {
            // The user mode arrives through a callback: an enabled mode opens the floating web
            // window, any other mode goes to the default withdraw route.
            DataCenter.getInstance().getUserMode { userMode ->
                if (DataCenter.getInstance().isUserModeEnabled(userMode)) {
                    activity?.let { DramaCommonWebView.floatWindow.show(it) }
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(activity)
                }
            }
        }
        // Set up last, after the text and click handlers on the header views.
        initRecentWatchRecyclerView()
    }
}
