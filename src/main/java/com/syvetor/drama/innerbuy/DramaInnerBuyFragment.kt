/*
 * Runs a membership purchase page. onViewCreated wires the pay-way, confirm and back clicks, then
 * asks the presenter for goods, which arrive in goodsListCallback and fill the list. Tapping an
 * item moves selectedPosition. Confirm sends the selected commodity and pay mode to the presenter,
 * one order at a time. A successful order shows a success dialog, and closing that dialog reports
 * member status through mInnerBuyCallback. Back first offers the stay dialog once and then closes.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.drama.R
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaItem
import unnamed.GoodsConfigBean
import unnamed.InnerBuyView
import unnamed.UserProfileData.MemberInfo.MemberGoods

/**
 * The membership page, A variant: the member goods the backend's index lists, a pay way, and the
 * pay button; a paid order closes the page as a member, leaving asks once through the stay dialog.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * ARouter fills this from the route argument activity_page_entry; otherwise it stays empty.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Created on first use by showStayDialog and then reused. It is dismissed on pay success and
     * in onDestroy.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * This limits the stay dialog to one offer, so a second back press closes the page.
     */
    private var isHadShowStayDialog = false
    private var isPaySuccess = false
    /**
     * compareAndSet lets only one order run until orderWithCommodityCallback resets this, even
     * with quick taps from the page or the stay dialog.
     */
    private val isPaying = AtomicBoolean(false)
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    private val goodsList = mutableListOf<MemberGoods>()
    /**
     * An index into goodsList that is reset to 0 on every new list.
     */
    private var selectedPosition = 0
    private var selectedPayType = GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY

    /**
     * These views are looked up on first use, which happens in onViewCreated after the view
     * exists.
     */
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayAlipayTv by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val payWayWechatTv by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the root clickable, so taps do not fall through to the views
        // beneath it.
        view.setOnClickListener {}
        view.findViewById<View>(R.id.back_view)?.setOnClickListener { onBackPressed() }
        payWayAlipayTv?.setOnClickListener { selectPayType(GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY) }
        payWayWechatTv?.setOnClickListener { selectPayType(GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) }
        selectPayType(selectedPayType)
        view.findViewById<View>(R.id.confirm_tv)?.setOnClickListener { onConfirmClick() }
        goodsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GoodsAdapter()
        }
        presenter.loadGoodsList()
    }

    private fun selectPayType(payType: Int) {
        selectedPayType = payType
        payWayAlipayTv?.setBackgroundResource(
            if (payType == GoodsConfigBean.Data.Goods.PAY_TYPE_ALIPAY) R.drawable.drama_inner_buy_pay_way_selected
            else R.drawable.drama_inner_buy_pay_way_unselected
        )
        payWayWechatTv?.setBackgroundResource(
            if (payType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) R.drawable.drama_inner_buy_pay_way_selected
            else R.drawable.drama_inner_buy_pay_way_unselected
        )
    }

    private fun onConfirmClick() {
        val activity = activity ?: return
        // Nothing happens while the list is empty or the index is out of range.
        val goods = goodsList.getOrNull(selectedPosition) ?: return
        // WeChat maps to mode 1, and any other type, such as Alipay, maps to mode 2.
        val payMode = if (selectedPayType == GoodsConfigBean.Data.Goods.PAY_TYPE_WECHAT) 1 else 2
        if (isPaying.compareAndSet(false, true)) {
            presenter.orderWithCommodity(activity, goods.commodityId, payMode)
        }
    }

    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        selectedPosition = 0
        goodsRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // The flag is reset on failure too, so the user can try again.
        isPaying.set(false)
        if (success) {
            isPaySuccess = true
            stayDialog?.dismiss()
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).apply {
                    // Member status is reported only once the success dialog closes.
                    setOnDismissListener { onCloseCallback(true) }
                    show()
                }
            }
        }
    }

    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {}

    override fun onBackPressed(): Boolean {
        // The first back press with goods shown and no payment opens the stay dialog. Any later
        // one calls onCloseCallback(isPaySuccess).
        if (!isHadShowStayDialog && !isPaySuccess && goodsList.isNotEmpty()) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(isPaySuccess)
        }
        // Both branches consume the back press.
        return true
    }

    private fun showStayDialog() {
        val activity = activity ?: return
        if (stayDialog == null) {
            stayDialog = DramaInnerBuyStayDialog(activity).apply {
                goodsList.firstOrNull()?.let { setOpenNowPrice(it.unitPrice ?: "") }
                // Paying from the dialog uses the current item and pay type.
                onPayCallback = Runnable { onConfirmClick() }
                onLeaveCallback = Runnable { onCloseCallback(false) }
            }
        }
        stayDialog?.show()
    }

    private fun onCloseCallback(isMember: Boolean) {
        mInnerBuyCallback?.onResult(this, isMember)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open dialogs are closed here so they do not outlive the fragment.
        stayDialog?.dismiss()
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = goodsList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.setPadding(24, 24, 24, 24)
            textView.setTextColor(resources.getColor(R.color.drama_inner_buy_text, null))
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val goods = goodsList[position]
            val textView = holder.itemView as TextView
            textView.text = "${goods.commodityName ?: ""}  ${goods.unitPrice ?: ""}"
            textView.setBackgroundResource(
                if (position == selectedPosition) R.drawable.drama_inner_buy_goods_selected_bg_b
                else R.drawable.drama_inner_buy_goods_unselected_bg_b
            )
            textView.setOnClickListener {
                // The position is read at click time because the bound position can be stale. The
                // full refresh redraws both the old and the new selection.
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
