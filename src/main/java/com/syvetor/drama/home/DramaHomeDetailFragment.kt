/*
 * Shows one heat-ranked drama category as a two-column grid and opens the player when a cell is
 * tapped. onViewCreated reads the category name from the arguments, builds the RecyclerView and
 * adapter, then fills mDramaList either from a preset dramaList or through the presenter.
 * pageItemViewHolder tracks the live holders so that scroll-stop and resume events reach them.
 * Scrolling also fades the list background in from fully transparent.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DecimalMath
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.DramaTracker2
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    /**
     * Holders are added on creation, moved to the end on each bind and dropped on recycle;
     * onResume and scroll-stop iterate this list.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    private val gradientHeight = DimenUtils.getDimen(R.dimen.gz_dp_584)
    /**
     * Starts at -1, so the first IDLE state seen counts as a transition into idle.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Looked up on every access and null until the fragment has a view, so initRecyclerView does
     * nothing if called too early.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }

        // Binds one grid cell. It sets 1-based tracking fields, badges, the cover, the formatted
        // heat count and the text.
        @SuppressLint("")
        fun onBind(ii: DramaItem, _typeName: String, i: Int) {
            super.onBind(ii, i)
            moduleName = "${_typeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            moduleOrder = i + 1
            if (i < 3) {
                noV?.background
            }
            // Badge choice depends on the 0-based position i.
            noV?.let { DramaUtil.showBadgeByType(it, i) }
            tipTv?.let { DramaUtil.bindBadge(it, ii.gzType, ii.coverUrl) }
            MediaLoader.loadImageDefault(itemView.context, coverRiv, ii.url)
            hotTv?.text = DecimalMath.formatCount(ii.heatNum)
            titleTv?.text = ii.name
            // Falls back to the name when the title contains the decoded string; otherwise it
            // shows the title.
            descTv?.text = if (ii.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                ii.name
            } else {
                ii.title
            }
            itemView.setOnClickListener {
                // The click is tracked before navigating. Both calls use the same decoded suffix
                // and the 1-based position.
                DramaTracker2.trackPageLeave(ii, "${mTypeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}", i + 1)
                it?.let {
                    DramaPlayActivity.navigateToDrama(
                        ii.sourceId,
                        "${mTypeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}",
                        i + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }
    }

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    private var recyclerViewScrollY = 0

    private fun initRecyclerView() {
        val recyclerView = mRecyclerView ?: return
        recyclerView.layoutManager = getGridLayoutManager(2)
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DimenUtils.getDimen(R.dimen.gz_dp_10),
                DimenUtils.getDimen(R.dimen.gz_dp_4),
                DimenUtils.getDimen(R.dimen.gz_dp_12),
                DimenUtils.getDimen(R.dimen.gz_dp_12)
            )
        )

        // Items come straight from mDramaList. View types from getRecyclerViewItemViewType pick
        // either the case-number holder or a DramaHolder.
        mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun getItemCount(): Int {
                return mDramaList.size
            }

            override fun getItemViewType(position: Int): Int {
                return getRecyclerViewItemViewType(position)
            }

            // Only a DramaHolder gets the category name; any other holder uses the base onBind.
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                if (holder is DramaHolder) {
                    holder.onBind(mDramaList[position], mTypeName, position)
                } else {
                    holder.onBind(mDramaList[position], position)
                }
                // keep each bound holder in the list exactly once
                pageItemViewHolder.remove(holder)
                pageItemViewHolder.add(holder)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val holder = if (isHolderTypeCaseNumber(viewType)) {
                    getDramaCaseNumberHolder(parent)
                } else {
                    DramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_holder_home_detail,
                            parent,
                            false
                        )
                    )
                }
                // Each new holder also gets a reference to the list it lives in.
                pageItemViewHolder.add(holder)
                holder.recyclerView = recyclerView
                return holder
            }

            override fun onViewRecycled(holder: BaseViewHolder) {
                super.onViewRecycled(holder)
                pageItemViewHolder.remove(holder)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // onScrollStop runs once per settle, only when the state moves into IDLE from a
                // different state, not on repeated IDLE reports.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                    for (i in pageItemViewHolder) {
                        i.onScrollStop()
                    }
                }
                recyclerViewOnScrollStateChangedLastState = newState
            }

            // recyclerViewScrollY sums every dy, so it tracks the net offset from the first
            // scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewScrollY += dy
                // background fades in over the first gradientHeight pixels of scrolling
                val alpha = if (recyclerViewScrollY > gradientHeight) {
                    0xff
                } else {
                    0xff * recyclerViewScrollY / gradientHeight
                }
                recyclerView.background?.alpha = alpha
            }
        })
        // The background starts fully transparent to match an offset of 0.
        mRecyclerView?.background?.alpha = 0
        recyclerView.adapter = mAdapter
    }

    private var mTypeName = ""
    /**
     * When set before the view is created, this list is used instead of asking the presenter.
     */
    var dramaList: List<DramaPage>? = null

    private fun requestData() {
        val list = dramaList
        if (list != null) {
            allDramaListByHeatTypeCallback(list)
        } else {
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * Replaces mDramaList with the items of each page whose typeName matches and whose items are
     * not empty; if several pages match, the last one wins. With no match the list and adapter are
     * left as they were.
     */
    override fun allDramaListByHeatTypeCallback(dramaInfo: List<DramaPage>) {
        for (ii in dramaInfo) {
            if (ii.typeName == mTypeName && ii.items.isNullOrEmpty().not()) {
                mDramaList.clear()
                mDramaList.addAll(ii.items)
                // Runs after the items are copied and before the adapter is notified, so the
                // refresh includes anything it adds.
                checkCaseNumberItemAdd()
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Forwards resume to every holder currently tracked.
     */
    override fun onResume() {
        super.onResume()
        for (i in pageItemViewHolder) {
            i.onResume()
        }
    }

    /**
     * mTypeName must be read before requestData because the callback matches pages against it. A
     * missing argument leaves it empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        // The adapter must exist before requestData; a preset dramaList is delivered at once, and
        // a null mAdapter would skip the refresh.
        initRecyclerView()
        requestData()
    }

    /**
     * Wires the presenter both ways, storing it in presenter and setting its view to this
     * fragment.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            presenter = it
            it.view = this
        }
    }

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Stores typeName in the arguments bundle; onViewCreated reads it back with the TYPE_NAME
         * key.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            return DramaHomeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                }
            }
        }

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
