/*
 * Runs a home screen with a balance header and an embedded content page supplied by the drama
 * service. When the view is created it shows the loader, fetches the unlock config and then the
 * new-user flag, builds the content page from both, places it in the container and hides the
 * loader. The presenter refetches the balance on every resume and returns it through
 * balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.UserSession
import unnamed.BalanceView
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(),
    BalanceView {

    /**
     * Kept so that onResume can forward resume and visibility to the child page once it has been
     * added.
     */
    var ksTubePageFragment: Fragment? = null

    /**
     * Each lazy lookup runs once, on first access; if it runs before the view exists, the null
     * result is cached and the field stays null.
     */
    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }

    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val amountUnitTv: TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }

    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val containerLayout: View? by lazy {
        view?.findViewById(R.id.container_layout)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        // Links the presenter back to this fragment so balance results reach balanceInfoCallback;
        // the presenter's destroy clears this link.
        presenter.balanceView = this
        return presenter as DramaKSHomePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader must be shown before the request starts, because the request's callback is
        // what hides it.
        initView()
        showLoading()
        requestData()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }
    }

    private fun requestData() {
        DataCenter.instance().fetchUnlockConfig {
            DataCenter.instance().fetchIsNewUserDefault { isNewUser ->
                try {
                    // A new user gets Int.MAX_VALUE, which treats every episode as unlocked;
                    // anyone else gets the count from the unlock config.
                    val unlockEpisode = if (isNewUser) Int.MAX_VALUE else it
                    val pageManager = ComponentManager.instance()
                    val tubePage = pageManager.getDramaKSService().loadContentPage(context, UserSession.SingletonHolder.getInstance().getUserId().toLong(), unlockEpisode,
                        1) {
                        // The click callback opens the player only when an item was passed and the
                        // fragment still has a context.
                        it?.let {

                            context?.let { it1 ->
                                DramaPlayActivity.openDramaWithCallback(
                                    it1, it
                                )
                            }
                        }
                    }
                    ksTubePageFragment = tubePage.fragment
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss lets the commit go through even if the async
                        // callback arrives after the state has been saved, where a plain commit
                        // would throw.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    // A failed content page still ends the loading state below
                }
                hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume is forwarded only to a page that is attached; otherwise nothing happens.
        if (ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }
        // The balance is refetched each time the fragment returns to the foreground.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo) {
        amountTv?.text = balanceInfo.showBalance
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int {
        // Returns 0 when the container view cannot be found.
        return containerLayout?.top ?: 0
    }
}
