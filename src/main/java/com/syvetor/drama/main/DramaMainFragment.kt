/*
 * Hosts the short-drama main screen: a RecyclerView tab row drives a ViewPager2 with swiping
 * turned off, and overlays for the new-user red-pocket task, the guide layer, inner purchase and a
 * floating web window are layered on top. DramaMainPresenter does the requests and answers through
 * the DramaMainView methods, while DataCenter.fetchUserType answers later and many branches choose
 * their flow by user type. Overlay views are added full size to the fragment's root ViewGroup and
 * held in nullable fields, which onBackPressed checks in a fixed order to close the topmost one
 * first. EventBus is registered in onViewCreated and unregistered in onDestroyView, and it
 * delivers tab jumps, tab-mask changes and the guide trigger on the main thread. The guide needs
 * two signals, checkShowGuide and the MainRefreshSubscriber event, which meet under a lock on the
 * fragment so that whichever comes second shows it.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHolder
import unnamed.AdInfo
import unnamed.VipTextProvider
import unnamed.AwardDialogShowEvent
import unnamed.DramaDataTopProvider
import unnamed.MainRefreshSubscriber
import unnamed.DramaMainView
import unnamed.FragmentStateUtil
import unnamed.ResultCallback10
import unnamed.FragmentState
import unnamed.StringHolder
import unnamed.AwardBean
import unnamed.NewUserRedPocketSuccessBean
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ActivityInfo2
import unnamed.SensorsTracker
import unnamed.SimpleAdListener
import unnamed.TabClickTracker
import unnamed.MainTabEventSubscriber
import unnamed.ThreadHelper
import unnamed.li1ilIl
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 短剧主页面Fragment（Tab + ViewPager2 + 浮窗/红包/引导/内购）
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    // 当前被选中的Tab位置
    private var selectedPosition = 0

    // 引导层可展示的时机标记：原子布尔，保证多线程/回调安全
    private var isCanShowGuide = AtomicBoolean(false)

    // 引导层Fragment
    private var guideViewFragment: GuideViewFragment? = null

    // 引导层已展示过（防止重复添加）
    private var hasShowGuideViewFragment: Boolean = false

    // DramaHolder启动完成事件（BUI）
    private var mDramaHolderBUIDone: MainRefreshSubscriber? = null

    // 短剧新手任务“前往解锁”开始计时器loading
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    // 短剧新手任务“前往解锁”领取时loading
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    // 广告加载中View
    private var dramaAdLoadingView: DramaAdLoadingView? = null

    // 短剧新手任务Tip
    private var newUserTipView: NewUserTipView? = null

    // 短剧新手任务解锁成功Tip
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    // 需要显示短剧新手任务Tip
    var needShowNewUserTip: Boolean = false

    // 短剧新手任务解锁弹窗
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    // 短剧新手任务解锁成功重赚 页面
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    // 新用户红包领取成功弹窗
    val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        // Built on first access through requireActivity(), so reading it before the fragment is
        // attached throws IllegalStateException. The one instance is shared by every
        // showStrongNetEarnNewUserRedPocketSuccessDialog call, which overwrites its data, texts
        // and listeners each time.
        NewUserRedPocketSuccessDialog(requireActivity())
    }

    /**
     * Created on the first showDoubleItSuccessRedEnvelopeViewDialog call that has a context and
     * then kept, so the award amount set at creation comes from the first bean passed.
     */
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Bound from R.id.double_it_red_envelope_view in onViewCreated and null before that.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    // 内购Fragment（A/B测试工厂创建）
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    // 是否需要展示切换Tab广告（null表示尚未查询）
    private var needShowSwitchAd: Boolean? = null

    // 顶部Tab容器（RecyclerView）
    private val weatherTabContainer: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.weather_tab_container)

    // Tab容器遮罩层
    private val tabContainerMask: View?
        get() = view?.findViewById<View>(R.id.tab_container_mask)

    // 主场景ViewPager2
    private val viewPager: ViewPager2?
        get() = view?.findViewById<ViewPager2>(R.id.view_pager)

    // Tab RecyclerView适配器
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Filled by getHideTabMaskAnimationListener on its first call and reused after that, so the
     * end action it runs is the lambda given on that first call.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Filled by getShowTabMaskAnimationListener on its first call and reused after that.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    // 新手Tip流程已处理
    private var checkTipShowFinish = false

    /**
     * 当前页为福利Fragment时进行处理
     */
    private fun checkSensorsTrack(position: Int) {
        val pagerAdapter = viewPager?.adapter
        // The page fragment comes from the adapter's tab list. With any other adapter type the
        // result is null, and the name falls back to an empty string that matches no branch.
        val lambdaPagerAdapter = when (pagerAdapter) {
            is TabNewsFragmentFragmentStateAdapter -> {
                pagerAdapter.getFragment(position)
            }
            else -> null
        }
        val simpleName = lambdaPagerAdapter?.let {
            it.javaClass.simpleName
        } ?: ""
        // Compares runtime simple class names, so welfare tracking fires only when the page's
        // class is exactly DramaFuliFragment, not a subclass.
        when (simpleName) {
            DramaFuliFragment::class.simpleName -> {
                //福利
                DramaRouterPath.trackWelfareTabView {
                }
            }
        }
    }

    /**
     * 检查是否可以显示引导层，满足则展示
     */
    fun checkShowGuide() {
        // Locks the same monitor that newUserRedPocketMaskEvent uses, so reading the stored event
        // and setting the flag happen as one step. If the event is already stored, this call shows
        // the guide. If not, the flag lets the later new-user event show it at once.
        synchronized(this) {
            val mDramaHolderBUIDone = this.mDramaHolderBUIDone
            if (mDramaHolderBUIDone != null) {
                showGuideViewFragment(mDramaHolderBUIDone)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * 根据Tab位置，检查是否需要展示切换广告
     */
    private fun checkShowSwitchAd(position: Int) {
        // Example: switching to position 2 turns the switch-ad flag off and may show the ad.
        // Returning to position 0 turns it back on. A negative position changes nothing.
        if (position > 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
            // null means the query has not answered yet. The first answer is cached in
            // needShowSwitchAd and reused for every later tab change, so the asynchronous query is
            // only issued while the field is still null.
            if (needShowSwitchAd == null) {
                TabSwitchUtil.getInstance().isNeedShowSwitchAd {
                    needShowSwitchAd = it
                    if (it) {
                        // Uses the position captured when the tab changed, not selectedPosition,
                        // so a late answer still reports the tab that triggered the query. An
                        // unknown adapter sends an empty name.
                        val fragment =
                            when (val pagerAdapter = viewPager?.adapter) {
                                is TabNewsFragmentFragmentStateAdapter -> {
                                    pagerAdapter.getFragment(position)
                                }
                                else -> null
                            }
                        activity?.let {
                            TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else {
                // A cached false skips the ad entirely; only a cached true looks up the page and
                // asks TabSwitchUtil to check it.
                if (needShowSwitchAd == true) {
                    val fragment =
                        when (val pagerAdapter = viewPager?.adapter) {
                            is TabNewsFragmentFragmentStateAdapter -> {
                                pagerAdapter.getFragment(position)
                            }
                            else -> null
                        }
                    activity?.let {
                        TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                    }
                }
            }
        } else if (position == 0) {
            // Coming back to the first tab turns the switch ad on again.
            TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
        }
    }

    /**
     * 隐藏/移除：广告加载中View
     */
    fun dismissAdLoadingAnimatorView() {
        // Removes the loading overlay from the root view and clears the field, so the next
        // showAdLoadingAnimatorView adds a fresh one. This is also the overlay's own
        // resultCallback, and it does nothing when no overlay is held.
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * 隐藏/移除：弱网赚金成功重赚
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        // Takes the view held now and removes it on the UI thread. The field is cleared inside
        // that posted block. When no view is held, nothing is posted.
        weakNetEarnNewUserRedPocketSuccessView?.let {
            ThreadHelper.runInUiThread {
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    private fun getHideTabMaskAnimationListener(onEnd: () -> Unit): Animator.AnimatorListener {
        // Built on the first call and cached; later calls return the same listener and ignore the
        // onEnd they pass.
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private fun getShowTabMaskAnimationListener(onEnd: () -> Unit): Animator.AnimatorListener {
        // Built on the first call and cached; later calls return the same listener and ignore the
        // onEnd they pass.
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * 隐藏遮罩层
     */
    private fun hideTabMask(hideMaskColor: String?, animatorDuration: Long) {
        // Does nothing when the mask view can't be found. That happens before the view exists or
        // after it is destroyed, because tabContainerMask looks the mask up through view.
        tabContainerMask?.let { view ->
            if (!hideMaskColor.isNullOrEmpty()) {
                // A null or empty color keeps the current background. A string Color.parseColor
                // can't read, such as "red1", throws IllegalArgumentException.
                view.setBackgroundColor(Color.parseColor(hideMaskColor))
            }
            activity?.let {
                //设置到导航栏上
                BarUtils.setNavBarColor(it, ContextCompat.getColor(view.context, R.color.color_ffffff))
            }
            view.animate()?.apply {
                // cancel stops a running show animation so the fade-out starts from the current
                // alpha. The mask is set to GONE only in the end callback, after alpha reaches 0.
                cancel()
                alpha(0.0f)
                setListener(getHideTabMaskAnimationListener { view.visibility = View.GONE })
                setDuration(animatorDuration)
                setInterpolator(DecelerateInterpolator(1.0f))
                start()
            }
        }
    }

    /**
     * 创建/获取 当前可用的内购Fragment（依赖A/B测试）
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        // Built once and reused until goToInnerBuyPage's finish callback clears the field. An
        // existing instance keeps the isNewUser it was created with, even if a later call passes a
        // different value.
        if (innerBuyFragment == null) {
            val new_user_lowest_price_test = if (isNewUser) {
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            }

            //参与AB测试
            if (UserGroupTestManager.getInstance().isGroupB()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), new_user_lowest_price_test)
                    .withBoolean(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), new_user_lowest_price_test)
                    .withBoolean(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * 通知浮窗：当前页面变化（按当前选中的tab通知到浮窗）
     */
    fun pageChangeForFloatWindow() {
        // Asks the presenter whether the float window applies. Only on true is the current page's
        // simple name reported, and that page is read at selectedPosition when the answer arrives,
        // not when the call was made.
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val pagerAdapter = viewPager?.adapter
                    val fragment = when (pagerAdapter) {
                        is TabNewsFragmentFragmentStateAdapter -> {
                            pagerAdapter.getFragment(selectedPosition)
                        }
                        else -> null
                    }
                    // Nothing is reported while the adapter is not the tab adapter.
                    fragment?.let {
                        DramaCommonWebView.floatWindow.onPageChange(activity, fragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        var tabSelected: FragmentState
        var isSelected: Boolean
        var currentSelect: Boolean
        // Sets visible to true on the tab at position and false on every other tab. The adapter is
        // notified only for rows whose flag changed. Example: moving from 0 to 2 across three tabs
        // redraws rows 0 and 2 and leaves row 1 alone.
        mainTabs.forEachIndexed { index, it_mainTab ->
            tabSelected = it_mainTab
            isSelected = position == index

            currentSelect = tabSelected.visible
            tabSelected.visible = isSelected
            if (currentSelect != isSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * 显示广告加载中AnimatorView
     */
    private fun showAdLoadingAnimatorView() {
        // The overlay needs the root view as a ViewGroup and a non-null context; without either,
        // it returns before asking for the user type.
        if (view !is ViewGroup) {
            return
        }
        val context = context ?: return
        DataCenter.getInstance().fetchUserType {
            // Old users skip the overlay and the presenter fetches the award directly. Other users
            // get a full-size DramaAdLoadingView whose resultCallback removes it again.
            if (UserUtil.isOldUser(it)) {
                presenter.receiveAward()
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                dramaAdLoadingView = DramaAdLoadingView(context)
                dramaAdLoadingView!!.resultCallback = {
                    dismissAdLoadingAnimatorView()
                }
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * 短剧 新用户红包任务翻倍成功 弹窗
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(bean: AwardBean?) {
        // Only the first call builds the dialog. Its award amount comes from that call's bean, and
        // a null bean or balance gives 0.0.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog!!.goTvText = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

                val redPackBean = ActivityInfo2()
                redPackBean.awardNumber = bean?.awardBalance ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = redPackBean

                // Close and go do the same thing: each tracks a click and refreshes task info with
                // an empty callback.
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = {
                    SensorsTracker.trackClick(
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.getInstance().requestTaskInfo {
                    }
                }
                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = {
                    SensorsTracker.trackClick(
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.getInstance().requestTaskInfo {
                    }
                }
            }
        }

        // Tracking and show run on every call. If no context was ever available, the field stays
        // null and show is skipped.
        SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        // 300 ms after showing, AwardDialogShowEvent is posted on the default EventBus.
        ThreadHelper.runDelayed({
            EventBus.getDefault().post(AwardDialogShowEvent())
        }, 300)
    }

    /**
     * 显示引导
     */
    private fun showGuideViewFragment(event: MainRefreshSubscriber) {
        // The guide fragment and its result callback are built only once; later calls reuse them
        // and only run the add step again.
        if (guideViewFragment == null) {
            //创建引导fragment
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback10<Boolean>() {
                // flag comes from GuideViewFragment. In black mode, and for guarantee, virus or
                // welfare users, the float window shows only when flag is false. Everyone else
                // always gets it.
                override fun onResult(flag: Boolean) {
                    if (OperateModeUtil.getInstance().isBlackMode()) {
                        if (!flag) {
                            showFloatWindow()
                        }
                    } else {
                        var mode = DataCenter.getInstance().getUserType()
                        if (UserUtil.isGuaranteeUser(mode)
                            || UserUtil.isVirusUser(mode)
                            || UserUtil.isWelfareUser(mode)
                        ) {
                            if (!flag) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })

            // Black mode and the three special user types both lock the guide, so neither the back
            // key nor a tap on the mask closes it.
            if (OperateModeUtil.getInstance().isBlackMode()) {
                //屏蔽返回键与点击遮罩关闭
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }

            var mode = DataCenter.getInstance().getUserType()
            if (UserUtil.isGuaranteeUser(mode)
                || UserUtil.isVirusUser(mode)
                || UserUtil.isWelfareUser(mode)
            ) {
                //保底、病毒、福利用户 屏蔽返回键
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }

        // Waits until the main provider is ready. The fragment's validity is checked again inside,
        // because this callback can run after the fragment is gone.
        ComponentManager.getInstance().getMainProvider().runOnReady {
            val guideViewFragment = guideViewFragment
            if (guideViewFragment != null && !FragmentStateUtil.isInvalid(this@DramaMainFragment)) {
                guideViewFragment.setDramaHolderBUIDone(event)
                // Added to the parent manager's R.id.fra_container and capped at RESUMED.
                // commitAllowingStateLoss lets the add go through even after state is saved, but
                // then it is not restored.
                parentFragmentManager.beginTransaction().add(R.id.fra_container, guideViewFragment)
                    .setMaxLifecycle(guideViewFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()

                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

                // Set only after the add, so newUserRedPocketMaskEvent stops any further attempt
                // once the guide is on screen.
                hasShowGuideViewFragment = true
            }
        }
    }

    /**
     * 显示新用户解锁成功tip
     */
    override fun showNewUserUnLockSuccessTip() {
        // Each call builds a fresh tip view on the UI thread and overwrites the field.
        if (view is ViewGroup) {
            context?.let { context ->
                ThreadHelper.runInUiThread {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    viewPager?.let { viewPager ->
                        val fragment = (viewPager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                        if (fragment is DramaDataTopProvider) {
                            val dramaDataTop = fragment.getDramaDataTop()
                            // The margin is applied only for a positive top value from the first
                            // tab. A value of 0 or less keeps the view's default position.
                            if (dramaDataTop > 0) {
                                newUserTipUnlockSuccessView!!.setTipTopMargin(dramaDataTop)
                            }
                        }
                    }
                    // On dismiss the view removes itself and clears the field. onBackPressed tests
                    // that field to decide whether back closes this tip.
                    newUserTipUnlockSuccessView!!.dismissListener = NewUserTipUnlockSuccessView.OnDismissListener { view ->
                            view.visibility = View.GONE
                            (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                            newUserTipUnlockSuccessView = null
                    }
                    //添加父布局
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    (this@DramaMainFragment.view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layoutParams)
                }
            }
        }
    }

    /**
     * 显示新用户红包领取成功弹窗
     * @param z 为true时直接展示弹窗
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(bean: AwardBean?, z: Boolean) {

        /**
         * 关闭、GO 按钮的处理
         */
        fun closeOrGoRunnable() {
            // Both buttons wait for the user-type answer and then show the new-user tip. The
            // fetched type only serves as the trigger.
            DataCenter.getInstance().fetchUserType {
                showNewUserTip(true)
            }
        }

        //转化类型
        newUserRedPocketSuccessDialog.setData(NewUserRedPocketSuccessBean().also {
            // A null bean or null fields become 0.0 in the dialog bean.
            it.amount = bean?.awardBalance ?: 0.0
            it.balance = bean?.balance ?: 0.0
            it.totalAmount = bean?.totalBalance ?: 0.0
        })

        // When z is true, the dialog runs in strong-net mode, gets its listeners and shows at
        // once, with the award event following 300 ms later. When z is false, it is not shown
        // here: the button text depends on the earn-again answer, and a StrongNetEarnCallback is
        // queued with DramaUtil.addPendingPairCallback.
        if (z) {
            newUserRedPocketSuccessDialog.setStrongNetMode(true)
            newUserRedPocketSuccessDialog.description = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.buttonText = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            // Both listeners ignore their two arguments; each tracks a click and then runs
            // closeOrGoRunnable.
            newUserRedPocketSuccessDialog.setPointsListener { a, b ->
                SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.setScrollListener { a, b ->
                SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                closeOrGoRunnable()
            }

            SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)

            newUserRedPocketSuccessDialog.show()
            ThreadHelper.runDelayed({
                EventBus.getDefault().post(AwardDialogShowEvent())
            }, 300)
        } else {
            newUserRedPocketSuccessDialog.setStrongNetMode(false)
            DataCenter.getInstance().fetchEarnAgainEnable {
                if (it) {
                    newUserRedPocketSuccessDialog.buttonText = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.buttonText = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                }

                // Hands this fragment and the earn-again answer to the pending callback queue.
                DramaUtil.addPendingPairCallback(StrongNetEarnCallback(this, it))
            }
        }
    }

    /**
     * 显示遮罩层
     */
    private fun showTabMask(maskColor: String?, animatorDuration: Long) {
        // Does nothing when the mask view can't be found. A null or empty color keeps the current
        // background.
        tabContainerMask?.let { view ->
            if (!maskColor.isNullOrEmpty()) {
                view.setBackgroundColor(Color.parseColor(maskColor))
            }
            // The mask becomes visible before the fade, so it is seen while alpha rises to 1, and
            // the navigation bar turns black to match.
            view.visibility = View.VISIBLE
            activity?.let {
                //设置到导航栏上
                BarUtils.setNavBarColor(it, ContextCompat.getColor(view.context, R.color.color_000000))
            }
            view.animate()?.apply {
                cancel()
                alpha(1.0f)
                // Removes the hide listener left by hideTabMask, so the end of this show animation
                // doesn't set the mask to GONE.
                setListener(null)
                setDuration(animatorDuration)
                setInterpolator(LinearInterpolator())
                start()
            }
        }
    }

    /**
     * 弱网赚钱-展示新用户成功重赚页面
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(bean: AwardBean?) {
        // Needs the root ViewGroup and a context. The AwardDialogShowEvent post at the end runs
        // even when they are missing.
        if (view is ViewGroup) {
            context?.let { context ->
                ThreadHelper.runInUiThread {
                    // Clears any view shown earlier. A new view is built only when the field is
                    // null afterwards.
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        weakNetEarnNewUserRedPocketSuccessView = NewUserRedPocketSuccessView(context).apply {
                            // Close only removes the view; go removes it and then shows the second
                            // loading view.
                            closeCallback = {
                                dismissWeakNetEarnNewUserRedPocketSuccessView()
                            }
                            goCallback = {
                                dismissWeakNetEarnNewUserRedPocketSuccessView()
                                showNewUserRedPocketLoadingView2()
                            }
                        }
                    }

                    // Shows awardBalance through Double.toString, so 0.3 reads "0.3". A null bean
                    // or balance leaves the text empty.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceText(bean?.awardBalance?.toString() ?: "")
                    ComponentManager.getInstance().getMainProvider().runOnReady {
                        SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                    }

                    // Added full size on top of the main content.
                    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    (view as? ViewGroup)?.addView(weakNetEarnNewUserRedPocketSuccessView, params)

                    activity?.let {
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val spKey = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val key = spKey + VipTextProvider.getBadge()
                        CPOnSPage.showInFrame(it, VipTextProvider.getBadge())
                    }
                }
            }
        }

        // Posted 300 ms later on the default EventBus, whether or not the view was added.
        ThreadHelper.runDelayed({
            EventBus.getDefault().post(AwardDialogShowEvent())
        }, 300)
    }

    override fun startNewUserRedPocketDialogOpenTimber() {
        // Switches to the UI thread before touching the dialog. A dialog that is not built yet
        // turns all three timer methods into no-ops.
        ThreadHelper.runInUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runInUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runInUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * 隐藏/移除：新用户红包任务-开始解锁Loading View（切到主线程执行）
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadHelper.runInUiThread {
            // Copies the field into a local so the null check and the removal use the same
            // instance; the field is then cleared so the next show adds a new view.
            val newUserRedPocketLoadingView = newUserRedPocketLoadingView
            if (newUserRedPocketLoadingView != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView)
                this.newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * 隐藏/移除：新用户红包任务-解锁/领取时Loading View（切到主线程执行）
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadHelper.runInUiThread {
            // Same pattern as the first loading view: uses a local copy, removes it from the root,
            // then clears the field.
            val newUserRedPocketLoadingView2 = newUserRedPocketLoadingView2
            if (newUserRedPocketLoadingView2 != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView2)
                this.newUserRedPocketLoadingView2 = null
            }
        }
    }

    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // The manager is read once so the finish callback removes the fragment through the same
        // manager that added it.
        val fm = parentFragmentManager
        if (isNewUser) {
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        fragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFinish(fragment: Fragment, success: Boolean) {
                // A failed purchase asks the presenter to check the new-user tip again; a
                // successful one skips that.
                if (!success) {
                    presenter.checkNewUserTip()
                }
                // Removes the instance still held, or the fragment passed in if the field is
                // already null. It then clears the field so the next call builds a fresh fragment
                // for the new isNewUser.
                fm.beginTransaction().remove(this@DramaMainFragment.innerBuyFragment ?: fragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        // Added over the main content in R.id.fra_container and capped at RESUMED. onBackPressed
        // forwards back presses to it while it is added.
        fm.beginTransaction().add(R.id.fra_container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * 根据跳转目标切换到对应Tab
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: StringHolder) {
        // The subscription is sticky, so a target posted before registration arrives once this
        // fragment registers; it is not removed here. A null content is ignored. The checks run in
        // order, and the first matching substring jumps to tab 0, 1 or 2 without animation.
        val target = event.content ?: return
        when {
            target.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            target.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            target.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        // True when the dialog was never built or is not showing.
        return newUserRedPocketDialog == null || newUserRedPocketDialog?.isShowing != true
    }

    /**
     * DramaHolder启动完成：按用户类型决定立即或延后展示引导层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: MainRefreshSubscriber?) {
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Returns early for a null event, an invalid fragment or a guide that was already added.
        if (event == null) {
            return
        }

        if (FragmentStateUtil.isInvalid(this)) {
            return
        }

        //已展示过引导页，不重复展示
        if (hasShowGuideViewFragment) {
            return
        }

        // New users hold the shared lock: if checkShowGuide has already set the flag, the guide
        // shows now; otherwise the event is stored for checkShowGuide. All other user types get
        // the guide as soon as the type arrives.
        DataCenter.getInstance().fetchUserType {
            if (UserUtil.isNewUser(it)) {
                //新用户
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        //暂存，等待checkShowGuide时展示
                        mDramaHolderBUIDone = event

                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(event)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is handled in priority order, and the first overlay that claims it wins. The order
        // is: weak-net success view, guide, float-window web reload, inner purchase, new-user tip,
        // unlock-success tip, the current tab page, and finally the base class.
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            // Stops and removes the success view, tracks the click and opens the ad. The new-user
            // tip follows whether the ad closes, fails or shows.
            weakNetEarnNewUserRedPocketSuccessView?.stop()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            activity?.let {
                CPOnSPage.openDefault(it, VipTextProvider.getBadge(), object : SimpleAdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        showNewUserTip(true)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }
        // The guide gets the back press only while it is added and not being removed.
        if (guideViewFragment != null && guideViewFragment?.isAdded == true && guideViewFragment?.isRemoving == false) {
            guideViewFragment?.onBackPressed()
            return true
        }
        // Back is consumed when the float window reports it reloaded its web view.
        if (DramaCommonWebView.floatWindow.reloadWebView()) {
            return true
        }
        // The inner purchase fragment gets the back press only while it is added and not being
        // removed.
        if (innerBuyFragment != null && innerBuyFragment?.isAdded == true && innerBuyFragment?.isRemoving == false) {
            innerBuyFragment?.onBackPressed()
            return true
        }
        // True is returned right away. The cached need-show flag is cleared for normal users only
        // later, when the type answer arrives, and the tip is told the ad result was false.
        if (newUserTipView != null) {
            DataCenter.getInstance().fetchUserType {
                if (UserUtil.isNormalUser(it)) {
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    UserUtil.cachedNeedShow = false
                }
            }
            SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            newUserTipView!!.notifyAdResult(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        // The page at selectedPosition handles back only if it is a LayoutBaseFragment and its own
        // onBackPressed returns true.
        val pagerAdapter = viewPager?.adapter
        val fragment = when (pagerAdapter) {
            is TabNewsFragmentFragmentStateAdapter -> {
                pagerAdapter.getFragment(selectedPosition)
            }
            else -> null
        }
        if (fragment is LayoutBaseFragment && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Unregistered together with the view, matching the register call in onViewCreated. A
        // recreated view therefore registers once more instead of twice, which EventBus would
        // reject.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The shared float window is hidden and the presenter destroyed only when the fragment
        // itself is destroyed, not just its view.
        DramaCommonWebView.floatWindow.hide()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Once the tip flow has been handled and no tip is on screen, each resume reports the
        // current page to the float window again.
        if (checkTipShowFinish && newUserTipView == null) {
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

            pageChangeForFloatWindow()
        }

        // The flag is cleared before showing, so one request adds one tip.
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here so sticky StringHolder events reach mainTransitEvent once the view pager
        // can be found.
        EventBus.getDefault().register(this)
        ActivityHolder.attach(activity)
        // Swiping is off, so pages change only through tab clicks or setCurrentItem.
        viewPager?.isUserInputEnabled = false
        // An empty click listener makes the mask clickable, so touches on it are consumed instead
        // of passing to the views underneath.
        tabContainerMask?.setOnClickListener { }
        presenter.requestTab()
        // The float-window binding and the presenter's main-flow steps run only while an activity
        // is attached.
        activity?.let {
            DramaCommonWebView.floatWindow.bindActivity(it)
            presenter.startMainFlow(it)
            presenter.checkShowFloatWindow()
            presenter.checkPreLoadDramaA(it)
        }

        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    override fun receiveAward(canShow: Boolean, bean: AwardBean?) {
        // Old users get the double-it dialog. Other users get the strong-net dialog shown at once
        // when canShow is true, or else the weak-net success overlay.
        DataCenter.getInstance().fetchUserType {
            if (UserUtil.isOldUser(it)) {
                showDoubleItSuccessRedEnvelopeViewDialog(bean)
            } else if (canShow) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(bean, true)
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(bean)
            }
        }
    }

    override fun showFloatWindow() {
        // Does nothing while no activity is attached.
        activity?.let {
            DramaCommonWebView.floatWindow.show(it)
        }
    }

    /**
     * 显示短剧新用户任务解锁弹窗
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        // The dialog is built once. Open and timeout both track a click and show the ad loading
        // overlay. Back tracks a click, clears the cached need-show flag and, once the type
        // arrives, shows the new-user tip.
        ThreadHelper.runInUiThread {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                            SensorsTracker.trackClick(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            UserUtil.cachedNeedShow = false

                            DataCenter.getInstance().fetchUserType {
                                showNewUserTip(true)
                            }
                        }
                    }
                }

                // Set on every call, so a reused dialog uses the latest enableOpenTimber.
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)

                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

                // Reads the type synchronously. Old users pass 7 as the third show argument and
                // everyone else passes 4.
                val mode = DataCenter.getInstance().getUserType()
                if (UserUtil.isOldUser(mode)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }

                SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * 显示新用户红包任务开始解锁Loading View
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadHelper.runInUiThread {
            // Each call adds a new full-size view and overwrites the field;
            // dismissNewUserRedPocketLoadingView removes only the view held in the field.
            if (view is ViewGroup) {
                val context = context ?: return@runInUiThread
                newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParams)
                newUserRedPocketLoadingView?.playLoadingAnimation()

                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

                SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * 显示新用户红包任务解锁/领取时Loading View
     */
    override fun showNewUserRedPocketLoadingView2() {
        ThreadHelper.runInUiThread {
            // Each call adds a new full-size view and overwrites the field;
            // dismissNewUserRedPocketLoadingView2 removes only the view held in the field.
            if (view is ViewGroup) {
                val context = context ?: return@runInUiThread
                newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParams)
                newUserRedPocketLoadingView2?.playAnimation()

                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

                SensorsTracker.trackView(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * 显示短剧新用户任务提示tip
     */
    override fun showNewUserTip(show: Boolean) {
        // When show is true, a NewUserTipView is built on the UI thread; it is added through
        // onPageShown and removed through onAdResult. When show is false, the page is only
        // reported to the float window after 1000 ms.
        if (show) {
            if (view is ViewGroup) {
                context?.let { context ->
                    ThreadHelper.runInUiThread {
                        newUserTipView = NewUserTipView(context).apply {
                            listener = object : NewUserTipView.Listener2 {
                                // The end of the countdown opens the unlock dialog with its open
                                // timer on; a tap on the item opens it with the timer off.
                                override fun onCountdownEnd() {
                                    DataCenter.getInstance().fetchUserType {
                                        showNewUserRedPocketDialog(true)
                                    }
                                }

                                override fun onItemClick() {
                                    DataCenter.getInstance().fetchUserType {
                                        showNewUserRedPocketDialog(false)
                                    }
                                }

                                override fun onPageShown(view: View) {
                                    //添加父布局
                                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                    (this@DramaMainFragment.view as? ViewGroup)?.addView(view, layoutParams)
                                }

                                // Hides and detaches the tip and clears the field. The
                                // float-window page report is skipped when another dialog will
                                // follow.
                                override fun onAdResult(view: View, willShowOtherDialog: Boolean) {
                                    //移除父布局
                                    view.visibility = View.GONE

                                    if (!willShowOtherDialog) {
                                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                                    newUserTipView = null
                                }

                                // The tip's button shows the unlock-success tip on top.
                                override fun onButtonClick() {
                                    showNewUserUnLockSuccessTip()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ThreadHelper.runInUiThreadDelayed({
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }

        // Set in both branches, even when no tip could be built, so onResume starts reporting the
        // page to the float window.
        checkTipShowFinish = true
    }

    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.run {
            // One grid column per tab keeps every tab in a single row. An empty list gives a span
            // count of 0, which GridLayoutManager rejects with IllegalArgumentException.
            layoutManager = GridLayoutManager(this.context, mainTabs.size)
            tabAdapter = MainTabAdapter()
            // A click jumps without animation; the page callback below then updates the tab
            // styles.
            tabAdapter?.setOnItemClickListener { adapter, view, position ->
                viewPager?.setCurrentItem(position, false)
                TabClickTracker.onTabClick(position)
            }
            this.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.run {
            // Keeps every tab page alive off screen, so switching tabs does not recreate them.
            offscreenPageLimit = mainTabs.size
            adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, mainTabs)
            //监听tab切换
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                //首次回调（初始化）时不做切换处理
                private var viewpageInitFinish = false
                // The first callback, when the adapter is set, only styles the tabs and stores the
                // position. Float-window reporting, the switch-ad check and welfare tracking start
                // from the second selection.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    //根据当前选择页位置刷新 Tabs UI样式
                    refreshTabUI(mainTabs, position)

                    selectedPosition = position

                    if (viewpageInitFinish) {
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()

                        //检测是否需要展示切换广告
                        checkShowSwitchAd(position)

                        //检查当前是否为福利Tab
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: MainTabEventSubscriber) {
        // On show, the current page's class name is compared in lower case. For theater or welfare
        // tab paths, the mask shows only when that name contains the matching text; otherwise the
        // method returns. Other paths always show it.
        if (event.show) {
            val pagerAdapter = viewPager?.adapter

            val lambdaPagerAdapter = when (pagerAdapter) {
                is TabNewsFragmentFragmentStateAdapter -> {
                    pagerAdapter.getFragment(selectedPosition)
                }
                else -> null
            }
            val simpleName = lambdaPagerAdapter?.let {
                it.javaClass.simpleName
            } ?: ""
            val lowerName = simpleName.lowercase()
            // A null tabPath falls back to a fixed default path.
            var click_tab_type = event.tabPath ?: li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            when {
                DramaRouterPath.getTheaterTabPath() == click_tab_type && !lowerName.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) -> {
                    return
                }

                DramaRouterPath.getWelfareTabPath() == click_tab_type && !lowerName.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) -> {
                    return
                }
            }

            showTabMask(event.color, event.duration)
        } else {
            // A hide event always fades the mask out, whatever page is current.
            hideTabMask(event.color, event.duration)
        }
    }

    override fun newBasePresenter(): DramaMainPresenter {
        // Links the presenter back to this fragment as its view before returning it.
        val presenter = DramaMainPresenter()
        presenter.view = this
        return presenter
    }

    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<FragmentState>) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            val tabItem = tabs[position]
            // Returns the Fragment object stored in the FragmentState, so getFragment and the
            // pager refer to the same instance; a position outside the list throws
            // IndexOutOfBoundsException.
            return tabItem.fragment
        }

        fun getFragment(position: Int): Fragment {
            // Reads the list directly, not the FragmentManager, so it returns the tab's object
            // even before the pager has created that page.
            return tabs[position].fragment
        }
    }
}
