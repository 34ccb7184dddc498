/*
 * Supports drama home grid screens that can end with a full-width case-number row, shown only when
 * the config provider enables it. checkCaseNumberItemAdd appends a placeholder item to mDramaList.
 * The span lookup and the view-type mapping then both treat the list's last position as that row.
 * So the placeholder must be appended after the real dramas, or the last drama gets the
 * case-number layout. Subclasses use isHolderTypeCaseNumber to choose getDramaCaseNumberHolder.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DramaItem
import unnamed.DramaListCallback
import unnamed.UserSession
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaListCallback {
    /**
     * Shared by the span lookup and the view-type mapping, both of which read its current size on
     * every call.
     */
    val mDramaList = mutableListOf<DramaItem>()

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    /**
     * Calling this twice appends two placeholders, and only the last one gets the case-number
     * treatment.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        return DramaCaseNumberHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false))
    }

    fun getGridLayoutManager(spanCount: Int) : GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            // The lookup reads mDramaList live. With spanCount 3 and 7 items, position 6 spans 3
            // columns and positions 0–5 span 1 each.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The trailing case number item takes the whole row
                    return if (mDramaList.size > 0 && mDramaList.size -1 == position) gridLayoutManager.spanCount else 1
                }
            }
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().getConfigProvider().isCaseNumberEnabled()) {
            // Matches the span rule: with 5 items, position 4 maps to type 2 and the others to
            // type 1.
            if (mDramaList.size > 0 && mDramaList.size -1 == position) holderTypeCaseNumber else holderTypeDefault
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Stays null if the layout lacks this id, and the safe calls below then skip the text and
         * the listener.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById(R.id.case_number_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            // The text and the click listener are set only once the session invokes this callback.
            // The text is a decoded prefix, then caseNumber, then a decoded suffix.
            UserSession.SingletonHolder.getInstance().runWhenReady { caseNumber ->
                caseNumberTv?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + caseNumber + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )

                // A click navigates home first and then reports the click to Sensors analytics.
                caseNumberTv?.setOnClickListener {
                    UserSession.SingletonHolder.getInstance().navigateToHome()

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
