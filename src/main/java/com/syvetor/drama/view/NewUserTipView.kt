/*
 * Shows a swipeable carousel of recommended dramas with a "free get" button, then either plays an
 * unlock ad or opens the player for the selected card. Setting listener starts the flow:
 * requestData loads the configured cards and hands them to a source-type callback, and applyData
 * then builds the ViewPager2, adjusts the layout and fires the page-shown event. The card click,
 * the button click and the optional auto-click countdown all go through needAd, which picks
 * showDramaA (ad path) or goToWatch (direct play). Shared state is pageIndex, dramaCards,
 * dramaItems and clickLock. Outcomes go back to the host through onAdResult.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.DimenUtils
import unnamed.DramaAdLoader
import unnamed.UserProfileData.ConfigInfo.RecommendDrama
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.MediaLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 短剧推广页，布局 [R.layout.gz_drama_new_user_tip]。
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Host callbacks; onAdResult always receives this view so the host can remove or reuse it.
     */
    interface Listener2 {
        fun onPageShown(view: View)//用户推广页展示
        fun onItemClick()//短剧卡片或免费领取按钮被点击
        fun onCountdownEnd()//倒计时结束
        fun onButtonClick()//去观看时未跳转播放页
        fun onAdResult(view: View, isSuccess: Boolean)//广告结果or去短剧的结果
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View

    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    internal val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val dramaNewUserTipTitleCl1: TextView? by lazy {
        rootView.findViewById(
            R.id.drama_new_user_tip_title_cl1
        )
    }
    internal val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleCl: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }
    /**
     * Assigning a listener is the trigger for loading data: the first assignment fetches cards,
     * while a later one, once cards exist, reports a failed result at once.
     */
    var listener: Listener2? = null
        set(value) {
            field = value
            if (dramaCards.isEmpty()) {
                requestData()
            } else {
                notifyAdResult(false)
            }
        }
    private var countdownDisposable: Disposable? = null
    /**
     * Stored as a double but used as whole seconds; it stays 0, so no countdown is shown, until ad
     * config supplies autoPlayDramaSec.
     */
    private var countdown = 0.0  //倒计时秒数

    /**
     * Set from the withdraw-guide code in init; checkBtnTimeOut reads it only after applyData, so
     * it is in place before the countdown decision.
     */
    private var btnTimeOutEnabled = false //倒计时自动点击开关
    internal var ad: DramaAdLoader? = null //解锁广告
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var loadingDelayDisposable: Disposable? = null
    internal var closeDialog: DramaCloseDialogView? = null
    internal var dramaCards = mutableListOf<RecommendDrama>()//推广页配置短剧列表
    internal var dramaItems = mutableListOf<DramaItem?>()//推广页命中的短剧列表
    /**
     * Stays true from the moment showDramaA starts a load until unlockClick runs, so repeated taps
     * cannot start a second ad load.
     */
    private var clickLock = AtomicBoolean(false) //防止重复加载广告
    private var pageIndex = 0 //当前页id
    /**
     * Defaults to page 1 unless requestData finds an item marked center, in which case it becomes
     * that item's index in the full card list.
     */
    private var startPage = 1//起始页
    private var recyclerView: RecyclerView? = null //viewPage2的RV
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * True only until the first onPageSelected, which comes from setCurrentItem during setup; that
     * first selection is not reported as a popup click.
     */
    private var reportEnabled = true //上报开关
    internal var countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 倒计时自动点击
     */
    private fun startCountdown() {
        // interval emits 0 after the first second, so the value shown is countdown - 1 - tick;
        // with countdown 5 the label reads 4, 3, 2, 1 and then 0, and on that last tick the
        // auto-click fires about 5 seconds after start.
        countdownDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { timerSeconds ->
                    val showSecond = (countdown - 1 - timerSeconds).toInt()
                    timeOutTv?.text = "$showSecond$countdownSuffix"
                    //判断是否结束
                    if (showSecond <= 0) {
                        disposeCountdown()
                        autoBtnClick()
                    }
                }
    }

    /**
     * 执行看广告流程
     */
    internal fun showDramaA() {
        //配置数据
        if (dramaItems.size > pageIndex) {
            // Publishes the selected drama so the ad callbacks can read it from DataCenter; if
            // pageIndex is past the loaded items, the previous currentItem is left as it is.
            DataCenter.getInstance().currentItem = dramaItems[pageIndex]
        }
        DataCenter.getInstance().fetchWithdrawGuideDays { withdrawGuideDays: Int ->
            if (UserUtil.isCode1002(withdrawGuideDays) || UserUtil.isCode1004(withdrawGuideDays)) {
                //查询配置再看广告
                DataCenter.getInstance().fetchAdConfig(ShowDramaConfigCallback(this, withdrawGuideDays))
                // For codes 1002 and 1004 the ad config is fetched first and
                // ShowDramaConfigCallback takes over the rest of the flow.
                return@fetchWithdrawGuideDays
            }
            val config: AdConfig = AdConfig().apply {
                activity = this@NewUserTipView.getActivity()
                if (UserUtil.isCode1101(withdrawGuideDays) || UserUtil.isCode1102(withdrawGuideDays) || UserUtil.isCode1103(
                        withdrawGuideDays
                    ) || UserUtil.isCode1104(withdrawGuideDays)
                ) {
                    // Codes 1101 to 1104 use one placement and all other codes use the other one.
                    placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            ad = DramaAdLoader(config)
            // Only the caller that flips the lock from false to true loads and shows the ad;
            // unlockClick must reset it, or every later tap does nothing.
            if (clickLock.compareAndSet(false, true)) {
                //广告加载逻辑
                startLoadingDelay()
                ad!!.load(ShowDramaAdListener(this, ad!!, withdrawGuideDays))
                ad!!.show()
            }
        }
    }

    /**
     * 展示 toast
     */
    internal fun checkShowToast() {
        // Shows the second-ad toast only when the config has a non-empty string; a null config or
        // an empty message shows nothing.
        DataCenter.getInstance().fetchAdConfig {
            val secondAdToast = it?.secondAdToast
            if (secondAdToast is String && secondAdToast.isNotEmpty()) {
                DramaToastDialogView(this.context).showToast(secondAdToast, 1000L, 1000L)
            }
        }
    }

    internal fun getActivity(): Activity? {
        // Falls back to ActivityUtils when the view was inflated with a wrapped context; the
        // result can be null.
        return if (context is Activity) context as Activity
        else ActivityUtils.getActivityByContext(context)
    }

    private fun checkBtnTimeOut() {
        if (btnTimeOutEnabled) {
            // A null config keeps the previous countdown value, so at the first call the label
            // stays hidden.
            DataCenter.getInstance().fetchAdConfig {
                it?.let {
                    countdown = it.autoPlayDramaSec.toDouble()
                }
                if (countdown > 0) {
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = "${countdown.toInt()}${countdownSuffix}"
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * 是否需要看广告
     */
    private fun needAd(callback: (Boolean) -> Unit) {
        // The mapping from withdraw-guide days to the boolean is done by
        // NewUserTipViewNeedAdCheck; true means the ad path.
        DataCenter.getInstance().fetchWithdrawGuideDays(NewUserTipViewNeedAdCheck(callback))
    }

    private fun requestData() {
        // An empty or missing recommend list ends the flow with a failed result, and the carousel
        // is never built.
        DataCenter.getInstance().needConfig(Long.MAX_VALUE) {
            val list = DataCenter.getInstance().getDramaIndexByCache()?.configInfo?.recommendDramaConfigs ?: emptyList()
            if (list.isEmpty()) {
                listener?.onAdResult(this, false)
                return@needConfig
            }
            dramaCards.clear()
            dramaCards.addAll(list)
            val match = mutableListOf<String>()
            val others = mutableListOf<String>()
            var matchIndex = 0
            list.forEach { item ->
                if (DramaUtil.containsText(item.id)) {
                    others.add(item.id)
                } else {
                    match.add(item.id)
                }
                // matchIndex counts every item, not only matched ones, so startPage is a position
                // in dramaCards; if several items are center, the last one wins.
                if (item.center == 1) {
                    startPage = matchIndex
                }
                matchIndex++
            }

            DataCenter.getInstance().fetchDramaSourceType(
                NewUserTipViewRequestDataCallback(match, others, this)
            )
        }
    }

    private fun showLoadingDialog(n: Long) {
        // Created once and reused; getActivity() must not be null the first time, or the !!
        // throws.
        if (loadingDialog == null) {
            loadingDialog =
                CoverPageLoadingDialog(
                    getActivity()!!,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true,
                    false
                )
        }
        loadingDialog?.show()
    }

    fun goToWatch() {
        DataCenter.getInstance().fetchDramaSourceType { listType: Int ->
            var goResult = false
            // Only source type 1 opens the player directly, using the selected item's sourceId
            // ("0" if absent) and a 1-based position; other types hand control to onButtonClick.
            if (listType == 1) {
                // If no item is loaded for the current page, nothing is opened and the result
                // reported is false.
                if (pageIndex < dramaItems.size) {
                    val item = dramaItems[pageIndex]
                    DramaPlayActivity.navigateToDrama(
                        item?.sourceId?.toString() ?: "0",
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        pageIndex + 1,
                        "",
                        context
                    )
                    goResult = true
                }
            } else {
                listener?.onButtonClick()
            }
            if (context is Activity) {
                // Puts back the white navigation bar, undoing the black one set in init.
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            // Reports true only when the player was actually opened.
            notifyAdResult(goResult)
        }
    }

    fun notifyAdResult(b: Boolean) {
        listener?.onAdResult(this, b)
    }

    fun setBtnTimeOutEnabled(value: Boolean) {
        btnTimeOutEnabled = value
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown and the pending loading timer so neither callback runs on a detached
        // view and the dialog is not left showing.
        disposeCountdown()
        dismissDialogs()
    }

    private fun dismissDialogs() {
        // Disposing the timer before dismissing means a dialog that has not appeared yet will
        // never appear.
        loadingDelayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    private fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    private fun startLoadingDelay() {
        loadingDelayDisposable =
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { n ->
                    showLoadingDialog(n)
                }
    }

    internal fun unlockClick() {
        // Called when an ad attempt finishes, so the next click can load again.
        clickLock.set(false)
        dismissDialogs()
    }

    internal fun applyData(sourceType: Int, matched: List<RecommendDrama>) {
        // The pager has to exist before the page-shown event, because the host may read its state.
        setUpViewPager()
        updateTopMargin(sourceType, matched)
        listener?.onPageShown(this)
        val item = dramaItems.getOrNull(pageIndex)
        // 展示上报与倒计时检查交由主服务执行
        ComponentManager.getInstance().getMainService()
            .post { onAutoClickFinished(item) }
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            // ViewPager2's only child is its internal RecyclerView; the 70dp side padding with
            // clipToPadding off lets the neighbouring cards show at both edges.
            val child = getChildAt(0) as RecyclerView
            val padding = DimenUtils.toPx(R.dimen.gz_dp_70)
            child.setPadding(padding, 0, padding, 0)
            child.clipToPadding = false
            recyclerView = child

            setPageTransformer(ViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldPageIndex = pageIndex
                    pageIndex = position
                    // The old card's cover is hidden at once, but the new card's lookup is posted,
                    // because its holder may not be attached until the pending layout has run.
                    recyclerView?.let { recycler ->
                        val oldHolder = recycler.findViewHolderForAdapterPosition(oldPageIndex)
                        if (oldHolder is NewUserTipHolder) {
                            oldHolder.hideCoverBg()
                        }
                        recycler.post {
                            val curHolder = recycler.findViewHolderForAdapterPosition(pageIndex)
                            if (curHolder is NewUserTipHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                    }
                    val item = dramaItems.getOrNull(pageIndex)
                    // Reports a swipe as a popup click for every selection except the first one
                    // made by setCurrentItem during setup.
                    if (!reportEnabled) {
                        DramaTracker2.trackPopupClick(
                            item,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            pageIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
                        )
                    } else {
                        reportEnabled = false
                    }
                    val service: IMainService = ComponentManager.getInstance()
                        .getMainService()
                    service.post {
                        DramaTracker2.trackPageEnter(
                            item,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            pageIndex + 1
                        )
                    }
                }
            })

            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int {
                    // The count follows dramaCards, while dramaItems may be shorter, so items are
                    // read with getOrNull and can be null.
                    return dramaCards.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val item = dramaItems.getOrNull(position)
                    // The click handler captures position when the card is bound, so a tap tracks
                    // and plays the card that was bound there, not the current pageIndex.
                    holder.itemView.setOnClickListener {
                        // Stops the countdown first so the auto-click cannot fire after a manual
                        // tap.
                        disposeCountdown()
                        listener?.onItemClick()
                        val item = dramaItems.getOrNull(position)
                        DramaTracker2.trackPageLeave(
                            item,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            pageIndex + 1
                        )
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
                        )
                        // The decision after the tap is handed to NewUserTipViewPagerWatchToggle.
                        needAd(NewUserTipViewPagerWatchToggle(this@NewUserTipView))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(dramaCards[position], item)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): NewUserTipHolder {
                    return NewUserTipHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_new_user_tip_holder, parent, false
                        )
                    )
                }
            }
            this.adapter = this@NewUserTipView.adapter
            // Jumps without animation, which triggers the first onPageSelected and so sets
            // pageIndex to startPage.
            setCurrentItem(startPage, false)
        }
    }

    internal fun checkShowToast2(runnable: Runnable) {
        DataCenter.getInstance().fetchAdConfig {
            val secondAdToast = it?.secondAdToast
            // Like checkShowToast, but it can also arm the close dialog after the toast has
            // finished.
            if (secondAdToast is String && secondAdToast.isNotEmpty()) {
                val serviceToastView = DramaToastDialogView(this.context)
                val closeSec = it?.selectDramaAdCloseSec
                if (closeSec is Int) {
                    // Seconds to milliseconds, e.g. 3 gives 3000 ms; the close dialog is created
                    // once and reused, and its close action is replaced on each call.
                    val closeDelay = closeSec * 1000L
                    serviceToastView.showToast(secondAdToast, 1000L, closeDelay)
                    ThreadUtils2.postDelayed({
                        if (closeDialog == null) {
                            closeDialog = DramaCloseDialogView(this.context, it.selectDramaAdCloseType)
                        }
                        closeDialog?.setOnCloseAction(runnable)
                    }, closeDelay)
                } else {
                    // Without an Int close time the toast stays for a fixed 3000 ms and no close
                    // dialog is armed.
                    serviceToastView.showToast(secondAdToast, 1000L, 3000L)
                }
            }
        }
    }

    private fun updateTopMargin(sourceType: Int, cardList: List<RecommendDrama>) {
        var isCommonBg = true
        // The common background is used only when no card has recommendation text and, for source
        // type 1, no matched item has a title.
        for (recommendDrama in cardList) {
            if (!TextUtils.isEmpty(recommendDrama.recommendation)) {
                isCommonBg = false
                break
            }
        }
        if (sourceType == 1 && isCommonBg) {
            for (item in dramaItems) {
                val title = item?.title
                if (!TextUtils.isEmpty(title)) {
                    isCommonBg = false
                    break
                }
            }
        }
        freeGetBtnCl?.let { btnCl ->
            val params = btnCl.layoutParams as ViewGroup.MarginLayoutParams
            // With no text on any card the button sits right under the pager; if any card shows a
            // description, it is pushed down 20dp to make room.
            if (isCommonBg) {
                params.topMargin = 0
            } else {
                params.topMargin = DimenUtils.toPx(R.dimen.gz_dp_20)
            }
            btnCl.layoutParams = params
        }
    }

    private fun onAutoClickFinished(item: DramaItem?) {
        DramaTracker2.trackPopupName(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            pageIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
        // Runs after the exposure tracking so the countdown starts only once the page has been
        // reported as shown.
        checkBtnTimeOut()
    }

    private fun autoBtnClick() {
        // Ends on the same needAd branch as a manual button tap, so an auto-click behaves like a
        // real click.
        listener?.onCountdownEnd()
        val item = dramaItems.getOrNull(pageIndex)
        DramaTracker2.trackPopupClick(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            pageIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
        )
        needAd { needDrama ->
            if (needDrama) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * 免费领取按钮点击
     */
    @SensorsDataInstrumented
    private fun onFreeGetClick(view: View) {
        // Stops the countdown so a manual tap cannot be followed by an auto-click.
        disposeCountdown()
        listener?.onItemClick()
        val item = dramaItems.getOrNull(pageIndex)
        DramaTracker2.trackPopupClick(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            pageIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), item
        )
        needAd { needDrama ->
            if (needDrama) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 配置：面板数据
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up lazily in the inflated item, once per holder.
         */
        private val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun onBind(cardBean: RecommendDrama, recommendDrama: DramaItem?) {
            // The cover image is loaded only when a matched item exists; a card without one keeps
            // whatever image the recycled view already showed.
            recommendDrama?.let {
                MediaLoader.loadImageDefault(
                    itemView.context, coverRiv, it.url ?: ""
                )
            }
            var desc = ""
            // Description order: the card's own recommendation, then the item's title; if both are
            // empty the text view is hidden.
            if (!TextUtils.isEmpty(cardBean.recommendation)) {
                desc = cardBean.recommendation
            } else if (recommendDrama is DramaItem) {
                val derivedTitle = recommendDrama.title
                if (!TextUtils.isEmpty(derivedTitle)) {
                    desc = derivedTitle
                }
            }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    init {
        // Attaches to this FrameLayout, so the tip layout is the view's only content.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaNewUserTipTitleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipRootCl?.setOnClickListener(this::onTipRootClick)
        // Source type 1 lets NewUserTipViewIconUpdater change the button content from the
        // withdraw-guide days; other types get a fixed button text.
        DataCenter.getInstance().fetchDramaSourceType { listType: Int ->
            if (listType == 1) {
                DataCenter.getInstance()
                    .fetchWithdrawGuideDays(NewUserTipViewIconUpdater(this))
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        DataCenter.getInstance().fetchWithdrawGuideDays {
            // Code 1004 gets the second title background; 1004 and 1101 to 1104 turn on the
            // auto-click countdown, and all other codes turn it off.
            if (UserUtil.isCode1004(it)) {
                setBtnTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else if (UserUtil.isCode1101(it) || UserUtil.isCode1102(it) || UserUtil.isCode1103(it)|| UserUtil.isCode1104(it)) {
                setBtnTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            } else {
                setBtnTimeOutEnabled(false)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        needAd { needDrama ->
            videoIconIv?.visibility = if (needDrama) View.VISIBLE else View.GONE
        }
        freeGetBtnCl?.setOnClickListener(this::onFreeGetClick)
        if (context is Activity) {
            // Sets a black navigation bar while the tip is on screen; goToWatch sets it back to
            // white.
            BarUtils.setNavBarColor(
                context as Activity,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f
        /**
         * Pages shrink linearly to 0.7 as they move one page from the center and are pinned at 0.7
         * further out; the pivot is set to the edge facing the center so the shrunk cards stay
         * next to the middle one.
         */
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            view.pivotY = (pageHeight / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]除了中心位置其余展示项均按比例缩放大小
                // Modify the default slide transition to shrink the page as well
                if (position < 0) {
                    // For a left page at position -0.5 the scale is 0.5 * 0.3 + 0.7 = 0.85, and at
                    // 0 it is 1.0.
                    val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth.toFloat()
                } else {
                    // For a right page at position 0.25 the scale is 0.75 * 0.3 + 0.7 = 0.925.
                    val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }

    /**
     * Taps on the root are consumed here so they do not reach views under the tip.
     */
    @SensorsDataInstrumented
    private fun onTipRootClick(view: View) {
        // 拦截点击，不向下传递
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
