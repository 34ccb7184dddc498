package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.AppInstallChecker
import unnamed.BlurHelper
import unnamed.DensityUtils
import unnamed.DimenUtils
import unnamed.DramaAdLoader
import unnamed.DramaItem
import unnamed.GoodsConfigBean
import unnamed.IDramaInnerBuyView
import unnamed.InnerBuyPageRecorder
import unnamed.InnerBuyStatistics
import unnamed.PlayCountFormatter
import unnamed.PriceTextHelper
import unnamed.RouterHelper
import unnamed.SimpleAdListener
import unnamed.StringDecoder
import unnamed.UserProfileData
import unnamed.ToastHelper
import unnamed.UiThreadHelper

/**
 * Registered with ARouter under this path so the two Autowired fields below are filled from the
 * navigation extras; the presenter is built in newBasePresenter and receives this fragment as its
 * IDramaInnerBuyView.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), IDramaInnerBuyView {
    /**
     * Read only in the failed-payment branch of orderWithCommodityCallback, where the retention
     * dialog is offered only to new users who picked a goods of type 1.
     */
    @Autowired(name = "isNewUser")
    @JvmField// 是否为新用户
    var isNewUser: Boolean = false
    /**
     * Passed unchanged as the entry argument to every InnerBuyStatistics call in this class, so
     * all tracked events of one page visit share it.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""
    /**
     * Each by-lazy view lookup runs on first access and keeps whatever it found, null included, so
     * reading one of these before the fragment has a view would cache null for the rest of the
     * instance.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private var blurHelper: BlurHelper? = null
    /**
     * Filled in setUpViewPager with the RecyclerView that ViewPager2 holds as its first child;
     * onPageSelected uses it to find the page holders whose cover background must be hidden or
     * shown.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * Set while the user drags the carousel and cleared on any other scroll state; startDramaLoop
     * skips its automatic page turn while this is true.
     */
    private var isDramaDragging = false
    /**
     * Time the last drag started, in milliseconds; 0 means no drag yet. The auto loop waits until
     * 3000 ms have passed since this moment before turning pages again.
     */
    private var touchTimeMillis = 0L
    /**
     * Handle of the 3-second auto-advance subscription; startDramaLoop disposes the old one before
     * subscribing again and onDestroy disposes it.
     */
    private var dramaLooper: Disposable? = null
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    /**
     * Page index last reported by onPageSelected; the auto loop advances from it and the
     * idle-state handler uses it to decide the wrap-around jump.
     */
    private var dramaCurPosition: Int = 0
    private var mDramaItemList: MutableList<DramaItem> = mutableListOf()
    /**
     * True until the first onPageSelected; that first selection happens during setup before the
     * page holders are laid out, so the cover background is shown in a posted task instead of at
     * once.
     */
    private var isInitSelected = true
    /**
     * Page shown first; starts at 1 and is replaced by the centerPosition the presenter passes to
     * carouselDramasCallback.
     */
    private var dramaDefaultSelectedPosition: Int = 1
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var mCommentList: MutableList<InnerBuyCommentBean> = mutableListOf()
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsList: MutableList<GoodsConfigBean.Data.Goods> = mutableListOf()
    /**
     * Adapter position of the goods currently drawn as selected, or -1 before any goods was
     * clicked; the click handler uses it to unselect the previous holder.
     */
    private var mGoodsSelectedPosition: Int = -1

    /**
     * The single-row views are shown when a goods supports only one payment method and the
     * two-option row with its selection indicators when it supports both; checkPayTypeViewShow
     * chooses between them.
     */
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    /**
     * Holds PAY_TYPE_ALIPAY or PAY_TYPE_WECHAT once a pay-way row has been clicked; 0 before that.
     * onConfirmClick maps it to payMode, and checkPayTypeViewShow keeps its old value for a goods
     * whose defaultPayType is 0.
     */
    private var selectedPayType: Int = 0
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    /**
     * Set by goodsSelectedCallback and read by the confirm button, the customer dialog callback,
     * the failure branch of the order callback and the statistics calls; null until the first
     * goods is selected.
     */
    private var selectedGoodsConfig: GoodsConfigBean.Data.Goods? = null
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    /**
     * 是否同意协议
     */
    private var isAgreeProtocol: Boolean = false
    private val tvAlipay by lazy {
        view?.findViewById<TextView>(R.id.tv_alipay)
    }
    private val tvWechat by lazy {
        view?.findViewById<TextView>(R.id.tv_wechat)
    }
    private val tvAlipay1 by lazy {
        view?.findViewById<TextView>(R.id.tv_alipay1)
    }
    private val tvWechat1 by lazy {
        view?.findViewById<TextView>(R.id.tv_wechat1)
    }
    /**
     * A view inside this layout, not a window dialog; it is given a pay callback in onViewCreated
     * and gets the first chance to consume back presses.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }
    /**
     * Created on the first confirm attempt without protocol agreement and reused afterwards; its
     * callbacks are reassigned on every such attempt.
     */
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null
    /**
     * Retention dialog shown after a failed payment; it is created once and dismissed without
     * animation when a later payment succeeds.
     */
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Makes the stay dialog appear at most once per fragment instance; after it has been shown,
     * the next back action closes the page directly.
     */
    private var isHadShowStayDialog = false//留存弹窗是否已经弹出

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // InnerBuyPageRecorder.onPageStart is called before any setup and onPageCreated after all
        // of it at the end of this method, so both bracket the whole view setup.
        InnerBuyPageRecorder.onPageStart()
        // An empty click listener makes the root view clickable, so touches on empty areas are
        // consumed by this page and do not reach views underneath it.
        view.setOnClickListener {}
        activity?.let {
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(
                    it,
                    R.color.color_000000
                )
            )
        }
        val activityPageEntryTypeTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.getInstance().appComponent.execute {
            InnerBuyStatistics.trackPageShow(activityPageEntry)
        }
        // The four payment-method labels get decoded texts here, as the layout values are replaced
        // at runtime.
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //默认不勾选协议
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener {
            this.isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) {
                    R.drawable.drama_inner_buy_protocol_select
                } else {
                    R.drawable.drama_inner_buy_protocol_unselect
                }
            )
            if (isAgreeProtocol) {
                InnerBuyStatistics.trackProtocolAgree(activityPageEntry)
            }
        }
        //返回页面事件
        backView?.setOnClickListener {
            //命中留存弹窗分组，且没有弹出留存弹窗，且没有支付成功，才弹出留存弹窗
            if (UserGroupTestManager.getInstance().parseGroupRules() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
        }
        customerServiceView?.setOnClickListener {
            RouterHelper.navigateWithParams(DramaRouterPath.getDramaRoute(), null)
        }
        // The single-option rows only record the pay type, while the two-option rows below also
        // swap both indicator drawables so exactly one shows as selected.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // Decides what a confirm tap does. Goods of type 1 inside the new-user goods test either
        // require protocol agreement (protocol-check version) or open the in-layout customer
        // dialog with the goods product id; outside that test, and for every other goods type, it
        // pays at once. With no goods selected only the click is tracked.
        confirmTv?.setOnClickListener {
            InnerBuyStatistics.trackConfirmClick(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                if (it.goodsType == 1) {//不同的商品的点击行为
                    if (UserGroupTestManager.getInstance().isNewUserGoodsTest()) {
                        if (UserGroupTestManager.getInstance().isProtocolCheckVersion()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                //如果没有勾选协议,那么要弹出窗口，并且弹出窗口被曝光
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                // Both runnables are reassigned on each attempt so they act on the
                                // goods and pay type selected at the time of this tap.
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    InnerBuyStatistics.trackDialogClick(
                                        activityPageEntry,//activity_page_entry埋点参数
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                // Agreeing in the tip dialog also ticks the on-page protocol box
                                // and continues straight into payment with the current selection.
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    InnerBuyStatistics.trackDialogClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                //统计曝光使用
                                InnerBuyStatistics.trackDialogShow(
                                    activityPageEntry,//activity_page_entry埋点参数
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            val dramaCustomer1Dialog = dramaCustomer1Dialog
                            // The customer dialog receives a MemberGoods carrying only the
                            // selected goods product id, or null when nothing is selected.
                            dramaCustomer1Dialog?.show(selectedGoodsConfig?.let { g -> UserProfileData.MemberInfo.MemberGoods().apply { commodityId = g.productId } }, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, it)
            }
        }

        view.findViewById<View>(R.id.customer_service_view)
            ?.setOnClickListener {
                //打开客服入口
                DramaRouterPath.jumpToDrama(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        // Must exist before carousel pages bind and before onPageSelected runs, because both load
        // images through it; the presenter requests below come after it.
        blurHelper = BlurHelper(8f, 0.8f)
        //请求剧目信息
        presenter.requestCarouselDramas()
        //请求商品列表
        presenter.requestGoodsList()
        //开启确认支付按钮的动画
        startConfirmBtnAnimator()
        // The customer dialog's confirm action pays with whatever pay type and goods are selected
        // when it is tapped, not at setup time.
        activity?.let { it ->
            dramaCustomer1Dialog?.setup(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        // The comment list is built locally from fixed entries; no request is made for it.
        setUpUserCommentRecyclerView()
        InnerBuyPageRecorder.onPageCreated()
    }

    /**
     * Returns true on every path, so the host never handles back itself: the customer dialog may
     * consume it, otherwise the stay dialog appears once or the page reports an unpaid close.
     */
    override fun onBackPressed(): Boolean {
        val dramaCustomer1Dialog = dramaCustomer1Dialog
        if (dramaCustomer1Dialog != null) {
            if (dramaCustomer1Dialog.handleBack()) {
                return true
            }
        }
        //命中留存弹窗分组，且没有弹出留存弹窗，且没有支付成功，才弹出留存弹窗
        if (UserGroupTestManager.getInstance().parseGroupRules() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(false)
        }
        return true
    }

    /**
     * 开启确认支付按钮动画
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                val animation = ScaleAnimation(
                    1f,
                    1.05f,
                    1f,
                    1.05f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                animation.duration = 300L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                it.animation = animation
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }

    }

    /**
     * Builds the stay dialog once and then only shows it again. Its offered goods is fixed at
     * creation time: the first goods of type 1, otherwise the first goods in the list, otherwise
     * none, in which case no price is set and the pay button does nothing.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it).apply {
                    var selectedL: GoodsConfigBean.Data.Goods? = null
                    mGoodsList.find { goods -> goods.goodsType == 1 }?.also {
                        selectedL = it
                    }
                    if (selectedL == null && mGoodsList.isNotEmpty()) {
                        selectedL = mGoodsList[0]
                    }
                    if (selectedL != null) {
                        // The displayed price prefers a non-empty discountPrice and falls back to
                        // price, then to an empty string; for discountPrice "" and price "9.9" it
                        // shows "9.9".
                        setOpenNowPrice(
                            if (!TextUtils.isEmpty(selectedL!!.discountPrice)) selectedL!!.discountPrice
                            else selectedL!!.price ?: ""
                        )
                    }
                    //留存弹窗.点击支付
                    onPayCallback = Runnable {
                        InnerBuyStatistics.trackDialogClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // Paying from the stay dialog uses Alipay regardless of the pay type
                        // chosen on the page.
                        selectedL?.let { it1 -> onConfirmClick(GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY, it1) }
                    }
                    //留存弹窗.点击离开
                    onLeaveCallback = Runnable {
                        InnerBuyStatistics.trackDialogClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // Leaving from the stay dialog closes the page with an unpaid result; the
                        // close button only tracks the click.
                        onCloseCallback(false)
                    }
                    //留存弹窗.点击关闭
                    onCloseCallback = Runnable {
                        InnerBuyStatistics.trackDialogClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    //留存弹窗.弹窗曝光
                    onShowCallback = Runnable {
                        InnerBuyStatistics.trackDialogShow(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }

        }
        stayDialog?.show()
    }

    /**
     * -1 until onConfirmClick maps a known pay type; then 2 for Alipay and 1 for WeChat. onResume
     * polls the order only when it is 1.
     */
    private var payMode = -1

    /**
     * Lets only one order be in flight: onConfirmClick claims it with compareAndSet and
     * orderWithCommodityCallback releases it at the end, so repeated taps before the result do
     * nothing.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * 订单结果回调
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.also {
            UiThreadHelper.remove(it)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        var payResult = ""
        if (success) {
            // Once true, back presses and the back view no longer offer the stay dialog.
            isPaySuccess = true
            dramaInnerPlayStayDialog?.apply {
                if (isShowing) {
                    dismissNoAnimation()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // payResult and the toast use the same rule: the message from the presenter when it is
            // non-empty, otherwise a decoded default.
            payResult =
                if (TextUtils.isEmpty(value)) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else value ?: ""
            if (!TextUtils.isEmpty(value)) {
                ToastHelper.show(context, value)
            } else {
                ToastHelper.show(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            if (UserGroupTestManager.getInstance().isPayFailRetainTest()) {
                if (isNewUser && selectedGoodsConfig != null && selectedGoodsConfig!!.goodsType == 1) {
                    // The retention dialog and its ad loader are created together the first time
                    // this branch runs and reused on later failures.
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.let {
                            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                        }
                        initDramaA()
                    }
                    var selectedL: GoodsConfigBean.Data.Goods? = null
                    mGoodsList.find { goods -> goods.goodsType == 1 }?.also {
                        selectedL = it
                    }
                    //如果没找到新用户商品，则选第一个商品
                    if (selectedL == null && mGoodsList.isNotEmpty()) {
                        selectedL = mGoodsList[0]
                    }
                    if (selectedL != null) {
                        // As in the stay dialog, the headline price belongs to the first type-1
                        // goods or the first goods, while the button text below uses the price of
                        // the goods the user actually selected.
                        dramaInnerPlayStayDialog!!.setOpenNowPrice(if (!TextUtils.isEmpty(selectedL!!.discountPrice)) selectedL!!.discountPrice else selectedL!!.price
                            ?: "")
                    }
                    val price = if (!TextUtils.isEmpty(selectedGoodsConfig!!.discountPrice)) selectedGoodsConfig!!.discountPrice else selectedGoodsConfig!!.price
                        ?: ""
                    dramaInnerPlayStayDialog?.apply {
                        onCloseCallback = Runnable {
                            InnerBuyStatistics.trackDialogClick(
                                activityPageEntry,//activity_page_entry埋点参数
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        onPayCallback = Runnable {
                            InnerBuyStatistics.trackDialogClick(
                                activityPageEntry,//activity_page_entry埋点参数
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // Retrying from the retention dialog pays for the selected goods with
                            // Alipay.
                            onConfirmClick(GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY, selectedGoodsConfig)
                        }
                        //弹窗留存.解锁观看按钮
                        onLookGGUseCallback = Runnable {
                            InnerBuyStatistics.trackDialogClick(
                                activityPageEntry,//activity_page_entry埋点参数
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            //展示加载loading动画
                            showLoadingWithAni()
                            // The loading animation shows first; showDramaA hides it when the ad
                            // preload ends or fails.
                            showDramaA()
                        }
                        //弹窗留存.弹窗曝光
                        onShowCallback = Runnable {
                            InnerBuyStatistics.trackDialogShow(
                                activityPageEntry,//activity_page_entry埋点参数
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price)
                        show()
                    }
                }
            }
        }
        // Released on both outcomes, after all dialog work, so a new confirm tap can start another
        // order.
        isPaying.set(false)
        InnerBuyStatistics.trackPayResult(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * 剧列表剧目回调
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().appComponent.execute {
                startDramaLoop()
            }
        } else StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Configures the ViewPager2 carousel: neighbouring pages peek in through side padding on the
     * inner RecyclerView, a page transformer styles them, scroll states drive the drag gate and
     * the wrap-around jump, and page selection updates the title, description and blurred
     * background.
     */
    private fun setUpViewPager() {

        viewPager?.run {
            offscreenPageLimit = 1
            // ViewPager2 keeps its RecyclerView as child 0; padding it and turning off
            // clipToPadding lets the previous and next pages show at the sides.
            viewPagerRecyclerView = getChildAt(0).let {
                (it as RecyclerView).apply {
                    val dp30 = DimenUtils.getPixelSize(R.dimen.gz_dp_92)
                    setPadding(dp30, 0, dp30, 0)
                    clipToPadding = false;//设置RecyclerView不截断子view，view会露在padding中
                }
            }
            setPageTransformer(InnerBuyViewPagerTransformerB())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    // With at least 6 pages, settling near either end jumps without animation to
                    // the matching page inside the list so swiping can continue both ways. For 10
                    // pages: 0 jumps to 6, 1 to 7, 8 to 2 and 9 to 3.
                    val realCount = viewPagerAdapter?.itemCount ?: 0
                    if (state == ViewPager2.SCROLL_STATE_IDLE && realCount >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(realCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(realCount - 3, false)
                        } else if (dramaCurPosition == realCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == realCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // The previous page's cover background is hidden and the new one's shown; holders
                // that are off screen are not found and are skipped.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val preDramaPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { rv ->
                        rv.findViewHolderForAdapterPosition(preDramaPosition).let { holder ->
                            if (holder is InnerBuyDramaHolder) {
                                holder.hideCoverBg()
                            }
                        }

                        // On the first selection, triggered by setCurrentItem during setup, the
                        // new page's holder may not exist yet, so the lookup is posted to run
                        // after layout.
                        if (isInitSelected) {
                            rv.post {
                                rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                    .let { holder ->
                                        if (holder is InnerBuyDramaHolder) {
                                            holder.showCoverBg()
                                        }
                                    }
                            }
                        } else {
                            rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                .let { holder ->
                                    if (holder is InnerBuyDramaHolder) {
                                        holder.showCoverBg()
                                    }
                                }
                        }
                    }
                    // The index check guards against a position outside the current drama list;
                    // the blurred background is loaded only for a non-empty cover URL.
                    if (dramaCurPosition < mDramaItemList.size) {
                        mDramaItemList[dramaCurPosition].let {
                            dramaNameTv?.text = it.getName() ?: ""
                            dramaDescTv?.text = it.getTitle() ?: ""
                            dramaCoverBgIv?.let { iv ->
                                if (!TextUtils.isEmpty(it.getCoverUrl())) {
                                    blurHelper?.loadBlurBackground(iv, it.getCoverUrl()!!)
                                }
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            // Item count follows mDramaItemList, so carouselDramasCallback must fill the list
            // before the adapter is set; a position beyond the list binds null and leaves the
            // holder's views unchanged.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder,
                            parent,
                            false
                        )
                    )
                }
            }
            adapter = viewPagerAdapter
            // Jumping to the default page without animation after the adapter is attached fires
            // the first onPageSelected.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }

    }

    /**
     * Sets the ad listener and starts loading. When preloading ends the loading dialog is hidden,
     * the ad is shown and the page closes reporting true; when it fails a decoded hint appears and
     * hides itself after about a second. With no loader created nothing is loaded.
     */
    private fun showDramaA() {
        val dramaAItem = dramaA
        dramaAItem?.let { adapter ->
            adapter.setAdListener(object : SimpleAdListener() {
                override fun onAdPreLoadEnd() {
                    super.onAdPreLoadEnd()
                    //隐藏加载弹窗
                    hideLoading()
                    dramaAItem.show(activity)
                    onCloseCallback(true)
                }

                override fun onADShow() {
                    super.onADShow()
                }

                override fun onAdPreLoadFail(s: String?) {
                    super.onAdPreLoadFail(s)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClick() {
                    super.onAdClick()
                }

            })
            dramaAItem.load()
        }
    }

    /**
     * Starts an order. Any pending order poll is cancelled; WeChat without the app installed shows
     * a toast and stops; a missing activity or goods stops silently. The pay type is mapped to
     * payMode (Alipay 2, WeChat 1), and only the first call while no order is pending reaches the
     * presenter and shows the pay loading.
     */
    private fun onConfirmClick(payType: Int, goodsL: GoodsConfigBean.Data.Goods?) {
        onResumesCheckPayRunnable?.also {
            UiThreadHelper.remove(it)
        }
        if (payType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) {
            //支付方式为微信
            if (AppInstallChecker.isWechatInstalled(context)) {
            } else {
                //微信未安装
                ToastHelper.show(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
        }
        val activity = activity ?: return
        goodsL ?: return
        if (payType == GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY) {
            payMode = 2
        } else if (payType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) {
            payMode = 1
        }
        // payMode stays -1 only while no known pay type has ever been mapped, so this return stops
        // an order before any payment method has been chosen.
        if (payMode == -1) {
            return
        }
        if (isPaying.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.orderWithCommodity(activity, goodsL.productId, payMode)
            showPayLoading()
        }
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Stops everything the page started that outlives views: the blur helper, the button pulse,
     * the carousel loop, the pay-loading text ticker and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.release()
        confirmTv?.apply {
            clearAnimation()
        }
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * 剧目播放循环
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper =
            Observable.interval(3000, 3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    //拖动中或拖动后3秒内不自动翻页
                    if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                        val nextPosition = dramaCurPosition + 1
                        if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                            viewPager?.run {
                                setCurrentItem(nextPosition, true)
                            }
                        }
                    }
                }
    }

    /**
     * 单个剧目
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * A null item leaves every view as it was; the cover loads only for a non-empty URL and
         * the play count is formatted from heatNum.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.let { it ->
                it.getCoverUrl().let { imgUrl ->
                    if (!TextUtils.isEmpty(imgUrl)) {
                        coverRiv?.let { riv ->
                            blurHelper?.loadCover(itemView.context, riv, imgUrl!!)
                        }
                    }
                }
                playCountTv?.text = PlayCountFormatter.format(it.heatNum)
            }
        }
    }

    /**
     * 显示加载loading dialog需要的参数
     */
    //加载支付dialog
    private val loadingPayV2Dialog by lazy {
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        CoverPageLoadingDialog(context!!, s1, false, false)
    }
    private val loadingPayV2DialogHandler by lazy {
        Handler()
    }

    /**
     * Current pay-loading text. It starts at a decoded base and each 300 ms tick appends a dot,
     * until it contains a decoded marker string and is reset to the base again.
     */
    private var loadingV2PayDialogTitleNew: String = ""

    /**
     * 每0.3s刷新一次支付加载文案，末尾逐个追加点号
     */
    private fun loadingPayV2DialogTitle() {
        // Reposts itself after every tick and calls show() each time, so the dialog first appears
        // 300 ms after showPayLoading and keeps animating until hidePayLoading or onDestroy
        // removes the handler's callbacks.
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew = loadingV2PayDialogTitleNew + "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)//0.3s
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Callbacks are removed before dismissing so a pending tick cannot show the dialog again after
     * it was hidden.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    //加载动画
    private var loadingV2DialogTitleNew: String = ""

    /**
     * Carries both the dot ticker and the delayed show of showLoading, so clearing it stops either
     * one.
     */
    private val loadingV2DialogHandler by lazy {
        Handler()
    }
    /**
     * Separate handler for the auto-hide of showLoadingAutoHide, so clearing the show handler does
     * not cancel a scheduled hide.
     */
    private val loadingV2DialogNoADHandler by lazy {
        Handler()
    }
    /**
     * Not cancelable, so it stays until hideLoading dismisses it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!,
            ContextCompat.getColor(context!!, R.color.color_000000)
        ).apply { setCancelable(false) }
    }

    /**
     * Resets the text and starts the ticker; like the pay version, the dialog first appears on the
     * first tick 300 ms later.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * 每0.3s刷新一次加载文案，末尾逐个追加点号
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = loadingV2DialogTitleNew + "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)//0.3s
    }

    /**
     * Cancels any ticker or earlier pending show on this handler, then shows the dialog with a
     * fixed hint after 300 ms.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)//0.3s
        } catch (ignored: Exception) {
        }
    }

    /**
     * The dialog appears at 300 ms and is hidden at 1000 ms, so it is visible for about 700 ms; an
     * earlier pending auto-hide is replaced.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Clears pending shows and ticks before dismissing so nothing reopens the dialog, and empties
     * the hint for the next use.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    //支付成功
    private var isPaySuccess = false
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * The success dialog is created once; closing it closes the page with a paid result.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).apply {
                    closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * 关闭页面
     * @param isPaySuccess 是否支付成功
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        InnerBuyStatistics.trackPageClose(activityPageEntry)
        mInnerBuyCallback?.onResult(this, isPaySuccess)
    }

    /**
     * 商品列表
     */
    override fun goodsListCallback(goodsList: List<GoodsConfigBean.Data.Goods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.apply {
                post {
                    findViewHolderForAdapterPosition(0).let {
                        if (it is InnerBuyGoodsHolder) {
                            it.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * 商品选中
     */
    fun goodsSelectedCallback(goodsL: GoodsConfigBean.Data.Goods) {
        selectedGoodsConfig = goodsL
        checkPayTypeViewShow(goodsL)
        val btnText =
            (if (!TextUtils.isEmpty(goodsL.discountPrice)) goodsL.discountPrice else goodsL.price) ?: ""
        confirmTv?.text = "$btnText" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (goodsL.goodsType == 1) {
            if (UserGroupTestManager.getInstance().isNewUserGoodsTest()) {
                if (UserGroupTestManager.getInstance().isProtocolCheckVersion()) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    // With the protocol row shown, the description goes into the second text view,
                    // which uses INVISIBLE when empty so it keeps its space; the first view is
                    // removed.
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goodsL.productDesc)) {
                        productDescTv2?.text = goodsL.productDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    // In the new-user test without the protocol-check version the protocol row is
                    // removed and the description uses the first text view instead.
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goodsL.productDesc)) {
                        productDescTv?.text = goodsL.productDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(goodsL.productDesc)) {
                    productDescTv2?.text = goodsL.productDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // LinkMovementMethod makes the link spans tappable, and a transparent highlight hides
            // the tap highlight on them.
            protocolTextTv?.apply {
                val textSpannable =
                    DramaStringUtil.buildTwoLinkText()
                text = textSpannable
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.apply {
                val textSpannable =
                    DramaStringUtil.buildLinkText()
                text = textSpannable
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        ComponentManager.getInstance().appComponent.execute {
            InnerBuyStatistics.trackGoodsSelected(activityPageEntry, goodsL)
        }
    }

    /**
     * Ad loader used by the retention dialog's watch option; created by initDramaA only in the
     * failed-payment branch.
     */
    private var dramaA: DramaAdLoader? = null

    /**
     * Binds the loader to the current activity and a decoded position id.
     */
    private fun initDramaA() {
        val params = AdConfig()
        params.setActivity(activity)
        params.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaA = DramaAdLoader(params)
    }

    /**
     * Builds the three-column goods grid with 12 dp spacing. Each click marks its holder selected,
     * applies the goods, and unselects the previous holder when it is a different one; a previous
     * holder scrolled out of view is not found and is left unchanged.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
            }
            val dp12 = DimenUtils.getPixelSize(R.dimen.gz_dp_12)
            addItemDecoration(GridSpaceItemDecoration(3, dp12, dp12, 0, 0))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener {
                        //对商品进行点击
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val preGoodsHolder =
                                findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (preGoodsHolder is InnerBuyGoodsHolder) {
                                preGoodsHolder.setSelected(false)
                            }
                        }
                        // adapterPosition is read at click time, while the goods passed above
                        // comes from the position captured at bind time.
                        mGoodsSelectedPosition = holder.adapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance().parseGroupRules() && position == 0) {
                        holder.expireTimeCallback = {
                        }
                    }
                    holder.expireTimeCallback = {
                    }
                }

                // The countdown runs only while a holder is attached to the window and is stopped
                // when it detaches.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder_b,
                            parent,
                            false
                        )
                    )
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Fills three fixed comments whose time text is yesterday's date formatted with a decoded
     * pattern in the default locale, plus a decoded suffix.
     */
    private fun setUpUserCommentRecyclerView() {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, -1)
        val timeStr = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(c.time)
        mCommentList.apply {
            clear()
            add(
                InnerBuyCommentBean(
                    R.drawable.drama_inner_buy_user_head_1,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    timeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            )
            add(
                InnerBuyCommentBean(
                    R.drawable.drama_inner_buy_user_head_2,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    timeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            )
            add(
                InnerBuyCommentBean(
                    R.drawable.drama_inner_buy_user_head_3,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    timeStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            )
        }
        userCommentRecyclerView?.also { rv ->
            rv.layoutManager = object : LinearLayoutManager(rv.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Divider built from dp values 1, 16 and 16 converted to pixels and a decoded colour.
            rv.addItemDecoration(
                RecycleViewDivider(
                    rv.context, LinearLayoutManager.VERTICAL,
                    DensityUtils.dp2px(1f),
                    DensityUtils.dp2px(16f),
                    DensityUtils.dp2px(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_user_comment_holder, parent, false
                        )
                    )
                }
            }
            rv.adapter = commentAdapter
        }
    }

    /**
     * 根据获取到的支付方式配置项显示隐藏支付方式
     */
    private fun checkPayTypeViewShow(goodsL: GoodsConfigBean.Data.Goods) {
        if (goodsL.isSupportAlipay() && goodsL.isSupportWechat()) {
            //微信支付宝都支持的话,显示第二种支付
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.also {
                // A defaultPayType of 0 keeps the pay type left over from the previous selection;
                // otherwise the goods' preferred type is taken, falling back to Alipay when WeChat
                // is preferred but not installed and Alipay is listed.
                if (it.defaultPayType != 0) {
                    selectedPayType =
                        it.getPreferredPayType()
                    if (selectedPayType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT && !AppInstallChecker.isWechatInstalled(
                            context
                        )
                    ) {//未安装微信而又要微信支付
                        if (it.payTypeList.contains(GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY)) {
                            selectedPayType =
                                GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY
                        }
                    }
                }
            }
            // Any value other than the two known types, such as the initial 0, becomes WeChat
            // before the row is clicked.
            if (selectedPayType == GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY
                || selectedPayType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT
            ) {
            } else {
                selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT
            }
            if (selectedPayType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsL.isSupportAlipay()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsL.isSupportWechat()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * When a WeChat order is still pending on return to the page, an order query is scheduled 2000
     * ms later and runs only if the order is still pending then; a previously scheduled query is
     * cancelled first so at most one waits.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.also {
                UiThreadHelper.remove(
                    it
                )
            }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.queryOrder("")//调取订单查询
                    }
                }
                onResumesCheckPayRunnable?.also {
                    UiThreadHelper.postDelayed(
                        it,
                        2000
                    )
                }
            }
        }

    }

    /**
     * Pending order query; removed by onConfirmClick, orderWithCommodityCallback and the next
     * onResume.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * 用户评论列表viewHolder
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv by lazy {
            itemView.findViewById<ImageView>(R.id.user_head_iv)
        }
        private val userNameTv by lazy {
            itemView.findViewById<TextView>(R.id.user_name_tv)
        }
        private val userCommentTv by lazy {
            itemView.findViewById<TextView>(R.id.user_comment_tv)
        }
        private val timeTv by lazy {
            itemView.findViewById<TextView>(R.id.time_tv)
        }

        /**
         * Copies the four fields of the bean into the row views.
         */
        fun onBind(bean: InnerBuyCommentBean) {
            //绑定数据
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * Shows one goods with tag, name, price and a line that is either the struck-through original
     * price or a countdown. Which countdown source applies is chosen when the holder attaches.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Receives the countdown text on each tick, and a decoded text once expired, only when the
         * group rules or the pay-fail retain test apply.
         */
        var expireTimeCallback: ((String) -> Unit)? = null
        private val goodsTagTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_tag_tv)

        }
        private val itemBgCl by lazy {
            itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
        }
        private val goodsNameTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_name_tv)
        }
        private val goodsPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_origin_price_tv)
        }
        private val goodsPriceSignTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_sign_tv)
        }
        /**
         * Colours of the original-price text for the selected and unselected states, parsed once
         * per holder from decoded strings.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        fun setSelected(select: Boolean) {
            if (select) {
                //选中状态
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

        /**
         * Per-holder countdown subscription; mBean is the goods bound last and read by both expiry
         * checks.
         */
        private var timberDisposable: Disposable? = null
        private var mBean: GoodsConfigBean.Data.Goods? = null
        /**
         * Uses the goods' own expireTime, where a missing value counts as 0. A time in the future
         * starts the countdown; otherwise the line shows the original price struck through, or a
         * decoded text without strike-through when no original price is set.
         */
        private fun checkExpireTimber() {
            val expireTime = mBean?.expireTime ?: 0L
            if (expireTime > System.currentTimeMillis()) {
                //未过期
                startTimber(expireTime)
            } else {
                //已经过期
                stopTimber()
                //原价
                if (TextUtils.isEmpty(mBean?.originPrice)) {//未配置原价
                    goodsOriginPriceTv?.also {
                        it.paint.flags= 0;
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also {
                        it.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG//设置中划线
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originPrice
                    }
                }
            }
        }
        /**
         * For type-1 goods it counts down to the limit expiry shared through InnerBuyPageRecorder;
         * when 600000 ms (10 minutes) or less remain, the expiry is refreshed and read again, so
         * with 5 minutes left a new deadline is used. Other goods show the original price as in
         * checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean?.goodsType == 1) {
                var expireTime = InnerBuyPageRecorder.currentLimitExpireTime()
                //剩余时间不足10分钟时刷新截止时间
                if (expireTime - System.currentTimeMillis() <= 600000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    InnerBuyPageRecorder.refreshLimitExpireTime()
                    expireTime = InnerBuyPageRecorder.currentLimitExpireTime()
                }
                startTimber(expireTime)
            } else {
                //不是限时折扣展示
                stopTimber()
                //原价
                if (TextUtils.isEmpty(mBean?.originPrice)) {//未配置原价
                    goodsOriginPriceTv?.also {
                        it.paint.flags= 0;
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also {
                        it.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG//设置中划线
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable =
                Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        val ddd = expireTime - System.currentTimeMillis()
                        if (ddd > 0) {//未过期
                            val day = ddd / (1000 * 60 * 60 * 24)
                            val hour = ddd / (1000 * 60 * 60) - day * 24
                            val min =
                                ddd / (1000 * 60) - day * 24 * 60 - hour * 60
                            val s =
                                (ddd / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60).toString()
                            val min2 = "" + (if (min < 10) "0" else "") + min
                            val sss: String =
                                "" + (if (hour < 10) "0" else "") + hour + ":" + min2 + ":" + (if (s.length == 2) "" else "0") + s
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = sss
                            }
                            if (UserGroupTestManager.getInstance().parseGroupRules()) {
                                expireTimeCallback?.invoke(sss)
                            } else if (UserGroupTestManager.getInstance().isPayFailRetainTest()) {
                                expireTimeCallback?.invoke(sss)
                            }
                        } else {
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (UserGroupTestManager.getInstance().parseGroupRules()) {
                                expireTimeCallback?.invoke(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            } else if (UserGroupTestManager.getInstance().isPayFailRetainTest()) {
                                expireTimeCallback?.invoke(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                            timberDisposable?.dispose()
                        }
                    }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * 设置数据
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: GoodsConfigBean.Data.Goods) {
            // A tag icon is set only when tagType equals a decoded value, and the tag is hidden
            // when its text is empty; the name prefers showName and the price prefers a non-empty
            // discountPrice.
            mBean = bean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.tagType) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(bean.tagText)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = bean.tagText
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text =
                if (!TextUtils.isEmpty(bean.showName)) bean.showName else bean.name
            goodsPriceTv?.text =
                if (!TextUtils.isEmpty(bean.discountPrice)) bean.discountPrice else bean.price
                    ?: ""
            PriceTextHelper.setStyle(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Group rules switch between the shared limit countdown of checkExpireTimber2 and the
         * per-goods expiry of checkExpireTimber.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().parseGroupRules()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }
    }
}
