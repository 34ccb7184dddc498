/*
 * Holds one pending drama/string pair and hands it to callbacks registered before or after it
 * arrives, converts recommendation entries into DramaItem objects, pads drama lists with entries
 * from DataCenter's default list, and styles badge views. setPendingPair and
 * addPendingPairCallback share one lock, so a callback is either queued or run at once against the
 * stored pair. The two fetch-up methods compare the number of searchIds with the length of
 * originList. When the list is short, they request the default list and pass a merged copy to the
 * callback. The badge methods post their view changes through ThreadUtils2.runOnMainThreadAlways.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppContextHolder
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaVideoInfo
import unnamed.DramaVideoInfo.KsDramaInfo
import unnamed.UserProfileData.ConfigInfo.RecommendDrama
import unnamed.StringDecoder
import unnamed.ThreadUtils2

object DramaUtil {
    /**
     * Set once: setPendingPair ignores null and ignores any pair that arrives after the first, and
     * nothing in this object clears it.
     */
    private var pendingPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks registered before the pair arrived; flushPendingCallbacks empties the list after
     * running them.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()
    
    /**
     * Guards the pair assignment together with the flush against the check-and-queue in
     * addPendingPairCallback.
     */
    private val lock = Any()

    fun setPendingPair(pair: Pair<DramaItem, String>?) {
        // The null check on pendingPair runs before the lock is taken; only the first non-null
        // pair gets stored.
        if (pendingPair == null && pair != null) {
            synchronized(lock) {
                pendingPair = pair
                // Flushing while still holding the lock means a concurrent addPendingPairCallback
                // waits, then sees the pair and runs its callback directly instead of queuing it.
                flushPendingCallbacks()
            }
        }
    }

    fun getPendingPair(): Pair<DramaItem, String>? {
        // Read without the lock.
        return pendingPair
    }

    // Runs the callback now if the pair is already set, otherwise keeps it until setPendingPair
    fun addPendingPairCallback(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            if (pendingPair != null) {
                // The callback runs on the caller's thread while the lock is held.
                callback(pendingPair!!.first, pendingPair!!.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    var currentSource: String = ""

    // 刷新所有等待中的回调
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            // Queued callbacks run in registration order with the stored pair, and clearing
            // afterwards keeps any of them from running twice.
            pendingCallbacks.forEach { callback ->
                callback(pendingPair!!.first, pendingPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * adrCode 1 builds a DramaInfo stored as gzdpDrama with sourceType 1, and 3 returns a bare
     * DramaItem. Any other code builds a KsDramaInfo wrapped in DramaVideoInfo, stored as
     * gzKsDrama with sourceType 2.
     */
    fun buildDramaItem(adrCode : Int, item: RecommendDrama): DramaItem {
        val dItem = DramaItem()

        when (adrCode) {
            1 -> {
                val info = DramaInfo().apply {
                    this.id = item.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    this.coverImage        = item.coverUrl
                    this.title             = item.dramaName
                    this.description       = item.recommendation

                }

                dItem.sourceType = 1
                dItem.gzdpDrama = info
                val heat = item.heatNum
                // A zero heat is replaced by a value derived from the title's hash. For example,
                // heat 0 becomes hashToId(title.hashCode()), while heat 1200 is kept as is.
                dItem.heatNum = if(heat == 0L)DramaItem.hashToId( info.title.hashCode() ) else heat
            }
            // No fields are set for this code.
            3 -> { }
            else -> {
                val coserInfo = KsDramaInfo()
                try {
                    // The id string is parsed as a Long, so "12345" becomes 12345L.
                    coserInfo.id = (item.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                    // a non-numeric id leaves the id unset
                }


                coserInfo.coverUrl     = item.coverUrl
                coserInfo.name         = item.dramaName
                coserInfo.description  = item.recommendation

                val coser = DramaVideoInfo()
                coser.info = coserInfo

                dItem.sourceType = 2
                dItem.gzKsDrama = coser

                val heat = item.heatNum
                // A null name has a Kotlin hashCode of 0, so a null name with zero heat gives
                // hashToId(0).
                dItem.heatNum = if(heat == 0L)DramaItem.hashToId( dItem.gzKsDrama?.info?.name.hashCode() ) else heat

            }
        }

        return dItem
    }

    /**
     * Produces one item per entry, in input order, all using the same adrCode.
     */
    fun buildDramaList(adrCode: Int, gifts: List<RecommendDrama>): List<DramaItem> {
        val result = mutableListOf<DramaItem>()
        gifts.forEach { item ->
            val giftShowDrama    = buildDramaItem(adrCode,item)
            result.add(giftShowDrama)
        }
        return result
    }

    /**
     * Fills the positions of searchIds whose id has no matching sourceId in originList with remote
     * dramas, keeping the existing items in place.
     */
    fun fetchUpDpDramaByIndex(searchIds : List<String>, originList : List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) {
        // This is the shortfall: 5 ids with 3 items gives 2. When there is no shortfall, the
        // original list is returned synchronously with no request.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if(fetchUpTotal <= 0) {
            val err = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return

        }

        // Works on a copy, so the caller's list is left unchanged.
        val destList = originList.toMutableList()

        // The result is delivered from inside the request callback, not before this method
        // returns.
        DataCenter.getInstance().requestDramaListDefault { items ->
            val insertPositions = mutableListOf<Int>()
            // Each searchIds index with no matching sourceId becomes a target position, in
            // ascending order.
            searchIds.forEachIndexed { index, id ->
                val isExist = destList.any { it?.sourceId == id }
                if(isExist) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    insertPositions.add(index)
                }
            }
            // Only the items of the first returned group are used.
            val remoteList = if (items.isNotEmpty()) items[0].items else emptyList<DramaItem>()

            if(!remoteList.isNullOrEmpty()) {
                if(insertPositions.isNotEmpty()) {
                  var requestIndex = 0
                  run loop@{
                      // Only remote dramas that are not already in searchIds are inserted. Filling
                      // the lower positions first makes each later index land correctly in the
                      // growing list. With searchIds [a,b,c,d], list [a,c], positions 1 and 3, and
                      // remote [x,y], x goes in at 1 to give [a,x,c], then y at 3 to give
                      // [a,x,c,y].
                      remoteList.forEachIndexed { index, drama ->
                          val isNeededToAdd = !searchIds.contains(drama.sourceId)
                          if(isNeededToAdd) {
                              val insertIndex = insertPositions[requestIndex]
                              destList.add(insertIndex, drama)
                              requestIndex++
                          }
                          // Scanning stops once every target position is filled; with too few
                          // eligible remote dramas, the later positions stay unfilled.
                          if(requestIndex >= insertPositions.size)  return@loop
                      }
                  }
                }
            }


            // Called even when the remote list is empty, in which case it receives the unchanged
            // copy.
            callback?.invoke(destList)
        }

    }

    // addType: 1 adds from odd positions, 2 from even positions, 3 from any position
    fun fetchUpDpDramaAtTheEnd(searchIds : List<String>,
                               originList : List<DramaItem>,
                               addType:Int = 3,
                                callback: ((List<DramaItem>) -> Unit)?) {
        // Same shortfall count as fetchUpDpDramaByIndex.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if(fetchUpTotal <= 0) {
            val err = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }

        DataCenter.getInstance()
            .requestDramaListDefault { items ->
                val newList = originList.toMutableList()

                val remoteList = if (items.isNotEmpty()) items[0].items else emptyList<DramaItem>()

                if(!remoteList.isNullOrEmpty()) {
                    // An addType other than 1, 2 or 3 appends nothing.
                    when(addType) {
                        // Appends the first fetchUpTotal eligible remote dramas. With a shortfall
                        // of 2 and remote [x,y,z] where x is in searchIds, y and z are appended.
                        3        -> {
                            var realTotalAdded = 0
                            run loop@{
                                remoteList.forEach{ drama ->
                                    val isNeededToAdd = !searchIds.contains( drama.sourceId.toString() )
                                    if(isNeededToAdd) {
                                        newList.add(drama)
                                        realTotalAdded++
                                    }
                                    if(realTotalAdded >= fetchUpTotal) return@loop
                                }
                            }
                        }
                        1 -> {
                            var index = 0
                            var realTotalAdded = 0
                            run loop@{
                                remoteList.forEach{ drama ->
                                    val isOdd = index % 2 != 0
                                    val isNeededToAdd = !searchIds.contains( drama.sourceId.toString() )
                                    if(isOdd && isNeededToAdd) {
                                        newList.add(drama)
                                        realTotalAdded++
                                    }
                                    // return@loop leaves the run block, ending the scan before
                                    // index is advanced.
                                    if(realTotalAdded >= fetchUpTotal) return@loop
                                    index++
                                }
                            }
                        }
                        2 -> {
                            var index = 0
                            var realTotalAdded = 0
                            run loop@{
                                remoteList.forEach{ drama ->
                                    val isEven = index % 2 == 0
                                    val isNeededToAdd = !searchIds.contains( drama.sourceId.toString() )
                                    if(isEven && isNeededToAdd) {
                                        newList.add(drama)
                                        realTotalAdded++
                                    }
                                    if(realTotalAdded >= fetchUpTotal) return@loop
                                    index++
                                }
                            }
                        }
                    }

                }

                callback?.invoke(newList)
            }

    }

    /**
     * When isExclusive is 0, the text is set on the calling thread and the style is posted to the
     * main thread. Labels are matched in order against four constants, and anything else gets the
     * default style. Any nonzero isExclusive hides the badge.
     */
    fun bindBadge(
        badgeView: TextView,
        isExclusive: Int,
        labelText: String
    ) {
        if (isExclusive == 0) {
            badgeView.text = labelText
            when (labelText) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils2.runOnMainThreadAlways { showTip1(badgeView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils2.runOnMainThreadAlways { showTip2(badgeView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils2.runOnMainThreadAlways { showTip3(badgeView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils2.runOnMainThreadAlways { showTip4(badgeView) }
                else -> ThreadUtils2.runOnMainThreadAlways { showDefaultTip(badgeView) }
            }
        } else {
            ThreadUtils2.runOnMainThreadAlways { hideTip(badgeView) }
        }
    }

    /**
     * Each tip helper sets a background drawable and a text color parsed from a string, then makes
     * the view visible; only the drawable and color differ between them.
     */
    private fun showTip1(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.isVisible = true
    }
    
    private fun showTip2(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.isVisible = true
    }

    private fun showTip3(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.isVisible = true
    }

    private fun showTip4(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.isVisible = true
    }

    private fun showDefaultTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_type_tip_bg_default)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.isVisible = true
    }

    /**
     * GONE also removes the view from layout, not just from sight.
     */
    private fun hideTip(view: TextView) {
        view.isGone = true
    }
    
    /**
     * Case-sensitive substring test against a fixed constant.
     */
    fun containsText(text: String): Boolean {
        return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Types 0, 1 and 2 select the drama_no1, drama_no2 and drama_no3 backgrounds, so type 1 gives
     * drama_no2_bg; any other type hides the view.
     */
    fun showBadgeByType(badgeView: View, type: Int) {
        when (type) {
            0 -> ThreadUtils2.runOnMainThreadAlways { showNo1Badge(badgeView) }
            1 -> ThreadUtils2.runOnMainThreadAlways { showNo2Badge(badgeView) }
            2 -> ThreadUtils2.runOnMainThreadAlways { showNo3Badge(badgeView) }
            else -> ThreadUtils2.runOnMainThreadAlways { hideView(badgeView) }
        }
    }
    
    private fun showNo1Badge(view: View) {
        view.isVisible = true
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(view: View) {
        view.isVisible = true
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_no2_bg)
    }

    private fun showNo3Badge(view: View) {
        view.isVisible = true
        view.background = AppCompatResources.getDrawable(AppContextHolder.context, R.drawable.drama_no3_bg)
    }

    /**
     * Same as hideTip but accepts any View.
     */
    private fun hideView(view: View) {
        view.isGone = true
    }
    
}
