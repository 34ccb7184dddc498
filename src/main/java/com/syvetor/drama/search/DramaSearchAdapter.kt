/*
 * Shows drama search results in a RecyclerView, binding each row's cover, title, description and
 * episode count and opening the play screen on tap. setNewData and clearData replace the backing
 * list and refresh every row. Holders are tracked from creation and bind until recycled, so the
 * host's onResume and onScrollStop reach each live holder. mSearchKey, needSpannableString and
 * adapterModuleName are read at bind time, so changing them takes effect on the next bind.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTracker2
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    private var mList = mutableListOf<DramaItem>()
    var mSearchKey: String = ""
    var needSpannableString = false
    var adapterModuleName = ""

    /**
     * Skips the refresh when already empty, avoiding a needless full rebind.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    var recyclerView: RecyclerView? = null

    /**
     * Holders created or bound and not yet recycled; onBindViewHolder removes before adding, so
     * each holder appears once.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    var recyclerViewOnScrollStateChangedLastState = -1

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Copies the items into mList instead of keeping newList, so later edits to the caller's list
     * are not seen; the refresh runs even when both lists are empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val ii = mList[position]
        if (ii != null) {
            holder.onBind(ii, position)
            // Remove-then-add keeps a single entry when a holder already added in
            // onCreateViewHolder or an earlier bind is bound again.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        return SearchHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gz_drama_search_holder,
                parent,
                false
            )
        ).also {
            pageItemViewHolder.add(it)
            // The holder takes the RecyclerView set at creation time; assigning recyclerView later
            // only reaches holders created afterwards.
            it.recyclerView = recyclerView
        }
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // Once recycled, the holder no longer receives onResume or onScrollStop.
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv)!! }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv)!! }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv)!! }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv)!! }

        override fun onBind(ii: DramaItem, i: Int) {
            super.onBind(ii, i)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = adapterModuleName
            // Order is one-based: the row at position 0 reports 1.
            moduleOrder = i + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, ii.url)
            val innerStr = ii.name
            if (needSpannableString) {
                // Only the first match is tinted; for name "abcab" and key "ab", startIndex is 0
                // and the span covers 0 to 2.
                val startIndex = innerStr.indexOf(mSearchKey)
                if (startIndex != -1) {
                    // Holds the key's length, not an index, so the span ends at startIndex +
                    // length, exclusive.
                    val lastIndex = mSearchKey.length
                    val spannableString = SpannableString(innerStr)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        startIndex,
                        lastIndex + startIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                } else {
                    titleTv.text = innerStr
                }
            } else {
                titleTv.text = innerStr
            }
            descTv.text =
                if (ii.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ii.name
                else
                    ii.title
            // A gzdpTotal of zero selects one decoded text; otherwise a decoded prefix followed by
            // total is used, and either is appended after the episode count.
            val totalComment = if (ii.gzdpTotal == 0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ii.total}"
            totalNoTv.text = "${ii.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$totalComment"
            // Tracks the page leave first, then navigates with the same module name, one-based
            // position and search key captured from this bind.
            itemView.setOnClickListener { v ->
                DramaTracker2.trackPageLeave(ii, adapterModuleName, i + 1)
                v?.let {
                    DramaPlayActivity.navigateToDrama(
                        ii.sourceId,
                        adapterModuleName,
                        i + 1,
                        mSearchKey,
                        it.context
                    )
                }
            }
        }
    }

    companion object
}
