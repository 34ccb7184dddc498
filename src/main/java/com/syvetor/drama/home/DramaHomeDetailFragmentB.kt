/*
 * Shows one home-page category of dramas as a two-column grid. Data comes from dramaList when it
 * is set, otherwise from the presenter's all-dramas-by-heat request, and only the page whose
 * typeName equals the category name from the arguments is kept. The adapter keeps the live view
 * holders in pageItemViewHolder, so scroll stops and onResume reach each of them. Scrolling fades
 * the grid background in over gradientHeight pixels. Arguments must be read in onViewCreated
 * before the grid is built and data is requested, because filtering depends on mTypeName.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.DramaTracker2
import unnamed.DimenUtils
import unnamed.MainRefreshSubscriber
import unnamed.MediaLoader
import unnamed.StringDecoder

/**
 * 首页详情
 */
class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {
    /**
     * isCheckNewUserAnimator lives in the companion, so every instance of this fragment shares it;
     * once any holder sets it, no holder runs the new-user check again.
     */
    companion object {
        //新人金币动画是否播放过
        var isCheckNewUserAnimator = false

        @JvmField
        val TYPE_NAME = StringDecoder.get(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER = StringDecoder.get(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG = StringDecoder.get(byteArrayOf(), byteArrayOf())

        /**
         * The category name and order are stored under TYPE_NAME and TYPE_ORDER and read back in
         * onViewCreated; nothing is shown unless the name equals some DramaPage.typeName.
         */
        fun newInstance(typeName: String, order: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(TYPE_NAME, typeName)
            args.putInt(TYPE_ORDER, order)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When this is set before onViewCreated, requestData uses it directly and makes no presenter
     * request.
     */
    var dramaList: List<DramaPage>? = null
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    private var mTypeName: String = ""
    /**
     * Order 0 marks the first category; with position 0 it enables the pending pair and the
     * new-user check.
     */
    private var mTypeOrder: Int = 0
    /**
     * This is the sum of every dy since the scroll listener was added, and it drives the
     * background alpha.
     */
    private var recyclerViewScrollY = 0
    /**
     * The view is looked up on each access and is null while the fragment has no view, so
     * initRecyclerView then does nothing.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * This holds the holders that were created or bound and not yet recycled; they get scroll-stop
     * and resume calls.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * It starts at -1, so the first IDLE report counts as a change of state.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    private val gradientHeight = DimenUtils.getDimen(R.dimen.gz_dp_584)

    /**
     * The dialog is created on first use and needs an attached activity, because activity!! throws
     * otherwise; it cannot be cancelled.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * The handler uses the main looper, so the delayed show runs on the UI thread.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Pending callbacks are removed first, so a show posted in the last 300 ms never appears after
     * the hide; any exception is ignored.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtils.getDimen(R.dimen.gz_dp_10),
                    DimenUtils.getDimen(R.dimen.gz_dp_4),
                    DimenUtils.getDimen(R.dimen.gz_dp_12),
                    DimenUtils.getDimen(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                // mDramaList may also hold the extra item that checkCaseNumberItemAdd adds.
                override fun getItemCount(): Int = mDramaList.size

                // The type from the base class decides between the case-number holder and
                // DramaHolderB in onCreateViewHolder.
                override fun getItemViewType(position: Int): Int =
                    getRecyclerViewItemViewType(position)

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    //绑定
                    if (holder is DramaHolderB) {
                        // Only DramaHolderB receives the category name, which it uses for module
                        // names and tracking.
                        holder.onBind(
                            mDramaList[position],
                            mTypeName,
                            position
                        )
                    } else {
                        holder.onBind(
                            mDramaList[position],
                            position
                        )
                    }

                    // Removing and then adding keeps one entry per holder, even when a holder is
                    // bound many times.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    val holder = if (isHolderTypeCaseNumber(viewType))
                        getDramaCaseNumberHolder(parent)
                    else DramaHolderB(LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_holder_home_detail_b,
                        parent,
                        false
                    ))
                    pageItemViewHolder.add(
                        holder
                    )

                    holder.recyclerView = this@apply

                    return holder
                }

                // A recycled holder leaves the list, so it stops getting onScrollStop and
                // onResume.
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop is sent only on a change from another state to IDLE; repeated
                    // IDLE reports send nothing more.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //RecyclerView从滑动中变为停止
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach { holder ->
                                holder.onScrollStop()
                            }
                        }
                    }
                    // The state is stored after the check, so the next call compares against this
                    // one.
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    var alpha = 255
                    // Integer math multiplies first; if gradientHeight were 584 and scrollY 292,
                    // alpha = 255*292/584 = 127. Past gradientHeight, alpha stays 255.
                    if (recyclerViewScrollY <= gradientHeight) {
                        alpha = 255 * recyclerViewScrollY / gradientHeight
                    }
                    StringDecoder.get(byteArrayOf(), byteArrayOf())
                    val msg =
                        StringDecoder.get(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.get(byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.get(byteArrayOf(), byteArrayOf()) + alpha
                    // If the background is null, nothing changes.
                    recyclerView.background?.alpha = alpha
                }
            })

            // The background starts fully transparent, which matches a scroll offset of 0.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter

        }
    }

    /**
     * A preset list short-circuits the request and is filtered the same way that presenter results
     * are.
     */
    private fun requestData() {
        if (dramaList != null) {
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
            return
        }
        StringDecoder.get(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.get(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.get(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * The dialog appears only after 300 ms, and any earlier pending show is cancelled; a
     * hideLoading inside that window means the dialog never appears.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {

        }
    }

    /**
     * Every page is scanned. A matching page with null or empty items leaves the old list, and
     * when several pages match, the last non-empty one wins. checkCaseNumberItemAdd runs after the
     * replacement, so its item is not cleared.
     */
    override fun allDramaListByHeatTypeCallback(list: List<DramaPage>) {
        list.forEach {
            if (it.typeName == mTypeName) {
                val items = it.items
                if (items != null && items.isNotEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(items)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val msg = mTypeName + StringDecoder.get(byteArrayOf(), byteArrayOf())
        // Resume reaches only the holders still tracked in pageItemViewHolder.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the name stays "" and the order stays 0.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * The new presenter is stored in presenter and gets this fragment as its view, so its
     * callbacks reach this fragment.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter = DramaHomeDetailPresenter().also {
        presenter = it
        it.view = this
    }

    /**
     * It is an inner class so it can read mTypeName and mTypeOrder. Each view is found lazily and
     * is null when the layout lacks that id.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }

        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById(R.id.get_money_desc_tv)
        }

        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        private fun checkNewUserAnimator(position: Int) {
            if (isCheckNewUserAnimator) {
                return
            }
            // The flag is set before the position test, so the first call from any holder, at any
            // position, ends all later checks.
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0) {
                // The event is posted, with this item view and an 8dp offset, only when the guide
                // is shown and its type is 2.
                UserUtil.needShowNewUserGuide { isShow, type ->
                    if (!isShow || type != 2) {
                        //没有新人动画
                        return@needShowNewUserGuide
                    }
                    StringDecoder.get(byteArrayOf(), byteArrayOf())
                    StringDecoder.get(byteArrayOf(), byteArrayOf())
                    EventBus.getDefault().post(
                        MainRefreshSubscriber(
                            itemView,
                            DimenUtils.getDimenFloat(R.dimen.gz_dp_8).toInt()
                        )
                    )
                }
            }
        }

        @SuppressLint("")
        fun onBind(ii: DramaItem, typeName: String, position: Int) {
            super.onBind(ii, position)
            if (mTypeOrder == 0 && position == 0) {
                // Only the first item of the first category is stored as the pending pair.
                DramaUtil.setPendingPair(Pair(ii, typeName))
            }
            moduleName = typeName + StringDecoder.get(byteArrayOf(), byteArrayOf())
            // Module order counts from 1, while position counts from 0.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            // The badge is chosen from the grid position.
            noV?.let { DramaUtil.showBadgeByType(it, position) }
            tipTv?.let { DramaUtil.bindBadge(it, ii.gzType, ii.getCoverUrl()) }
            MediaLoader.loadImageDefault(itemView.context, coverRiv, ii.getUrl())
            titleTv?.setText(ii.name)
            // If the title contains the decoded marker, the description shows the name; otherwise
            // it shows the title.
            descTv?.setText(if (ii.getTitle().contains(StringDecoder.get(byteArrayOf(), byteArrayOf())))
                ii.name
            else ii.title)
            // Tracking runs before navigation. The play screen gets the source id and the
            // category-based name, with the position counted from 1.
            itemView.setOnClickListener { v ->
                DramaTracker2.trackPageLeave(ii, mTypeName + StringDecoder.get(byteArrayOf(), byteArrayOf()), position + 1)
                DramaEventTracker.trackDramaEvent(ii)
                if (v != null) {
                    DramaPlayActivity.navigateToDrama(
                        ii.getSourceId(),
                        mTypeName + StringDecoder.get(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }
            DataCenter.getInstance().observeRate {
                // The reward text is the decoded prefix followed by price times the observed rate;
                // toInt drops any fraction.
                getMoneyDescTv?.setText(StringDecoder.get(byteArrayOf(), byteArrayOf()) + (ii.price * it).toInt() + "")
            }
            // The check runs after binding, so it can post this item view.
            checkNewUserAnimator(position)
        }
    }
}
